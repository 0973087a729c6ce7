/*
 * Base for response bodies. send sets the subclass's content type, writes its bytes and closes the
 * output stream.
 */
package com.github.zalmefen.result;

import java.io.IOException;
import java.io.OutputStream;

import org.simpleframework.http.Request;
import org.simpleframework.http.Response;

public abstract class Result {
    protected abstract byte[] getBytes();
    protected abstract String getContentType();
    
    public void send(Request req, Response res) {
        try {
            res.setContentType(getContentType());
            OutputStream out = res.getOutputStream();
            out.write(getBytes());
            out.close();
        } catch (IOException ex) {
            // Rethrown as unchecked, so the server's RuntimeException clause answers with a 500
            // status.
            throw new RuntimeException(ex);
        }
    }
}
