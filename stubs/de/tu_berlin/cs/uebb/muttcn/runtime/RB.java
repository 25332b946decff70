/*
 * Stand-in for the TTCN-3 runtime the generated code imports, written from its callers.
 */
package de.tu_berlin.cs.uebb.muttcn.runtime;

import de.tu_berlin.cs.uebb.ttcn.runtime.Verdict;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The context of one run: the current test case's MTC, system and components, its clock, the
 * system adapter and the log. Its monitor guards all of them; notifyAll on it (wake) tells the
 * components that a message arrived, the clock moved or a component was stopped.
 */
public class RB {
    /** The log lines, in the order they were written; each is printed as it comes. */
    public final List<String> lines = Collections.synchronizedList(new ArrayList<>());

    ComponentInterface mtc, system;
    final List<Component> components = new ArrayList<>();
    volatile SystemAdapter adapter = new SystemAdapter(this);
    private long origin = System.nanoTime();
    boolean simulated;
    double simTime;
    /** Counts the wakes; components blocked in an alt since the last one, behaviours running. */
    long events;
    int blocked, running;

    /** The clock reading in seconds: real time since the test case began, or simulated time. */
    public synchronized double now() {
        return simulated ? simTime : (System.nanoTime() - origin) / 1e9;
    }

    /** Switches the clock to simulated time, from 0, until the test case ends. */
    public synchronized void startSimulatedTime() {
        simulated = true;
        simTime = 0;
        wake();
    }

    /** Ends the running test case with verdict error, saying why. */
    public synchronized void killTestCase(String why) {
        if (mtc == null || !mtc.component().running) {
            return;
        }
        log(mtc, why);
        mtc.setVerdict(Verdict.error);
        for (Component c : components) {
            c.stopped = true;
        }
        wake();
    }

    synchronized void wake() {
        events++;
        blocked = 0;
        notifyAll();
    }

    synchronized void log(ComponentInterface c, String text) {
        String line = String.format(Locale.ROOT, "%9.3f %s: %s", now(),
                c == null ? "control" : c.component().name, text);
        lines.add(line);
        System.out.println(line);
    }

    synchronized void newTestCase() {
        components.clear();
        mtc = system = null;
        simulated = false;
        origin = System.nanoTime();
        adapter = new SystemAdapter(this);
    }

    /** The MTC's behaviour ended: the test case verdict is taken and every component stopped. */
    synchronized void endTestCase(Component mtcComponent) {
        Verdict verdict = Verdict.none;
        for (Component c : components) {
            verdict = verdict.worst(c.verdict);
            c.stopped = true;
        }
        log(mtc, "test case ends with verdict " + verdict);
        simulated = false;
        mtcComponent.result = verdict;
    }
}
