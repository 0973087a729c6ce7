package www.a;

import com.github.zalmefen.handler.Handler;

import java.util.List;

import static com.github.zalmefen.result.Json.json;

public class bIndex extends Handler {
    public bIndex() {
        result = () -> json(List.of(1, 2, 3));
    }
}
