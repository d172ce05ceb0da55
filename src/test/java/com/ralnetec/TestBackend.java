package com.ralnetec;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ralnetec.standin.BackendServer;
import com.ralnetec.standin.Store;

import java.util.function.BooleanSupplier;

/**
 * Starts the stand-in backend for tests and waits for the app's Retrofit calls. The server and the
 * endpoint properties stay for the whole run (the Api classes keep their adapters in static
 * fields); each start() puts the store back to the seed.
 */
public final class TestBackend {
    private static final long TIMEOUT_MS = 10000;
    private static BackendServer server;
    private static int mark;

    private TestBackend() {
    }

    /** Starts the stand-in on a free port of 127.0.0.1 (once), resets it and sets the four endpoints. */
    public static synchronized BackendServer start() {
        if (server == null) {
            server = BackendServer.start(0);
        }
        server.reset();
        for (String base : new String[] {"app", "users", "social", "graph"}) {
            System.setProperty("ralnetec.endpoint." + base, server.endpoint(base));
        }
        mark = server.served();
        return server;
    }

    public static BackendServer server() {
        return server;
    }

    /** What the stand-in holds now, for assertions. */
    public static Store store() {
        return server.store();
    }

    /**
     * Waits until a request the app made since the last wait has been answered and nothing is
     * outstanding any more (calls that a callback makes included), idling the main looper so that
     * the Retrofit callbacks run.
     */
    public static void await() {
        idleUntil(() -> server.served() > mark);
        int quiet = 0;
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (quiet < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = busy() ? 0 : quiet + 1;
            sleep();
        }
        mark = server.served();
    }

    /**
     * Idles the main looper until the condition holds (the requests answered so far then count as
     * waited for); fails after 10 seconds.
     */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                mark = server.served();
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the stand-in backend");
            }
            sleep();
        }
    }

    /** A request in flight, a Retrofit thread at work or a task due on the main looper. */
    private static boolean busy() {
        if (server.inFlight() > 0 || !shadowOf(Looper.getMainLooper()).isIdle()) {
            return true;
        }
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith("Retrofit-") && !t.getName().equals("Retrofit-Idle")) {
                return true;
            }
        }
        return false;
    }

    private static void sleep() {
        try {
            Thread.sleep(15);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
