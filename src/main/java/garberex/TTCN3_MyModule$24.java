package garberex;

import de.tu_berlin.cs.uebb.muttcn.runtime.RB;

class TTCN3_MyModule$24 extends TTCN3_MyModule.Type_6  {
    final TTCN3_MyModule module;

    TTCN3_MyModule$24(final TTCN3_MyModule module, RB RB) {
        module.super(RB);
        this.module = module;
    }

    /**
     * Every call returns a new behaviour linked back to this instance.
     */
    public TTCN3_MyModule.Type_7 apply() {
        return new TTCN3_MyModule$25(this, RB);
    }
}
