/*
 * Type descriptor for Interface_TTCN3_STtestComponent values. newInstance takes its module from
 * the instance stored at construction and its RB from AbstractType.
 */
package garberex;

import de.tu_berlin.cs.uebb.muttcn.runtime.Module;
import de.tu_berlin.cs.uebb.muttcn.runtime.RB;
import de.tu_berlin.cs.uebb.ttcn.runtime.AbstractType;

import org.etsi.ttcn.tci.Value;

class InterfaceSTtestComponentType extends AbstractType {
    private final TTCN3_MyModule.Interface_TTCN3_STtestComponent component;

    InterfaceSTtestComponentType(final TTCN3_MyModule.Interface_TTCN3_STtestComponent component, final RB RB, Module module, String name, int kind, Class clazz) {
        super(RB, module, name, kind, clazz);
        this.component = component;
    }

    public Value newInstance() {
        // Each call builds a fresh object; the stored component itself is never returned.
        return new TTCN3_MyModule.Interface_TTCN3_STtestComponent(this.component.module, RB);
    }
}
