/*
 * Sizes a RecyclerView to wrap all of its items by measuring every adapter item, not only the
 * visible ones. For each position, onMeasure calls measureChild. measureChild fetches the view
 * from the recycler, measures it against the parent padding and its layout params, and writes its
 * size plus margins into the shared mMeasuredSize array before recycling it. Sizes are summed
 * along the orientation, and the cross axis takes the first item's size.
 */
package zyx.unico.sdk.main.personal.heartlevel;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FullyLinearLayoutManager extends LinearLayoutManager{
    /**
     * Scratch array reused for every item: index 0 holds the width and index 1 the height, both
     * including margins.
     */
    private int[] mMeasuredSize = new int[2];

    protected FullyLinearLayoutManager() {
        super(null);
    }

    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec,
                             int heightSpec, int[] measuredDimension) {
        try {
            final View view = recycler.getViewForPosition(position);
            if (view != null) {
                RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                        getPaddingLeft() + getPaddingRight(), p.width);
                int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                        getPaddingTop() + getPaddingBottom(), p.height);
                view.measure(childWidthSpec, childHeightSpec);
                measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                recycler.recycleView(view);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onMeasure(@NonNull RecyclerView.Recycler recycler, @NonNull RecyclerView.State state, int widthSpec, int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;
        for (int i = 0; i < getItemCount(); i++){
            measureChild(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), mMeasuredSize);
            // Example: a vertical list with items 100, 120 and 80 px tall gives height 300 and the
            // first item's width. With no items, both stay 0.
            if (getOrientation() == RecyclerView.HORIZONTAL) {
                width = width + mMeasuredSize[0];
                if (i == 0) {
                    height = mMeasuredSize[1];
                }
            } else {
                height = height + mMeasuredSize[1];
                if (i == 0) {
                    width = mMeasuredSize[0];
                }
            }
        }
        // Only EXACTLY replaces the summed size; the empty fall-through cases keep it, even under
        // AT_MOST.
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                width = widthSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }

        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }
        setMeasuredDimension(width, height);
    }
}
