/*
 * Starts one server for every test and checks each answer's status, Content-Type and body through
 * the JDK HTTP client. The port is found once in start and kept in a static field for the request
 * helper.
 */
package com.github.zalmefen.server;

import static org.junit.Assert.assertEquals;

import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.BeforeClass;
import org.junit.Test;

// Serves the example's www handlers (src/test/java/www) on a free port of 127.0.0.1.
public class UpTest {
    private static int port;

    @BeforeClass
    public static void start() throws Exception {
        // Binding port 0 lets the system choose an unused port, and closing the socket at the end
        // of the try frees that number for the server.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        Up.up(port).start();
    }

    private static HttpResponse<String> get(String path) throws Exception {
        HttpRequest req = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port + path)).build();
        return HttpClient.newHttpClient().send(req, HttpResponse.BodyHandlers.ofString());
    }

    private static void assertAnswer(String path, int status, String contentType, String body) throws Exception {
        HttpResponse<String> res = get(path);
        assertEquals(status, res.statusCode());
        // A missing header turns into null, so passing null asserts that no Content-Type was sent.
        assertEquals(contentType, res.headers().firstValue("Content-Type").orElse(null));
        assertEquals(body, res.body());
    }

    @Test
    public void rootServesIndexAsText() throws Exception {
        assertAnswer("/", 200, "text/plain", "Hello, wörld");
    }

    @Test
    public void nestedPathServesJsonObject() throws Exception {
        assertAnswer("/a/b", 200, "application/json", "{\"path\":\"/a/b\"}");
    }

    @Test
    public void missingClassOrNonHandlerAnswers404() throws Exception {
        for (String path : new String[] {"/nope", "/plain"}) {
            assertAnswer(path, 404, null, "");
        }
    }

    @Test
    public void paramsAreParsedAsJson() throws Exception {
        // Quoted and bare Ann both give the string Ann, while x cannot fill the int n, so that
        // request answers 500.
        assertAnswer("/param?name=%22Ann%22&n=3", 200, "application/json", "[\"Ann\",3]");
        assertAnswer("/param?name=Ann&n=3", 200, "application/json", "[\"Ann\",3]");
        assertAnswer("/param?name=Ann&n=x", 500, null, "");
    }

    @Test
    public void filtersRunAfterParamsAndBeforeResult() throws Exception {
        // A filter uppercases ann before the result builds its text.
        assertAnswer("/login?user=ann", 200, "text/plain", "Welcome, ANN");
    }

    @Test
    public void redirectFromFilterOrHandlerAnswers303() throws Exception {
        // Each pair is a path and its expected Location: /login without a user redirects from a
        // filter, and /moved redirects from its result.
        for (String[] pathAndTo : new String[][] {{"/login", "/"}, {"/moved", "/a/b"}}) {
            HttpResponse<String> res = get(pathAndTo[0]);
            assertEquals(303, res.statusCode());
            assertEquals(pathAndTo[1], res.headers().firstValue("Location").orElse(null));
        }
    }

    @Test
    public void failingHandlerAnswers500WithoutStackTrace() throws Exception {
        assertAnswer("/fail", 500, null, "");
    }
}
