package www;

// Not a Handler: /plain answers 404.
public class plainIndex {
}
