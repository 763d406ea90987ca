package com.drarolix.sgbus;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import datamall.DataMallServer;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Helpers for the tests: the DataMall stand-in, the main looper, a list's rows. */
final class TestSupport {

    /** Starts the DataMall stand-in once and points the JVM's HTTP proxy at it; the app keeps its URL. */
    static void useDataMall() throws IOException {
        if (System.getProperty("http.proxyPort") == null) {
            DataMallServer server = DataMallServer.start(0, "stubs/datamall/arrivals.json");
            System.setProperty("http.proxyHost", "localhost");
            System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        }
    }

    /** Points the JVM's HTTP proxy at this port; returns the port it pointed at before. */
    static String proxyTo(int port) {
        String before = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", String.valueOf(port));
        return before;
    }

    /** A port where nothing listens: requests through it fail, as with no network. */
    static int closedPort() throws IOException {
        try (ServerSocket closed = new ServerSocket(0)) {
            return closed.getLocalPort();
        }
    }

    /** Taps while DataMall answers an error status with no body (as to a bad key), then while it can't be reached. */
    static void tapWhileDataMallFails(Runnable tap) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(401, -1);
            exchange.close();
        });
        server.start();
        String dataMall = proxyTo(server.getAddress().getPort());
        try {
            tap.run();
            waitUntil(() -> "Unable to udpate bus timings. Please try again later.".equals(ShadowToast.getTextOfLatestToast()));
            proxyTo(closedPort());
            tap.run();
            waitUntil(() -> "Server error. Please try again later.".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            server.stop(0);
            proxyTo(Integer.parseInt(dataMall));
        }
    }

    /** The user lets the app use the location, as NearbyFragment asks. */
    static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, as replies from the network arrive on it. */
    static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            idle();
        }
    }

    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }
}
