/*
 * Character-string constant that keeps its module so that init can set the default text
 * "test.tbf", then call the module's initExternalConstant for "LPO", then call toValue.
 */
package garberex;

import de.tu_berlin.cs.uebb.muttcn.runtime.RB;
import de.tu_berlin.cs.uebb.ttcn.runtime.CharString;

class LPOConstant extends CharString {
    private final TTCN3_MyModule module;

    LPOConstant(TTCN3_MyModule module, RB RB) {
        super(RB);
        this.module = module;
    }

    protected void init() {
        super.init();
        this.set(new CharString(RB, "test.tbf"));
        this.module.initExternalConstant("LPO");
        this.toValue();
    }
}
