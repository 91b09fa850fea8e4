/*
 * Bottom dialog where the user enters a count capped at 10000, sees a total fetched by
 * requestTotalCoin for each positive count, and buys through requestBuyJallaLix. show() requests
 * fresh info from JallaLixManager and observes its buyJallaLixInfo LiveData forever; the real
 * dismiss path removes that observer, so the two calls must stay paired. inputFocused tracks the
 * count field, so a dismiss while typing only hides the keyboard. A successful purchase reloads
 * today's data in JallaLixManager and closes the dialog.
 */
package app.drarerel

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.Observer
import app.api.RequestHolder
import app.api.empty
import app.span.LengthLimitWatcher
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.ui.bar.resString
import app.ui.binding.DialogBuyJallalixBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.BuyJallaLixInfo
import zyx.unico.sdk.main.personal.heartlevel.GirlHeartLevelActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage

class JallaLixBuyDialog(context: Context) : AppCompatDialog(context, 0) {
    val binding = DialogBuyJallalixBinding.inflate(LayoutInflater.from(context))
    private var jallaLixCount = 0

    /**
     * lazy takes the provider object as its initializer, so the system service is looked up once,
     * on first use. A failed cast leaves it null, and dismissKeyboard then skips the hide call but
     * still clears focus.
     */
    private val inputMethodManager by lazy(InputMethodProvider(context))
    private var inputFocused = false

    class InputMethodProvider(private val context: Context) : () -> InputMethodManager? {
        override fun invoke(): InputMethodManager? {
            return context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        }
    }

    init {
        applyWindowStyle()

        setCancelable(true)
        setContentView(this.binding.root)
        setCanceledOnTouchOutside(true)
        binding.inputJallaLixCount.addTextChangedListener(LengthLimitWatcher(5, binding.inputJallaLixCount) {
            // Empty text counts as 0; any other text is parsed as an Int.
            this.jallaLixCount = if (binding.inputJallaLixCount.text.isNullOrEmpty()) {
                0
            } else {
                binding.inputJallaLixCount.text.toString().toInt()
            }

            if (this.jallaLixCount <= 0) {
                // Zero needs no request, so the total is set to 0 locally.
                binding.totalCount.text = "共计：0${R.string.coin_td.resString()}"
            } else {
                // Example: typing 12345 clamps the count to 10000, rewrites the field, moves the
                // cursor to the end and requests the total for 10000.
                if (this.jallaLixCount > 10000) {
                    this.jallaLixCount = 10000
                    binding.inputJallaLixCount.setText("10000")
                    binding.inputJallaLixCount.setSelection(binding.inputJallaLixCount.text.toString().length)
                }
                updateTotalCoin(this.jallaLixCount)
            }
        })
        binding.seeHeartLevel.setDebouncedClickListener {
            GirlHeartLevelActivity.start(it.context)
            dismissKeyboard()
            dismiss()
        }
        binding.buyJallaLixButton.setDebouncedClickListener {
            dismissKeyboard()
            // jallaLixCount is the value kept by the text watcher above, already clamped to 10000.
            if (jallaLixCount <= 0) {
                Util.showToast("购买数量不能小于一条哦~")
            } else {
                buyJallaLix(jallaLixCount)
            }
        }
        binding.inputJallaLixCount.setOnFocusChangeListener { v, hasFocus ->
            SensorsDataAutoTrackHelper.trackFocusChange(v, hasFocus)
            inputFocused = hasFocus
        }
    }

    override fun dismiss() {
        // While the field has focus, a cancel or outside touch only hides the keyboard and clears
        // focus, and the next dismiss closes the dialog. Code that must close in one step calls
        // dismissKeyboard() first, as the click handlers here do.
        if (inputFocused) {
            dismissKeyboard()
        } else {
            JallaLixManager.buyJallaLixInfo.removeObserver(buyJallaLixInfoListener)
            super.dismiss()
        }
    }

    /**
     * Initialized after the init block, so init must not use it; it is first needed in show().
     */
    private val buyJallaLixInfoListener = Observer<BuyJallaLixInfo> {
        bindJallaLixInfo(it)
    }

    private fun bindJallaLixInfo(info: BuyJallaLixInfo) {
        binding.titleView1.loadImage(info.title1Url)
        binding.titleView2.loadImage(info.title2Url)
        binding.titleView3.loadImage(info.title3Url)
        binding.bottomTips.text = info.bottomTips
        // Each info update resets the total text to 0, whatever count is entered.
        binding.totalCount.text = "共计：0${R.string.coin_td.resString()}"
    }

    private fun buyJallaLix(buyCount: Int) {
        empty().requestBuyJallaLix(buyCount, object : RequestHolder<Any?>() {
            override fun onSuccess(data: Any?) {
                // Refreshes JallaLixManager.todayJallaLix; that request is only made for users
                // whose gender is 2.
                JallaLixManager.loadTodayJallaLix()
                Util.showToast("聊天购买成功~")
                dismiss()
            }
        })
    }
    private fun updateTotalCoin(inputCount: Int) {
        empty().requestTotalCoin(inputCount, object : RequestHolder<Int>() {
            override fun onSuccess(data: Int) {
                binding.totalCount.text = "共计：$data${R.string.coin_td.resString()}"
            }
        })
    }

    fun applyWindowStyle() {
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setPadding(0, 0, 0, 0)
            val attrs = attributes
            attrs.width = WindowManager.LayoutParams.MATCH_PARENT
            attrs.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = attrs

            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.BaseDialog_AnimationStyle)
            setDimAmount(0.8f)
        }
    }

    override fun show() {
        super.show()
        // observeForever delivers any value already held, so cached info shows at once and is
        // replaced when the new request succeeds.
        JallaLixManager.loadBuyJallaLixInfo()
        JallaLixManager.buyJallaLixInfo.observeForever(buyJallaLixInfoListener)
    }

    private fun dismissKeyboard() {
        val imm = inputMethodManager
        imm?.hideSoftInputFromWindow(currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        binding.inputJallaLixCount.clearFocus()
        inputFocused = false
    }
}
