package garberex;

import de.tu_berlin.cs.uebb.muttcn.runtime.RB;
import de.tu_berlin.cs.uebb.ttcn.runtime.TestCaseBehavior;

/**
 * Test case factory. Each apply call builds a new SimTimeWaitTestCase bound to this factory.
 */
class SimTimeWaitTestCaseFactory extends TTCN3_MyModule.Type_5 {
  final TTCN3_MyModule module;

  SimTimeWaitTestCaseFactory(TTCN3_MyModule module, RB RB) {
    module.super(RB);
    this.module = module;
  }

  /** (override) */
  public TestCaseBehavior apply() {
    return new SimTimeWaitTestCase(this, RB);
  }
}
