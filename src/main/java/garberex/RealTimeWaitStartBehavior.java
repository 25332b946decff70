/*
 * Start behavior for RealTimeWait. It builds the MTC and system components, passes them to start
 * together with body_of_RealTimeWait, and returns the MTC instead of a verdict. Failures go
 * through traceHandle and are rethrown.
 */
package garberex;

import de.tu_berlin.cs.uebb.muttcn.runtime.Behavior;
import de.tu_berlin.cs.uebb.muttcn.runtime.ComponentInterface;
import de.tu_berlin.cs.uebb.muttcn.runtime.RB;
import de.tu_berlin.cs.uebb.muttcn.runtime.TestCaseError;
import de.tu_berlin.cs.uebb.muttcn.runtime.TimerReference;
import de.tu_berlin.cs.uebb.muttcn.runtime.ValueImpl;

import java.util.Arrays;
import java.util.Collection;

/**
 * Creates the MTC and system components for RealTimeWait and starts the
 * test case body on the MTC without waiting for it.
 */
class RealTimeWaitStartBehavior extends TTCN3_MyModule.Type_17 {
  private final RealTimeWaitStarter outer;
  Behavior currentBehavior;

  RealTimeWaitStartBehavior(RealTimeWaitStarter outer, RB RB) {
    outer.module.super(RB);
    this.outer = outer;
    this.currentBehavior = this;
  }

  /** (override) */
  public TTCN3_MyModule.TTCN3_RTtestComponent on(ComponentInterface c) {
    try {
      TTCN3_MyModule.TTCN3_RTtestComponent MTC =
        new TTCN3_MyModule.TTCN3_RTtestComponent(outer.module, RB);
      TTCN3_MyModule.TTCN3_RTsystemComponent System =
        new TTCN3_MyModule.TTCN3_RTsystemComponent(outer.module, RB);
      // createMTC is called on a throwaway RTtestComponent, and MTC holds the component it creates
      // from then on; createSystem fills System the same way.
      MTC.set(new TTCN3_MyModule.TTCN3_RTtestComponent(outer.module, RB).createMTC());
      System.set(new TTCN3_MyModule.TTCN3_RTsystemComponent(outer.module, RB).createSystem());
      // The array order MTC then System matches RealTimeWaitBody.apply, which reads p1 as the test
      // component and p2 as the system component.
      MTC.start(outer.module.body_of_RealTimeWait, new ValueImpl[]{MTC, System});
      return MTC;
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
    return Arrays.asList(new TimerReference[0]);
  }
}
