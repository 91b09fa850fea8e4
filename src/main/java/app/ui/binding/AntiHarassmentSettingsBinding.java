/*
 * Wraps the views of the activity_setting_anti_harassment layout in typed final fields, so callers
 * reach them without their own findViewById calls. There are two ways to get an instance: inflate
 * builds the tree, optionally adds it to a parent and then hands the root to bind, or a caller
 * passes a root it already holds straight to bind. bind looks up each required id in a fixed order
 * inside one labelled block and casts each result to its field type. It calls the constructor only
 * when every lookup succeeds. The first id not found ends the block and is named in a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.widgets.AppToolbar;
import zyx.unico.sdk.widgets.SwitchView;

/**
 * Holds one reference per required view. Every field is final and set once by the constructor, so
 * the binding keeps the views found when bind ran and does not follow later changes to the tree.
 */
public final class AntiHarassmentSettingsBinding implements androidx.viewbinding.ViewBinding {
  /**
   * The layout root, also returned by getRoot. bind obtains it by casting the view it was given,
   * so the layout's top element has to be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as plain View, so only View methods are reachable without a cast. The same holds for
   * jallaLixButton, levelButton and nobleButton.
   */
  @NonNull
  public final View InvisibleButton;

  @NonNull
  public final View jallaLixButton;

  /**
   * ConstraintLayout fields such as this one are cast from the found view in bind. A layout that
   * gives this id to a view of another class therefore fails there with a ClassCastException, not
   * with the missing-view NullPointerException.
   */
  @NonNull
  public final ConstraintLayout conSettingAntiHarassmentAudio;

  @NonNull
  public final ConstraintLayout conSettingAntiHarassmentVideo;

  @NonNull
  public final TextView disturbContent;

  @NonNull
  public final ConstraintLayout disturbLayout;

  @NonNull
  public final TextView disturbText;

  @NonNull
  public final TextView invisibleContent;

  @NonNull
  public final ConstraintLayout invisibleLayout;

  @NonNull
  public final TextView invisibleText;

  @NonNull
  public final ConstraintLayout layShowLocation;

  @NonNull
  public final ConstraintLayout layTopMessage;

  @NonNull
  public final View levelButton;

  @NonNull
  public final TextView levelContent;

  @NonNull
  public final ConstraintLayout levelLayout;

  @NonNull
  public final TextView levelText;

  /**
   * The ProgressBar fields are looked up like all the others and are just as required. bind fails
   * if any of them is absent from the layout, whatever its visibility, since lookup by id does not
   * depend on visibility.
   */
  @NonNull
  public final ProgressBar loadingAudio;

  @NonNull
  public final ProgressBar loadingLevel;

  @NonNull
  public final ProgressBar loadingNoble;

  @NonNull
  public final ProgressBar loadingShowLocation;

  @NonNull
  public final ProgressBar loadingVideo;

  @NonNull
  public final View nobleButton;

  @NonNull
  public final TextView nobleContent;

  @NonNull
  public final ConstraintLayout nobleLayout;

  @NonNull
  public final TextView nobleText;

  @NonNull
  public final ConstraintLayout privatePhotoVideo;

  @NonNull
  public final TextView switchAudioClosedText;

  @NonNull
  public final TextView switchAudioOpenedText;

  /**
   * SwitchView fields sit next to TextView fields whose names end in OpenedText and ClosedText.
   * This class only stores them and sets up no listener, state or link between a switch and its
   * texts.
   */
  @NonNull
  public final SwitchView switchJallaLixButton;

  @NonNull
  public final TextView switchJallaLixClosedText;

  @NonNull
  public final TextView switchJallaLixOpenedText;

  @NonNull
  public final SwitchView switchInvisibleButton;

  @NonNull
  public final TextView switchInvisibleClosedText;

  @NonNull
  public final TextView switchInvisibleOpenedText;

  @NonNull
  public final SwitchView switchLevelButton;

  @NonNull
  public final TextView switchLevelClosedText;

  @NonNull
  public final TextView switchLevelOpenedText;

  @NonNull
  public final SwitchView switchNobleButton;

  @NonNull
  public final TextView switchNobleClosedText;

  @NonNull
  public final TextView switchNobleOpenedText;

  @NonNull
  public final SwitchView switchPrivatePhotoVideo;

  @NonNull
  public final TextView switchPrivatePhotoVideoClosedText;

  @NonNull
  public final TextView switchPrivatePhotoVideoOpenedText;

  @NonNull
  public final SwitchView switchSettingAudio;

  @NonNull
  public final SwitchView switchSettingVideo;

  @NonNull
  public final SwitchView switchShowLocation;

  @NonNull
  public final TextView switchShowLocationClosedText;

  @NonNull
  public final TextView switchShowLocationOpenedText;

  @NonNull
  public final SwitchView switchTopMessage;

  @NonNull
  public final TextView switchTopMsgClosedText;

  @NonNull
  public final TextView switchTopMsgOpenedText;

  @NonNull
  public final TextView switchVideoClosedText;

  @NonNull
  public final TextView switchVideoOpenedText;

  /**
   * AppToolbar is the last lookup in bind, so it is checked only after every other id was found.
   */
  @NonNull
  public final AppToolbar toolbar;

  public AntiHarassmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View InvisibleButton, @NonNull View jallaLixButton,
      @NonNull ConstraintLayout conSettingAntiHarassmentAudio,
      @NonNull ConstraintLayout conSettingAntiHarassmentVideo,
      @NonNull TextView disturbContent, @NonNull ConstraintLayout disturbLayout,
      @NonNull TextView disturbText, @NonNull TextView invisibleContent,
      @NonNull ConstraintLayout invisibleLayout, @NonNull TextView invisibleText,
      @NonNull ConstraintLayout layShowLocation, @NonNull ConstraintLayout layTopMessage,
      @NonNull View levelButton, @NonNull TextView levelContent,
      @NonNull ConstraintLayout levelLayout, @NonNull TextView levelText,
      @NonNull ProgressBar loadingAudio, @NonNull ProgressBar loadingLevel,
      @NonNull ProgressBar loadingNoble, @NonNull ProgressBar loadingShowLocation,
      @NonNull ProgressBar loadingVideo, @NonNull View nobleButton,
      @NonNull TextView nobleContent, @NonNull ConstraintLayout nobleLayout,
      @NonNull TextView nobleText, @NonNull ConstraintLayout privatePhotoVideo,
      @NonNull TextView switchAudioClosedText, @NonNull TextView switchAudioOpenedText,
      @NonNull SwitchView switchJallaLixButton, @NonNull TextView switchJallaLixClosedText,
      @NonNull TextView switchJallaLixOpenedText, @NonNull SwitchView switchInvisibleButton,
      @NonNull TextView switchInvisibleClosedText, @NonNull TextView switchInvisibleOpenedText,
      @NonNull SwitchView switchLevelButton, @NonNull TextView switchLevelClosedText,
      @NonNull TextView switchLevelOpenedText, @NonNull SwitchView switchNobleButton,
      @NonNull TextView switchNobleClosedText, @NonNull TextView switchNobleOpenedText,
      @NonNull SwitchView switchPrivatePhotoVideo,
      @NonNull TextView switchPrivatePhotoVideoClosedText,
      @NonNull TextView switchPrivatePhotoVideoOpenedText, @NonNull SwitchView switchSettingAudio,
      @NonNull SwitchView switchSettingVideo, @NonNull SwitchView switchShowLocation,
      @NonNull TextView switchShowLocationClosedText,
      @NonNull TextView switchShowLocationOpenedText, @NonNull SwitchView switchTopMessage,
      @NonNull TextView switchTopMsgClosedText, @NonNull TextView switchTopMsgOpenedText,
      @NonNull TextView switchVideoClosedText, @NonNull TextView switchVideoOpenedText,
      @NonNull AppToolbar toolbar) {
    this.rootView = rootView;
    this.InvisibleButton = InvisibleButton;
    this.jallaLixButton = jallaLixButton;
    this.conSettingAntiHarassmentAudio = conSettingAntiHarassmentAudio;
    this.conSettingAntiHarassmentVideo = conSettingAntiHarassmentVideo;
    this.disturbContent = disturbContent;
    this.disturbLayout = disturbLayout;
    this.disturbText = disturbText;
    this.invisibleContent = invisibleContent;
    this.invisibleLayout = invisibleLayout;
    this.invisibleText = invisibleText;
    this.layShowLocation = layShowLocation;
    this.layTopMessage = layTopMessage;
    this.levelButton = levelButton;
    this.levelContent = levelContent;
    this.levelLayout = levelLayout;
    this.levelText = levelText;
    this.loadingAudio = loadingAudio;
    this.loadingLevel = loadingLevel;
    this.loadingNoble = loadingNoble;
    this.loadingShowLocation = loadingShowLocation;
    this.loadingVideo = loadingVideo;
    this.nobleButton = nobleButton;
    this.nobleContent = nobleContent;
    this.nobleLayout = nobleLayout;
    this.nobleText = nobleText;
    this.privatePhotoVideo = privatePhotoVideo;
    this.switchAudioClosedText = switchAudioClosedText;
    this.switchAudioOpenedText = switchAudioOpenedText;
    this.switchJallaLixButton = switchJallaLixButton;
    this.switchJallaLixClosedText = switchJallaLixClosedText;
    this.switchJallaLixOpenedText = switchJallaLixOpenedText;
    this.switchInvisibleButton = switchInvisibleButton;
    this.switchInvisibleClosedText = switchInvisibleClosedText;
    this.switchInvisibleOpenedText = switchInvisibleOpenedText;
    this.switchLevelButton = switchLevelButton;
    this.switchLevelClosedText = switchLevelClosedText;
    this.switchLevelOpenedText = switchLevelOpenedText;
    this.switchNobleButton = switchNobleButton;
    this.switchNobleClosedText = switchNobleClosedText;
    this.switchNobleOpenedText = switchNobleOpenedText;
    this.switchPrivatePhotoVideo = switchPrivatePhotoVideo;
    this.switchPrivatePhotoVideoClosedText = switchPrivatePhotoVideoClosedText;
    this.switchPrivatePhotoVideoOpenedText = switchPrivatePhotoVideoOpenedText;
    this.switchSettingAudio = switchSettingAudio;
    this.switchSettingVideo = switchSettingVideo;
    this.switchShowLocation = switchShowLocation;
    this.switchShowLocationClosedText = switchShowLocationClosedText;
    this.switchShowLocationOpenedText = switchShowLocationOpenedText;
    this.switchTopMessage = switchTopMessage;
    this.switchTopMsgClosedText = switchTopMsgClosedText;
    this.switchTopMsgOpenedText = switchTopMsgOpenedText;
    this.switchVideoClosedText = switchVideoClosedText;
    this.switchVideoOpenedText = switchVideoOpenedText;
    this.toolbar = toolbar;
  }

  /**
   * Implements ViewBinding by returning the root passed to the constructor, the same view that
   * inflate adds to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AntiHarassmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach. With no container, LayoutInflater cannot turn the root's
    // layout_ attributes from the XML into layout params, so the view later gets default params
    // from whatever it is added to.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. A null
   * parent with true inflates the layout and then throws a NullPointerException at addView.
   */
  @NonNull
  public static AntiHarassmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from the XML, but
    // attach is always false here. Attaching is done by the explicit addView below, so the root is
    // available to hand to bind either way.
    View root = inflater.inflate(R.layout.activity_setting_anti_harassment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If an id is missing, the exception is thrown with the new tree
    // already added to parent, and the caller is left with a parent holding that tree but no
    // binding for it.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids, not only one this class inflated. The
   * view itself must still be a ConstraintLayout because of the cast at the end.
   */
  @NonNull
  public static AntiHarassmentSettingsBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up. After a break it still holds the id that failed,
    // and that is the id the error message reports.
    int id;
    // A labelled block instead of nested ifs: each failed lookup breaks out to the throw after the
    // block. The only normal way out is the return inside it.
    missingId: {
      id = R.id.InvisibleButton;
      // ViewBindings.findChildViewById searches below rootView and returns null when no view
      // carries the id, which is the case the check below catches. Views held as plain View skip
      // any cast, so a view of any class is accepted for this id.
      View InvisibleButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (InvisibleButton == null) {
        break missingId;
      }

      id = R.id.jallaLixButton;
      View jallaLixButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (jallaLixButton == null) {
        break missingId;
      }

      id = R.id.conSettingAntiHarassmentAudio;
      // The cast runs before the null check. A null result passes the cast unchanged, while a
      // found view of another class throws ClassCastException here instead of reaching the
      // missing-id path.
      ConstraintLayout conSettingAntiHarassmentAudio = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (conSettingAntiHarassmentAudio == null) {
        break missingId;
      }

      id = R.id.conSettingAntiHarassmentVideo;
      ConstraintLayout conSettingAntiHarassmentVideo = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (conSettingAntiHarassmentVideo == null) {
        break missingId;
      }

      id = R.id.disturbContent;
      TextView disturbContent = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (disturbContent == null) {
        break missingId;
      }

      id = R.id.disturbLayout;
      ConstraintLayout disturbLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (disturbLayout == null) {
        break missingId;
      }

      id = R.id.disturbText;
      TextView disturbText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (disturbText == null) {
        break missingId;
      }

      id = R.id.invisibleContent;
      TextView invisibleContent = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (invisibleContent == null) {
        break missingId;
      }

      id = R.id.invisibleLayout;
      ConstraintLayout invisibleLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (invisibleLayout == null) {
        break missingId;
      }

      id = R.id.invisibleText;
      TextView invisibleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (invisibleText == null) {
        break missingId;
      }

      id = R.id.layShowLocation;
      ConstraintLayout layShowLocation = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layShowLocation == null) {
        break missingId;
      }

      id = R.id.layTopMessage;
      ConstraintLayout layTopMessage = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layTopMessage == null) {
        break missingId;
      }

      id = R.id.levelButton;
      View levelButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (levelButton == null) {
        break missingId;
      }

      id = R.id.levelContent;
      TextView levelContent = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (levelContent == null) {
        break missingId;
      }

      id = R.id.levelLayout;
      ConstraintLayout levelLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (levelLayout == null) {
        break missingId;
      }

      id = R.id.levelText;
      TextView levelText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      // Lookups run strictly in this order, so when several ids are absent only the first is
      // reported. For example, if both disturbText and loadingAudio are missing, id stops at
      // R.id.disturbText and the message names that one.
      id = R.id.loadingAudio;
      ProgressBar loadingAudio = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadingAudio == null) {
        break missingId;
      }

      id = R.id.loadingLevel;
      ProgressBar loadingLevel = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadingLevel == null) {
        break missingId;
      }

      id = R.id.loadingNoble;
      ProgressBar loadingNoble = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadingNoble == null) {
        break missingId;
      }

      id = R.id.loadingShowLocation;
      ProgressBar loadingShowLocation = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadingShowLocation == null) {
        break missingId;
      }

      id = R.id.loadingVideo;
      ProgressBar loadingVideo = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadingVideo == null) {
        break missingId;
      }

      id = R.id.nobleButton;
      View nobleButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nobleButton == null) {
        break missingId;
      }

      id = R.id.nobleContent;
      TextView nobleContent = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nobleContent == null) {
        break missingId;
      }

      id = R.id.nobleLayout;
      ConstraintLayout nobleLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nobleLayout == null) {
        break missingId;
      }

      id = R.id.nobleText;
      TextView nobleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nobleText == null) {
        break missingId;
      }

      // privatePhotoVideo is cast to ConstraintLayout, while switchPrivatePhotoVideo further down
      // is a SwitchView. They are distinct ids, so each must exist in the layout on its own.
      id = R.id.privatePhotoVideo;
      ConstraintLayout privatePhotoVideo = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (privatePhotoVideo == null) {
        break missingId;
      }

      id = R.id.switchAudioClosedText;
      TextView switchAudioClosedText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (switchAudioClosedText == null) {
        break missingId;
      }

      id = R.id.switchAudioOpenedText;
      TextView switchAudioOpenedText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (switchAudioOpenedText == null) {
        break missingId;
      }

      // No lookup depends on a view found earlier. Reordering these blocks changes only which
      // missing id is reported first, not whether bind succeeds.
      id = R.id.switchJallaLixButton;
      SwitchView switchJallaLixButton = (SwitchView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (switchJallaLixButton == null) {
        break missingId;
      }

      id = R.id.switchJallaLixClosedText;
      TextView switchJallaLixClosedText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (switchJallaLixClosedText == null) {
        break missingId;
      }

      id = R.id.switchJallaLixOpenedText;
      TextView switchJallaLixOpenedText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (switchJallaLixOpenedText == null) {
        break missingId;
      }

      id = R.id.switchInvisibleButton;
      SwitchView switchInvisibleButton = (SwitchView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (switchInvisibleButton == null) {
        break missingId;
      }

      id = R.id.switchInvisibleClosedText;
      TextView switchInvisibleClosedText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (switchInvisibleClosedText == null) {
        break missingId;
      }

      id = R.id.switchInvisibleOpenedText;
      TextView switchInvisibleOpenedText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (switchInvisibleOpenedText == null) {
        break missingId;
      }

      id = R.id.switchLevelButton;
      SwitchView switchLevelButton = (SwitchView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (switchLevelButton == null) {
        break missingId;
      }

      id = R.id.switchLevelClosedText;
      TextView switchLevelClosedText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (switchLevelClosedText == null) {
        break missingId;
      }

      id = R.id.switchLevelOpenedText;
      TextView switchLevelOpenedText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (switchLevelOpenedText == null) {
        break missingId;
      }

      id = R.id.switchNobleButton;
      SwitchView switchNobleButton = (SwitchView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (switchNobleButton == null) {
        break missingId;
      }

      id = R.id.switchNobleClosedText;
      TextView switchNobleClosedText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (switchNobleClosedText == null) {
        break missingId;
      }

      id = R.id.switchNobleOpenedText;
      TextView switchNobleOpenedText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (switchNobleOpenedText == null) {
        break missingId;
      }

      id = R.id.switchPrivatePhotoVideo;
      SwitchView switchPrivatePhotoVideo = (SwitchView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (switchPrivatePhotoVideo == null) {
        break missingId;
      }

      id = R.id.switchPrivatePhotoVideoClosedText;
      TextView switchPrivatePhotoVideoClosedText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (switchPrivatePhotoVideoClosedText == null) {
        break missingId;
      }

      id = R.id.switchPrivatePhotoVideoOpenedText;
      TextView switchPrivatePhotoVideoOpenedText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (switchPrivatePhotoVideoOpenedText == null) {
        break missingId;
      }

      id = R.id.switchSettingAudio;
      SwitchView switchSettingAudio = (SwitchView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (switchSettingAudio == null) {
        break missingId;
      }

      id = R.id.switchSettingVideo;
      SwitchView switchSettingVideo = (SwitchView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (switchSettingVideo == null) {
        break missingId;
      }

      id = R.id.switchShowLocation;
      SwitchView switchShowLocation = (SwitchView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (switchShowLocation == null) {
        break missingId;
      }

      id = R.id.switchShowLocationClosedText;
      TextView switchShowLocationClosedText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (switchShowLocationClosedText == null) {
        break missingId;
      }

      id = R.id.switchShowLocationOpenedText;
      TextView switchShowLocationOpenedText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (switchShowLocationOpenedText == null) {
        break missingId;
      }

      // Field and local names match the R.id names used in each lookup, including shortened forms
      // such as TopMsg next to TopMessage. If an id is renamed or removed in the layout, the R.id
      // reference here stops compiling.
      id = R.id.switchTopMessage;
      SwitchView switchTopMessage = (SwitchView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (switchTopMessage == null) {
        break missingId;
      }

      id = R.id.switchTopMsgClosedText;
      TextView switchTopMsgClosedText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (switchTopMsgClosedText == null) {
        break missingId;
      }

      id = R.id.switchTopMsgOpenedText;
      TextView switchTopMsgOpenedText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (switchTopMsgOpenedText == null) {
        break missingId;
      }

      id = R.id.switchVideoClosedText;
      TextView switchVideoClosedText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (switchVideoClosedText == null) {
        break missingId;
      }

      id = R.id.switchVideoOpenedText;
      TextView switchVideoOpenedText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (switchVideoOpenedText == null) {
        break missingId;
      }

      // toolbar is the final lookup, so reaching the return below means every lookup in the block
      // found its view.
      id = R.id.toolbar;
      AppToolbar toolbar = (AppToolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only here, after all child lookups. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException after the whole search, not with the missing-view
      // error.
      return new AntiHarassmentSettingsBinding((ConstraintLayout) rootView, InvisibleButton,
          jallaLixButton, conSettingAntiHarassmentAudio, conSettingAntiHarassmentVideo,
          disturbContent, disturbLayout, disturbText, invisibleContent, invisibleLayout,
          invisibleText, layShowLocation, layTopMessage, levelButton, levelContent, levelLayout,
          levelText, loadingAudio, loadingLevel, loadingNoble, loadingShowLocation, loadingVideo,
          nobleButton, nobleContent, nobleLayout, nobleText, privatePhotoVideo, switchAudioClosedText,
          switchAudioOpenedText, switchJallaLixButton, switchJallaLixClosedText, switchJallaLixOpenedText,
          switchInvisibleButton, switchInvisibleClosedText, switchInvisibleOpenedText,
          switchLevelButton, switchLevelClosedText, switchLevelOpenedText, switchNobleButton,
          switchNobleClosedText, switchNobleOpenedText, switchPrivatePhotoVideo,
          switchPrivatePhotoVideoClosedText, switchPrivatePhotoVideoOpenedText, switchSettingAudio,
          switchSettingVideo, switchShowLocation, switchShowLocationClosedText,
          switchShowLocationOpenedText, switchTopMessage, switchTopMsgClosedText,
          switchTopMsgOpenedText, switchVideoClosedText, switchVideoOpenedText, toolbar);
    }
    // getResourceName turns the failing id into its package:type/entry form, so a missing toolbar
    // gives a message ending in :id/toolbar. If the id is not known to these resources,
    // Resources.NotFoundException is thrown instead of the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view produces this same exception type. A caller that catches it can tell
    // which view failed only from the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
