/*
 * Goes through the start screen. Picking frame 3 with a photo must record the index, show the
 * photo and that frame in the editor, and place the photo area on the left. A cancelled photo pick
 * must start nothing and keep the start screen open.
 */
package com.melbera.valentinephotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import frame.FrameCatalog;

/** The start screen picks a frame and a photo and opens the editor with both. */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    @Test
    public void frameAndPhotoOpenTheEditor() throws Exception {
        EditActivity edit = StartApp.openEditor(3, StartApp.photo(40, 60));

        assertEquals(3, FrameCatalog.selectedIndex);
        Bitmap shown = ((BitmapDrawable) ((ImageView) edit.findViewById(R.id.image1)).getDrawable()).getBitmap();
        // image1 shows the very bitmap the start screen stored in selectedBitmap.
        assertSame(mSelectFrameActivity.selectedBitmap, shown);
        // The photo came through a PNG file, so pixel (30, 10) must match exactly.
        assertEquals(StartApp.photo(40, 60).getPixel(30, 10), shown.getPixel(30, 10));
        // Index 3 maps to the drawable frame4.
        assertEquals(R.drawable.frame4, shadowOf(((ImageView) edit.findViewById(R.id.ivFrameImg)).getDrawable()).getCreatedFromResId());
        assertEquals(Gravity.LEFT, ((FrameLayout.LayoutParams) edit.findViewById(R.id.galleryLL).getLayoutParams()).gravity);
    }

    @Test
    public void aPickAsksForAnImageAndACancelStaysOnTheList() {
        mSelectFrameActivity start = StartApp.launch();
        Intent pick = StartApp.tapFrame(start, 1);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        // A cancelled pick, with no data intent.
        shadowOf(start).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(start).getNextStartedActivity());
        assertTrue(!start.isFinishing());
    }
}
