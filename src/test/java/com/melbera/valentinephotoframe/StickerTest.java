/*
 * Adds image stickers from the editor's grid dialog and drives them with touches on the photo area
 * main_fram. add opens the dialog, taps cell i and returns the newest child of main_fram. at maps
 * a point of the sticker's image through its image matrix into photo-area coordinates, which is
 * how positions, turns and handle spots are found. Edit mode passes between stickers through
 * EditActivity.sharedStickerView, which each test clears first.
 */
package com.melbera.valentinephotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import editor.StickerImageView;

/** Image stickers from the grid dialog, and the touches that move, turn and remove them. */
@RunWith(RobolectricTestRunner.class)
public class StickerTest {

    private static StickerImageView add(EditActivity edit, int i) {
        edit.findViewById(R.id.sticker).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = dialog.findViewById(R.id.gridview);
        // Lets the grid lay out its cells before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(39, grid.getCount());
        int shown = shadowOf(((ImageView) grid.getChildAt(i)).getDrawable()).getCreatedFromResId();
        // Cell i shows the drawable at index i of stickerResIds.
        assertEquals((int) edit.stickerResIds.get(i), shown);
        grid.performItemClick(grid.getChildAt(i), i, i);
        assertFalse(dialog.isShowing());
        // Runs the work posted by the click, which places the sticker.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup photo = edit.findViewById(R.id.main_fram);
        // The added sticker is main_fram's last child.
        return (StickerImageView) photo.getChildAt(photo.getChildCount() - 1);
    }

    /** The point (x, y) of the sticker's image, in the photo area. */
    private static float[] at(StickerImageView s, float x, float y) {
        float[] p = {x, y};
        s.getImageMatrix().mapPoints(p);
        return p;
    }

    private static boolean touch(View v, int action, float[] p) {
        MotionEvent e = MotionEvent.obtain(0, 0, action, p[0], p[1], 0);
        boolean taken = v.dispatchTouchEvent(e);
        // Each event is recycled once dispatched; the return value says whether the view took the
        // touch.
        e.recycle();
        return taken;
    }

    @Test
    public void aTappedStickerIsAddedInEditMode() throws Exception {
        // The field is static, so a value left by another test is cleared first.
        EditActivity.sharedStickerView = null;
        EditActivity edit = StartApp.openEditor(0, StartApp.photo(40, 60));
        StickerImageView first = add(edit, 4);
        // Cell 4 holds sticker5.
        assertEquals(R.drawable.sticker5, shadowOf(first.getDrawable()).getCreatedFromResId());
        assertTrue(first.isInEdit());
        View photo = edit.findViewById(R.id.main_fram);
        // Image point (24, 24) lands on the photo area's centre within half a pixel, so a new
        // sticker is centred.
        assertEquals(photo.getWidth() / 2f, at(first, 24, 24)[0], 0.5);
        assertEquals(photo.getHeight() / 2f, at(first, 24, 24)[1], 0.5);
        StickerImageView second = add(edit, 0);
        assertTrue(second.isInEdit());
        // Adding the second sticker takes edit mode from the first.
        assertFalse(first.isInEdit());
    }

    @Test
    public void touchesMoveSelectTurnAndRemoveStickers() throws Exception {
        EditActivity.sharedStickerView = null;
        EditActivity edit = StartApp.openEditor(0, StartApp.photo(40, 60));
        View photo = edit.findViewById(R.id.main_fram);
        StickerImageView older = add(edit, 4);
        StickerImageView newer = add(edit, 0);
        float[] centre = at(newer, 24, 24);

        // The newer sticker lies on top: a drag on its body moves it.
        touch(photo, MotionEvent.ACTION_DOWN, centre);
        touch(photo, MotionEvent.ACTION_MOVE, new float[] {centre[0] + 60, centre[1] + 20});
        touch(photo, MotionEvent.ACTION_UP, new float[] {centre[0] + 60, centre[1] + 20});
        // The image moved by exactly 60 and 20.
        assertEquals(centre[0] + 60, at(newer, 24, 24)[0], 0.01);
        assertEquals(centre[1] + 20, at(newer, 24, 24)[1], 0.01);

        // Now the older one is bare: a touch selects it and takes edit mode from the newer.
        touch(photo, MotionEvent.ACTION_DOWN, centre);
        touch(photo, MotionEvent.ACTION_UP, centre);
        // A touch at the old centre now hits the uncovered older sticker, which becomes
        // sharedStickerView.
        assertSame(older, EditActivity.sharedStickerView);
        assertTrue(older.isInEdit());
        assertFalse(newer.isInEdit());

        // The bottom-right handle, dragged from 45 to 90 degrees and from 24*sqrt(2) to 48 away.
        touch(photo, MotionEvent.ACTION_DOWN, at(older, 48, 48));
        touch(photo, MotionEvent.ACTION_MOVE, new float[] {centre[0], centre[1] + 48});
        touch(photo, MotionEvent.ACTION_UP, new float[] {centre[0], centre[1] + 48});
        float[] v = new float[9];
        older.getImageMatrix().getValues(v);
        // Matrix values 0 and 3 are scale times the cosine and scale times the sine of the turn.
        // So hypot gives a scale of 48 / (24*sqrt(2)) = sqrt(2), and atan2 gives 90 - 45 = 45
        // degrees.
        assertEquals(Math.sqrt(2), Math.hypot(v[0], v[3]), 0.001);
        assertEquals(45, Math.toDegrees(Math.atan2(v[3], v[0])), 0.01);
        // The centre stays put while the handle turns and scales the sticker.
        assertEquals(centre[0], at(older, 24, 24)[0], 0.01);

        // A touch off the sticker is not taken; the photo takes edit mode away.
        assertFalse(touch(older, MotionEvent.ACTION_DOWN, new float[] {1, 1}));
        touch(edit.findViewById(R.id.image1), MotionEvent.ACTION_DOWN, new float[] {1, 1});
        assertFalse(older.isInEdit());

        // Selected again, the top-left handle removes it.
        touch(photo, MotionEvent.ACTION_DOWN, centre);
        touch(photo, MotionEvent.ACTION_UP, centre);
        // Image point (0, 0) is the top-left handle; a down there removes older at once and leaves
        // newer in place.
        touch(photo, MotionEvent.ACTION_DOWN, at(older, 0, 0));
        assertNull(older.getParent());
        assertSame(photo, newer.getParent());
    }
}
