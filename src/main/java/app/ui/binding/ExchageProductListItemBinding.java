/*
 * Binds the exchage_product_list_item layout, whose root is an AutoSelectChildConstraintLayout, to
 * its two TextViews, charm and sweetBeans. inflate builds the item and hands it to bind, which
 * either finds both children or throws naming the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.widgets.AutoSelectChildConstraintLayout;

/**
 * Binding class for layout file R.layout.exchage_product_list_item
 */
public final class ExchageProductListItemBinding implements ViewBinding {
    @NonNull
    public final AutoSelectChildConstraintLayout root;

    @NonNull
    public final TextView charm;

    @NonNull
    public final TextView sweetBeans;

    /**
     * root is typed as the custom layout class rather than a plain ConstraintLayout, so callers
     * reach its own methods without a cast.
     */
    public ExchageProductListItemBinding(@NonNull AutoSelectChildConstraintLayout root,
            @NonNull TextView charm, @NonNull TextView sweetBeans) {
        this.root = root;
        this.charm = charm;
        this.sweetBeans = sweetBeans;
    }

    @Override
    @NonNull
    public AutoSelectChildConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ExchageProductListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExchageProductListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.exchage_product_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExchageProductListItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.charm;
            TextView charm = ViewBindings.findChildViewById(rootView, id);
            if (charm == null) {
                break missingId;
            }

            // Reached only if charm was found; when both are missing, the message names charm.
            id = R.id.sweetBeans;
            TextView sweetBeans = ViewBindings.findChildViewById(rootView, id);
            if (sweetBeans == null) {
                break missingId;
            }

            // Throws ClassCastException if the top view of the layout is not an
            // AutoSelectChildConstraintLayout.
            return new ExchageProductListItemBinding((AutoSelectChildConstraintLayout) rootView,
                    charm, sweetBeans);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
