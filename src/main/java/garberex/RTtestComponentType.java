/*
 * Type descriptor for TTCN3_RTtestComponent values. The constructor forwards its metadata to
 * AbstractType, and newInstance creates a new test component on the stored instance's module.
 */
package garberex;

import de.tu_berlin.cs.uebb.muttcn.runtime.Module;
import de.tu_berlin.cs.uebb.muttcn.runtime.RB;
import de.tu_berlin.cs.uebb.ttcn.runtime.AbstractType;

import org.etsi.ttcn.tci.Value;

class RTtestComponentType extends AbstractType {
    private final TTCN3_MyModule.TTCN3_RTtestComponent component;

    RTtestComponentType(final TTCN3_MyModule.TTCN3_RTtestComponent component, final RB RB, Module module, String name, int kind, Class clazz) {
        super(RB, module, name, kind, clazz);
        this.component = component;
    }

    public Value newInstance() {
        return new TTCN3_MyModule.TTCN3_RTtestComponent(this.component.module, RB);
    }
}
