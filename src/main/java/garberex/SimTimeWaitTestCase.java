/*
 * Test case SimTimeWait. execute starts the thread from killMeAfter(timeout), if there is one, and
 * then calls on. on creates the MTC and system components, builds the body with
 * body_of_SimTimeWait.apply and runs it on the MTC, returning the verdict from run. That thread is
 * interrupted in a finally block, whether on returns or throws.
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

class SimTimeWaitTestCase extends TestCaseBehavior {
   Behavior currentBehavior;
   private final SimTimeWaitTestCaseFactory outer;

   SimTimeWaitTestCase(SimTimeWaitTestCaseFactory outer, RB rb) {
      super(rb);
      this.outer = outer;
      this.currentBehavior = this;
   }

   public Verdict on(ComponentInterface ci) {
      try {
         TTCN3_MyModule.TTCN3_STtestComponent testComponent = new TTCN3_MyModule.TTCN3_STtestComponent(this.outer.module, this.RB);
         TTCN3_MyModule.TTCN3_STsystemComponent systemComponent = new TTCN3_MyModule.TTCN3_STsystemComponent(this.outer.module, this.RB);
         testComponent.set(new TTCN3_MyModule.TTCN3_STtestComponent(this.outer.module, this.RB).createMTC());
         systemComponent.set(new TTCN3_MyModule.TTCN3_STsystemComponent(this.outer.module, this.RB).createSystem());
         // Arguments go test component first and system component second, matching the p1/p2 order
         // in SimTimeWaitBody.apply.
         return testComponent.run(ci, this.outer.module.body_of_SimTimeWait.apply(testComponent, systemComponent));
      } catch (TestCaseError e) {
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
      return Arrays.asList(new TimerReference[0]);
   }

   public ValueImpl execute(ComponentInterface ci, float timeout) {
      // killMeAfter may return null. In that case no thread is started here and none is
      // interrupted later.
      Thread killer = this.killMeAfter(timeout);
      if (killer != null) {
         killer.start();
      }

      Verdict verdict;
      try {
         // ci is wrapped in a new ComponentInterface initialised from it before on runs.
         verdict = this.on(new ComponentInterface(this.RB).init(ci));
      } finally {
         if (killer != null) {
            // Interrupting in finally stops the thread on both paths, the normal return of on and
            // an exception.
            killer.interrupt();
         }

      }

      // The Verdict from on is the ValueImpl result of execute.
      return verdict;
   }
}
