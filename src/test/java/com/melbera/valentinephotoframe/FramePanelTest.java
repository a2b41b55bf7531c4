/*
 * Drives the editor's frame panel and photo area with synthetic touch events dispatched straight
 * to the views. The first test scrolls the horizontal frame list by swiping and taps frames. It
 * checks which frame drawable and which photo-area gravity follow, then closes the panel. The
 * second test drags the photo area with one finger and pinches it with two, checking its
 * translation and scale.
 */
package com.melbera.valentinephotoframe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.melbera.valentinephotoframe.View.HorizontalListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import frame.FrameCatalog;

/** The frame panel lists, scrolls and changes the frame; the photo area drags and pinches. */
@RunWith(RobolectricTestRunner.class)
public class FramePanelTest {

    /** One finger down at fromX, moved to toX and lifted, at height y. */
    private static void swipe(View view, float fromX, float toX, float y) {
        // Event times 0, 1 and 2 keep the three events in order; a swipe with fromX equal to toX
        // acts as a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_MOVE, toX, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 2, MotionEvent.ACTION_UP, toX, y, 0));
    }

    /** Taps the middle of the list's child at position i. */
    private static void tapFrame(HorizontalListView list, int i) {
        View child = list.getChildAt(i);
        // Child edges are shifted by the list's scroll, so the tap lands where the child appears
        // on screen.
        float x = (child.getLeft() + child.getRight()) / 2f - list.getScrollX();
        swipe(list, x, x, (child.getTop() + child.getBottom()) / 2f);
    }

    private static void assertFrame(EditActivity edit, int i, int gravity) {
        ImageView frame = edit.findViewById(R.id.ivFrameImg);
        assertEquals(FrameCatalog.frames.get(i).imageResId, shadowOf(frame.getDrawable()).getCreatedFromResId());
        // The frame's placement is read as the gravity in galleryLL's layout parameters.
        assertEquals(gravity, ((FrameLayout.LayoutParams) edit.findViewById(R.id.galleryLL).getLayoutParams()).gravity);
    }

    @Test
    public void theFramePanelScrollsAndChangesTheFrame() throws Exception {
        EditActivity edit = StartApp.openEditor(3, StartApp.photo(40, 60));
        edit.findViewById(R.id.llFrame).performClick();
        // Runs posted main-thread work so the panel and its list are laid out before they are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, edit.findViewById(R.id.layout_option_frame).getVisibility());
        assertEquals(View.GONE, edit.findViewById(R.id.linear).getVisibility());
        HorizontalListView list = edit.findViewById(R.id.horizontalListViewFrame);
        // Fifteen frames in the list.
        assertEquals(15, list.getChildCount());

        // A 240-pixel swipe to the left must scroll the list by exactly 240.
        swipe(list, 250, 10, 40);
        assertEquals(240, list.getScrollX());
        tapFrame(list, 8);
        assertFrame(edit, 8, Gravity.CENTER);

        // Swiping 290 to the right from scroll 240 overshoots the start, and the scroll must stop
        // at 0.
        swipe(list, 10, 300, 40);
        assertEquals(0, list.getScrollX());
        tapFrame(list, 0);
        // Frame 0 puts the photo area on the right; frame 8 put it in the centre.
        assertFrame(edit, 0, Gravity.RIGHT);

        edit.findViewById(R.id.img_gone_frame).performClick();
        assertEquals(View.GONE, edit.findViewById(R.id.layout_option_frame).getVisibility());
        assertEquals(View.VISIBLE, edit.findViewById(R.id.linear).getVisibility());
    }

    private static MotionEvent fingers(int action, float... xs) {
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int p = 0; p < xs.length; p++) {
            props[p] = new MotionEvent.PointerProperties();
            props[p].id = p;
            coords[p] = new MotionEvent.PointerCoords();
            coords[p].x = xs[p];
            coords[p].y = 100;
        }
        // All pointers share y = 100 and take ids 0 to n-1, so each pointer's index equals its id.
        return MotionEvent.obtain(0, 0, action, xs.length, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void thePhotoAreaDragsAndPinches() throws Exception {
        EditActivity edit = StartApp.openEditor(3, StartApp.photo(40, 60));
        View gallery = edit.findViewById(R.id.galleryLL);
        gallery.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
        gallery.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_MOVE, 80, 70, 0));
        // A move of 30 right and 20 down translates the area by the same amount.
        assertEquals(30, gallery.getTranslationX(), 0.01);
        assertEquals(20, gallery.getTranslationY(), 0.01);

        // Second finger 100 apart, spread to 200 apart: twice the size. Lifting the first finger
        // and moving the other does not jump the area to where that finger is.
        int secondFinger = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        gallery.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_DOWN | secondFinger, 80, 180));
        gallery.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, 30, 230));
        // The spread grows from 100 (80 to 180) to 200 (30 to 230), and 200 / 100 = 2.
        assertEquals(2, gallery.getScaleX(), 0.01);
        assertEquals(2, gallery.getScaleY(), 0.01);
        gallery.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_UP, 30, 230));
        gallery.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, 230));
        gallery.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, 240));
        // The lone finger's first move only sets its new start; the next one, 10 pixels on, must
        // leave the translation at 40.
        assertEquals(40, gallery.getTranslationX(), 0.01);
    }
}
