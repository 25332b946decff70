/*
 * Type descriptor for TTCN3_MyPortType values. The constructor hands RB, module, name, kind and
 * class to AbstractType, and newInstance builds a new port-type value on the stored instance's
 * module.
 */
package garberex;

import de.tu_berlin.cs.uebb.muttcn.runtime.Module;
import de.tu_berlin.cs.uebb.muttcn.runtime.RB;
import de.tu_berlin.cs.uebb.ttcn.runtime.AbstractType;

import org.etsi.ttcn.tci.Value;

class MyPortTypeType extends AbstractType {
    private final TTCN3_MyModule.TTCN3_MyPortType type;

    MyPortTypeType(final TTCN3_MyModule.TTCN3_MyPortType type, final RB RB, Module module, String name, int kind, Class clazz) {
        super(RB, module, name, kind, clazz);
        this.type = type;
    }

    public Value newInstance() {
        // RB is the inherited field, not the constructor parameter.
        return new TTCN3_MyModule.TTCN3_MyPortType(this.type.module, RB);
    }
}
