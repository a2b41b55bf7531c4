package com.melbera.valentinephotoframe.View;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A list that shows its adapter's views side by side in one row, scrolls them sideways under a
 * drag and reports a tap on one of them as an item click. The editor's frame panel uses it.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    private final int touchSlop;
    private int contentWidth;
    private float downX;
    private float lastX;
    private boolean dragging;

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        removeAllViewsInLayout();
        for (int i = 0; i < adapter.getCount(); i++) {
            View child = adapter.getView(i, null, this);
            addViewInLayout(child, -1, child.getLayoutParams(), true);
        }
        requestLayout();
    }

    /** Nothing is ever selected in this list. */
    @Override
    public View getSelectedView() {
        return null;
    }

    /** Scrolls the row so that the item at position starts at the left edge, as far as it goes. */
    @Override
    public void setSelection(int position) {
        scrollClamped(getChildAt(position).getLeft());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        contentWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = child.getLayoutParams();
            child.measure(getChildMeasureSpec(unspecified, 0, params.width),
                    getChildMeasureSpec(heightMeasureSpec, 0, params.height));
            contentWidth += child.getMeasuredWidth();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childTop = (getHeight() - child.getMeasuredHeight()) / 2;
            child.layout(x, childTop, x + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                lastX = downX;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - downX) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    scrollClamped(getScrollX() + (int) (lastX - event.getX()));
                    lastX = event.getX();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    clickChildAt((int) event.getX() + getScrollX(), (int) event.getY() + getScrollY());
                }
                break;
        }
        return true;
    }

    /** Performs the item click of the child at (x, y) in the row's coordinates, if there is one. */
    private void clickChildAt(int x, int y) {
        Rect bounds = new Rect();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.getHitRect(bounds);
            if (bounds.contains(x, y)) {
                performItemClick(child, i, adapter.getItemId(i));
                return;
            }
        }
    }

    /** Scrolls to x, kept between the row's start and the point where its end meets the right edge. */
    private void scrollClamped(int x) {
        scrollTo(Math.max(0, Math.min(x, contentWidth - getWidth())), 0);
    }
}
