/*
 * Stand-in for the TTCN-3 runtime the generated code imports, written from its callers.
 */
package de.tu_berlin.cs.uebb.muttcn.runtime;

import de.tu_berlin.cs.uebb.ttcn.runtime.Verdict;

import org.etsi.ttcn.tci.Value;

/** A reference to a test component; set copies the reference, not the component. */
public class ComponentInterface extends ValueImpl {
    /** Unwinds a stopped behaviour; not a RuntimeException, so it is not traced as a fault. */
    static final Error STOP = new Error("stop", null, false, false) { };

    public ComponentInterface(RB RB) {
        super(RB);
    }

    Component component() {
        return (Component) value;
    }

    /** Copies v into this reference and returns it. */
    public ComponentInterface init(Value v) {
        set(v);
        return this;
    }

    /** Begins a new test case with a new MTC. */
    public ComponentInterface createMTC() {
        synchronized (RB) {
            RB.newTestCase();
            return RB.mtc = newComponent("mtc");
        }
    }

    public ComponentInterface createSystem() {
        synchronized (RB) {
            return RB.system = newComponent("system");
        }
    }

    public ComponentInterface create() {
        return newComponent(getType().name);
    }

    /** A new component, referred to by a new value of this reference's type. */
    private ComponentInterface newComponent(String name) {
        ComponentInterface reference = (ComponentInterface) getType().newInstance();
        reference.value = new Component(name);
        synchronized (RB) {
            RB.components.add(reference.component());
        }
        return reference;
    }

    /** Runs the behaviour of function on this component, in a thread of its own. */
    public void start(FunctionValue function, ValueImpl[] args) {
        Behavior behavior = function.applyTo(args);
        begin();
        Thread thread = new Thread(() -> perform(behavior), component().name);
        thread.setDaemon(true);
        thread.start();
    }

    /** Runs body on this MTC and returns the test case verdict. */
    public Verdict run(ComponentInterface system, Behavior body) {
        begin();
        perform(body);
        return awaitVerdict();
    }

    private void begin() {
        synchronized (RB) {
            component().running = true;
            RB.running++;
        }
    }

    private void perform(Behavior behavior) {
        Component c = component();
        try {
            behavior.runOn(this);
        } catch (Error e) {
            if (e != STOP) {
                throw e;
            }
        } catch (RuntimeException e) {
            setVerdict(Verdict.error);
        } finally {
            synchronized (RB) {
                c.running = false;
                RB.running--;
                if (RB.mtc != null && RB.mtc.component() == c) {
                    RB.endTestCase(c);
                }
                RB.wake();
            }
        }
    }

    /** Waits until this MTC's behaviour has ended and returns the test case verdict. */
    public Verdict awaitVerdict() {
        Component c = component();
        synchronized (RB) {
            while (c.result == null) {
                try {
                    RB.wait();
                } catch (InterruptedException e) {
                    throw new TestCaseError("interrupted while waiting for " + c.name);
                }
            }
            return c.result;
        }
    }

    public void setVerdict(Verdict v) {
        synchronized (RB) {
            component().verdict = component().verdict.worst(v);
        }
    }

    /**
     * Runs the branches on a snapshot until one throws Module.Break or chose and returned; in
     * between, waits until a message arrives, the clock moves or one of the timers can expire.
     */
    public void alt(Runnable branches) {
        Component c = component();
        for (;;) {
            long seen;
            synchronized (RB) {
                if (c.stopped) {
                    throw STOP;
                }
                seen = RB.events;
                c.snapshot = RB.now();
                c.chosen = false;
                for (PortInterface p : c.ports.values()) {
                    p.visible = p.queue.size();
                }
            }
            try {
                branches.run();
            } catch (Error e) {
                if (e == Module.Break) {
                    return;
                }
                throw e;
            }
            if (c.chosen) {
                return;
            }
            synchronized (RB) {
                if (seen == RB.events) {
                    RB.blocked++;
                    RB.adapter.advanceWhenIdle();
                    try {
                        if (seen == RB.events) {
                            RB.wait(millisToNextExpiry(c));
                        }
                    } catch (InterruptedException e) {
                        throw new TestCaseError("interrupted in an alt of " + c.name);
                    }
                    if (seen == RB.events) {
                        RB.blocked--;
                    }
                }
            }
        }
    }

    /** In real time, the wait until the first of c's running timers can expire; else 0, none. */
    private long millisToNextExpiry(Component c) {
        if (RB.simulated) {
            return 0;
        }
        double next = c.nextExpiry();
        return next == Double.POSITIVE_INFINITY ? 0 : Math.max(1, (long) Math.ceil((next - RB.now()) * 1000));
    }

    public void choose(boolean chosen) {
        component().chosen = chosen;
    }

    /** Stops the executing component. */
    public void stop() {
        component().stopped = true;
        throw STOP;
    }

    public double currentSnapshot() {
        return component().snapshot;
    }

    protected PortInterface port(String name) {
        synchronized (RB) {
            return component().ports.computeIfAbsent(name, n -> new PortInterface(RB, n));
        }
    }

    protected TimerReference timer(String name) {
        synchronized (RB) {
            return component().timers.computeIfAbsent(name, n -> new TimerReference(RB));
        }
    }
}
