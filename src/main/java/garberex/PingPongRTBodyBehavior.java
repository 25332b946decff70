/*
 * Runs the PingPongRT body on the test component. It maps the MTC's MyPort to the system's
 * SystemRT port, sets pass, and then for ten rounds sends "ping", starts mytimer at 3.0 and waits
 * in an alt built from PingPongRTAlt. Each PingPongRTAlt shares this method's message variable and
 * timer. Any TestCaseError or other RuntimeException goes to traceHandle and is rethrown
 * unchanged.
 */
package garberex;

import de.tu_berlin.cs.uebb.muttcn.runtime.Behavior;
import de.tu_berlin.cs.uebb.muttcn.runtime.Int;
import de.tu_berlin.cs.uebb.muttcn.runtime.PortInterface;
import de.tu_berlin.cs.uebb.muttcn.runtime.RB;
import de.tu_berlin.cs.uebb.muttcn.runtime.TestCaseError;
import de.tu_berlin.cs.uebb.muttcn.runtime.TimerReference;
import de.tu_berlin.cs.uebb.ttcn.runtime.CharString;
import de.tu_berlin.cs.uebb.ttcn.runtime.Verdict;

import java.util.Arrays;
import java.util.Collection;

class PingPongRTBodyBehavior extends TTCN3_MyModule.Type_2  {
    Behavior currentBehavior;
    final PingPongRTBody outer;

    PingPongRTBodyBehavior(final PingPongRTBody outer, final RB RB) {
        outer.module.super(RB);
        this.outer = outer;
        this.currentBehavior = this;
    }

    public void on(final TTCN3_MyModule.Interface_TTCN3_RTtestComponentPP self) {
        try {
            final PortInterface port = self.get_TTCN3_MyPort();
            final TimerReference timer = self.get_TTCN3_mytimer();
            this.execute(self);

            final CharString message = new CharString(RB);
            final Int i = new Int(RB);

            tracePoint("/ufs/jdoe/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 38, 2, 38, 18);
            message.lazyInit();

            tracePoint("/ufs/jdoe/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 39, 2, 39, 15);
            i.lazyInit();

            // The mapping uses getMTC() rather than self, so it relies on self being the module's
            // MTC; both PingPongRTTestCase and PingPongRTStartBehavior run this body on the
            // component made by createMTC.
            tracePoint("/ufs/jdoe/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 40, 2, 40, 34);
            ((TTCN3_MyModule.TTCN3_RTtestComponentPP) this.outer.module.getMTC()).get_TTCN3_MyPort().map(((TTCN3_MyModule.TTCN3_RTsystemComponentPP) this.outer.module.getSystem()).get_TTCN3_SystemRT());

            tracePoint("/ufs/jdoe/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 41, 2, 41, 18);
            // Pass is set before the loop; a fail set by PingPongRTAlt outranks it.
            self.setVerdict((new Verdict(RB)).pass);

            tracePoint("/ufs/jdoe/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 42, 2, 59, 3);
            tracePoint("/ufs/jdoe/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 42, 6, 42, 10);

            i.set(new Int(RB, 0));
            // i runs from 0 to 9, giving ten rounds if every reply is "pong"; a fail stops the
            // component sooner.
            while (i.getInt() < 10) {
                this.sequencePoint();

                tracePoint("/ufs/jdoe/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 43, 3, 43, 22);
                port.send(new CharString(RB, "ping"), null);

                tracePoint("/ufs/jdoe/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 44, 3, 44, 21);
                // The timer restarts every round, so each ping gets its own 3.0 window.
                timer.start(3.0D);

                tracePoint("/ufs/jdoe/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 45, 3, 58, 2);
                // A new PingPongRTAlt is built every round, but all of them share the same message
                // and timer objects.
                self.alt(new PingPongRTAlt(this, port, message, self, timer));

                tracePoint("/ufs/jdoe/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 42, 16, 42, 22);
                i.set(new Int(RB, i.getInt() + 1));
            }

        } catch (TestCaseError e) {
            this.traceHandle(e);
            throw e;
        } catch (RuntimeException e) {
            this.traceHandle(e);
            throw e;
        }
    }

    public String getName() {
        return "PingPongRT";
    }

    public Collection getTimerParameters() {
        return Arrays.asList();
    }
}
