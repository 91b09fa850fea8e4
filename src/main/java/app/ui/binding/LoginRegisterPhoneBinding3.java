/*
 * Holds direct references to the views of a layout with phone and code input fields, agreement
 * texts, a checkbox, a countdown and a loading bar. A caller gets an instance in one of two ways:
 * inflate builds the layout and hands the new root to bind, or the caller passes an existing root
 * to bind. bind resolves every child id in a fixed order, and the constructor only stores the
 * results. The instance does not change after construction, and rootView and rootLayout refer to
 * the same ConstraintLayout object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaratia.xiaohuanle.R;

import me.dkzwm.widget.fet.FormattedEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoginRegisterPhoneBinding3 implements ViewBinding {
    /**
     * Root of the inflated hierarchy. bind requires it to be a ConstraintLayout, and getRoot
     * returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Bound from R.id.agree1. Field names in this class do not always match their ids:
     * countdownText comes from R.id.countdown, codeEdit from R.id.etCode and v86Text from
     * R.id.v86.
     */
    @NonNull
    public final TextView agreeText1;

    @NonNull
    public final TextView agree2;

    @NonNull
    public final TextView agreeText3;

    @NonNull
    public final TextView agree4;

    @NonNull
    public final TextView agreeText5;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ConstraintLayout cardView;

    /**
     * Looked up as a plain View with no cast, so any view class declared with R.id.checkbox is
     * accepted. The same holds for line1, line2 and line3.
     */
    @NonNull
    public final View checkbox;

    @NonNull
    public final ImageView checkboxImage;

    @NonNull
    public final TextView confirm;

    @NonNull
    public final TextView countdownText;

    @NonNull
    public final EditText codeEdit;

    /**
     * Bound from R.id.etPhone and cast to the library's FormattedEditText. The layout must declare
     * that class for this id, or bind throws ClassCastException.
     */
    @NonNull
    public final FormattedEditText phoneEdit;

    @NonNull
    public final ImageView fitsSys;

    /**
     * Bound from R.id.layBottom.
     */
    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final View line1;

    @NonNull
    public final View line2;

    @NonNull
    public final View line3;

    @NonNull
    public final ProgressBar loading;

    /**
     * Not looked up by id. bind assigns the root itself here, so this is the same object as
     * rootView.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView tvGetCode;

    @NonNull
    public final TextView typeTipText;

    @NonNull
    public final TextView typeViewText;

    @NonNull
    public final TextView v86Text;

    /**
     * Stores each argument unchanged and runs no checks. The non-null guarantee comes from bind,
     * which reaches this constructor only after every lookup has succeeded.
     */
    public LoginRegisterPhoneBinding3(@NonNull ConstraintLayout rootView,
            @NonNull TextView agreeText1, @NonNull TextView agree2,
            @NonNull TextView agreeText3, @NonNull TextView agree4, @NonNull TextView agreeText5,
            @NonNull ImageView back, @NonNull ConstraintLayout cardView,
            @NonNull View checkbox, @NonNull ImageView checkboxImage,
            @NonNull TextView confirm, @NonNull TextView countdownText,
            @NonNull EditText codeEdit, @NonNull FormattedEditText phoneEdit,
            @NonNull ImageView fitsSys, @NonNull ConstraintLayout bottomLayout,
            @NonNull View line1, @NonNull View line2, @NonNull View line3,
            @NonNull ProgressBar loading, @NonNull ConstraintLayout rootLayout,
            @NonNull TextView tvGetCode, @NonNull TextView typeTipText,
            @NonNull TextView typeViewText, @NonNull TextView v86Text) {
        this.rootView = rootView;
        this.agreeText1 = agreeText1;
        this.agree2 = agree2;
        this.agreeText3 = agreeText3;
        this.agree4 = agree4;
        this.agreeText5 = agreeText5;
        this.back = back;
        this.cardView = cardView;
        this.checkbox = checkbox;
        this.checkboxImage = checkboxImage;
        this.confirm = confirm;
        this.countdownText = countdownText;
        this.codeEdit = codeEdit;
        this.phoneEdit = phoneEdit;
        this.fitsSys = fitsSys;
        this.bottomLayout = bottomLayout;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.loading = loading;
        this.rootLayout = rootLayout;
        this.tvGetCode = tvGetCode;
        this.typeTipText = typeTipText;
        this.typeViewText = typeViewText;
        this.v86Text = v86Text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginRegisterPhoneBinding3 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when a parent is given, so the parent only
        // supplies layout parameters and attaching is done separately below. Passing
        // attachToParent true with a null parent fails on addView with a NullPointerException.
        View root = inflater.inflate(R.layout.sw_fragment_login_register_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the new root rather than the parent, so the lookups stay confined to this
        // layout.
        return bind(root);
    }

    @NonNull
    public static LoginRegisterPhoneBinding3 bind(@NonNull View rootView) {
        int id;
        // Each step writes the id into id before looking it up, so on any break id holds the first
        // id that was not found. The lookup order therefore decides which id is reported when
        // several are absent.
        missingId: {
            id = R.id.agree1;
            // A view that exists under this id but is not a TextView fails the cast with
            // ClassCastException instead of taking the missing-id path.
            TextView agreeText1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (agreeText1 == null) {
                break missingId;
            }

            id = R.id.agree2;
            TextView agree2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (agree2 == null) {
                break missingId;
            }

            id = R.id.agree3;
            TextView agreeText3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (agreeText3 == null) {
                break missingId;
            }

            id = R.id.agree4;
            TextView agree4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (agree4 == null) {
                break missingId;
            }

            id = R.id.agree5;
            TextView agreeText5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (agreeText5 == null) {
                break missingId;
            }

            id = R.id.back;
            ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.cardView;
            ConstraintLayout cardView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.checkbox;
            View checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.checkboxImage;
            ImageView checkboxImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (checkboxImage == null) {
                break missingId;
            }

            id = R.id.confirm;
            TextView confirm = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.countdown;
            TextView countdownText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (countdownText == null) {
                break missingId;
            }

            id = R.id.etCode;
            EditText codeEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (codeEdit == null) {
                break missingId;
            }

            id = R.id.etPhone;
            FormattedEditText phoneEdit = (FormattedEditText) ViewBindings.findChildViewById(rootView, id);
            if (phoneEdit == null) {
                break missingId;
            }

            id = R.id.fitsSys;
            ImageView fitsSys = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (fitsSys == null) {
                break missingId;
            }

            id = R.id.layBottom;
            ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.line1;
            View line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            View line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.line3;
            View line3 = ViewBindings.findChildViewById(rootView, id);
            if (line3 == null) {
                break missingId;
            }

            id = R.id.loading;
            ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the layout root is not a ConstraintLayout,
            // before the remaining ids are checked.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.tvGetCode;
            TextView tvGetCode = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvGetCode == null) {
                break missingId;
            }

            id = R.id.typeTip;
            TextView typeTipText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (typeTipText == null) {
                break missingId;
            }

            id = R.id.typeView;
            TextView typeViewText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (typeViewText == null) {
                break missingId;
            }

            id = R.id.v86;
            TextView v86Text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (v86Text == null) {
                break missingId;
            }

            // Reached only after all 23 findChildViewById calls have returned non-null. rootView
            // is cast again here for the rootView field.
            return new LoginRegisterPhoneBinding3((ConstraintLayout) rootView, agreeText1,
                    agree2, agreeText3, agree4, agreeText5, back, cardView, checkbox,
                    checkboxImage, confirm, countdownText, codeEdit, phoneEdit,
                    fitsSys, bottomLayout, line1, line2, line3, loading, rootLayout,
                    tvGetCode, typeTipText, typeViewText, v86Text);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so for a missing
        // agree3 the name ends in id/agree3 and the thrown message identifies the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
