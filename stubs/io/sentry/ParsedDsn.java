// Stand-in for Sentry's Dsn: the parts of https://PUBLIC_KEY@HOST/PROJECT_ID.
package io.sentry;

import java.net.URI;

public final class ParsedDsn {
    /** The public key. */
    public final String b;

    public ParsedDsn(String dsn) {
        String userInfo = URI.create(dsn).getUserInfo();
        if (userInfo == null) {
            throw new IllegalArgumentException("Invalid DSN: No public key provided.");
        }
        b = userInfo.split(":", 2)[0];
    }
}
