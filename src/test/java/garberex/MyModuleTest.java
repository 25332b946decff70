/*
 * JUnit tests that run the test cases of TTCN3_MyModule against three local UDP servers, one
 * serving PingPongSut, one answering every datagram with pang, and one that never reads, all
 * started once for the class. Each test picks a server by port through execute and checks the
 * verdict, then reads the run's log in rb.lines: the leading number of a line is the clock, so
 * real-time and simulated-time runs of the same behaviour can be compared by elapsed clock against
 * elapsed wall time. Further tests cover the starter, the command-line runner, type descriptors
 * and the LPO value.
 */
package garberex;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import de.tu_berlin.cs.uebb.muttcn.runtime.ComponentInterface;
import de.tu_berlin.cs.uebb.muttcn.runtime.Main;
import de.tu_berlin.cs.uebb.muttcn.runtime.RB;
import de.tu_berlin.cs.uebb.muttcn.runtime.ValueImpl;
import de.tu_berlin.cs.uebb.ttcn.runtime.Verdict;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.etsi.ttcn.tci.Value;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

import sut.PingPongSut;

public class MyModuleTest {
    /** UDP ports of the SUT stand-in, of a SUT that answers pang, and of one that never answers. */
    private static int pongPort, pangPort, silentPort;
    /**
     * Bound only so that silentPort refers to an open port; nothing ever receives on it, and the
     * static field keeps the socket open.
     */
    private static DatagramSocket silent;

    /**
     * Ends any single test after 60 seconds, including one whose test case never ends.
     */
    @Rule
    public final Timeout limit = Timeout.seconds(60);

    /**
     * JUnit builds a new instance per test, so each test gets its own RB, and rb.lines holds only
     * that test's log.
     */
    private final RB rb = new RB();
    private final TTCN3_MyModule module = new TTCN3_MyModule(rb);

    interface Server {
        void serve() throws IOException;
    }

    @BeforeClass
    public static void startSuts() throws IOException {
        DatagramSocket sut = new DatagramSocket(0);
        pongPort = sut.getLocalPort();
        inBackground(() -> PingPongSut.serve(sut));
        DatagramSocket pang = new DatagramSocket(0);
        pangPort = pang.getLocalPort();
        inBackground(() -> {
            for (;;) {
                DatagramPacket in = new DatagramPacket(new byte[100], 100);
                pang.receive(in);
                // Replies to the sender's address with the 4 bytes of pang, whatever arrived;
                // datagrams over 100 bytes are cut to 100.
                pang.send(new DatagramPacket("pang".getBytes(UTF_8), 4, in.getSocketAddress()));
            }
        });
        silent = new DatagramSocket(0);
        silentPort = silent.getLocalPort();
    }

    private static void inBackground(Server server) {
        Thread thread = new Thread(() -> {
            try {
                server.serve();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
        // The servers loop for ever, so daemon threads keep them from holding the JVM open after
        // the tests; an IOException ends only that server's thread.
        thread.setDaemon(true);
        thread.start();
    }

    private Verdict execute(TTCN3_MyModule.Type_5 testCase, int sutPort, float timeout) {
        // The port reaches the test case through the sut.port system property, set before apply
        // builds it; the tests that pass timeout 0 still run 15 seconds of real waits to pass, so
        // 0 does not cut a run short.
        System.setProperty("sut.port", String.valueOf(sutPort));
        return (Verdict) testCase.apply().execute(new ComponentInterface(rb), timeout);
    }

    private static double clock(String line) {
        // A line such as "  3.5 mtc: got timeout" trims and splits to "3.5", giving 3.5.
        return Double.parseDouble(line.trim().split(" ")[0]);
    }

    /** The clock reading at which the test case ended. */
    private double endClock() {
        String last = rb.lines.get(rb.lines.size() - 1);
        // The line itself is the failure message, so a run that has not ended shows what it logged
        // last.
        assertTrue(last, last.contains("test case ends"));
        return clock(last);
    }

    /** Six begin wait / got timeout pairs, the i-th timeout i seconds after its begin wait. */
    private void assertWaits(double tolerance) {
        List<Double> begins = new ArrayList<>();
        List<Double> timeouts = new ArrayList<>();
        for (String line : rb.lines) {
            if (line.endsWith("begin wait")) {
                begins.add(clock(line));
            } else if (line.endsWith("got timeout")) {
                timeouts.add(clock(line));
            }
        }
        assertEquals(6, begins.size());
        assertEquals(6, timeouts.size());
        for (int i = 0; i < 6; i++) {
            // Round i must last i seconds, so rounds 0 to 5 add up to 0+1+2+3+4+5 = 15 seconds of
            // clock.
            assertEquals("round " + i, i, timeouts.get(i) - begins.get(i), tolerance);
        }
    }

    @Test
    public void pingPongRTPassesAgainstTheSut() {
        assertSame(Verdict.pass, execute(module.TTCN3_PingPongRT, pongPort, 0));
    }

    @Test
    public void pingPongSTPassesAgainstTheSutWithTheClockStayingAtZero() {
        assertSame(Verdict.pass, execute(module.TTCN3_PingPongST, pongPort, 0));
        // The SUT answers at once and nothing waits on a timer, so simulated time never moves.
        assertEquals(0, endClock(), 0);
    }

    @Test
    public void realTimeWaitWaitsEachTimerInRealTime() {
        assertSame(Verdict.pass, execute(module.TTCN3_RealTimeWait, silentPort, 0));
        // Real waits drift, so each round may be off by a quarter second.
        assertWaits(0.25);
    }

    @Test
    public void simTimeWaitReachesFifteenSecondsInLessRealTime() {
        long start = System.nanoTime();
        assertSame(Verdict.pass, execute(module.TTCN3_SimTimeWait, silentPort, 0));
        // Fifteen seconds of simulated waits must take under 5 seconds of wall time; the clock
        // then matches the waits exactly.
        assertTrue((System.nanoTime() - start) / 1e9 < 5);
        assertWaits(0);
        assertEquals(15, endClock(), 0);
    }

    @Test
    public void aStarterReturnsTheMtcWhoseBodyRunsToItsVerdict() {
        System.setProperty("sut.port", String.valueOf(pongPort));
        // The starter hands back the MTC at once; awaitVerdict blocks on rb until its behaviour
        // has ended and set the result.
        TTCN3_MyModule.TTCN3_STtestComponentPP mtc = module.start_of_PingPongST.apply().on(new ComponentInterface(rb));
        assertSame(Verdict.pass, mtc.awaitVerdict());
    }

    @Test
    public void aTestCaseRunPastItsTimeLimitEndsWithError() {
        long start = System.nanoTime();
        assertSame(Verdict.error, execute(module.TTCN3_RealTimeWait, silentPort, 1));
        // A 1-second limit on a run that would wait 15 seconds must give error within 3 seconds of
        // wall time.
        assertTrue((System.nanoTime() - start) / 1e9 < 3);
    }

    @Test
    public void theRunnerLimitsAStartedTestCaseToo() throws IOException, InterruptedException {
        // Runs the runner in a separate JVM on target/classes, so the main classes must be built
        // there; stderr is merged into the output read below.
        Process runner = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", "target/classes", Main.class.getName(), TTCN3_MyModule.class.getName(),
                "--start", "--timeout", "1", "RealTimeWait").redirectErrorStream(true).start();
        // Reading all output before waitFor keeps the child from blocking on a full pipe.
        String out = new String(runner.getInputStream().readAllBytes(), UTF_8);
        assertEquals(out, 1, runner.waitFor());
        assertTrue(out, out.endsWith("RealTimeWait: error\n"));
    }

    @Test
    public void everyTypeDescriptorMakesANewValueOfItsClassOnTheSameModule() throws ReflectiveOperationException {
        ValueImpl[] values = {
            new TTCN3_MyModule.TTCN3_MyPortType(module, rb),
            new TTCN3_MyModule.Interface_TTCN3_RTtestComponentPP(module, rb),
            new TTCN3_MyModule.TTCN3_RTtestComponentPP(module, rb),
            new TTCN3_MyModule.Interface_TTCN3_RTsystemComponentPP(module, rb),
            new TTCN3_MyModule.TTCN3_RTsystemComponentPP(module, rb),
            new TTCN3_MyModule.Interface_TTCN3_STtestComponentPP(module, rb),
            new TTCN3_MyModule.TTCN3_STtestComponentPP(module, rb),
            new TTCN3_MyModule.Interface_TTCN3_STsystemComponentPP(module, rb),
            new TTCN3_MyModule.TTCN3_STsystemComponentPP(module, rb),
            new TTCN3_MyModule.Interface_TTCN3_RTtestComponent(module, rb),
            new TTCN3_MyModule.TTCN3_RTtestComponent(module, rb),
            new TTCN3_MyModule.Interface_TTCN3_RTsystemComponent(module, rb),
            new TTCN3_MyModule.TTCN3_RTsystemComponent(module, rb),
            new TTCN3_MyModule.Interface_TTCN3_STtestComponent(module, rb),
            new TTCN3_MyModule.TTCN3_STtestComponent(module, rb),
            new TTCN3_MyModule.Interface_TTCN3_STsystemComponent(module, rb),
            new TTCN3_MyModule.TTCN3_STsystemComponent(module, rb),
        };
        for (ValueImpl value : values) {
            Value made = value.getType().newInstance();
            assertNotSame(value, made);
            assertSame(value.getClass(), made.getClass());
            Class<?> c = made.getClass();
            // Climbs to the class directly below ComponentInterface or ValueImpl, which is the one
            // expected to declare the module field.
            while (c.getSuperclass() != ComponentInterface.class && c.getSuperclass() != ValueImpl.class) {
                c = c.getSuperclass();
            }
            Field field = c.getDeclaredField("module");
            // Package access from garberex lets get read the field without setAccessible; the
            // class name is the failure message.
            assertSame(value.getClass().getName(), module, field.get(made));
        }
    }

    @Test
    public void lpoIsTestTbfUnlessAValueIsGivenAtStart() {
        module.TTCN3_LPO.lazyInit();
        assertEquals("test.tbf", module.TTCN3_LPO.toString());
        // Set before the second module is built and initialized, and cleared in finally so later
        // tests see the default test.tbf.
        System.setProperty("LPO", "other.tbf");
        try {
            TTCN3_MyModule given = new TTCN3_MyModule(new RB());
            given.TTCN3_LPO.lazyInit();
            assertEquals("other.tbf", given.TTCN3_LPO.toString());
        } finally {
            System.clearProperty("LPO");
        }
    }

    @Test
    public void pingPongFailsInTheFirstRoundOnAnAnswerOtherThanPong() {
        assertSame(Verdict.fail, execute(module.TTCN3_PingPongRT, pangPort, 0));
        // A wrong answer must fail in the first round, before one second of real clock; in
        // simulated time the clock stays at 0.
        assertTrue(endClock() < 1);
        assertSame(Verdict.fail, execute(module.TTCN3_PingPongST, pangPort, 0));
        assertEquals(0, endClock(), 0);
    }

    @Test
    public void pingPongFailsWhenTheSutIsSilentForThreeSeconds() {
        assertSame(Verdict.fail, execute(module.TTCN3_PingPongRT, silentPort, 0));
        // In real time the silent SUT ends the run at about 3.5 seconds of clock, within 0.3.
        assertEquals(3.5, endClock(), 0.3);
        long start = System.nanoTime();
        assertSame(Verdict.fail, execute(module.TTCN3_PingPongST, silentPort, 0));
        assertEquals(3, endClock(), 0);
        // The simulated run reaches exactly 3 seconds of clock yet takes under 2 seconds of wall
        // time.
        assertTrue((System.nanoTime() - start) / 1e9 < 2);
    }
}
