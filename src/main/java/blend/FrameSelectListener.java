package blend;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * The screen that FrameLoader blends for: it gives the picture to blend and takes the result and
 * the loader's reports.
 */
public interface FrameSelectListener {

    void onStatus(String status);

    void onReady();

    Bitmap getBitmap();

    Context getContext();

    void setPreviewBitmap(Bitmap bitmap);
}
