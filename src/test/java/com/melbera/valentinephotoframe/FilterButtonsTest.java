/*
 * Opens the colour-filter panel and presses each numbered filter button in turn. After each press
 * image1 must show a new 24 x 16 bitmap that differs from the photo, and only the pressed button's
 * select marker may show. Button 28 must invert the photo and button 25 must make it grey. The
 * photo bitmap frame_bm must stay unchanged, and no_filter must show it again.
 */
package com.melbera.valentinephotoframe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The 14 filter buttons of effect -> blend_filter_3 filter the photo. */
@RunWith(RobolectricTestRunner.class)
public class FilterButtonsTest {

    private static int[] pixels(Bitmap b) {
        int[] p = new int[b.getWidth() * b.getHeight()];
        // Copies all pixels row by row into one array, with the bitmap width as the stride.
        b.getPixels(p, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return p;
    }

    private static int id(EditActivity edit, String name) {
        // Ids are looked up by name because the button numbers are built into strings.
        return edit.getResources().getIdentifier(name, "id", edit.getPackageName());
    }

    @Test
    public void eachButtonShowsThePhotoThroughItsFilter() throws Exception {
        EditActivity edit = StartApp.openEditor(0, StartApp.photo(24, 16));
        ImageView image = edit.findViewById(R.id.image1);
        int[] photo = pixels(edit.frame_bm);
        edit.findViewById(R.id.effect).performClick();
        edit.findViewById(R.id.blend_filter_3).performClick();
        assertEquals(View.VISIBLE, edit.findViewById(R.id.layout_colorfilter).getVisibility());

        // Button numbers as used in the resource names; 21 is not among them.
        int[] buttons = {18, 19, 20, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32};
        for (int b : buttons) {
            edit.findViewById(id(edit, "pcpe_hsv_img_" + b)).performClick();
            Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
            assertTrue(shown.getWidth() == 24 && shown.getHeight() == 16);
            int[] out = pixels(shown);
            assertFalse("button " + b, Arrays.equals(photo, out));
            for (int i = 0; i < out.length; i++) {
                if (b == 28) {
                    // Each colour channel is inverted and alpha forced to 255: a photo pixel
                    // 0xff406080 must become 0xffbf9f7f.
                    assertEquals(0xffffffff - (photo[i] & 0xffffff), out[i]);
                } else if (b == 25) {
                    // Equal red, green and blue make the pixel grey.
                    assertEquals(Color.red(out[i]), Color.green(out[i]));
                    assertEquals(Color.red(out[i]), Color.blue(out[i]));
                }
            }
            for (int m : buttons) {
                assertEquals(m == b ? View.VISIBLE : View.GONE, edit.findViewById(id(edit, "select" + m)).getVisibility());
            }
        }
        // Filtering must not write into frame_bm.
        assertArrayEquals(photo, pixels(edit.frame_bm));

        edit.findViewById(R.id.no_filter).performClick();
        // The very same bitmap object, not a copy.
        assertSame(edit.frame_bm, ((BitmapDrawable) image.getDrawable()).getBitmap());
    }
}
