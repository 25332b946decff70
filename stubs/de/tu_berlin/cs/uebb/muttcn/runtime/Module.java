/*
 * Stand-in for the TTCN-3 runtime the generated code imports, written from its callers.
 */
package de.tu_berlin.cs.uebb.muttcn.runtime;

import de.tu_berlin.cs.uebb.ttcn.runtime.CharString;

/** A TTCN-3 module of the run. */
public class Module {
    /** Thrown by a branch of an alt to leave it. */
    public static final Error Break = new Error("break", null, false, false) { };

    protected final RB RB;

    public Module(RB RB) {
        this.RB = RB;
    }

    public ComponentInterface getMTC() {
        return RB.mtc;
    }

    public ComponentInterface getSystem() {
        return RB.system;
    }

    /**
     * Sets the module's constant TTCN3_name to the value given at start as the system property
     * name; without one it keeps the value it has.
     */
    public void initExternalConstant(String name) {
        String given = System.getProperty(name);
        if (given == null) {
            return;
        }
        try {
            ((ValueImpl) getClass().getField("TTCN3_" + name).get(this)).set(new CharString(RB, given));
        } catch (ReflectiveOperationException e) {
            throw new TestCaseError("no external constant " + name + ": " + e);
        }
    }
}
