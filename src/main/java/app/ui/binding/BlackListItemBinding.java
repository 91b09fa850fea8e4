/*
 * Wraps one blacklist row (layout item_black_list_new) so callers reach its avatar, nickname,
 * remove and sign views through typed fields instead of repeated lookups. inflate builds the row
 * and passes it to bind. bind resolves each child id in turn and either returns a filled binding
 * or throws, naming the first id it could not find.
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

public final class BlackListItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Same object as rootView: bind casts the root itself rather than searching for a child, so
     * both fields always point at one ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout itemLayout;

    @NonNull
    public final ImageView imgBlackListAvatar;

    @NonNull
    public final TextView txtBlackListNickname;

    @NonNull
    public final TextView txtBlackListRemove;

    /**
     * Bound from the layout id txtBlackListSign, not from an id named signText.
     */
    @NonNull
    public final TextView signText;

    public BlackListItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout itemLayout, @NonNull ImageView imgBlackListAvatar,
            @NonNull TextView txtBlackListNickname, @NonNull TextView txtBlackListRemove,
            @NonNull TextView signText) {
        this.rootView = rootView;
        this.itemLayout = itemLayout;
        this.imgBlackListAvatar = imgBlackListAvatar;
        this.txtBlackListNickname = txtBlackListNickname;
        this.txtBlackListRemove = txtBlackListRemove;
        this.signText = signText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BlackListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed even though attaching is off, so the inflater can build layout
        // params for the root from it. With attachToParent true and a null parent, the addView
        // call below throws NullPointerException.
        View root = inflater.inflate(R.layout.item_black_list_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BlackListItemBinding bind(@NonNull View rootView) {
        // Holds the id of the most recent lookup, so when a lookup fails and control leaves the
        // labeled block, the message names exactly that id. For example, a row with no
        // txtBlackListRemove reports that entry.
        int id;
        missingId: {
            // Cast before any lookup, so a root that is not a ConstraintLayout fails here with
            // ClassCastException rather than with the missing-view message.
            ConstraintLayout itemLayout = (ConstraintLayout) rootView;

            id = R.id.imgBlackListAvatar;
            ImageView imgBlackListAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imgBlackListAvatar == null) {
                break missingId;
            }

            id = R.id.txtBlackListNickname;
            TextView txtBlackListNickname = ViewBindings.findChildViewById(rootView, id);
            if (txtBlackListNickname == null) {
                break missingId;
            }

            id = R.id.txtBlackListRemove;
            TextView txtBlackListRemove = ViewBindings.findChildViewById(rootView, id);
            if (txtBlackListRemove == null) {
                break missingId;
            }

            id = R.id.txtBlackListSign;
            TextView signText = ViewBindings.findChildViewById(rootView, id);
            if (signText == null) {
                break missingId;
            }

            return new BlackListItemBinding((ConstraintLayout) rootView, itemLayout, imgBlackListAvatar,
                    txtBlackListNickname, txtBlackListRemove, signText);
        }
        // getResourceName gives the full name in package:type/entry form, which makes the
        // exception readable instead of showing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
