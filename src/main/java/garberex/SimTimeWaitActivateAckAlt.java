package garberex;

import de.tu_berlin.cs.uebb.muttcn.runtime.Module;

/**
 * [] TTCN3_TermClient.receive(TTCN3_ACK) -> {};
 */
class SimTimeWaitActivateAckAlt implements Runnable {
  private final SimTimeWaitTimeoutAlt outer;

  SimTimeWaitActivateAckAlt(SimTimeWaitTimeoutAlt outer) {
    this.outer = outer;
  }

  /** (override) */
  public void run() {
    // The port and ACK are reached through the outer chain: SimTimeWaitTimeoutAlt, then
    // SimTimeWaitBodyBehavior, then SimTimeWaitBody, then the module.
    if (outer.TTCN3_TermClient.received(outer.outer
      .outer.module.TTCN3_ACK)) {
      outer.outer.tracePoint("/ufs/tester/TTM/scc/tt-medal/wp4/MyModule.ttcn3",
                             178, /*alt*/5, 178, 28);
      outer._self.choose(true);
      outer.outer.tracePoint("/ufs/tester/TTM/scc/tt-medal/wp4/MyModule.ttcn3",
                             178, /*alt*/5, 178, 28);
      // The message is consumed only after it matches ACK and the alternative is chosen.
      outer.TTCN3_TermClient.consume();
      // Module.Break ends only this nested alt; SimTimeWaitTimeoutAlt then stops the timer.
      throw Module.Break;
    }
  }
}
