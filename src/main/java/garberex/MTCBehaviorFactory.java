/*
 * Sets up a PingPongST run and starts it. The object returned by apply has an on method that
 * creates the main test component and the system component. It then starts the main component on
 * module.body_of_PingPongST with both handles and returns the main component's handle. Failures
 * are traced and rethrown.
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

class MTCBehaviorFactory extends TTCN3_MyModule.Type_12 {
  /* package */ final TTCN3_MyModule module;
  
  /* package */ MTCBehaviorFactory(TTCN3_MyModule module, RB RB) {
    // Qualified superclass call: the inherited type is an inner class of TTCN3_MyModule, so module
    // must be given as its enclosing instance.
    module.super(RB);
    this.module = module;
  }

  public TTCN3_MyModule.Type_13 apply() {
    return module.new Type_13(RB) {
      
      Behavior currentBehavior = this;
      
      public String getName() {
        return "PingPongST";
      }
      
      public TTCN3_MyModule.TTCN3_STtestComponentPP on(ComponentInterface TTCN3_system) {
        try {
          final TTCN3_MyModule.TTCN3_STtestComponentPP TTCN3_MTC = new TTCN3_MyModule.TTCN3_STtestComponentPP(module, RB);
          
          final TTCN3_MyModule.TTCN3_STsystemComponentPP TTCN3_system__ = new TTCN3_MyModule.TTCN3_STsystemComponentPP(module, RB);
          
          // createMTC is called on a throwaway handle, and set loads its result into the handle
          // that is passed on.
          TTCN3_MTC.set(new TTCN3_MyModule.TTCN3_STtestComponentPP(module, RB).createMTC());
          
          TTCN3_system__.set(new TTCN3_MyModule.TTCN3_STsystemComponentPP(module, RB).createSystem());
          
          // The arguments are in the order PingPongSTBody.apply takes them: main component first,
          // then system.
          TTCN3_MTC.start(module.body_of_PingPongST, new ValueImpl[]{TTCN3_MTC,TTCN3_system__});
        
          return TTCN3_MTC;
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
    };
    
  }
}
