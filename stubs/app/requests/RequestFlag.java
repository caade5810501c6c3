// Stand-in for sqflite's Database: its id and whether a transaction is open.
package app.requests;

public final class RequestFlag {
    public final int id;
    public volatile boolean inTransaction;

    public RequestFlag(int id) {
        this.id = id;
    }

    public boolean isSet() {
        return inTransaction;
    }
}
