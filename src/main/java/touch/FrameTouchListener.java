package touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Lets a person move the photo area with one finger and pinch-scale it with two. The editor sets
 * it on galleryLL.
 */
public class FrameTouchListener implements View.OnTouchListener {

    private float lastRawX;
    private float lastRawY;
    private boolean fingerLifted;
    private float startDistance;
    private float startScale;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                fingerLifted = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startDistance = distance(view, event);
                startScale = view.getScaleX();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left may not be the one that started, so the drag starts anew.
                fingerLifted = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    float scale = startScale * distance(view, event) / startDistance;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                } else {
                    if (!fingerLifted) {
                        view.setTranslationX(view.getTranslationX() + event.getRawX() - lastRawX);
                        view.setTranslationY(view.getTranslationY() + event.getRawY() - lastRawY);
                    }
                    fingerLifted = false;
                    lastRawX = event.getRawX();
                    lastRawY = event.getRawY();
                }
                break;
        }
        return true;
    }

    /**
     * The distance of the first two fingers on the screen. The event's positions are in the view's
     * own coordinates, which shrink as the view grows, so the view's scale undoes that.
     */
    private float distance(View view, MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy) * view.getScaleX();
    }
}
