/*
 * Shows each choice of the given blend list as the shared square thumbnail from
 * FrameAdapter.thumbnail, with its texture as the image. A tap passes that choice to
 * FrameLoader.load, which mixes it into the picture.
 */
package blend;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** The blend list of the editor: shows each choice's texture; a tap has the loader blend it. */
public class BlendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final FrameLoader loader;
    private final List<FrameData.Item> items;

    public BlendAdapter(FrameSelectListener listener, FrameLoader loader, List<FrameData.Item> items) {
        this.loader = loader;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return FrameAdapter.thumbnail(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final FrameData.Item item = items.get(position);
        ((ImageView) holder.itemView).setImageResource(item.texture);
        // The click listener is set again on every bind. A recycled holder therefore blends the
        // choice it shows now, not the one it was bound to earlier.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loader.load(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
