/*
 * Gives typed access to the views of one game chat message row: two images for the avatar and its
 * border, a host marker and two text views. inflate creates the row and hands it to bind. bind
 * resolves the five children in order and either returns them wrapped with the root or throws with
 * the name of the first missing id.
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

public final class GameChatMessageBinding implements ViewBinding {
    /**
     * The row root; it must be a ConstraintLayout, because bind casts to that type once every
     * lookup has succeeded.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ImageView avatarBorder;

    @NonNull
    public final ImageView isHost;

    @NonNull
    public final TextView textA;

    @NonNull
    public final TextView textB;

    public GameChatMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
            @NonNull ImageView avatarBorder, @NonNull ImageView isHost, @NonNull TextView textA,
            @NonNull TextView textB) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.avatarBorder = avatarBorder;
        this.isHost = isHost;
        this.textA = textA;
        this.textB = textB;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GameChatMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets its layout params apply to the new row while
        // keeping the row itself as the returned view. The optional addView below does the
        // attaching.
        View root = inflater.inflate(R.layout.item_game_chat_message, parent, false);
        // Asking to attach with a null parent would fail at addView, so callers pass a real parent
        // whenever the flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameChatMessageBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // Lookups run in declaration order and stop at the first miss. For example, if avatar and
        // avatarBorder exist but isHost does not, id is left at R.id.isHost and textA and textB
        // are never searched.
        missingId: {
            id = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.avatarBorder;
            ImageView avatarBorder = ViewBindings.findChildViewById(rootView, id);
            if (avatarBorder == null) {
                break missingId;
            }

            id = R.id.isHost;
            ImageView isHost = ViewBindings.findChildViewById(rootView, id);
            if (isHost == null) {
                break missingId;
            }

            id = R.id.textA;
            TextView textA = ViewBindings.findChildViewById(rootView, id);
            if (textA == null) {
                break missingId;
            }

            id = R.id.textB;
            TextView textB = ViewBindings.findChildViewById(rootView, id);
            if (textB == null) {
                break missingId;
            }

            // The root is cast only on the success path, so a layout with a missing child always
            // reports the missing id first.
            return new GameChatMessageBinding((ConstraintLayout) rootView, avatar, avatarBorder,
                    isHost, textA, textB);
        }
        // The id is resolved to its resource name so the NullPointerException names the view and
        // not a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
