/*
 * Binds the fragment_login_register_phone layout: inflate builds the view tree and bind resolves
 * 22 child views by id, then passes them with the root to the constructor. The constructor takes
 * 24 views because the root fills both rootView and container. Lookups run in a fixed order, and
 * the first id not found ends bind with a NullPointerException naming it. Several fields take
 * names that differ from their ids, so bind is the place to check which id feeds which field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

import me.dkzwm.widget.fet.FormattedEditText;

/**
 * Field names differ from several ids: agree1 to agree5 fill agreement1 to agreement5, back fills
 * backButton, countdown fills countdownText, etCode fills codeInput, etPhone fills phoneInput,
 * fitsSys fills fitsSystemImage, layBottom fills bottomLayout and loading fills loadingProgress.
 */
public final class LoginRegisterPhoneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView agreement1;

  @NonNull
  public final TextView agreement2;

  @NonNull
  public final TextView agreement3;

  @NonNull
  public final TextView agreement4;

  @NonNull
  public final TextView agreement5;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout cardView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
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
  public final EditText codeInput;

  /**
   * Comes from the etPhone id and must be a FormattedEditText from the me.dkzwm library.
   */
  @NonNull
  public final FormattedEditText phoneInput;

  @NonNull
  public final ImageView fitsSystemImage;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final ProgressBar loadingProgress;

  /**
   * Holds the same object as rootView, as bind passes the cast root for both parameters.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView typeTip;

  @NonNull
  public final TextView typeView;

  public LoginRegisterPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreement1, @NonNull TextView agreement2, @NonNull TextView agreement3,
      @NonNull TextView agreement4, @NonNull TextView agreement5, @NonNull ImageView backButton,
      @NonNull ConstraintLayout cardView, @NonNull View checkbox, @NonNull ImageView checkboxImage,
      @NonNull TextView confirm, @NonNull TextView countdownText, @NonNull EditText codeInput,
      @NonNull FormattedEditText phoneInput, @NonNull ImageView fitsSystemImage,
      @NonNull ConstraintLayout bottomLayout, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull ProgressBar loadingProgress, @NonNull ConstraintLayout container,
      @NonNull TextView tvGetCode, @NonNull TextView typeTip, @NonNull TextView typeView) {
    this.rootView = rootView;
    this.agreement1 = agreement1;
    this.agreement2 = agreement2;
    this.agreement3 = agreement3;
    this.agreement4 = agreement4;
    this.agreement5 = agreement5;
    this.backButton = backButton;
    this.cardView = cardView;
    this.checkbox = checkbox;
    this.checkboxImage = checkboxImage;
    this.confirm = confirm;
    this.countdownText = countdownText;
    this.codeInput = codeInput;
    this.phoneInput = phoneInput;
    this.fitsSystemImage = fitsSystemImage;
    this.bottomLayout = bottomLayout;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.loadingProgress = loadingProgress;
    this.container = container;
    this.tvGetCode = tvGetCode;
    this.typeTip = typeTip;
    this.typeView = typeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginRegisterPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; if attachToParent is true the parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.fragment_login_register_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginRegisterPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Each id is written to id before its search, so after a break the message names the first id
    // not found. For example, if agree1 through cardView are found but checkbox is not, the
    // message names checkbox and no later id is searched.
    missingId: {
      id = R.id.agree1;
      TextView agree1 = ViewBindings.findChildViewById(rootView, id);
      if (agree1 == null) {
        break missingId;
      }

      id = R.id.agree2;
      TextView agree2 = ViewBindings.findChildViewById(rootView, id);
      if (agree2 == null) {
        break missingId;
      }

      id = R.id.agree3;
      TextView agree3 = ViewBindings.findChildViewById(rootView, id);
      if (agree3 == null) {
        break missingId;
      }

      id = R.id.agree4;
      TextView agree4 = ViewBindings.findChildViewById(rootView, id);
      if (agree4 == null) {
        break missingId;
      }

      id = R.id.agree5;
      TextView agree5 = ViewBindings.findChildViewById(rootView, id);
      if (agree5 == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cardView;
      ConstraintLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.checkbox;
      View checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.checkboxImage;
      ImageView checkboxImage = ViewBindings.findChildViewById(rootView, id);
      if (checkboxImage == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.countdown;
      TextView countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etPhone;
      // findChildViewById is generic, so if etPhone belongs to a view of another class the
      // assignment throws ClassCastException rather than yielding null.
      FormattedEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.fitsSys;
      ImageView fitsSys = ViewBindings.findChildViewById(rootView, id);
      if (fitsSys == null) {
        break missingId;
      }

      id = R.id.layBottom;
      ConstraintLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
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
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // This cast runs before the last three lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException here and tvGetCode, typeTip and typeView are never checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tvGetCode;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.typeTip;
      TextView typeTip = ViewBindings.findChildViewById(rootView, id);
      if (typeTip == null) {
        break missingId;
      }

      id = R.id.typeView;
      TextView typeView = ViewBindings.findChildViewById(rootView, id);
      if (typeView == null) {
        break missingId;
      }

      // The root layout is also exposed as the container field.
      return new LoginRegisterPhoneBinding((ConstraintLayout) rootView, agree1, agree2, agree3,
          agree4, agree5, back, cardView, checkbox, checkboxImage, confirm, countdown, etCode,
          etPhone, fitsSys, layBottom, line1, line2, line3, loading, root, tvGetCode, typeTip,
          typeView);
    }
    // Only reached by a break; id is then the id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
