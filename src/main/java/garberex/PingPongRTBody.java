/*
 * Body factory for PingPongRT. apply wraps the test and system component arguments in this
 * module's component types and returns a new PingPongRTBodyBehavior bound to this body and its RB.
 */
package garberex;

import de.tu_berlin.cs.uebb.muttcn.runtime.RB;
import de.tu_berlin.cs.uebb.muttcn.runtime.ValueImpl;

class PingPongRTBody extends TTCN3_MyModule.Type_1  {
    final TTCN3_MyModule module;

    PingPongRTBody(final TTCN3_MyModule module, RB RB) {
        module.super(RB);
        this.module = module;
    }

    public TTCN3_MyModule.Type_2 apply(final ValueImpl testComponent, final ValueImpl systemComponent) {
        (new TTCN3_MyModule.TTCN3_RTtestComponentPP(this.module, RB)).set(testComponent);
        (new TTCN3_MyModule.TTCN3_RTsystemComponentPP(this.module, RB)).set(systemComponent);
        return new PingPongRTBodyBehavior(this, RB);
    }
}
