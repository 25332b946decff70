/*
 * Factory whose apply returns a new PingPongRTTestCase holding this factory, which gives the test
 * case access to module, together with this RB.
 */
package garberex;

import de.tu_berlin.cs.uebb.muttcn.runtime.RB;
import de.tu_berlin.cs.uebb.ttcn.runtime.TestCaseBehavior;

class PingPongRTTestCaseFactory extends TTCN3_MyModule.Type_5  {
    final TTCN3_MyModule module;

    PingPongRTTestCaseFactory(final TTCN3_MyModule module, RB RB) {
        module.super(RB);
        this.module = module;
    }

    public TestCaseBehavior apply() {
        return new PingPongRTTestCase(this, RB);
    }
}
