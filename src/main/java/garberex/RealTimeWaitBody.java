/*
 * Body factory for RealTimeWait. apply wraps p1 as the test component and p2 as the system
 * component in this module's types, then returns a new RealTimeWaitBodyBehavior bound to this body
 * and its RB.
 */
package garberex;

import de.tu_berlin.cs.uebb.muttcn.runtime.RB;
import de.tu_berlin.cs.uebb.muttcn.runtime.ValueImpl;

class RealTimeWaitBody extends TTCN3_MyModule.Type_14 {
  final TTCN3_MyModule module;

  RealTimeWaitBody(TTCN3_MyModule module, RB RB) {
    module.super(RB);
    this.module = module;
  }

  /** (override) */
  public TTCN3_MyModule.Type_15 apply(ValueImpl p1, ValueImpl p2) {
    TTCN3_MyModule.TTCN3_RTtestComponent MTC =
      new TTCN3_MyModule.TTCN3_RTtestComponent(module, RB);
    MTC.set(p1);
    TTCN3_MyModule.TTCN3_RTsystemComponent System =
      new TTCN3_MyModule.TTCN3_RTsystemComponent(module, RB);
    System.set(p2);

    return new RealTimeWaitBodyBehavior(this, RB);
  }
}
