/*
 * Unchecked exception that carries a redirect target out of a handler to the server.
 */
package com.github.zalmefen.handler;

public class RedirectException extends RuntimeException {
    public RedirectException(String url) {
        this.to = url;
    }
    public String getTo() {
        return to;
    }
    private final String to;
}
