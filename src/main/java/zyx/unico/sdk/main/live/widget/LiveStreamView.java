/*
 * Adds its own TextureView in the constructor, so it is always child 0, ahead of any children
 * inflated from layout XML. It always fills this view, and the getter returns that single instance
 * for the view's whole life.
 */
package zyx.unico.sdk.main.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Holder of one video stream: the RTC engine renders into its first child, a TextureView.
 */
public class LiveStreamView extends FrameLayout {
    private final TextureView zegoStreamView;

    public LiveStreamView(Context context) {
        this(context, null);
    }

    public LiveStreamView(Context context, AttributeSet attrs) {
        super(context, attrs);
        zegoStreamView = new TextureView(context);
        addView(zegoStreamView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public TextureView getZegoStreamView() {
        return zegoStreamView;
    }
}
