/*
 * Start behavior for PingPongRT. It creates the MTC and system components, starts
 * body_of_PingPongRT on the MTC with both as arguments, and returns the MTC. It calls start rather
 * than run, so it returns no verdict. Failures pass through traceHandle and are rethrown.
 */
package garberex;

import de.tu_berlin.cs.uebb.muttcn.runtime.Behavior;
import de.tu_berlin.cs.uebb.muttcn.runtime.ComponentInterface;
import de.tu_berlin.cs.uebb.muttcn.runtime.RB;
import de.tu_berlin.cs.uebb.muttcn.runtime.TestCaseError;
import de.tu_berlin.cs.uebb.muttcn.runtime.ValueImpl;

import java.util.Arrays;
import java.util.Collection;

class PingPongRTStartBehavior extends TTCN3_MyModule.Type_7  {
    Behavior currentBehavior;
    private final PingPongRTStarter outer;

    PingPongRTStartBehavior(final PingPongRTStarter outer, final RB RB) {
        outer.module.super(RB);
        this.outer = outer;
        this.currentBehavior = this;
    }

    public TTCN3_MyModule.TTCN3_RTtestComponentPP on(final ComponentInterface component) {
        try {
            final TTCN3_MyModule.TTCN3_RTtestComponentPP pp1 = new TTCN3_MyModule.TTCN3_RTtestComponentPP(this.outer.module, RB);
            final TTCN3_MyModule.TTCN3_RTsystemComponentPP pp2 = new TTCN3_MyModule.TTCN3_RTsystemComponentPP(this.outer.module, RB);
            // The temporary RTtestComponentPP exists only to call createMTC; pp1 takes the created
            // component, and pp2 is filled the same way through createSystem.
            pp1.set(new TTCN3_MyModule.TTCN3_RTtestComponentPP(this.outer.module, RB).createMTC());
            pp2.set(new TTCN3_MyModule.TTCN3_RTsystemComponentPP(this.outer.module, RB).createSystem());

            // The order pp1 then pp2 matches PingPongRTBody.apply, which takes the test component
            // first and the system component second.
            pp1.start(this.outer.module.body_of_PingPongRT, new ValueImpl[] { pp1, pp2 });

            return pp1;
        } catch (TestCaseError e) {
            this.traceHandle(e);
            throw e;
        } catch (RuntimeException e) {
            this.traceHandle(e);
            throw e;
        }
    }

    public String getName() {
        return "PingPongRT";
    }

    public Collection getTimerParameters() {
        return Arrays.asList();
    }
}
