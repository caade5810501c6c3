// Stand-in for Remote Config's server exception.
package C4;

public class j_2 extends Exception {
    public final int a;

    public j_2(int httpStatus, String message, int code) {
        super(message);
        a = httpStatus;
    }
}
