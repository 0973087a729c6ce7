/*
 * Its result redirects to /a/b, so /moved answers 303 with that Location.
 */
package www;

import com.github.zalmefen.handler.Handler;

public class movedIndex extends Handler {
    public movedIndex() {
        result = () -> {
            redirect("/a/b");
            return null;
        };
    }
}
