/*
 * Feeds the frames of FrameCatalog to a list or grid as fixed-size pictures. Count, items and
 * views are all read from the shared static frames list on each call, so they always follow that
 * list's current contents and order.
 */
package framelist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import frame.FrameCatalog;

/**
 * Shows each frame of FrameCatalog as a picture, for the start screen and the editor's frame
 * panel.
 */
public class FrameListAdapter extends BaseAdapter {

    private final Context context;

    public FrameListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return FrameCatalog.frames.size();
    }

    @Override
    public Object getItem(int i) {
        return FrameCatalog.frames.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it stays valid only while the frames list keeps its
        // order.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled view is reused only when it is an ImageView; anything else is dropped for a
        // new one.
        ImageView imageView = view instanceof ImageView ? (ImageView) view : new ImageView(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Each cell is 60 by 80 dp, so at a density of 2 it is 120 by 160 pixels.
        imageView.setLayoutParams(new ViewGroup.LayoutParams((int) (60 * density), (int) (80 * density)));
        // FIT_XY stretches every frame to fill the cell, whatever the frame's own aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(FrameCatalog.frames.get(i).imageResId);
        return imageView;
    }
}
