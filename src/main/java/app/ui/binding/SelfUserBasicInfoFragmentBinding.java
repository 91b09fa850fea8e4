/*
 * Wraps the sw_self_userbasic_info_fragment layout: a NestedScrollView root and twenty-seven child
 * views. These include value TextViews, two NoClickRecyclerViews, a PicAndVideoLayout, a
 * SelfUserBaseUnderstandLayout, several ConstraintLayout containers and four plain View fields.
 * inflate creates the tree detached, adds it to parent only on request and hands the tree's own
 * root to bind. bind resolves every id in alphabetical order of its name and throws at the first
 * absent one, so a returned binding always has all fields set and callers never need null checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.main.personal.profile.userinfo.PicAndVideoLayout;
import zyx.unico.sdk.main.personal.profile.userinfo.widgets.NoClickRecyclerView;
import zyx.unico.sdk.main.personal.profile.userinfo.widgets.SelfUserBaseUnderstandLayout;

public final class SelfUserBasicInfoFragmentBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the root it receives; getRoot returns this
   * narrower type.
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
  public final TextView heightValue;

  /**
   * bind casts the view found under this id to NoClickRecyclerView, so the layout must declare
   * that class or a subclass for it.
   */
  @NonNull
  public final NoClickRecyclerView hobbyRecy;

  @NonNull
  public final TextView homeTownValue;

  @NonNull
  public final TextView incomeValue;

  @NonNull
  public final TextView jobValue;

  /**
   * The line fields stay plain View: bind does no cast for them, so any view type under these ids
   * is accepted.
   */
  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line8;

  @NonNull
  public final View line9;

  @NonNull
  public final TextView locationValue;

  /**
   * If the view under this id has another class, bind fails with ClassCastException rather than
   * the missing-id NullPointerException.
   */
  @NonNull
  public final PicAndVideoLayout picAndVideoLayout;

  @NonNull
  public final ImageView rightImageX;

  @NonNull
  public final ImageView rightImageX2;

  @NonNull
  public final ConstraintLayout tabConstraintLayout;

  @NonNull
  public final ConstraintLayout tabConstraintLayout2;

  @NonNull
  public final TextView topBaseTip;

  @NonNull
  public final TextView userBaseHobby;

  @NonNull
  public final TextView userBaseTag;

  @NonNull
  public final NoClickRecyclerView userBaseTagRecy;

  @NonNull
  public final TextView userBaseTagText;

  @NonNull
  public final TextView userBaseTagText2;

  @NonNull
  public final SelfUserBaseUnderstandLayout userBaseUnderstandLayout;

  @NonNull
  public final TextView weightValue;

  /**
   * Takes every view positionally, in the same alphabetical order as the fields. Many parameters
   * share a type (TextViews, the two NoClickRecyclerViews, the ConstraintLayouts), so swapped
   * arguments still compile. bind passes them in matching order.
   */
  public SelfUserBasicInfoFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout basicLayout, @NonNull TextView buyCarValue,
      @NonNull TextView buyHouseValue, @NonNull TextView constellationValue,
      @NonNull TextView heightValue, @NonNull NoClickRecyclerView hobbyRecy,
      @NonNull TextView homeTownValue, @NonNull TextView incomeValue, @NonNull TextView jobValue,
      @NonNull View line4, @NonNull View line5, @NonNull View line8, @NonNull View line9,
      @NonNull TextView locationValue, @NonNull PicAndVideoLayout picAndVideoLayout,
      @NonNull ImageView rightImageX, @NonNull ImageView rightImageX2,
      @NonNull ConstraintLayout tabConstraintLayout,
      @NonNull ConstraintLayout tabConstraintLayout2, @NonNull TextView topBaseTip,
      @NonNull TextView userBaseHobby, @NonNull TextView userBaseTag,
      @NonNull NoClickRecyclerView userBaseTagRecy, @NonNull TextView userBaseTagText,
      @NonNull TextView userBaseTagText2,
      @NonNull SelfUserBaseUnderstandLayout userBaseUnderstandLayout,
      @NonNull TextView weightValue) {
    this.rootView = rootView;
    this.basicLayout = basicLayout;
    this.buyCarValue = buyCarValue;
    this.buyHouseValue = buyHouseValue;
    this.constellationValue = constellationValue;
    this.heightValue = heightValue;
    this.hobbyRecy = hobbyRecy;
    this.homeTownValue = homeTownValue;
    this.incomeValue = incomeValue;
    this.jobValue = jobValue;
    this.line4 = line4;
    this.line5 = line5;
    this.line8 = line8;
    this.line9 = line9;
    this.locationValue = locationValue;
    this.picAndVideoLayout = picAndVideoLayout;
    this.rightImageX = rightImageX;
    this.rightImageX2 = rightImageX2;
    this.tabConstraintLayout = tabConstraintLayout;
    this.tabConstraintLayout2 = tabConstraintLayout2;
    this.topBaseTip = topBaseTip;
    this.userBaseHobby = userBaseHobby;
    this.userBaseTag = userBaseTag;
    this.userBaseTagRecy = userBaseTagRecy;
    this.userBaseTagText = userBaseTagText;
    this.userBaseTagText2 = userBaseTagText2;
    this.userBaseUnderstandLayout = userBaseUnderstandLayout;
    this.weightValue = weightValue;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfUserBasicInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the tree detached while parent still supplies layout params. A true
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.sw_self_userbasic_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The layout's own root, not parent, is bound, so getRoot returns that scroll view whether or
    // not it was attached.
    return bind(root);
  }

  @NonNull
  public static SelfUserBasicInfoFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first null. If both jobValue and weightValue
    // are absent, only jobValue is reported; once it is restored, the next run reports
    // weightValue.
    missingId: {
      id = R.id.basicLayout;
      ConstraintLayout basicLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (basicLayout == null) {
        break missingId;
      }

      id = R.id.buyCarValue;
      TextView buyCarValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buyCarValue == null) {
        break missingId;
      }

      id = R.id.buyHouseValue;
      TextView buyHouseValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (buyHouseValue == null) {
        break missingId;
      }

      id = R.id.constellationValue;
      TextView constellationValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (constellationValue == null) {
        break missingId;
      }

      id = R.id.heightValue;
      TextView heightValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (heightValue == null) {
        break missingId;
      }

      // The cast runs before the null check. A null passes the cast and reaches the check, while a
      // view of the wrong class fails here with ClassCastException.
      id = R.id.hobbyRecy;
      NoClickRecyclerView hobbyRecy = (NoClickRecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (hobbyRecy == null) {
        break missingId;
      }

      id = R.id.homeTownValue;
      TextView homeTownValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (homeTownValue == null) {
        break missingId;
      }

      id = R.id.incomeValue;
      TextView incomeValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (incomeValue == null) {
        break missingId;
      }

      id = R.id.jobValue;
      TextView jobValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (jobValue == null) {
        break missingId;
      }

      // There is no cast here, so absence is the only way line4, line5, line8 and line9 can fail.
      id = R.id.line4;
      View line4 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line8;
      View line8 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (line8 == null) {
        break missingId;
      }

      id = R.id.line9;
      View line9 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (line9 == null) {
        break missingId;
      }

      id = R.id.locationValue;
      TextView locationValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (locationValue == null) {
        break missingId;
      }

      id = R.id.picAndVideoLayout;
      PicAndVideoLayout picAndVideoLayout = (PicAndVideoLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (picAndVideoLayout == null) {
        break missingId;
      }

      id = R.id.rightImageX;
      ImageView rightImageX = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rightImageX == null) {
        break missingId;
      }

      id = R.id.rightImageX2;
      ImageView rightImageX2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rightImageX2 == null) {
        break missingId;
      }

      id = R.id.tabConstraintLayout;
      ConstraintLayout tabConstraintLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tabConstraintLayout == null) {
        break missingId;
      }

      id = R.id.tabConstraintLayout2;
      ConstraintLayout tabConstraintLayout2 = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tabConstraintLayout2 == null) {
        break missingId;
      }

      id = R.id.topBaseTip;
      TextView topBaseTip = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (topBaseTip == null) {
        break missingId;
      }

      id = R.id.userBaseHobby;
      TextView userBaseHobby = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (userBaseHobby == null) {
        break missingId;
      }

      id = R.id.userBaseTag;
      TextView userBaseTag = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (userBaseTag == null) {
        break missingId;
      }

      id = R.id.userBaseTagRecy;
      NoClickRecyclerView userBaseTagRecy = (NoClickRecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (userBaseTagRecy == null) {
        break missingId;
      }

      id = R.id.userBaseTagText;
      TextView userBaseTagText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (userBaseTagText == null) {
        break missingId;
      }

      id = R.id.userBaseTagText2;
      TextView userBaseTagText2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (userBaseTagText2 == null) {
        break missingId;
      }

      id = R.id.userBaseUnderstandLayout;
      SelfUserBaseUnderstandLayout userBaseUnderstandLayout = (SelfUserBaseUnderstandLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (userBaseUnderstandLayout == null) {
        break missingId;
      }

      id = R.id.weightValue;
      TextView weightValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (weightValue == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a NestedScrollView throws
      // ClassCastException only once all twenty-seven ids have resolved.
      return new SelfUserBasicInfoFragmentBinding((NestedScrollView) rootView, basicLayout,
          buyCarValue, buyHouseValue, constellationValue, heightValue, hobbyRecy, homeTownValue,
          incomeValue, jobValue, line4, line5, line8, line9, locationValue, picAndVideoLayout,
          rightImageX, rightImageX2, tabConstraintLayout, tabConstraintLayout2, topBaseTip,
          userBaseHobby, userBaseTag, userBaseTagRecy, userBaseTagText, userBaseTagText2,
          userBaseUnderstandLayout, weightValue);
    }
    // getResourceName turns the int id left by the failed step into its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
