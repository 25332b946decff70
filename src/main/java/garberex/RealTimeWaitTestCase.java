package garberex;

import de.tu_berlin.cs.uebb.muttcn.runtime.Behavior;
import de.tu_berlin.cs.uebb.muttcn.runtime.ComponentInterface;
import de.tu_berlin.cs.uebb.muttcn.runtime.RB;
import de.tu_berlin.cs.uebb.muttcn.runtime.TestCaseError;
import de.tu_berlin.cs.uebb.muttcn.runtime.TimerReference;
import de.tu_berlin.cs.uebb.muttcn.runtime.ValueImpl;
import de.tu_berlin.cs.uebb.ttcn.runtime.TestCaseBehavior;
import de.tu_berlin.cs.uebb.ttcn.runtime.Verdict;

import java.util.Arrays;
import java.util.Collection;

/**
 * Test case RealTimeWait: creates the MTC and system components and runs
 * the test case body on the MTC.
 */
class RealTimeWaitTestCase extends TestCaseBehavior {
  private final RealTimeWaitTestCaseFactory outer;
  Behavior currentBehavior;

  RealTimeWaitTestCase(RealTimeWaitTestCaseFactory outer, RB RB) {
    super(RB);
    this.outer = outer;
    this.currentBehavior = this;
  }

  /** (override) */
  public Verdict on(ComponentInterface c) {
    try {
      TTCN3_MyModule.TTCN3_RTtestComponent MTC =
        new TTCN3_MyModule.TTCN3_RTtestComponent(outer.module, RB);
      TTCN3_MyModule.TTCN3_RTsystemComponent System =
        new TTCN3_MyModule.TTCN3_RTsystemComponent(outer.module, RB);

      // The temporary component is used only to call createMTC. Its result is stored in MTC.
      MTC.set(new TTCN3_MyModule.TTCN3_RTtestComponent(outer.module, RB).createMTC());
      // Same pattern: the new system component is stored in System.
      System.set(new TTCN3_MyModule.TTCN3_RTsystemComponent(outer.module, RB).createSystem());


      // The argument order matters: the body's apply binds its first argument as MTC and its
      // second as System.
      TTCN3_MyModule.Type_15 behavior = outer.module.body_of_RealTimeWait.apply(MTC, System);

      // The body runs on the MTC, and its verdict becomes the verdict of this test case.
      return MTC.run(c, behavior);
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

  /**
   * Runs the test case; a killer thread stops it after the given time.
   */
  public ValueImpl execute(ComponentInterface c, float timeInSeconds) {
    // When killMeAfter returns null, the test case runs with no time limit.
    Thread javaKiller = killMeAfter(timeInSeconds);
    if (javaKiller != null) javaKiller.start();
    try {
      // c is wrapped in a new ComponentInterface before the test case runs.
      return on(new ComponentInterface(RB).init(c));
    }
    finally {
      // The killer thread is interrupted whether on returns or throws, so it does not outlive the
      // run.
      if (javaKiller != null) javaKiller.interrupt();
    }
  }
}
