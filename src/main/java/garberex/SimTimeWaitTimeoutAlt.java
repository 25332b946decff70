package garberex;

import de.tu_berlin.cs.uebb.muttcn.runtime.Module;
import de.tu_berlin.cs.uebb.muttcn.runtime.PortInterface;
import de.tu_berlin.cs.uebb.muttcn.runtime.TimerReference;
import de.tu_berlin.cs.uebb.ttcn.runtime.CharString;

/**
 * timeout -> {
 *
 *         stmt { log("got timeout"); };
 *         stmt { TTCN3_TermClient.send(TTCN3_ACTIVATE); };
 *         alt { [] TTCN3_TermClient.receive(TTCN3_ACK) -> {};
 *         }
 *         stmt { TTCN3_mytimer.stop(); };
 *       }
 */
class SimTimeWaitTimeoutAlt implements Runnable {
  /**
   * outer, _self and TTCN3_TermClient are package-visible because SimTimeWaitActivateAckAlt reads
   * them through its outer reference.
   */
  final SimTimeWaitBodyBehavior outer;
  private final TimerReference TTCN3_mytimer;
  final TTCN3_MyModule.Interface_TTCN3_STtestComponent _self;
  final PortInterface TTCN3_TermClient;

  SimTimeWaitTimeoutAlt(SimTimeWaitBodyBehavior outer, TimerReference TTCN3_mytimer, TTCN3_MyModule.Interface_TTCN3_STtestComponent _self, PortInterface TTCN3_TermClient) {
    this.outer = outer;
    this.TTCN3_mytimer = TTCN3_mytimer;
    this._self = _self;
    this.TTCN3_TermClient = TTCN3_TermClient;
  }

  /** (override) */
  public void run() {
    // The timeout is checked against the component's current snapshot. If it is not there, run
    // returns and the alt keeps waiting.
    if (TTCN3_mytimer.timeout(_self.currentSnapshot())) {
      outer.tracePoint("/ufs/tester/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 175,
                       /*alt*/7, 175, 23);
      _self.choose(true);
      outer.tracePoint("/ufs/tester/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 176,
                       /*stmt*/5, 176, 23);
      outer.log(new CharString(outer.RB, "got timeout"));
      outer.tracePoint("/ufs/tester/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 177,
                       /*stmt*/5, 177, 30);
      // ACTIVATE is sent only after the timeout is logged.
      TTCN3_TermClient.send(outer.outer.module.TTCN3_ACTIVATE, null);
      outer.tracePoint("/ufs/tester/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 178,
                       /*alt*/5, 178, 28);
      // This nested alt blocks until the ACK to ACTIVATE arrives. The timer is stopped and the
      // outer alt left only after that.
      _self.alt(new SimTimeWaitActivateAckAlt(this));
      outer.tracePoint("/ufs/tester/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 179,
                       /*stmt*/5, 179, 17);
      TTCN3_mytimer.stop();
      outer.tracePoint("/ufs/tester/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 175,
                       /*alt*/23, 181, 3);
      // Module.Break leaves the outer alt, and the loop in SimTimeWaitBodyBehavior moves to the next round.
      throw Module.Break;
    }
  }
}
