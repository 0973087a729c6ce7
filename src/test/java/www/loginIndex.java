package www;

import com.github.zalmefen.handler.Handler;

import static com.github.zalmefen.result.Text.text;

// Its filters see the filled @Param field: without a user they redirect to /, else they shout the name.
public class loginIndex extends Handler {
    @Param private String user;

    public loginIndex() {
        with((req, res) -> {
            if (user == null)
                redirect("/");
        });
        with((req, res) -> user = user.toUpperCase());
        result = () -> text("Welcome, " + user);
    }
}
