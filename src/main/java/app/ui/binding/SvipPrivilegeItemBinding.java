/*
 * Binds the icon, name and description views of a Svip privilege item rooted in a
 * ConstraintLayout. Three entry points funnel into bind: a parentless inflate, an inflate with an
 * optional parent and attach flag, and bind itself for an existing view. bind finds each id in
 * declaration order and throws a NullPointerException naming the first missing one.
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

import com.quaratia.xiaohuanle.R;

public final class SvipPrivilegeItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView itemDesc;

    @NonNull
    public final ImageView itemIcon;

    @NonNull
    public final TextView itemName;

    public SvipPrivilegeItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView itemDesc, @NonNull ImageView itemIcon, @NonNull TextView itemName) {
        this.rootView = rootView;
        this.itemDesc = itemDesc;
        this.itemIcon = itemIcon;
        this.itemName = itemName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Creates a detached item with no parent, so its root gets no parent-derived layout parameters
     * and the caller must attach it.
     */
    @NonNull
    public static SvipPrivilegeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SvipPrivilegeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the item's own root for bind, whether or not
        // parent is null.
        View root = inflater.inflate(R.layout.svip_privilege_item, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SvipPrivilegeItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Example: with itemIcon absent, itemDesc is found and id is left at R.id.itemIcon.
        // itemName is skipped and the message names itemIcon.
        missingId: {
            id = R.id.itemDesc;
            TextView itemDesc = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (itemDesc == null) {
                break missingId;
            }

            id = R.id.itemIcon;
            ImageView itemIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (itemIcon == null) {
                break missingId;
            }

            id = R.id.itemName;
            TextView itemName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (itemName == null) {
                break missingId;
            }

            return new SvipPrivilegeItemBinding((ConstraintLayout) rootView, itemDesc, itemIcon,
                    itemName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
