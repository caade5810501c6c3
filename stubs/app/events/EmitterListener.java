// Stand-in for the socket.io emitter listener under its renamed name: hands call(args) on to onEvent.
package app.events;

import io.socket.emitter.Emitter;

public interface EmitterListener extends Emitter.Listener {
    void onEvent(Object[] data);

    @Override
    default void call(Object... args) {
        onEvent(args);
    }
}
