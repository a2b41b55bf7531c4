/*
 * Opens the editor's adjust panel and checks that each of the four bars changes the colour matrix
 * on image1. Each bar's label must show that bar again with the value it was left at, and the
 * background tap must hide the panel. The matrix is read back by pushing one fixed colour through
 * it.
 */
package com.melbera.valentinephotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The four adjust bars colour the photo. */
@RunWith(RobolectricTestRunner.class)
public class AdjustTest {

    private static final int[] COLOUR = {200, 100, 50};

    /** COLOUR through image1's colour matrix. */
    private static int[] shown(EditActivity edit) {
        ColorMatrix matrix = new ColorMatrix();
        ((ColorMatrixColorFilter) ((ImageView) edit.findViewById(R.id.image1)).getColorFilter()).getColorMatrix(matrix);
        float[] m = matrix.getArray();
        int[] out = new int[3];
        for (int i = 0; i < 3; i++) {
            // Row i of the 4x5 matrix starts at 5*i: columns 0 to 2 weigh red, green and blue,
            // column 3 would weigh alpha and is skipped, and column 4 is the offset. An identity
            // matrix gives back 200, 100, 50.
            out[i] = Math.round(m[5 * i] * COLOUR[0] + m[5 * i + 1] * COLOUR[1] + m[5 * i + 2] * COLOUR[2] + m[5 * i + 4]);
        }
        return out;
    }

    @Test
    public void barsColourThePhotoAndReopenWhereLeft() throws Exception {
        EditActivity edit = StartApp.openEditor(0, StartApp.photo(20, 20));
        edit.findViewById(R.id.adjust).performClick();
        assertEquals(View.VISIBLE, edit.findViewById(R.id.layout_adjust).getVisibility());
        assertEquals(View.VISIBLE, edit.brightnessSeekBar.getVisibility());

        // Progress 80 must lift every channel more than 60 above COLOUR, and progress 20 must drop
        // it more than 30 below; bright is read before the bar moves down.
        edit.brightnessSeekBar.setProgress(80);
        int[] bright = shown(edit);
        edit.brightnessSeekBar.setProgress(20);
        for (int i = 0; i < 3; i++) {
            assertTrue(bright[i] > COLOUR[i] + 60 && shown(edit)[i] < COLOUR[i] - 30);
        }

        int[] labels = {R.id.brithness, R.id.constrant, R.id.hue, R.id.situration};
        SeekBar[] bars = {edit.brightnessSeekBar, edit.contrastSeekBar, edit.hueSeekBar, edit.saturationSeekBar};
        for (int i = 0; i < 4; i++) {
            edit.findViewById(labels[i]).performClick();
            assertEquals(View.VISIBLE, bars[i].getVisibility());
            int[] before = shown(edit);
            // Values 30, 45, 60 and 75 differ per bar, so the second loop can tell whether each
            // bar kept its own. Each must change the colour and not return it to COLOUR.
            bars[i].setProgress(30 + i * 15);
            assertFalse(Arrays.equals(before, shown(edit)) || Arrays.equals(COLOUR, shown(edit)));
            // Calls the bar's stop-tracking callback as a lifted finger would.
            shadowOf(bars[i]).getOnSeekBarChangeListener().onStopTrackingTouch(bars[i]);
        }
        for (int i = 0; i < 4; i++) {
            // Opening the next bar's label first means that returning to label i has to restore
            // bar i's progress.
            edit.findViewById(labels[(i + 1) % 4]).performClick();
            edit.findViewById(labels[i]).performClick();
            assertEquals(30 + i * 15, bars[i].getProgress());
        }

        edit.findViewById(R.id.adjust_gone_background).performClick();
        assertEquals(View.GONE, edit.findViewById(R.id.layout_adjust).getVisibility());
    }
}
