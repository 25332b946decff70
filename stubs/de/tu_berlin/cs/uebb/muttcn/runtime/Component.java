/*
 * Stand-in for the TTCN-3 runtime the generated code imports, written from its callers.
 */
package de.tu_berlin.cs.uebb.muttcn.runtime;

import de.tu_berlin.cs.uebb.ttcn.runtime.Verdict;

import java.util.HashMap;
import java.util.Map;

/** A test component, shared by all references to it; guarded by the run's RB. */
final class Component {
    final String name;
    final Map<String, PortInterface> ports = new HashMap<>();
    final Map<String, TimerReference> timers = new HashMap<>();
    Verdict verdict = Verdict.none;
    volatile boolean stopped;
    boolean running, chosen;
    /** The clock reading of the current alt's snapshot. */
    double snapshot;
    /** On the MTC: the test case verdict, once its behaviour has ended. */
    Verdict result;

    Component(String name) {
        this.name = name;
    }

    /** The earliest expiry of a running timer of this component; infinity when none runs. */
    double nextExpiry() {
        double next = Double.POSITIVE_INFINITY;
        for (TimerReference t : timers.values()) {
            if (t.running) {
                next = Math.min(next, t.expiry);
            }
        }
        return next;
    }
}
