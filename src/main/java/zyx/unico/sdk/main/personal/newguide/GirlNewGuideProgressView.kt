/*
 * Shows guide progress as three reward boxes, each with an image and a state badge, plus one
 * marker for the number of finished tasks. set stores the data in info. The box click listeners
 * are attached once in init and read info's boxInfos when the click happens, so clicks before the
 * first set do nothing. Clicking a box opens a dialog whose callback sends a local broadcast
 * carrying that box's id.
 */
package zyx.unico.sdk.main.personal.newguide

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ui.binding.GirlGuideProgressBinding
import app.guide.GuideDialog
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.GirlNewGuideBoxInfo
import zyx.unico.sdk.bean.GirlNewGuideInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage

class GirlNewGuideProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): ConstraintLayout(context, attrs) {
    private val binding = GirlGuideProgressBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Null until set is called; the click handlers rely on this to do nothing before data arrives.
     */
    private var info: GirlNewGuideInfo? = null

    init {
        binding.box1.setDebouncedClickListener {
            // Each view maps to a fixed list index: box1 to 0, box2 to 1, box3 to 2.
            info?.boxInfos?.get(0)?.let { showOpenBoxDialog(it) }
        }
        binding.box2.setDebouncedClickListener {
            info?.boxInfos?.get(1)?.let { showOpenBoxDialog(it) }
        }
        binding.box3.setDebouncedClickListener {
            info?.boxInfos?.get(2)?.let { showOpenBoxDialog(it) }
        }
    }

    private fun showOpenBoxDialog(info: GirlNewGuideBoxInfo) {
        // The callback sends the same "newGirlOpenedBox" broadcast with this box's boxId whichever
        // dialog button triggers it.
        GuideDialog.Builder(context).setInfo(info)
            .setCallback(DialogInterface.OnClickListener { _, which ->
                LocalBroadcastManager.getInstance(Util.appContext).sendBroadcast(Intent("newGirlOpenedBox").putExtra("boxId", info.boxId))
            }).create().show()
    }

    fun set(data: GirlNewGuideInfo) {
        info = data
        binding.box1.loadImage(data.boxInfos?.get(0)?.boxImg, Util.dpToPx(37))
        // openFlag 1 shows the normal badge and 2 the opened badge; any other value, including
        // null when the list or entry is missing, shows the locked badge.
        when (data.boxInfos?.get(0)?.openFlag) {
            1 -> binding.box1State.setImageResource(R.mipmap.girl_new_guide_box_normal)
            2 -> binding.box1State.setImageResource(R.mipmap.girl_new_guide_box_opened)
            else -> binding.box1State.setImageResource(R.mipmap.girl_new_guide_box_locked)
        }

        binding.box2.loadImage(data.boxInfos?.get(1)?.boxImg, Util.dpToPx(37))
        when (data.boxInfos?.get(1)?.openFlag) {
            1 -> binding.box2State.setImageResource(R.mipmap.girl_new_guide_box_normal)
            2 -> binding.box2State.setImageResource(R.mipmap.girl_new_guide_box_opened)
            else -> binding.box2State.setImageResource(R.mipmap.girl_new_guide_box_locked)
        }

        binding.box3.loadImage(data.boxInfos?.get(2)?.boxImg, Util.dpToPx(37))
        when (data.boxInfos?.get(2)?.openFlag) {
            1 -> binding.box3State.setImageResource(R.mipmap.girl_new_guide_box_normal)
            2 -> binding.box3State.setImageResource(R.mipmap.girl_new_guide_box_opened)
            else -> binding.box3State.setImageResource(R.mipmap.girl_new_guide_box_locked)
        }

        // All five markers are hidden first so a marker from an earlier set call does not stay
        // visible alongside the new one.
        listOf(binding.step1, binding.step2, binding.step3, binding.step4, binding.step5).forEach {
            it.visibility = View.INVISIBLE
        }

        // only the marker for the current number of finished tasks is shown
        if(data.doneMissionNum != 0) {
            // Counts 1 to 4 show step1 to step4; any other nonzero count, for example 7 or a
            // negative number, shows step5, and 0 shows no marker.
            when(data.doneMissionNum) {
                1 -> binding.step1.visibility = View.VISIBLE
                2 -> binding.step2.visibility = View.VISIBLE
                3 -> binding.step3.visibility = View.VISIBLE
                4 -> binding.step4.visibility = View.VISIBLE
                else -> binding.step5.visibility = View.VISIBLE
            }
        }
    }
}
