/*
 * Factory whose apply returns a new RealTimeWaitStartBehavior sharing this starter's module and
 * RB.
 */
package garberex;

import de.tu_berlin.cs.uebb.muttcn.runtime.RB;

class RealTimeWaitStarter extends TTCN3_MyModule.Type_16 {
  final TTCN3_MyModule module;

  RealTimeWaitStarter(TTCN3_MyModule module, RB RB) {
    module.super(RB);
    this.module = module;
  }

  /** (override) */
  public TTCN3_MyModule.Type_17 apply() {
    return new RealTimeWaitStartBehavior(this, RB);
  }
}
