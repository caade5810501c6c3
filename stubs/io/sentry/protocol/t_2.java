// Stand-in for Sentry's SentryId: 32 hex digits.
package io.sentry.protocol;

import java.util.UUID;

public final class t_2 {
    public static final t_2 L = new t_2(new UUID(0, 0));

    private final UUID uuid;

    public t_2(UUID uuid) {
        this.uuid = uuid;
    }

    public t_2() {
        this(UUID.randomUUID());
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof t_2 && ((t_2) other).uuid.equals(uuid);
    }

    @Override
    public int hashCode() {
        return uuid.hashCode();
    }

    @Override
    public String toString() {
        return uuid.toString().replace("-", "");
    }
}
