/*
 * Base for request handlers. handle first fills @Param fields from request parameters, then runs
 * the registered filters in the order they were added, then asks the result supplier for a Result
 * and sends it. Subclasses must set result before handle runs, and they register filters through
 * with. redirect stops handling by throwing, which leaves it to the server to answer.
 */
package com.github.zalmefen.handler;

import com.github.zalmefen.filter.Filter;
import com.github.zalmefen.result.Result;
import com.google.gson.Gson;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.util.LinkedList;
import java.util.List;
import java.util.function.Supplier;

import org.simpleframework.http.Request;
import org.simpleframework.http.Response;

public abstract class Handler {
    /**
     * Read by handle with no null check, so it must be assigned first; a supplier that returns
     * null means no body is sent.
     */
    protected Supplier<Result> result;
    private final List<Filter> filters = new LinkedList<>();
    
    public void handle(Request req, Response res) {
        init(req, res);
        
        for (Filter filter : filters)
            filter.doFilter(req, res);
        
        Result gotResult = result.get();
        
        if (gotResult != null)
            gotResult.send(req, res);
    }
    
    // Fills every @Param field from the request parameter of the same name, parsed as JSON.
    protected void init(Request req, Response res) {
        try {
            for (Field field : getClass().getDeclaredFields()) {
                if (field.getAnnotation(Param.class) != null)
                    setFieldValue(field, req);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Unwinds out of handle, so no later filter or result runs; the server turns this into a 303
     * response.
     */
    protected void redirect(String url) {
        throw new RedirectException(url);
    }

    private void setFieldValue(Field field, Request req) throws Exception {
        field.setAccessible(true);
        // A parameter absent from the request yields a null string, which Gson converts to null
        // rather than failing.
        field.set(this, gson.fromJson(req.getParameter(field.getName()), field.getType()));
    }
    
    @Target(ElementType.FIELD)
    @Retention(RetentionPolicy.RUNTIME)
    public @interface Param {}
    
    protected void with(Filter filter) {
        this.filters.add(filter);
    }

    private static final Gson gson = new Gson();
}
