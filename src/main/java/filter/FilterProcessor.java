package filter;

import android.content.Context;
import android.graphics.Bitmap;

/** Applies a FilterCatalog filter to a bitmap on the CPU, over its pixels. */
public class FilterProcessor {
    public Context context;
    /** The picture that the editor filters (its frame_bm). */
    public Bitmap image;

    public FilterProcessor(Context context) {
        this.context = context;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    /** A new bitmap of bitmap's size holding its pixels through filter; bitmap stays as it was. */
    public Bitmap applyFilter(Bitmap bitmap, FilterCatalog.Filter filter) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(filter.apply(pixels, width, height), 0, width, 0, 0, width, height);
        return result;
    }
}
