/*
 * Gives typed access to the views of the fragment_login_types3 layout: five agreement text views,
 * a checkbox area with its image, a logo, and three sign-in choices for phone, QQ and WeChat. Each
 * choice comes as a container view, a label TextView and its own ProgressBar. inflate builds the
 * tree from the resource and always ends in bind. bind resolves eighteen child ids in field order
 * and builds the holder only when every one is found; otherwise it throws naming the first id that
 * is absent. The fields are public and final, so one binding stays tied to one inflated tree.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentLoginTypes3Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * agree1 through agree5 are five separate required TextViews; the layout must contain all five
   * ids or bind fails.
   */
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
   * checkbox is a plain View and checkboxImage a separate ImageView, so the clickable area and the
   * picture shown in it are two distinct views.
   */
  @NonNull
  public final View checkbox;

  @NonNull
  public final ImageView checkboxImage;

  @NonNull
  public final ConstraintLayout layBottom;

  /**
   * One ProgressBar per sign-in choice; each is looked up on its own, so none may be left out of
   * the layout.
   */
  @NonNull
  public final ProgressBar loadingPhone;

  @NonNull
  public final ProgressBar loadingQQ;

  @NonNull
  public final ProgressBar loadingWx;

  @NonNull
  public final ImageView logo;

  /**
   * typePhone, typeQQ and typeWechat are typed as plain View, so any widget class can carry those
   * ids.
   */
  @NonNull
  public final View typePhone;

  @NonNull
  public final TextView typePhoneView;

  @NonNull
  public final View typeQQ;

  @NonNull
  public final TextView typeQQView;

  @NonNull
  public final View typeWechat;

  @NonNull
  public final TextView typeWechatView;

  public FragmentLoginTypes3Binding(@NonNull ConstraintLayout rootView, @NonNull TextView agree1,
      @NonNull TextView agree2, @NonNull TextView agree3, @NonNull TextView agree4,
      @NonNull TextView agree5, @NonNull View checkbox, @NonNull ImageView checkboxImage,
      @NonNull ConstraintLayout layBottom, @NonNull ProgressBar loadingPhone,
      @NonNull ProgressBar loadingQQ, @NonNull ProgressBar loadingWx, @NonNull ImageView logo,
      @NonNull View typePhone, @NonNull TextView typePhoneView, @NonNull View typeQQ,
      @NonNull TextView typeQQView, @NonNull View typeWechat, @NonNull TextView typeWechatView) {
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
    this.typePhone = typePhone;
    this.typePhoneView = typePhoneView;
    this.typeQQ = typeQQ;
    this.typeQQView = typeQQView;
    this.typeWechat = typeWechat;
    this.typeWechatView = typeWechatView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginTypes3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent only shapes the root's layout params; attaching happens in the addView
    // below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login_types3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginTypes3Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run top to bottom and the first null breaks out with id still set. For example, if
    // agree3 and logo are both absent, the break happens at agree3, so only agree3 is named and
    // the later lookups never run.
    missingId: {
      id = R.id.agree1;
      // The generic lookup casts to the declared type, so a view of the wrong class under this id
      // throws ClassCastException instead of giving null.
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

      id = R.id.layBottom;
      ConstraintLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.loadingPhone;
      ProgressBar loadingPhone = ViewBindings.findChildViewById(rootView, id);
      if (loadingPhone == null) {
        break missingId;
      }

      id = R.id.loadingQQ;
      ProgressBar loadingQQ = ViewBindings.findChildViewById(rootView, id);
      if (loadingQQ == null) {
        break missingId;
      }

      id = R.id.loadingWx;
      ProgressBar loadingWx = ViewBindings.findChildViewById(rootView, id);
      if (loadingWx == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.typePhone;
      View typePhone = ViewBindings.findChildViewById(rootView, id);
      if (typePhone == null) {
        break missingId;
      }

      // The field typePhoneView is filled from the resource id typePhoneVew; if that view is
      // absent, the error shows the name typePhoneVew.
      id = R.id.typePhoneVew;
      TextView typePhoneView = ViewBindings.findChildViewById(rootView, id);
      if (typePhoneView == null) {
        break missingId;
      }

      id = R.id.typeQQ;
      View typeQQ = ViewBindings.findChildViewById(rootView, id);
      if (typeQQ == null) {
        break missingId;
      }

      id = R.id.typeQQView;
      TextView typeQQView = ViewBindings.findChildViewById(rootView, id);
      if (typeQQView == null) {
        break missingId;
      }

      id = R.id.typeWechat;
      View typeWechat = ViewBindings.findChildViewById(rootView, id);
      if (typeWechat == null) {
        break missingId;
      }

      id = R.id.typeWechatView;
      TextView typeWechatView = ViewBindings.findChildViewById(rootView, id);
      if (typeWechatView == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the root cast needs a ConstraintLayout at
      // the top of the layout.
      return new FragmentLoginTypes3Binding((ConstraintLayout) rootView, agree1, agree2, agree3,
          agree4, agree5, checkbox, checkboxImage, layBottom, loadingPhone, loadingQQ, loadingWx,
          logo, typePhone, typePhoneView, typeQQ, typeQQView, typeWechat, typeWechatView);
    }
    // getResourceName maps the int id left from the failed lookup to its full package, type and
    // entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
