/*
 * Alt branch that waits for ACK on TermClient after IDLE has been sent. When ACK has been
 * received, it selects the branch, removes the message with consume and throws Module.Break to end
 * the alt. Otherwise run returns without any effect.
 */
package garberex;

import de.tu_berlin.cs.uebb.muttcn.runtime.Module;
import de.tu_berlin.cs.uebb.muttcn.runtime.PortInterface;

/**
 * [] TTCN3_TermClient.receive(TTCN3_ACK) -> {};
 */
class SimTimeWaitIdleAckAlt implements Runnable {
  private final SimTimeWaitBodyBehavior outer;
  private final PortInterface TTCN3_TermClient;
  private final TTCN3_MyModule.Interface_TTCN3_STtestComponent _self;

  SimTimeWaitIdleAckAlt(SimTimeWaitBodyBehavior outer, PortInterface TTCN3_TermClient, TTCN3_MyModule.Interface_TTCN3_STtestComponent _self) {
    this.outer = outer;
    this.TTCN3_TermClient = TTCN3_TermClient;
    this._self = _self;
  }

  /** (override) */
  public void run() {
    if (TTCN3_TermClient.received(outer.outer.module.TTCN3_ACK)) {
      outer.tracePoint("/ufs/tester/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 172,
                       /*alt*/3, 172, 26);
      _self.choose(true);
      outer.tracePoint("/ufs/tester/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 172,
                       /*alt*/3, 172, 26);
      // consume removes the matched ACK, so that a later alt on this port does not match it again.
      TTCN3_TermClient.consume();
      throw Module.Break;
    }
  }
}
