// Stand-in for sqflite's DatabaseTask: its work and its database.
package app.requests;

import app.callbacks.RequestLink;

public final class RequestSnapshot {
    public final Runnable beforeApply;
    public final RequestLink link;

    public RequestSnapshot(RequestLink link, Runnable work) {
        this.link = link;
        beforeApply = work;
    }

    /** The database id, or null without a database. */
    public Object groupKey() {
        return link == null ? null : ((RequestFlag) link.payload).id;
    }
}
