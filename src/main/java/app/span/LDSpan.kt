package app.span

import android.content.Context
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import zyx.unico.sdk.bean.AtUserBean

/** Highlight span of an @ mention in the chat input; keeps the mentioned user's bean. */
class LDSpan(context: Context, val bean: AtUserBean) : ForegroundColorSpan(Color.parseColor("#323333"))
