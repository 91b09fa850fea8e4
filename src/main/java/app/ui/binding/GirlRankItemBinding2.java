/*
 * Binds ten typed child views from a layout that inflate attaches directly into a caller-supplied
 * parent: a ConstraintLayout, a RecyclerView, three ImageViews and five TextViews. Because the
 * parent is passed to bind as the root, getRoot returns that parent rather than a view created by
 * the inflation. bind looks each id up in the order of the fields, stops at the first one that is
 * absent, and reports its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GirlRankItemBinding2 implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ConstraintLayout laySelf;

  @NonNull
  public final ImageView posImage;

  @NonNull
  public final TextView posText;

  @NonNull
  public final RecyclerView rankList;

  @NonNull
  public final ImageView selfAvatar;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView topTip;

  @NonNull
  public final ImageView topTipImage;

  public GirlRankItemBinding2(@NonNull View rootView, @NonNull ConstraintLayout laySelf,
      @NonNull ImageView posImage, @NonNull TextView posText, @NonNull RecyclerView rankList,
      @NonNull ImageView selfAvatar, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView topTip, @NonNull ImageView topTipImage) {
    this.rootView = rootView;
    this.laySelf = laySelf;
    this.posImage = posImage;
    this.posText = posText;
    this.rankList = rankList;
    this.selfAvatar = selfAvatar;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.topTip = topTip;
    this.topTipImage = topTipImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GirlRankItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards the attach-into-parent inflation, since without a parent there would be no root in
    // which to search for the children.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Its return value is ignored
    // because bind searches from parent.
    inflater.inflate(R.layout.view_gq_girl_rank_item, parent);
    return bind(parent);
  }

  @NonNull
  public static GirlRankItemBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.laySelf;
      ConstraintLayout laySelf = ViewBindings.findChildViewById(rootView, id);
      if (laySelf == null) {
        break missingId;
      }

      id = R.id.posImage;
      // Each lookup's result is assigned to a typed local. A view with the right id but a
      // different class therefore fails here with a ClassCastException instead of the missing-view
      // message.
      ImageView posImage = ViewBindings.findChildViewById(rootView, id);
      if (posImage == null) {
        break missingId;
      }

      id = R.id.posText;
      TextView posText = ViewBindings.findChildViewById(rootView, id);
      if (posText == null) {
        break missingId;
      }

      id = R.id.rankList;
      RecyclerView rankList = ViewBindings.findChildViewById(rootView, id);
      if (rankList == null) {
        break missingId;
      }

      id = R.id.selfAvatar;
      ImageView selfAvatar = ViewBindings.findChildViewById(rootView, id);
      if (selfAvatar == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.topTip;
      TextView topTip = ViewBindings.findChildViewById(rootView, id);
      if (topTip == null) {
        break missingId;
      }

      id = R.id.topTipImage;
      ImageView topTipImage = ViewBindings.findChildViewById(rootView, id);
      if (topTipImage == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The arguments follow the constructor's order,
      // and swapping two of the same type, such as text1 and text2, would compile but bind the
      // wrong views.
      return new GirlRankItemBinding2(rootView, laySelf, posImage, posText, rankList, selfAvatar,
          text1, text2, text3, topTip, topTipImage);
    }
    // For example, if posText is absent, id still holds R.id.posText here, because the break
    // happens before the next assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
