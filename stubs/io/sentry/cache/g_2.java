// Stand-in for Sentry's PersistingScopeObserver: keeps scope values as JSON files in the cache folder.
package io.sentry.cache;

import app.values.LazyValue;

import io.sentry.SentryLevel;
import io.sentry.SentryOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public final class g_2 {
    public final SentryOptions a;
    public final Lazy b;
    private final File folder;

    public g_2(SentryOptions options, File folder) {
        a = options;
        this.folder = folder;
        b = new Lazy(new LazyValue(() -> new io.sentry.cache.tape.d_2(new File(folder, "breadcrumbs.json"), options)));
    }

    public void q(String name, Object value) {
        folder.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(folder, name))) {
            a.getSerializer().d(value, out);
        } catch (Exception e) {
            a.getLogger().l(SentryLevel.ERROR, "Error persisting entity: " + name, e);
        }
    }

    public void n(String name) {
        new File(folder, name).delete();
    }

    /** Sentry's LazyEvaluator. */
    public static final class Lazy {
        private final LazyValue value;

        Lazy(LazyValue value) {
            this.value = value;
        }

        public Object a() {
            return value.getValue();
        }
    }
}
