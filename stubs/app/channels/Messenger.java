// Stand-in for the Flutter engine's BinaryMessenger: an in-process map from channel name to handler, both ways.
package app.channels;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

public final class Messenger {
    private final Map<String, s6.o_2> platformHandlers = new ConcurrentHashMap<>();
    private final Map<String, Function<Object, Object>> dartHandlers = new ConcurrentHashMap<>();

    /** Platform side: handles the Dart side's method calls on the channel. */
    public void setMethodCallHandler(String channel, s6.o_2 handler) {
        platformHandlers.put(channel, handler);
    }

    /** Dart side: calls a method on the channel; the reply gets null when no handler is set. */
    public void invokeMethod(String channel, String method, Object arguments, s6.c_2 reply) {
        s6.o_2 handler = platformHandlers.get(channel);
        if (handler == null) {
            if (reply != null) {
                reply.onMessage(null);
            }
            return;
        }
        handler.onMethodCall(new s6.n_2(method, arguments), new r6.o_2(reply));
    }

    /** Dart side: answers the platform side's messages on the channel. */
    public void setDartHandler(String channel, Function<Object, Object> handler) {
        dartHandlers.put(channel, handler);
    }

    /** Platform side: sends a message to the Dart side; the reply gets null when it has no handler. */
    public void send(String channel, Object message, s6.c_2 reply) {
        Function<Object, Object> handler = dartHandlers.get(channel);
        Object answer = handler == null ? null : handler.apply(message);
        if (reply != null) {
            reply.onMessage(answer);
        }
    }
}
