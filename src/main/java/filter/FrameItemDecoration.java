package filter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Spaces the thumbnails of the editor's overlay list: 4 dp on each side of each one. */
public class FrameItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public FrameItemDecoration(Context context, FrameItemListener listener) {
        space = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
    }

    /** What the caller hands in with the decoration; it has nothing to implement. */
    public interface FrameItemListener {
    }
}
