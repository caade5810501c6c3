// Stand-in for Sentry's User.
package io.sentry.protocol;

public final class E_2 {
    public String id;
    public String segment;

    public E_2(String id, String segment) {
        this.id = id;
        this.segment = segment;
    }
}
