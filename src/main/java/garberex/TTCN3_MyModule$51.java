package garberex;

import de.tu_berlin.cs.uebb.muttcn.runtime.RB;

class TTCN3_MyModule$51 extends TTCN3_MyModule.Type_20 {
   final TTCN3_MyModule module;

   TTCN3_MyModule$51(TTCN3_MyModule module, RB rb) {
      module.super(rb);
      this.module = module;
   }

   /**
    * Each call returns a new TTCN3_MyModule$52 bound to this module.
    */
   public TTCN3_MyModule.Type_21 apply() {
      return new TTCN3_MyModule$52(this, this.RB);
   }
}
