package filter;

import android.graphics.ColorMatrix;

import java.util.ArrayList;
import java.util.List;

import colorfilter.ColorMath;

/**
 * The colour filters of the effect panel: the filter types that EditActivity lists and the pixel
 * filter that each filter button hands to FilterProcessor.
 */
public class FilterCatalog {

    public enum FilterType {
        I_1977, I_AMARO, I_BRANNAN, I_EARLYBIRD, I_HEFE, I_HUDSON, I_INKWELL, I_LOMO, I_LORDKELVIN,
        I_NASHVILLE, I_RISE, I_SIERRA, I_SUTRO, I_TOASTER, I_VALENCIA, I_WALDEN, I_XPROII, CONTRAST,
        BRIGHTNESS, SEPIA, VIGNETTE, TONE_CURVE, LOOKUP_AMATORKA, SOBEL_EDGE_DETECTION, SHARPEN,
        GRAYSCALE, FILTER_GROUP, POSTERIZE, INVERT, HUE, MONOCHROME, EMBOSS, HIGHLIGHT_SHADOW
    }

    /** The filter names and types in the order that EditActivity adds them. */
    public static class FilterList {
        public List<String> names = new ArrayList<>();
        public static List<FilterType> filters = new ArrayList<>();
    }

    /** A filter over a picture of width x height ARGB pixels, giving new pixels. */
    public interface Filter {
        int[] apply(int[] pixels, int width, int height);
    }

    /** A filter that maps each pixel on its own and keeps its alpha. */
    public abstract static class PointFilter implements Filter {

        /** The new RGB of the pixel r, g, b at x, y. */
        public abstract int rgb(int r, int g, int b, int x, int y, int width, int height);

        public int[] apply(int[] pixels, int width, int height) {
            int[] out = new int[pixels.length];
            for (int i = 0; i < pixels.length; i++) {
                int c = pixels[i];
                out[i] = (c & 0xff000000) | rgb((c >> 16) & 0xff, (c >> 8) & 0xff, c & 0xff, i % width, i / width, width, height);
            }
            return out;
        }
    }

    /** The filter of a type that a filter button reaches; the other types have none. */
    public static Filter createFilter(FilterType type) {
        switch (type) {
            case CONTRAST:
                return matrix(ColorMath.matrix(0, 100, 0, 0));
            case SEPIA:
                return matrix(new ColorMatrix(new float[] {
                        0.393f, 0.769f, 0.189f, 0, 0,
                        0.349f, 0.686f, 0.168f, 0, 0,
                        0.272f, 0.534f, 0.131f, 0, 0,
                        0, 0, 0, 1, 0}));
            case VIGNETTE:
                return new PointFilter() {
                    public int rgb(int r, int g, int b, int x, int y, int width, int height) {
                        // The distance from the centre is 0.5 at the middle of an edge; darkening
                        // starts at 0.3 and is complete at 0.75.
                        float d = (float) Math.hypot((x + 0.5f) / width - 0.5f, (y + 0.5f) / height - 0.5f);
                        float t = Math.max(0, Math.min(1, (d - 0.3f) / 0.45f));
                        float keep = 1 - t * t * (3 - 2 * t);
                        return pack(r * keep, g * keep, b * keep);
                    }
                };
            case TONE_CURVE:
            case POSTERIZE:
                // Tone curve: half way to a smooth S-curve. Posterize: 11 levels per channel.
                int[] table = new int[256];
                for (int i = 0; i < 256; i++) {
                    float t = i / 255f;
                    table[i] = type == FilterType.POSTERIZE ? Math.round(Math.round(t * 10) * 25.5f) : clamp(255 * (t + t * t * (3 - 2 * t)) / 2);
                }
                return lookup(table);
            case SOBEL_EDGE_DETECTION:
                return group(createFilter(FilterType.GRAYSCALE), kernel(
                        new float[] {-1, 0, 1, -2, 0, 2, -1, 0, 1},
                        new float[] {-1, -2, -1, 0, 0, 0, 1, 2, 1}));
            case SHARPEN:
                return kernel(new float[] {0, -1, 0, -1, 5, -1, 0, -1, 0});
            case GRAYSCALE:
                return matrix(ColorMath.matrix(0, 0, -100, 0));
            case FILTER_GROUP:
                return group(createFilter(FilterType.SEPIA), createFilter(FilterType.TONE_CURVE), createFilter(FilterType.VIGNETTE));
            case INVERT:
                return matrix(new ColorMatrix(new float[] {
                        -1, 0, 0, 0, 255,
                        0, -1, 0, 0, 255,
                        0, 0, -1, 0, 255,
                        0, 0, 0, 1, 0}));
            case HUE:
                return matrix(ColorMath.matrix(0, 0, 0, 90));
            case MONOCHROME:
                return new PointFilter() {
                    public int rgb(int r, int g, int b, int x, int y, int width, int height) {
                        // The luminance overlaid on a brown tint.
                        float l = luminance(r, g, b);
                        return pack(overlay(l, 0.6f), overlay(l, 0.45f), overlay(l, 0.3f));
                    }
                };
            case EMBOSS:
                return kernel(new float[] {-2, -1, 0, -1, 1, 1, 0, 1, 2});
            case HIGHLIGHT_SHADOW:
                return new PointFilter() {
                    public int rgb(int r, int g, int b, int x, int y, int width, int height) {
                        // A shift of all channels that lifts dark tones and dims bright ones.
                        float l = luminance(r, g, b);
                        float shift = 255 * 1.5f * l * (1 - l) * (1 - 2 * l);
                        return pack(r + shift, g + shift, b + shift);
                    }
                };
            default:
                throw new IllegalArgumentException("No filter for " + type);
        }
    }

    /** Each pixel through a colour matrix (its alpha column unused). */
    private static Filter matrix(ColorMatrix matrix) {
        final float[] m = matrix.getArray();
        return new PointFilter() {
            public int rgb(int r, int g, int b, int x, int y, int width, int height) {
                return pack(m[0] * r + m[1] * g + m[2] * b + m[4], m[5] * r + m[6] * g + m[7] * b + m[9], m[10] * r + m[11] * g + m[12] * b + m[14]);
            }
        };
    }

    /** Each channel through a 256-entry table. */
    private static Filter lookup(final int[] table) {
        return new PointFilter() {
            public int rgb(int r, int g, int b, int x, int y, int width, int height) {
                return table[r] << 16 | table[g] << 8 | table[b];
            }
        };
    }

    /** The filters applied in turn. */
    private static Filter group(final Filter... filters) {
        return new Filter() {
            public int[] apply(int[] pixels, int width, int height) {
                for (Filter filter : filters) {
                    pixels = filter.apply(pixels, width, height);
                }
                return pixels;
            }
        };
    }

    /**
     * A 3x3 convolution of each channel, repeating the edge pixels. Given two kernels (Sobel), a
     * channel becomes the length of its two results.
     */
    private static Filter kernel(final float[]... kernels) {
        return new Filter() {
            public int[] apply(int[] pixels, int width, int height) {
                int[] out = new int[pixels.length];
                for (int i = 0; i < pixels.length; i++) {
                    float[] sum = new float[6];
                    for (int k = 0; k < 9; k++) {
                        int x = Math.max(0, Math.min(width - 1, i % width + k % 3 - 1));
                        int y = Math.max(0, Math.min(height - 1, i / width + k / 3 - 1));
                        int c = pixels[y * width + x];
                        for (int ch = 0; ch < 3; ch++) {
                            int v = (c >> (16 - 8 * ch)) & 0xff;
                            sum[ch] += kernels[0][k] * v;
                            sum[ch + 3] += kernels[kernels.length - 1][k] * v;
                        }
                    }
                    if (kernels.length == 2) {
                        for (int ch = 0; ch < 3; ch++) {
                            sum[ch] = (float) Math.hypot(sum[ch], sum[ch + 3]);
                        }
                    }
                    out[i] = (pixels[i] & 0xff000000) | pack(sum[0], sum[1], sum[2]);
                }
                return out;
            }
        };
    }

    /** The luminance of r, g, b from 0 to 1. */
    private static float luminance(int r, int g, int b) {
        return (0.213f * r + 0.715f * g + 0.072f * b) / 255;
    }

    /** Overlay blend of luminance l (0 to 1) over a tint channel, from 0 to 255. */
    private static float overlay(float l, float tint) {
        return 255 * (l < 0.5f ? 2 * l * tint : 1 - 2 * (1 - l) * (1 - tint));
    }

    private static int pack(float r, float g, float b) {
        return clamp(r) << 16 | clamp(g) << 8 | clamp(b);
    }

    private static int clamp(float v) {
        return Math.max(0, Math.min(255, Math.round(v)));
    }
}
