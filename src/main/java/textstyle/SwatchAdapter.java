/*
 * Fills SelectableAdapter with plain square views whose background is the item's colour. What a
 * tap does is left to subclasses.
 */
package textstyle;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

/** A list of colour swatches, one square per ColorItem. */
public abstract class SwatchAdapter extends SelectableAdapter<ColorItem> {

    protected SwatchAdapter(ArrayList<ColorItem> colors) {
        super(colors);
    }

    @Override
    protected View createContent(Context context) {
        // 40 dp is 80 pixels at a density of 2.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, context.getResources().getDisplayMetrics());
        View swatch = new View(context);
        swatch.setLayoutParams(new FrameLayout.LayoutParams(size, size));
        return swatch;
    }

    @Override
    protected void bindContent(View content, ColorItem item) {
        // The colour resource is resolved again at each bind, so a recycled swatch takes the new
        // item's colour.
        content.setBackgroundColor(content.getResources().getColor(item.colorResId));
    }
}
