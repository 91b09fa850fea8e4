/*
 * A full-screen, top-anchored, undimmed dialog that shows the intimacy level details for one
 * target user. showForUser makes the window visible first, then requests the detail bean. On
 * success the bean is kept in detail, the labels, progress bar and level list are filled from it,
 * and then the caller's callback gets the same bean. Taps on the empty root area dismiss the
 * dialog, while the inner card swallows its own taps. The help icon works only after a successful
 * load.
 */
package app.relationship

import android.annotation.SuppressLint
import app.api.empty
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.RequestHolder
import app.hd.cache.HdStateCache
import app.span.SpannableBuilder
import app.ui.binding.DialogRelationshipBinding
import app.util.math.round
import zyx.unico.sdk.bean.PrivateDetailBean
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions
import com.quaratia.xiaohuanle.R
import kotlin.math.min

class IntimacyDetailDialog(context: Context, val callback: (PrivateDetailBean) -> Unit) : AppCompatDialog(context, 0) {

    val binding = DialogRelationshipBinding.inflate(layoutInflater)
    private val levelAdapter by lazy { IntimacyLevelAdapter() }

    /**
     * Null until the first successful load, so help taps before then do nothing.
     */
    private var detail: PrivateDetailBean? = null

    init {
        setupWindow()
        setCancelable(true)
        setContentView(binding.root)
        binding.leveLRecylerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.leveLRecylerView.adapter = levelAdapter

        // Opens the rule image only when the loaded detail carries a non-null
        // intimacyRuleDescUrlV2.
        binding.levelHelp.setOnClickListener { view ->
            detail?.run {
                intimacyRuleDescUrlV2?.let {
                    RuleImageDialog(view.context).showImage(it)
                }
            }
        }

        // The root fills the whole window (see setupWindow), so a tap outside the card closes the
        // dialog.
        binding.root.setDebouncedClickListener {
            dismiss()
        }

        // 阻止事件冒泡
        binding.constraintLayout.setDebouncedClickListener { }
        binding.leveLRecylerView.updateLayoutParams {
            // Integer division happens before the multiply: a width of 1082 gives 1082 / 5 = 216,
            // then 216 * 4 = 864 px.
            height = Util.screenWidth / 5 * 4
        }
    }

    @SuppressLint("SetTextI18n")
    fun showForUser(id: Int) {
        // The dialog appears before the request returns, so it shows empty content until onSuccess
        // fills it.
        super.show()

        loadDetail(id)
    }

    private fun loadDetail(targetId: Int){
        empty().getPrivateDetail(targetId, object : RequestHolder<PrivateDetailBean>(){
            override fun onSuccess(t: PrivateDetailBean) {
                t.run {
                    detail = this

                    binding.levelVal.text = "密友等级${intimacyLevel}级"

                    // 甜蜜度进度文案
                    binding.levelNextDesc.text = SpannableBuilder().apply {
                        append("当前甜蜜度：")
                        appendWithSpan("$intimacy", ForegroundColorSpan(0xFFFE2C70.toInt()))
                        // Level 15 is treated as the top level, and a null level counts as 0, so
                        // the remaining amount is shown below 15.
                        if ((intimacyLevel ?: 0) < 15) {
                            append("，距离下一级还差：")
                            appendWithSpan("${nextLevelIntimacy ?: 0L}", ForegroundColorSpan(0xFFFE2C70.toInt()))
                        } else {
                            append("，已达最高等级")
                        }
                    }

                    binding.nowLevel.text = "Lv.${intimacyLevel}"
                    // Capped at 15: level 14 shows Lv.15, and level 15 also shows Lv.15.
                    binding.nextLevel.text = "Lv.${min((intimacyLevel ?: 0) + 1, 15)}"

                    // At level 15 or above, with a percent of zero or null, the bar is forced full
                    // to 100. Otherwise it uses the percent passed through round, or 0 when null.
                    binding.levelProgress.progress = if((intimacyPercent?.toInt() ?: 0) <= 0 && (intimacyLevel ?: 0) >= 15) 100 else (intimacyPercent?.round() ?: 0)
                    // This must come before setLevels, because only setLevels triggers the rebind
                    // that reads the selected level.
                    levelAdapter.setSelectedLevel(intimacyLevel ?: 0)
                    levelAdapter.setLevels(expLevelList)
                }
                callback(t)
            }

            // Failures are ignored, and the dialog keeps whatever it showed before.
            override fun onFailure(e: Throwable) { }
        })
        // Runs alongside the detail request whatever that request's outcome, and its result is not
        // used here.
        HdStateCache.getInstance().loadStateInfo(targetId, true) { }
    }

    /**
     * Called in init before setContentView. The window is transparent and undimmed, so any
     * backdrop comes from the layout itself.
     */
    private fun setupWindow() {
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setPadding(0, 0, 0, 0)
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
            setGravity(Gravity.TOP)
            setWindowAnimations(R.style.UniversalDialogAnimationStyle)
            setDimAmount(0.0f)
        }
    }
}
