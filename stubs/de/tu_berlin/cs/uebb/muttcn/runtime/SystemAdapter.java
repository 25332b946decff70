/*
 * Stand-in for the system adapter of the test platform, written from this project's callers:
 * system ports SystemRT and SystemST reach the system under test by UDP, system port TermIn is
 * the time manager of simulated time, which answers on system port TermOut.
 */
package de.tu_berlin.cs.uebb.muttcn.runtime;

import de.tu_berlin.cs.uebb.ttcn.runtime.CharString;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;

import static java.nio.charset.StandardCharsets.UTF_8;

import org.etsi.ttcn.tci.Value;

/** The system adapter of one test case; guarded by the run's RB. */
final class SystemAdapter {
    private final RB rb;
    /** Whether the reporting component said it is idle. */
    private boolean idle;
    /** SEND reports and answers from the SUT, less RECV reports and messages to the SUT. */
    private int balance;

    SystemAdapter(RB rb) {
        this.rb = rb;
    }

    /** Takes message, sent by the component port from on the port mapped to systemPort. */
    void send(String systemPort, Value message, PortInterface from) {
        if (systemPort.equals("TermIn")) {
            report(message.toString());
        } else {
            exchange(message.toString(), from);
        }
    }

    /** The time manager: keeps the reporter's state and answers every report with ACK. */
    private void report(String report) {
        synchronized (rb) {
            switch (report) {
                case "IDLE": idle = true; break;
                case "ACTIVATE": idle = false; break;
                case "SEND": balance++; break;
                case "RECV": idle = false; balance--; break;
                default: break;
            }
            rb.system.port("TermOut").mapped.enqueue(new CharString(rb, "ACK"));
        }
    }

    /** Sends text to the SUT and puts its answer, if one comes within sut.wait ms, into from. */
    private void exchange(String text, PortInterface from) {
        String host = System.getProperty("sut.host", "localhost");
        int port = Integer.getInteger("sut.port", 7777);
        synchronized (rb) {
            balance--;
        }
        try (DatagramSocket socket = new DatagramSocket()) {
            byte[] out = text.getBytes(UTF_8);
            socket.send(new DatagramPacket(out, out.length, InetAddress.getByName(host), port));
            socket.setSoTimeout(Integer.getInteger("sut.wait", 500));
            DatagramPacket in = new DatagramPacket(new byte[65507], 65507);
            socket.receive(in);
            synchronized (rb) {
                balance++;
                from.enqueue(new CharString(rb, new String(in.getData(), 0, in.getLength(), UTF_8)));
            }
        } catch (SocketTimeoutException e) {
            // No answer in time: nothing reaches the port.
        } catch (IOException e) {
            throw new TestCaseError("SUT at " + host + ":" + port + ": " + e);
        }
    }

    /**
     * In simulated time, when the reporter is idle, the balance is zero and every running
     * component waits in an alt, moves the clock to the earliest expiry of a running timer.
     * Called by a component about to wait, with the RB held.
     */
    void advanceWhenIdle() {
        if (!rb.simulated || !idle || balance != 0 || rb.blocked < rb.running) {
            return;
        }
        double next = Double.POSITIVE_INFINITY;
        for (Component c : rb.components) {
            next = Math.min(next, c.nextExpiry());
        }
        if (next != Double.POSITIVE_INFINITY && next > rb.simTime) {
            rb.simTime = next;
            rb.wake();
        }
    }
}
