/*
 * Connects the game_center_activity layout to typed fields. inflate builds the view tree and hands
 * its root to bind. bind looks up nine child views by id and passes them, with the root, to the
 * constructor. The result holds final references, so callers read views from it instead of
 * searching the tree again. bind either returns a binding with every field filled or throws,
 * naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import zyx.unico.sdk.main.game.gamecenter.GameChatLayout;
import zyx.unico.sdk.main.home.tools.ScrollableViewPager;

/**
 * Holds the root ConstraintLayout plus nine children, each set once in the constructor. bind
 * creates an instance only after every lookup has returned a view.
 */
public final class GameCenterActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final GameChatLayout chatLayout;

  @NonNull
  public final ImageView fitsSys;

  @NonNull
  public final RelativeLayout titlePart;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ScrollableViewPager viewpager;

  public GameCenterActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull GameChatLayout chatLayout, @NonNull ImageView fitsSys,
      @NonNull RelativeLayout titlePart, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvTitle, @NonNull ScrollableViewPager viewpager) {
    this.rootView = rootView;
    this.back = back;
    this.chatLayout = chatLayout;
    this.fitsSys = fitsSys;
    this.titlePart = titlePart;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameCenterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the inflated root gets no layout parameters from a
    // container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameCenterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters to the inflater. Attaching is done by
    // hand below, so bind always receives the inflated root itself. When attachToParent is true,
    // parent must not be null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.game_center_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameCenterActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break out of this labeled block leaves id set
    // to the first view not found. For example, if chatLayout is absent, id is R.id.chatLayout,
    // back has already been found and the later lookups never run.
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.chatLayout;
      GameChatLayout chatLayout = (GameChatLayout) ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.fitsSys;
      ImageView fitsSys = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fitsSys == null) {
        break missingId;
      }

      id = R.id.titlePart;
      RelativeLayout titlePart = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (titlePart == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ScrollableViewPager viewpager = (ScrollableViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a ConstraintLayout
      // fails here with ClassCastException.
      return new GameCenterActivityBinding((ConstraintLayout) rootView, back, chatLayout, fitsSys,
          titlePart, tv1, tv2, tv3, tvTitle, viewpager);
    }
    // Reached only through a break; getResourceName turns the stored id into the readable name
    // used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
