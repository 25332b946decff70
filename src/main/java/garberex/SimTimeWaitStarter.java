package garberex;

import de.tu_berlin.cs.uebb.muttcn.runtime.RB;

class SimTimeWaitStarter extends TTCN3_MyModule.Type_20 {
   final TTCN3_MyModule module;

   SimTimeWaitStarter(TTCN3_MyModule module, RB rb) {
      module.super(rb);
      this.module = module;
   }

   /**
    * Each call returns a new SimTimeWaitStartBehavior bound to this module.
    */
   public TTCN3_MyModule.Type_21 apply() {
      return new SimTimeWaitStartBehavior(this, this.RB);
   }
}
