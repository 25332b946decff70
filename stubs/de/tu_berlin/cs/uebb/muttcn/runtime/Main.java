/*
 * Stand-in for the host program that loads a generated module and runs its test cases:
 * java -cp target/classes de.tu_berlin.cs.uebb.muttcn.runtime.Main MODULE [--start] [--timeout S] TestCase...
 */
package de.tu_berlin.cs.uebb.muttcn.runtime;

import de.tu_berlin.cs.uebb.ttcn.runtime.TestCaseBehavior;
import de.tu_berlin.cs.uebb.ttcn.runtime.Verdict;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs each named test case through its factory (field TTCN3_name) with execute, or with --start
 * through its starter (field start_of_name), then waits for the MTC, with the same time limit;
 * prints the log lines and each verdict. Exit status: 0 when every verdict is pass, 1 otherwise,
 * 2 for an unknown test case.
 */
public final class Main {
    private Main() {
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        boolean start = false;
        float timeout = 0;
        List<String> names = new ArrayList<>();
        for (int i = 1; i < args.length; i++) {
            if (args[i].equals("--start")) {
                start = true;
            } else if (args[i].equals("--timeout") && i + 1 < args.length) {
                timeout = Float.parseFloat(args[++i]);
            } else {
                names.add(args[i]);
            }
        }
        if (names.isEmpty()) {
            System.err.println("usage: Main MODULE [--start] [--timeout S] TestCase...");
            System.exit(2);
        }
        RB rb = new RB();
        Module module = (Module) Class.forName(args[0]).getConstructor(RB.class).newInstance(rb);
        for (String name : names) {
            if (!(behavior(module, "TTCN3_" + name) instanceof TestCaseBehavior)) {
                System.err.println("unknown test case: " + name);
                System.exit(2);
            }
        }
        boolean allPass = true;
        for (String name : names) {
            ComponentInterface system = new ComponentInterface(rb);
            TestCaseBehavior testCase = (TestCaseBehavior) behavior(module, "TTCN3_" + name);
            // A started test case has no execute to limit it: the runner starts its watchdog.
            Thread watchdog = start ? testCase.killMeAfter(timeout) : null;
            if (watchdog != null) {
                watchdog.start();
            }
            Verdict verdict;
            try {
                verdict = start
                        ? ((ComponentInterface) behavior(module, "start_of_" + name).runOn(system)).awaitVerdict()
                        : (Verdict) testCase.execute(system, timeout);
            } catch (RuntimeException e) {
                verdict = Verdict.error;
            } finally {
                if (watchdog != null) {
                    watchdog.interrupt();
                }
            }
            System.out.println(name + ": " + verdict);
            allPass &= verdict == Verdict.pass;
        }
        System.exit(allPass ? 0 : 1);
    }

    /** The behaviour of the module's function in the public field name, or null. */
    private static Behavior behavior(Module module, String name) throws IllegalAccessException {
        try {
            Object function = module.getClass().getField(name).get(module);
            return function instanceof FunctionValue ? ((FunctionValue) function).applyTo(new ValueImpl[0]) : null;
        } catch (NoSuchFieldException e) {
            return null;
        }
    }
}
