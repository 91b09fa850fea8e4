/*
 * Wraps both touch entry points of ViewPager, so that an IllegalArgumentException from the base
 * handling ends that one call with false instead of propagating.
 */
package zyx.unico.sdk.widgets.pub;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager for zoomable photos: the IllegalArgumentException ("pointerIndex out of range")
 * that multi-touch zooming can raise inside ViewPager's touch handling is swallowed.
 */
public class BugFixViewPager extends ViewPager {
    public BugFixViewPager(Context context) {
        super(context);
    }

    public BugFixViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false means the event is not intercepted, so it goes on to the child view.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false reports the event as not consumed.
            return false;
        }
    }
}
