// Stand-in for the Flutter engine's method-call reply: answers the Dart side once.
package r6;

import java.util.Arrays;

public final class o_2 implements s6.p_2 {
    private final s6.c_2 reply;
    private boolean done;

    public o_2(s6.c_2 reply) {
        this.reply = reply;
    }

    /** Not implemented: answers null. */
    public void a() {
        answer(null);
    }

    public void b(Object result) {
        // Flutter encodes results with the channel's codec into a ByteBuffer; this stub sends an
        // unencoded list.
        answer(Arrays.asList(result));
    }

    public void c(String code, String message, Object details) {
        answer(Arrays.asList(code, message, details));
    }

    @Override
    public void success(Object result) {
        b(result);
    }

    @Override
    public void error(String code, String message, Object details) {
        c(code, message, details);
    }

    private synchronized void answer(Object message) {
        if (done) {
            throw new IllegalStateException("Reply already submitted");
        }
        done = true;
        if (reply != null) {
            reply.onMessage(message);
        }
    }
}
