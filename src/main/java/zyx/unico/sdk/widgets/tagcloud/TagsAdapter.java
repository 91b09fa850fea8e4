/*
 * Base for the tag cloud's item source: subclasses report the count and build each item's view,
 * and notifyDataSetChanged forwards to the one change listener the package-private setter
 * installed, doing nothing while none is set.
 */
package zyx.unico.sdk.widgets.tagcloud;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies the item views of a TagCloudView. transformPage is told each item's depth on the
 * sphere (positionOffset 0 = farthest, 1 = nearest) every frame.
 */
public abstract class TagsAdapter {
    interface OnDataSetChangeListener {
        void onChange();
    }

    private OnDataSetChangeListener listener;

    public abstract int getItemCount();

    public abstract View createItemView(Context context, int position, ViewGroup parent);

    /**
     * Every position defaults to type 0, so all items share one view type unless a subclass
     * overrides this.
     */
    public int getItemViewType(int position) {
        return 0;
    }

    public void transformPage(View view, int position, float positionOffset) {
    }

    public final void notifyDataSetChanged() {
        if (listener != null) listener.onChange();
    }

    void setOnDataSetChangeListener(OnDataSetChangeListener listener) {
        this.listener = listener;
    }
}
