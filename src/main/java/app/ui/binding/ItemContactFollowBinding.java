/*
 * Exposes the views of item_contact_follow through typed fields, one per looked-up id plus the
 * root. inflate creates the tree and may attach it to a parent, then calls bind. bind walks nine
 * ids in a fixed order and builds the binding only when all of them exist; otherwise it throws
 * with the first missing id. Some fields differ in spelling from their ids, as btnLaunch, which is
 * found under btn_launch, so searching the layout needs the id form.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

/**
 * Typed references for item_contact_follow. clRoot is never looked up: it is the root view
 * itself, so rootView and clRoot always refer to the same ConstraintLayout.
 */
public final class ItemContactFollowBinding implements ViewBinding {

    /**
     * The same object as clRoot; both are the view passed to bind, so a change made through either
     * field shows through the other.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ImageView btnLaunch;

    @NonNull
    public final TextView followButton;

    @NonNull
    public final TextView txtFollowGender;

    @NonNull
    public final ConstraintLayout conNickname;

    @NonNull
    public final TextView nickname;

    @NonNull
    public final ConstraintLayout rightLayout;

    @NonNull
    public final TextView sign;

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final ImageView vipFlag;

    /**
     * The parameter order differs from the field order: the fourth argument becomes clRoot and
     * the tenth becomes txtFollowGender. Any reordering here must be matched at the call in bind.
     */
    public ItemContactFollowBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ConstraintLayout constraintLayout2,
                                     @NonNull ConstraintLayout constraintLayout3, @NonNull TextView textView, @NonNull TextView textView2,
                                     @NonNull ConstraintLayout constraintLayout4, @NonNull TextView textView3, @NonNull TextView textView4,
                                     @NonNull ImageView imageView3) {
        this.rootView = constraintLayout;
        this.avatar = imageView;
        this.btnLaunch = imageView2;
        this.clRoot = constraintLayout2;
        this.conNickname = constraintLayout3;
        this.followButton = textView;
        this.nickname = textView2;
        this.rightLayout = constraintLayout4;
        this.sign = textView3;
        this.txtFollowGender = textView4;
        this.vipFlag = imageView3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemContactFollowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating against viewGroup with attachToRoot false gives the view layout params derived
        // from the parent. Attachment, if requested, happens next and needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_contact_follow, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemContactFollowBinding bind(@NonNull View view) {
        // Each id is stored in i before its lookup, so the final throw names the lookup that
        // failed. For example, with avatar present but btn_launch absent, the message ends with
        // the btn_launch resource name.
        int i = R.id.avatar;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.avatar);
        if (imageView != null) {
            i = R.id.btn_launch;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.btn_launch);
            if (imageView2 != null) {
                // The root cast comes after avatar and btn_launch are found. A root that is not a
                // ConstraintLayout throws ClassCastException only if those two exist; if either is
                // missing, the NullPointerException for that id comes first.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                i = R.id.conNickname;
                // conNickname is a ConstraintLayout found inside the root, separate from clRoot.
                // The cast fails with ClassCastException if the view with this id is another type.
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.conNickname);
                if (constraintLayout2 != null) {
                    i = R.id.followButton;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.followButton);
                    if (textView != null) {
                        i = R.id.nickname;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.nickname);
                        if (textView2 != null) {
                            i = R.id.rightLayout;
                            ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.rightLayout);
                            if (constraintLayout3 != null) {
                                i = R.id.sign;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.sign);
                                if (textView3 != null) {
                                    // txtFollowGender is bound from the view with id txtFollowGender.
                                    // The names differ, so search the layout by this id, not by
                                    // the field name.
                                    i = R.id.txtFollowGender;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.txtFollowGender);
                                    if (textView4 != null) {
                                        i = R.id.vipFlag;
                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.vipFlag);
                                        if (imageView3 != null) {
                                            // constraintLayout goes in twice, once as rootView and
                                            // once as clRoot.
                                            return new ItemContactFollowBinding(constraintLayout, imageView, imageView2, constraintLayout, constraintLayout2, textView, textView2, constraintLayout3, textView3, textView4, imageView3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message joins a fixed prefix with the resource name held in i, a name of the form
        // package:id/entry.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
