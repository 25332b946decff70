/*
 * Type descriptor for TTCN3_RTtestComponentPP: newInstance makes a fresh component value bound to
 * the module of the component it was built for.
 */
package garberex;

import de.tu_berlin.cs.uebb.muttcn.runtime.Module;
import de.tu_berlin.cs.uebb.muttcn.runtime.RB;
import de.tu_berlin.cs.uebb.ttcn.runtime.AbstractType;

import org.etsi.ttcn.tci.Value;

class RTtestComponentPPType extends AbstractType {
  /**
   * Kept only to reach its module when creating instances.
   */
  private final TTCN3_MyModule.TTCN3_RTtestComponentPP owner;
  
  /* package */ RTtestComponentPPType(TTCN3_MyModule.TTCN3_RTtestComponentPP owner, RB RB, Module module, String name, int kind, Class clazz) {
    super(RB, module, name, kind, clazz);
    this.owner = owner;
  }

  @Override
  public Value newInstance() {
    return new TTCN3_MyModule.TTCN3_RTtestComponentPP(owner.module, RB);
  }
}
