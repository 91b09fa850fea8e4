/*
 * Shows a centered dialog for one red envelope, built from values that newInstance packs into the
 * arguments and that lazy fields read back. A type string picks the layout: "notGroupMember",
 * "normal", or any other value, which gets the timeout layout. Button clicks go to
 * RedEnvelopeDetailViewModel, and its LiveData fields toggle the loading indicators. Its errorCode
 * either starts RedEnvelopeActivity, with a transition built from the screen positions of the
 * dialog's views, or switches to the timeout layout. After the activity starts, a main-looper
 * Handler dismisses the dialog 450 ms later, and a companion flag stops show from stacking
 * dialogs.
 */
package zyx.unico.sdk.main.letter.redenvelope

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.ui.binding.RedEnvelopeDialogBinding
import app.core.isLoading
import app.envelope.RedEnvelopeDetailViewModel
import com.bumptech.glide.Glide
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseDialogFragment
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

class RedEnvelopeDialogFragment : PureBaseDialogFragment() {

    /**
     * Tapping outside the dialog cancels it.
     */
    override fun getCancelOnTouchOutside(): Boolean = true


    companion object Factory {

        /**
         * Packs every display value and identifier into the arguments Bundle so they survive
         * fragment recreation; the keys must match the lazy readers below.
         */
        fun newInstance(
            groupId: Int,
            messageId: Int,
            redEnvelopeId: Int,
            type: String,
            sendTitle: String,
            avatar: String,
            userInputContent: String
        ) = RedEnvelopeDialogFragment().apply {
            arguments = Bundle().apply {
                putInt("messageId", messageId)
                putString("userInput", userInputContent)
                putString("sendTitle", sendTitle)
                putString("avatar", avatar)
                putInt("groupId", groupId)
                putInt("envelopeId", redEnvelopeId)
                putString("type", type)
            }
        }

        /**
         * Lives in the companion, so every instance shares it: while one dialog's view exists,
         * show on any instance returns early.
         */
        var showing = false
    }

    /**
     * Evaluated on first use, after the arguments are set; each of these readers throws if its key
     * is missing.
     */
    private val type : String by lazy {
        arguments?.getString("type")!!
    }
    private val sendTitle : String by lazy {
        arguments?.getString("sendTitle")!!
    }
    private val avatar : String by lazy {
        arguments?.getString("avatar")!!
    }
    private val userInput: String by lazy {
        arguments?.getString("userInput")!!
    }
    private val envelopeId: Int by lazy {
        arguments?.getInt("envelopeId")!!
    }
    private val messageId: Int by lazy {
        arguments?.getInt("messageId")!!
    }
    private val groupId: Int by lazy {
        arguments?.getInt("groupId")!!
    }

    /**
     * The factory receives envelopeId, so this fragment-scoped ViewModel is built for this one
     * envelope.
     */
    private val viewModel: RedEnvelopeDetailViewModel by viewModels(factoryProducer = {
        RedEnvelopeDetailViewModel.RedEnvelopeViewModelFactory(envelopeId)
    })

    private var binding: RedEnvelopeDialogBinding? = null

    override fun applyDialogWindowStyle(win: Window) {
        super.applyDialogWindowStyle(win)
        win.setGravity(Gravity.CENTER)
    }

    /**
     * Message code for the delayed dismissal; startEnvelopeAnimation removes it before posting, so
     * at most one dismissal is pending.
     */
    private val timeoutWhat = 191

    // Dismisses the dialog when the delayed timeout message arrives
    val handler: Handler by lazy {
        // Returns true to mark every message handled; only the timeout code dismisses, using the
        // state-loss variant because it can fire after state is saved.
        Handler(Looper.getMainLooper()) {
            it.target.removeMessages(it.what)
            if (it.what == timeoutWhat) {
                dismissAllowingStateLoss()
            }
            true
        }
    }

    private fun onTimeout() {
        // Only the stored argument changes; the lazy type field was already read in onViewCreated
        // and keeps its old value.
        arguments?.putString("type", "timeout")
        applyVisibilityState("timeout")
    }


    /**
     * Does nothing when detached. The transition gets the header's size and each view's vertical
     * screen position, with fixed sizes and a color, so the activity can start its animation where
     * the dialog's views sit.
     */
    private fun startEnvelopeAnimation() {
        activity?.let { activity ->
            with(RedEnvelopeActivity) {
                startWithAnimation(
                    activity,
                    envelopeId,
                    RedEnvelopeAnimUtil.RedEnvelopeTransition(
                        binding_get.top.width,
                        binding_get.top.height,
                        binding_get.top.run {
                            // getLocationOnScreen fills [x, y] and only the y is used; a view at y
                            // 300 with a 60-pixel status bar gives 240.
                            val location = IntArray(2)
                            this.getLocationOnScreen(location)
                            location
                        }.run { get(1) - ViewExtensions.loadStatusBarHeight() },
                        binding_get.avatar.run {
                            val location = IntArray(2)
                            this.getLocationOnScreen(location)
                            location
                        }.run { get(1) - ViewExtensions.loadStatusBarHeight() },
                        16,
                        Util.parseColor("#FFE0AF"),
                        binding_get.text1.run {
                            val location = IntArray(2)
                            this.getLocationOnScreen(location)
                            location
                        }.run { get(1) - ViewExtensions.loadStatusBarHeight() },
                        20,
                        Util.parseColor("#FFE0AF"),
                        binding_get.text2.run {
                            val location = IntArray(2)
                            this.getLocationOnScreen(location)
                            location
                        }.run { get(1) - ViewExtensions.loadStatusBarHeight() }
                    )
                )
            }

            // Replacing any pending dismissal restarts the 450 ms countdown, so a repeated success
            // does not dismiss early.
            handler.removeMessages(timeoutWhat)
            handler.sendEmptyMessageDelayed(timeoutWhat, 450)
        }

    }

    /**
     * Each branch sets all five views, so the result never depends on the previous state; null and
     * unknown strings get the timeout layout.
     */
    fun applyVisibilityState(type: String?) {
        when (type) {
            "notGroupMember" -> {
                binding_get.apply {
                    textTimeout.visibility = View.GONE
                    open.visibility = View.GONE
                    text2.visibility = View.GONE
                    textNotGroupMember.visibility = View.VISIBLE
                    submitNotGroupMember.visibility = View.VISIBLE
                }

            }

            "normal" -> {
                binding_get.apply {
                    textTimeout.visibility = View.GONE
                    open.visibility = View.VISIBLE
                    text2.visibility = View.VISIBLE
                    textNotGroupMember.visibility = View.GONE
                    submitNotGroupMember.visibility = View.GONE
                }
            }

            else -> {
                binding_get.apply {
                    textTimeout.visibility = View.VISIBLE
                    open.visibility = View.GONE
                    text2.visibility = View.GONE
                    textNotGroupMember.visibility = View.GONE
                    submitNotGroupMember.visibility = View.GONE
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Reuses a binding left from an earlier view creation instead of inflating a new one.
        this.binding = if (null != this.binding) {
            this.binding!!
        } else {
            RedEnvelopeDialogBinding.inflate(inflater, container, false)
        }
        return this.binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        showing = false
        // Clears the click listeners and cancels the pending dismissal so no callback reaches this
        // view after it is torn down.
        binding!!.submitNotGroupMember.setOnClickListener(null)
        binding!!.open.setOnClickListener(null)
        handler.removeMessages(timeoutWhat)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must follow onCreateView, because binding_get throws while binding is null.
        applyVisibilityState(type)
        ViewExtensions.apply {
            // Debounced clicks send the receive request or the group request with the stored ids.
            binding_get.open.setDebouncedClickListener {
                viewModel.receiveRedEnvelope(messageId)
            }
            binding_get.submitNotGroupMember.setDebouncedClickListener {
                viewModel.setReceiveLoading(groupId, messageId)
            }
            binding_get.avatar.loadImage(avatar, Util.dpToPx(60), options = defaultImageOptions())
            binding_get.text1.text = sendTitle
            binding_get.text2.text = userInput
        }
        // The animated resource is loaded in advance but stays invisible until receiveLoading
        // reports loading.
        Glide.with(this.binding!!.loadingOpen.context)
            .load(R.mipmap.red_envelope_open_anim).into(this.binding!!.loadingOpen)
        binding!!.loadingOpen.visibility = View.INVISIBLE
        // While loading, the not-member spinner shows and the submit button dims to half opacity.
        viewModel.receiveResult.observe(viewLifecycleOwner) { it ->
            binding!!.loadingNotGroupMember.visibility = if (it.isLoading()) View.VISIBLE else View.GONE
            binding!!.submitNotGroupMember.alpha = if (it.isLoading()) 0.5f else 1f
        }

        viewModel.pendingCodeState.observe(viewLifecycleOwner) {
            // A value of 0 hides the not-member controls and shows the message text; other values
            // leave the layout unchanged.
            if(it == 0){
                binding_get.apply {
                    submitNotGroupMember.visibility = View.GONE
                    loadingNotGroupMember.visibility = View.GONE
                    textNotGroupMember.visibility = View.GONE
                    text2.visibility = View.VISIBLE
                }
            }
        }

        viewModel.receiveLoading.observe(viewLifecycleOwner) {
            // While loading, the open button becomes fully transparent so the spinner takes its
            // place; the button's alpha changes only for non-null values.
            binding!!.loadingOpen.visibility = if (it.isLoading()) View.VISIBLE else View.INVISIBLE
            it?.let {
                binding_get.open.alpha = if (it.isLoading()) 0.0f else 1.0f
            }
        }
        viewModel.errorCode.observe(viewLifecycleOwner) {
            it?.let {
                // Only two codes are handled: 0 starts the animation and 30006 switches to the
                // timeout layout; every other code is ignored.
                when (it) {
                    0 -> {
                        startEnvelopeAnimation()
                    }

                    30006 -> {
                        onTimeout()
                    }
                }
            }
        }

    }

    override fun show(manager: FragmentManager?) {
        // Returns without showing while another dialog has set the shared flag.
        if (showing) return
        super.show(manager)
        showing = true
    }

    /**
     * Non-null accessor; it throws if used before onCreateView sets binding.
     */
    private val binding_get: RedEnvelopeDialogBinding
        get() = binding!!

}
