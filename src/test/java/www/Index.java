/*
 * Answers the root path with the plain text Hello, wörld.
 */
package www;

import com.github.zalmefen.handler.Handler;

import static com.github.zalmefen.result.Text.text;

public class Index extends Handler {
    public Index() {
        result = () -> text("Hello, wörld");
    }
}
