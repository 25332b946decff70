/*
 * Describes a TTCN-3 runtime type through AbstractType. The constructor hands name, kind and value
 * class to AbstractType and keeps the interface only so newInstance can read its module.
 */
package garberex;

import de.tu_berlin.cs.uebb.muttcn.runtime.Module;
import de.tu_berlin.cs.uebb.muttcn.runtime.RB;
import de.tu_berlin.cs.uebb.ttcn.runtime.AbstractType;

import org.etsi.ttcn.tci.Value;

/**
 * Type descriptor. Each newInstance call builds a fresh Interface_TTCN3_RTsystemComponentPP on
 * outer.module.
 */
class InterfaceRTsystemComponentPPType extends AbstractType {
  /**
   * Only its module field is read.
   */
  private final TTCN3_MyModule.Interface_TTCN3_RTsystemComponentPP outer;

  InterfaceRTsystemComponentPPType(TTCN3_MyModule.Interface_TTCN3_RTsystemComponentPP outer, RB RB, Module owner, String name, int kind, Class valueClass) {
    super(RB, owner, name, kind, valueClass);
    this.outer = outer;
  }

  /** (override) */
  public Value newInstance() {
    // RB here is the inherited field, not the constructor's parameter.
    return new TTCN3_MyModule.Interface_TTCN3_RTsystemComponentPP(outer.module, RB);
  }
}
