/*
 * Holds typed references to the views of one conversation list row built from the
 * rong_test_conversation_list_item layout. inflate builds the row and hands its root to bind,
 * which looks up seven child views by id and passes them, with the root, to the constructor. The
 * fields are final and assigned only in the constructor. A row that lacks any of the seven ids
 * makes bind throw, so no partly filled binding is ever returned.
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
 * 聊天数据条目view Binding
 */
public final class ConversationListItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ImageView fateBallJallaLix;

    @NonNull
    public final TextView scoreText;

    @NonNull
    public final TextView summary;

    @NonNull
    public final TextView timestamp;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView unreadCount;

    /**
     * Stores the views as given, with no checks. Code calling it directly must pass views from the
     * same tree in this parameter order.
     */
    public ConversationListItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView avatar,
                                        @NonNull ImageView fateBallJallaLix, @NonNull TextView scoreText, @NonNull TextView summary,
                                        @NonNull TextView timestamp, @NonNull TextView title, @NonNull TextView unreadCount) {
        this.root = root;
        this.avatar = avatar;
        this.fateBallJallaLix = fateBallJallaLix;
        this.scoreText = scoreText;
        this.summary = summary;
        this.timestamp = timestamp;
        this.title = title;
        this.unreadCount = unreadCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ConversationListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false lets LayoutInflater build the row's
        // layout params from parent while still returning the row itself, not parent. The row is
        // added to parent by hand only when asked, so bind always receives the row as its root.
        View root = inflater.inflate(R.layout.rong_test_conversation_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConversationListItemBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that a break out of the labelled block still holds the
        // id of the first missing view, in the order checked here. For example, if avatar is found
        // but fateBallJallaLix is not, the message names fateBallJallaLix and the later ids are
        // never looked up.
        int id;
        missingId:
        {
            id = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }
            id = R.id.fateBallJallaLix;
            ImageView fateBallJallaLix = ViewBindings.findChildViewById(rootView, id);
            if (fateBallJallaLix == null) {
                break missingId;
            }

            id = R.id.scoreText;
            TextView scoreText = ViewBindings.findChildViewById(rootView, id);
            if (scoreText == null) {
                break missingId;
            }

            id = R.id.summary;
            TextView summary = ViewBindings.findChildViewById(rootView, id);
            if (summary == null) {
                break missingId;
            }

            id = R.id.timestamp;
            TextView timestamp = ViewBindings.findChildViewById(rootView, id);
            if (timestamp == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.unreadCount;
            TextView unreadCount = ViewBindings.findChildViewById(rootView, id);
            if (unreadCount == null) {
                break missingId;
            }

            // The cast requires the inflated root itself to be a ConstraintLayout. It runs only
            // after all seven lookups have succeeded.
            return new ConversationListItemBinding((ConstraintLayout) rootView, avatar, fateBallJallaLix,
                    scoreText, summary, timestamp, title, unreadCount);
        }
        // getResourceName turns the numeric id into its package:type/entry name, which keeps the
        // exception message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
