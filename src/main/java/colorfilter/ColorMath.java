package colorfilter;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

/**
 * Colour matrices for the adjust bars: brightness, contrast, saturation and hue in one matrix,
 * where 0 leaves a property unchanged. The colour filters of FilterCatalog reuse the matrix.
 */
public class ColorMath {

    /** The colour filter that the adjust bars set on the photo. */
    public static ColorFilter adjustColor(int brightness, int contrast, int saturation, int hue) {
        return new ColorMatrixColorFilter(matrix(brightness, contrast, saturation, hue));
    }

    /**
     * Brightness is added to each channel, contrast (in percent) scales the channels around
     * mid-grey, hue rotates the colours by that many degrees about the grey axis and saturation
     * (in percent) moves them toward or away from grey, in that order.
     */
    public static ColorMatrix matrix(int brightness, int contrast, int saturation, int hue) {
        float scale = 1 + contrast / 100f;
        float offset = 127.5f * (1 - scale) + brightness;
        ColorMatrix matrix = new ColorMatrix(new float[] {
                scale, 0, 0, 0, offset,
                0, scale, 0, 0, offset,
                0, 0, scale, 0, offset,
                0, 0, 0, 1, 0});
        // Rotation about the grey axis with the luminance weights that setSaturation uses.
        double angle = Math.toRadians(hue);
        float cos = (float) Math.cos(angle);
        float sin = (float) Math.sin(angle);
        float r = 0.213f;
        float g = 0.715f;
        float b = 0.072f;
        matrix.postConcat(new ColorMatrix(new float[] {
                r + cos * (1 - r) - sin * r, g - cos * g - sin * g, b - cos * b + sin * (1 - b), 0, 0,
                r - cos * r + sin * 0.143f, g + cos * (1 - g) + sin * 0.140f, b - cos * b - sin * 0.283f, 0, 0,
                r - cos * r - sin * (1 - r), g - cos * g + sin * g, b + cos * (1 - b) + sin * b, 0, 0,
                0, 0, 0, 1, 0}));
        // Saturation comes last, so at -100 the three rows are the same and grey is exact.
        ColorMatrix grey = new ColorMatrix();
        grey.setSaturation(1 + saturation / 100f);
        matrix.postConcat(grey);
        return matrix;
    }
}
