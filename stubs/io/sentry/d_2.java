// Stand-in for Sentry's Breadcrumb.
package io.sentry;

public final class d_2 {
    public final String category;
    public final String message;

    public d_2(String category, String message) {
        this.category = category;
        this.message = message;
    }
}
