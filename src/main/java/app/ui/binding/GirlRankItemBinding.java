/*
 * Holds typed references to the children of the item_gq_girl_rank_item layout. inflate builds the
 * layout and passes the root to bind, and bind can also be called directly on an existing root.
 * bind looks up each of the seven children in a fixed order. It fails with an exception naming the
 * first id it cannot find, so a binding returned from bind always carries every view. The root is
 * cast to ConstraintLayout, so the layout's top element must be one.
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

public final class GirlRankItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final View posFlag;

    @NonNull
    public final ImageView posImage;

    @NonNull
    public final TextView posText;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text3;

    public GirlRankItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar, @NonNull View posFlag,
            @NonNull ImageView posImage, @NonNull TextView posText, @NonNull TextView text1,
            @NonNull TextView text2, @NonNull TextView text3) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.posFlag = posFlag;
        this.posImage = posImage;
        this.posText = posText;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GirlRankItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated unattached, with parent used only for layout params, and then
        // added to parent by hand. attachToParent set to true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.item_gq_girl_rank_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GirlRankItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Because id is set before every lookup, the exception below names exactly the view whose
        // search returned null. When several views are absent, the earliest one in this order
        // wins.
        missingId: {
            id = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.posFlag;
            // posFlag is kept as a plain View, so any view class with this id is accepted. For the
            // typed lookups, a found view of the wrong class fails with ClassCastException at the
            // assignment.
            View posFlag = ViewBindings.findChildViewById(rootView, id);
            if (posFlag == null) {
                break missingId;
            }

            id = R.id.posImage;
            ImageView posImage = ViewBindings.findChildViewById(rootView, id);
            if (posImage == null) {
                break missingId;
            }

            id = R.id.posText;
            TextView posText = ViewBindings.findChildViewById(rootView, id);
            if (posText == null) {
                break missingId;
            }

            id = R.id.text1;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.text2;
            TextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            id = R.id.text3;
            TextView text3 = ViewBindings.findChildViewById(rootView, id);
            if (text3 == null) {
                break missingId;
            }

            // Runs only after all seven lookups succeeded, and every reference is stored
            // unchanged.
            return new GirlRankItemBinding((ConstraintLayout) rootView, avatar, posFlag, posImage, posText, text1,
                    text2, text3);
        }
        // getResourceName converts the integer id into its resource name so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
