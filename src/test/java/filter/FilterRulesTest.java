/*
 * Runs filters from FilterCatalog on small known pixel arrays under Robolectric and checks their
 * rules rather than whole images, with exact values only where a rule fixes them. The helper
 * builds a new filter for each call. One test checks the filters' outputs, and the other expects
 * createFilter to throw for a type with no filter.
 */
package filter;

import static filter.FilterCatalog.FilterType.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The filters' rules on known pixels; types without a filter. */
@RunWith(RobolectricTestRunner.class)
public class FilterRulesTest {

    /**
     * Height is the array length divided by width, so the length must be a multiple of width; for
     * example, 81 pixels at width 9 make 9 rows.
     */
    private static int[] apply(FilterCatalog.FilterType type, int[] pixels, int width) {
        return FilterCatalog.createFilter(type).apply(pixels, width, pixels.length / width);
    }

    @Test
    public void filtersFollowTheirRules() {
        // In this single row of 256 greys, each index equals its input level.
        int[] ramp = new int[256];
        for (int i = 0; i < 256; i++) {
            ramp[i] = Color.rgb(i, i, i);
        }
        int[] curve = apply(TONE_CURVE, ramp, 256);
        int[] contrast = apply(CONTRAST, ramp, 256);
        int[] light = apply(HIGHLIGHT_SHADOW, ramp, 256);
        int[] mono = apply(MONOCHROME, ramp, 256);
        int[] poster = apply(POSTERIZE, ramp, 256);
        for (int i = 0; i < 256; i++) {
            // Expected levels are multiples of 25.5; for example, grey 40 gives 40 / 25.5 ≈ 1.57,
            // which rounds to 2, so blue must lie within 0.5 of 51.
            assertEquals(Math.round(i / 25.5f) * 25.5f, Color.blue(poster[i]), 0.5f);
            assertTrue(i == 0 || curve[i] >= curve[i - 1]);
            assertTrue(Color.red(mono[i]) >= Color.green(mono[i]) && Color.green(mono[i]) >= Color.blue(mono[i]));
        }
        assertTrue(Color.red(curve[64]) < 60 && Color.red(curve[192]) > 196 && curve[255] == Color.WHITE);
        // Greys 96 and 160 lie 32 either side of 128 and must land at exactly 65 and 193.
        assertTrue(Color.red(contrast[96]) == 65 && Color.red(contrast[160]) == 193);
        assertTrue(Color.red(light[40]) > 50 && Color.red(light[215]) < 205 && light[0] == Color.BLACK);
        int sepia = apply(SEPIA, new int[] {Color.GRAY}, 1)[0];
        assertTrue(Color.red(sepia) > Color.green(sepia) && Color.green(sepia) > Color.blue(sepia));
        int[] hue = apply(HUE, new int[] {Color.RED, Color.GRAY}, 2);
        assertTrue(Color.red(hue[0]) < 50 && Color.green(hue[0]) > 50 && hue[1] == Color.GRAY);

        // Vignette keeps the centre and darkens the corners.
        int[] white = new int[81];
        Arrays.fill(white, Color.WHITE);
        int[] vignette = apply(VIGNETTE, white, 9);
        // Index 40 is the centre of the 9 by 9 grid (row 4, column 4), index 0 is a corner, and
        // index 4 is the middle of the top edge.
        assertTrue(vignette[40] == Color.WHITE && Color.red(vignette[0]) < 60 && Color.red(vignette[4]) > Color.red(vignette[0]));
        // The group is sepia, tone curve and vignette in turn.
        assertArrayEquals(apply(VIGNETTE, apply(TONE_CURVE, apply(SEPIA, white, 9), 9), 9), apply(FILTER_GROUP, white, 9));

        // A step from grey 100 to 150 at x = 3: sharpen widens it, Sobel and emboss mark it.
        int[] step = new int[18];
        for (int i = 0; i < 18; i++) {
            // Columns 0 to 2 of each six-pixel row are grey 100, and columns 3 to 5 are grey 150.
            step[i] = i % 6 < 3 ? Color.rgb(100, 100, 100) : Color.rgb(150, 150, 150);
        }
        int[] sharp = apply(SHARPEN, step, 6);
        int[] sobel = apply(SOBEL_EDGE_DETECTION, step, 6);
        int[] emboss = apply(EMBOSS, step, 6);
        // Index 6 is the flat left edge of row 1, while indices 8 and 9 sit on either side of the
        // step.
        assertTrue(sharp[6] == step[6] && Color.red(sharp[8]) == 50 && Color.red(sharp[9]) == 200);
        assertTrue(sobel[6] == Color.BLACK && Color.red(sobel[8]) == 200 && sobel[9] == sobel[8]);
        assertTrue(emboss[6] == step[6] && Color.red(emboss[9]) > 150);
    }

    @Test(expected = IllegalArgumentException.class)
    public void aTypeThatNoButtonReachesHasNoFilter() {
        // The test passes only if this call throws IllegalArgumentException.
        FilterCatalog.createFilter(LOOKUP_AMATORKA);
    }
}
