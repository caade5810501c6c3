// Stand-in for datatransport's SQLiteEventStore: events per transport context, their metadata and dropped counts.
package e2;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;

public final class h_2 extends SQLiteOpenHelper implements c_2 {
    public final a_2 Q;

    public h_2(Context context, String name, a_2 config) {
        super(context, name, null, 1);
        Q = config;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Only three columns per event and context are kept here; Sentry's datatransport schema
        // gives these tables more columns, such as attempt counts and timestamps.
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, payload TEXT)");
        db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL, name TEXT NOT NULL, value TEXT NOT NULL)");
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT, reason TEXT, events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase b() {
        return getWritableDatabase();
    }

    /** The context's events, at most limit (priority stored as its ordinal). */
    public ArrayList<b_2> h(SQLiteDatabase db, X1.j_2 context, int limit) {
        ArrayList<b_2> events = new ArrayList<>();
        try (Cursor c = db.rawQuery("SELECT e._id, e.payload FROM events e JOIN transport_contexts t ON e.context_id = t._id WHERE t.backend_name = ? AND t.priority = ? ORDER BY e._id LIMIT ?",
                new String[] {context.a, String.valueOf(context.c.ordinal()), String.valueOf(limit)})) {
            while (c.moveToNext()) {
                // Metadata is always an empty map in this stub, while the real loadEvents also
                // reads each event's rows from event_metadata and attaches them.
                events.add(new b_2(c.getLong(0), context, new X1.i(c.getString(1), new HashMap<>())));
            }
        }
        return events;
    }

    public static String z(Iterable ids) {
        StringBuilder text = new StringBuilder("(");
        for (Object id : ids) {
            text.append(text.length() > 1 ? "," : "").append(id);
        }
        return text.append(')').toString();
    }

    public void k(long count, a2.c_2 reason, String source) {
        SQLiteDatabase db = b();
        db.execSQL("INSERT OR IGNORE INTO log_event_dropped VALUES (?, ?, 0)", new Object[] {source, reason.name()});
        db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?", new Object[] {count, source, reason.name()});
    }
}
