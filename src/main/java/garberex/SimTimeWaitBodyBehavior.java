/*
 * Creates a TermComponent and wires it to the system and to the test component's TermClient. It
 * then starts TermHandler on that component and switches to simulated time. Each round starts the
 * timer, reports IDLE and waits for the ACK, then waits in SimTimeWaitTimeoutAlt for the timeout.
 * If all rounds finish, the verdict is set to pass; any error is logged with the last recorded
 * trace point and rethrown.
 */
package garberex;

import de.tu_berlin.cs.uebb.muttcn.runtime.Behavior;
import de.tu_berlin.cs.uebb.muttcn.runtime.Int;
import de.tu_berlin.cs.uebb.muttcn.runtime.PortInterface;
import de.tu_berlin.cs.uebb.muttcn.runtime.RB;
import de.tu_berlin.cs.uebb.muttcn.runtime.TestCaseError;
import de.tu_berlin.cs.uebb.muttcn.runtime.TimerReference;
import de.tu_berlin.cs.uebb.muttcn.runtime.ValueImpl;
import de.tu_berlin.cs.uebb.ttcn.runtime.CharString;
import de.tu_berlin.cs.uebb.ttcn.runtime.Verdict;

import java.util.Arrays;
import java.util.Collection;

/**
 * Body of the SimTimeWait test case: sets up a terminal component for
 * simulated time and waits on the timer for increasing durations.
 */
class SimTimeWaitBodyBehavior extends TTCN3_MyModule.Type_19 {
  final SimTimeWaitBody outer;
  Behavior currentBehavior;

  SimTimeWaitBodyBehavior(SimTimeWaitBody outer, RB RB) {
    outer.module.super(RB);
    this.outer = outer;
    this.currentBehavior = this;
  }

  /** (override) */
  public void on(TTCN3_MyModule.Interface_TTCN3_STtestComponent _self) {
    try {
      PortInterface TTCN3_TermClient = _self.get_TTCN3_TermClient();
      TimerReference TTCN3_mytimer = _self.get_TTCN3_mytimer();
      // execute binds this behaviour to _self, so that sequencePoint, log and traceHandle refer to
      // this component.
      execute(_self);

      TTCN3_SimulatedTime.TTCN3_TermComponent client =
        new TTCN3_SimulatedTime.TTCN3_TermComponent(outer.module.TTCN3_SimulatedTime, RB);
      { Int iteration = new Int(RB);
        tracePoint("/ufs/tester/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 162,
                   /*stmt*/2, 162, 45);
        // create() makes the actual terminal component; set stores it in client.
        client.set(new TTCN3_SimulatedTime.TTCN3_TermComponent(outer.module.TTCN3_SimulatedTime,
                                                               RB).create());
        tracePoint("/ufs/tester/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 163,
                   2, 163, 15);
        iteration.lazyInit();
        tracePoint("/ufs/tester/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 164,
                   /*stmt*/2, 164, 30);
        // The mapping is crossed. The client's TermIn receives what the system sends on TermOut,
        // and the client's TermOut feeds the system's TermIn. This way the reports that
        // TermHandler forwards reach the time manager, and its ACKs come back.
        client.get_TTCN3_TermIn().map(((TTCN3_MyModule.TTCN3_STsystemComponent)
          outer.module.getSystem()).get_TTCN3_TermOut());
        tracePoint("/ufs/tester/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 165,
                   /*stmt*/2, 165, 30);
        client.get_TTCN3_TermOut().map(((TTCN3_MyModule.TTCN3_STsystemComponent)
          outer.module.getSystem()).get_TTCN3_TermIn());
        // The next step connects the MTC's TermClient to the client's TermServer, the port where
        // TermHandler reads reports and answers ACK.
        tracePoint("/ufs/tester/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 166,
                   /*stmt*/2, 166, 38);
        ((TTCN3_MyModule.TTCN3_STtestComponent)
          outer.module.getMTC()).get_TTCN3_TermClient().connect(client
          .get_TTCN3_TermServer());
        tracePoint("/ufs/tester/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 167,
                   /*stmt*/2, 167, 24);
        // TermHandler has to be running before the first IDLE is sent in the loop, because only it
        // answers ACK on TermServer.
        client.start(outer.module.TTCN3_TermHandler, new ValueImpl[0]);
        tracePoint("/ufs/tester/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 168,
                   /*stmt*/2, 168, 13);
        // The clock switches to simulated time before any timer in the loop is started.
        outer.module.TTCN3_timestart.apply();
        tracePoint("/ufs/tester/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 169,
                   /*for*/2, 183, 2);

        { /* for (int i := 0; */
          tracePoint("/ufs/tester/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 169,
                     /*int i := 0*/6, 169, 10);
          // i runs from 0 up to and including 5, which gives six rounds with timer durations 0.0,
          // 1.0, 2.0, 3.0, 4.0 and 5.0.
          iteration.set(new Int(RB, 0));
          /* ... i <= 5; */
          while (iteration.getInt() <= 5) {
            // Checked once per round: if the component has been stopped, this throws STOP and the
            // loop ends.
            sequencePoint();

            { tracePoint("/ufs/tester/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 170,
                         /*stmt*/3, 170, 30);
              // The timer is already running when IDLE is reported, so the time manager can move
              // the clock toward its expiry while the component is idle.
              TTCN3_mytimer.start(iteration.getFloat());
              tracePoint("/ufs/tester/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 171,
                         /*stmt*/3, 171, 24);
              TTCN3_TermClient.send(outer.module.TTCN3_IDLE, null);
              tracePoint("/ufs/tester/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 172,
                         /*alt*/3, 172, 26);
              // Waits until TermHandler answers the IDLE report with ACK on TermClient.
              _self.alt(new SimTimeWaitIdleAckAlt(this, TTCN3_TermClient, _self));
              tracePoint("/ufs/tester/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 173,
                         /*stmt*/3, 173, 20);
              log(new CharString(RB, "begin wait"));
              tracePoint("/ufs/tester/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 174,
                         /*alt*/3, 182, 2);
              // On timeout this branch sends ACTIVATE, waits for its ACK and stops the timer
              // before breaking out, so the next round starts with the timer stopped.
              _self.alt(new SimTimeWaitTimeoutAlt(this, TTCN3_mytimer, _self,
                TTCN3_TermClient));
            }
            /* ... i++) */
            tracePoint("/ufs/tester/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 169,
                       /*i++*/16, 169, 22);
            // i++ stores a new Int holding i + 1 instead of changing the current one.
            iteration.set(new Int(RB, iteration.getInt() + 1));
          }
        }
      }
      tracePoint("/ufs/tester/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 183, 2, 183,
                 18);
      // Reached only when all six rounds finish without an exception.
      _self.setVerdict(new Verdict(RB).pass);
    } catch (TestCaseError e) {
      // Both catches log the error with the span of the last tracePoint and rethrow it unchanged.
      traceHandle(e);
      throw e;
    } catch (RuntimeException e) {
      traceHandle(e);
      throw e;
    }
  }

  /** (override) */
  public String getName() {
    return "SimTimeWait";
  }

  /** (override) */
  public Collection getTimerParameters() {
    // This body takes no timer parameters, so the list is empty.
    return Arrays.asList(new TimerReference[0]);
  }
}
