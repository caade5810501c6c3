// Stand-in for the Flutter engine's EventChannel.EventSink, handed in by the engine.
package app.channels;

public interface EventSink {
    void success(Object event);

    void error(String code, String message, Object details);
}
