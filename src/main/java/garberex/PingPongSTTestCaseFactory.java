/*
 * Wraps PingPongST as a test case. on creates the main test component and system component
 * handles, builds the body from module.body_of_PingPongST with both handles, and returns the
 * verdict that TTCN3_MTC.run yields for it. execute adds a time limit around on.
 */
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

class PingPongSTTestCaseFactory extends TTCN3_MyModule.Type_5 {
  /* package */ final TTCN3_MyModule module;
  
  /* package */ PingPongSTTestCaseFactory(TTCN3_MyModule module, RB RB) {
    module.super(RB);
    this.module = module;
  }

  public TestCaseBehavior apply() {
    return new TestCaseBehavior(RB) {
      
      Behavior currentBehavior = this;
      
      public String getName() {
        return "PingPongST";
      }
      
      public Verdict on(ComponentInterface TTCN3_system) {
        try {
          final TTCN3_MyModule.TTCN3_STtestComponentPP TTCN3_MTC = new TTCN3_MyModule.TTCN3_STtestComponentPP(module, RB);
          
          final TTCN3_MyModule.TTCN3_STsystemComponentPP TTCN3_system__ = new TTCN3_MyModule.TTCN3_STsystemComponentPP(module, RB);
          
          // Each handle is loaded through set from a create call on a throwaway instance.
          TTCN3_MTC.set(new TTCN3_MyModule.TTCN3_STtestComponentPP(module, RB).createMTC());
          
          TTCN3_system__.set(new TTCN3_MyModule.TTCN3_STsystemComponentPP(module, RB).createSystem());
          
          // run receives the incoming system interface, while the body gets the newly created
          // system handle.
          return TTCN3_MTC.run(TTCN3_system, module.body_of_PingPongST.apply(TTCN3_MTC, TTCN3_system__));
        } catch (TestCaseError e) {
          traceHandle(e);
          throw e;
        } catch (RuntimeException e) {
          traceHandle(e);
          throw e;
        }
      }
      
      public Collection getTimerParameters() {
        return Arrays.asList(new TimerReference[0]);
      }
      
      // Runs the test case, killed by a watchdog thread once the time limit has passed.
      public ValueImpl execute(ComponentInterface TTCN3_system, float timeout) {
        Thread killer = killMeAfter(timeout);
        // killMeAfter may return null, and then the run has no watchdog.
        if (killer != null) {
          killer.start();
        }
        try {
          // The system is wrapped in a new ComponentInterface before on runs.
          return on(new ComponentInterface(RB).init(TTCN3_system));
        } finally {
          // The finally block interrupts the watchdog whether on returns a verdict or throws.
          if (killer != null) {
            killer.interrupt();
          }
        }
      }
    };
    
  }
}
