/*
 * Binds the views of layout_message_menu, whose contents are inflated straight into a parent the
 * caller supplies instead of into a root of their own. inflate inflates into the parent, attaching
 * at once, then binds the parent itself, so rootView and getRoot are that parent rather than a
 * view from the layout. bind checks twelve ids, from menuContentLayout to vVisitorUnread, in order
 * and throws on the first missing one. One field has the custom type NewRewardLayout and is found
 * and cast like the others.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.main.hd.newuser.NewRewardLayout;

public final class LayoutMessageMenuBinding implements ViewBinding {

    /**
     * Typed as View, not ConstraintLayout, because bind stores whatever view it is given without a
     * cast, including the parent passed to inflate.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final ConstraintLayout menuContentLayout;

    @NonNull
    public final ImageView msgCloseFriend;

    @NonNull
    public final TextView msgCloseFriendText;

    @NonNull
    public final ImageView msgDriftIv;

    @NonNull
    public final TextView msgDriftTv;

    @NonNull
    public final ImageView msgOtherIv;

    @NonNull
    public final TextView msgOtherTv;

    @NonNull
    public final ImageView msgSeemeIv;

    @NonNull
    public final TextView msgSeemeTv;

    @NonNull
    public final ConstraintLayout msgTopLayout;

    /**
     * The view under newRewardLayout must be a NewRewardLayout, or the cast in bind throws
     * ClassCastException.
     */
    @NonNull
    public final NewRewardLayout newRewardLayout;

    /**
     * A plain View, so no cast is applied and any view type under this id is accepted.
     */
    @NonNull
    public final View vVisitorUnread;

    /**
     * Arguments run in field order, and many share a type: four ImageViews and four TextViews. A
     * swap here or in the call from bind would compile but wire the wrong views.
     */
    public LayoutMessageMenuBinding(@NonNull View view, @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull ImageView imageView2, @NonNull TextView textView2, @NonNull ImageView imageView3, @NonNull TextView textView3, @NonNull ImageView imageView4, @NonNull TextView textView4, @NonNull ConstraintLayout constraintLayout2, @NonNull NewRewardLayout newRewardLayout, @NonNull View view2) {
        this.rootView = view;
        this.menuContentLayout = constraintLayout;
        this.msgCloseFriend = imageView;
        this.msgCloseFriendText = textView;
        this.msgDriftIv = imageView2;
        this.msgDriftTv = textView2;
        this.msgOtherIv = imageView3;
        this.msgOtherTv = textView3;
        this.msgSeemeIv = imageView4;
        this.msgSeemeTv = textView4;
        this.msgTopLayout = constraintLayout2;
        this.newRewardLayout = newRewardLayout;
        this.vVisitorUnread = view2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Unlike the other bindings, this one has no attach flag, and parent must be non-null: the
     * layout's views have to sit in a parent before any lookup can find them.
     */
    @NonNull
    public static LayoutMessageMenuBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // The explicit check throws a NullPointerException with the message "parent" before the
        // inflater runs, since the @NonNull annotation alone does not stop a null at run time.
        if (viewGroup == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to viewGroup because the root
        // passed is non-null. Its return value is not kept, since the binding is built on
        // viewGroup.
        layoutInflater.inflate(R.layout.layout_message_menu, viewGroup);
        // Binding viewGroup means the lookups search every child of the parent, not only the views
        // just inflated. Where two children hold the same id, the first one searched wins.
        return bind(viewGroup);
    }

    @NonNull
    public static LayoutMessageMenuBinding bind(@NonNull View view) {
        // i holds the id under lookup at each step. If the first ten views exist and
        // newRewardLayout does not, the exception names newRewardLayout.
        int i = R.id.menuContentLayout;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.menuContentLayout);
        if (constraintLayout != null) {
            i = R.id.msgCloseFriend;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.msgCloseFriend);
            if (imageView != null) {
                i = R.id.msgCloseFriendText;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.msgCloseFriendText);
                if (textView != null) {
                    i = R.id.msgDriftIv;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.msgDriftIv);
                    if (imageView2 != null) {
                        i = R.id.msgDriftTv;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.msgDriftTv);
                        if (textView2 != null) {
                            i = R.id.msgOtherIv;
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.msgOtherIv);
                            if (imageView3 != null) {
                                i = R.id.msgOtherTv;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.msgOtherTv);
                                if (textView3 != null) {
                                    i = R.id.msg_seeme_iv;
                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.msg_seeme_iv);
                                    if (imageView4 != null) {
                                        i = R.id.msg_seeme_tv;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.msg_seeme_tv);
                                        if (textView4 != null) {
                                            i = R.id.msg_top_layout;
                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.msg_top_layout);
                                            if (constraintLayout2 != null) {
                                                i = R.id.newRewardLayout;
                                                NewRewardLayout newRewardLayout = (NewRewardLayout) ViewBindings.findChildViewById(view, R.id.newRewardLayout);
                                                if (newRewardLayout != null) {
                                                    i = R.id.vVisitorUnread;
                                                    View view2 = ViewBindings.findChildViewById(view, R.id.vVisitorUnread);
                                                    if (view2 != null) {
                                                        // view is passed through uncast as the root, so bind
                                                        // accepts any View. A view that is not a ViewGroup
                                                        // has no children to search, though, so it fails at
                                                        // the first id.
                                                        return new LayoutMessageMenuBinding(view, constraintLayout, imageView, textView, imageView2, textView2, imageView3, textView3, imageView4, textView4, constraintLayout2, newRewardLayout, view2);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
