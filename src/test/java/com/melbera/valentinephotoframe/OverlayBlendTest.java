/*
 * Exercises the overlay list and the blend list of the editor's effect panel. Overlays are checked
 * through the magic view and the blendMask bitmap, and no_filter must hide them. Blends are
 * checked pixel by pixel against the item's own Mode.mix. click and tap run pending main-thread
 * work, so views are laid out before the next step reads them.
 */
package com.melbera.valentinephotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import blend.FrameData;

/** Overlays and blends, tried from the editor's effect panel. */
@RunWith(RobolectricTestRunner.class)
public class OverlayBlendTest {

    private EditActivity edit;

    private void click(int... ids) {
        for (int id : ids) {
            edit.findViewById(id).performClick();
        }
        // One idle after all the clicks lets the work they posted finish.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls item i of the list into view and taps it. */
    private void tap(int list, int i) {
        RecyclerView recycler = edit.findViewById(list);
        // Items off screen have no view holder, so the list is scrolled and laid out before the
        // lookup.
        recycler.scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idle();
        recycler.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    private Bitmap shown(int id) {
        return ((BitmapDrawable) ((ImageView) edit.findViewById(id)).getDrawable()).getBitmap();
    }

    private Bitmap drawable(int id) {
        return BitmapFactory.decodeResource(edit.getResources(), id);
    }

    @Test
    public void overlaysShowInMagicAndNoFilterHidesThem() throws Exception {
        edit = StartApp.openEditor(0, StartApp.photo(80, 60));
        click(R.id.effect, R.id.blend_filter_2);
        // Fifteen overlays in the list.
        assertEquals(15, ((RecyclerView) edit.findViewById(R.id.recycler)).getAdapter().getItemCount());

        View magic = edit.findViewById(R.id.magic);
        tap(R.id.recycler, 0);
        assertEquals(View.VISIBLE, magic.getVisibility());
        // magic is sized to the 80 x 60 photo.
        assertEquals(80, shown(R.id.magic).getWidth());
        assertEquals(60, shown(R.id.magic).getHeight());
        // LEGACY graphics ignore DST_IN, so magic's pixels copy the photo; the overlay shows in blendMask
        assertTrue(edit.blendMask.sameAs(drawable(R.drawable.aaaaa7)));

        // Closes the overlays, chooses no_filter in the filter panel, closes it and reopens the
        // overlays; no_filter must have hidden magic.
        click(R.id.img_gone_artist, R.id.blend_filter_3, R.id.no_filter, R.id.img_gone_colorfilter, R.id.blend_filter_2);
        assertEquals(View.GONE, magic.getVisibility());
        tap(R.id.recycler, 6);
        assertEquals(View.VISIBLE, magic.getVisibility());
        // Item 6 gives the aaaaa1 drawable, as item 0 gave aaaaa7.
        assertTrue(edit.blendMask.sameAs(drawable(R.drawable.aaaaa1)));

        click(R.id.img_gone_artist);
        assertEquals(View.GONE, edit.findViewById(R.id.layout_option_artist).getVisibility());
        // Closing the overlay panel brings the background options back.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.layout_option_background).getVisibility());
    }

    @Test
    public void blendsMixTheirTextureIntoThePhoto() throws Exception {
        Bitmap photo = StartApp.photo(50, 70);
        edit = StartApp.openEditor(2, photo);
        click(R.id.effect, R.id.blend_filter_1);
        Bitmap first = null;
        for (int i : new int[]{1, 6}) {
            tap(R.id.recycler_blend, i);
            FrameData.Item item = new FrameData(edit).items.get(i);
            // The texture's top-left pixel is the expected texture colour for every photo pixel.
            int texel = drawable(item.texture).getPixel(0, 0);
            Bitmap result = shown(R.id.image1);
            for (int x = 0; x < 50; x++) {
                for (int y = 0; y < 70; y++) {
                    // Same rule as BlendRulesTest, always mixed with the original photo pixel, so
                    // the second blend must start from the photo and not from the first result.
                    assertEquals(item.mode.mix(photo.getPixel(x, y), texel), result.getPixel(x, y));
                }
            }
            first = first == null ? result : first;
        }
        // The second blend replaces the first result on image1.
        assertFalse(first.sameAs(shown(R.id.image1)));
    }
}
