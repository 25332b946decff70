/*
 * Alt branch that fires when the timer has expired in the component's current snapshot. It selects
 * the branch, logs "got timeout" and throws Module.Break to leave the alt. If the timer has not
 * timed out, run returns without doing anything.
 */
package garberex;

import de.tu_berlin.cs.uebb.muttcn.runtime.Module;
import de.tu_berlin.cs.uebb.muttcn.runtime.TimerReference;
import de.tu_berlin.cs.uebb.ttcn.runtime.CharString;

/**
 * timeout -> {
 *
 *         stmt { log("got timeout"); };
 *       }
 */
class RealTimeWaitTimeoutAlt implements Runnable {
  private final RealTimeWaitBodyBehavior outer;
  private final TimerReference TTCN3_mytimer;
  private final TTCN3_MyModule.Interface_TTCN3_RTtestComponent _self;

  RealTimeWaitTimeoutAlt(RealTimeWaitBodyBehavior outer, TimerReference TTCN3_mytimer, TTCN3_MyModule.Interface_TTCN3_RTtestComponent _self) {
    this.outer = outer;
    this.TTCN3_mytimer = TTCN3_mytimer;
    this._self = _self;
  }

  /** (override) */
  public void run() {
    if (TTCN3_mytimer.timeout(_self.currentSnapshot())) {
      outer.tracePoint("/ufs/tester/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 137,
                       /*alt*/7, 137, 23);
      _self.choose(true);

      { outer.tracePoint("/ufs/tester/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 138,
                         /*stmt*/5, 138, 23);
        outer.log(new CharString(outer.RB, "got timeout"));
      }
      outer.tracePoint("/ufs/tester/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 137,
                       /*alt*/23, 140, 3);
      // Module.Break ends the enclosing alt only after the branch body has run. The trace points
      // before and after the body record the branch's source span.
      throw Module.Break;
    }
  }
}
