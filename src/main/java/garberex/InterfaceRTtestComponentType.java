/*
 * Type descriptor for Interface_TTCN3_RTtestComponent values. The constructor hands RB, module,
 * name, kind and class to AbstractType, and newInstance creates a new component value from the
 * stored instance's module and RB.
 */
package garberex;

import de.tu_berlin.cs.uebb.muttcn.runtime.Module;
import de.tu_berlin.cs.uebb.muttcn.runtime.RB;
import de.tu_berlin.cs.uebb.ttcn.runtime.AbstractType;

import org.etsi.ttcn.tci.Value;

class InterfaceRTtestComponentType extends AbstractType {
    private final TTCN3_MyModule.Interface_TTCN3_RTtestComponent component;

    InterfaceRTtestComponentType(final TTCN3_MyModule.Interface_TTCN3_RTtestComponent component, final RB RB, Module module, String name, int kind, Class clazz) {
        super(RB, module, name, kind, clazz);
        this.component = component;
    }

    public Value newInstance() {
        // Each call returns a separate object; no instance is cached or shared.
        return new TTCN3_MyModule.Interface_TTCN3_RTtestComponent(this.component.module, RB);
    }
}
