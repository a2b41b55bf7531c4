/*
 * Base of the text panel's lists. Each row is a padded FrameLayout wrapped around one content view
 * made by the subclass. The selected row gets the accent background. A tap records its position as
 * the selection, rebinds every row so the highlight moves, and then hands the position to the
 * subclass.
 */
package textstyle;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.melbera.valentinephotoframe.R;

import java.util.ArrayList;

/**
 * The common part of the text panel's lists: each item sits in a padded cell whose background
 * marks the selected one; a tap selects the item and hands it to onItemSelected.
 */
public abstract class SelectableAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts at 0, so the first item shows as selected until something is tapped; it is public so
     * others can set it.
     */
    public int selectedPosition;
    protected final ArrayList<T> items;

    protected SelectableAdapter(ArrayList<T> items) {
        this.items = items;
    }

    /** The view shown inside an item's cell. */
    protected abstract View createContent(Context context);

    protected abstract void bindContent(View content, T item);

    protected abstract void onItemSelected(View view, int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        FrameLayout cell = new FrameLayout(context);
        // At a density of 2 the 4 dp padding is 8 pixels on each side, and it is the area the
        // background colour shows through.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics());
        cell.setPadding(padding, padding, padding, padding);
        cell.addView(createContent(context));
        // The empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        FrameLayout cell = (FrameLayout) holder.itemView;
        cell.setBackgroundColor(position == selectedPosition
                ? cell.getResources().getColor(R.color.colorAccent) : Color.TRANSPARENT);
        // The content is child 0, the only child added when the cell was created.
        bindContent(cell.getChildAt(0), items.get(position));
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the tap happens, not taken from the bind, since rows
                // can shift after binding.
                int position = holder.getBindingAdapterPosition();
                selectedPosition = position;
                // The selection is stored before the rebind so the redraw highlights the new row
                // and clears the old one.
                notifyDataSetChanged();
                onItemSelected(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
