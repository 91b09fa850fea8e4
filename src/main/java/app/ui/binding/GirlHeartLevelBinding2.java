/*
 * Holds typed references to the views of the sw_fragment_girl_heart_level layout so callers can
 * reach them without their own lookups. inflate builds the view tree from that layout and hands
 * its root to bind. bind looks up each required child by ID and stops at the first one it cannot
 * find; if it finds them all, it packs the root and every child into a new instance whose fields
 * never change. The root must be a ConstraintLayout, and getRoot returns that same object.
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

import com.quaratia.xiaohuanle.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import zyx.unico.sdk.main.personal.heartlevel.GirlHeartLevelJallaLixLayout;
import zyx.unico.sdk.main.personal.heartlevel.GirlHeartLevelPrivilegeLayout;
import zyx.unico.sdk.main.personal.heartlevel.GirlHeartLevelTaskLayout;
import zyx.unico.sdk.widgets.AppToolbar;

/**
 * Every field is final and set once by the constructor, so an instance reflects one inflated tree;
 * inflating again yields a separate instance holding separate views.
 */
public final class GirlHeartLevelBinding2 implements ViewBinding {
    /**
     * The view that was passed to bind, cast to ConstraintLayout; the looked-up children sit below
     * it, and getRoot hands it out.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Custom view types such as this one are checked by bind only for presence and class, through
     * the same generic lookup as the platform views.
     */
    @NonNull
    public final GirlHeartLevelJallaLixLayout jallaLixLayout;

    @NonNull
    public final ConstraintLayout contentBorder;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView dialogTip;

    @NonNull
    public final ImageView levelImage;

    @NonNull
    public final GirlHeartLevelPrivilegeLayout levelLayout;

    /**
     * Typed only as View, so a caller that needs a subclass must cast it.
     */
    @NonNull
    public final View tab1;

    @NonNull
    public final ConstraintLayout tabLayout;

    @NonNull
    public final TextView tabMenu1;

    @NonNull
    public final TextView tabMenu2;

    @NonNull
    public final TextView tabMenu3;

    @NonNull
    public final GirlHeartLevelTaskLayout taskLayout;

    @NonNull
    public final TextView text1Left;

    @NonNull
    public final TextView text1Total;

    @NonNull
    public final TextView text2Left;

    @NonNull
    public final TextView text2Total;

    @NonNull
    public final AppToolbar toolbar;

    @NonNull
    public final View topLine1;

    @NonNull
    public final TextView topText1;

    /**
     * Stores the given views as they are, without checking them; bind is the path that ensures
     * none is null, so a caller building an instance directly takes on that duty.
     */
    public GirlHeartLevelBinding2(@NonNull ConstraintLayout rootView,
            @NonNull GirlHeartLevelJallaLixLayout jallaLixLayout, @NonNull ConstraintLayout contentBorder,
            @NonNull ConstraintLayout contentLayout, @NonNull ImageView dialogTip,
            @NonNull ImageView levelImage, @NonNull GirlHeartLevelPrivilegeLayout levelLayout,
            @NonNull View tab1, @NonNull ConstraintLayout tabLayout, @NonNull TextView tabMenu1,
            @NonNull TextView tabMenu2, @NonNull TextView tabMenu3,
            @NonNull GirlHeartLevelTaskLayout taskLayout, @NonNull TextView text1Left,
            @NonNull TextView text1Total, @NonNull TextView text2Left, @NonNull TextView text2Total,
            @NonNull AppToolbar toolbar, @NonNull View topLine1, @NonNull TextView topText1) {
        this.rootView = rootView;
        this.jallaLixLayout = jallaLixLayout;
        this.contentBorder = contentBorder;
        this.contentLayout = contentLayout;
        this.dialogTip = dialogTip;
        this.levelImage = levelImage;
        this.levelLayout = levelLayout;
        this.tab1 = tab1;
        this.tabLayout = tabLayout;
        this.tabMenu1 = tabMenu1;
        this.tabMenu2 = tabMenu2;
        this.tabMenu3 = tabMenu3;
        this.taskLayout = taskLayout;
        this.text1Left = text1Left;
        this.text1Total = text1Total;
        this.text2Left = text2Left;
        this.text2Total = text2Total;
        this.toolbar = toolbar;
        this.topLine1 = topLine1;
        this.topText1 = topText1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the field set at construction, which is the same object bind received.
        return rootView;
    }

    /**
     * Inflates with the parent supplied but attachToParent false, so the parent is used only to
     * build layout parameters and the tree stays detached; only then, if asked, it is added with
     * addView. A true attachToParent with a null parent fails with NullPointerException at
     * addView, so callers passing null must pass false.
     */
    @NonNull
    public static GirlHeartLevelBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sw_fragment_girl_heart_level, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the fresh root whether or not it was attached, so a missing ID surfaces at
        // once as an exception from inflate.
        return bind(root);
    }

    @NonNull
    public static GirlHeartLevelBinding2 bind(@NonNull View rootView) {
        // Set before every lookup so that, once control leaves the labeled block, it names the
        // view that was not found.
        int id;
        // Labeled block used as a structured jump: each failed lookup breaks out to the error path
        // below, while full success returns from inside, so the code after the block runs only on
        // failure.
        missingId: {
            // Lookups run in the order of the fields; if several views are absent, only the first
            // in this sequence is reported.
            id = R.id.jallaLixLayout;
            // findChildViewById searches below rootView, and its generic result is cast to the
            // declared type, so a view with this ID but another class throws ClassCastException
            // instead of breaking out.
            GirlHeartLevelJallaLixLayout jallaLixLayout = ViewBindings.findChildViewById(rootView, id);
            if (jallaLixLayout == null) {
                break missingId;
            }

            id = R.id.contentBorder;
            ConstraintLayout contentBorder = ViewBindings.findChildViewById(rootView, id);
            if (contentBorder == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.dialogTip;
            ImageView dialogTip = ViewBindings.findChildViewById(rootView, id);
            if (dialogTip == null) {
                break missingId;
            }

            id = R.id.levelImage;
            ImageView levelImage = ViewBindings.findChildViewById(rootView, id);
            if (levelImage == null) {
                break missingId;
            }

            id = R.id.levelLayout;
            GirlHeartLevelPrivilegeLayout levelLayout = ViewBindings.findChildViewById(rootView, id);
            if (levelLayout == null) {
                break missingId;
            }

            id = R.id.tab1;
            View tab1 = ViewBindings.findChildViewById(rootView, id);
            if (tab1 == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            ConstraintLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tabMenu1;
            TextView tabMenu1 = ViewBindings.findChildViewById(rootView, id);
            if (tabMenu1 == null) {
                break missingId;
            }

            id = R.id.tabMenu2;
            TextView tabMenu2 = ViewBindings.findChildViewById(rootView, id);
            if (tabMenu2 == null) {
                break missingId;
            }

            id = R.id.tabMenu3;
            TextView tabMenu3 = ViewBindings.findChildViewById(rootView, id);
            if (tabMenu3 == null) {
                break missingId;
            }

            id = R.id.taskLayout;
            GirlHeartLevelTaskLayout taskLayout = ViewBindings.findChildViewById(rootView, id);
            if (taskLayout == null) {
                break missingId;
            }

            id = R.id.text1Left;
            TextView text1Left = ViewBindings.findChildViewById(rootView, id);
            if (text1Left == null) {
                break missingId;
            }

            id = R.id.text1Total;
            TextView text1Total = ViewBindings.findChildViewById(rootView, id);
            if (text1Total == null) {
                break missingId;
            }

            id = R.id.text2Left;
            TextView text2Left = ViewBindings.findChildViewById(rootView, id);
            if (text2Left == null) {
                break missingId;
            }

            id = R.id.text2Total;
            TextView text2Total = ViewBindings.findChildViewById(rootView, id);
            if (text2Total == null) {
                break missingId;
            }

            id = R.id.toolbar;
            AppToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.topLine1;
            View topLine1 = ViewBindings.findChildViewById(rootView, id);
            if (topLine1 == null) {
                break missingId;
            }

            id = R.id.topText1;
            TextView topText1 = ViewBindings.findChildViewById(rootView, id);
            if (topText1 == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast requires rootView to be a
            // ConstraintLayout; any other root type throws ClassCastException here even though
            // every child was found.
            return new GirlHeartLevelBinding2((ConstraintLayout) rootView, jallaLixLayout,
                    contentBorder, contentLayout, dialogTip, levelImage, levelLayout, tab1,
                    tabLayout, tabMenu1, tabMenu2, tabMenu3, taskLayout, text1Left, text1Total,
                    text2Left, text2Total, toolbar, topLine1, topText1);
        }
        // Example: if every view through tabMenu2 is found but tabMenu3 is not, id still holds
        // R.id.tabMenu3, so getResourceName yields a name of the form package:id/tabMenu3 and the
        // message ends with it. The local shares the label's name, which compiles because labels
        // and variables live in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as an unchecked NullPointerException, so callers need no throws clause;
        // getResourceName itself throws Resources.NotFoundException if id is not a known resource.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
