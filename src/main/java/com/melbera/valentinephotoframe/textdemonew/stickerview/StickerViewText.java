/*
 * Holds the text stickers in drawing order and turns touch gestures into changes to the touched
 * sticker's matrix. A down picks either the current sticker's delete handle or the topmost sticker
 * under the finger. Moves then translate, or scale and rotate once a second finger joins, each
 * time starting from the matrix saved when the gesture began. The up decides between delete, drag
 * finished, click and double tap. Outcomes go to the StickerListener, which is called without a
 * null check, so it has to be set before stickers are added or touched.
 */
package com.melbera.valentinephotoframe.textdemonew.stickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.melbera.valentinephotoframe.EditActivity;

import java.util.ArrayList;

import sticker.Sticker;
import sticker.TextSticker;

/**
 * Shows the text stickers over the photo and edits them by touch: one finger drags the touched
 * sticker, two fingers scale and turn it, and the current sticker's border carries a delete
 * handle on its top-left corner. Touches that hit no sticker fall through to the photo below.
 */
public class StickerViewText extends View {
    /**
     * DELETE marks a down that landed on the delete handle. The sticker is removed only if the up
     * lands on the handle too.
     */
    private static final int NONE = 0, DRAG = 1, ZOOM = 2, DELETE = 3;

    /**
     * Later stickers draw on top, and the hit test walks this list from the end, so the topmost
     * sticker under the finger wins.
     */
    private final ArrayList<Sticker> stickers = new ArrayList<>();
    private Sticker current;
    private StickerListener listener;
    /**
     * Set back to false whenever a sticker becomes current, so selecting a sticker shows its
     * border again.
     */
    private boolean handlesHidden;
    /**
     * Saved by prepareForCapture and restored by resetAfterCapture. Calling resetAfterCapture
     * without a capture first restores whatever the last capture saved.
     */
    private boolean hiddenBeforeCapture;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 12 dp in pixels, used both as the drawn radius of the delete handle and as how far from it a
     * touch still counts.
     */
    private final float handleRadius;
    private final int touchSlop;

    private int mode = NONE;
    /**
     * Becomes true once the finger has gone farther than touchSlop from the down point. At the up
     * it separates a finished drag from a tap.
     */
    private boolean moved;
    /**
     * Values from the start of the gesture: the down point for dragging, and for two fingers their
     * distance, angle and midpoint. The midpoint is the pivot for both scale and rotation.
     */
    private float downX, downY, startDistance, startAngle, midX, midY;
    /**
     * The sticker's matrix when the gesture started. Each move resets the matrix to this and
     * applies the whole change since the start, instead of adding up step by step.
     */
    private final Matrix downMatrix = new Matrix();
    private Sticker lastClicked;
    private long lastClickTime;

    public StickerViewText(Context context, AttributeSet attrs) {
        super(context, attrs);
        handleRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
        borderPaint.setColor(Color.WHITE);
        handlePaint.setColor(Color.RED);
    }

    public void setStickerListener(StickerListener listener) {
        this.listener = listener;
    }

    /** Places the sticker in the middle of the view and makes it the current one. */
    public void addSticker(Sticker sticker) {
        // Replaces any earlier matrix with a translation that centres the sticker's own size. A
        // sticker 200 px wide in a 1080 px view gets an x of 440.
        sticker.matrix.setTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        stickers.add(sticker);
        setCurrent(sticker);
        listener.onStickerAdded(sticker);
        invalidate();
    }

    public int getStickerCount() {
        return stickers.size();
    }

    public Sticker getCurrentSticker() {
        return current;
    }

    public void refresh() {
        invalidate();
    }

    public void setHandlesHidden(boolean hidden) {
        handlesHidden = hidden;
        invalidate();
    }

    /** Hides the border and handle while the picture is captured. */
    public void prepareForCapture() {
        hiddenBeforeCapture = handlesHidden;
        setHandlesHidden(true);
    }

    /** Shows the border and handle again if they showed before the capture. */
    public void resetAfterCapture() {
        setHandlesHidden(hiddenBeforeCapture);
    }

    private void setCurrent(Sticker sticker) {
        if (current != null) {
            // Clearing the previous sticker's flag means that setCurrent leaves at most one
            // sticker active.
            current.active = false;
        }
        current = sticker;
        sticker.active = true;
        handlesHidden = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        // The border joins the four corners in getCorners order, and the delete handle is drawn on
        // the first pair, c[0] and c[1].
        if (current != null && !handlesHidden) {
            float[] c = current.getCorners();
            Path border = new Path();
            border.moveTo(c[0], c[1]);
            border.lineTo(c[2], c[3]);
            border.lineTo(c[4], c[5]);
            border.lineTo(c[6], c[7]);
            border.close();
            canvas.drawPath(border, borderPaint);
            canvas.drawCircle(c[0], c[1], handleRadius, handlePaint);
        }
    }

    private boolean onDeleteHandle(float x, float y) {
        if (current == null || handlesHidden) {
            return false;
        }
        float[] c = current.getCorners();
        // A touch hits when it is within handleRadius of the first corner. With 12 dp at a density
        // of 2 that is 24 px, so a touch 20 px away hits and one 30 px away misses.
        return Math.hypot(x - c[0], y - c[1]) <= handleRadius;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The handle is checked before any sticker, so it wins even where another sticker
                // lies over it.
                if (onDeleteHandle(x, y)) {
                    mode = DELETE;
                    return true;
                }
                Sticker touched = null;
                for (int i = stickers.size() - 1; i >= 0 && touched == null; i--) {
                    if (stickers.get(i).contains(x, y)) {
                        touched = stickers.get(i);
                    }
                }
                if (touched == null) {
                    // Returning false from a down lets the touch reach the view below, and this
                    // view then gets no further events of that gesture.
                    return false;
                }
                setCurrent(touched);
                listener.onStickerTouchedDown(touched);
                mode = DRAG;
                moved = false;
                downX = x;
                downY = y;
                downMatrix.set(touched.matrix);
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Zoom starts only when a second finger joins a drag. A down that began on the
                // delete handle, or a third finger, leaves the mode as it is.
                if (mode == DRAG && event.getPointerCount() == 2) {
                    mode = ZOOM;
                    startDistance = distance(event);
                    startAngle = angle(event);
                    midX = (event.getX(0) + event.getX(1)) / 2;
                    midY = (event.getY(0) + event.getY(1)) / 2;
                    // The matrix saved here already includes the drag so far, so the zoom starts
                    // from where the drag left the sticker.
                    downMatrix.set(current.matrix);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    moved = moved || Math.hypot(x - downX, y - downY) > touchSlop;
                    current.matrix.set(downMatrix);
                    current.matrix.postTranslate(x - downX, y - downY);
                } else if (mode == ZOOM) {
                    // This is the ratio to the starting spread: fingers that start 100 px apart
                    // and move to 150 px give a scale of 1.5.
                    float scale = distance(event) / startDistance;
                    current.matrix.set(downMatrix);
                    current.matrix.postScale(scale, scale, midX, midY);
                    // The turn is the change in degrees of the line between the fingers since zoom
                    // began, applied about the same midpoint as the scale.
                    current.matrix.postRotate(angle(event) - startAngle, midX, midY);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                if (mode == ZOOM) {
                    // The end of a zoom is reported when either finger lifts.
                    listener.onStickerZoomFinished(current);
                }
                // The finger left behind does nothing until the next gesture.
                mode = NONE;
                return true;
            case MotionEvent.ACTION_UP:
                // The delete also needs the up to be on the handle, so sliding off the handle
                // before lifting cancels it.
                if (mode == DELETE && onDeleteHandle(x, y)) {
                    Sticker deleted = current;
                    stickers.remove(deleted);
                    // No sticker is current after a delete, so no border is drawn until another
                    // sticker is touched.
                    current = null;
                    listener.onStickerDeleted(deleted);
                    invalidate();
                } else if (mode == DRAG && moved) {
                    listener.onStickerDragFinished(current);
                } else if (mode == DRAG) {
                    // A drag that stayed within touchSlop counts as a tap.
                    onTap(event.getEventTime());
                }
                mode = NONE;
                return true;
            default:
                return true;
        }
    }

    /** A tap is a click; a second tap on the same text sticker soon after is a double tap. */
    private void onTap(long time) {
        // A double tap needs the same current sticker, a TextSticker, and a gap no longer than the
        // platform timeout. If the timeout is 300 ms, taps 250 ms apart qualify and taps 400 ms
        // apart count as two clicks.
        if (current == lastClicked && time - lastClickTime <= ViewConfiguration.getDoubleTapTimeout()
                && current instanceof TextSticker) {
            // Cleared so that a third quick tap starts a new click instead of another double tap.
            lastClicked = null;
            ((EditActivity) getContext()).showTextEditDialog();
            return;
        }
        lastClicked = current;
        lastClickTime = time;
        // The second tap of a double tap returns earlier, so only single taps reach
        // onStickerClicked.
        listener.onStickerClicked(current);
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private static float angle(MotionEvent event) {
        // Gives the direction from the first pointer to the second, in degrees between -180 and
        // 180, as atan2 returns.
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }

    /** What happens to the stickers, for the screen that holds this view. */
    public interface StickerListener {
        void onStickerAdded(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerTouchedDown(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);
    }
}
