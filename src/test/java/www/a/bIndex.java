/*
 * Answers /a/b with a JSON object whose single path entry names that route.
 */
package www.a;

import com.github.zalmefen.handler.Handler;

import java.util.Map;

import static com.github.zalmefen.result.Json.json;

public class bIndex extends Handler {
    public bIndex() {
        result = () -> json(Map.of("path", "/a/b"));
    }
}
