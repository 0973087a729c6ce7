/*
 * The @Param fields are filled from query values read as JSON, and the result lists them as a JSON
 * array, name first.
 */
package www;

import com.github.zalmefen.handler.Handler;

import java.util.List;

import static com.github.zalmefen.result.Json.json;

// /param?name="Ann"&n=3 answers ["Ann",3]; n=x answers 500.
public class paramIndex extends Handler {
    @Param private String name;
    @Param private int n;

    public paramIndex() {
        result = () -> json(() -> List.of(name, n));
    }
}
