/*
 * Stand-in for the TTCN-3 runtime the generated code imports, written from its callers.
 */
package de.tu_berlin.cs.uebb.ttcn.runtime;

import de.tu_berlin.cs.uebb.muttcn.runtime.RB;
import de.tu_berlin.cs.uebb.muttcn.runtime.ValueImpl;

import java.util.Objects;

import org.etsi.ttcn.tci.Value;

/** A TTCN-3 charstring; two are equal when their texts are. */
public class CharString extends ValueImpl {
    public CharString(RB RB) {
        super(RB);
    }

    public CharString(RB RB, String s) {
        super(RB);
        this.value = s;
    }

    /** The template ?: matches any charstring. */
    public static CharString anyValue(RB RB) {
        return new CharString(RB) {
            public boolean matches(Value v) {
                return v instanceof CharString;
            }
        };
    }

    public boolean equals(Object o) {
        return o instanceof CharString && Objects.equals(value, ((CharString) o).value);
    }

    public int hashCode() {
        return Objects.hashCode(value);
    }

    public String toString() {
        return (String) value;
    }
}
