/*
 * Wraps the six child views of the R.layout.dialog_export layout and its ConstraintLayout root.
 * Both inflate overloads hand the inflated tree to bind. bind checks each required child in turn
 * and throws as soon as one is absent, naming it. Each lookup has its own guard, so the order of
 * the checks decides which missing id is reported: cancel, confirm, exportDate, exportPhone,
 * title1, then title2.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

/**
 * Binding for export dialog layout.
 */
public final class ExportDialogBinding implements ViewBinding {
    /**
     * Root of the dialog tree and the value returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView confirm;

    @NonNull
    public final TextView exportDate;

    /**
     * Found under R.id.exportPhone; the view there must be an EditText or a subclass, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final EditText exportPhoneEdit;

    /**
     * Found under R.id.title1; title2Text below comes from R.id.title2.
     */
    @NonNull
    public final TextView title1Text;

    @NonNull
    public final TextView title2Text;

    /**
     * Five TextView parameters sit in one run, so reordering the arguments compiles but mixes up
     * the fields; bind passes them in declaration order.
     */
    public ExportDialogBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull TextView cancel,
            @NonNull TextView confirm,
            @NonNull TextView exportDate,
            @NonNull EditText exportPhoneEdit,
            @NonNull TextView title1Text,
            @NonNull TextView title2Text) {
        this.rootLayout = rootLayout;
        this.cancel = cancel;
        this.confirm = confirm;
        this.exportDate = exportDate;
        this.exportPhoneEdit = exportPhoneEdit;
        this.title1Text = title1Text;
        this.title2Text = title2Text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ExportDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false, so no container supplies layout params and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExportDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so a non-null parent only supplies layout params; if
        // attachToParent is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.dialog_export, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExportDialogBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup so its resource name can go into the exception
        // message.
        int id;
        id = R.id.cancel;
        TextView cancel = ViewBindings.findChildViewById(rootView, id);
        // Fails fast: once one view is missing, later views are not searched. For example, with
        // confirm and title2 both absent, only confirm is named.
        if (cancel == null) {
            // getResourceName gives the id's package:type/entry name, which is appended to the
            // fixed prefix.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.confirm;
        TextView confirm = ViewBindings.findChildViewById(rootView, id);
        if (confirm == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.exportDate;
        TextView exportDate = ViewBindings.findChildViewById(rootView, id);
        if (exportDate == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.exportPhone;
        EditText exportPhoneEdit = ViewBindings.findChildViewById(rootView, id);
        if (exportPhoneEdit == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.title1;
        TextView title1Text = ViewBindings.findChildViewById(rootView, id);
        if (title1Text == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.title2;
        TextView title2Text = ViewBindings.findChildViewById(rootView, id);
        if (title2Text == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Reached only when all six lookups succeed; the cast throws ClassCastException if the
        // dialog layout's root is not a ConstraintLayout.
        return new ExportDialogBinding((ConstraintLayout) rootView,
                cancel,
                confirm,
                exportDate,
                exportPhoneEdit,
                title1Text,
                title2Text);
    }
}
