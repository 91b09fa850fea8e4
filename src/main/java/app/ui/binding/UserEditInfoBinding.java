/*
 * Gives typed access to the views in the activity_user_edit_info layout so that callers can reach
 * them without looking them up again. The inflate methods build the layout from that resource and
 * pass its root to bind. bind looks up each required child ID in a fixed order and calls the
 * constructor only when every lookup succeeds. The constructor then stores each view in a final
 * field. If any ID is absent, bind throws a NullPointerException that names that ID, so the layout
 * file and this class have to change together.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import zyx.unico.sdk.main.personal.edit.UserEditTagLayout;
import zyx.unico.sdk.main.personal.profile.userinfo.widgets.VideoCoverStatusView;
import zyx.unico.sdk.main.personal.profile.userinfo.widgets.VoiceFilePlayView;
import zyx.unico.sdk.widgets.AppToolbar;

/**
 * Implements ViewBinding so that generic code can reach the top view through getRoot. Every field
 * is final and set once by the constructor, so a binding never points at a different view later. A
 * fresh tree needs a new binding built through bind or inflate.
 */
public final class UserEditInfoBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns. bind casts whatever root it receives
   * to ConstraintLayout, so the layout's root element has to be that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as plain View, so only View methods are reachable here without a cast. Its text sits
   * in the separate acceptAppointmentValue field. The same row-and-value pairing recurs for
   * birthday, height, job, weight and the other fields named with a Value suffix.
   */
  @NonNull
  public final View acceptAppointment;

  @NonNull
  public final TextView acceptAppointmentValue;

  @NonNull
  public final ConstraintLayout albumEnter;

  @NonNull
  public final View albumPart;

  @NonNull
  public final View attractivePart;

  @NonNull
  public final TextView attractivePartValue;

  @NonNull
  public final View avatar;

  @NonNull
  public final TextView avatarAuth;

  @NonNull
  public final ImageView avatarValue;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final View birthday;

  @NonNull
  public final TextView birthdayValue;

  /**
   * UserEditTagLayout is a project view type. It is used for book and also for food, movie, music,
   * sport, tag and travel, so code written against this type works on any of these seven fields.
   */
  @NonNull
  public final UserEditTagLayout book;

  @NonNull
  public final ImageView fitsSys;

  @NonNull
  public final UserEditTagLayout food;

  @NonNull
  public final View hasCar;

  @NonNull
  public final TextView hasCarValue;

  @NonNull
  public final View hasHouse;

  @NonNull
  public final TextView hasHouseValue;

  @NonNull
  public final View height;

  @NonNull
  public final TextView heightValue;

  @NonNull
  public final View homeTown;

  @NonNull
  public final ImageView homeTownIv;

  @NonNull
  public final TextView homeTownName;

  @NonNull
  public final TextView homeTownValue;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconVideo;

  @NonNull
  public final View job;

  @NonNull
  public final TextView jobValue;

  @NonNull
  public final ConstraintLayout layBase;

  @NonNull
  public final ConstraintLayout layInterest;

  @NonNull
  public final ConstraintLayout layMore;

  @NonNull
  public final ConstraintLayout layTag;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View marriageBefore;

  @NonNull
  public final TextView marriageBeforeValue;

  @NonNull
  public final View monthSalary;

  @NonNull
  public final TextView monthSalaryValue;

  @NonNull
  public final View moodState;

  @NonNull
  public final TextView moodStateValue;

  @NonNull
  public final UserEditTagLayout movie;

  @NonNull
  public final UserEditTagLayout music;

  @NonNull
  public final View nickname;

  @NonNull
  public final TextView nicknameValue;

  /**
   * The only field typed FrameLayout. Code that needs FrameLayout-specific layout params can use
   * it directly without a cast.
   */
  @NonNull
  public final FrameLayout settings;

  @NonNull
  public final View sign;

  @NonNull
  public final TextView signText;

  @NonNull
  public final TextView signValue;

  @NonNull
  public final UserEditTagLayout sport;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final UserEditTagLayout tag;

  /**
   * Typed as the project's AppToolbar rather than a framework toolbar. Its lookup in bind expects
   * that exact class or a subclass at this ID.
   */
  @NonNull
  public final AppToolbar toolbar;

  @NonNull
  public final TextView topBase;

  @NonNull
  public final TextView topInterest;

  @NonNull
  public final TextView topMore;

  @NonNull
  public final TextView topTag;

  @NonNull
  public final UserEditTagLayout travel;

  @NonNull
  public final View videoCover;

  @NonNull
  public final TextView videoCoverText;

  /**
   * VideoCoverStatusView is a project type distinct from the TextView in videoCoverText, even
   * though both belong to the video cover row.
   */
  @NonNull
  public final VideoCoverStatusView videoCoverValue;

  @NonNull
  public final ConstraintLayout videoEnter;

  @NonNull
  public final View videoPart;

  @NonNull
  public final TextView videoText;

  @NonNull
  public final View voiceFilePlay;

  @NonNull
  public final ImageView voiceFilePlayDelete;

  @NonNull
  public final TextView voiceFilePlayText;

  /**
   * VoiceFilePlayView is a project type. voiceFilePlayDelete and voiceFilePlayText sit beside it
   * as separate ImageView and TextView fields.
   */
  @NonNull
  public final VoiceFilePlayView voiceFilePlayValue;

  @NonNull
  public final View weight;

  @NonNull
  public final TextView weightValue;

  public UserEditInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull View acceptAppointment, @NonNull TextView acceptAppointmentValue,
      @NonNull ConstraintLayout albumEnter, @NonNull View albumPart, @NonNull View attractivePart,
      @NonNull TextView attractivePartValue, @NonNull View avatar, @NonNull TextView avatarAuth,
      @NonNull ImageView avatarValue, @NonNull ImageView bg, @NonNull View birthday,
      @NonNull TextView birthdayValue, @NonNull UserEditTagLayout book, @NonNull ImageView fitsSys,
      @NonNull UserEditTagLayout food, @NonNull View hasCar, @NonNull TextView hasCarValue,
      @NonNull View hasHouse, @NonNull TextView hasHouseValue, @NonNull View height,
      @NonNull TextView heightValue, @NonNull View homeTown, @NonNull ImageView homeTownIv,
      @NonNull TextView homeTownName, @NonNull TextView homeTownValue, @NonNull ImageView icon,
      @NonNull ImageView iconVideo, @NonNull View job, @NonNull TextView jobValue,
      @NonNull ConstraintLayout layBase, @NonNull ConstraintLayout layInterest,
      @NonNull ConstraintLayout layMore, @NonNull ConstraintLayout layTag, @NonNull View line1,
      @NonNull View line2, @NonNull View line3, @NonNull View marriageBefore,
      @NonNull TextView marriageBeforeValue, @NonNull View monthSalary,
      @NonNull TextView monthSalaryValue, @NonNull View moodState,
      @NonNull TextView moodStateValue, @NonNull UserEditTagLayout movie,
      @NonNull UserEditTagLayout music, @NonNull View nickname,
      @NonNull TextView nicknameValue, @NonNull FrameLayout settings, @NonNull View sign,
      @NonNull TextView signText, @NonNull TextView signValue, @NonNull UserEditTagLayout sport,
      @NonNull TextView statusText, @NonNull UserEditTagLayout tag, @NonNull AppToolbar toolbar,
      @NonNull TextView topBase, @NonNull TextView topInterest, @NonNull TextView topMore,
      @NonNull TextView topTag, @NonNull UserEditTagLayout travel, @NonNull View videoCover,
      @NonNull TextView videoCoverText, @NonNull VideoCoverStatusView videoCoverValue,
      @NonNull ConstraintLayout videoEnter, @NonNull View videoPart, @NonNull TextView videoText,
      @NonNull View voiceFilePlay, @NonNull ImageView voiceFilePlayDelete,
      @NonNull TextView voiceFilePlayText, @NonNull VoiceFilePlayView voiceFilePlayValue,
      @NonNull View weight, @NonNull TextView weightValue) {
    // One assignment per parameter, in declaration order. Because the fields are final, Java
    // requires each to be assigned exactly once before the constructor returns.
    this.rootView = rootView;
    this.acceptAppointment = acceptAppointment;
    this.acceptAppointmentValue = acceptAppointmentValue;
    this.albumEnter = albumEnter;
    this.albumPart = albumPart;
    this.attractivePart = attractivePart;
    this.attractivePartValue = attractivePartValue;
    this.avatar = avatar;
    this.avatarAuth = avatarAuth;
    this.avatarValue = avatarValue;
    this.bg = bg;
    this.birthday = birthday;
    this.birthdayValue = birthdayValue;
    this.book = book;
    this.fitsSys = fitsSys;
    this.food = food;
    this.hasCar = hasCar;
    this.hasCarValue = hasCarValue;
    this.hasHouse = hasHouse;
    this.hasHouseValue = hasHouseValue;
    this.height = height;
    this.heightValue = heightValue;
    this.homeTown = homeTown;
    this.homeTownIv = homeTownIv;
    this.homeTownName = homeTownName;
    this.homeTownValue = homeTownValue;
    this.icon = icon;
    this.iconVideo = iconVideo;
    this.job = job;
    this.jobValue = jobValue;
    this.layBase = layBase;
    this.layInterest = layInterest;
    this.layMore = layMore;
    this.layTag = layTag;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.marriageBefore = marriageBefore;
    this.marriageBeforeValue = marriageBeforeValue;
    this.monthSalary = monthSalary;
    this.monthSalaryValue = monthSalaryValue;
    this.moodState = moodState;
    this.moodStateValue = moodStateValue;
    this.movie = movie;
    this.music = music;
    this.nickname = nickname;
    this.nicknameValue = nicknameValue;
    this.settings = settings;
    this.sign = sign;
    this.signText = signText;
    this.signValue = signValue;
    this.sport = sport;
    this.statusText = statusText;
    this.tag = tag;
    this.toolbar = toolbar;
    this.topBase = topBase;
    this.topInterest = topInterest;
    this.topMore = topMore;
    this.topTag = topTag;
    this.travel = travel;
    this.videoCover = videoCover;
    this.videoCoverText = videoCoverText;
    this.videoCoverValue = videoCoverValue;
    this.videoEnter = videoEnter;
    this.videoPart = videoPart;
    this.videoText = videoText;
    this.voiceFilePlay = voiceFilePlay;
    this.voiceFilePlayDelete = voiceFilePlayDelete;
    this.voiceFilePlayText = voiceFilePlayText;
    this.voiceFilePlayValue = voiceFilePlayValue;
    this.weight = weight;
    this.weightValue = weightValue;
  }

  /**
   * Returns the stored root without any lookup, so repeated calls are cheap and always give the
   * same object for this binding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. LayoutInflater then has no parent to build layout
   * params from, so the layout attributes on the root element are not turned into LayoutParams
   * until the view is added somewhere.
   */
  @NonNull
  public static UserEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for two things: to generate layout params during inflation and, when
   * attachToParent is true, as the container the root is added to.
   */
  @NonNull
  public static UserEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach flag so that LayoutInflater returns the layout's own root
    // rather than the parent. bind needs that root, and the optional attach is done by hand on the
    // next lines.
    View root = inflater.inflate(R.layout.activity_user_edit_info, parent, false);
    // parent is annotated Nullable, but passing attachToParent as true with a null parent makes
    // addView throw a NullPointerException. A caller that wants attaching has to supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run only after any attaching. A missing ID therefore throws while the root may
    // already be a child of parent.
    return bind(root);
  }

  /**
   * Checks every required ID under rootView and returns a full binding, or throws on the first ID
   * that is not found. The method never returns null, which matches its NonNull mark.
   */
  @NonNull
  public static UserEditInfoBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup just failed. The error message after the block reads it.
    int id;
    // Every lookup failure leaves this block through break missingId. A successful run returns
    // from inside the block, so the code after it runs only on failure.
    missingId: {
      // Each step sets id before searching. If the lookup then fails, the error names exactly that
      // resource.
      id = R.id.acceptAppointment;
      // findChildViewById walks the direct children of rootView and searches each one with
      // findViewById, so rootView itself is not matched. It returns null when no child holds the
      // ID.
      View acceptAppointment = ViewBindings.findChildViewById(rootView, id);
      if (acceptAppointment == null) {
        break missingId;
      }

      id = R.id.acceptAppointmentValue;
      // The result type is generic, so the assignment to TextView is a cast. If the layout put a
      // different view class at this ID, this line would throw ClassCastException instead of
      // reaching the missing-ID message.
      TextView acceptAppointmentValue = ViewBindings.findChildViewById(rootView, id);
      if (acceptAppointmentValue == null) {
        break missingId;
      }

      id = R.id.albumEnter;
      ConstraintLayout albumEnter = ViewBindings.findChildViewById(rootView, id);
      if (albumEnter == null) {
        break missingId;
      }

      id = R.id.albumPart;
      View albumPart = ViewBindings.findChildViewById(rootView, id);
      if (albumPart == null) {
        break missingId;
      }

      id = R.id.attractivePart;
      View attractivePart = ViewBindings.findChildViewById(rootView, id);
      if (attractivePart == null) {
        break missingId;
      }

      id = R.id.attractivePartValue;
      TextView attractivePartValue = ViewBindings.findChildViewById(rootView, id);
      if (attractivePartValue == null) {
        break missingId;
      }

      id = R.id.avatar;
      View avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarAuth;
      TextView avatarAuth = ViewBindings.findChildViewById(rootView, id);
      if (avatarAuth == null) {
        break missingId;
      }

      id = R.id.avatarValue;
      ImageView avatarValue = ViewBindings.findChildViewById(rootView, id);
      if (avatarValue == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.birthday;
      View birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.birthdayValue;
      TextView birthdayValue = ViewBindings.findChildViewById(rootView, id);
      if (birthdayValue == null) {
        break missingId;
      }

      // Lookups go in this fixed order. For example, if both book and weight were absent, the
      // check here fails first and the message names book, even though weight is missing too.
      id = R.id.book;
      UserEditTagLayout book = ViewBindings.findChildViewById(rootView, id);
      if (book == null) {
        break missingId;
      }

      // Like every other lookup, this search is not cached. Calling bind twice on the same root
      // repeats all of the lookups.
      id = R.id.fitsSys;
      ImageView fitsSys = ViewBindings.findChildViewById(rootView, id);
      if (fitsSys == null) {
        break missingId;
      }

      id = R.id.food;
      UserEditTagLayout food = ViewBindings.findChildViewById(rootView, id);
      if (food == null) {
        break missingId;
      }

      id = R.id.hasCar;
      View hasCar = ViewBindings.findChildViewById(rootView, id);
      if (hasCar == null) {
        break missingId;
      }

      id = R.id.hasCarValue;
      TextView hasCarValue = ViewBindings.findChildViewById(rootView, id);
      if (hasCarValue == null) {
        break missingId;
      }

      id = R.id.hasHouse;
      View hasHouse = ViewBindings.findChildViewById(rootView, id);
      if (hasHouse == null) {
        break missingId;
      }

      id = R.id.hasHouseValue;
      TextView hasHouseValue = ViewBindings.findChildViewById(rootView, id);
      if (hasHouseValue == null) {
        break missingId;
      }

      id = R.id.height;
      View height = ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }

      id = R.id.heightValue;
      TextView heightValue = ViewBindings.findChildViewById(rootView, id);
      if (heightValue == null) {
        break missingId;
      }

      id = R.id.homeTown;
      View homeTown = ViewBindings.findChildViewById(rootView, id);
      if (homeTown == null) {
        break missingId;
      }

      id = R.id.homeTownIv;
      ImageView homeTownIv = ViewBindings.findChildViewById(rootView, id);
      if (homeTownIv == null) {
        break missingId;
      }

      id = R.id.homeTownName;
      TextView homeTownName = ViewBindings.findChildViewById(rootView, id);
      if (homeTownName == null) {
        break missingId;
      }

      id = R.id.homeTownValue;
      TextView homeTownValue = ViewBindings.findChildViewById(rootView, id);
      if (homeTownValue == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconVideo;
      ImageView iconVideo = ViewBindings.findChildViewById(rootView, id);
      if (iconVideo == null) {
        break missingId;
      }

      id = R.id.job;
      View job = ViewBindings.findChildViewById(rootView, id);
      if (job == null) {
        break missingId;
      }

      id = R.id.jobValue;
      TextView jobValue = ViewBindings.findChildViewById(rootView, id);
      if (jobValue == null) {
        break missingId;
      }

      // The lay and top groups are looked up from rootView directly, not from one another. Moving
      // a view into a different nested group does not affect its lookup as long as the view stays
      // under rootView.
      id = R.id.layBase;
      ConstraintLayout layBase = ViewBindings.findChildViewById(rootView, id);
      if (layBase == null) {
        break missingId;
      }

      id = R.id.layInterest;
      ConstraintLayout layInterest = ViewBindings.findChildViewById(rootView, id);
      if (layInterest == null) {
        break missingId;
      }

      id = R.id.layMore;
      ConstraintLayout layMore = ViewBindings.findChildViewById(rootView, id);
      if (layMore == null) {
        break missingId;
      }

      id = R.id.layTag;
      ConstraintLayout layTag = ViewBindings.findChildViewById(rootView, id);
      if (layTag == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.marriageBefore;
      View marriageBefore = ViewBindings.findChildViewById(rootView, id);
      if (marriageBefore == null) {
        break missingId;
      }

      id = R.id.marriageBeforeValue;
      TextView marriageBeforeValue = ViewBindings.findChildViewById(rootView, id);
      if (marriageBeforeValue == null) {
        break missingId;
      }

      id = R.id.monthSalary;
      View monthSalary = ViewBindings.findChildViewById(rootView, id);
      if (monthSalary == null) {
        break missingId;
      }

      id = R.id.monthSalaryValue;
      TextView monthSalaryValue = ViewBindings.findChildViewById(rootView, id);
      if (monthSalaryValue == null) {
        break missingId;
      }

      id = R.id.moodState;
      View moodState = ViewBindings.findChildViewById(rootView, id);
      if (moodState == null) {
        break missingId;
      }

      id = R.id.moodStateValue;
      TextView moodStateValue = ViewBindings.findChildViewById(rootView, id);
      if (moodStateValue == null) {
        break missingId;
      }

      id = R.id.movie;
      UserEditTagLayout movie = ViewBindings.findChildViewById(rootView, id);
      if (movie == null) {
        break missingId;
      }

      id = R.id.music;
      UserEditTagLayout music = ViewBindings.findChildViewById(rootView, id);
      if (music == null) {
        break missingId;
      }

      id = R.id.nickname;
      View nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.nicknameValue;
      TextView nicknameValue = ViewBindings.findChildViewById(rootView, id);
      if (nicknameValue == null) {
        break missingId;
      }

      id = R.id.settings;
      FrameLayout settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.sign;
      View sign = ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }

      id = R.id.signText;
      TextView signText = ViewBindings.findChildViewById(rootView, id);
      if (signText == null) {
        break missingId;
      }

      id = R.id.signValue;
      TextView signValue = ViewBindings.findChildViewById(rootView, id);
      if (signValue == null) {
        break missingId;
      }

      id = R.id.sport;
      UserEditTagLayout sport = ViewBindings.findChildViewById(rootView, id);
      if (sport == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tag;
      UserEditTagLayout tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // This view must be an AppToolbar or one of its subclasses. A framework toolbar at this ID
      // would fail the cast on this line.
      id = R.id.toolbar;
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topBase;
      TextView topBase = ViewBindings.findChildViewById(rootView, id);
      if (topBase == null) {
        break missingId;
      }

      id = R.id.topInterest;
      TextView topInterest = ViewBindings.findChildViewById(rootView, id);
      if (topInterest == null) {
        break missingId;
      }

      id = R.id.topMore;
      TextView topMore = ViewBindings.findChildViewById(rootView, id);
      if (topMore == null) {
        break missingId;
      }

      id = R.id.topTag;
      TextView topTag = ViewBindings.findChildViewById(rootView, id);
      if (topTag == null) {
        break missingId;
      }

      id = R.id.travel;
      UserEditTagLayout travel = ViewBindings.findChildViewById(rootView, id);
      if (travel == null) {
        break missingId;
      }

      id = R.id.videoCover;
      View videoCover = ViewBindings.findChildViewById(rootView, id);
      if (videoCover == null) {
        break missingId;
      }

      id = R.id.videoCoverText;
      TextView videoCoverText = ViewBindings.findChildViewById(rootView, id);
      if (videoCoverText == null) {
        break missingId;
      }

      // Same rule as above for the project type VideoCoverStatusView: the view at videoCoverValue
      // must be that class or a subclass.
      id = R.id.videoCoverValue;
      VideoCoverStatusView videoCoverValue = ViewBindings.findChildViewById(rootView, id);
      if (videoCoverValue == null) {
        break missingId;
      }

      id = R.id.videoEnter;
      ConstraintLayout videoEnter = ViewBindings.findChildViewById(rootView, id);
      if (videoEnter == null) {
        break missingId;
      }

      id = R.id.videoPart;
      View videoPart = ViewBindings.findChildViewById(rootView, id);
      if (videoPart == null) {
        break missingId;
      }

      id = R.id.videoText;
      TextView videoText = ViewBindings.findChildViewById(rootView, id);
      if (videoText == null) {
        break missingId;
      }

      id = R.id.voiceFilePlay;
      View voiceFilePlay = ViewBindings.findChildViewById(rootView, id);
      if (voiceFilePlay == null) {
        break missingId;
      }

      id = R.id.voiceFilePlayDelete;
      ImageView voiceFilePlayDelete = ViewBindings.findChildViewById(rootView, id);
      if (voiceFilePlayDelete == null) {
        break missingId;
      }

      id = R.id.voiceFilePlayText;
      TextView voiceFilePlayText = ViewBindings.findChildViewById(rootView, id);
      if (voiceFilePlayText == null) {
        break missingId;
      }

      // VoiceFilePlayView is the last project type checked before the final pair of lookups.
      id = R.id.voiceFilePlayValue;
      VoiceFilePlayView voiceFilePlayValue = ViewBindings.findChildViewById(rootView, id);
      if (voiceFilePlayValue == null) {
        break missingId;
      }

      id = R.id.weight;
      View weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      // This is the last required lookup. Once weightValue is found, every field the constructor
      // needs has a non-null view.
      id = R.id.weightValue;
      TextView weightValue = ViewBindings.findChildViewById(rootView, id);
      if (weightValue == null) {
        break missingId;
      }

      // The cast of rootView runs only after all lookups pass. A root that is not a
      // ConstraintLayout but holds every ID therefore fails here with ClassCastException. The
      // arguments must keep the constructor's parameter order. Many parameters share the View or
      // TextView type, so swapping two of them would still compile but would store the wrong view
      // in a field.
      return new UserEditInfoBinding((ConstraintLayout) rootView, acceptAppointment,
          acceptAppointmentValue, albumEnter, albumPart, attractivePart, attractivePartValue, avatar,
          avatarAuth, avatarValue, bg, birthday, birthdayValue, book, fitsSys, food, hasCar,
          hasCarValue, hasHouse, hasHouseValue, height, heightValue, homeTown, homeTownIv,
          homeTownName, homeTownValue, icon, iconVideo, job, jobValue, layBase, layInterest, layMore,
          layTag, line1, line2, line3, marriageBefore, marriageBeforeValue, monthSalary,
          monthSalaryValue, moodState, moodStateValue, movie, music, nickname, nicknameValue,
          settings, sign, signText, signValue, sport, statusText, tag, toolbar, topBase, topInterest,
          topMore, topTag, travel, videoCover, videoCoverText, videoCoverValue, videoEnter,
          videoPart, videoText, voiceFilePlay, voiceFilePlayDelete, voiceFilePlayText,
          voiceFilePlayValue, weight, weightValue);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry, such as one
    // ending in id/weight when the weightValue step is not reached. It throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps the non-null promise of bind and of both
    // inflate methods, which return the result of bind directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
