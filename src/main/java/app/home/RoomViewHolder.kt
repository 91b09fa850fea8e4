/*
 * Shows one voice room card from a LantaRenBean and opens that room when the card is tapped. bind
 * stores the bean in itemView.tag, and the click listener set up once in init reads it back from
 * there, so bind has to run before a tap can work. bind also fills in the host and mic user
 * details, a gender-styled age badge and the mic status markers, and picks a card background from
 * the holder's adapter position.
 */
package app.home

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemVoiceListV2Binding
import audio.lpt.room.TpRoomActivity
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.audio.room.LantaRenBean
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions.Companion.getFragmentActivity
import zyx.unico.sdk.tools.ViewExtensions

class RoomViewHolder(
    parent: ViewGroup,
    val viewBinding: ItemVoiceListV2Binding =
        ItemVoiceListV2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(viewBinding.root) {

    init {
        // Registered once per holder and reused through recycling, it reads the bean from the tag
        // at click time instead of capturing one, so a tap always opens the room that was last
        // bound.
        viewBinding.cpLayout.setDebouncedClickListener { view ->
            (itemView.tag as LantaRenBean).let {
                TpRoomActivity.enterRoom(view.getFragmentActivity(), it.lantaRenNo)
            }
        }
    }


    @SuppressLint("SetTextI18n")
    fun bind(data: LantaRenBean) {
        itemView.tag = data
        viewBinding.titleTv.text = data.lantaRenName
        viewBinding.ownerName.text = "主持人:" + data.ownerNickName
        viewBinding.ownerHead.loadImage(data.ownerProfilePicture, transformation = ViewExtensions.circleCrop())
        viewBinding.micHead.loadImage(data.micProfilePicture, transformation = ViewExtensions.circleCrop())
        viewBinding.micStatusBg.isVisible = true
        viewBinding.micName.text = data.micNickName
        // micGender 1 selects the boy icon and plate, and every other value selects the girl ones;
        // setBounds gives the icon its intrinsic minimum size because setCompoundDrawables draws
        // with whatever bounds are already set.
        val drawable: Drawable? = if (data.micGender == 1) {
            Util.findDrawable(R.mipmap.icon_boy)?.apply { setBounds(0, 0, minimumWidth, minimumHeight) }
        } else {
            Util.findDrawable(R.mipmap.icon_girl)?.apply { setBounds(0, 0, minimumWidth, minimumHeight) }
        }
        // When the age is null or zero the badge is only hidden, and its drawable, background and
        // text keep whatever an earlier bind set.
        viewBinding.userAge.isVisible = Util.isNullOrZero(data.micAge).not()
        if (Util.isNullOrZero(data.micAge).not()) {
            viewBinding.userAge.setCompoundDrawables(drawable, null, null, null)
            viewBinding.userAge.setBackgroundResource(
                if (data.micGender == 1) R.drawable.shape_boy_plate else R.drawable.shape_girl_plate
            )
            viewBinding.userAge.text = data.micAge.toString()
        }
        // micStatus 2 shows khStatus and hides the mic background and icon, and any other value
        // does the reverse.
        viewBinding.khStatus.isVisible = data.micStatus == 2
        viewBinding.micStatusBg.isVisible = data.micStatus != 2
        viewBinding.micStatusIcon.isVisible = data.micStatus != 2
        viewBinding.micStatusIcon.loadImage(R.mipmap.tp_cp_voice_icon)
        // Card background cycles through four styles by position
        when (absoluteAdapterPosition % 4) {
            0 -> { viewBinding.cpLayout.setBackgroundResource(R.drawable.shape_tab1_bg) }
            1 -> { viewBinding.cpLayout.setBackgroundResource(R.drawable.shape_tab2_bg) }
            2 -> { viewBinding.cpLayout.setBackgroundResource(R.drawable.shape_tab3_bg) }
            else -> { viewBinding.cpLayout.setBackgroundResource(R.drawable.shape_tab4_bg) }
        }
    }
}
