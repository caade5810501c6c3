// Stand-in for Sentry's masking pass: paints each masked node's area in its colour.
package io.sentry.android.replay;

import android.graphics.Canvas;
import android.graphics.Paint;

import io.sentry.android.replay.viewhierarchy.e;

import java.util.function.Predicate;

public final class x_2 implements Predicate<e> {
    private final Canvas canvas;
    private final Paint paint = new Paint();

    public x_2(z_2 recorder, int kind, Canvas canvas) {
        this.canvas = canvas;
    }

    @Override
    public boolean test(e node) {
        if (node.masked) {
            paint.setColor(node.color);
            canvas.drawRect(node.rect, paint);
        }
        return true;
    }
}
