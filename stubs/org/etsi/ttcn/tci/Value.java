/*
 * Stand-in for the TTCN-3 control interface's value type, written from this project's callers:
 * the generated code only hands values around as this type.
 */
package org.etsi.ttcn.tci;

/** The interface every value implements. */
public interface Value {
}
