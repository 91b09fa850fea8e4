/*
 * Collects the views of the gender-selection login layout: confirm and logout actions, male and
 * female option images and labels with their containers, a title, an invitation code label and
 * input, and a toolbar. inflate builds the tree detached, optionally adds it to a parent, and then
 * passes it to bind. bind resolves fourteen child ids and requires the root itself to be a
 * ConstraintLayout. The binding holds references only; it sets no listeners and reads no input.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import zyx.unico.sdk.widgets.AppToolbar;

public final class LoginGenderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView confirm;

    @NonNull
    public final ImageView femaleOption;

    @NonNull
    public final ImageView femaleImage;

    @NonNull
    public final TextView femaleText;

    @NonNull
    public final ImageView maleOption;

    @NonNull
    public final ImageView maleImage;

    @NonNull
    public final TextView maleText;

    @NonNull
    public final TextView genderTitle;

    @NonNull
    public final EditText inputInvitationCode;

    @NonNull
    public final TextView invitationCode;

    @NonNull
    public final View layGenderFemale;

    @NonNull
    public final View layGenderMale;

    @NonNull
    public final TextView logout;

    @NonNull
    public final AppToolbar toolbar;

    /**
     * Assigns references in parameter order without validation. Direct callers must pass the views
     * bind would have found, in the same roles.
     */
    public LoginGenderBinding(@NonNull ConstraintLayout rootLayout,
                              @NonNull TextView confirm,
                              @NonNull ImageView femaleOption,
                              @NonNull ImageView femaleImage,
                              @NonNull TextView femaleText,
                              @NonNull ImageView maleOption,
                              @NonNull ImageView maleImage,
                              @NonNull TextView maleText,
                              @NonNull TextView genderTitle,
                              @NonNull EditText inputInvitationCode,
                              @NonNull TextView invitationCode,
                              @NonNull View layGenderFemale,
                              @NonNull View layGenderMale,
                              @NonNull TextView logout,
                              @NonNull AppToolbar toolbar) {
        this.rootLayout = rootLayout;
        this.confirm = confirm;
        this.femaleOption = femaleOption;
        this.femaleImage = femaleImage;
        this.femaleText = femaleText;
        this.maleOption = maleOption;
        this.maleImage = maleImage;
        this.maleText = maleText;
        this.genderTitle = genderTitle;
        this.inputInvitationCode = inputInvitationCode;
        this.invitationCode = invitationCode;
        this.layGenderFemale = layGenderFemale;
        this.layGenderMale = layGenderMale;
        this.logout = logout;
        this.toolbar = toolbar;
    }

    @NonNull
    public static LoginGenderBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Attach stays false, so a non-null parent only supplies layout parameters. Attaching
        // happens once, below.
        View root = inflater.inflate(R.layout.sw_fragment_login_input_gender, parent, false);
        // A true flag needs a non-null parent, since addView is invoked on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        // The freshly inflated root is bound, not the parent, so lookups see only this layout's
        // views.
        return bind(root);
    }

    /**
     * Lookups run in a fixed order and stop at the first missing id, which is reported by resource
     * name. Type mismatches fail the casts instead: toolbar must be an AppToolbar and
     * inputInvitationCode an EditText, while the two gender containers accept any view.
     */
    @NonNull
    public static LoginGenderBinding bind(@NonNull View rootView) {
        int id = R.id.confirm;
        // The TextView casts also accept subclasses. For example, a Button under confirm binds,
        // because Button extends TextView.
        TextView confirm = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (confirm == null) {
            throw missingId(rootView, id);
        }
        id = R.id.genderFemale;
        ImageView femaleOption = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (femaleOption == null) {
            throw missingId(rootView, id);
        }
        id = R.id.genderFemaleImage;
        ImageView femaleImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (femaleImage == null) {
            throw missingId(rootView, id);
        }
        id = R.id.genderFemaleText;
        TextView femaleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (femaleText == null) {
            throw missingId(rootView, id);
        }
        id = R.id.genderMale;
        ImageView maleOption = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (maleOption == null) {
            throw missingId(rootView, id);
        }
        id = R.id.genderMaleImage;
        ImageView maleImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (maleImage == null) {
            throw missingId(rootView, id);
        }
        id = R.id.genderMaleText;
        TextView maleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (maleText == null) {
            throw missingId(rootView, id);
        }
        id = R.id.genderTitle;
        TextView genderTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (genderTitle == null) {
            throw missingId(rootView, id);
        }
        id = R.id.inputInvitationCode;
        EditText inputInvitationCode = (EditText) ViewBindings.findChildViewById(rootView, id);
        if (inputInvitationCode == null) {
            throw missingId(rootView, id);
        }
        id = R.id.invitationCode;
        TextView invitationCode = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (invitationCode == null) {
            throw missingId(rootView, id);
        }
        id = R.id.layGenderFemale;
        View layGenderFemale = ViewBindings.findChildViewById(rootView, id);
        if (layGenderFemale == null) {
            throw missingId(rootView, id);
        }
        id = R.id.layGenderMale;
        View layGenderMale = ViewBindings.findChildViewById(rootView, id);
        if (layGenderMale == null) {
            throw missingId(rootView, id);
        }
        id = R.id.logout;
        TextView logout = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (logout == null) {
            throw missingId(rootView, id);
        }
        id = R.id.toolbar;
        AppToolbar toolbar = (AppToolbar) ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw missingId(rootView, id);
        }
        // The root cast comes after every child check. A missing child is therefore reported
        // before a wrong root type can surface as ClassCastException.
        return new LoginGenderBinding((ConstraintLayout) rootView, confirm, femaleOption, femaleImage,
                femaleText, maleOption, maleImage, maleText, genderTitle, inputInvitationCode,
                invitationCode, layGenderFemale, layGenderMale, logout, toolbar);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        // getResourceName yields text of the form package:id/toolbar, which makes the failing
        // layout id readable in the message.
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
