/*
 * A card that prompts an outgoing 1v1 call. set() fills the avatar, title, text and button label
 * from a Remind1v1Message. It also wires the button to open T1v1Activity for that member and to
 * record a click event.
 */
package zyx.unico.sdk.main.letter.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.Remind1v1CardBinding
import app.media.AppLogAnalytics
import zyx.unico.sdk.main.letter.template.Remind1v1Message
import zyx.unico.sdk.main.t1v1.T1v1Activity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

class Remind1v1CardLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    val binding = Remind1v1CardBinding.inflate(LayoutInflater.from(context), this)

    fun set(data: Remind1v1Message){

        //加载头像
        with(ViewExtensions){
            // Loads profilePicture with avatarPlaceholder, passing 38dp converted to pixels.
            binding.avatar.loadImage(data.profilePicture,
                Util.dpToPx(38), placeholder = avatarPlaceholder())
        }

        //设置文字
        binding.title.text = data.title
        binding.text.text = data.text
        binding.button.text = data.button

        //设置按钮事件
        with(ViewExtensions){
            // The listener captures data, so a click uses the memberId of the message passed to
            // this set() call. The call goes out through the activity found from the clicked view.
            binding.button.setDebouncedClickListener {
                //启动1v1界面
                T1v1Activity.startOutgoingInvite(
                    activity = it.getFragmentActivity(),
                    memberId = data.memberId,
                    callType = 2,
                    source = 9
                )

                //log
                AppLogAnalytics.shared.trackEvent("click1v1RemindCard")
            }
        }
    }
}
