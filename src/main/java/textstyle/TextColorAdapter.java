package textstyle;

import android.view.View;

import com.melbera.valentinephotoframe.EditActivity;

import java.util.ArrayList;

import sticker.TextSticker;

/** The text colour list: a tap colours the current text sticker and remembers the position on it. */
public class TextColorAdapter extends SwatchAdapter {
    private final EditActivity activity;

    public TextColorAdapter(ArrayList<ColorItem> colors, EditActivity activity, ColorChangeListener listener) {
        super(colors);
        this.activity = activity;
    }

    @Override
    protected void onItemSelected(View view, int position) {
        if (activity.stickerView.getCurrentSticker() instanceof TextSticker) {
            TextSticker textSticker = (TextSticker) activity.stickerView.getCurrentSticker();
            textSticker.textPaint.setColor(activity.getResources().getColor(items.get(position).colorResId));
            textSticker.textColorIndex = position;
            textSticker.refreshLayout();
            activity.stickerView.refresh();
        }
    }

    /** Marks the screen's listener for this list; the adapter does the colouring itself. */
    public interface ColorChangeListener {
    }
}
