package textstyle;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/** Loads each font asset once and keeps it, so the font list does not reload it on every bind. */
public class FontLoader {
    private final Context context;
    private final HashMap<String, Typeface> typefaces = new HashMap<>();

    public FontLoader(Context context) {
        this.context = context;
    }

    public Typeface get(String path) {
        Typeface typeface = typefaces.get(path);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), path);
            typefaces.put(path, typeface);
        }
        return typeface;
    }
}
