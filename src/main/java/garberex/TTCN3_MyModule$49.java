package garberex;

import de.tu_berlin.cs.uebb.muttcn.runtime.RB;
import de.tu_berlin.cs.uebb.ttcn.runtime.TestCaseBehavior;

/**
 * Test case factory. Each apply call builds a new TTCN3_MyModule$50 bound to this factory.
 */
class TTCN3_MyModule$49 extends TTCN3_MyModule.Type_5 {
  final TTCN3_MyModule module;

  TTCN3_MyModule$49(TTCN3_MyModule module, RB RB) {
    module.super(RB);
    this.module = module;
  }

  /** (override) */
  public TestCaseBehavior apply() {
    return new TTCN3_MyModule$50(this, RB);
  }
}
