/*
 * The font list. Each cell shows "Abc" in its font, with the typeface taken from a shared
 * FontLoader so each asset is loaded only once. A tap passes the position to the screen's
 * applyTextStyle.
 */
package textstyle;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.melbera.valentinephotoframe.EditActivity;

import java.util.ArrayList;

/** The font list: a sample in each font; a tap has the screen apply that font. */
public class TextStyleAdapter extends SelectableAdapter<FontItem> {
    private final EditActivity activity;
    private final FontLoader fontLoader;

    public TextStyleAdapter(ArrayList<FontItem> fonts, EditActivity activity, FontLoader fontLoader) {
        super(fonts);
        this.activity = activity;
        this.fontLoader = fontLoader;
    }

    @Override
    protected View createContent(Context context) {
        TextView sample = new TextView(context);
        sample.setText("Abc");
        // Sizing in sp makes the sample follow the user's font scale as well as the screen
        // density.
        sample.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        return sample;
    }

    /**
     * The typeface is set on every bind because cells are recycled between fonts; the loader's
     * cache keeps this cheap.
     */
    @Override
    protected void bindContent(View content, FontItem item) {
        ((TextView) content).setTypeface(fontLoader.get(item.path));
    }

    @Override
    protected void onItemSelected(View view, int position) {
        // The position is in the order of the font list this adapter was given.
        activity.applyTextStyle(position);
    }
}
