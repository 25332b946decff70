/*
 * Type descriptor for Interface_TTCN3_STsystemComponent values. The stored instance supplies the
 * module for newInstance, and the remaining constructor arguments go straight to AbstractType.
 */
package garberex;

import de.tu_berlin.cs.uebb.muttcn.runtime.Module;
import de.tu_berlin.cs.uebb.muttcn.runtime.RB;
import de.tu_berlin.cs.uebb.ttcn.runtime.AbstractType;

import org.etsi.ttcn.tci.Value;

class InterfaceSTsystemComponentType extends AbstractType {
    private final TTCN3_MyModule.Interface_TTCN3_STsystemComponent component;

    InterfaceSTsystemComponentType(final TTCN3_MyModule.Interface_TTCN3_STsystemComponent component, final RB RB, Module module, String name, int kind, Class clazz) {
        super(RB, module, name, kind, clazz);
        this.component = component;
    }

    public Value newInstance() {
        // A new component value is built on every call, tied to the same module as the stored
        // instance.
        return new TTCN3_MyModule.Interface_TTCN3_STsystemComponent(this.component.module, RB);
    }
}
