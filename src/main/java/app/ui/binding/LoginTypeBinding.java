/*
 * Gives typed, non-null access to the sw_fragment_login_type layout: the root ConstraintLayout and
 * twenty-one children found by id. The single inflate method inflates the layout detached,
 * attaches it to parent on request and then calls bind, which callers may also use directly on an
 * inflated root. bind looks each child up in a fixed order and, at the first one absent, throws
 * with that view's resource name instead of returning. Because the constructor takes many views of
 * the same type in a row, the argument order in bind is what ties each field to its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaratia.xiaohuanle.R;

public final class LoginTypeBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The view returned by getRoot; bind casts its argument to ConstraintLayout, so passing a root
   * of another type throws ClassCastException before any field is set.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView agree1;

  @NonNull
  public final TextView agree2;

  @NonNull
  public final TextView agree3;

  @NonNull
  public final TextView agree4;

  @NonNull
  public final TextView agree5;

  /**
   * Held as a plain View, like typeOtherLine1 and typeOtherLine2: bind does not cast these
   * lookups, so a view of any class with the matching id satisfies them.
   */
  @NonNull
  public final View checkbox;

  @NonNull
  public final ImageView checkboxImage;

  /**
   * A ConstraintLayout found below the root; bind casts the lookup, so the layout must declare
   * this id on a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layBottom;

  @NonNull
  public final ProgressBar loadingPhone;

  @NonNull
  public final ProgressBar loadingQQ;

  @NonNull
  public final ProgressBar loadingWx;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView otherLoginTypeText;

  @NonNull
  public final View typeOtherLine1;

  @NonNull
  public final View typeOtherLine2;

  @NonNull
  public final TextView typePhone;

  @NonNull
  public final TextView typePhoneOther;

  @NonNull
  public final TextView typePhoneOtherVew;

  @NonNull
  public final TextView typePhoneVew;

  @NonNull
  public final ImageView typeQQ;

  @NonNull
  public final ImageView typeWechat;

  /**
   * Stores the twenty-two references without checks. Ten parameters are TextView and several more
   * are ImageView or ProgressBar, so the compiler cannot catch two arguments of one type given in
   * the wrong order.
   */
  public LoginTypeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agree1,
      @NonNull TextView agree2, @NonNull TextView agree3, @NonNull TextView agree4,
      @NonNull TextView agree5, @NonNull View checkbox, @NonNull ImageView checkboxImage,
      @NonNull ConstraintLayout layBottom, @NonNull ProgressBar loadingPhone,
      @NonNull ProgressBar loadingQQ, @NonNull ProgressBar loadingWx, @NonNull ImageView logo,
      @NonNull TextView otherLoginTypeText, @NonNull View typeOtherLine1,
      @NonNull View typeOtherLine2, @NonNull TextView typePhone, @NonNull TextView typePhoneOther,
      @NonNull TextView typePhoneOtherVew, @NonNull TextView typePhoneVew, @NonNull ImageView typeQQ,
      @NonNull ImageView typeWechat) {
    this.rootView = rootView;
    this.agree1 = agree1;
    this.agree2 = agree2;
    this.agree3 = agree3;
    this.agree4 = agree4;
    this.agree5 = agree5;
    this.checkbox = checkbox;
    this.checkboxImage = checkboxImage;
    this.layBottom = layBottom;
    this.loadingPhone = loadingPhone;
    this.loadingQQ = loadingQQ;
    this.loadingWx = loadingWx;
    this.logo = logo;
    this.otherLoginTypeText = otherLoginTypeText;
    this.typeOtherLine1 = typeOtherLine1;
    this.typeOtherLine2 = typeOtherLine2;
    this.typePhone = typePhone;
    this.typePhoneOther = typePhoneOther;
    this.typePhoneOtherVew = typePhoneOtherVew;
    this.typePhoneVew = typePhoneVew;
    this.typeQQ = typeQQ;
    this.typeWechat = typeWechat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Unlike some bindings there is no single-argument overload here; to get a detached view, pass
   * null and false.
   */
  @NonNull
  public static LoginTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the new view, not parent; with true,
    // bind would search from parent and getRoot would cast parent instead.
    View root = inflater.inflate(R.layout.sw_fragment_login_type, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent, since addView is called on it when attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginTypeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Every failed lookup leaves this labeled block early, so the lines after it run only for a
    // missing view and the successful path returns from inside.
    missingId: {
      id = R.id.agree1;
      TextView agree1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (agree1 == null) {
        break missingId;
      }

      id = R.id.agree2;
      TextView agree2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (agree2 == null) {
        break missingId;
      }

      id = R.id.agree3;
      TextView agree3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (agree3 == null) {
        break missingId;
      }

      id = R.id.agree4;
      TextView agree4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (agree4 == null) {
        break missingId;
      }

      id = R.id.agree5;
      TextView agree5 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (agree5 == null) {
        break missingId;
      }

      id = R.id.checkbox;
      // No cast follows, so only absence can fail this lookup; a view of any class with this id is
      // accepted.
      View checkbox = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.checkboxImage;
      ImageView checkboxImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (checkboxImage == null) {
        break missingId;
      }

      id = R.id.layBottom;
      ConstraintLayout layBottom = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.loadingPhone;
      // Cast to ProgressBar; a view of another class with this id throws ClassCastException, not
      // the missing-view error below.
      ProgressBar loadingPhone = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadingPhone == null) {
        break missingId;
      }

      id = R.id.loadingQQ;
      ProgressBar loadingQQ = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadingQQ == null) {
        break missingId;
      }

      id = R.id.loadingWx;
      ProgressBar loadingWx = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadingWx == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.otherLoginTypeText;
      TextView otherLoginTypeText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (otherLoginTypeText == null) {
        break missingId;
      }

      id = R.id.typeOtherLine1;
      View typeOtherLine1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (typeOtherLine1 == null) {
        break missingId;
      }

      id = R.id.typeOtherLine2;
      View typeOtherLine2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (typeOtherLine2 == null) {
        break missingId;
      }

      id = R.id.typePhone;
      TextView typePhone = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (typePhone == null) {
        break missingId;
      }

      id = R.id.typePhoneOther;
      TextView typePhoneOther = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (typePhoneOther == null) {
        break missingId;
      }

      id = R.id.typePhoneOtherVew;
      TextView typePhoneOtherVew = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (typePhoneOtherVew == null) {
        break missingId;
      }

      id = R.id.typePhoneVew;
      TextView typePhoneVew = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (typePhoneVew == null) {
        break missingId;
      }

      id = R.id.typeQQ;
      ImageView typeQQ = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (typeQQ == null) {
        break missingId;
      }

      id = R.id.typeWechat;
      ImageView typeWechat = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (typeWechat == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; keep this argument list in the
      // constructor's order, since pairs such as typePhoneOther and typePhoneOtherVew share a type
      // and would compile if swapped.
      return new LoginTypeBinding((ConstraintLayout) rootView, agree1, agree2, agree3, agree4,
          agree5, checkbox, checkboxImage, layBottom, loadingPhone, loadingQQ, loadingWx, logo,
          otherLoginTypeText, typeOtherLine1, typeOtherLine2, typePhone, typePhoneOther,
          typePhoneOtherVew, typePhoneVew, typeQQ, typeWechat);
    }
    // id still holds the id of the failed lookup; getResourceName expands it to its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind itself, so a layout that lacks one of these ids fails as soon as it is
    // bound, not at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
