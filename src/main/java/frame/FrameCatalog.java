package frame;

import com.melbera.valentinephotoframe.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The 15 frames, in the order that the frame lists show them, and the one chosen on the start
 * screen.
 */
public class FrameCatalog {

    public static final List<Frame> frames = new ArrayList<>();
    public static int selectedIndex;

    static {
        int[] ids = {R.drawable.frame1, R.drawable.frame2, R.drawable.frame3, R.drawable.frame4,
                R.drawable.frame5, R.drawable.frame6, R.drawable.frame7, R.drawable.frame8,
                R.drawable.frame9, R.drawable.frame10, R.drawable.frame11, R.drawable.frame12,
                R.drawable.frame13, R.drawable.frame14, R.drawable.frame15};
        for (int id : ids) {
            frames.add(new Frame(id));
        }
    }

    public static class Frame {
        public final int imageResId;

        public Frame(int imageResId) {
            this.imageResId = imageResId;
        }
    }
}
