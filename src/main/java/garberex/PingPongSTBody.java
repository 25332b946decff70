/*
 * Runs the PingPongST test body on the main test component. It creates a TermComponent, maps its
 * two ports to the system, connects the main component's TermClient to it and starts it with
 * module.TTCN3_TermHandler. It then maps MyPort to the system. With the verdict set to pass, it
 * runs up to ten rounds: each sends "ping", reports SEND, IDLE and then RECV or ACTIVATE on
 * TermClient, waits for an ACK after each, and waits for a reply under a timer. A reply other than
 * "pong", or a timer expiry, sets the verdict to fail and stops the component.
 */
package garberex;

import de.tu_berlin.cs.uebb.muttcn.runtime.Behavior;
import de.tu_berlin.cs.uebb.muttcn.runtime.Int;
import de.tu_berlin.cs.uebb.muttcn.runtime.Module;
import de.tu_berlin.cs.uebb.muttcn.runtime.PortInterface;
import de.tu_berlin.cs.uebb.muttcn.runtime.RB;
import de.tu_berlin.cs.uebb.muttcn.runtime.TestCaseError;
import de.tu_berlin.cs.uebb.muttcn.runtime.TimerReference;
import de.tu_berlin.cs.uebb.muttcn.runtime.ValueImpl;
import de.tu_berlin.cs.uebb.ttcn.runtime.CharString;
import de.tu_berlin.cs.uebb.ttcn.runtime.Verdict;

import java.util.Arrays;
import java.util.Collection;

class PingPongSTBody extends TTCN3_MyModule.Type_8 {
  /* package */ final TTCN3_MyModule module;
  
  /* package */ PingPongSTBody(TTCN3_MyModule module, RB RB) {
    module.super(RB);
    this.module = module;
  }

  public TTCN3_MyModule.Type_9 apply(ValueImpl TTCN3_MTC, ValueImpl TTCN3_system) {
    // Each argument goes through set on a new handle of its component type; the returned behavior
    // works on the component passed to its on method.
    new TTCN3_MyModule.TTCN3_STtestComponentPP(module, RB).set(TTCN3_MTC);
    new TTCN3_MyModule.TTCN3_STsystemComponentPP(module, RB).set(TTCN3_system);
    return module.new Type_9(RB) {
      
      Behavior currentBehavior = this;
      
      @Override
      public void on(TTCN3_MyModule.Interface_TTCN3_STtestComponentPP TTCN3_MTC) {
       try {
        // Ports and timer are read once from the component, and the alt branches below capture
        // these final locals.
        final PortInterface TTCN3_TermClient = TTCN3_MTC.get_TTCN3_TermClient();
        
        final PortInterface TTCN3_MyPort = TTCN3_MTC.get_TTCN3_MyPort();
        
        final TimerReference TTCN3_mytimer = TTCN3_MTC.get_TTCN3_mytimer();
        
        execute(TTCN3_MTC);
        final CharString TTCN3_s = new CharString(RB);
        final Int TTCN3_counter = new Int(RB);
        // s holds the last reply, counter drives the loop, and TermServer is the handle of the
        // TermComponent created below.
        final TTCN3_SimulatedTime.TTCN3_TermComponent TTCN3_TermServer = new TTCN3_SimulatedTime.TTCN3_TermComponent(module.TTCN3_SimulatedTime, RB);{
          tracePoint("/ufs/user1/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 80, 2, 80, 18);
            TTCN3_s.lazyInit();
          tracePoint("/ufs/user1/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 81, 2, 81, 15);
            TTCN3_counter.lazyInit();
          tracePoint("/ufs/user1/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 82, 2, 82, 45);
            // create is called on a throwaway handle, and set stores the new component in
            // TermServer.
            TTCN3_TermServer.set(new TTCN3_SimulatedTime.TTCN3_TermComponent(module.TTCN3_SimulatedTime, RB).create());
          tracePoint("/ufs/user1/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 83, 2, 83, 30);
            // The two map calls cross over: the TermComponent's TermIn goes to the system's
            // TermOut, and its TermOut goes to the system's TermIn.
            TTCN3_TermServer.get_TTCN3_TermIn().map(((TTCN3_MyModule.TTCN3_STsystemComponentPP)module.getSystem()).get_TTCN3_TermOut());
          tracePoint("/ufs/user1/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 84, 2, 84, 30);
            TTCN3_TermServer.get_TTCN3_TermOut().map(((TTCN3_MyModule.TTCN3_STsystemComponentPP)module.getSystem()).get_TTCN3_TermIn());
          // The main component's TermClient is connected, not mapped, to the TermComponent's
          // TermServer port, because both ends belong to test components.
          tracePoint("/ufs/user1/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 85, 2, 85, 38);
            ((TTCN3_MyModule.TTCN3_STtestComponentPP)module.getMTC()).get_TTCN3_TermClient().connect(TTCN3_TermServer.get_TTCN3_TermServer());
          tracePoint("/ufs/user1/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 86, 2, 86, 24);
            // All wiring of the TermComponent happens before start, so TermHandler begins with its
            // ports already linked; it gets no arguments.
            TTCN3_TermServer.start(module.TTCN3_TermHandler, new ValueImpl[0]);
          // MyPort is mapped to the system's SystemST port before the first ping is sent in the
          // loop.
          tracePoint("/ufs/user1/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 87, 2, 87, 34);
            ((TTCN3_MyModule.TTCN3_STtestComponentPP)module.getMTC()).get_TTCN3_MyPort().map(((TTCN3_MyModule.TTCN3_STsystemComponentPP)module.getSystem()).get_TTCN3_SystemST());
          tracePoint("/ufs/user1/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 88, 2, 88, 13);
            module.TTCN3_timestart.apply();
          tracePoint("/ufs/user1/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 89, 2, 89, 18);
            // The verdict starts at pass; only the reply check and the timeout branch below set it
            // to fail.
            TTCN3_MTC.setVerdict(new Verdict(RB).pass);
          tracePoint("/ufs/user1/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 90, 2, 116, 3);
            tracePoint("/ufs/user1/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 90, 6, 90, 10);
            // counter runs from 0 to 9: after the tenth round the increment makes it 10 and the
            // condition fails.
            TTCN3_counter.set(new Int(RB, 0));
            while (TTCN3_counter.getInt() < 10) {
              sequencePoint();
                tracePoint("/ufs/user1/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 91, 3, 91, 22);
                  // Each round sends "ping" on MyPort, then reports SEND to the TermComponent and
                  // waits for its ACK before going on.
                  TTCN3_MyPort.send(new CharString(RB, "ping"), null);
                tracePoint("/ufs/user1/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 92, 3, 92, 24);
                  TTCN3_TermClient.send(module.TTCN3_SEND, null);
                tracePoint("/ufs/user1/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 93, 3, 93, 26);
                  // The Runnable is the alt's single branch. It acts only when an ACK is waiting
                  // on TermClient: it takes the ACK with consume and throws Module.Break to end
                  // the alt. Otherwise it returns without doing anything.
                  TTCN3_MTC.alt(new Runnable() {
                    public void run() {
                      if(TTCN3_TermClient.received(module.TTCN3_ACK)){
                        tracePoint("/ufs/user1/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 93, 3, 93, 26);
                          TTCN3_MTC.choose(true);
                        tracePoint("/ufs/user1/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 93, 3, 93, 26);
                          TTCN3_TermClient.consume();
                          throw Module.Break;
                      }
                      
                    }});
                tracePoint("/ufs/user1/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 94, 3, 94, 21);
                  // The timer starts after the SEND acknowledgement, so its window covers the IDLE
                  // exchange and the wait for the reply.
                  TTCN3_mytimer.start(3.0);
                tracePoint("/ufs/user1/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 95, 3, 95, 24);
                  TTCN3_TermClient.send(module.TTCN3_IDLE, null);
                tracePoint("/ufs/user1/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 96, 3, 96, 26);
                  TTCN3_MTC.alt(new Runnable() {
                    public void run() {
                      if(TTCN3_TermClient.received(module.TTCN3_ACK)){
                        tracePoint("/ufs/user1/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 96, 3, 96, 26);
                          TTCN3_MTC.choose(true);
                        tracePoint("/ufs/user1/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 96, 3, 96, 26);
                          TTCN3_TermClient.consume();
                          throw Module.Break;
                      }
                      
                    }});
                tracePoint("/ufs/user1/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 97, 3, 115, 2);
                  // The reply check comes before the timeout check in one if/else, so a string
                  // waiting on MyPort is taken even if the timer has also expired.
                  TTCN3_MTC.alt(new Runnable() {
                    public void run() {
                      if(TTCN3_MyPort.received(module.TTCN3_anystring)){
                        tracePoint("/ufs/user1/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 98, 36, 98, 44);
                          // The matched message is read into s with receive before consume removes
                          // it from the port.
                          TTCN3_s.set(TTCN3_MyPort.receive());
                        tracePoint("/ufs/user1/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 98, 7, 98, 44);
                          TTCN3_MTC.choose(true);
                        tracePoint("/ufs/user1/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 98, 7, 98, 44);
                          TTCN3_MyPort.consume();
                        tracePoint("/ufs/user1/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 99, 5, 99, 26);
                          // RECV is reported and acknowledged before the timer is stopped and the
                          // reply is judged.
                          TTCN3_TermClient.send(module.TTCN3_RECV, null);
                        tracePoint("/ufs/user1/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 100, 5, 100, 28);
                          TTCN3_MTC.alt(new Runnable() {
                            public void run() {
                              if(TTCN3_TermClient.received(module.TTCN3_ACK)){
                                tracePoint("/ufs/user1/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 100, 5, 100, 28);
                                  TTCN3_MTC.choose(true);
                                tracePoint("/ufs/user1/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 100, 5, 100, 28);
                                  TTCN3_TermClient.consume();
                                  throw Module.Break;
                              }
                              
                            }});
                        tracePoint("/ufs/user1/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 101, 5, 101, 17);
                          TTCN3_mytimer.stop();
                        tracePoint("/ufs/user1/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 102, 5, 106, 4);
                          // Only an exact "pong" keeps pass. For "pang" the comparison fails, the
                          // verdict becomes fail, and TTCN3_MTC.stop is called.
                          if (!TTCN3_s.equals(new CharString(RB, "pong"))){
                            tracePoint("/ufs/user1/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 103, 6, 103, 22);
                              TTCN3_MTC.setVerdict(new Verdict(RB).fail);
                            tracePoint("/ufs/user1/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 104, 6, 104, 10);
                              TTCN3_MTC.stop();
                          }
                        
                        tracePoint("/ufs/user1/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 98, 44, 107, 4);
                          throw Module.Break;
                      }
                      else
                      if(TTCN3_mytimer.timeout(TTCN3_MTC.currentSnapshot())){
                        tracePoint("/ufs/user1/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 107, 7, 107, 23);
                          TTCN3_MTC.choose(true);
                        tracePoint("/ufs/user1/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 108, 5, 108, 21);
                          TTCN3_MTC.setVerdict(new Verdict(RB).fail);
                        tracePoint("/ufs/user1/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 109, 5, 109, 30);
                          TTCN3_TermClient.send(module.TTCN3_ACTIVATE, null);
                        tracePoint("/ufs/user1/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 110, 5, 110, 28);
                          TTCN3_MTC.alt(new Runnable() {
                            public void run() {
                              if(TTCN3_TermClient.received(module.TTCN3_ACK)){
                                tracePoint("/ufs/user1/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 110, 5, 110, 28);
                                  TTCN3_MTC.choose(true);
                                tracePoint("/ufs/user1/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 110, 5, 110, 28);
                                  TTCN3_TermClient.consume();
                                  throw Module.Break;
                              }
                              
                            }});
                        tracePoint("/ufs/user1/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 111, 5, 111, 17);
                          TTCN3_mytimer.stop();
                        tracePoint("/ufs/user1/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 112, 5, 112, 9);
                          TTCN3_MTC.stop();
                        tracePoint("/ufs/user1/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 107, 23, 114, 3);
                          throw Module.Break;
                      }
                      
                    }});
              tracePoint("/ufs/user1/TTM/scc/tt-medal/wp4/MyModule.ttcn3", 90, 16, 90, 22);
                // The increment runs only after the reply alt has finished, so each round waits
                // for its reply or timeout before the next ping.
                TTCN3_counter.set(new Int(RB, TTCN3_counter.getInt() + 1));
            }
          }
       } catch (TestCaseError e) {
         // Errors go to traceHandle and are rethrown unchanged, so the caller still sees the
         // failure.
         traceHandle(e);
         throw e;
       } catch (RuntimeException e) {
         traceHandle(e);
         throw e;
       }
      }
      
      public Collection getTimerParameters() {
        // The behavior takes no timer parameters; the timer it uses comes from the component.
        return Arrays.asList(new TimerReference[0]);
      }
      
      public String getName() {
        return "PingPongST";
      }
    };
    
  }
}
