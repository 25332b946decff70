/*
 * Stand-in for the TTCN-3 runtime the generated code imports, written from its callers.
 */
package de.tu_berlin.cs.uebb.ttcn.runtime;

import de.tu_berlin.cs.uebb.muttcn.runtime.Module;
import de.tu_berlin.cs.uebb.muttcn.runtime.RB;

import org.etsi.ttcn.tci.Value;

/** A type descriptor: it makes new values of its type. */
public abstract class AbstractType {
    /** Kinds of type. */
    public static final int PORT = 1, COMPONENT = 2;

    public final RB RB;
    public final Module module;
    public final String name;
    public final int kind;
    public final Class valueClass;

    protected AbstractType(RB RB, Module module, String name, int kind, Class valueClass) {
        this.RB = RB;
        this.module = module;
        this.name = name;
        this.kind = kind;
        this.valueClass = valueClass;
    }

    /** A new value of this type. */
    public abstract Value newInstance();
}
