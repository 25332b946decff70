/*
 * Stand-in for the TTCN-3 runtime the generated code imports, written from its callers.
 */
package de.tu_berlin.cs.uebb.muttcn.runtime;

import de.tu_berlin.cs.uebb.ttcn.runtime.AbstractType;

import org.etsi.ttcn.tci.Value;

/** A value of the run: its content is copied by set, and it is initialised once, on first use. */
public class ValueImpl implements Value {
    public final RB RB;
    /** The content: an Integer, a String, a Component; null while unbound. */
    protected Object value;
    private boolean initialised;

    public ValueImpl(RB RB) {
        this.RB = RB;
    }

    /** Copies the content of v into this value. */
    public void set(Value v) {
        this.value = ((ValueImpl) v).value;
    }

    /** Runs init() the first time it is called. */
    public void lazyInit() {
        if (!initialised) {
            initialised = true;
            init();
        }
    }

    protected void init() {
    }

    /** This value, initialised. */
    public Value toValue() {
        lazyInit();
        return this;
    }

    /** The type descriptor; only component references and the module's own types have one. */
    public AbstractType getType() {
        return null;
    }

    /** Used as a template: whether v matches it; a plain value matches an equal one. */
    public boolean matches(Value v) {
        return equals(v);
    }
}
