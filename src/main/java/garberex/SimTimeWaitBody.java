/*
 * Body function of SimTimeWait. apply copies its two arguments into a test-component value and a
 * system-component value, then returns a new SimTimeWaitBodyBehavior that carries out the body.
 */
package garberex;

import de.tu_berlin.cs.uebb.muttcn.runtime.RB;
import de.tu_berlin.cs.uebb.muttcn.runtime.ValueImpl;

class SimTimeWaitBody extends TTCN3_MyModule.Type_18 {
  final TTCN3_MyModule module;

  SimTimeWaitBody(TTCN3_MyModule module, RB RB) {
    module.super(RB);
    this.module = module;
  }

  /** (override) */
  public TTCN3_MyModule.Type_19 apply(ValueImpl p1, ValueImpl p2) {
    TTCN3_MyModule.TTCN3_STtestComponent MTC =
      new TTCN3_MyModule.TTCN3_STtestComponent(module, RB);
    // p1 is the test component and p2 the system component, the order used by SimTimeWaitTestCase
    // and SimTimeWaitStartBehavior.
    MTC.set(p1);
    TTCN3_MyModule.TTCN3_STsystemComponent System =
      new TTCN3_MyModule.TTCN3_STsystemComponent(module, RB);
    System.set(p2);

    return new SimTimeWaitBodyBehavior(this, RB);
  }
}
