package garberex;

import de.tu_berlin.cs.uebb.muttcn.runtime.RB;
import de.tu_berlin.cs.uebb.ttcn.runtime.TestCaseBehavior;

/**
 * Test case factory. Each apply call returns a new RealTimeWait behaviour.
 */
class TTCN3_MyModule$40 extends TTCN3_MyModule.Type_5 {
  final TTCN3_MyModule module;

  TTCN3_MyModule$40(TTCN3_MyModule module, RB RB) {
    module.super(RB);
    this.module = module;
  }

  /** (override) */
  public TestCaseBehavior apply() {
    return new TTCN3_MyModule$41(this, RB);
  }
}
