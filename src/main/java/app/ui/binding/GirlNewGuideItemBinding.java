/*
 * Binds the item_girl_new_guide views for a caller-supplied container. inflate adds the layout's
 * views directly into parent and then binds parent itself, so the binding's root is the container,
 * not a new view. bind looks up content, image, itemView and state in that order and throws,
 * naming the first absent id.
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

public final class GirlNewGuideItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ConstraintLayout itemLayout;

    @NonNull
    public final TextView state;

    public GirlNewGuideItemBinding(@NonNull View rootView, @NonNull TextView contentText,
            @NonNull ImageView image, @NonNull ConstraintLayout itemLayout,
            @NonNull TextView state) {
        this.rootView = rootView;
        this.contentText = contentText;
        this.image = image;
        this.itemLayout = itemLayout;
        this.state = state;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GirlNewGuideItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The explicit check turns a null parent into an error labelled "parent" before inflating,
        // since this layout is always attached to the given container.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent. Its return value is
        // ignored because bind searches parent for them afterwards.
        inflater.inflate(R.layout.item_girl_new_guide, parent);
        return bind(parent);
    }

    @NonNull
    public static GirlNewGuideItemBinding bind(@NonNull View rootView) {
        // Tracks the lookup in progress, so the throw below reports which view was absent.
        int id;
        missingId: {
            id = R.id.content;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // The layout's itemView id is exposed as itemLayout, a ConstraintLayout child that is
            // separate from the root.
            id = R.id.itemView;
            ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout == null) {
                break missingId;
            }

            id = R.id.state;
            TextView state = ViewBindings.findChildViewById(rootView, id);
            if (state == null) {
                break missingId;
            }

            // No cast here: rootView is stored as a plain View, so a container of any type is
            // accepted.
            return new GirlNewGuideItemBinding(rootView, contentText, image, itemLayout,
                    state);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
