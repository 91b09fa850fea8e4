/*
 * Binds the five child views of R.layout.cell_rank_cell_fengyun_self for a row cell, together with
 * the cell's ConstraintLayout root. inflate creates the tree and hands it to bind. bind looks up
 * avatar, count, desc1, nickname and userInfo in that order. It builds the instance only if all
 * five are found, and otherwise throws naming the first id that is absent.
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
 * Binding for rank self row cell.
 */
public final class RankCellFengyunSelfBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView avatar;

    /**
     * Found under R.id.count; descText below comes from R.id.desc1.
     */
    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView nickname;

    /**
     * Declared as plain View, so whatever widget carries R.id.userInfo is accepted; callers need a
     * cast for methods specific to that widget.
     */
    @NonNull
    public final View userInfoView;

    public RankCellFengyunSelfBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView avatar, @NonNull TextView countText,
            @NonNull TextView descText, @NonNull TextView nickname,
            @NonNull View userInfoView) {
        this.rootLayout = rootLayout;
        this.avatar = avatar;
        this.countText = countText;
        this.descText = descText;
        this.nickname = nickname;
        this.userInfoView = userInfoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static RankCellFengyunSelfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so a non-null parent only supplies layout params; the view is
        // added by hand when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.cell_rank_cell_fengyun_self, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RankCellFengyunSelfBinding bind(@NonNull View rootView) {
        // Keeps the id of the latest lookup, so the message after the nesting names the view that
        // came back null, for example R.id.nickname when avatar, count and desc1 were found.
        int id;
        id = R.id.avatar;
        ImageView avatar = ViewBindings.findChildViewById(rootView, id);
        if (avatar != null) {
            id = R.id.count;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText != null) {
                id = R.id.desc1;
                TextView descText = ViewBindings.findChildViewById(rootView, id);
                if (descText != null) {
                    id = R.id.nickname;
                    TextView nickname = ViewBindings.findChildViewById(rootView, id);
                    if (nickname != null) {
                        id = R.id.userInfo;
                        View userInfoView = ViewBindings.findChildViewById(rootView, id);
                        if (userInfoView != null) {
                            // The cast throws ClassCastException if the cell's root is not a
                            // ConstraintLayout.
                            return new RankCellFengyunSelfBinding((ConstraintLayout) rootView,
                                    avatar, countText, descText, nickname, userInfoView);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
