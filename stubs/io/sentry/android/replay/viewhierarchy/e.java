// Stand-in for Sentry's ViewHierarchyNode: a view's bounds, colour, masking and children.
package io.sentry.android.replay.viewhierarchy;

import android.graphics.Rect;

import java.util.List;
import java.util.function.Predicate;

public final class e {
    public final Rect rect;
    public final int color;
    public final boolean masked;
    public final List<e> children;

    public e(Rect rect, int color, boolean masked, List<e> children) {
        this.rect = rect;
        this.color = color;
        this.masked = masked;
        this.children = children;
    }

    /** Visits this node, then its children when the visitor returns true. */
    public void a(Predicate<e> visitor) {
        if (visitor.test(this)) {
            for (e child : children) {
                child.a(visitor);
            }
        }
    }
}
