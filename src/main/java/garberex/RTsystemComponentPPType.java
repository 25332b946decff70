/*
 * Type descriptor for TTCN3_RTsystemComponentPP values. It stores one instance, passes the
 * remaining arguments to AbstractType, and newInstance builds a fresh value on that instance's
 * module with this.RB.
 */
package garberex;

import de.tu_berlin.cs.uebb.muttcn.runtime.Module;
import de.tu_berlin.cs.uebb.muttcn.runtime.RB;
import de.tu_berlin.cs.uebb.ttcn.runtime.AbstractType;

import org.etsi.ttcn.tci.Value;

class RTsystemComponentPPType extends AbstractType {
   private final TTCN3_MyModule.TTCN3_RTsystemComponentPP pp;

   RTsystemComponentPPType(TTCN3_MyModule.TTCN3_RTsystemComponentPP outer, RB rb, Module module, String typeName, int kind, Class typeClass) {
      super(rb, module, typeName, kind, typeClass);
      this.pp = outer;
   }

   public Value newInstance() {
      return new TTCN3_MyModule.TTCN3_RTsystemComponentPP(this.pp.module, this.RB);
   }
}
