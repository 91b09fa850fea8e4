/*
 * Gives typed access to the five views of the accost_by_boy_cd_view layout, which is inflated
 * straight into a parent the caller supplies instead of getting a root of its own. inflate adds
 * the layout's views to that parent and then calls bind on the parent, so the parent becomes root.
 * bind searches below the parent for each id in a fixed order. It throws at the first id it cannot
 * find, and otherwise returns a binding holding every view it found.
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

public final class AccostByBoyCdViewBinding implements ViewBinding {
    /**
     * Holds the parent passed to inflate, or the view passed to bind. It is typed as a plain View
     * because no cast is made, so any view class is accepted as root.
     */
    @NonNull
    public final View root;

    @NonNull
    public final ImageView bg;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView itemContent;

    @NonNull
    public final TextView itemText;

    public AccostByBoyCdViewBinding(@NonNull View root, @NonNull ImageView bg,
            @NonNull ConstraintLayout containerLayout, @NonNull ImageView icon,
            @NonNull TextView itemContent, @NonNull TextView itemText) {
        this.root = root;
        this.bg = bg;
        this.containerLayout = containerLayout;
        this.icon = icon;
        this.itemContent = itemContent;
        this.itemText = itemText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static AccostByBoyCdViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The parent is required because the inflated views are attached to it and it becomes the
        // root. A null parent fails here, before any inflation, with only the word parent as the
        // message.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the new views to parent, and its return value is
        // ignored, so bind searches parent itself.
        inflater.inflate(R.layout.accost_by_boy_cd_view, parent);
        return bind(parent);
    }

    @NonNull
    public static AccostByBoyCdViewBinding bind(@NonNull View view) {
        // Id of the view being looked up, reported if it is missing.
        int id;
        missingId: {
            id = R.id.bg;
            ImageView bg = ViewBindings.findChildViewById(view, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.containerLayout;
            ConstraintLayout containerLayout = ViewBindings.findChildViewById(view, id);
            if (containerLayout == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(view, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.itemContent;
            TextView itemContent = ViewBindings.findChildViewById(view, id);
            if (itemContent == null) {
                break missingId;
            }

            id = R.id.itemText;
            TextView itemText = ViewBindings.findChildViewById(view, id);
            if (itemText == null) {
                break missingId;
            }

            return new AccostByBoyCdViewBinding(view, bg, containerLayout, icon, itemContent,
                    itemText);
        }
        // Reached only by a break, so id still holds the lookup that failed. A missing icon, for
        // example, gives a message ending in a name of the form package:id/icon, and the views
        // after it are never checked.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
