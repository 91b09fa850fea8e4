/*
 * Holds the views of the dialog_cp_invite_im layout under a ConstraintLayout root: two text
 * buttons, name and description text, a gift icon, an inner ConstraintLayout and a CpXyAnimView.
 * inflate creates the tree and bind resolves each child by ID, throwing on the first one not
 * found, so a returned binding never has a null field. The animation view is looked up under
 * R.id.cpXyAnimView but exposed as the field animView.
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

import audio.lpt.home.widgets.CpXyAnimView;

import com.quaratia.xiaohuanle.R;

/**
 * Binding class for layout file R.layout.dialog_cp_invite_im
 */
public final class DialogCpInviteImBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView calButton;

    @NonNull
    public final TextView cpName;

    @NonNull
    public final CpXyAnimView animView;

    @NonNull
    public final ImageView giftIcon;

    @NonNull
    public final TextView inviteDesc;

    @NonNull
    public final ConstraintLayout inviteLayout;

    @NonNull
    public final TextView sureButton;

    /**
     * The parameter cpXyAnimView is stored into animView. Field and ID names differ here, so a
     * rename on either side must be matched by hand.
     */
    public DialogCpInviteImBinding(@NonNull ConstraintLayout root, @NonNull TextView calButton,
            @NonNull TextView cpName, @NonNull CpXyAnimView cpXyAnimView,
            @NonNull ImageView giftIcon, @NonNull TextView inviteDesc,
            @NonNull ConstraintLayout inviteLayout, @NonNull TextView sureButton) {
        this.root = root;
        this.calButton = calButton;
        this.cpName = cpName;
        this.animView = cpXyAnimView;
        this.giftIcon = giftIcon;
        this.inviteDesc = inviteDesc;
        this.inviteLayout = inviteLayout;
        this.sureButton = sureButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogCpInviteImBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach. Without a parent, the root's layout_ attributes from
        // XML are not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCpInviteImBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        View root = inflater.inflate(R.layout.dialog_cp_invite_im, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCpInviteImBinding bind(@NonNull View rootView) {
        // Lookups run in the order calButton, cpName, cpXyAnimView, giftIcon, inviteDesc,
        // inviteLayout, sureButton. id tracks the current one so a break reports it; for example,
        // a layout lacking giftIcon fails naming giftIcon even if sureButton is also gone.
        int id;
        missingId: {
            id = R.id.calButton;
            TextView calButton = ViewBindings.findChildViewById(rootView, id);
            if (calButton == null) {
                break missingId;
            }

            id = R.id.cpName;
            TextView cpName = ViewBindings.findChildViewById(rootView, id);
            if (cpName == null) {
                break missingId;
            }

            id = R.id.cpXyAnimView;
            CpXyAnimView cpXyAnimView = ViewBindings.findChildViewById(rootView, id);
            if (cpXyAnimView == null) {
                break missingId;
            }

            id = R.id.giftIcon;
            ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
            if (giftIcon == null) {
                break missingId;
            }

            id = R.id.inviteDesc;
            TextView inviteDesc = ViewBindings.findChildViewById(rootView, id);
            if (inviteDesc == null) {
                break missingId;
            }

            // inviteLayout is searched from rootView like every other child, so it may sit at any
            // depth below the root.
            id = R.id.inviteLayout;
            ConstraintLayout inviteLayout = ViewBindings.findChildViewById(rootView, id);
            if (inviteLayout == null) {
                break missingId;
            }

            id = R.id.sureButton;
            TextView sureButton = ViewBindings.findChildViewById(rootView, id);
            if (sureButton == null) {
                break missingId;
            }

            return new DialogCpInviteImBinding((ConstraintLayout) rootView, calButton, cpName,
                    cpXyAnimView, giftIcon, inviteDesc, inviteLayout, sureButton);
        }
        // Only reached through break. The thrown NullPointerException carries the resource name of
        // the ID that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
