/*
 * Factory whose apply call builds a new RealTimeWaitTestCase each time, bound to this factory and
 * the module passed in.
 */
package garberex;

import de.tu_berlin.cs.uebb.muttcn.runtime.RB;
import de.tu_berlin.cs.uebb.ttcn.runtime.TestCaseBehavior;

class RealTimeWaitTestCaseFactory extends TTCN3_MyModule.Type_5 {
  final TTCN3_MyModule module;

  RealTimeWaitTestCaseFactory(TTCN3_MyModule module, RB RB) {
    // Type_5 is an inner class of TTCN3_MyModule, so the enclosing module instance must be named
    // explicitly in the super call.
    module.super(RB);
    this.module = module;
  }

  /** (override) */
  public TestCaseBehavior apply() {
    return new RealTimeWaitTestCase(this, RB);
  }
}
