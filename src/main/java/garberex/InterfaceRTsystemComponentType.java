/*
 * Type descriptor for Interface_TTCN3_RTsystemComponent values. The constructor forwards RB,
 * module, name, kind and class to AbstractType and keeps one instance, and newInstance reuses that
 * instance's module for every fresh value.
 */
package garberex;

import de.tu_berlin.cs.uebb.muttcn.runtime.Module;
import de.tu_berlin.cs.uebb.muttcn.runtime.RB;
import de.tu_berlin.cs.uebb.ttcn.runtime.AbstractType;

import org.etsi.ttcn.tci.Value;

class InterfaceRTsystemComponentType extends AbstractType {
    private final TTCN3_MyModule.Interface_TTCN3_RTsystemComponent component;

    InterfaceRTsystemComponentType(final TTCN3_MyModule.Interface_TTCN3_RTsystemComponent component, final RB RB, Module module, String name, int kind, Class clazz) {
        super(RB, module, name, kind, clazz);
        this.component = component;
    }

    public Value newInstance() {
        // RB here is the field inherited from AbstractType; the constructor parameter of that name
        // is not in scope.
        return new TTCN3_MyModule.Interface_TTCN3_RTsystemComponent(this.component.module, RB);
    }
}
