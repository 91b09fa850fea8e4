/*
 * Gives typed access to the views of the fragment_tp_room_gift_to_all layout: a gift members
 * layout, a divider view, two nested ConstraintLayouts, a gift tab layout and a ViewPager. inflate
 * builds the tree from the resource and always ends in bind. bind resolves six child ids in field
 * order and throws at the first absent one, naming it. Otherwise it builds a holder whose public
 * final fields keep those views with the root, so the same tree is reused without later id
 * lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import audio.lpt.room.dialogs.TpRoomGiftMembersLayout;
import audio.lpt.room.dialogs.TpRoomGiftTabLayout;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTpRoomGiftToAllBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared with the room's own member layout class; the generic lookup in bind casts to it, so
   * the layout must use exactly this class or a subclass.
   */
  @NonNull
  public final TpRoomGiftMembersLayout giftMemberLayout;

  /**
   * Typed as plain View, so this id may sit on any widget type.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final ConstraintLayout normalLayout;

  @NonNull
  public final ConstraintLayout realContent;

  @NonNull
  public final TpRoomGiftTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  public FragmentTpRoomGiftToAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull TpRoomGiftMembersLayout giftMemberLayout, @NonNull View line1,
      @NonNull ConstraintLayout normalLayout, @NonNull ConstraintLayout realContent,
      @NonNull TpRoomGiftTabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.giftMemberLayout = giftMemberLayout;
    this.line1 = line1;
    this.normalLayout = normalLayout;
    this.realContent = realContent;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTpRoomGiftToAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTpRoomGiftToAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent only sizes the root's layout params; attaching is done by the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tp_room_gift_to_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTpRoomGiftToAllBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The first null ends the block with id still set. For example, if normalLayout and viewPager
    // are both absent, the break happens at normalLayout and only it is reported.
    missingId: {
      id = R.id.giftMemberLayout;
      TpRoomGiftMembersLayout giftMemberLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftMemberLayout == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.normalLayout;
      ConstraintLayout normalLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalLayout == null) {
        break missingId;
      }

      id = R.id.realContent;
      ConstraintLayout realContent = ViewBindings.findChildViewById(rootView, id);
      if (realContent == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TpRoomGiftTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root cast needs a ConstraintLayout at the
      // top of the layout.
      return new FragmentTpRoomGiftToAllBinding((ConstraintLayout) rootView, giftMemberLayout,
          line1, normalLayout, realContent, tabLayout, viewPager);
    }
    // getResourceName maps the saved int id to its full package, type and entry name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
