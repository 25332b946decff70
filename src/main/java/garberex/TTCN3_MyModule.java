/*
 * Groups one module's definitions: constants and functions re-exported from the imported
 * SimulatedTime module, one body, test case factory and starter function value per test case, and
 * the nested types they rely on. A factory's apply yields a TestCaseBehavior. A body value takes
 * (MTC, system) through applyTo and returns a Behavior whose runOn wraps the running component in
 * its typed Interface_ view and calls on. A starter's behaviour instead returns the component it
 * started. Every field below is set while the module is constructed, after super(RB) returns, in
 * textual order, so each initializer can only rely on fields declared above it.
 */
package garberex;

import de.tu_berlin.cs.uebb.muttcn.runtime.Behavior;
import de.tu_berlin.cs.uebb.muttcn.runtime.ComponentInterface;
import de.tu_berlin.cs.uebb.muttcn.runtime.FunctionValue;
import de.tu_berlin.cs.uebb.muttcn.runtime.Module;
import de.tu_berlin.cs.uebb.muttcn.runtime.PortInterface;
import de.tu_berlin.cs.uebb.muttcn.runtime.RB;
import de.tu_berlin.cs.uebb.muttcn.runtime.TimerReference;
import de.tu_berlin.cs.uebb.muttcn.runtime.ValueImpl;
import de.tu_berlin.cs.uebb.ttcn.runtime.AbstractType;
import de.tu_berlin.cs.uebb.ttcn.runtime.CharString;
import de.tu_berlin.cs.uebb.ttcn.runtime.TestCaseBehavior;

/**
 * Module MyModule. Its functions, test cases, behaviours, alt branches and type descriptors stand
 * in classes of their own in this package, named after the test case or type they belong to.
 */
public class TTCN3_MyModule extends Module {
    /** The imported module and its definitions. */
    public final TTCN3_SimulatedTime TTCN3_SimulatedTime = new TTCN3_SimulatedTime(RB);
    /**
     * These aliases read the TTCN3_SimulatedTime field, so they must stay below its declaration;
     * Java runs instance initializers top to bottom, and moving one above would dereference null
     * and throw a NullPointerException during construction.
     */
    public final CharString TTCN3_IDLE = TTCN3_SimulatedTime.TTCN3_IDLE;
    public final CharString TTCN3_ACK = TTCN3_SimulatedTime.TTCN3_ACK;
    public final CharString TTCN3_SEND = TTCN3_SimulatedTime.TTCN3_SEND;
    public final CharString TTCN3_RECV = TTCN3_SimulatedTime.TTCN3_RECV;
    public final CharString TTCN3_ACTIVATE = TTCN3_SimulatedTime.TTCN3_ACTIVATE;
    public final FunctionValue TTCN3_TermHandler = TTCN3_SimulatedTime.TTCN3_TermHandler;
    public final TTCN3_SimulatedTime.Type_1 TTCN3_timestart = TTCN3_SimulatedTime.TTCN3_timestart;

    /** template charstring anystring := ? */
    public final CharString TTCN3_anystring = CharString.anyValue(RB);
    /** external const charstring LPO */
    public final CharString TTCN3_LPO = new LPOConstant(this, RB);

    /**
     * Each body value is built with this module as enclosing instance, so the inner Type_
     * constructors can use the module's RB; SimTimeWaitBody, for example, later reads
     * module.TTCN3_SimulatedTime and module.TTCN3_ACK through it.
     */
    public final Type_1 body_of_PingPongRT = new PingPongRTBody(this, RB);
    public final Type_8 body_of_PingPongST = new PingPongSTBody(this, RB);
    public final Type_14 body_of_RealTimeWait = new RealTimeWaitBody(this, RB);
    public final Type_18 body_of_SimTimeWait = new SimTimeWaitBody(this, RB);

    /** The test cases. */
    public final Type_5 TTCN3_PingPongRT = new PingPongRTTestCaseFactory(this, RB);
    /**
     * All four factories share the type Type_5, so callers can hold any test case the same way and
     * get a fresh TestCaseBehavior from each apply.
     */
    public final Type_5 TTCN3_PingPongST = new PingPongSTTestCaseFactory(this, RB);
    public final Type_5 TTCN3_RealTimeWait = new RealTimeWaitTestCaseFactory(this, RB);
    public final Type_5 TTCN3_SimTimeWait = new SimTimeWaitTestCaseFactory(this, RB);

    /** The starters: each starts its test case's body on a new MTC and returns the MTC. */
    public final Type_6 start_of_PingPongRT = new PingPongRTStarter(this, RB);
    /**
     * This starter is typed Type_12, whose apply returns a Type_13 producing an STtestComponentPP.
     */
    public final Type_12 start_of_PingPongST = new MTCBehaviorFactory(this, RB);
    public final Type_16 start_of_RealTimeWait = new RealTimeWaitStarter(this, RB);
    public final Type_20 start_of_SimTimeWait = new SimTimeWaitStarter(this, RB);

    /**
     * The constructor body is empty; all the work is in the field initializers above, which Java
     * runs right after this super call.
     */
    public TTCN3_MyModule(RB RB) {
        super(RB);
    }

    /** function (MTC, system) of body_of_PingPongRT */
    public abstract class Type_1 extends FunctionValue {
        public Type_1(RB RB) {
            super(RB);
        }

        /**
         * Implementations receive the MTC first and the system component second; SimTimeWaitBody,
         * for example, binds p1 as the test component and p2 as the system component.
         */
        public abstract Type_2 apply(ValueImpl mtc, ValueImpl system);

        /**
         * The runtime passes arguments as an array: args[0] is the MTC and args[1] the system,
         * matching SimTimeWaitStartBehavior's array {testComponent, systemComponent}. Fewer than
         * two entries throws ArrayIndexOutOfBoundsException, and extra entries are ignored.
         */
        public Behavior applyTo(ValueImpl[] args) {
            return apply(args[0], args[1]);
        }
    }

    /** body of PingPongRT, runs on RTtestComponentPP */
    public abstract class Type_2 extends Behavior {
        public Type_2(RB RB) {
            super(RB);
        }

        public abstract void on(Interface_TTCN3_RTtestComponentPP self);

        /**
         * Wraps the generic component c in a new typed interface via init and casts the result
         * back to that type before calling on. A body yields no value, so null is returned.
         */
        public ValueImpl runOn(ComponentInterface c) {
            on((Interface_TTCN3_RTtestComponentPP) new Interface_TTCN3_RTtestComponentPP(TTCN3_MyModule.this, RB).init(c));
            return null;
        }
    }

    /** test case factory */
    public abstract class Type_5 extends FunctionValue {
        public Type_5(RB RB) {
            super(RB);
        }

        public abstract TestCaseBehavior apply();

        /**
         * A test case factory takes no parameters, so the args array is ignored whatever it holds.
         */
        public Behavior applyTo(ValueImpl[] args) {
            return apply();
        }
    }

    /** starter of PingPongRT */
    public abstract class Type_6 extends FunctionValue {
        public Type_6(RB RB) {
            super(RB);
        }

        public abstract Type_7 apply();

        public Behavior applyTo(ValueImpl[] args) {
            return apply();
        }
    }

    /**
     * Behaviour returned by the PingPongRT starter; unlike a body, its on returns the component it
     * started.
     */
    public abstract class Type_7 extends Behavior {
        public Type_7(RB RB) {
            super(RB);
        }

        public abstract TTCN3_RTtestComponentPP on(ComponentInterface system);

        /**
         * The component from on becomes the result of runOn, so whoever runs the starter gets back
         * the started component.
         */
        public ValueImpl runOn(ComponentInterface system) {
            return on(system);
        }
    }

    /** function (MTC, system) of body_of_PingPongST */
    public abstract class Type_8 extends FunctionValue {
        public Type_8(RB RB) {
            super(RB);
        }

        public abstract Type_9 apply(ValueImpl mtc, ValueImpl system);

        public Behavior applyTo(ValueImpl[] args) {
            return apply(args[0], args[1]);
        }
    }

    /** body of PingPongST, runs on STtestComponentPP */
    public abstract class Type_9 extends Behavior {
        public Type_9(RB RB) {
            super(RB);
        }

        public abstract void on(Interface_TTCN3_STtestComponentPP self);

        /**
         * Same wrapping as Type_2, but with the STtestComponentPP view, which exposes TermClient
         * as well as MyPort and mytimer.
         */
        public ValueImpl runOn(ComponentInterface c) {
            on((Interface_TTCN3_STtestComponentPP) new Interface_TTCN3_STtestComponentPP(TTCN3_MyModule.this, RB).init(c));
            return null;
        }
    }

    /** starter of PingPongST */
    public abstract class Type_12 extends FunctionValue {
        public Type_12(RB RB) {
            super(RB);
        }

        public abstract Type_13 apply();

        public Behavior applyTo(ValueImpl[] args) {
            return apply();
        }
    }

    public abstract class Type_13 extends Behavior {
        public Type_13(RB RB) {
            super(RB);
        }

        /**
         * Returns the started STtestComponentPP, which runOn passes on unchanged as the
         * behaviour's result.
         */
        public abstract TTCN3_STtestComponentPP on(ComponentInterface system);

        public ValueImpl runOn(ComponentInterface system) {
            return on(system);
        }
    }

    /** function (MTC, system) of body_of_RealTimeWait */
    public abstract class Type_14 extends FunctionValue {
        public Type_14(RB RB) {
            super(RB);
        }

        public abstract Type_15 apply(ValueImpl mtc, ValueImpl system);

        public Behavior applyTo(ValueImpl[] args) {
            return apply(args[0], args[1]);
        }
    }

    /** body of RealTimeWait, runs on RTtestComponent */
    public abstract class Type_15 extends Behavior {
        public Type_15(RB RB) {
            super(RB);
        }

        public abstract void on(Interface_TTCN3_RTtestComponent self);

        /**
         * The RealTimeWait body runs on an RTtestComponent view, which exposes only mytimer;
         * RealTimeWaitTimeoutAlt waits on that timer's timeout.
         */
        public ValueImpl runOn(ComponentInterface c) {
            on((Interface_TTCN3_RTtestComponent) new Interface_TTCN3_RTtestComponent(TTCN3_MyModule.this, RB).init(c));
            return null;
        }
    }

    /** starter of RealTimeWait */
    public abstract class Type_16 extends FunctionValue {
        public Type_16(RB RB) {
            super(RB);
        }

        public abstract Type_17 apply();

        public Behavior applyTo(ValueImpl[] args) {
            return apply();
        }
    }

    public abstract class Type_17 extends Behavior {
        public Type_17(RB RB) {
            super(RB);
        }

        public abstract TTCN3_RTtestComponent on(ComponentInterface system);

        public ValueImpl runOn(ComponentInterface system) {
            return on(system);
        }
    }

    /** function (MTC, system) of body_of_SimTimeWait */
    public abstract class Type_18 extends FunctionValue {
        public Type_18(RB RB) {
            super(RB);
        }

        public abstract Type_19 apply(ValueImpl mtc, ValueImpl system);

        /**
         * SimTimeWaitBody implements apply; passing an array such as {mtc, system} here ends in
         * SimTimeWaitBody.apply(mtc, system) and a new SimTimeWaitBodyBehavior.
         */
        public Behavior applyTo(ValueImpl[] args) {
            return apply(args[0], args[1]);
        }
    }

    /** body of SimTimeWait, runs on STtestComponent */
    public abstract class Type_19 extends Behavior {
        public Type_19(RB RB) {
            super(RB);
        }

        public abstract void on(Interface_TTCN3_STtestComponent self);

        public ValueImpl runOn(ComponentInterface c) {
            // SimTimeWaitBodyBehavior.on receives this STtestComponent view and takes its
            // TermClient port and mytimer timer from it.
            on((Interface_TTCN3_STtestComponent) new Interface_TTCN3_STtestComponent(TTCN3_MyModule.this, RB).init(c));
            return null;
        }
    }

    /** starter of SimTimeWait */
    public abstract class Type_20 extends FunctionValue {
        public Type_20(RB RB) {
            super(RB);
        }

        public abstract Type_21 apply();

        public Behavior applyTo(ValueImpl[] args) {
            return apply();
        }
    }

    public abstract class Type_21 extends Behavior {
        public Type_21(RB RB) {
            super(RB);
        }

        /**
         * SimTimeWaitStartBehavior implements this: it creates the MTC and system, starts
         * body_of_SimTimeWait on the test component and returns that test component.
         */
        public abstract TTCN3_STtestComponent on(ComponentInterface system);

        public ValueImpl runOn(ComponentInterface system) {
            return on(system);
        }
    }

    /** type port MyPortType message */
    public static class TTCN3_MyPortType extends ValueImpl {
        final TTCN3_MyModule module;

        public TTCN3_MyPortType(TTCN3_MyModule module, RB RB) {
            super(RB);
            this.module = module;
        }

        /**
         * Each call builds a new descriptor of kind PORT, naming the type MyPortType and passing
         * this value, its module and its Java class.
         */
        public AbstractType getType() {
            return new MyPortTypeType(this, RB, module, "MyPortType", AbstractType.PORT, TTCN3_MyPortType.class);
        }
    }

    /*
     * The component types. Each Interface_ class is the view of its component that a body runs
     * on, with the getters of its ports and timers; the reference class extends it.
     */

    public static class Interface_TTCN3_RTtestComponentPP extends ComponentInterface {
        /**
         * Kept so getType can hand the module to the type descriptor, whose newInstance builds
         * further values on the same module.
         */
        final TTCN3_MyModule module;

        public Interface_TTCN3_RTtestComponentPP(TTCN3_MyModule module, RB RB) {
            super(RB);
            this.module = module;
        }

        public AbstractType getType() {
            return new InterfaceRTtestComponentPPType(this, RB, module, "RTtestComponentPP", AbstractType.COMPONENT, Interface_TTCN3_RTtestComponentPP.class);
        }

        /**
         * Ports and timers are looked up by name on each call; a name that does not match the
         * component's declared port or timer is not caught here.
         */
        public PortInterface get_TTCN3_MyPort() {
            return port("MyPort");
        }

        public TimerReference get_TTCN3_mytimer() {
            return timer("mytimer");
        }
    }

    /**
     * The reference class adds no ports or timers; it only overrides getType to return a different
     * descriptor class with the same type name, so both views report RTtestComponentPP.
     */
    public static class TTCN3_RTtestComponentPP extends Interface_TTCN3_RTtestComponentPP {
        public TTCN3_RTtestComponentPP(TTCN3_MyModule module, RB RB) {
            super(module, RB);
        }

        public AbstractType getType() {
            return new RTtestComponentPPType(this, RB, module, "RTtestComponentPP", AbstractType.COMPONENT, TTCN3_RTtestComponentPP.class);
        }
    }

    public static class Interface_TTCN3_RTsystemComponentPP extends ComponentInterface {
        final TTCN3_MyModule module;

        public Interface_TTCN3_RTsystemComponentPP(TTCN3_MyModule module, RB RB) {
            super(RB);
            this.module = module;
        }

        public AbstractType getType() {
            return new InterfaceRTsystemComponentPPType(this, RB, module, "RTsystemComponentPP", AbstractType.COMPONENT, Interface_TTCN3_RTsystemComponentPP.class);
        }

        /**
         * SystemRT is the only port this system component exposes.
         */
        public PortInterface get_TTCN3_SystemRT() {
            return port("SystemRT");
        }
    }

    public static class TTCN3_RTsystemComponentPP extends Interface_TTCN3_RTsystemComponentPP {
        public TTCN3_RTsystemComponentPP(TTCN3_MyModule module, RB RB) {
            super(module, RB);
        }

        public AbstractType getType() {
            return new RTsystemComponentPPType(this, RB, module, "RTsystemComponentPP", AbstractType.COMPONENT, TTCN3_RTsystemComponentPP.class);
        }
    }

    /**
     * The STtestComponentPP view offers TermClient in addition to the MyPort port and mytimer
     * timer of the RT variant.
     */
    public static class Interface_TTCN3_STtestComponentPP extends ComponentInterface {
        final TTCN3_MyModule module;

        public Interface_TTCN3_STtestComponentPP(TTCN3_MyModule module, RB RB) {
            super(RB);
            this.module = module;
        }

        public AbstractType getType() {
            return new InterfaceSTtestComponentPPType(this, RB, module, "STtestComponentPP", AbstractType.COMPONENT, Interface_TTCN3_STtestComponentPP.class);
        }

        public PortInterface get_TTCN3_TermClient() {
            return port("TermClient");
        }

        public PortInterface get_TTCN3_MyPort() {
            return port("MyPort");
        }

        public TimerReference get_TTCN3_mytimer() {
            return timer("mytimer");
        }
    }

    public static class TTCN3_STtestComponentPP extends Interface_TTCN3_STtestComponentPP {
        public TTCN3_STtestComponentPP(TTCN3_MyModule module, RB RB) {
            super(module, RB);
        }

        public AbstractType getType() {
            // STtestComponentPPType.newInstance builds a fresh TTCN3_STtestComponentPP on this
            // same module, so instances created through the descriptor keep sharing the module.
            return new STtestComponentPPType(this, RB, module, "STtestComponentPP", AbstractType.COMPONENT, TTCN3_STtestComponentPP.class);
        }
    }

    public static class Interface_TTCN3_STsystemComponentPP extends ComponentInterface {
        final TTCN3_MyModule module;

        public Interface_TTCN3_STsystemComponentPP(TTCN3_MyModule module, RB RB) {
            super(RB);
            this.module = module;
        }

        public AbstractType getType() {
            return new InterfaceSTsystemComponentPPType(this, RB, module, "STsystemComponentPP", AbstractType.COMPONENT, Interface_TTCN3_STsystemComponentPP.class);
        }

        public PortInterface get_TTCN3_TermIn() {
            return port("TermIn");
        }

        public PortInterface get_TTCN3_TermOut() {
            return port("TermOut");
        }

        /**
         * Besides TermIn and TermOut, this system component also exposes SystemST.
         */
        public PortInterface get_TTCN3_SystemST() {
            return port("SystemST");
        }
    }

    public static class TTCN3_STsystemComponentPP extends Interface_TTCN3_STsystemComponentPP {
        public TTCN3_STsystemComponentPP(TTCN3_MyModule module, RB RB) {
            super(module, RB);
        }

        public AbstractType getType() {
            return new STsystemComponentPPType(this, RB, module, "STsystemComponentPP", AbstractType.COMPONENT, TTCN3_STsystemComponentPP.class);
        }
    }

    /**
     * The RT test component declares only a timer and no port, so the RealTimeWait body can wait
     * on timeouts but cannot exchange messages through it.
     */
    public static class Interface_TTCN3_RTtestComponent extends ComponentInterface {
        final TTCN3_MyModule module;

        public Interface_TTCN3_RTtestComponent(TTCN3_MyModule module, RB RB) {
            super(RB);
            this.module = module;
        }

        public AbstractType getType() {
            return new InterfaceRTtestComponentType(this, RB, module, "RTtestComponent", AbstractType.COMPONENT, Interface_TTCN3_RTtestComponent.class);
        }

        public TimerReference get_TTCN3_mytimer() {
            return timer("mytimer");
        }
    }

    public static class TTCN3_RTtestComponent extends Interface_TTCN3_RTtestComponent {
        public TTCN3_RTtestComponent(TTCN3_MyModule module, RB RB) {
            super(module, RB);
        }

        public AbstractType getType() {
            return new RTtestComponentType(this, RB, module, "RTtestComponent", AbstractType.COMPONENT, TTCN3_RTtestComponent.class);
        }
    }

    public static class Interface_TTCN3_RTsystemComponent extends ComponentInterface {
        final TTCN3_MyModule module;

        public Interface_TTCN3_RTsystemComponent(TTCN3_MyModule module, RB RB) {
            super(RB);
            this.module = module;
        }

        /**
         * The RT system component exposes no ports or timers; only getType is defined.
         */
        public AbstractType getType() {
            return new InterfaceRTsystemComponentType(this, RB, module, "RTsystemComponent", AbstractType.COMPONENT, Interface_TTCN3_RTsystemComponent.class);
        }
    }

    public static class TTCN3_RTsystemComponent extends Interface_TTCN3_RTsystemComponent {
        public TTCN3_RTsystemComponent(TTCN3_MyModule module, RB RB) {
            super(module, RB);
        }

        public AbstractType getType() {
            return new RTsystemComponentType(this, RB, module, "RTsystemComponent", AbstractType.COMPONENT, TTCN3_RTsystemComponent.class);
        }
    }

    public static class Interface_TTCN3_STtestComponent extends ComponentInterface {
        final TTCN3_MyModule module;

        public Interface_TTCN3_STtestComponent(TTCN3_MyModule module, RB RB) {
            super(RB);
            this.module = module;
        }

        public AbstractType getType() {
            return new InterfaceSTtestComponentType(this, RB, module, "STtestComponent", AbstractType.COMPONENT, Interface_TTCN3_STtestComponent.class);
        }

        /**
         * SimTimeWaitBodyBehavior connects this port to the TermServer port of the TermComponent
         * it creates, then sends IDLE and ACTIVATE and waits for ACK through it.
         */
        public PortInterface get_TTCN3_TermClient() {
            return port("TermClient");
        }

        /**
         * Started once per round of the SimTimeWait loop with the round index as duration, and
         * stopped after the ACK to ACTIVATE arrives.
         */
        public TimerReference get_TTCN3_mytimer() {
            return timer("mytimer");
        }
    }

    public static class TTCN3_STtestComponent extends Interface_TTCN3_STtestComponent {
        public TTCN3_STtestComponent(TTCN3_MyModule module, RB RB) {
            super(module, RB);
        }

        public AbstractType getType() {
            return new STtestComponentType(this, RB, module, "STtestComponent", AbstractType.COMPONENT, TTCN3_STtestComponent.class);
        }
    }

    public static class Interface_TTCN3_STsystemComponent extends ComponentInterface {
        final TTCN3_MyModule module;

        public Interface_TTCN3_STsystemComponent(TTCN3_MyModule module, RB RB) {
            super(RB);
            this.module = module;
        }

        public AbstractType getType() {
            return new InterfaceSTsystemComponentType(this, RB, module, "STsystemComponent", AbstractType.COMPONENT, Interface_TTCN3_STsystemComponent.class);
        }

        /**
         * SimTimeWaitBodyBehavior maps these crosswise: the client's TermIn goes to this TermOut,
         * and the client's TermOut goes to this TermIn.
         */
        public PortInterface get_TTCN3_TermIn() {
            return port("TermIn");
        }

        public PortInterface get_TTCN3_TermOut() {
            return port("TermOut");
        }
    }

    public static class TTCN3_STsystemComponent extends Interface_TTCN3_STsystemComponent {
        public TTCN3_STsystemComponent(TTCN3_MyModule module, RB RB) {
            super(module, RB);
        }

        /**
         * STsystemComponentType.newInstance hands on only this component's module, so a new
         * instance shares the module but not this value's state.
         */
        public AbstractType getType() {
            return new STsystemComponentType(this, RB, module, "STsystemComponent", AbstractType.COMPONENT, TTCN3_STsystemComponent.class);
        }
    }
}
