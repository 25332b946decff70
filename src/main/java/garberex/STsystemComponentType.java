/*
 * Type descriptor for STsystemComponent. newInstance builds a fresh TTCN3_STsystemComponent on the
 * module of the component this descriptor was created for.
 */
package garberex;

import de.tu_berlin.cs.uebb.muttcn.runtime.Module;
import de.tu_berlin.cs.uebb.muttcn.runtime.RB;
import de.tu_berlin.cs.uebb.ttcn.runtime.AbstractType;

import org.etsi.ttcn.tci.Value;

class STsystemComponentType extends AbstractType {
    private final TTCN3_MyModule.TTCN3_STsystemComponent component;

    STsystemComponentType(final TTCN3_MyModule.TTCN3_STsystemComponent component, final RB RB, Module module, String name, int kind, Class clazz) {
        super(RB, module, name, kind, clazz);
        this.component = component;
    }

    public Value newInstance() {
        // Only component.module is read from the wrapped component, so the new instance starts
        // without its state.
        return new TTCN3_MyModule.TTCN3_STsystemComponent(this.component.module, RB);
    }
}
