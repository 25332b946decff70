package garberex;

import de.tu_berlin.cs.uebb.muttcn.runtime.Behavior;
import de.tu_berlin.cs.uebb.muttcn.runtime.ComponentInterface;
import de.tu_berlin.cs.uebb.muttcn.runtime.FunctionValue;
import de.tu_berlin.cs.uebb.muttcn.runtime.Module;
import de.tu_berlin.cs.uebb.muttcn.runtime.PortInterface;
import de.tu_berlin.cs.uebb.muttcn.runtime.RB;
import de.tu_berlin.cs.uebb.muttcn.runtime.ValueImpl;
import de.tu_berlin.cs.uebb.ttcn.runtime.AbstractType;
import de.tu_berlin.cs.uebb.ttcn.runtime.CharString;

import org.etsi.ttcn.tci.Value;

/**
 * Module SimulatedTime. A component that runs in simulated time reports each step to a
 * TermComponent running TermHandler: SEND and RECV for each message to and from the SUT, IDLE when
 * it waits, ACTIVATE when it goes on. TermHandler passes the reports on to the time manager at
 * system port TermIn, which moves the clock while the component is idle.
 */
public class TTCN3_SimulatedTime extends Module {
    public final CharString TTCN3_IDLE = new CharString(RB, "IDLE");
    public final CharString TTCN3_ACK = new CharString(RB, "ACK");
    public final CharString TTCN3_SEND = new CharString(RB, "SEND");
    public final CharString TTCN3_RECV = new CharString(RB, "RECV");
    public final CharString TTCN3_ACTIVATE = new CharString(RB, "ACTIVATE");

    private final CharString anyReport = CharString.anyValue(RB);

    /**
     * For each report that a client sends to TermServer: pass it on through TermOut, wait for the
     * ACK on TermIn, then answer ACK to the client.
     */
    public final FunctionValue TTCN3_TermHandler = new FunctionValue(RB) {
        public Behavior applyTo(ValueImpl[] args) {
            return new Behavior(RB) {
                public String getName() {
                    return "TermHandler";
                }

                public ValueImpl runOn(ComponentInterface c) {
                    final TTCN3_TermComponent self = (TTCN3_TermComponent) new TTCN3_TermComponent(TTCN3_SimulatedTime.this, RB).init(c);
                    final PortInterface server = self.get_TTCN3_TermServer();
                    final PortInterface in = self.get_TTCN3_TermIn();
                    final PortInterface out = self.get_TTCN3_TermOut();
                    execute(self);
                    try {
                        for (;;) {
                            sequencePoint();
                            self.alt(new Runnable() {
                                public void run() {
                                    if (server.received(anyReport)) {
                                        self.choose(true);
                                        Value report = server.receive();
                                        server.consume();
                                        out.send(report, null);
                                        throw Module.Break;
                                    }
                                }
                            });
                            self.alt(new Runnable() {
                                public void run() {
                                    if (in.received(TTCN3_ACK)) {
                                        self.choose(true);
                                        in.consume();
                                        throw Module.Break;
                                    }
                                }
                            });
                            server.send(TTCN3_ACK, null);
                        }
                    } catch (RuntimeException e) {
                        traceHandle(e);
                        throw e;
                    }
                }
            };
        }
    };

    /** external function timestart() */
    public final Type_1 TTCN3_timestart = new Type_1();

    public TTCN3_SimulatedTime(RB RB) {
        super(RB);
    }

    public class Type_1 {
        /** Switches the run's clock to simulated time, from 0, until the test case ends. */
        public void apply() {
            RB.startSimulatedTime();
        }
    }

    /** type component TermComponent */
    public static class TTCN3_TermComponent extends ComponentInterface {
        final TTCN3_SimulatedTime module;

        public TTCN3_TermComponent(TTCN3_SimulatedTime module, RB RB) {
            super(RB);
            this.module = module;
        }

        public AbstractType getType() {
            return new AbstractType(RB, module, "TermComponent", AbstractType.COMPONENT, TTCN3_TermComponent.class) {
                public Value newInstance() {
                    return new TTCN3_TermComponent(TTCN3_TermComponent.this.module, RB);
                }
            };
        }

        public PortInterface get_TTCN3_TermIn() {
            return port("TermIn");
        }

        public PortInterface get_TTCN3_TermOut() {
            return port("TermOut");
        }

        public PortInterface get_TTCN3_TermServer() {
            return port("TermServer");
        }
    }
}
