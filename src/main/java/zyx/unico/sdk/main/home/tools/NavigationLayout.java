/*
 * Builds one equal-width text tab per page of a ViewPager and keeps a single selected index. A tap
 * first checks for a reselect, then lets the listener veto a change, and only then marks the tab
 * selected. selectTab only updates the tabs' selected state: it neither moves the ViewPager nor
 * calls the listener, so the caller must keep the two in step.
 */
package zyx.unico.sdk.main.home.tools;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * The home screen's bottom bar: one tab per page of the bound ViewPager. A tap asks the
 * listener first (onTabChanging returns true to refuse the change), a tap on the selected
 * tab reports onTabReselected.
 */
public class NavigationLayout extends LinearLayout {
    public interface TabListener {
        boolean onTabChanging(int position);

        void onTabReselected(int position);
    }

    private TabListener listener;
    /**
     * -1 means no tab has been selected yet, so the first tap on any tab counts as a change, not a
     * reselect.
     */
    private int selected = -1;

    public NavigationLayout(Context context) {
        this(context, null);
    }

    public NavigationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setListener(TabListener listener) {
        this.listener = listener;
    }

    /**
     * Must be called again if the pager's adapter or page count changes, since the tabs are built
     * only here. A missing adapter yields no tabs.
     */
    public void bindViewPager(ViewPager viewPager) {
        removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            // The selected tab reads in the app's colour, the others in grey.
            tab.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{0xFFFF5475, 0xFF999999}));
            tab.setOnClickListener(v -> onTabClick(position));
            // Width 0 with weight 1 splits the bar evenly; four pages give four quarter-width
            // tabs.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        selectTab(viewPager.getCurrentItem());
    }

    private void onTabClick(int position) {
        if (position == selected) {
            if (listener != null) listener.onTabReselected(position);
            return;
        }
        // With no listener, every change is accepted.
        if (listener != null && listener.onTabChanging(position)) return;
        selectTab(position);
    }

    /**
     * An out-of-range position is stored but leaves every tab unselected.
     */
    public void selectTab(int position) {
        selected = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }
}
