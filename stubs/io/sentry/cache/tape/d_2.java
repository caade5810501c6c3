// Stand-in for Sentry's ObjectQueue over a QueueFile: appends each element as a JSON line.
package io.sentry.cache.tape;

import io.sentry.SentryOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class d_2 {
    private final File file;
    private final SentryOptions options;

    public d_2(File file, SentryOptions options) {
        this.file = file;
        this.options = options;
    }

    public synchronized void F(Object element) throws IOException {
        file.getParentFile().mkdirs();
        // Appends without bound as text lines, unlike the tape queue file, which stores
        // length-prefixed elements in a binary file.
        try (OutputStream out = new FileOutputStream(file, true)) {
            options.getSerializer().d(element, out);
            out.write('\n');
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }
}
