/*
 * Holds typed references to the views of a five-tab navigation layout: a returnTop TextView plus,
 * for each of five tabs, a container, an icon and a label, with extra marker views on the second,
 * fourth and fifth tabs. inflate adds the layout's views straight into a caller-supplied parent
 * and then passes that parent to bind, so the parent itself becomes the binding root. bind looks
 * up all nineteen children by id in a fixed order and builds the instance only when every one is
 * found. If any is missing, it throws a NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

public final class FiveTabNavBinding implements ViewBinding {
  /**
   * When the binding is created through inflate, this is the parent ViewGroup the caller passed,
   * not a view from the layout, so getRoot returns that parent.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView returnTop;

  @NonNull
  public final View vTabFirst;

  @NonNull
  public final ImageView vTabFirstIcon;

  @NonNull
  public final TextView vTabFirstText;

  @NonNull
  public final View vTabFive;

  @NonNull
  public final ImageView vTabFiveIcon;

  @NonNull
  public final TextView vTabFiveText;

  /**
   * Typed as plain View, so the layout may use any view class here, whereas vTabFourUnreadText is
   * declared as TextView and must be one or bind fails with a ClassCastException.
   */
  @NonNull
  public final View vTabFiveUnreadText;

  @NonNull
  public final View vTabFour;

  @NonNull
  public final ImageView vTabFourIcon;

  @NonNull
  public final TextView vTabFourText;

  @NonNull
  public final TextView vTabFourUnreadText;

  @NonNull
  public final View vTabSecond;

  @NonNull
  public final ImageView vTabSecondIcon;

  @NonNull
  public final TextView vTabSecondText;

  @NonNull
  public final View vTabSecondUnreadText;

  @NonNull
  public final View vTabThird;

  @NonNull
  public final ImageView vTabThirdIcon;

  @NonNull
  public final TextView vTabThirdText;

  /**
   * Stores the references without checking them; bind is the path that guarantees each one was
   * found, so code calling this directly must supply non-null views itself.
   */
  public FiveTabNavBinding(@NonNull View rootView, @NonNull TextView returnTop,
      @NonNull View vTabFirst, @NonNull ImageView vTabFirstIcon, @NonNull TextView vTabFirstText,
      @NonNull View vTabFive, @NonNull ImageView vTabFiveIcon, @NonNull TextView vTabFiveText,
      @NonNull View vTabFiveUnreadText, @NonNull View vTabFour, @NonNull ImageView vTabFourIcon,
      @NonNull TextView vTabFourText, @NonNull TextView vTabFourUnreadText,
      @NonNull View vTabSecond, @NonNull ImageView vTabSecondIcon, @NonNull TextView vTabSecondText,
      @NonNull View vTabSecondUnreadText, @NonNull View vTabThird,
      @NonNull ImageView vTabThirdIcon, @NonNull TextView vTabThirdText) {
    this.rootView = rootView;
    this.returnTop = returnTop;
    this.vTabFirst = vTabFirst;
    this.vTabFirstIcon = vTabFirstIcon;
    this.vTabFirstText = vTabFirstText;
    this.vTabFive = vTabFive;
    this.vTabFiveIcon = vTabFiveIcon;
    this.vTabFiveText = vTabFiveText;
    this.vTabFiveUnreadText = vTabFiveUnreadText;
    this.vTabFour = vTabFour;
    this.vTabFourIcon = vTabFourIcon;
    this.vTabFourText = vTabFourText;
    this.vTabFourUnreadText = vTabFourUnreadText;
    this.vTabSecond = vTabSecond;
    this.vTabSecondIcon = vTabSecondIcon;
    this.vTabSecondText = vTabSecondText;
    this.vTabSecondUnreadText = vTabSecondUnreadText;
    this.vTabThird = vTabThird;
    this.vTabThirdIcon = vTabThirdIcon;
    this.vTabThirdText = vTabThirdText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FiveTabNavBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at run time, so a null parent is rejected here
    // explicitly; it is needed both as the attach target and as the root that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as the root attaches the inflated views to it at once, so the return value is
    // not needed and parent is what bind searches.
    inflater.inflate(R.layout.layout_navigation5, parent);
    return bind(parent);
  }

  @NonNull
  public static FiveTabNavBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any lookup that returns null breaks out of this block and skips the constructor. Execution
    // then reaches the error path with id still holding the failed lookup, so only the first
    // missing view in this order is reported.
    missingId: {
      id = R.id.returnTop;
      // findChildViewById searches the children below rootView and never matches rootView itself;
      // the result is cast to the declared type on assignment, so a view of the wrong class throws
      // ClassCastException rather than yielding null.
      TextView returnTop = ViewBindings.findChildViewById(rootView, id);
      if (returnTop == null) {
        break missingId;
      }

      id = R.id.vTabFirst;
      View vTabFirst = ViewBindings.findChildViewById(rootView, id);
      if (vTabFirst == null) {
        break missingId;
      }

      id = R.id.vTabFirstIcon;
      ImageView vTabFirstIcon = ViewBindings.findChildViewById(rootView, id);
      if (vTabFirstIcon == null) {
        break missingId;
      }

      id = R.id.vTabFirstText;
      TextView vTabFirstText = ViewBindings.findChildViewById(rootView, id);
      if (vTabFirstText == null) {
        break missingId;
      }

      id = R.id.vTabFive;
      View vTabFive = ViewBindings.findChildViewById(rootView, id);
      if (vTabFive == null) {
        break missingId;
      }

      id = R.id.vTabFiveIcon;
      ImageView vTabFiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (vTabFiveIcon == null) {
        break missingId;
      }

      id = R.id.vTabFiveText;
      TextView vTabFiveText = ViewBindings.findChildViewById(rootView, id);
      if (vTabFiveText == null) {
        break missingId;
      }

      id = R.id.vTabFiveUnreadText;
      View vTabFiveUnreadText = ViewBindings.findChildViewById(rootView, id);
      if (vTabFiveUnreadText == null) {
        break missingId;
      }

      id = R.id.vTabFour;
      View vTabFour = ViewBindings.findChildViewById(rootView, id);
      if (vTabFour == null) {
        break missingId;
      }

      id = R.id.vTabFourIcon;
      ImageView vTabFourIcon = ViewBindings.findChildViewById(rootView, id);
      if (vTabFourIcon == null) {
        break missingId;
      }

      id = R.id.vTabFourText;
      TextView vTabFourText = ViewBindings.findChildViewById(rootView, id);
      if (vTabFourText == null) {
        break missingId;
      }

      id = R.id.vTabFourUnreadText;
      TextView vTabFourUnreadText = ViewBindings.findChildViewById(rootView, id);
      if (vTabFourUnreadText == null) {
        break missingId;
      }

      id = R.id.vTabSecond;
      View vTabSecond = ViewBindings.findChildViewById(rootView, id);
      if (vTabSecond == null) {
        break missingId;
      }

      id = R.id.vTabSecondIcon;
      ImageView vTabSecondIcon = ViewBindings.findChildViewById(rootView, id);
      if (vTabSecondIcon == null) {
        break missingId;
      }

      id = R.id.vTabSecondText;
      TextView vTabSecondText = ViewBindings.findChildViewById(rootView, id);
      if (vTabSecondText == null) {
        break missingId;
      }

      id = R.id.vTabSecondUnreadText;
      View vTabSecondUnreadText = ViewBindings.findChildViewById(rootView, id);
      if (vTabSecondUnreadText == null) {
        break missingId;
      }

      id = R.id.vTabThird;
      View vTabThird = ViewBindings.findChildViewById(rootView, id);
      if (vTabThird == null) {
        break missingId;
      }

      id = R.id.vTabThirdIcon;
      ImageView vTabThirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (vTabThirdIcon == null) {
        break missingId;
      }

      id = R.id.vTabThirdText;
      TextView vTabThirdText = ViewBindings.findChildViewById(rootView, id);
      if (vTabThirdText == null) {
        break missingId;
      }

      return new FiveTabNavBinding(rootView, returnTop, vTabFirst, vTabFirstIcon, vTabFirstText,
          vTabFive, vTabFiveIcon, vTabFiveText, vTabFiveUnreadText, vTabFour, vTabFourIcon,
          vTabFourText, vTabFourUnreadText, vTabSecond, vTabSecondIcon, vTabSecondText,
          vTabSecondUnreadText, vTabThird, vTabThirdIcon, vTabThirdText);
    }
    // Reached only by a break. getResourceName turns the numeric id into its package:type/entry
    // form, so if vTabFour is the first view missing, the message ends in id/vTabFour and the
    // remaining lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
