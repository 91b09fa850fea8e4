/*
 * Binds the seven required descendants of a message screen layout, among them a TabLayout and a
 * ViewPager, to typed fields. inflate builds the tree from R.layout.fragment_message_v3 and passes
 * the root straight to bind. bind checks every id in turn and either returns a filled binding or
 * throws for the first id it cannot find. Because the fields are final and set once, a binding
 * reflects the views present when bind ran.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding类用于fragment_message_v3.xml布局
 */
public final class MessageFragmentBinding implements ViewBinding {
    /**
     * rootView is the view passed to bind and is returned by getRoot(). The seven other fields are
     * required descendants.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Found under R.id.fitsSys, not under an id matching the field name.
     */
    @NonNull
    public final ImageView fitsSysImage;

    /**
     * Kept as a plain View, so any widget class with id R.id.layTop satisfies bind.
     */
    @NonNull
    public final View layTop;

    @NonNull
    public final TextView msgServiceConnectionStatus;

    @NonNull
    public final TabLayout tab;

    @NonNull
    public final FrameLayout topPartLayout;

    @NonNull
    public final ImageView tvRead;

    @NonNull
    public final ViewPager viewPager;

    public MessageFragmentBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ImageView fitsSysImage,
                                  @NonNull View layTop,
                                  @NonNull TextView msgServiceConnectionStatus,
                                  @NonNull TabLayout tab,
                                  @NonNull FrameLayout topPartLayout,
                                  @NonNull ImageView tvRead,
                                  @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.fitsSysImage = fitsSysImage;
        this.layTop = layTop;
        this.msgServiceConnectionStatus = msgServiceConnectionStatus;
        this.tab = tab;
        this.topPartLayout = topPartLayout;
        this.tvRead = tvRead;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * 膨胀布局文件获取ViewBinding实例，可选择是否附加到父视图
     */
    @NonNull
    public static MessageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent here gives the root LayoutParams fitted to it, while attaching is
        // deferred. If attachToParent is true, parent must be non-null because addView is invoked
        // on it directly.
        View root = inflater.inflate(R.layout.fragment_message_v3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 绑定视图到Binding实例
     */
    @NonNull
    public static MessageFragmentBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out of this block with id still set to the id just searched. For
        // example, if both R.id.tab and R.id.viewPager are absent, the message names tab, since
        // tab is checked first.
        missingId:
        {
            id = R.id.fitsSys;
            ImageView fitsSysImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (fitsSysImage == null) {
                break missingId;
            }

            id = R.id.layTop;
            View layTop = ViewBindings.findChildViewById(rootView, id);
            if (layTop == null) {
                break missingId;
            }

            id = R.id.msgServiceConnectionStatus;
            TextView msgServiceConnectionStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (msgServiceConnectionStatus == null) {
                break missingId;
            }

            id = R.id.tab;
            TabLayout tab = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tab == null) {
                break missingId;
            }

            id = R.id.topPartLayout;
            FrameLayout topPartLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (topPartLayout == null) {
                break missingId;
            }

            id = R.id.tvRead;
            ImageView tvRead = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (tvRead == null) {
                break missingId;
            }

            id = R.id.viewPager;
            // The cast expects the androidx ViewPager class. A different pager type under this id
            // makes bind throw ClassCastException instead of the missing-view exception.
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast directly rather than searched for, so a root that is not a
            // ConstraintLayout fails here with ClassCastException.
            return new MessageFragmentBinding((ConstraintLayout) rootView, fitsSysImage, layTop,
                    msgServiceConnectionStatus, tab, topPartLayout, tvRead, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
