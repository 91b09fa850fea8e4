/*
 * Wraps one inflated screen and exposes thirty-four of its views, including the root, as typed
 * final fields. inflate builds the tree from activity_setting_new, either with no parent or with
 * an optional parent, and passes its root to bind. bind runs thirty-three id lookups in a fixed
 * order, stops at the first one that finds nothing, and throws with that id's resource name. Only
 * when every lookup succeeds does it call the constructor, which stores the references in the same
 * positional order. getRoot hands back the outer ConstraintLayout, which a caller can use as the
 * screen's content view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

import zyx.unico.sdk.widgets.AppToolbar;

/**
 * Holds the views of layout activity_setting_new. Field names do not follow the layout ids:
 * conSettingAccount is conSettingAccount and clearCacheText is txt_setting_clear_cache. That mapping
 * exists only in bind. Every field is non-null when built through bind.
 */
public final class SettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conSettingAccount;

  @NonNull
  public final ConstraintLayout conSettingBlackList;

  @NonNull
  public final ConstraintLayout conSettingClear;

  /**
   * Filled from id conSettingContentOne. The two rows below come from conSettingContentThree and
   * conSettingContentTwo in the same way.
   */
  @NonNull
  public final ConstraintLayout contentOneRow;

  @NonNull
  public final ConstraintLayout contentThreeRow;

  @NonNull
  public final ConstraintLayout contentTwoRow;

  @NonNull
  public final ConstraintLayout conSettingFangSaoRao;

  @NonNull
  public final ConstraintLayout conSettingPermission;

  @NonNull
  public final ConstraintLayout conSettingTeens;

  @NonNull
  public final ConstraintLayout conSettingUserXieYi;

  @NonNull
  public final ConstraintLayout conSettingVersionUpdate;

  /**
   * Filled from id imageView_clear_finish.
   */
  @NonNull
  public final ImageView clearFinishImage;

  /**
   * This field and the eight image fields after it, up to versionUpdateImage, are filled from ids
   * with the imgSetting prefix. For example, accountImage comes from imgSettingAccount and
   * clearRightImage from imgSettingClearRight.
   */
  @NonNull
  public final ImageView accountImage;

  @NonNull
  public final ImageView blackListImage;

  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final ImageView clearRightImage;

  @NonNull
  public final ImageView fangSaoRaoImage;

  @NonNull
  public final ImageView permissionImage;

  @NonNull
  public final ImageView teensImage;

  @NonNull
  public final ImageView userXieYiImage;

  @NonNull
  public final ImageView versionUpdateImage;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as AppToolbar, so the view with id toolbar must be that class or a subclass of it; any
   * other view type makes bind fail with ClassCastException.
   */
  @NonNull
  public final AppToolbar toolbar;

  /**
   * Filled from id txt_setting_clear_cache.
   */
  @NonNull
  public final TextView clearCacheText;

  @NonNull
  public final TextView txtSettingExit;

  /**
   * Filled from id txtSettingVersion.
   */
  @NonNull
  public final TextView versionText;

  /**
   * The five line fields and the two margin fields are filled from ids with the vSetting prefix,
   * for example lineFive from vSettingLineFive. Because they are typed as plain View, any view
   * class with the right id satisfies them.
   */
  @NonNull
  public final View lineFive;

  @NonNull
  public final View lineFour;

  @NonNull
  public final View lineOne;

  @NonNull
  public final View lineThree;

  @NonNull
  public final View lineTwo;

  @NonNull
  public final View marginOne;

  @NonNull
  public final View marginTwo;

  /**
   * Takes the views by position, in the same order bind looks them up. Twelve parameters, counting
   * the root, share the type ConstraintLayout and ten share ImageView, so swapping two of the same
   * type still compiles and silently puts the wrong view in a field.
   */
  public SettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout conSettingAccount,
      @NonNull ConstraintLayout conSettingBlackList, @NonNull ConstraintLayout conSettingClear,
      @NonNull ConstraintLayout contentOneRow, @NonNull ConstraintLayout contentThreeRow,
      @NonNull ConstraintLayout contentTwoRow, @NonNull ConstraintLayout conSettingFangSaoRao,
      @NonNull ConstraintLayout conSettingPermission, @NonNull ConstraintLayout conSettingTeens,
      @NonNull ConstraintLayout conSettingUserXieYi, @NonNull ConstraintLayout conSettingVersionUpdate,
      @NonNull ImageView clearFinishImage, @NonNull ImageView accountImage,
      @NonNull ImageView blackListImage, @NonNull ImageView clearImage,
      @NonNull ImageView clearRightImage, @NonNull ImageView fangSaoRaoImage,
      @NonNull ImageView permissionImage, @NonNull ImageView teensImage,
      @NonNull ImageView userXieYiImage, @NonNull ImageView versionUpdateImage,
      @NonNull ProgressBar progressBar, @NonNull AppToolbar toolbar, @NonNull TextView clearCacheText,
      @NonNull TextView txtSettingExit, @NonNull TextView versionText, @NonNull View lineFive,
      @NonNull View lineFour, @NonNull View lineOne, @NonNull View lineThree, @NonNull View lineTwo,
      @NonNull View marginOne, @NonNull View marginTwo) {
    this.rootView = rootView;
    this.conSettingAccount = conSettingAccount;
    this.conSettingBlackList = conSettingBlackList;
    this.conSettingClear = conSettingClear;
    this.contentOneRow = contentOneRow;
    this.contentThreeRow = contentThreeRow;
    this.contentTwoRow = contentTwoRow;
    this.conSettingFangSaoRao = conSettingFangSaoRao;
    this.conSettingPermission = conSettingPermission;
    this.conSettingTeens = conSettingTeens;
    this.conSettingUserXieYi = conSettingUserXieYi;
    this.conSettingVersionUpdate = conSettingVersionUpdate;
    this.clearFinishImage = clearFinishImage;
    this.accountImage = accountImage;
    this.blackListImage = blackListImage;
    this.clearImage = clearImage;
    this.clearRightImage = clearRightImage;
    this.fangSaoRaoImage = fangSaoRaoImage;
    this.permissionImage = permissionImage;
    this.teensImage = teensImage;
    this.userXieYiImage = userXieYiImage;
    this.versionUpdateImage = versionUpdateImage;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.clearCacheText = clearCacheText;
    this.txtSettingExit = txtSettingExit;
    this.versionText = versionText;
    this.lineFive = lineFive;
    this.lineFour = lineFour;
    this.lineOne = lineOne;
    this.lineThree = lineThree;
    this.lineTwo = lineTwo;
    this.marginOne = marginOne;
    this.marginTwo = marginTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout params. The value
    // returned is the screen's own root, not the parent.
    View root = inflater.inflate(R.layout.activity_setting_new, parent, false);
    // A true attachToParent with a null parent reaches addView on null and throws
    // NullPointerException. Only the three-argument overload can get here with true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Every lookup that finds nothing breaks out of this labeled block to the throw below. The
    // return inside it is the only way to leave the block normally, so the code after it runs only
    // on a missing view.
    missingId: {
      id = R.id.conSettingAccount;
      // The generic result type is taken from this variable, so a view that has this id but is not
      // a ConstraintLayout throws ClassCastException here rather than leaving null.
      ConstraintLayout conSettingAccount = ViewBindings.findChildViewById(rootView, id);
      if (conSettingAccount == null) {
        break missingId;
      }

      id = R.id.conSettingBlackList;
      ConstraintLayout conSettingBlackList = ViewBindings.findChildViewById(rootView, id);
      if (conSettingBlackList == null) {
        break missingId;
      }

      id = R.id.conSettingClear;
      ConstraintLayout conSettingClear = ViewBindings.findChildViewById(rootView, id);
      if (conSettingClear == null) {
        break missingId;
      }

      // This is the first lookup whose id differs from its variable name. Renaming a field needs
      // no change to the id, and changing an id in the layout needs a change only in these lookup
      // lines.
      id = R.id.conSettingContentOne;
      ConstraintLayout contentOneRow = ViewBindings.findChildViewById(rootView, id);
      if (contentOneRow == null) {
        break missingId;
      }

      id = R.id.conSettingContentThree;
      ConstraintLayout contentThreeRow = ViewBindings.findChildViewById(rootView, id);
      if (contentThreeRow == null) {
        break missingId;
      }

      id = R.id.conSettingContentTwo;
      ConstraintLayout contentTwoRow = ViewBindings.findChildViewById(rootView, id);
      if (contentTwoRow == null) {
        break missingId;
      }

      id = R.id.conSettingFangSaoRao;
      ConstraintLayout conSettingFangSaoRao = ViewBindings.findChildViewById(rootView, id);
      if (conSettingFangSaoRao == null) {
        break missingId;
      }

      id = R.id.conSettingPermission;
      ConstraintLayout conSettingPermission = ViewBindings.findChildViewById(rootView, id);
      if (conSettingPermission == null) {
        break missingId;
      }

      id = R.id.conSettingTeens;
      ConstraintLayout conSettingTeens = ViewBindings.findChildViewById(rootView, id);
      if (conSettingTeens == null) {
        break missingId;
      }

      id = R.id.conSettingUserXieYi;
      ConstraintLayout conSettingUserXieYi = ViewBindings.findChildViewById(rootView, id);
      if (conSettingUserXieYi == null) {
        break missingId;
      }

      id = R.id.conSettingVersionUpdate;
      ConstraintLayout conSettingVersionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (conSettingVersionUpdate == null) {
        break missingId;
      }

      id = R.id.imageView_clear_finish;
      ImageView clearFinishImage = ViewBindings.findChildViewById(rootView, id);
      if (clearFinishImage == null) {
        break missingId;
      }

      id = R.id.imgSettingAccount;
      ImageView accountImage = ViewBindings.findChildViewById(rootView, id);
      if (accountImage == null) {
        break missingId;
      }

      id = R.id.imgSettingBlackList;
      ImageView blackListImage = ViewBindings.findChildViewById(rootView, id);
      if (blackListImage == null) {
        break missingId;
      }

      id = R.id.imgSettingClear;
      ImageView clearImage = ViewBindings.findChildViewById(rootView, id);
      if (clearImage == null) {
        break missingId;
      }

      id = R.id.imgSettingClearRight;
      ImageView clearRightImage = ViewBindings.findChildViewById(rootView, id);
      if (clearRightImage == null) {
        break missingId;
      }

      id = R.id.imgSettingFangSaoRao;
      ImageView fangSaoRaoImage = ViewBindings.findChildViewById(rootView, id);
      if (fangSaoRaoImage == null) {
        break missingId;
      }

      id = R.id.imgSettingPermission;
      ImageView permissionImage = ViewBindings.findChildViewById(rootView, id);
      if (permissionImage == null) {
        break missingId;
      }

      id = R.id.imgSettingTeens;
      ImageView teensImage = ViewBindings.findChildViewById(rootView, id);
      if (teensImage == null) {
        break missingId;
      }

      id = R.id.imgSettingUserXieYi;
      ImageView userXieYiImage = ViewBindings.findChildViewById(rootView, id);
      if (userXieYiImage == null) {
        break missingId;
      }

      id = R.id.imgSettingVersionUpdate;
      ImageView versionUpdateImage = ViewBindings.findChildViewById(rootView, id);
      if (versionUpdateImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is found like any other child, with no special handling. It is required, so a
      // layout variant without it fails bind.
      AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_setting_clear_cache;
      TextView clearCacheText = ViewBindings.findChildViewById(rootView, id);
      if (clearCacheText == null) {
        break missingId;
      }

      id = R.id.txtSettingExit;
      TextView txtSettingExit = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingExit == null) {
        break missingId;
      }

      id = R.id.txtSettingVersion;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.vSettingLineFive;
      View lineFive = ViewBindings.findChildViewById(rootView, id);
      if (lineFive == null) {
        break missingId;
      }

      id = R.id.vSettingLineFour;
      View lineFour = ViewBindings.findChildViewById(rootView, id);
      if (lineFour == null) {
        break missingId;
      }

      id = R.id.vSettingLineOne;
      View lineOne = ViewBindings.findChildViewById(rootView, id);
      if (lineOne == null) {
        break missingId;
      }

      id = R.id.vSettingLineThree;
      View lineThree = ViewBindings.findChildViewById(rootView, id);
      if (lineThree == null) {
        break missingId;
      }

      id = R.id.vSettingLineTwo;
      View lineTwo = ViewBindings.findChildViewById(rootView, id);
      if (lineTwo == null) {
        break missingId;
      }

      id = R.id.vSettingMarginOne;
      View marginOne = ViewBindings.findChildViewById(rootView, id);
      if (marginOne == null) {
        break missingId;
      }

      id = R.id.vSettingMarginTwo;
      View marginTwo = ViewBindings.findChildViewById(rootView, id);
      if (marginTwo == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all thirty-three lookups pass, so a root
      // of another class fails here with ClassCastException rather than with the missing-view
      // message.
      return new SettingsBinding((ConstraintLayout) rootView, conSettingAccount, conSettingBlackList, conSettingClear,
          contentOneRow, contentThreeRow, contentTwoRow, conSettingFangSaoRao, conSettingPermission, conSettingTeens,
          conSettingUserXieYi, conSettingVersionUpdate, clearFinishImage, accountImage, blackListImage, clearImage,
          clearRightImage, fangSaoRaoImage, permissionImage, teensImage, userXieYiImage,
          versionUpdateImage, progressBar, toolbar, clearCacheText, txtSettingExit, versionText, lineFive,
          lineFour, lineOne, lineThree, lineTwo, marginOne, marginTwo);
    }
    // id holds the first failing id, because lookups stop at the first break. For example, if
    // everything up to conSettingTeens is found but conSettingUserXieYi is absent, the message
    // names conSettingUserXieYi even when later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
