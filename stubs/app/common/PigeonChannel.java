// Stand-in for Flutter's BasicMessageChannel: sends messages on one channel of the messenger.
package app.common;

import app.channels.Messenger;

public final class PigeonChannel {
    private final Messenger messenger;
    private final String name;

    public PigeonChannel(Messenger messenger, String name, io.flutter.plugins.googlemaps.E_2 codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
    }

    public void send(Object message, s6.c_2 reply) {
        messenger.send(name, message, reply);
    }
}
