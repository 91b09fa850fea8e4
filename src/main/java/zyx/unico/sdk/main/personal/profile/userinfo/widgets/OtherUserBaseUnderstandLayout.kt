/*
 * Shows a block of user details from a UserInfo, with an icon and a formatted text line for each
 * detail. The constructor inflates the shared binding into this layout, and set then updates it. A
 * pair is hidden whenever its field is null or empty, and the region pair is hidden in every case,
 * so only marriage, mood, hometown and appointment can appear.
 */
package zyx.unico.sdk.main.personal.profile.userinfo.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.quaratia.xiaohuanle.R
import kotlin.jvm.JvmOverloads
import app.ui.binding.LayoutUserBaseUnderstandBinding
import zyx.unico.sdk.bean.UserInfo

class OtherUserBaseUnderstandLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    val binding: LayoutUserBaseUnderstandBinding

    init {
        // The views are inflated with this layout as their parent, so binding is ready before set
        // is first called.
        binding = LayoutUserBaseUnderstandBinding.inflate(LayoutInflater.from(context), this)
    }
    fun set(user: UserInfo) {
        // The whole block is hidden when isUnderstandVis is true and visible when it is false.
        binding.root.visibility = if (user.isUnderstandVis) View.GONE else View.VISIBLE
        binding.marriageIcon.visibility = if (user.marriageBefore.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.marriageValue.visibility = if (user.marriageBefore.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The text is formatted even when the field is empty, but the pair is gone then, so it
        // isn't seen.
        binding.marriageValue.text = context.getString(R.string._marriage_msg, user.marriageBefore)

        binding.moodIcon.visibility = if (user.moodState.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.moodValue.visibility = if (user.moodState.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.moodValue.text = context.getString(R.string._feel_msg, user.moodState)

        binding.homeTownIcon.visibility = if (user.homeTown.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.homeTownValue.visibility = if (user.homeTown.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.homeTownValue.text = context.getString(R.string._hometown_msg, user.homeTown)

        binding.regionIcon.visibility = View.GONE
        binding.regionValue.visibility = View.GONE

        binding.appointmentIcon.visibility = if (user.acceptAppointment.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.appointmentValue.visibility = if (user.acceptAppointment.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.appointmentValue.text = context.getString(R.string._appointment_msg, user.acceptAppointment)

    }
}
