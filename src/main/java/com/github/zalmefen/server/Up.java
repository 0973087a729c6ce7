/*
 * Small HTTP server that maps each request path to a handler class by name, creates a new instance
 * for every request and lets it respond. A missing class or one that is not a Handler gives 404. A
 * RedirectException gives 303 with a Location header. Any other unchecked exception gives 500
 * after its stack trace is printed.
 */
package com.github.zalmefen.server;

import com.github.zalmefen.handler.Handler;
import com.github.zalmefen.handler.RedirectException;

import java.io.IOException;
import java.net.InetSocketAddress;

import org.simpleframework.http.Request;
import org.simpleframework.http.Response;
import org.simpleframework.http.Status;
import org.simpleframework.http.core.ContainerServer;
import org.simpleframework.transport.Server;
import org.simpleframework.transport.connect.SocketConnection;

public class Up {
    public static Up up(int port) {
        return new Up(port);
    }

    private Up(int port) {
        this.port = port;
    }

    // Maps a request path such as "/a/b" to the class name "www.a.bIndex".
    private String getHandlerName(Request req) {
        return new StringBuilder("www")
            .append(req.getPath().getPath()
                .replaceAll("/", "."))
                .append("Index")
                .toString();
    }

    private Handler loadHandler(Request req, Response res) throws ClassNotFoundException {
        String name = getHandlerName(req);
        // Passing false skips static initialization here, so a class that is not a Handler is
        // rejected before its initializer runs.
        Class<?> cls = Class.forName(name, false, Up.class.getClassLoader());
        if (!Handler.class.isAssignableFrom(cls))
            throw new ClassNotFoundException(name);
        try {
            // Needs an accessible no-argument constructor; failures become unchecked and so
            // produce 500.
            return cls.asSubclass(Handler.class).newInstance();
        } catch (InstantiationException | IllegalAccessException ex) {
            throw new RuntimeException(ex);
        }
    }

    private void printErrorAndClose(Exception e, Response res, Status status) {
        try {
            res.setStatus(status);
            e.printStackTrace();
            res.close();
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
    }

    private void redirect(Response res, String to) {
        try {
            res.setStatus(Status.SEE_OTHER);
            res.setValue("Location", to);
            res.close();
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
    }

    public void start() throws IOException {
        Server server = new ContainerServer((req, res) -> {
            try {
                // RedirectException is itself a RuntimeException, so its clause has to come before
                // the general one.
                loadHandler(req, res).handle(req, res);
            } catch (RedirectException redirect) {
                redirect(res, redirect.getTo());
            } catch (ClassNotFoundException e) {
                printErrorAndClose(e, res, Status.NOT_FOUND);
            } catch (RuntimeException r) {
                printErrorAndClose(r, res, Status.INTERNAL_SERVER_ERROR);
            }
        });

        // InetSocketAddress built from a port alone binds to every local interface.
        new SocketConnection(server).connect(new InetSocketAddress(port));
    }

    private final int port;
}
