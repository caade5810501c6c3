// Stand-in for Sentry's JsonObjectReader.NextValue.
package io.sentry;

public interface a0_2 {
    Object readNumber();
}
