/*
 * Stand-in for the TTCN-3 runtime the generated code imports, written from its callers.
 */
package de.tu_berlin.cs.uebb.muttcn.runtime;

/** A function, test case or starter of a module, as start and the runner apply it. */
public abstract class FunctionValue {
    public final RB RB;

    protected FunctionValue(RB RB) {
        this.RB = RB;
    }

    /** The behaviour of this function for the arguments args. */
    public abstract Behavior applyTo(ValueImpl[] args);
}
