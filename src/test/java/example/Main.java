package example;

import com.github.zalmefen.server.Up;

// The example: serves the handlers in package www on the port given as the first argument.
public class Main {
    public static void main(String[] args) throws Exception {
        Up.up(Integer.parseInt(args[0])).start();
    }
}
