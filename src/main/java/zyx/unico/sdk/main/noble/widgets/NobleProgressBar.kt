/*
 * Sizes a progress strip inside an inflated layout to show how far a money amount has advanced
 * through a list of level thresholds. updateProgress finds the band the money falls in and takes a
 * base width from where that band starts. It adds a share of one segment in proportion to the
 * money inside the band, then writes the result in pixels to the progress view's width. Nothing is
 * kept between calls, so each call works from the given bean alone.
 */
package zyx.unico.sdk.main.noble.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.NobleProgressViewBinding
import kotlin.math.roundToInt
import zyx.unico.sdk.bean.NobleDetailsBean
import zyx.unico.sdk.tools.Util

class NobleProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    val binding = NobleProgressViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Both the money inside a band and the band's span are divided by this unit before the segment
     * width is scaled.
     */
    val moneyPerStep = 50

    fun updateProgress(nobleDetailsBean: NobleDetailsBean){
        val nobleLevelList = nobleDetailsBean.nobleLevelList
        val money = nobleDetailsBean.nobleMoney
        // Level thresholds are only read when a comparison reaches them
        val leval1 by lazy { nobleLevelList[0].nobleMoney }
        val leval2 by lazy { nobleLevelList[1].nobleMoney }
        val leval3 by lazy { nobleLevelList[2].nobleMoney }
        val leval4 by lazy { nobleLevelList[3].nobleMoney }
        val leval5 by lazy { nobleLevelList[4].nobleMoney }
        val leval6 by lazy { nobleLevelList[5].nobleMoney }
        // Width of one level segment across the bar
        val spliteWidth=(Util.screenWidth-Util.dpToPx(40))/(nobleLevelList.size-1)
        // The base width is where the band starts: each band above leval2 begins at a whole number
        // of segments, so money between leval3 and leval4 starts at 2 * spliteWidth.
        val fixedW = when {
            money<=leval1->{ Util.dpToPx(10) }
            money <=leval2->{ Util.dpToPx(0) }
            money <=leval3->{ spliteWidth*1 }
            money <=leval4->{ spliteWidth*2 }
            money <=leval5->{ spliteWidth*3 }
            money <=leval6->{ spliteWidth*4 }
            else -> spliteWidth*5
        }
        // Progress inside a band is proportional to money between its thresholds (money is a
        // Float). For example, with leval2=500, leval3=1500, money=1000 and spliteWidth=200:
        // 200 + (500/50) * (200/20) = 300.
        val moneyW = when {
            money<=leval1->{ fixedW }
            // Each arm repeats its lower bound, so the arm taken is the band whose upper threshold
            // is the first one at or above money.
            money > leval1 && money <= leval2 -> {
                (fixedW + (money - leval1) / moneyPerStep * (spliteWidth / ((leval2 - leval1) / moneyPerStep)).toFloat()).roundToInt()
            }
            money > leval2 && money <= leval3 -> {
                (fixedW + (money - leval2) / moneyPerStep * (spliteWidth / ((leval3 - leval2) / moneyPerStep)).toFloat()).roundToInt()
            }
            money > leval3 && money <=leval4 -> {
                (fixedW + (money - leval3) / moneyPerStep * (spliteWidth / ((leval4 - leval3) / moneyPerStep)).toFloat()).roundToInt()
            }
            money > leval4 && money <=leval5 -> {
                (fixedW + (money - leval4) / moneyPerStep * (spliteWidth / ((leval5 - leval4) / moneyPerStep)).toFloat()).roundToInt()
            }
            money > leval5 && money <=leval6 -> {
                (fixedW + (money - leval5) / moneyPerStep * (spliteWidth / ((leval6 - leval5) / moneyPerStep)).toFloat()).roundToInt()
            }
            // Money above leval6 takes fixedW from the else branch above, which is the full bar width.
            money >= leval6-> {fixedW }
            else -> {
                Util.dpToPx(10)
            }
        }
        // The layoutParams are assigned back rather than only having their width changed, so the
        // view requests a new layout and the new width is shown.
        binding.progressView.layoutParams = binding.progressView.layoutParams.apply {
            width = moneyW
        }
    }



}
