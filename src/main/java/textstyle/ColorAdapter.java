package textstyle;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

/** The shadow and neon colour lists: a tap hands the chosen position to the listener. */
public class ColorAdapter extends SwatchAdapter {
    private final ColorClickListener listener;

    public ColorAdapter(ArrayList<ColorItem> colors, Context context, ColorClickListener listener) {
        super(colors);
        this.listener = listener;
    }

    @Override
    protected void onItemSelected(View view, int position) {
        listener.onColorSelected(view, position);
    }

    public interface ColorClickListener {
        void onColorSelected(View view, int i);
    }
}
