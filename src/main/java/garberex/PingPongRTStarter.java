/*
 * Factory whose apply returns a new PingPongRTStartBehavior sharing this starter's module and RB.
 */
package garberex;

import de.tu_berlin.cs.uebb.muttcn.runtime.RB;

class PingPongRTStarter extends TTCN3_MyModule.Type_6  {
    final TTCN3_MyModule module;

    PingPongRTStarter(final TTCN3_MyModule module, RB RB) {
        module.super(RB);
        this.module = module;
    }

    public TTCN3_MyModule.Type_7 apply() {
        return new PingPongRTStartBehavior(this, RB);
    }
}
