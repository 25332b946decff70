/*
 * Type descriptor for Interface_TTCN3_STtestComponentPP. The constructor passes rb, module,
 * typeName, kind and typeClass to AbstractType, and newInstance makes a new value on the stored
 * instance's module.
 */
package garberex;

import de.tu_berlin.cs.uebb.muttcn.runtime.Module;
import de.tu_berlin.cs.uebb.muttcn.runtime.RB;
import de.tu_berlin.cs.uebb.ttcn.runtime.AbstractType;

import org.etsi.ttcn.tci.Value;

class InterfaceSTtestComponentPPType extends AbstractType {
   private final TTCN3_MyModule.Interface_TTCN3_STtestComponentPP pp;

   InterfaceSTtestComponentPPType(TTCN3_MyModule.Interface_TTCN3_STtestComponentPP outer, RB rb, Module module, String typeName, int kind, Class typeClass) {
      super(rb, module, typeName, kind, typeClass);
      this.pp = outer;
   }

   public Value newInstance() {
      // this.RB is the rb that was given to super at construction.
      return new TTCN3_MyModule.Interface_TTCN3_STtestComponentPP(this.pp.module, this.RB);
   }
}
