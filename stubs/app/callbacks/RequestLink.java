// Stand-in for sqflite's task-to-database link.
package app.callbacks;

public final class RequestLink {
    public final Object payload;

    public RequestLink(Object payload) {
        this.payload = payload;
    }
}
