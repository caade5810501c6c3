// Stand-in for datatransport's Uploader: the upload pass over one transport context.
package d2;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.callbacks.CallbackAdapter;

import java.util.ArrayList;
import java.util.List;

public final class i {
    public final e2.h_2 c;
    public final e2.c_2 i;

    public i(e2.h_2 store) {
        c = store;
        i = store;
    }

    /** In a store transaction: loads the context's events, logs each as sent and deletes them. */
    public void schedule(X1.j_2 context, int attempt) {
        SQLiteDatabase db = c.b();
        db.beginTransaction();
        try {
            ArrayList<Long> ids = new ArrayList<>();
            for (Object item : (List) new CallbackAdapter(c, 0, context).apply(db)) {
                e2.b_2 event = (e2.b_2) item;
                Log.d("Uploader", "Sent event " + event.a + " to " + context.a + " (attempt " + attempt + ")");
                ids.add(event.a);
            }
            new CallbackAdapter(this, 16, ids).run();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
