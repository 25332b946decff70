/*
 * Starter for SimTimeWait. on creates an MTC and a system component, starts body_of_SimTimeWait on
 * the MTC with both of them as arguments, and returns the MTC. The setup matches
 * SimTimeWaitTestCase, but the body is started on the MTC instead of being run for a verdict.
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

class SimTimeWaitStartBehavior extends TTCN3_MyModule.Type_21 {
   Behavior currentBehavior;
   private final SimTimeWaitStarter outer;

   SimTimeWaitStartBehavior(SimTimeWaitStarter outer, RB rb) {
      outer.module.super(rb);
      this.outer = outer;
      this.currentBehavior = this;
   }

   public TTCN3_MyModule.TTCN3_STtestComponent on(ComponentInterface ci) {
      try {
         // testComponent and systemComponent are holders; createMTC and createSystem supply the
         // components that set stores in them.
         TTCN3_MyModule.TTCN3_STtestComponent testComponent = new TTCN3_MyModule.TTCN3_STtestComponent(this.outer.module, this.RB);
         TTCN3_MyModule.TTCN3_STsystemComponent systemComponent = new TTCN3_MyModule.TTCN3_STsystemComponent(this.outer.module, this.RB);
         testComponent.set(new TTCN3_MyModule.TTCN3_STtestComponent(this.outer.module, this.RB).createMTC());
         systemComponent.set(new TTCN3_MyModule.TTCN3_STsystemComponent(this.outer.module, this.RB).createSystem());
         // Argument order is test component, then system component, the same order
         // SimTimeWaitTestCase passes to body_of_SimTimeWait.
         testComponent.start(this.outer.module.body_of_SimTimeWait, new ValueImpl[]{testComponent, systemComponent});
         // Returns the test component, so the caller gets the MTC on which the body was started.
         return testComponent;
      } catch (TestCaseError e) {
         // Both catches log the error with the span of the last tracePoint and rethrow it
         // unchanged.
         this.traceHandle(e);
         throw e;
      } catch (RuntimeException e) {
         this.traceHandle(e);
         throw e;
      }
   }

   public String getName() {
      return "SimTimeWait";
   }

   public Collection getTimerParameters() {
      // This starter takes no timer parameters, so the list is empty.
      return Arrays.asList(new TimerReference[0]);
   }
}
