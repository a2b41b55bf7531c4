package sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * A sticker shown by StickerViewText: something of a fixed size placed on the view by a matrix
 * (move, scale and turn). The view changes the matrix; the sticker draws itself through it.
 */
public abstract class Sticker {
    /** Set while the sticker is the one being edited. */
    public boolean active;
    public Matrix matrix = new Matrix();

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract void draw(Canvas canvas);

    /** The placed corners as x, y pairs: top-left, top-right, bottom-right, bottom-left. */
    public float[] getCorners() {
        float[] corners = {0, 0, getWidth(), 0, getWidth(), getHeight(), 0, getHeight()};
        matrix.mapPoints(corners);
        return corners;
    }

    /** The smallest upright rectangle around the placed corners. */
    public RectF getBounds() {
        RectF bounds = new RectF(0, 0, getWidth(), getHeight());
        matrix.mapRect(bounds);
        return bounds;
    }

    /** The turn of the sticker in degrees. */
    public float getCurrentAngle() {
        float[] values = new float[9];
        matrix.getValues(values);
        return (float) Math.toDegrees(Math.atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X]));
    }

    /** Whether the view point x, y lies on the placed sticker. */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
    }
}
