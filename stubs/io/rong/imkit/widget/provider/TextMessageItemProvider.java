/* Stand-in for RongCloud IMKit's TextMessageItemProvider: renders a TextMessage as a text bubble (android.R.id.text1) with a price line beside it. */
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.Ids;
import io.rong.message.TextMessage;

@ProviderTag(messageContent = TextMessage.class, showReadState = true)
public class TextMessageItemProvider extends IContainerItemProvider.MessageProvider<TextMessage> {

    @Override
    public View newView(Context context, ViewGroup group) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(context);
        text.setId(android.R.id.text1);
        layout.addView(text);
        TextView price = new TextView(context);
        price.setId(Ids.of(context, "rc_messagePriceTv"));
        price.setVisibility(View.GONE);
        layout.addView(price);
        return layout;
    }

    /**
     * Only the text is set here, falling back to the raw content when no spannable was prepared;
     * IMKit's provider also picks the bubble background by message direction and handles links.
     */
    @Override
    public void bindView(View view, int position, TextMessage content, UIMessage message) {
        TextView text = view.findViewById(android.R.id.text1);
        CharSequence shown = message.getContentSpannable();
        text.setText(shown != null ? shown : content.getContent());
    }

    @Override
    public Spannable getContentSummary(TextMessage data) {
        return new SpannableString(data == null || data.getContent() == null ? "" : data.getContent());
    }

    @Override
    public void onItemClick(View view, int position, TextMessage content, UIMessage message) {
    }
}
