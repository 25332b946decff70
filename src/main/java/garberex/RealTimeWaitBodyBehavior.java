/*
 * Runs the RealTimeWait body on the test component over six rounds. Each round starts mytimer with
 * the round counter as its duration, logs "begin wait" and waits in an alt built from
 * RealTimeWaitTimeoutAlt. The verdict is set to pass only after the sixth round. A TestCaseError
 * or other RuntimeException is passed to traceHandle and rethrown.
 */
package garberex;

import de.tu_berlin.cs.uebb.muttcn.runtime.Behavior;
import de.tu_berlin.cs.uebb.muttcn.runtime.Int;
import de.tu_berlin.cs.uebb.muttcn.runtime.RB;
import de.tu_berlin.cs.uebb.muttcn.runtime.TestCaseError;
import de.tu_berlin.cs.uebb.muttcn.runtime.TimerReference;
import de.tu_berlin.cs.uebb.ttcn.runtime.CharString;
import de.tu_berlin.cs.uebb.ttcn.runtime.Verdict;

import java.util.Arrays;
import java.util.Collection;

/**
 * Body of the RealTimeWait test case: starts the timer for increasing
 * durations and waits for each timeout.
 */
class RealTimeWaitBodyBehavior extends TTCN3_MyModule.Type_15 {
  private final RealTimeWaitBody outer;
  Behavior currentBehavior;

  RealTimeWaitBodyBehavior(RealTimeWaitBody outer, RB RB) {
    outer.module.super(RB);
    this.outer = outer;
    this.currentBehavior = this;
  }

  /** (override) */
  public void on(TTCN3_MyModule.Interface_TTCN3_RTtestComponent _self) {
    try {
      TimerReference TTCN3_mytimer = _self.get_TTCN3_mytimer();
      execute(_self);

      { Int iteration = new Int(RB);
        tracePoint("/ufs/tester/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 132,
                   2, 132, 15);
        iteration.lazyInit();
        tracePoint("/ufs/tester/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 133,
                   /*for*/2, 142, 2);

        { /* for (int i := 0; */
          tracePoint("/ufs/tester/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 133,
                     /*int i := 0*/6, 133, 10);
          // With the test written as <= 5, the counter takes the values 0, 1, 2, 3, 4 and 5, which
          // makes six rounds.
          iteration.set(new Int(RB, 0));
          /* ... i <= 5; */
          while (iteration.getInt() <= 5) {
            sequencePoint();

            { tracePoint("/ufs/tester/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 134,
                         /*stmt*/3, 134, 30);
              // The timer is restarted each round with no explicit stop, because the previous
              // round ends only after its timeout.
              TTCN3_mytimer.start(iteration.getFloat());
              tracePoint("/ufs/tester/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 135,
                         /*stmt*/3, 135, 20);
              log(new CharString(RB, "begin wait"));
              tracePoint("/ufs/tester/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 136,
                         /*alt*/3, 141, 2);
              // The alt blocks until the timeout alternative in RealTimeWaitTimeoutAlt throws
              // Module.Break, so each round ends only after the timer expires.
              _self.alt(new RealTimeWaitTimeoutAlt(this, TTCN3_mytimer, _self));
            }
            /* ... i++) */
            tracePoint("/ufs/tester/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 133,
                       /*i++*/16, 133, 22);
            iteration.set(new Int(RB, iteration.getInt() + 1));
          }
        }
      }
      tracePoint("/ufs/tester/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 142, 2, 142,
                 18);
      // If the alt or the timer throws, this line is skipped and control goes to the catch blocks.
      _self.setVerdict(new Verdict(RB).pass);
    } catch (TestCaseError e) {
      traceHandle(e);
      throw e;
    } catch (RuntimeException e) {
      traceHandle(e);
      throw e;
    }
  }

  /** (override) */
  public String getName() {
    return "RealTimeWait";
  }

  /** (override) */
  public Collection getTimerParameters() {
    // The empty array gives an empty list, so this test case has no timer parameters.
    return Arrays.asList(new TimerReference[0]);
  }
}
