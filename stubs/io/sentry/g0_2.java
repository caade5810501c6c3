// Stand-in for Sentry's JsonObjectReader.
package io.sentry;

public final class g0_2 {
    public final io.sentry.vendor.gson.stream.a_2 L;

    public g0_2(io.sentry.vendor.gson.stream.a_2 reader) {
        L = reader;
    }
}
