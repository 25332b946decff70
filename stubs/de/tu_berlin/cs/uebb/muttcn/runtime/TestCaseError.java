/*
 * Stand-in for the TTCN-3 runtime the generated code imports, written from its callers.
 */
package de.tu_berlin.cs.uebb.muttcn.runtime;

/** A dynamic error of the test case: the component that meets it gets verdict error. */
public class TestCaseError extends RuntimeException {
    public TestCaseError(String message) {
        super(message);
    }
}
