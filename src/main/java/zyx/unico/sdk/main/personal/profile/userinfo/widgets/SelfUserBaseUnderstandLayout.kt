/*
 * Fills the same detail block as OtherUserBaseUnderstandLayout, but set never changes visibility
 * based on the data. Each line shows its format with the field's value, or with the literal 保密
 * when the field is null or empty. The region pair is hidden, yet its text is still filled from
 * attractivePart.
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

class SelfUserBaseUnderstandLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    val binding: LayoutUserBaseUnderstandBinding

    init {
        // Inflating here, with this layout as parent, makes binding available before set runs.
        binding = LayoutUserBaseUnderstandBinding.inflate(LayoutInflater.from(context), this)
    }
    fun set(user: UserInfo) {
        // For example, a null or "" marriageBefore gives _marriage_msg with 保密, and any other
        // value is passed through unchanged.
        binding.marriageValue.text = if (user.marriageBefore.isNullOrEmpty()) context.getString(R.string._marriage_msg, "保密")
        else context.getString(R.string._marriage_msg, user.marriageBefore)

        binding.moodValue.text = if (user.moodState.isNullOrEmpty()) context.getString(R.string._feel_msg, "保密")
        else context.getString(R.string._feel_msg, user.moodState)

        binding.homeTownValue.text = if (user.homeTown.isNullOrEmpty()) context.getString(R.string._hometown_msg, "保密")
        else context.getString(R.string._hometown_msg, user.homeTown)

        binding.regionIcon.visibility = View.GONE
        binding.regionValue.visibility = View.GONE
        binding.regionValue.text = if (user.attractivePart.isNullOrEmpty()) context.getString(R.string._region_msg, "保密")
        else context.getString(R.string._region_msg, user.attractivePart)

        binding.appointmentValue.text = if (user.acceptAppointment.isNullOrEmpty()) context.getString(R.string._appointment_msg, "保密")
        else context.getString(R.string._appointment_msg, user.acceptAppointment)

    }
}
