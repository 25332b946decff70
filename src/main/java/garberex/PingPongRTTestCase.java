/*
 * Test case PingPongRT. on creates the MTC and system components, builds the body from
 * body_of_PingPongRT.apply with both, and returns the verdict of running it on the MTC. execute
 * wraps on with the optional thread from killMeAfter and interrupts that thread once on finishes.
 */
package garberex;

import de.tu_berlin.cs.uebb.muttcn.runtime.Behavior;
import de.tu_berlin.cs.uebb.muttcn.runtime.ComponentInterface;
import de.tu_berlin.cs.uebb.muttcn.runtime.RB;
import de.tu_berlin.cs.uebb.muttcn.runtime.TestCaseError;
import de.tu_berlin.cs.uebb.muttcn.runtime.ValueImpl;
import de.tu_berlin.cs.uebb.ttcn.runtime.TestCaseBehavior;
import de.tu_berlin.cs.uebb.ttcn.runtime.Verdict;

import java.util.Arrays;
import java.util.Collection;

class PingPongRTTestCase extends TestCaseBehavior  {
    Behavior currentBehavior;
    private final PingPongRTTestCaseFactory outer;

    PingPongRTTestCase(final PingPongRTTestCaseFactory outer, final RB RB) {
        super(RB);
        this.outer = outer;
        this.currentBehavior = this;
    }

    public Verdict on(final ComponentInterface component) {
        try {
            final TTCN3_MyModule.TTCN3_RTtestComponentPP pp1 = new TTCN3_MyModule.TTCN3_RTtestComponentPP(this.outer.module, RB);
            final TTCN3_MyModule.TTCN3_RTsystemComponentPP pp2 = new TTCN3_MyModule.TTCN3_RTsystemComponentPP(this.outer.module, RB);
            pp1.set(new TTCN3_MyModule.TTCN3_RTtestComponentPP(this.outer.module, RB).createMTC());
            pp2.set(new TTCN3_MyModule.TTCN3_RTsystemComponentPP(this.outer.module, RB).createSystem());

            // Here the body is applied directly and handed to run, which yields the verdict;
            // PingPongRTStartBehavior passes the arguments to start instead.
            return pp1.run(component, this.outer.module.body_of_PingPongRT.apply(pp1, pp2));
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

    public ValueImpl execute(final ComponentInterface component, float timeout) {
        Thread killThread = this.killMeAfter(timeout);
        // A null result from killMeAfter is allowed; then no thread is started and the finally
        // skips the interrupt.
        if (killThread != null) {
            killThread.start();
        }

        Verdict verdict;
        try {
            // on receives a new ComponentInterface initialised from the caller's, not the caller's
            // object itself.
            verdict = this.on(new ComponentInterface(RB).init(component));
        } finally {
            // This sits in finally, so the kill thread is interrupted whether on returns a verdict
            // or throws.
            if (killThread != null) {
                killThread.interrupt();
            }
        }

        return verdict;
    }
}
