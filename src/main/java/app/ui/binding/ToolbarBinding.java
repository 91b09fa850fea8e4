/*
 * Binds the views of the toolbar layout after inflating it into a given parent, which becomes the
 * root. bind requires five child IDs, checks them in declaration order, and throws an exception
 * naming the first one it cannot find. No cast is applied to the root, so any View can be bound.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView bg;

    @NonNull
    public final ImageView fit;

    @NonNull
    public final RelativeLayout titlePart;

    @NonNull
    public final TextView title;

    public ToolbarBinding(@NonNull View rootView, @NonNull ImageView back, @NonNull ImageView bg,
            @NonNull ImageView fit, @NonNull RelativeLayout titlePart, @NonNull TextView title) {
        this.rootView = rootView;
        this.back = back;
        this.bg = bg;
        this.fit = fit;
        this.titlePart = titlePart;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.toolbar, parent);
        // Binding parent rather than the inflated result means that a view with ID back elsewhere
        // in parent, ahead of the toolbar's own, would be the one bound.
        return bind(parent);
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.bg;
            ImageView bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.fit;
            ImageView fit = ViewBindings.findChildViewById(rootView, id);
            if (fit == null) {
                break missingId;
            }

            // titlePart is looked up before title; both must exist, and if both are absent the
            // message names titlePart.
            id = R.id.titlePart;
            RelativeLayout titlePart = ViewBindings.findChildViewById(rootView, id);
            if (titlePart == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ToolbarBinding(rootView, back, bg, fit, titlePart, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
