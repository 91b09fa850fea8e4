/*
 * Binds a seat view whose layout is inflated straight into a caller-supplied container, so the
 * container itself becomes the binding root. inflate adds the layout content to parent and then
 * calls bind on parent. bind looks up sixteen child views by ID in a fixed order and builds the
 * instance only when every one is found; otherwise it throws a NullPointerException naming the
 * first missing ID. The root is kept as a plain View and never cast, so any ViewGroup can serve as
 * the container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import audio.lpt.room.TpSeatVolumeView2;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Fields are public and final; the views they reference stay mutable and live inside the container
 * passed to inflate.
 */
public final class TpSeatBinding implements ViewBinding {
    /**
     * After inflate, this is the parent container, not a view created from the layout file; after
     * a direct bind, it is whatever view was passed in.
     */
    @NonNull
    public final View rootView;

    /**
     * addCpText and addFriendText are resolved from R.id.addCp and R.id.addFriend.
     */
    @NonNull
    public final TextView addCpText;

    @NonNull
    public final TextView addFriendText;

    /**
     * avatarImage and avatarBorderImage are resolved from R.id.avatar and R.id.avatarBorder.
     */
    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView avatarBorderImage;

    /**
     * Resolved from R.id.b.
     */
    @NonNull
    public final ImageView bImage;

    @NonNull
    public final TextView emptyText;

    /**
     * Resolved from R.id.flag.
     */
    @NonNull
    public final ConstraintLayout flagLayout;

    /**
     * giftImage, infoText and leaveText are resolved from R.id.gift, R.id.info and R.id.leave.
     */
    @NonNull
    public final ImageView giftImage;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final TextView leaveText;

    @NonNull
    public final ConstraintLayout menuLayout;

    /**
     * Resolved from R.id.micMuted; otherAvatarImage below comes from R.id.otherAvatar.
     */
    @NonNull
    public final ImageView micMutedImage;

    @NonNull
    public final ImageView otherAvatarImage;

    /**
     * Resolved from R.id.p.
     */
    @NonNull
    public final TextView pText;

    /**
     * Declared as an ImageView while bound from R.id.text1. The view at that ID must be an
     * ImageView or a subclass, or the assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final ImageView text1Image;

    /**
     * Must be a TpSeatVolumeView2 or a subclass, for the same reason.
     */
    @NonNull
    public final TpSeatVolumeView2 volumeView;

    public TpSeatBinding(
            @NonNull View rootView,
            @NonNull TextView addCpText,
            @NonNull TextView addFriendText,
            @NonNull ImageView avatarImage,
            @NonNull ImageView avatarBorderImage,
            @NonNull ImageView bImage,
            @NonNull TextView emptyText,
            @NonNull ConstraintLayout flagLayout,
            @NonNull ImageView giftImage,
            @NonNull TextView infoText,
            @NonNull TextView leaveText,
            @NonNull ConstraintLayout menuLayout,
            @NonNull ImageView micMutedImage,
            @NonNull ImageView otherAvatarImage,
            @NonNull TextView pText,
            @NonNull ImageView text1Image,
            @NonNull TpSeatVolumeView2 volumeView
    ) {
        this.rootView = rootView;
        this.addCpText = addCpText;
        this.addFriendText = addFriendText;
        this.avatarImage = avatarImage;
        this.avatarBorderImage = avatarBorderImage;
        this.bImage = bImage;
        this.emptyText = emptyText;
        this.flagLayout = flagLayout;
        this.giftImage = giftImage;
        this.infoText = infoText;
        this.leaveText = leaveText;
        this.menuLayout = menuLayout;
        this.micMutedImage = micMutedImage;
        this.otherAvatarImage = otherAvatarImage;
        this.pText = pText;
        this.text1Image = text1Image;
        this.volumeView = volumeView;
    }

    /**
     * Returns rootView, which after inflate is the container that received the seat content, so
     * moving it moves the container as a whole.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no attach choice: the layout is always added to parent, so parent is required.
     */
    @NonNull
    public static TpSeatBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The @NonNull mark is not enforced at run time, so this check gives a null parent a
        // NullPointerException with message "parent" before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        } else {
            // The two-argument inflate attaches the inflated content to parent. Its return value
            // is not needed because bind searches parent, and each call adds another copy of the
            // content to the same container.
            inflater.inflate(R.layout.view_tp_seat, parent);
            // Binds against parent, so the lookups search every child of the container, including
            // any views it held before this call.
            return bind(parent);
        }
    }

    /**
     * rootView must be a ViewGroup for any lookup to succeed. findChildViewById returns null
     * otherwise, so the first check fails and the throw reports R.id.addCp.
     */
    @NonNull
    public static TpSeatBinding bind(@NonNull View rootView) {
        // Last attempted ID, reported by the throw at the end.
        int id;
        // Checked first, so a tree missing both addCp and volumeView reports addCp.
        id = R.id.addCp;
        TextView addCpText = ViewBindings.findChildViewById(rootView, id);
        if (addCpText != null) {
            id = R.id.addFriend;
            TextView addFriendText = ViewBindings.findChildViewById(rootView, id);
            if (addFriendText != null) {
                id = R.id.avatar;
                ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
                if (avatarImage != null) {
                    id = R.id.avatarBorder;
                    ImageView avatarBorderImage = ViewBindings.findChildViewById(rootView, id);
                    if (avatarBorderImage != null) {
                        id = R.id.b;
                        ImageView bImage = ViewBindings.findChildViewById(rootView, id);
                        if (bImage != null) {
                            id = R.id.emptyText;
                            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
                            if (emptyText != null) {
                                id = R.id.flag;
                                ConstraintLayout flagLayout = ViewBindings.findChildViewById(rootView, id);
                                if (flagLayout != null) {
                                    id = R.id.gift;
                                    ImageView giftImage = ViewBindings.findChildViewById(rootView, id);
                                    if (giftImage != null) {
                                        id = R.id.info;
                                        TextView infoText = ViewBindings.findChildViewById(rootView, id);
                                        if (infoText != null) {
                                            id = R.id.leave;
                                            TextView leaveText = ViewBindings.findChildViewById(rootView, id);
                                            if (leaveText != null) {
                                                id = R.id.menuLayout;
                                                ConstraintLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (menuLayout != null) {
                                                    id = R.id.micMuted;
                                                    ImageView micMutedImage = ViewBindings.findChildViewById(rootView, id);
                                                    if (micMutedImage != null) {
                                                        id = R.id.otherAvatar;
                                                        ImageView otherAvatarImage = ViewBindings.findChildViewById(rootView, id);
                                                        if (otherAvatarImage != null) {
                                                            id = R.id.p;
                                                            TextView pText = ViewBindings.findChildViewById(rootView, id);
                                                            if (pText != null) {
                                                                id = R.id.text1;
                                                                ImageView text1Image = ViewBindings.findChildViewById(rootView, id);
                                                                if (text1Image != null) {
                                                                    id = R.id.volumeView;
                                                                    TpSeatVolumeView2 volumeView = ViewBindings.findChildViewById(rootView, id);
                                                                    if (volumeView != null) {
                                                                        // rootView is passed as is, with no cast, which is
                                                                        // why the root may be any container type.
                                                                        return new TpSeatBinding(
                                                                                rootView,
                                                                                addCpText,
                                                                                addFriendText,
                                                                                avatarImage,
                                                                                avatarBorderImage,
                                                                                bImage,
                                                                                emptyText,
                                                                                flagLayout,
                                                                                giftImage,
                                                                                infoText,
                                                                                leaveText,
                                                                                menuLayout,
                                                                                micMutedImage,
                                                                                otherAvatarImage,
                                                                                pText,
                                                                                text1Image,
                                                                                volumeView
                                                                        );
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // For example, if micMuted is missing, id holds R.id.micMuted, the lookups from
        // otherAvatar onward are skipped, and the message ends with that ID's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
