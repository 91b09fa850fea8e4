/*
 * Binds the R.layout.activity_setting_authority_management screen: a ConstraintLayout root plus 27
 * children. The children form five rows (battery, camera, photo, position, voice), each with a
 * container, an image, and desc, switch and title texts. Beside the rows there is a top container
 * and a back image. Both inflate overloads end in bind, which looks up every child in one nested
 * chain. The instance is built only when all 27 are found; the first missing id stops the chain
 * and its resource name goes into a NullPointerException. The fields are final and set only by the
 * constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

/**
 * Binding for authority management screen.
 */
public final class SettingAuthorityManagementBinding implements ViewBinding {
    /**
     * Root of the screen and the value returned by getRoot; bind fills it by casting the view it
     * was given.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Found under R.id.conSettingPermissionBattery, while the camera, photo, position and voice
     * containers keep fields named after their ids.
     */
    @NonNull
    public final ConstraintLayout batteryLayout;

    @NonNull
    public final ConstraintLayout conSettingPermissionCamera;

    @NonNull
    public final ConstraintLayout conSettingPermissionPhoto;

    @NonNull
    public final ConstraintLayout conSettingPermissionPosition;

    /**
     * Found under R.id.conSettingPermissionTop.
     */
    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final ConstraintLayout conSettingPermissionVoice;

    /**
     * Keeps its id name, R.id.imgSettingPermissionBack, unlike the five row images below.
     */
    @NonNull
    public final ImageView imgSettingPermissionBack;

    /**
     * The five row images come from R.id.imgSettingPermissionBattery, imgSettingPermissionCamera,
     * imgSettingPermissionPhoto, imgSettingPermissionPosition and imgSettingPermissionVoice, in
     * field order.
     */
    @NonNull
    public final ImageView batteryImage;

    @NonNull
    public final ImageView cameraImage;

    @NonNull
    public final ImageView photoImage;

    @NonNull
    public final ImageView positionImage;

    @NonNull
    public final ImageView voiceImage;

    /**
     * Each row's three text fields come from the id txtSettingPermission followed by the row name
     * and then Desc, Switch or Title; for example, batteryDesc comes from
     * R.id.txtSettingPermissionBatteryDesc.
     */
    @NonNull
    public final TextView batteryDesc;

    /**
     * Declared as TextView like the other switch fields, so only TextView methods are reachable
     * here without a cast.
     */
    @NonNull
    public final TextView batterySwitch;

    @NonNull
    public final TextView batteryTitle;

    @NonNull
    public final TextView cameraDesc;

    @NonNull
    public final TextView cameraSwitch;

    @NonNull
    public final TextView cameraTitle;

    @NonNull
    public final TextView photoDesc;

    @NonNull
    public final TextView photoSwitch;

    @NonNull
    public final TextView photoTitle;

    @NonNull
    public final TextView positionDesc;

    @NonNull
    public final TextView positionSwitch;

    @NonNull
    public final TextView positionTitle;

    @NonNull
    public final TextView voiceDesc;

    @NonNull
    public final TextView voiceSwitch;

    @NonNull
    public final TextView voiceTitle;

    /**
     * All 28 arguments are positional and come in long runs of one type: the root and six
     * containers, then six ImageViews, then fifteen TextViews. A swapped pair inside a run
     * compiles and silently ties the wrong view to a field, so this order must stay in step with
     * the call at the end of bind.
     */
    public SettingAuthorityManagementBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout batteryLayout, @NonNull ConstraintLayout conSettingPermissionCamera,
            @NonNull ConstraintLayout conSettingPermissionPhoto, @NonNull ConstraintLayout conSettingPermissionPosition,
            @NonNull ConstraintLayout topLayout, @NonNull ConstraintLayout conSettingPermissionVoice,
            @NonNull ImageView imgSettingPermissionBack, @NonNull ImageView batteryImage,
            @NonNull ImageView cameraImage, @NonNull ImageView photoImage,
            @NonNull ImageView positionImage, @NonNull ImageView voiceImage,
            @NonNull TextView batteryDesc, @NonNull TextView batterySwitch,
            @NonNull TextView batteryTitle, @NonNull TextView cameraDesc,
            @NonNull TextView cameraSwitch, @NonNull TextView cameraTitle,
            @NonNull TextView photoDesc, @NonNull TextView photoSwitch,
            @NonNull TextView photoTitle, @NonNull TextView positionDesc,
            @NonNull TextView positionSwitch, @NonNull TextView positionTitle,
            @NonNull TextView voiceDesc, @NonNull TextView voiceSwitch,
            @NonNull TextView voiceTitle) {
        // No lookup or check happens here, so each field holds exactly the view passed in.
        this.rootLayout = rootLayout;
        this.batteryLayout = batteryLayout;
        this.conSettingPermissionCamera = conSettingPermissionCamera;
        this.conSettingPermissionPhoto = conSettingPermissionPhoto;
        this.conSettingPermissionPosition = conSettingPermissionPosition;
        this.topLayout = topLayout;
        this.conSettingPermissionVoice = conSettingPermissionVoice;
        this.imgSettingPermissionBack = imgSettingPermissionBack;
        this.batteryImage = batteryImage;
        this.cameraImage = cameraImage;
        this.photoImage = photoImage;
        this.positionImage = positionImage;
        this.voiceImage = voiceImage;
        this.batteryDesc = batteryDesc;
        this.batterySwitch = batterySwitch;
        this.batteryTitle = batteryTitle;
        this.cameraDesc = cameraDesc;
        this.cameraSwitch = cameraSwitch;
        this.cameraTitle = cameraTitle;
        this.photoDesc = photoDesc;
        this.photoSwitch = photoSwitch;
        this.photoTitle = photoTitle;
        this.positionDesc = positionDesc;
        this.positionSwitch = positionSwitch;
        this.positionTitle = positionTitle;
        this.voiceDesc = voiceDesc;
        this.voiceSwitch = voiceSwitch;
        this.voiceTitle = voiceTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view bind was given, not the result of a new lookup.
        return rootLayout;
    }

    @NonNull
    public static SettingAuthorityManagementBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the inflated root gets no container layout
        // params and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingAuthorityManagementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so a non-null parent only supplies layout params; attaching is
        // done separately below.
        View root = inflater.inflate(R.layout.activity_setting_authority_management, parent, false);
        // When this is true, parent must be non-null, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Every inflate path ends here, so a layout missing any required id fails at inflation
        // time rather than at first use of a field.
        return bind(root);
    }

    @NonNull
    public static SettingAuthorityManagementBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, when a lookup returns null, it still holds that view's
        // id for the message at the end.
        int id;
        // Containers are searched first, in the order battery, camera, photo, position, top,
        // voice; a null at any step skips every later lookup.
        id = R.id.conSettingPermissionBattery;
        // findChildViewById searches the views below rootView and returns null when none carries
        // the id.
        ConstraintLayout batteryLayout = ViewBindings.findChildViewById(rootView, id);
        // A view of the wrong class under one of these ids fails the cast at assignment with
        // ClassCastException instead of being reported as missing.
        if (batteryLayout != null) {
            id = R.id.conSettingPermissionCamera;
            ConstraintLayout conSettingPermissionCamera = ViewBindings.findChildViewById(rootView, id);
            if (conSettingPermissionCamera != null) {
                id = R.id.conSettingPermissionPhoto;
                ConstraintLayout conSettingPermissionPhoto = ViewBindings.findChildViewById(rootView, id);
                if (conSettingPermissionPhoto != null) {
                    id = R.id.conSettingPermissionPosition;
                    ConstraintLayout conSettingPermissionPosition = ViewBindings.findChildViewById(rootView, id);
                    if (conSettingPermissionPosition != null) {
                        id = R.id.conSettingPermissionTop;
                        ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
                        if (topLayout != null) {
                            id = R.id.conSettingPermissionVoice;
                            ConstraintLayout conSettingPermissionVoice = ViewBindings.findChildViewById(rootView, id);
                            if (conSettingPermissionVoice != null) {
                                // After the containers come the back image and then the five row
                                // images in row order.
                                id = R.id.imgSettingPermissionBack;
                                ImageView imgSettingPermissionBack = ViewBindings.findChildViewById(rootView, id);
                                if (imgSettingPermissionBack != null) {
                                    id = R.id.imgSettingPermissionBattery;
                                    ImageView batteryImage = ViewBindings.findChildViewById(rootView, id);
                                    if (batteryImage != null) {
                                        id = R.id.imgSettingPermissionCamera;
                                        ImageView cameraImage = ViewBindings.findChildViewById(rootView, id);
                                        if (cameraImage != null) {
                                            id = R.id.imgSettingPermissionPhoto;
                                            ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
                                            if (photoImage != null) {
                                                id = R.id.imgSettingPermissionPosition;
                                                ImageView positionImage = ViewBindings.findChildViewById(rootView, id);
                                                if (positionImage != null) {
                                                    id = R.id.imgSettingPermissionVoice;
                                                    ImageView voiceImage = ViewBindings.findChildViewById(rootView, id);
                                                    if (voiceImage != null) {
                                                        // Text views come last: 15 lookups grouped by row
                                                        // (battery, camera, photo, position, voice), and
                                                        // within each row Desc, Switch, Title.
                                                        id = R.id.txtSettingPermissionBatteryDesc;
                                                        TextView batteryDesc = ViewBindings.findChildViewById(rootView, id);
                                                        if (batteryDesc != null) {
                                                            id = R.id.txtSettingPermissionBatterySwitch;
                                                            TextView batterySwitch = ViewBindings.findChildViewById(rootView, id);
                                                            if (batterySwitch != null) {
                                                                id = R.id.txtSettingPermissionBatteryTitle;
                                                                TextView batteryTitle = ViewBindings.findChildViewById(rootView, id);
                                                                if (batteryTitle != null) {
                                                                    // This order decides which id is reported when
                                                                    // several are missing: with both
                                                                    // R.id.imgSettingPermissionVoice and
                                                                    // R.id.txtSettingPermissionCameraTitle absent, the
                                                                    // image is reached first and named.
                                                                    id = R.id.txtSettingPermissionCameraDesc;
                                                                    TextView cameraDesc = ViewBindings.findChildViewById(rootView, id);
                                                                    if (cameraDesc != null) {
                                                                        id = R.id.txtSettingPermissionCameraSwitch;
                                                                        TextView cameraSwitch = ViewBindings.findChildViewById(rootView, id);
                                                                        if (cameraSwitch != null) {
                                                                            id = R.id.txtSettingPermissionCameraTitle;
                                                                            TextView cameraTitle = ViewBindings.findChildViewById(rootView, id);
                                                                            if (cameraTitle != null) {
                                                                                id = R.id.txtSettingPermissionPhotoDesc;
                                                                                TextView photoDesc = ViewBindings.findChildViewById(rootView, id);
                                                                                if (photoDesc != null) {
                                                                                    id = R.id.txtSettingPermissionPhotoSwitch;
                                                                                    TextView photoSwitch = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (photoSwitch != null) {
                                                                                        id = R.id.txtSettingPermissionPhotoTitle;
                                                                                        TextView photoTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (photoTitle != null) {
                                                                                            id = R.id.txtSettingPermissionPositionDesc;
                                                                                            TextView positionDesc = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (positionDesc != null) {
                                                                                                id = R.id.txtSettingPermissionPositionSwitch;
                                                                                                TextView positionSwitch = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (positionSwitch != null) {
                                                                                                    id = R.id.txtSettingPermissionPositionTitle;
                                                                                                    TextView positionTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (positionTitle != null) {
                                                                                                        id = R.id.txtSettingPermissionVoiceDesc;
                                                                                                        TextView voiceDesc = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (voiceDesc != null) {
                                                                                                            id = R.id.txtSettingPermissionVoiceSwitch;
                                                                                                            TextView voiceSwitch = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (voiceSwitch != null) {
                                                                                                                id = R.id.txtSettingPermissionVoiceTitle;
                                                                                                                TextView voiceTitle = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (voiceTitle != null) {
                                                                                                                    // Reached only after all 27 lookups succeed. The
                                                                                                                    // cast of rootView throws ClassCastException if the
                                                                                                                    // root is not a ConstraintLayout. The argument order
                                                                                                                    // here must match the constructor's parameter order
                                                                                                                    // exactly.
                                                                                                                    return new SettingAuthorityManagementBinding((ConstraintLayout) rootView,
                                                                                                                            batteryLayout, conSettingPermissionCamera, conSettingPermissionPhoto,
                                                                                                                            conSettingPermissionPosition, topLayout, conSettingPermissionVoice,
                                                                                                                            imgSettingPermissionBack, batteryImage, cameraImage,
                                                                                                                            photoImage, positionImage, voiceImage,
                                                                                                                            batteryDesc, batterySwitch, batteryTitle,
                                                                                                                            cameraDesc, cameraSwitch, cameraTitle,
                                                                                                                            photoDesc, photoSwitch, photoTitle,
                                                                                                                            positionDesc, positionSwitch,
                                                                                                                            positionTitle, voiceDesc,
                                                                                                                            voiceSwitch, voiceTitle);
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from whichever guard failed first. For example, if every view up to the camera
        // container exists but R.id.conSettingPermissionPhoto does not, id holds that value and
        // the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        // The resource name, in package:type/entry form, is appended to the fixed prefix and
        // thrown as a NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
