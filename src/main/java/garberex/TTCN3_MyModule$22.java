package garberex;

import de.tu_berlin.cs.uebb.muttcn.runtime.RB;
import de.tu_berlin.cs.uebb.ttcn.runtime.TestCaseBehavior;

class TTCN3_MyModule$22 extends TTCN3_MyModule.Type_5  {
    final TTCN3_MyModule module;

    TTCN3_MyModule$22(final TTCN3_MyModule module, RB RB) {
        module.super(RB);
        this.module = module;
    }

    /**
     * Every call returns a new test case behaviour linked back to this instance.
     */
    public TestCaseBehavior apply() {
        return new TTCN3_MyModule$23(this, RB);
    }
}
