/*
 * Stand-in for the TTCN-3 runtime the generated code imports, written from its callers.
 */
package de.tu_berlin.cs.uebb.muttcn.runtime;

/** A timer of a component, on the run's clock. */
public class TimerReference {
    private final RB RB;
    double expiry;
    boolean running;

    TimerReference(RB RB) {
        this.RB = RB;
    }

    public void start(double seconds) {
        synchronized (RB) {
            expiry = RB.now() + seconds;
            running = true;
        }
    }

    public void stop() {
        synchronized (RB) {
            running = false;
        }
    }

    /** Whether the timer expired by the snapshot's clock reading; then it no longer runs. */
    public boolean timeout(double snapshot) {
        synchronized (RB) {
            if (running && expiry <= snapshot) {
                running = false;
                return true;
            }
            return false;
        }
    }
}
