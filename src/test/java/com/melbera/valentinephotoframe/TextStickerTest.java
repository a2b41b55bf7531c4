/*
 * Adds text stickers from the editor's text panel and works them through StickerViewText. Touches
 * select, drag, pinch and delete a sticker, and a double tap opens the edit dialog. The colour,
 * font, shadow and neon lists and the alignment buttons style the current sticker. Each list's
 * selected position follows whichever sticker is selected, and with no current sticker the
 * controls must change nothing. Helpers build multi-pointer events from x, y pairs and send them
 * to edit.stickerView; tap and drag work from a sticker's bounds centre.
 */
package com.melbera.valentinephotoframe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.melbera.valentinephotoframe.textdemonew.stickerview.StickerViewText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import sticker.Sticker;
import sticker.TextSticker;
import textstyle.TextResources;

/** Text stickers added from the text panel, edited by touch, styled from the lists. */
@RunWith(RobolectricTestRunner.class)
public class TextStickerTest {
    private EditActivity edit;

    private TextSticker addText() throws Exception {
        // The first call opens the editor; later calls close the text panel so the text button can
        // be pressed again.
        if (edit == null) {
            edit = StartApp.openEditor(0, StartApp.photo(40, 60));
        } else {
            click(R.id.img_gone_text);
        }
        click(R.id.text);
        // The new sticker becomes the current one.
        return (TextSticker) edit.stickerView.getCurrentSticker();
    }

    private void click(int id) {
        edit.findViewById(id).performClick();
        // Idling after each click lets the panel's posted work finish.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pick(int panel, int list, int i, int close) {
        // Opens a panel, taps item i of its list, then closes the panel with its own close button.
        click(panel);
        ((RecyclerView) edit.findViewById(list)).getChildAt(i).performClick();
        click(close);
    }

    private boolean touch(int action, float... xy) {
        // xy holds one x, y pair per pointer, with ids 0 to n-1.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long t = SystemClock.uptimeMillis();
        return edit.stickerView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    private void tap(Sticker sticker) {
        RectF b = sticker.getBounds();
        touch(MotionEvent.ACTION_DOWN, b.centerX(), b.centerY());
        touch(MotionEvent.ACTION_UP, b.centerX(), b.centerY());
    }

    private void drag(Sticker sticker, float dx, float dy) {
        RectF b = sticker.getBounds();
        touch(MotionEvent.ACTION_DOWN, b.centerX(), b.centerY());
        touch(MotionEvent.ACTION_MOVE, b.centerX() + dx, b.centerY() + dy);
        touch(MotionEvent.ACTION_UP, b.centerX() + dx, b.centerY() + dy);
    }

    private void deleteCurrent() {
        float[] c = edit.stickerView.getCurrentSticker().getCorners();
        // The delete handle sits at the first corner, c[0], c[1].
        touch(MotionEvent.ACTION_DOWN, c[0], c[1]);
        touch(MotionEvent.ACTION_UP, c[0], c[1]);
    }

    private Dialog editDialog(Sticker sticker, String words) {
        // Two taps open the edit dialog, whose entry must start with the sticker's text. The words
        // are typed but not confirmed: the caller presses yes or no.
        tap(sticker);
        tap(sticker);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText entry = dialog.findViewById(R.id.edtQuote);
        assertEquals(((TextSticker) sticker).text, entry.getText().toString());
        entry.setText(words);
        return dialog;
    }

    @Test
    public void textAddsStickersThatADoubleTapEdits() throws Exception {
        TextSticker first = addText();
        assertEquals(View.VISIBLE, edit.findViewById(R.id.layout_option_text).getVisibility());
        // A new sticker starts with this text and font index 10.
        assertEquals("Double taps to edit !", first.text);
        assertEquals(10, first.fontIndex);
        TextSticker second = addText();
        assertEquals(2, edit.stickerView.getStickerCount());
        assertTrue(second != first);

        editDialog(second, "Be mine").findViewById(R.id.btn_yes).performClick();
        assertEquals("Be mine", second.text);
        // btn_no throws away the typed words.
        editDialog(second, "Not this").findViewById(R.id.btn_no).performClick();
        assertEquals("Be mine", second.text);
        // Request 2000 with result 1002 and an edittext extra sets the text of the current
        // sticker, second, and leaves first alone.
        edit.onActivityResult(2000, 1002, new Intent().putExtra("edittext", "Forever"));
        assertEquals("Forever", second.text);
        assertEquals("Double taps to edit !", first.text);
    }

    @Test
    public void theListsStyleTheCurrentTextSticker() throws Exception {
        TextSticker a = addText();
        // Left gives ALIGN_NORMAL, center ALIGN_CENTER and right ALIGN_OPPOSITE.
        click(R.id.layout_align_left);
        assertEquals(Layout.Alignment.ALIGN_NORMAL, a.alignment);
        click(R.id.layout_align_center);
        assertEquals(Layout.Alignment.ALIGN_CENTER, a.alignment);
        click(R.id.layout_align_right);
        assertEquals(Layout.Alignment.ALIGN_OPPOSITE, a.alignment);

        pick(R.id.layout_text_color, R.id.rcv_text_color, 3, R.id.img_gone_text_color);
        // Item i of each list gives the resource with index i: text colour 3, font path 2, shadow
        // colour 4.
        assertEquals(edit.getResources().getColor(R.color.text_color_3), a.textPaint.getColor());
        pick(R.id.layout_text_style, R.id.rcv_text_style, 2, R.id.img_gone_text_2);
        assertEquals(TextResources.fontPaths[2], shadowOf(a.textPaint.getTypeface()).getFontDescription().getFamilyName());
        pick(R.id.layout_shadow, R.id.rcv_text_shadow, 4, R.id.img_gone_shadow);
        assertEquals(edit.getResources().getColor(R.color.shadow_color_4), shadowOf(a.textPaint).getShadowColor());
        pick(R.id.layout_neon, R.id.rcv_text_neon, 5, R.id.img_gone_neon);
        // Neon item 5 uses shadow colour 5 and a blur radius of 8.
        assertEquals(edit.getResources().getColor(R.color.shadow_color_5), shadowOf(a.textPaint).getShadowColor());
        assertEquals(8f, shadowOf(a.textPaint).getShadowRadius(), 0);

        // a moves 150 down, so the next sticker, placed where a began, can be tapped on its own.
        drag(a, 0, 150);
        TextSticker b = addText();
        tap(b);
        // Selecting b moves the four lists to b's untouched values; selecting a again brings back
        // 3, 2, 4 and 5.
        assertArrayEquals(new int[]{0, 10, 0, 0}, selections());
        tap(a);
        assertArrayEquals(new int[]{3, 2, 4, 5}, selections());

        deleteCurrent();
        // With a deleted nothing is current, and the controls that follow must leave b as it was.
        assertNull(edit.stickerView.getCurrentSticker());
        click(R.id.layout_align_left);
        pick(R.id.layout_text_color, R.id.rcv_text_color, 1, R.id.img_gone_text_color);
        pick(R.id.layout_text_style, R.id.rcv_text_style, 0, R.id.img_gone_text_2);
        pick(R.id.layout_shadow, R.id.rcv_text_shadow, 0, R.id.img_gone_shadow);
        pick(R.id.layout_neon, R.id.rcv_text_neon, 0, R.id.img_gone_neon);
        assertEquals(1, edit.stickerView.getStickerCount());
        // b keeps the centred alignment and zero shadow radius it started with.
        assertEquals(Layout.Alignment.ALIGN_CENTER, b.alignment);
        assertArrayEquals(new int[]{0, 10, 0, 0}, new int[]{b.textColorIndex, b.fontIndex, b.shadowColorIndex, b.neonColorIndex});
        assertEquals(edit.getResources().getColor(R.color.text_color_0), b.textPaint.getColor());
        assertEquals(0f, shadowOf(b.textPaint).getShadowRadius(), 0);
    }

    /**
     * Selected positions of the text colour, font, shadow and neon lists, in that order.
     */
    private int[] selections() {
        return new int[]{edit.textColorAdapter.selectedPosition, edit.textStyleAdapter.selectedPosition,
                edit.shadowColorAdapter.selectedPosition, edit.neonColorAdapter.selectedPosition};
    }

    @Test
    public void touchesDragPinchAndDeleteTheCurrentSticker() throws Exception {
        Sticker s = addText();
        StickerViewText view = edit.stickerView;
        RectF b = s.getBounds();
        // A down outside the sticker is not taken.
        assertFalse(touch(MotionEvent.ACTION_DOWN, b.left - 30, b.top - 30));

        drag(s, 30, 20);
        // The centre moves by exactly the drag.
        assertEquals(b.centerX() + 30, s.getBounds().centerX(), 0.01);
        assertEquals(b.centerY() + 20, s.getBounds().centerY(), 0.01);

        float x = s.getBounds().centerX(), y = s.getBounds().centerY();
        touch(MotionEvent.ACTION_DOWN, x - 20, y);
        // The second finger goes down 40 to the right of the first, with pointer index 1 in the
        // action.
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x - 20, y, x + 20, y);
        // The second finger swings to 80 straight below the first. The line between the fingers
        // turns from 0 to 90 degrees and doubles in length, so the angle becomes 90 and the turned
        // sticker's width is twice its old height.
        touch(MotionEvent.ACTION_MOVE, x - 20, y, x - 20, y + 80);
        touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x - 20, y, x - 20, y + 80);
        touch(MotionEvent.ACTION_UP, x - 20, y);
        assertEquals(90, s.getCurrentAngle(), 0.01);
        assertEquals(2 * b.height(), s.getBounds().width(), 0.01);

        // Handles are drawn while the sticker is current; prepareForCapture hides them and
        // resetAfterCapture shows them again.
        assertTrue(handlesDrawn(view));
        view.prepareForCapture();
        assertFalse(handlesDrawn(view));
        view.resetAfterCapture();
        assertTrue(handlesDrawn(view));
        // Once setHandlesHidden(true) hides the handles, a capture cycle must not bring them back.
        view.setHandlesHidden(true);
        view.prepareForCapture();
        view.resetAfterCapture();
        assertFalse(handlesDrawn(view));

        // The tap selects s again before its delete corner is touched.
        tap(s);
        deleteCurrent();
        assertEquals(0, view.getStickerCount());
        assertNull(view.getCurrentSticker());
    }

    private static boolean handlesDrawn(View view) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        // Handles count as drawn if the shadow canvas recorded any circle or path.
        return shadowOf(canvas).hasDrawnCircle() || shadowOf(canvas).hasDrawnPath();
    }
}
