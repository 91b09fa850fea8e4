/*
 * Gives typed access to the views of the activity_mine_bind_guild layout: three ConstraintLayout
 * sections, an EditText, an ImageView and three TextViews. An instance is made by inflate, which
 * builds the tree and hands its root to bind, or by bind on a tree that already exists. bind looks
 * up eight child ids one after another and stops at the first one that is missing. When that
 * happens it throws a NullPointerException carrying that id's resource name. When all eight are
 * found, it wraps them together with the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaratia.xiaohuanle.R;

/**
 * View binding for the {@code activity_mine_bind_guild} layout.
 */
public final class ActivityMineBindGuildBinding implements ViewBinding {
    /**
     * bind casts whatever view it is given to ConstraintLayout, so the layout's root must be of
     * that type or binding fails with a ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout conMineBindGuildPost;

    @NonNull
    public final ConstraintLayout conMineBindGuildSuccess;

    @NonNull
    public final ConstraintLayout conMineBindGuildTop;

    @NonNull
    public final EditText etMineBindGuildContent;

    @NonNull
    public final ImageView imgMineBindGuildBack;

    @NonNull
    public final TextView txtMineBindGuildConfirm;

    @NonNull
    public final TextView txtMineBindGuildResult;

    @NonNull
    public final TextView txtMineBindGuildTitle;

    /**
     * Assigns the references without checking them; only bind guarantees each one was actually
     * found in the tree.
     */
    public ActivityMineBindGuildBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout conMineBindGuildPost,
            @NonNull ConstraintLayout conMineBindGuildSuccess,
            @NonNull ConstraintLayout conMineBindGuildTop,
            @NonNull EditText etMineBindGuildContent, @NonNull ImageView imgMineBindGuildBack,
            @NonNull TextView txtMineBindGuildConfirm, @NonNull TextView txtMineBindGuildResult,
            @NonNull TextView txtMineBindGuildTitle) {
        this.rootView = rootView;
        this.conMineBindGuildPost = conMineBindGuildPost;
        this.conMineBindGuildSuccess = conMineBindGuildSuccess;
        this.conMineBindGuildTop = conMineBindGuildTop;
        this.etMineBindGuildContent = etMineBindGuildContent;
        this.imgMineBindGuildBack = imgMineBindGuildBack;
        this.txtMineBindGuildConfirm = txtMineBindGuildConfirm;
        this.txtMineBindGuildResult = txtMineBindGuildResult;
        this.txtMineBindGuildTitle = txtMineBindGuildTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMineBindGuildBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root's layout_ attributes are ignored
        // and the caller must add the returned root to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMineBindGuildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to build the root's layout params; attachToRoot is false here so the
        // inflater returns the layout's own root, which bind then wraps.
        View root = inflater.inflate(R.layout.activity_mine_bind_guild, parent, false);
        if (attachToParent) {
            // Precondition: attachToParent true with a null parent throws a NullPointerException
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMineBindGuildBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the lookup in progress, so a break leaves it naming the first missing
        // view; the checks run top to bottom and stop at the first null.
        missingId: {
            id = R.id.conMineBindGuildPost;
            ConstraintLayout conMineBindGuildPost = ViewBindings.findChildViewById(rootView, id);
            if (conMineBindGuildPost == null) {
                break missingId;
            }

            id = R.id.conMineBindGuildSuccess;
            ConstraintLayout conMineBindGuildSuccess = ViewBindings.findChildViewById(rootView, id);
            if (conMineBindGuildSuccess == null) {
                break missingId;
            }

            id = R.id.conMineBindGuildTop;
            ConstraintLayout conMineBindGuildTop = ViewBindings.findChildViewById(rootView, id);
            if (conMineBindGuildTop == null) {
                break missingId;
            }

            // The only editable field in the binding; bind requires it to be an EditText in the
            // layout.
            id = R.id.etMineBindGuildContent;
            EditText etMineBindGuildContent = ViewBindings.findChildViewById(rootView, id);
            if (etMineBindGuildContent == null) {
                break missingId;
            }

            id = R.id.imgMineBindGuildBack;
            ImageView imgMineBindGuildBack = ViewBindings.findChildViewById(rootView, id);
            if (imgMineBindGuildBack == null) {
                break missingId;
            }

            id = R.id.txtMineBindGuildConfirm;
            TextView txtMineBindGuildConfirm = ViewBindings.findChildViewById(rootView, id);
            if (txtMineBindGuildConfirm == null) {
                break missingId;
            }

            id = R.id.txtMineBindGuildResult;
            TextView txtMineBindGuildResult = ViewBindings.findChildViewById(rootView, id);
            if (txtMineBindGuildResult == null) {
                break missingId;
            }

            id = R.id.txtMineBindGuildTitle;
            TextView txtMineBindGuildTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtMineBindGuildTitle == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; the cast of rootView can still fail
            // if the root is not a ConstraintLayout.
            return new ActivityMineBindGuildBinding((ConstraintLayout) rootView,
                    conMineBindGuildPost, conMineBindGuildSuccess, conMineBindGuildTop,
                    etMineBindGuildContent, imgMineBindGuildBack, txtMineBindGuildConfirm,
                    txtMineBindGuildResult, txtMineBindGuildTitle);
        }
        // Example: if conMineBindGuildTop is absent, the first two lookups pass, id is
        // R.id.conMineBindGuildTop, and the message ends with a name of the form
        // package:id/conMineBindGuildTop.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
