/*
 * Binds the title, description, time and status text views of a profit details row whose root is a
 * ConstraintLayout. inflate creates the row with parent used only for layout parameters, adds it
 * to parent only when asked, then binds the new root. bind searches the four ids in the order
 * declared and throws a NullPointerException naming the first missing one. A root that is not a
 * ConstraintLayout fails with ClassCastException instead.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaratia.xiaohuanle.R;

public final class ProfitDetailsItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView itemDesc;

    @NonNull
    public final TextView itemStatus;

    @NonNull
    public final TextView itemTime;

    @NonNull
    public final TextView itemTitle;

    public ProfitDetailsItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView itemDesc, @NonNull TextView itemStatus, @NonNull TextView itemTime,
            @NonNull TextView itemTitle) {
        this.rootView = rootView;
        this.itemDesc = itemDesc;
        this.itemStatus = itemStatus;
        this.itemTime = itemTime;
        this.itemTitle = itemTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfitDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation, so the layout's own root is returned, and parent, which
        // may be null, only supplies layout parameters.
        View root = inflater.inflate(R.layout.profit_details_viewholder, parent, false);
        // parent is dereferenced only on this branch, so null is accepted as long as
        // attachToParent is false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfitDetailsItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Example: if only itemTitle is missing, the first three lookups succeed and the message
        // names itemTitle. If itemDesc is missing, nothing after it is searched.
        missingId: {
            id = R.id.itemDesc;
            TextView itemDesc = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (itemDesc == null) {
                break missingId;
            }

            id = R.id.itemStatus;
            TextView itemStatus = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (itemStatus == null) {
                break missingId;
            }

            id = R.id.itemTime;
            TextView itemTime = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (itemTime == null) {
                break missingId;
            }

            id = R.id.itemTitle;
            TextView itemTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (itemTitle == null) {
                break missingId;
            }

            return new ProfitDetailsItemBinding((ConstraintLayout) rootView, itemDesc, itemStatus,
                    itemTime, itemTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
