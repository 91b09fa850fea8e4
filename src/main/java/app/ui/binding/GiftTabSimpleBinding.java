/*
 * Binds the layout_tab_gift_simple layout, which is inflated directly into a caller-supplied
 * parent, so the parent itself becomes rootView. It exposes four tab TextViews and four indicator
 * Views, paired by name as backpack, gift, gift HD and noble. inflate adds the layout's children
 * to parent and then calls bind on parent. bind resolves all eight views by ID and throws on the
 * first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GiftTabSimpleBinding implements ViewBinding {
  /**
   * Holds whatever view was handed to bind; after inflate this is the parent, not a view created
   * from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final View indicatorBackpack;

  @NonNull
  public final View indicatorGift;

  @NonNull
  public final View indicatorGiftHd;

  @NonNull
  public final View indicatorNoble;

  @NonNull
  public final TextView tabBackpack;

  @NonNull
  public final TextView tabGift;

  @NonNull
  public final TextView tabGiftHd;

  @NonNull
  public final TextView tabNoble;

  public GiftTabSimpleBinding(@NonNull View rootView, @NonNull View indicatorBackpack,
      @NonNull View indicatorGift, @NonNull View indicatorGiftHd, @NonNull View indicatorNoble,
      @NonNull TextView tabBackpack, @NonNull TextView tabGift, @NonNull TextView tabGiftHd,
      @NonNull TextView tabNoble) {
    this.rootView = rootView;
    this.indicatorBackpack = indicatorBackpack;
    this.indicatorGift = indicatorGift;
    this.indicatorGiftHd = indicatorGiftHd;
    this.indicatorNoble = indicatorNoble;
    this.tabBackpack = tabBackpack;
    this.tabGift = tabGift;
    this.tabGiftHd = tabGiftHd;
    this.tabNoble = tabNoble;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftTabSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory because the layout has no standalone root to return; a null parent fails
    // at once with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so every lookup below
    // searches inside parent.
    inflater.inflate(R.layout.layout_tab_gift_simple, parent);
    return bind(parent);
  }

  @NonNull
  public static GiftTabSimpleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run indicators first, then tabs, and id always holds the ID being checked. When
    // several views are absent, the error names the earliest in this order. For example, it names
    // indicatorGift when both indicatorGift and tabNoble are absent.
    missingId: {
      id = R.id.indicatorBackpack;
      View indicatorBackpack = ViewBindings.findChildViewById(rootView, id);
      if (indicatorBackpack == null) {
        break missingId;
      }

      id = R.id.indicatorGift;
      View indicatorGift = ViewBindings.findChildViewById(rootView, id);
      if (indicatorGift == null) {
        break missingId;
      }

      id = R.id.indicatorGiftHd;
      View indicatorGiftHd = ViewBindings.findChildViewById(rootView, id);
      if (indicatorGiftHd == null) {
        break missingId;
      }

      id = R.id.indicatorNoble;
      View indicatorNoble = ViewBindings.findChildViewById(rootView, id);
      if (indicatorNoble == null) {
        break missingId;
      }

      id = R.id.tabBackpack;
      TextView tabBackpack = ViewBindings.findChildViewById(rootView, id);
      if (tabBackpack == null) {
        break missingId;
      }

      id = R.id.tabGift;
      TextView tabGift = ViewBindings.findChildViewById(rootView, id);
      if (tabGift == null) {
        break missingId;
      }

      id = R.id.tabGiftHd;
      TextView tabGiftHd = ViewBindings.findChildViewById(rootView, id);
      if (tabGiftHd == null) {
        break missingId;
      }

      id = R.id.tabNoble;
      TextView tabNoble = ViewBindings.findChildViewById(rootView, id);
      if (tabNoble == null) {
        break missingId;
      }

      // No cast is needed since rootView is kept as a plain View, so any container type works.
      return new GiftTabSimpleBinding(rootView, indicatorBackpack, indicatorGift, indicatorGiftHd,
          indicatorNoble, tabBackpack, tabGift, tabGiftHd, tabNoble);
    }
    String missingResourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
  }
}
