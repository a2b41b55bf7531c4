/*
 * Fills the overlay strip with square 64 dp thumbnails of a fixed drawable table. A tap first
 * makes the activity's magicImageView visible, then passes the row's position to
 * EditActivity.loadOverlay, which uses it as an index. The thumbnail factory is static and
 * package-visible, so BlendAdapter's rows get the same size and crop.
 */
package blend;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melbera.valentinephotoframe.EditActivity;
import com.melbera.valentinephotoframe.R;

/**
 * The overlay list of the editor: the 15 overlays in loadOverlay's order. A tap shows the overlay
 * view and has the editor load that overlay.
 */
public class FrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A thumbnail's position in this table is the number handed to loadOverlay. Reordering the
     * table changes which overlay each thumbnail loads, and getItemCount follows its length.
     */
    private static final int[] OVERLAYS = {
            R.drawable.aaaaa7, R.drawable.aaaaa3, R.drawable.aaaaa2, R.drawable.aaaaa4, R.drawable.aaaaa5,
            R.drawable.aaaaa6, R.drawable.aaaaa1, R.drawable.aaaaa8, R.drawable.aaaaa9, R.drawable.aaaaa10,
            R.drawable.aaaaa11, R.drawable.aaaaa12, R.drawable.aaaaa13, R.drawable.aaaaa14, R.drawable.aaaaa15};

    private final EditActivity activity;

    public FrameAdapter(EditActivity activity) {
        this.activity = activity;
    }

    /** A square thumbnail of 64 dp, shared with BlendAdapter. */
    static RecyclerView.ViewHolder thumbnail(ViewGroup parent) {
        ImageView imageView = new ImageView(parent.getContext());
        // Converts 64 dp to whole pixels for both sides: at a density of 3.0 the thumbnail is 192
        // by 192 px, and at 1.5 it is 96 by 96.
        int size = (int) (64 * parent.getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract. The holder's
        // itemView is the ImageView itself, which is why the bind methods cast it.
        return new RecyclerView.ViewHolder(imageView) {
        };
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return thumbnail(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((ImageView) holder.itemView).setImageResource(OVERLAYS[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.magicImageView.setVisibility(View.VISIBLE);
                // The position captured when the row was bound is passed, so loadOverlay gets the
                // same index as the OVERLAYS entry shown.
                activity.loadOverlay(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return OVERLAYS.length;
    }
}
