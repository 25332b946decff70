/*
 * Stand-in for the TTCN-3 runtime the generated code imports, written from its callers.
 */
package de.tu_berlin.cs.uebb.muttcn.runtime;

import java.util.LinkedList;

import org.etsi.ttcn.tci.Value;

/** A message port of a component, with its queue. */
public class PortInterface {
    private final RB RB;
    final String name;
    final LinkedList<Value> queue = new LinkedList<>();
    /** How many messages of the queue the current alt's snapshot holds. */
    int visible;
    private PortInterface peer;
    PortInterface mapped;

    PortInterface(RB RB, String name) {
        this.RB = RB;
        this.name = name;
    }

    /** Sends to the connected port, or through the system adapter to the mapped system port. */
    public void send(Value message, Value address) {
        if (peer != null) {
            peer.enqueue(message);
        } else if (mapped != null) {
            RB.adapter.send(mapped.name, message, this);
        } else {
            throw new TestCaseError("port " + name + " is neither connected nor mapped");
        }
    }

    /** Whether the head of the queue, as of the snapshot, matches template. */
    public boolean received(ValueImpl template) {
        synchronized (RB) {
            return visible > 0 && template.matches(queue.peek());
        }
    }

    /** The head of the queue. */
    public Value receive() {
        synchronized (RB) {
            return queue.peek();
        }
    }

    /** Removes the head of the queue. */
    public void consume() {
        synchronized (RB) {
            queue.poll();
            visible--;
        }
    }

    public void map(PortInterface systemPort) {
        mapped = systemPort;
        systemPort.mapped = this;
    }

    public void connect(PortInterface port) {
        peer = port;
        port.peer = this;
    }

    void enqueue(Value message) {
        synchronized (RB) {
            queue.add(message);
            RB.wake();
        }
    }
}
