/*
 * Checks every FrameData.Mode against one photo pixel and one texture pixel, using hand-worked
 * results. It also checks that FrameLoader reports a status, and neither previews nor signals
 * ready, when its listener's getBitmap gives null.
 */
package blend;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The mixing ways on known pixels, and FrameLoader without a picture. */
@RunWith(RobolectricTestRunner.class)
public class BlendRulesTest {

    @Test
    public void eachWayMixesEachChannelAndKeepsThePhotosAlpha() {
        int photo = Color.argb(200, 64, 128, 255);
        int texture = Color.rgb(128, 255, 0);
        FrameData.Mode[] modes = FrameData.Mode.values();
        // One red, green, blue row per mode, in the order Mode.values() returns them. Every result
        // keeps the photo's alpha of 200 rather than the texture's 255.
        int[][] expected = {
                {160, 255, 255}, {32, 128, 0}, {64, 255, 255}, {128, 255, 255},
                {64, 128, 0}, {64, 191, 255}, {64, 127, 255}, {192, 255, 255}};
        // Equal counts make a mode that is added without its own row fail here.
        assertEquals(expected.length, modes.length);
        for (int m = 0; m < modes.length; m++) {
            int[] rgb = expected[m];
            // The mode's name is the assertion message, so a failure says which mode broke.
            assertEquals(modes[m].name(), Color.argb(200, rgb[0], rgb[1], rgb[2]), modes[m].mix(photo, texture));
        }
    }

    @Test
    public void withoutAPictureTheLoaderOnlyReports() {
        final StringBuilder log = new StringBuilder();
        FrameLoader loader = new FrameLoader(new FrameSelectListener() {
            public void onStatus(String status) { log.append(status); }
            public void onReady() { log.append(" ready"); }
            public Bitmap getBitmap() { return null; }
            public Context getContext() { return RuntimeEnvironment.getApplication(); }
            public void setPreviewBitmap(Bitmap bitmap) { log.append(" preview"); }
        });
        // With getBitmap giving null, load must append only the status; any " ready" or " preview"
        // would show in the log.
        loader.load(new FrameData(RuntimeEnvironment.getApplication()).items.get(0));
        assertEquals("No picture to blend", log.toString());
    }
}
