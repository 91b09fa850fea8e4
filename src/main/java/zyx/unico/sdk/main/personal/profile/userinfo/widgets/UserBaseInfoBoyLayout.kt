/*
 * Fills a block of basic profile values from a UserInfo. The constructor inflates the binding into
 * this layout, and each call to set rewrites every line, putting the literal 保密 into the line's
 * format when a value is missing. Numbers count 0 as missing and get a unit suffix, while strings
 * count null or empty as missing.
 */
package zyx.unico.sdk.main.personal.profile.userinfo.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.quaratia.xiaohuanle.R
import kotlin.jvm.JvmOverloads
import app.ui.binding.LayoutUserBaseInfoBoyBinding
import zyx.unico.sdk.bean.UserInfo

class UserBaseInfoBoyLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    val binding: LayoutUserBaseInfoBoyBinding

    init {
        binding = LayoutUserBaseInfoBoyBinding.inflate(LayoutInflater.from(context), this)
    }
    fun set(user: UserInfo) {
        // For example, height 0 gives _user_base_height_msg with 保密, while 175 is passed as
        // "175cm".
        binding.heightValue.text = if (user.height == 0) context.getString(R.string._user_base_height_msg, "保密")
        else context.getString(R.string._user_base_height_msg, user.height.toString()+"cm")

        // Weight follows the same rule with a kg suffix, so 60 becomes "60kg", and only 0 counts
        // as missing, so -5 becomes "-5kg".
        binding.weightValue.text = if (user.weight == 0) context.getString(R.string._user_base_weight_msg, "保密")
        else context.getString(R.string._user_base_weight_msg, user.weight.toString()+"kg")

        // Text fields count only null or empty as missing, so a string of spaces is shown as it
        // is.
        binding.jobValue.text = if (user.job.isNullOrEmpty()) context.getString(R.string._user_base_job_msg, "保密")
        else context.getString(R.string._user_base_job_msg, user.job)

        binding.constellationValue.text = if (user.constellation.isNullOrEmpty()) context.getString(R.string._user_base_constellation_msg, "保密")
        else context.getString(R.string._user_base_constellation_msg, user.constellation)

        binding.incomeValue.text = if (user.monthSalary.isNullOrEmpty()) context.getString(R.string._user_base_income_msg, "保密")
        else context.getString(R.string._user_base_income_msg, user.monthSalary)

        binding.houseValue.text = if (user.hasHouse.isNullOrEmpty()) context.getString(R.string._user_base_house_msg, "保密")
        else context.getString(R.string._user_base_house_msg, user.hasHouse)

        binding.carValue.text = if (user.hasCar.isNullOrEmpty()) context.getString(R.string._user_base_car_msg, "保密")
        else context.getString(R.string._user_base_car_msg, user.hasCar)

        binding.homeTownValue.text = if (user.homeTown.isNullOrEmpty()) context.getString(R.string._hometown_msg, "保密")
        else context.getString(R.string._hometown_msg, user.homeTown)

        // Location is hidden whatever city holds, but its text is still written from city.
        binding.locationValue.visibility = View.GONE
        binding.locationValue.text = if (user.city.isNullOrEmpty()) context.getString(R.string._user_base_location_msg, "保密")
        else context.getString(R.string._user_base_location_msg, user.city)
    }
}
