/*
 * Result whose body is a fixed string given at creation, served with a plain-text content type.
 */
package com.github.zalmefen.result;

public class Text extends Textual {
    public static Text text(String text) {
        return new Text(text);
    }

    private Text(String text) {
        this.text = text;
    }

    @Override
    protected String getContentType() {
        return "text/plain";
    }

    @Override
    protected String getText () {
        return text;
    }

    private final String text;
    
}
