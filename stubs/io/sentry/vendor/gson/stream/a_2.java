// Stand-in for Sentry's vendored gson JsonReader: number reads without checked exceptions.
package io.sentry.vendor.gson.stream;

import android.util.JsonReader;

import java.io.IOException;
import java.io.UncheckedIOException;

public final class a_2 {
    public final JsonReader reader;

    public a_2(JsonReader reader) {
        this.reader = reader;
    }

    /**
     * Read errors surface as unchecked exceptions here, where gson's reader declares IOException.
     */
    public int P() {
        try {
            return reader.nextInt();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public double O() {
        try {
            return reader.nextDouble();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public long Q() {
        try {
            return reader.nextLong();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
