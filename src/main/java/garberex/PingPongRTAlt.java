/*
 * One evaluation of the ping-pong alt, given the port, message variable, component and timer by
 * PingPongRTBodyBehavior. It checks the receive branch first and the timeout branch second. A
 * matched branch calls choose(true), may set a fail verdict and stop the component, and always
 * ends by throwing Module.Break. With no match, run returns normally.
 */
package garberex;

import de.tu_berlin.cs.uebb.muttcn.runtime.Module;
import de.tu_berlin.cs.uebb.muttcn.runtime.PortInterface;
import de.tu_berlin.cs.uebb.muttcn.runtime.TimerReference;
import de.tu_berlin.cs.uebb.ttcn.runtime.CharString;
import de.tu_berlin.cs.uebb.ttcn.runtime.Verdict;

class PingPongRTAlt implements Runnable {
  private final PortInterface port;
  private final CharString message;
  private final TTCN3_MyModule.Interface_TTCN3_RTtestComponentPP self;
  private final TimerReference timer;
  private final PingPongRTBodyBehavior behavior;

  PingPongRTAlt(final PingPongRTBodyBehavior behavior, final PortInterface port, final CharString message, final TTCN3_MyModule.Interface_TTCN3_RTtestComponentPP self, final TimerReference timer) {
    this.behavior = behavior;
    this.port = port;
    this.message = message;
    this.self = self;
    this.timer = timer;
  }

  public void run() {
    // The receive test comes first, so when a message is queued and the timer has also expired in
    // the same check, the message branch is taken.
    if(this.port.received(this.behavior.outer.module.TTCN3_anystring)) {
      this.behavior.tracePoint("/ufs/jdoe/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 46, 36, 46, 44);
      // message is the same object the body created, so the received text stays visible there
      // after alt ends.
      message.set(this.port.receive());
      this.behavior.tracePoint("/ufs/jdoe/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 46, 7, 46, 44);
      self.choose(true);
      this.behavior.tracePoint("/ufs/jdoe/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 46, 7, 46, 44);
      port.consume();
      this.behavior.tracePoint("/ufs/jdoe/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 47, 5, 47, 17);
      this.timer.stop();
      this.behavior.tracePoint("/ufs/jdoe/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 48, 5, 52, 4);
      // Only the exact text "pong" passes; for example "Pong" or "ping" sets fail, which in TTCN-3
      // outranks the pass set earlier in the body.
      if(!this.message.equals(new CharString(this.behavior.RB, "pong"))) {
        this.behavior.tracePoint("/ufs/jdoe/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 49, 6, 49, 22);
        self.setVerdict((new Verdict(this.behavior.RB)).fail);
        this.behavior.tracePoint("/ufs/jdoe/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 50, 6, 50, 10);
        self.stop();
      }

      this.behavior.tracePoint("/ufs/jdoe/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 46, 44, 53, 4);
      // Module.Break is how a matched branch ends the alt that is waiting in the body loop.
      throw Module.Break;
    } else if(this.timer.timeout(this.self.currentSnapshot())) {
      this.behavior.tracePoint("/ufs/jdoe/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 53, 7, 53, 23);
      self.choose(true);
      this.behavior.tracePoint("/ufs/jdoe/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 54, 5, 54, 21);
      self.setVerdict((new Verdict(this.behavior.RB)).fail);
      this.behavior.tracePoint("/ufs/jdoe/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 55, 5, 55, 9);
      self.stop();
      this.behavior.tracePoint("/ufs/jdoe/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 53, 23, 57, 3);
      throw Module.Break;
    }
  }
}
