/*
 * Binds the merge layout layout_user_base_info_girl into a parent and exposes seventeen of its
 * views: two ConstraintLayouts, one RecyclerView and fourteen TextViews. inflate adds the layout's
 * children to the given parent and then runs bind on that parent, so the parent is the root held
 * by the binding. bind resolves each view by id in one pass and builds the binding only after
 * every lookup has succeeded; otherwise it throws a NullPointerException naming the failing id.
 * Every field is final and assigned once, so a binding reflects the views that were found when
 * bind ran.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

/**
 * ViewBinding for layout_user_base_info_girl, a merge layout inflated into its parent.
 */
public final class UserBaseInfoGirlBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was passed to bind directly. It is not a
   * view from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ConstraintLayout basicLayout;

  @NonNull
  public final TextView buyCarValue;

  @NonNull
  public final TextView buyHouseValue;

  @NonNull
  public final TextView constellationValue;

  /**
   * Required like every other field: bind fails if the layout has no view with this id.
   */
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TextView giftCountDesc;

  @NonNull
  public final ConstraintLayout prinoLiaLayout;

  @NonNull
  public final RecyclerView prinoLiaRecyclerView;

  @NonNull
  public final TextView prinoLiaTitle;

  @NonNull
  public final TextView heightValue;

  @NonNull
  public final TextView homeTownValue;

  @NonNull
  public final TextView incomeValue;

  @NonNull
  public final TextView jobValue;

  @NonNull
  public final TextView locationValue;

  @NonNull
  public final TextView topBaseTip;

  /**
   * Bound from the tv_signature id, not from an id named signature, so a missing view is reported
   * under tv_signature.
   */
  @NonNull
  public final TextView signature;

  @NonNull
  public final TextView weightValue;

  /**
   * Arguments come in the same order as the lookups in bind. The constructor only stores them and
   * makes no null checks of its own, so a direct caller must supply real views.
   */
  public UserBaseInfoGirlBinding(@NonNull View rootView,
      @NonNull ConstraintLayout basicLayout, @NonNull TextView buyCarValue,
      @NonNull TextView buyHouseValue, @NonNull TextView constellationValue,
      @NonNull TextView emptyView, @NonNull TextView giftCountDesc,
      @NonNull ConstraintLayout prinoLiaLayout, @NonNull RecyclerView prinoLiaRecyclerView,
      @NonNull TextView prinoLiaTitle, @NonNull TextView heightValue,
      @NonNull TextView homeTownValue, @NonNull TextView incomeValue, @NonNull TextView jobValue,
      @NonNull TextView locationValue, @NonNull TextView topBaseTip, @NonNull TextView signature,
      @NonNull TextView weightValue) {
    this.rootView = rootView;
    this.basicLayout = basicLayout;
    this.buyCarValue = buyCarValue;
    this.buyHouseValue = buyHouseValue;
    this.constellationValue = constellationValue;
    this.emptyView = emptyView;
    this.giftCountDesc = giftCountDesc;
    this.prinoLiaLayout = prinoLiaLayout;
    this.prinoLiaRecyclerView = prinoLiaRecyclerView;
    this.prinoLiaTitle = prinoLiaTitle;
    this.heightValue = heightValue;
    this.homeTownValue = homeTownValue;
    this.incomeValue = incomeValue;
    this.jobValue = jobValue;
    this.locationValue = locationValue;
    this.topBaseTip = topBaseTip;
    this.signature = signature;
    this.weightValue = weightValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserBaseInfoGirlBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null before inflating, since the two-argument inflate attaches to parent and bind
    // then needs parent as its root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_user_base_info_girl, parent);
    // bind searches the whole parent, so it sees both the children just added and any views the
    // parent already held.
    return bind(parent);
  }

  @NonNull
  public static UserBaseInfoGirlBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Seventeen views are required, and only the first missing one in this order is named. A
    // layout lacking, say, prinoLiaLayout fails even if every other view is present.
    missingId: {
      id = R.id.basicLayout;
      ConstraintLayout basicLayout = ViewBindings.findChildViewById(rootView, id);
      if (basicLayout == null) {
        break missingId;
      }

      id = R.id.buyCarValue;
      TextView buyCarValue = ViewBindings.findChildViewById(rootView, id);
      if (buyCarValue == null) {
        break missingId;
      }

      id = R.id.buyHouseValue;
      TextView buyHouseValue = ViewBindings.findChildViewById(rootView, id);
      if (buyHouseValue == null) {
        break missingId;
      }

      id = R.id.constellationValue;
      TextView constellationValue = ViewBindings.findChildViewById(rootView, id);
      if (constellationValue == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.giftCountDesc;
      TextView giftCountDesc = ViewBindings.findChildViewById(rootView, id);
      if (giftCountDesc == null) {
        break missingId;
      }

      // The three prinoLia lookups run back to back, so a layout missing all three reports only
      // prinoLiaLayout.
      id = R.id.prinoLiaLayout;
      ConstraintLayout prinoLiaLayout = ViewBindings.findChildViewById(rootView, id);
      if (prinoLiaLayout == null) {
        break missingId;
      }

      id = R.id.prinoLiaRecyclerView;
      RecyclerView prinoLiaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (prinoLiaRecyclerView == null) {
        break missingId;
      }

      id = R.id.prinoLiaTitle;
      TextView prinoLiaTitle = ViewBindings.findChildViewById(rootView, id);
      if (prinoLiaTitle == null) {
        break missingId;
      }

      id = R.id.heightValue;
      TextView heightValue = ViewBindings.findChildViewById(rootView, id);
      if (heightValue == null) {
        break missingId;
      }

      id = R.id.homeTownValue;
      TextView homeTownValue = ViewBindings.findChildViewById(rootView, id);
      if (homeTownValue == null) {
        break missingId;
      }

      id = R.id.incomeValue;
      TextView incomeValue = ViewBindings.findChildViewById(rootView, id);
      if (incomeValue == null) {
        break missingId;
      }

      id = R.id.jobValue;
      TextView jobValue = ViewBindings.findChildViewById(rootView, id);
      if (jobValue == null) {
        break missingId;
      }

      id = R.id.locationValue;
      TextView locationValue = ViewBindings.findChildViewById(rootView, id);
      if (locationValue == null) {
        break missingId;
      }

      id = R.id.topBaseTip;
      TextView topBaseTip = ViewBindings.findChildViewById(rootView, id);
      if (topBaseTip == null) {
        break missingId;
      }

      // This is the only lookup whose id differs from its field name; the local is named signature
      // to match the field.
      id = R.id.tv_signature;
      TextView signature = ViewBindings.findChildViewById(rootView, id);
      if (signature == null) {
        break missingId;
      }

      id = R.id.weightValue;
      TextView weightValue = ViewBindings.findChildViewById(rootView, id);
      if (weightValue == null) {
        break missingId;
      }

      // Every local here is non-null, because each null result broke out of the block before
      // reaching this line.
      return new UserBaseInfoGirlBinding(rootView, basicLayout, buyCarValue, buyHouseValue,
          constellationValue, emptyView, giftCountDesc, prinoLiaLayout, prinoLiaRecyclerView,
          prinoLiaTitle, heightValue, homeTownValue, incomeValue, jobValue, locationValue,
          topBaseTip, signature, weightValue);
    }
    // For example, if only weightValue is absent, sixteen lookups succeed and id still holds
    // weightValue's id, the last one assigned, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
