/*
 * Stand-in for the TTCN-3 runtime the generated code imports, written from its callers.
 */
package de.tu_berlin.cs.uebb.muttcn.runtime;

/** A TTCN-3 integer. */
public class Int extends ValueImpl {
    public Int(RB RB) {
        super(RB);
    }

    public Int(RB RB, int i) {
        super(RB);
        this.value = i;
    }

    public int getInt() {
        return (Integer) value;
    }

    public float getFloat() {
        return getInt();
    }
}
