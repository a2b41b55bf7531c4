/*
 * Holds the fonts and colours the text panel offers. Every call builds a new list in a fixed
 * order, so an index stored on a sticker, such as fontIndex or textColorIndex, is a position in
 * these lists: 11 fonts, 10 text colours and 10 shadow colours.
 */
package textstyle;

import android.content.Context;

import com.melbera.valentinephotoframe.R;

import java.util.ArrayList;

/** The fonts and colours that the text panel offers, in the order of its lists. */
public class TextResources {
    /** Font assets; a sticker's fontIndex is a position in this array. */
    public static String[] fontPaths = {"fonts/sansmono.ttf", "fonts/sansmono_bold.ttf", "fonts/sansmono_oblique.ttf", "fonts/sansmono_boldoblique.ttf", "fonts/serif.ttf", "fonts/serif_bold.ttf", "fonts/serif_italic.ttf", "fonts/serif_bolditalic.ttf", "fonts/serifcondensed.ttf", "fonts/serifcondensed_bold.ttf", "fonts/sans_extralight.ttf"};

    /**
     * Builds one FontItem per entry of fontPaths, in the same order, so position i names
     * fontPaths[i].
     */
    public static ArrayList<FontItem> getFonts(Context context) {
        ArrayList<FontItem> fonts = new ArrayList<>();
        for (String path : fontPaths) {
            fonts.add(new FontItem(path));
        }
        return fonts;
    }

    /**
     * The TextSticker constructor reads the entry at its textColorIndex, which is 0 at creation,
     * so text_color_0 is the default text colour.
     */
    public static ArrayList<ColorItem> getTextColors() {
        return colors(R.color.text_color_0, R.color.text_color_1, R.color.text_color_2, R.color.text_color_3, R.color.text_color_4,
                R.color.text_color_5, R.color.text_color_6, R.color.text_color_7, R.color.text_color_8, R.color.text_color_9);
    }

    public static ArrayList<ColorItem> getShadowColors() {
        return colors(R.color.shadow_color_0, R.color.shadow_color_1, R.color.shadow_color_2, R.color.shadow_color_3, R.color.shadow_color_4,
                R.color.shadow_color_5, R.color.shadow_color_6, R.color.shadow_color_7, R.color.shadow_color_8, R.color.shadow_color_9);
    }

    /**
     * The argument order is kept, so the item at position i holds the i-th resource id.
     */
    private static ArrayList<ColorItem> colors(int... colorResIds) {
        ArrayList<ColorItem> colors = new ArrayList<>();
        for (int colorResId : colorResIds) {
            colors.add(new ColorItem(colorResId));
        }
        return colors;
    }
}
