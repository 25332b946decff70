/*
 * Type descriptor for TTCN3_RTsystemComponent values. Its newInstance returns a new component
 * object tied to the stored instance's module and to the RB held by AbstractType.
 */
package garberex;

import de.tu_berlin.cs.uebb.muttcn.runtime.Module;
import de.tu_berlin.cs.uebb.muttcn.runtime.RB;
import de.tu_berlin.cs.uebb.ttcn.runtime.AbstractType;

import org.etsi.ttcn.tci.Value;

class RTsystemComponentType extends AbstractType {
    private final TTCN3_MyModule.TTCN3_RTsystemComponent component;

    RTsystemComponentType(final TTCN3_MyModule.TTCN3_RTsystemComponent component, final RB RB, Module module, String name, int kind, Class clazz) {
        super(RB, module, name, kind, clazz);
        this.component = component;
    }

    public Value newInstance() {
        return new TTCN3_MyModule.TTCN3_RTsystemComponent(this.component.module, RB);
    }
}
