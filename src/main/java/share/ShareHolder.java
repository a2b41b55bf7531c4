package share;

import android.graphics.Bitmap;

/**
 * Hands the saved picture and its file's path from the editor to the share screen.
 */
public class ShareHolder {
    public static Bitmap finalBitmap;
    public static String imagePath;
}
