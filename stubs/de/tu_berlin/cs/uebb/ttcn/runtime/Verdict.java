/*
 * Stand-in for the TTCN-3 runtime the generated code imports, written from its callers.
 */
package de.tu_berlin.cs.uebb.ttcn.runtime;

import de.tu_berlin.cs.uebb.muttcn.runtime.RB;
import de.tu_berlin.cs.uebb.muttcn.runtime.ValueImpl;

/** A TTCN-3 verdict, ordered none < pass < inconc < fail < error. */
public class Verdict extends ValueImpl {
    private static final String[] NAMES = {"none", "pass", "inconc", "fail", "error"};

    public static final Verdict none = new Verdict(0), pass = new Verdict(1), inconc = new Verdict(2),
            fail = new Verdict(3), error = new Verdict(4);

    public Verdict(RB RB) {
        super(RB);
    }

    private Verdict(int level) {
        super(null);
        this.value = level;
    }

    /** The verdict that results when v is set over this one: a verdict is never lowered. */
    public Verdict worst(Verdict v) {
        return (Integer) v.value > (Integer) value ? v : this;
    }

    public String toString() {
        return NAMES[(Integer) value];
    }
}
