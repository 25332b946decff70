/*
 * Stand-in for the system under test: answers each "ping" datagram with "pong".
 * java -cp target/classes sut.PingPongSut [port]   (UDP, port 7777 by default)
 */
package sut;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class PingPongSut {
    private PingPongSut() {
    }

    public static void main(String[] args) throws IOException {
        DatagramSocket socket = new DatagramSocket(args.length > 0 ? Integer.parseInt(args[0]) : 7777);
        System.out.println("PingPongSut answering on UDP port " + socket.getLocalPort());
        serve(socket);
    }

    /** Answers each ping that reaches socket with pong, for ever. */
    public static void serve(DatagramSocket socket) throws IOException {
        byte[] pong = "pong".getBytes(UTF_8);
        for (;;) {
            DatagramPacket in = new DatagramPacket(new byte[65507], 65507);
            socket.receive(in);
            if (new String(in.getData(), 0, in.getLength(), UTF_8).equals("ping")) {
                socket.send(new DatagramPacket(pong, pong.length, in.getSocketAddress()));
            }
        }
    }
}
