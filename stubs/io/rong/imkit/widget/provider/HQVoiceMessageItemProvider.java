/* Stand-in for RongCloud IMKit's HQVoiceMessageItemProvider: renders a voice message (icon, duration, download state, price line); a tap marks it listened. */
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.Ids;
import io.rong.message.HQVoiceMessage;

@ProviderTag(messageContent = HQVoiceMessage.class, showReadState = true)
public class HQVoiceMessageItemProvider extends IContainerItemProvider.MessageProvider<HQVoiceMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        ImageView img = new ImageView(context);
        img.setId(Ids.of(context, "rc_img"));
        layout.addView(img);
        TextView left = new TextView(context);
        left.setId(Ids.of(context, "rc_left"));
        layout.addView(left);
        ProgressBar progress = new ProgressBar(context);
        progress.setId(Ids.of(context, "rc_download_progress"));
        progress.setVisibility(View.GONE);
        layout.addView(progress);
        ImageView error = new ImageView(context);
        error.setId(Ids.of(context, "rc_voice_download_error"));
        error.setVisibility(View.GONE);
        layout.addView(error);
        TextView price = new TextView(context);
        price.setId(Ids.of(context, "rc_messagePriceTv"));
        price.setVisibility(View.GONE);
        layout.addView(price);
        return layout;
    }

    /**
     * Only the duration text is set here; IMKit's provider also shows the voice icon and the
     * download progress or error for the message's state, which this stub leaves as newView built
     * them.
     */
    @Override
    public void bindView(View view, int position, HQVoiceMessage content, UIMessage message) {
        TextView left = view.findViewById(Ids.of(view.getContext(), "rc_left"));
        if (left != null) left.setText(content.getDuration() + "\"");
    }

    @Override
    public Spannable getContentSummary(HQVoiceMessage data) {
        return new SpannableString("[voice]");
    }

    /**
     * A tap here only marks the message listened and saves that state; IMKit's provider also
     * starts or stops playing the voice.
     */
    @Override
    public void onItemClick(View view, int position, HQVoiceMessage content, UIMessage message) {
        if (!message.getReceivedStatus().isListened()) {
            message.getReceivedStatus().setListened();
            RongIM.getInstance().setMessageReceivedStatus(message.getMessageId(), message.getReceivedStatus(), null);
        }
    }
}
