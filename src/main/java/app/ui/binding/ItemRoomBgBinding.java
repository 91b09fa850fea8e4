/*
 * Binds the item_room_bg layout, a ConstraintLayout root holding a game icon and a label. bind
 * uses the root itself as containerLayout, then finds gameIcon and gameText and throws naming the
 * first missing id. inflate creates the root unattached and attaches it only on request.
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

public final class ItemRoomBgBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * containerLayout and rootView hold the same object, since bind passes the cast root for both.
     */
    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final ImageView gameIcon;

    @NonNull
    public final TextView gameText;

    public ItemRoomBgBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout containerLayout, @NonNull ImageView gameIcon,
            @NonNull TextView gameText) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.gameIcon = gameIcon;
        this.gameText = gameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRoomBgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_room_bg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRoomBgBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException even when both children exist. This step never breaks out.
            ConstraintLayout containerLayout = (ConstraintLayout) rootView;

            id = R.id.gameIcon;
            // findChildViewById searches below rootView, so these ids must belong to its
            // descendants.
            ImageView gameIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (gameIcon == null) {
                break missingId;
            }

            id = R.id.gameText;
            TextView gameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (gameText == null) {
                break missingId;
            }

            return new ItemRoomBgBinding((ConstraintLayout) rootView, containerLayout, gameIcon,
                    gameText);
        }
        // Here id is always gameIcon's or gameText's, because the containerLayout step sets no id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
