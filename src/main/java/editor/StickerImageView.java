package editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melbera.valentinephotoframe.EditActivity;

/**
 * An image sticker laid over the whole photo area. The sticker is the drawable drawn through a
 * matrix, starting at its own size in the middle of the view. Only touches on that body or on the
 * handles are taken, so the others fall through to older stickers and to the photo. In edit mode
 * it draws a border, a delete handle (circle, top-left) and a scale-and-rotate handle (square,
 * bottom-right).
 */
public class StickerImageView extends ImageView {

    /** What the editor hears from a sticker; it needs nothing from it so far. */
    public interface StickerOperationListener {
    }

    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int SCALE = 2;

    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleRadius;
    private boolean inEdit;
    private int mode = NONE;
    private float lastX;
    private float lastY;
    private StickerOperationListener operationListener;

    public StickerImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        handleRadius = 12 * context.getResources().getDisplayMetrics().density;
        paint.setStrokeWidth(handleRadius / 6);
    }

    public void setOperationListener(StickerOperationListener operationListener) {
        this.operationListener = operationListener;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public boolean isInEdit() {
        return inEdit;
    }

    /** On the first layout the sticker is placed at its own size in the middle of the view. */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (oldw == 0 && oldh == 0) {
            matrix.setTranslate((w - getDrawable().getIntrinsicWidth()) / 2f, (h - getDrawable().getIntrinsicHeight()) / 2f);
            setImageMatrix(matrix);
        }
    }

    /** The drawable's corners in view coordinates, clockwise from its top-left. */
    private float[] corners() {
        float w = getDrawable().getIntrinsicWidth();
        float h = getDrawable().getIntrinsicHeight();
        float[] points = {0, 0, w, 0, w, h, 0, h};
        matrix.mapPoints(points);
        return points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!inEdit) {
            return;
        }
        float[] c = corners();
        paint.setColor(Color.WHITE);
        for (int i = 0; i < 8; i += 2) {
            canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], paint);
        }
        paint.setColor(Color.RED);
        canvas.drawCircle(c[0], c[1], handleRadius, paint);
        paint.setColor(Color.BLUE);
        canvas.drawRect(c[4] - handleRadius, c[5] - handleRadius, c[4] + handleRadius, c[5] + handleRadius, paint);
    }

    private boolean near(float hx, float hy, float x, float y) {
        return Math.hypot(x - hx, y - hy) <= handleRadius;
    }

    private boolean onBody(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        return p[0] >= 0 && p[1] >= 0 && p[0] <= getDrawable().getIntrinsicWidth() && p[1] <= getDrawable().getIntrinsicHeight();
    }

    /** Takes edit mode from the sticker selected before and becomes the selected one. */
    private void select() {
        EditActivity activity = (EditActivity) getContext();
        if (EditActivity.sharedStickerView != null) {
            EditActivity.sharedStickerView.setInEdit(false);
        }
        if (activity.selectedSticker != null) {
            activity.selectedSticker.setInEdit(false);
        }
        EditActivity.sharedStickerView = this;
        activity.selectedSticker = this;
        setInEdit(true);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] c = corners();
                if (inEdit && near(c[0], c[1], x, y)) {
                    ((ViewGroup) getParent()).removeView(this);
                    return true;
                }
                if (inEdit && near(c[4], c[5], x, y)) {
                    mode = SCALE;
                } else if (onBody(x, y)) {
                    mode = DRAG;
                } else {
                    return false;
                }
                select();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == SCALE) {
                    // Scale by the finger's distance from the centre and turn by its angle there.
                    float[] centre = {getDrawable().getIntrinsicWidth() / 2f, getDrawable().getIntrinsicHeight() / 2f};
                    matrix.mapPoints(centre);
                    double from = Math.hypot(lastX - centre[0], lastY - centre[1]);
                    double to = Math.hypot(x - centre[0], y - centre[1]);
                    // A finger on the centre has no direction and would shrink the sticker to nothing.
                    if (from > 0 && to > 0) {
                        float scale = (float) (to / from);
                        double turn = Math.atan2(y - centre[1], x - centre[0]) - Math.atan2(lastY - centre[1], lastX - centre[0]);
                        matrix.postScale(scale, scale, centre[0], centre[1]);
                        matrix.postRotate((float) Math.toDegrees(turn), centre[0], centre[1]);
                    }
                }
                setImageMatrix(matrix);
                break;
            default:
                mode = NONE;
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
