/*
 * Stand-in for the TTCN-3 runtime the generated code imports, written from its callers.
 */
package de.tu_berlin.cs.uebb.ttcn.runtime;

import de.tu_berlin.cs.uebb.muttcn.runtime.Behavior;
import de.tu_berlin.cs.uebb.muttcn.runtime.ComponentInterface;
import de.tu_berlin.cs.uebb.muttcn.runtime.RB;
import de.tu_berlin.cs.uebb.muttcn.runtime.ValueImpl;

/** A test case: creates its MTC and system and runs its body to a verdict. */
public abstract class TestCaseBehavior extends Behavior {
    public TestCaseBehavior(RB RB) {
        super(RB);
    }

    public abstract Verdict on(ComponentInterface system);

    public ValueImpl runOn(ComponentInterface system) {
        return on(system);
    }

    /** Runs the test case with a time limit of timeout seconds (none when 0 or less). */
    public abstract ValueImpl execute(ComponentInterface system, float timeout);

    /**
     * A watchdog, not yet started, that ends the test case with verdict error after seconds
     * unless it is interrupted first; null when seconds gives no limit.
     */
    public Thread killMeAfter(float seconds) {
        if (seconds <= 0) {
            return null;
        }
        Thread watchdog = new Thread(() -> {
            try {
                Thread.sleep((long) (seconds * 1000));
            } catch (InterruptedException e) {
                return;
            }
            RB.killTestCase(getName() + " ran past its time limit of " + seconds + " s");
        }, "watchdog");
        watchdog.setDaemon(true);
        return watchdog;
    }
}
