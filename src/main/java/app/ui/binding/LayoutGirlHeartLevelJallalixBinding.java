/*
 * Binds the layout_girl_heart_level_jallalix content after it has been inflated straight into a
 * caller's container. inflate adds the layout's views to parent and then binds against parent, so
 * getRoot returns that container. bind finds the rule image and the RecyclerView below it and
 * throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

/**
 * Views of R.layout.layout_girl_heart_level_jallalix. Its root is the parent passed to inflate, not
 * a view of its own.
 */
public final class LayoutGirlHeartLevelJallalixBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView levelRuleImage;

    @NonNull
    public final RecyclerView recyclerView;

    public LayoutGirlHeartLevelJallalixBinding(@NonNull View rootView,
            @NonNull ImageView levelRuleImage, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.levelRuleImage = levelRuleImage;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no attach flag: the two-argument inflate with a non-null parent always attaches, so
     * parent is required and checked explicitly.
     */
    @NonNull
    public static LayoutGirlHeartLevelJallalixBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // The return value is ignored; with a non-null root the inflater returns parent, and bind
        // is given parent directly.
        inflater.inflate(R.layout.layout_girl_heart_level_jallalix, parent);
        return bind(parent);
    }

    /**
     * rootView is not cast, so any View is accepted as root, but it must still contain both ids
     * below it.
     */
    @NonNull
    public static LayoutGirlHeartLevelJallalixBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.levelRuleImage;
            ImageView levelRuleImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (levelRuleImage == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new LayoutGirlHeartLevelJallalixBinding(rootView, levelRuleImage, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
