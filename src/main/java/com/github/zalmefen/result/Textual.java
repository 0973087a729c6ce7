/*
 * Supplies a result's bytes as the UTF-8 encoding of the text each subclass provides.
 */
package com.github.zalmefen.result;

import java.nio.charset.StandardCharsets;

public abstract class Textual extends Result {
    protected abstract String getText();

    @Override
    protected byte[] getBytes() {
        return getText().getBytes(StandardCharsets.UTF_8);
    }
}
