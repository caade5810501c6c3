// Stand-in for Remote Config's throttled-fetch exception.
package C4;

public class i extends Exception {
    public i(String message) {
        super(message);
    }
}
