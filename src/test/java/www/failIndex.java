/*
 * Its result always throws, so a request to /fail answers 500.
 */
package www;

import com.github.zalmefen.handler.Handler;

public class failIndex extends Handler {
    public failIndex() {
        result = () -> {
            throw new IllegalStateException("fail on purpose");
        };
    }
}
