package com.taltavik.platform;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.sun.net.httpserver.HttpServer;
import com.taltavik.play.Play;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PlatformServiceTest {
    Play play;
    HttpServer server;
    String base;
    /** Requests for hosts other than this machine: recorded and answered as failed, never sent. */
    final List<String> elsewhere = new CopyOnWriteArrayList<String>();

    @Before
    public void setUp() throws IOException {
        play = Play.start();
        final Net net = Gdx.net;
        Gdx.net = (Net) Proxy.newProxyInstance(Net.class.getClassLoader(), new Class[]{Net.class}, (proxy, method, args) -> {
            // Only sendHttpRequest is intercepted, and only when the URL lacks the local prefix;
            // the prefix check lets any port of the local server through.
            if (method.getName().equals("sendHttpRequest") && !((Net.HttpRequest) args[0]).getUrl().startsWith("http://127.0.0.1:")) {
                Net.HttpRequest request = (Net.HttpRequest) args[0];
                elsewhere.add(request.getMethod() + " " + request.getUrl() + " " + request.getContent());
                ((Net.HttpResponseListener) args[1]).failed(new IOException("not sent"));
                // The listener has already been told of the failure before this returns, and the
                // proxy answers null for the call.
                return null;
            }
            // Every other call goes unchanged to the Net saved before the swap.
            return method.invoke(net, args);
        });
        // Port 0 lets the system pick a free port, which is read back for base.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = (exchange.getRequestMethod() + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
            // The status comes from the path, so /404 answers 404. A GET with no content echoes
            // "GET " with its trailing space.
            exchange.sendResponseHeaders(Integer.parseInt(path.substring(1)), body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void tearDown() {
        // errorReports is static, so it is emptied to keep one test's reports out of the next.
        PlatformService.errorReports.clear();
        // The server is null when the test has already stopped it.
        if (server != null)
            server.stop(0);
        play.finish();
    }

    /**
     * A title counts as reported while it is still queued, or once it has been sent as a form
     * field ending in "=title&exception".
     */
    boolean reported(String title) {
        for (int i = 0; i < PlatformService.errorReports.size(); i++)
            if (PlatformService.errorReports.get(i).title.equals(title))
                return true;
        for (String request : elsewhere)
            if (request.contains("=" + title + "&exception"))
                return true;
        return false;
    }

    @Test
    public void reporterSendsTheQueueAndClearsIt() {
        PlatformService.reportError("first", new IllegalStateException("broken"));
        // Waits up to 300 times 100 ms for the reporter to send the queue and empty it.
        for (int i = 0; i < 300 && PlatformService.errorReports.size() > 0; i++)
            play.waitMs(100);
        assertEquals(0, PlatformService.errorReports.size());
        String sent = elsewhere.get(elsewhere.size() - 1);
        assertTrue(sent, sent.startsWith("POST http://reports.example/misc/reporterror.php name=Pet Cat&platform=android&version="));
        // The backreference makes title, exception and stacktrace share one index number.
        assertTrue(sent, sent.matches("(?s).*title(\\d+)=first&exception\\1=java.lang.IllegalStateException: broken&stacktrace\\1=.*reportCount=\\d+"));

        // The reporter has just run, so the queue is the test's own for a while.
        PlatformService.reportError("again", new IllegalStateException("broken"));
        // A second report with the same title adds no entry.
        PlatformService.reportError("again", new IllegalStateException("broken"));
        assertEquals(1, PlatformService.errorReports.size());
        for (int i = 0; i < 20; i++)
            PlatformService.reportError("report" + i, new IllegalStateException("broken"));
        // One "again" plus twenty new titles leaves eleven entries, not twenty-one.
        assertEquals(11, PlatformService.errorReports.size());
    }

    @Test
    public void requestServerGetsAndPostsOnStatus200() {
        assertEquals("GET ", PlatformService.requestServer(base + "200", null));
        assertEquals("POST a=1&b=2", PlatformService.requestServer(base + "200", "a=1&b=2"));
    }

    @Test
    public void requestServerAnswersNullOnOtherStatusOrFailure() {
        assertNull(PlatformService.requestServer(base + "404", null));
        assertNull(PlatformService.requestServer(base + "500", "a=1"));
        // Only the 500 answer is reported; the 404 answer returns null without a report.
        assertTrue(reported("PlatformService->Invalid Status code:500"));
        assertTrue(!reported("PlatformService->Invalid Status code:404"));

        // With the server stopped the connection fails, and requestServer answers null for GET and
        // POST alike.
        server.stop(0);
        server = null;
        assertNull(PlatformService.requestServer(base + "200", null));
        assertNull(PlatformService.requestServer(base + "200", "a=1"));
    }
}
