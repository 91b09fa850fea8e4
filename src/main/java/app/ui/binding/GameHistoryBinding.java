/*
 * Binds the views of the game_history_fragment layout: a container, a close image, a ViewPager, a
 * TabLayout and a title image and text. inflate creates the tree without attaching it, optionally
 * adds it to the parent, then calls bind. bind looks up the six children in a fixed order. It
 * either returns one instance holding all of them or throws, naming the first one it could not
 * find. The fields are final and set once, so a binding always reflects the tree it was built
 * from.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GameHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View container;

  @NonNull
  public final ImageView gameCloseButton;

  @NonNull
  public final ViewPager rankViewPager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final TextView titleView;

  public GameHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull View container,
      @NonNull ImageView gameCloseButton, @NonNull ViewPager rankViewPager,
      @NonNull TabLayout tabLayout, @NonNull ImageView titleImage, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.container = container;
    this.gameCloseButton = gameCloseButton;
    this.rankViewPager = rankViewPager;
    this.tabLayout = tabLayout;
    this.titleImage = titleImage;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here, but then attachToParent must be false, or the addView call below
    // fails.
    View root = inflater.inflate(R.layout.game_history_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      // container is kept as a plain View, so a view of any type with this id is accepted without
      // a cast.
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The field gameCloseButton comes from the id gameClose, so a missing view is reported under
      // gameClose, not the field name.
      id = R.id.gameClose;
      ImageView gameCloseButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (gameCloseButton == null) {
        break missingId;
      }

      id = R.id.rankViewPager;
      ViewPager rankViewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (rankViewPager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleImage;
      ImageView titleImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a bind call on any other root type fails with
      // ClassCastException, even after all lookups succeed.
      return new GameHistoryBinding((ConstraintLayout) rootView, container, gameCloseButton,
          rankViewPager, tabLayout, titleImage, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
