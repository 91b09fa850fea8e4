/*
 * Binds the dialog_purchase_confirmation layout under a ConstraintLayout root: title and content
 * text, buy and cancel text buttons, a doNotRemindAgain CheckBox and an svipPromote text. inflate
 * passes the new tree to bind, which checks the six children in a fixed order and throws at the
 * first absent one. As a result, every field of a returned binding is set. getRoot returns the top
 * view for the caller to display.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

/**
 * Binding class for layout file R.layout.dialog_purchase_confirmation
 */
public final class DialogPurchaseConfirmationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView buyButton;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView content;

    @NonNull
    public final CheckBox doNotRemindAgain;

    @NonNull
    public final TextView svipPromote;

    @NonNull
    public final TextView title;

    /**
     * Stores the views without checking them; only bind ties them to IDs.
     */
    public DialogPurchaseConfirmationBinding(@NonNull ConstraintLayout root,
            @NonNull TextView buyButton, @NonNull TextView cancelButton,
            @NonNull TextView content, @NonNull CheckBox doNotRemindAgain,
            @NonNull TextView svipPromote, @NonNull TextView title) {
        this.root = root;
        this.buyButton = buyButton;
        this.cancelButton = cancelButton;
        this.content = content;
        this.doNotRemindAgain = doNotRemindAgain;
        this.svipPromote = svipPromote;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogPurchaseConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPurchaseConfirmationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only provides layout params here and is attached separately below, so true with a
        // null parent throws a NullPointerException.
        View root = inflater.inflate(R.layout.dialog_purchase_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPurchaseConfirmationBinding bind(@NonNull View rootView) {
        // id keeps the last ID tried, which is the one reported if a lookup returns null.
        int id;
        missingId: {
            id = R.id.buyButton;
            TextView buyButton = ViewBindings.findChildViewById(rootView, id);
            if (buyButton == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // doNotRemindAgain is typed CheckBox. If the layout uses another widget under this ID,
            // the generic lookup's result fails with ClassCastException, not the missing-view
            // error.
            id = R.id.doNotRemindAgain;
            CheckBox doNotRemindAgain = ViewBindings.findChildViewById(rootView, id);
            if (doNotRemindAgain == null) {
                break missingId;
            }

            id = R.id.svipPromote;
            TextView svipPromote = ViewBindings.findChildViewById(rootView, id);
            if (svipPromote == null) {
                break missingId;
            }

            // title is checked last, so a layout missing both buyButton and title reports
            // buyButton.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast demands a ConstraintLayout root.
            return new DialogPurchaseConfirmationBinding((ConstraintLayout) rootView, buyButton,
                    cancelButton, content, doNotRemindAgain, svipPromote, title);
        }
        // Builds the message from the failing ID's resource name, for example naming svipPromote
        // when that is the first absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
