/*
 * Holds typed references to the nine required child views of the layout
 * activity_prinolia_setting_layout. inflate builds the tree, attaches it to a parent only on
 * request, and passes the inflated root to bind. bind looks the children up by id one after
 * another inside a labeled block. The first absent id breaks out and becomes a
 * NullPointerException carrying that id's resource name, so a binding is produced only when every
 * lookup succeeds.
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

import zyx.unico.sdk.widgets.AppToolbar;

/**
 * 礼物墙 设置 界面
 * */
public final class ActivityPrinoliaSettingLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView descView1;

    @NonNull
    public final ImageView descView2;

    @NonNull
    public final ImageView prinoLiaTopIv;

    /**
     * Declared as a plain View, so any view class under the id line passes bind; settingView is
     * the same.
     */
    @NonNull
    public final View line;

    @NonNull
    public final ImageView settingButton;

    @NonNull
    public final TextView settingButtonTitle;

    @NonNull
    public final TextView settingTitle;

    @NonNull
    public final View settingView;

    /**
     * The view found under the id toolbar must be an AppToolbar, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final AppToolbar toolbar;

    /**
     * Stores its arguments as given and checks nothing. The fields are only guaranteed non-null
     * for bindings made by bind, which rejects any missing view first.
     */
    public ActivityPrinoliaSettingLayoutBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull ImageView descView1,
                                                @NonNull ImageView descView2,
                                                @NonNull ImageView prinoLiaTopIv, @NonNull View line,
                                                @NonNull ImageView settingButton,
                                                @NonNull TextView settingButtonTitle,
                                                @NonNull TextView settingTitle,
                                                @NonNull View settingView,
                                                @NonNull AppToolbar toolbar) {
        this.rootView = rootView;
        this.descView1 = descView1;
        this.descView2 = descView2;
        this.prinoLiaTopIv = prinoLiaTopIv;
        this.line = line;
        this.settingButton = settingButton;
        this.settingButtonTitle = settingButtonTitle;
        this.settingTitle = settingTitle;
        this.settingView = settingView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrinoliaSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached and gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrinoliaSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here even when attachToParent is true. The parent only builds layout
        // params, and the manual addView below does the attaching.
        View root = inflater.inflate(R.layout.activity_prinolia_setting_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrinoliaSettingLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The ids are tried in a fixed order, descView1 first and toolbar last, and id is
        // overwritten before each search. For example, if settingTitle is absent, id still holds
        // its value at the break, the two remaining lookups are skipped, and the exception names
        // settingTitle.
        missingId: {
            id = R.id.descView1;
            // findChildViewById searches only the children of rootView and their descendants, so
            // rootView itself never counts as a match for any of these ids.
            ImageView descView1 = ViewBindings.findChildViewById(rootView, id);
            if (descView1 == null) {
                break missingId;
            }

            id = R.id.descView2;
            ImageView descView2 = ViewBindings.findChildViewById(rootView, id);
            if (descView2 == null) {
                break missingId;
            }

            id = R.id.prinoLiaTopIv;
            ImageView prinoLiaTopIv = ViewBindings.findChildViewById(rootView, id);
            if (prinoLiaTopIv == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.settingButton;
            ImageView settingButton = ViewBindings.findChildViewById(rootView, id);
            if (settingButton == null) {
                break missingId;
            }

            id = R.id.settingButtonTitle;
            TextView settingButtonTitle = ViewBindings.findChildViewById(rootView, id);
            if (settingButtonTitle == null) {
                break missingId;
            }

            id = R.id.settingTitle;
            TextView settingTitle = ViewBindings.findChildViewById(rootView, id);
            if (settingTitle == null) {
                break missingId;
            }

            id = R.id.settingView;
            View settingView = ViewBindings.findChildViewById(rootView, id);
            if (settingView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root of activity_prinolia_setting_layout must be a ConstraintLayout. Another
            // root type fails this cast with ClassCastException.
            return new ActivityPrinoliaSettingLayoutBinding((ConstraintLayout) rootView, descView1,
                    descView2, prinoLiaTopIv, line, settingButton, settingButtonTitle, settingTitle,
                    settingView, toolbar);
        }
        // Reached only through a break, so id is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
