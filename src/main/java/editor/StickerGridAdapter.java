package editor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Fills the sticker dialog's grid: one square image per sticker drawable, in the order of the
 * given list, so that a grid position is an index into that list.
 */
public class StickerGridAdapter extends BaseAdapter {

    public Context context;
    public ArrayList<Integer> stickerResIds;

    public StickerGridAdapter(Context context, ArrayList<Integer> stickerResIds) {
        this.context = context;
        this.stickerResIds = stickerResIds;
    }

    @Override
    public int getCount() {
        return stickerResIds.size();
    }

    @Override
    public Object getItem(int i) {
        return stickerResIds.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            int size = (int) (70 * context.getResources().getDisplayMetrics().density);
            imageView = new ImageView(context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        imageView.setImageResource(stickerResIds.get(i));
        return imageView;
    }
}
