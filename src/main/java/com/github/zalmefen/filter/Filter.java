/*
 * Contract for a step that a handler runs on each request before building its result.
 */
package com.github.zalmefen.filter;

import org.simpleframework.http.Request;
import org.simpleframework.http.Response;

public interface Filter {
    void doFilter(Request req, Response res);
}
