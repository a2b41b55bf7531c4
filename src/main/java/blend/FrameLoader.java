/*
 * Blends a chosen texture into the listener's current picture pixel by pixel. The texture is
 * decoded and scaled to the picture's exact size, and each pair of pixels at the same index goes
 * through the item's Mode.mix. The result goes back as a new bitmap, after a status report and
 * before onReady.
 */
package blend;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Mixes a blend choice's texture into the listener's picture and hands the result back as the
 * preview.
 */
public class FrameLoader {

    private final FrameSelectListener listener;

    public FrameLoader(FrameSelectListener listener) {
        this.listener = listener;
    }

    public void load(FrameData.Item item) {
        Bitmap picture = listener.getBitmap();
        // With no picture nothing is decoded. Only a status report is sent, and setPreviewBitmap
        // and onReady are not called.
        if (picture == null) {
            listener.onStatus("No picture to blend");
            return;
        }
        int w = picture.getWidth();
        int h = picture.getHeight();
        // The exact picture size makes pixels[i] and texels[i] the same spot: a 100 by 50 picture
        // gives 5000 entries in each array.
        Bitmap texture = Bitmap.createScaledBitmap(
                BitmapFactory.decodeResource(listener.getContext().getResources(), item.texture), w, h, true);
        int[] pixels = new int[w * h];
        int[] texels = new int[w * h];
        picture.getPixels(pixels, 0, w, 0, 0, w, h);
        texture.getPixels(texels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = item.mode.mix(pixels[i], texels[i]);
        }
        // The listener's picture keeps its pixels. The blend goes into a mutable ARGB_8888 copy.
        Bitmap result = picture.copy(Bitmap.Config.ARGB_8888, true);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        listener.onStatus("Blended: " + item.mode);
        listener.setPreviewBitmap(result);
        listener.onReady();
    }
}
