/*
 * Wraps one inflated layout whose root is a NestedScrollView and exposes each required descendant
 * view as a typed final field, so callers reach the views without repeated lookups. Both inflate
 * and bind end in bind, which looks up every id in a fixed order, casts each result to its field
 * type and hands them all to the constructor in one call. The first missing id stops the lookups
 * and raises a NullPointerException naming that id, so a binding returned by inflate or bind has
 * no null field. The fields are final and no other state is kept.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import zyx.unico.sdk.main.personal.profile.userinfo.PicAndVideoLayout;
import zyx.unico.sdk.main.personal.profile.userinfo.widgets.OtherUserBaseUnderstandLayout;

public final class OtherUserBasicInfoFragmentBinding implements ViewBinding {
  /**
   * The scroll view passed to bind itself, not one of the looked-up children; getRoot hands back
   * this same object.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout basicLayout;

  @NonNull
  public final TextView buyCarValue;

  @NonNull
  public final TextView buyHouseValue;

  @NonNull
  public final TextView constellationValue;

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
  public final RecyclerView hobbyRecy;

  @NonNull
  public final TextView homeTownValue;

  @NonNull
  public final TextView incomeValue;

  @NonNull
  public final TextView jobValue;

  /**
   * line4 through line9 are typed as plain View, so bind looks them up without a cast and a view
   * of any class carrying those ids satisfies the lookup.
   */
  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final View line7;

  @NonNull
  public final View line8;

  @NonNull
  public final View line9;

  @NonNull
  public final TextView locationValue;

  @NonNull
  public final PicAndVideoLayout picAndVideoLayout;

  @NonNull
  public final ConstraintLayout signLayout;

  @NonNull
  public final TextView signTitle;

  @NonNull
  public final TextView topBaseTip;

  /**
   * Filled from R.id.tv_signature, so a missing-view error for this field names tv_signature
   * rather than the field name.
   */
  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView userBaseHobby;

  @NonNull
  public final TextView userBaseTag;

  @NonNull
  public final RecyclerView userBaseTagRecy;

  @NonNull
  public final OtherUserBaseUnderstandLayout userBaseUnderstandLayout;

  @NonNull
  public final TextView weightValue;

  public OtherUserBasicInfoFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout basicLayout, @NonNull TextView buyCarValue,
      @NonNull TextView buyHouseValue, @NonNull TextView constellationValue,
      @NonNull TextView emptyView, @NonNull TextView giftCountDesc,
      @NonNull ConstraintLayout prinoLiaLayout, @NonNull RecyclerView prinoLiaRecyclerView,
      @NonNull TextView prinoLiaTitle, @NonNull TextView heightValue,
      @NonNull RecyclerView hobbyRecy, @NonNull TextView homeTownValue,
      @NonNull TextView incomeValue, @NonNull TextView jobValue, @NonNull View line4,
      @NonNull View line5, @NonNull View line6, @NonNull View line7, @NonNull View line8,
      @NonNull View line9, @NonNull TextView locationValue,
      @NonNull PicAndVideoLayout picAndVideoLayout, @NonNull ConstraintLayout signLayout,
      @NonNull TextView signTitle, @NonNull TextView topBaseTip, @NonNull TextView tvSignature,
      @NonNull TextView userBaseHobby, @NonNull TextView userBaseTag,
      @NonNull RecyclerView userBaseTagRecy,
      @NonNull OtherUserBaseUnderstandLayout userBaseUnderstandLayout,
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
    this.hobbyRecy = hobbyRecy;
    this.homeTownValue = homeTownValue;
    this.incomeValue = incomeValue;
    this.jobValue = jobValue;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.line8 = line8;
    this.line9 = line9;
    this.locationValue = locationValue;
    this.picAndVideoLayout = picAndVideoLayout;
    this.signLayout = signLayout;
    this.signTitle = signTitle;
    this.topBaseTip = topBaseTip;
    this.tvSignature = tvSignature;
    this.userBaseHobby = userBaseHobby;
    this.userBaseTag = userBaseTag;
    this.userBaseTagRecy = userBaseTagRecy;
    this.userBaseUnderstandLayout = userBaseUnderstandLayout;
    this.weightValue = weightValue;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Required by the ViewBinding interface; the return type is narrowed to NestedScrollView so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static OtherUserBasicInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply LayoutParams for the new root
    // while the call returns that inflated root instead of parent, which is the view bind must
    // search.
    View root = inflater.inflate(R.layout.sw_other_userbasic_info_fragment, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a layout missing a required id throws from bind with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Expects rootView to be the root of this layout: every id must be found beneath it and the root
   * itself must be a NestedScrollView for the final cast.
   */
  @NonNull
  public static OtherUserBasicInfoFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is assigned before each search, so at any break it still holds the id that failed; for
    // example, if line4 and line5 are found but line6 is not, id equals R.id.line6 when control
    // leaves the block.
    missingId: {
      id = R.id.basicLayout;
      // findChildViewById searches below rootView; the cast assumes the view under this id is a
      // ConstraintLayout, and a different class fails with ClassCastException instead of the
      // missing-view error.
      ConstraintLayout basicLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (basicLayout == null) {
        break missingId;
      }

      id = R.id.buyCarValue;
      TextView buyCarValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buyCarValue == null) {
        break missingId;
      }

      id = R.id.buyHouseValue;
      TextView buyHouseValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buyHouseValue == null) {
        break missingId;
      }

      id = R.id.constellationValue;
      TextView constellationValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (constellationValue == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.giftCountDesc;
      TextView giftCountDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (giftCountDesc == null) {
        break missingId;
      }

      id = R.id.prinoLiaLayout;
      ConstraintLayout prinoLiaLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (prinoLiaLayout == null) {
        break missingId;
      }

      id = R.id.prinoLiaRecyclerView;
      RecyclerView prinoLiaRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (prinoLiaRecyclerView == null) {
        break missingId;
      }

      id = R.id.prinoLiaTitle;
      TextView prinoLiaTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (prinoLiaTitle == null) {
        break missingId;
      }

      id = R.id.heightValue;
      TextView heightValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (heightValue == null) {
        break missingId;
      }

      id = R.id.hobbyRecy;
      RecyclerView hobbyRecy = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (hobbyRecy == null) {
        break missingId;
      }

      id = R.id.homeTownValue;
      TextView homeTownValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (homeTownValue == null) {
        break missingId;
      }

      id = R.id.incomeValue;
      TextView incomeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (incomeValue == null) {
        break missingId;
      }

      id = R.id.jobValue;
      TextView jobValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (jobValue == null) {
        break missingId;
      }

      id = R.id.line4;
      // No cast here because the field type is View.
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = ViewBindings.findChildViewById(rootView, id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.line7;
      View line7 = ViewBindings.findChildViewById(rootView, id);
      if (line7 == null) {
        break missingId;
      }

      id = R.id.line8;
      View line8 = ViewBindings.findChildViewById(rootView, id);
      if (line8 == null) {
        break missingId;
      }

      id = R.id.line9;
      View line9 = ViewBindings.findChildViewById(rootView, id);
      if (line9 == null) {
        break missingId;
      }

      id = R.id.locationValue;
      TextView locationValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (locationValue == null) {
        break missingId;
      }

      id = R.id.picAndVideoLayout;
      PicAndVideoLayout picAndVideoLayout = (PicAndVideoLayout) ViewBindings.findChildViewById(rootView, id);
      if (picAndVideoLayout == null) {
        break missingId;
      }

      id = R.id.signLayout;
      ConstraintLayout signLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (signLayout == null) {
        break missingId;
      }

      id = R.id.signTitle;
      TextView signTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (signTitle == null) {
        break missingId;
      }

      id = R.id.topBaseTip;
      TextView topBaseTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (topBaseTip == null) {
        break missingId;
      }

      id = R.id.tv_signature;
      TextView tvSignature = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.userBaseHobby;
      TextView userBaseHobby = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userBaseHobby == null) {
        break missingId;
      }

      id = R.id.userBaseTag;
      TextView userBaseTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userBaseTag == null) {
        break missingId;
      }

      id = R.id.userBaseTagRecy;
      RecyclerView userBaseTagRecy = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (userBaseTagRecy == null) {
        break missingId;
      }

      id = R.id.userBaseUnderstandLayout;
      OtherUserBaseUnderstandLayout userBaseUnderstandLayout = (OtherUserBaseUnderstandLayout) ViewBindings.findChildViewById(rootView, id);
      if (userBaseUnderstandLayout == null) {
        break missingId;
      }

      id = R.id.weightValue;
      TextView weightValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (weightValue == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. Arguments are matched by position, and many share
      // the type TextView, so swapping two of them would still compile but would wire the wrong
      // view into a field.
      return new OtherUserBasicInfoFragmentBinding((NestedScrollView) rootView, basicLayout,
          buyCarValue, buyHouseValue, constellationValue, emptyView, giftCountDesc,
          prinoLiaLayout, prinoLiaRecyclerView, prinoLiaTitle, heightValue, hobbyRecy,
          homeTownValue, incomeValue, jobValue, line4, line5, line6, line7, line8, line9,
          locationValue, picAndVideoLayout, signLayout, signTitle, topBaseTip, tvSignature,
          userBaseHobby, userBaseTag, userBaseTagRecy, userBaseUnderstandLayout, weightValue);
    }
    // getResourceName turns the numeric id into its full resource name, with package, type id and
    // entry name, so the message reads like "Missing required view with ID: …:id/weightValue"
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
