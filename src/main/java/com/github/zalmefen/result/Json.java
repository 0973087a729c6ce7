/*
 * Result that serializes a wrapped object to JSON with a shared Gson instance when its text is
 * requested.
 */
package com.github.zalmefen.result;

import com.google.gson.Gson;

import java.util.function.Supplier;

public class Json<T> extends Textual {
    public static<T> Json<T> json(T obj) {
        return new Json<>(obj);
    }
    
    public static<T> Json<T> json(Supplier<T> supplier) {
        // The supplier is called right away, so the value is captured when the result is created,
        // not when it is sent.
        return json(supplier.get());
    }

    private Json(T obj) {
        this.obj = obj;
    }
    
    @Override
    protected String getContentType() {
        return "application/json";
    }

    @Override
    protected String getText() {
        return gson.toJson(obj);
    }

    
    private static final Gson gson = new Gson();
    private final T obj;
}
