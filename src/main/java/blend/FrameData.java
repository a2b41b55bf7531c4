package blend;

import android.content.Context;
import android.graphics.Color;

import com.melbera.valentinephotoframe.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The choices of the blend panel: each pairs a texture (one of the overlay drawables) with the
 * way it mixes into the photo.
 */
public class FrameData {

    private static final int[] TEXTURES = {
            R.drawable.aaaaa1, R.drawable.aaaaa2, R.drawable.aaaaa3, R.drawable.aaaaa4,
            R.drawable.aaaaa5, R.drawable.aaaaa6, R.drawable.aaaaa7, R.drawable.aaaaa8};

    public List<Item> items = new ArrayList<>();

    public FrameData(Context context) {
        Mode[] modes = Mode.values();
        for (int i = 0; i < modes.length; i++) {
            items.add(new Item(TEXTURES[i], modes[i]));
        }
    }

    /** One blend choice. */
    public static class Item {
        public final int texture;
        public final Mode mode;

        public Item(int texture, Mode mode) {
            this.texture = texture;
            this.mode = mode;
        }
    }

    /**
     * The ways a texture pixel mixes into a photo pixel. Each colour channel is mixed on its own
     * (0 to 255, photo a, texture b); the photo's alpha is kept.
     */
    public enum Mode {
        SCREEN, MULTIPLY, OVERLAY, LIGHTEN, DARKEN, SOFT_LIGHT, DIFFERENCE, ADD;

        public int mix(int photo, int texture) {
            return Color.argb(Color.alpha(photo),
                    channel(Color.red(photo), Color.red(texture)),
                    channel(Color.green(photo), Color.green(texture)),
                    channel(Color.blue(photo), Color.blue(texture)));
        }

        int channel(int a, int b) {
            switch (this) {
                case SCREEN:
                    return 255 - (255 - a) * (255 - b) / 255;
                case MULTIPLY:
                    return a * b / 255;
                case OVERLAY:
                    return a < 128 ? 2 * a * b / 255 : 255 - 2 * (255 - a) * (255 - b) / 255;
                case LIGHTEN:
                    return Math.max(a, b);
                case DARKEN:
                    return Math.min(a, b);
                case SOFT_LIGHT:
                    // (1 - 2b) * a * a + 2 * b * a on 0..1, scaled to 0..255
                    return ((255 - 2 * b) * a * a / 255 + 2 * b * a) / 255;
                case DIFFERENCE:
                    return Math.abs(a - b);
                default:
                    return Math.min(255, a + b);
            }
        }
    }
}
