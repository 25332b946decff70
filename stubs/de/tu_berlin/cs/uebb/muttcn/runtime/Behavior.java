/*
 * Stand-in for the TTCN-3 runtime the generated code imports, written from its callers.
 */
package de.tu_berlin.cs.uebb.muttcn.runtime;

import de.tu_berlin.cs.uebb.ttcn.runtime.CharString;

/** A behaviour: a function body, a test case or a starter. */
public abstract class Behavior {
    public final RB RB;
    private ComponentInterface component;
    private String file = "?";
    private int line, column, endLine, endColumn;

    public Behavior(RB RB) {
        this.RB = RB;
    }

    public abstract String getName();

    /**
     * Runs this behaviour on c: a body on the component it was started on, a test case or a
     * starter on the system; gives what the behaviour returns.
     */
    public abstract ValueImpl runOn(ComponentInterface c);

    /** Binds this behaviour to the component it runs on. */
    public void execute(ComponentInterface component) {
        this.component = component;
    }

    /** Records the source span of the statement about to run. */
    public void tracePoint(String file, int line, int column, int endLine, int endColumn) {
        this.file = file;
        this.line = line;
        this.column = column;
        this.endLine = endLine;
        this.endColumn = endColumn;
    }

    /** Ends the behaviour if its component was stopped or killed. */
    public void sequencePoint() {
        if (component != null && component.component().stopped) {
            throw ComponentInterface.STOP;
        }
    }

    /** Logs the error e with the last recorded position. */
    public void traceHandle(RuntimeException e) {
        RB.log(component, getName() + ": " + e + " at " + file + ":" + line + "." + column + "-"
                + endLine + "." + endColumn);
    }

    public void log(CharString text) {
        RB.log(component, text.toString());
    }
}
