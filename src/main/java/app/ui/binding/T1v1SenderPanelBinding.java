/*
 * Holds direct references to the twenty-six child views of the fragment_t1v1_sender_panel2 layout
 * together with its ConstraintLayout root. inflate inflates that layout unattached, adds it to
 * parent only when attachToParent is true, and passes the result to bind. bind looks each child up
 * by id in one fixed order. It breaks out at the first absent view and throws with that id's
 * resource name. On success it hands all views to the constructor, including the custom
 * AvatarView, T1v1RechargeRemindView and GameEnterView types, each cast from the found view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import zyx.unico.sdk.main.game.GameEnterView;
import zyx.unico.sdk.main.t1v1.panel.T1v1RechargeRemindView;
import zyx.unico.sdk.widgets.AvatarView;

public final class T1v1SenderPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView age;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final TextView centerCountdownText;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView fitsSys;

  @NonNull
  public final TextView follow;

  @NonNull
  public final ImageView gender;

  @NonNull
  public final ImageView gift;

  /**
   * layBottom and layInput hold an ImageView and a TextView, not layouts; changing their types in
   * the layout requires changing these fields and the casts in bind.
   */
  @NonNull
  public final ImageView layBottom;

  @NonNull
  public final ConstraintLayout layDesc;

  @NonNull
  public final LinearLayout layInfo;

  @NonNull
  public final TextView layInput;

  @NonNull
  public final ConstraintLayout layUser;

  /**
   * durationText is filled from the id linkedTime, not from an id of its own name.
   */
  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageView minWindowButton;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final T1v1RechargeRemindView rechargeRemind;

  @NonNull
  public final ConstraintLayout rechargeRemind2;

  @NonNull
  public final TextView rechargeRemindText;

  @NonNull
  public final TextView rechargeRemind2Text2;

  /**
   * recyclerView is only bound here; nothing in this class sets an adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView remind;

  @NonNull
  public final ImageView sh;

  @NonNull
  public final GameEnterView zp;

  /**
   * Parameters are positional and many share a type, so swapping two TextView or ImageView
   * arguments still compiles but binds the wrong views; keep the order matching the call in bind.
   */
  public T1v1SenderPanelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView age,
      @NonNull AvatarView avatar, @NonNull TextView centerCountdownText, @NonNull ImageView close,
      @NonNull TextView desc, @NonNull ImageView fitsSys, @NonNull TextView follow,
      @NonNull ImageView gender, @NonNull ImageView gift, @NonNull ImageView layBottom,
      @NonNull ConstraintLayout layDesc, @NonNull LinearLayout layInfo,
      @NonNull TextView layInput, @NonNull ConstraintLayout layUser, @NonNull TextView durationText,
      @NonNull ImageView minWindowButton, @NonNull ImageView more, @NonNull TextView nickname,
      @NonNull T1v1RechargeRemindView rechargeRemind, @NonNull ConstraintLayout rechargeRemind2,
      @NonNull TextView rechargeRemindText, @NonNull TextView rechargeRemind2Text2,
      @NonNull RecyclerView recyclerView, @NonNull TextView remind, @NonNull ImageView sh,
      @NonNull GameEnterView zp) {
    // The constructor stores references only and performs no lookups or checks, so a caller
    // building an instance directly must supply non-null views itself.
    this.rootView = rootView;
    this.age = age;
    this.avatar = avatar;
    this.centerCountdownText = centerCountdownText;
    this.close = close;
    this.desc = desc;
    this.fitsSys = fitsSys;
    this.follow = follow;
    this.gender = gender;
    this.gift = gift;
    this.layBottom = layBottom;
    this.layDesc = layDesc;
    this.layInfo = layInfo;
    this.layInput = layInput;
    this.layUser = layUser;
    this.durationText = durationText;
    this.minWindowButton = minWindowButton;
    this.more = more;
    this.nickname = nickname;
    this.rechargeRemind = rechargeRemind;
    this.rechargeRemind2 = rechargeRemind2;
    this.rechargeRemindText = rechargeRemindText;
    this.rechargeRemind2Text2 = rechargeRemind2Text2;
    this.recyclerView = recyclerView;
    this.remind = remind;
    this.sh = sh;
    this.zp = zp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static T1v1SenderPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the layout's own root becomes the returned view, which bind then
    // casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_t1v1_sender_panel2, parent, false);
    // A true flag with a null parent fails at addView, so callers passing null must pass false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static T1v1SenderPanelBinding bind(@NonNull View rootView) {
    // id is updated before every lookup; when a break leaves the block, it holds the id of the
    // first view not found.
    int id;
    missingId: {
      id = R.id.age;
      TextView age = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        break missingId;
      }

      id = R.id.avatar;
      // avatar must be an AvatarView in the layout; a plain image with this id would pass the null
      // check and then fail the cast.
      AvatarView avatar = (AvatarView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.centerCountdownText;
      TextView centerCountdownText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (centerCountdownText == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.fitsSys;
      ImageView fitsSys = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fitsSys == null) {
        break missingId;
      }

      id = R.id.follow;
      TextView follow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.gender;
      ImageView gender = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.gift;
      ImageView gift = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (gift == null) {
        break missingId;
      }

      id = R.id.layBottom;
      ImageView layBottom = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layDesc;
      ConstraintLayout layDesc = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layDesc == null) {
        break missingId;
      }

      id = R.id.layInfo;
      LinearLayout layInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layInfo == null) {
        break missingId;
      }

      id = R.id.layInput;
      TextView layInput = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (layInput == null) {
        break missingId;
      }

      id = R.id.layUser;
      ConstraintLayout layUser = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layUser == null) {
        break missingId;
      }

      // The lookup uses linkedTime while the local and the field are named durationText; a missing
      // view is reported as linkedTime.
      id = R.id.linkedTime;
      TextView durationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.minWindowButton;
      ImageView minWindowButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (minWindowButton == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.rechargeRemind;
      // rechargeRemind is the custom T1v1RechargeRemindView type, while rechargeRemind2 just below
      // is a plain ConstraintLayout.
      T1v1RechargeRemindView rechargeRemind =
          (T1v1RechargeRemindView) ViewBindings.findChildViewById(rootView, id);
      if (rechargeRemind == null) {
        break missingId;
      }

      id = R.id.rechargeRemind2;
      ConstraintLayout rechargeRemind2 =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rechargeRemind2 == null) {
        break missingId;
      }

      // Example: if every view through rechargeRemind2 is present but this one is absent, the
      // block is left with id equal to R.id.rechargeRemind2Text. The message then ends with that
      // resource name, even though the field is called rechargeRemindText.
      id = R.id.rechargeRemind2Text;
      TextView rechargeRemindText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rechargeRemindText == null) {
        break missingId;
      }

      id = R.id.rechargeRemind2Text2;
      TextView rechargeRemind2Text2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rechargeRemind2Text2 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.remind;
      TextView remind = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (remind == null) {
        break missingId;
      }

      id = R.id.sh;
      ImageView sh = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sh == null) {
        break missingId;
      }

      id = R.id.zp;
      // zp is the last lookup, so it is checked only after all twenty-five earlier views were
      // found.
      GameEnterView zp = (GameEnterView) ViewBindings.findChildViewById(rootView, id);
      if (zp == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeeded; the root cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new T1v1SenderPanelBinding((ConstraintLayout) rootView, age, avatar,
          centerCountdownText, close, desc, fitsSys, follow, gender, gift, layBottom, layDesc,
          layInfo, layInput, layUser, durationText, minWindowButton, more, nickname, rechargeRemind,
          rechargeRemind2, rechargeRemindText, rechargeRemind2Text2, recyclerView, remind, sh, zp);
    }
    // getResourceName expands the int id to its full resource name; this path runs only via break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
