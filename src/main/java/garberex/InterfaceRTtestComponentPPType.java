/*
 * Type descriptor for Interface_TTCN3_RTtestComponentPP values. It stores one instance at
 * construction, and newInstance builds a fresh value of that class on the same module and the
 * inherited RB.
 */
package garberex;

import de.tu_berlin.cs.uebb.muttcn.runtime.Module;
import de.tu_berlin.cs.uebb.muttcn.runtime.RB;
import de.tu_berlin.cs.uebb.ttcn.runtime.AbstractType;

import org.etsi.ttcn.tci.Value;

class InterfaceRTtestComponentPPType extends AbstractType {
    private final TTCN3_MyModule.Interface_TTCN3_RTtestComponentPP pp;

    InterfaceRTtestComponentPPType(final TTCN3_MyModule.Interface_TTCN3_RTtestComponentPP pp, final RB RB, Module module, String name, int kind, Class clazz) {
        super(RB, module, name, kind, clazz);
        this.pp = pp;
    }

    public Value newInstance() {
        // The stored instance is read only for its module, so every new value belongs to that
        // module.
        return new TTCN3_MyModule.Interface_TTCN3_RTtestComponentPP(this.pp.module, RB);
    }
}
