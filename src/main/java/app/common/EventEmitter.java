package app.common;

import app.channels.EventSink;

import java.util.LinkedHashMap;
import java.util.Map;

/** Event channel handler: sends {event: name, ...args} to the engine's sink; none, dropped. */
public final class EventEmitter {
    public EventSink sink;

    public void onListen(Object arguments, EventSink events) {
        sink = events;
    }

    public void onCancel(Object arguments) {
        sink = null;
    }

    public void emit(String event, Map args) {
        EventSink events = sink;
        if (events == null) {
            return;
        }
        Map map = new LinkedHashMap();
        map.put("event", event);
        map.putAll(args);
        events.success(map);
    }
}
