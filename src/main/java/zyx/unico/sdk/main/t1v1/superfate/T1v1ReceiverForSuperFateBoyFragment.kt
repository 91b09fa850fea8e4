/*
 * Presents a user info overlay driven by T1v1CallManager: it inflates its binding, fades and
 * slides the root into place, and wires the close and main buttons to that manager. Three LiveData
 * sources are observed on the view lifecycle. acceptingRelay dims the button and shows a loader,
 * callStatusLiveData sets the button text and a muted video, and the activity-scoped
 * FollowViewModel supplies nickname and age after loadUserInfo(userId). onDestroyView releases the
 * video view and clears listeners before dropping the binding.
 */
package zyx.unico.sdk.main.t1v1.superfate

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.ui.binding.FragmentSuperFateToBoyDialogBinding
import app.call.T1v1CallManager
import app.t1v1.FollowViewModel
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.bean.T1v1StatusInfo
import zyx.unico.sdk.bean.UserInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

@SuppressLint("SetTextI18n")
class T1v1ReceiverForSuperFateBoyFragment : PureBaseFragment() {

    /**
     * Read lazily from the bundle built by newInstance; a fragment created without that bundle
     * throws on first access.
     */
    val userId by lazy { arguments!!.getInt("userId") }

    private var _binding : FragmentSuperFateToBoyDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    val binding : FragmentSuperFateToBoyDialogBinding get() = _binding!!

    val viewModel by activityViewModels<FollowViewModel>()

    var statusInfo: T1v1StatusInfo? = null


    private fun notifyStatusChanged(info: T1v1StatusInfo?) {
        statusInfo = info

        // callStatus 1 updates the button and video, and a null info or null callStatus clears the
        // background; any other status leaves the views as they are.
        when {
            // ① callStatus == 1：显示按钮文字和视频
            info?.callStatus == 1 -> {
                binding.button.text = info.buttonText

                // Without a videoUrl the video view is hidden instead of cued.
                info.videoUrl?.let { url ->
                    binding.localVideoView.visibility = View.VISIBLE
                    binding.localVideoView.setMute(true)
                    binding.localVideoView.cueUrl(url)
                } ?: run {
                    binding.localVideoView.visibility = View.GONE
                }
            }

            // ② 信息为空
            info?.callStatus == null -> {
                binding.root.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }


    companion object Factory {
        fun newInstance(memberId: Int) = T1v1ReceiverForSuperFateBoyFragment().apply {
            arguments = Bundle().apply {
                putInt("userId", memberId)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // onDestroyView nulls _binding, so a recreated view always inflates a fresh binding.
        _binding = _binding ?: FragmentSuperFateToBoyDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This cleanup must run before _binding is nulled, because the binding getter throws
        // afterwards.
        binding.localVideoView.release()
        (binding.localVideoView.parent as? ViewGroup)?.removeView(binding.localVideoView)
        binding.close.setOnClickListener(null)
        binding.button.setOnClickListener(null)
        binding.cardLayout.setOnClickListener(null)
        binding.root.setOnClickListener(null)
        binding.root.animate().cancel()

        binding.root.setBackgroundColor(Color.TRANSPARENT)

        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(ViewExtensions) {
            binding.cardLayout.setDebouncedClickListener {  }
            binding.close.setDebouncedClickListener { T1v1CallManager.requestStatusSync(userId) }
            binding.button.setDebouncedClickListener { T1v1CallManager.sendHeartbeat() }
        }

        T1v1CallManager.acceptingRelay.observe(viewLifecycleOwner) {
            // A null value counts as false, giving full opacity and a hidden loader.
            binding.button.alpha = if(it == true) 0.7f else 1.0f
            binding.loadingButton.visibility = if(it == true) View.VISIBLE else View.GONE
        }

        T1v1CallManager.callStatusLiveData.observe(viewLifecycleOwner, ::notifyStatusChanged)

        viewModel.userInfoLiveData.observe(viewLifecycleOwner) { info ->
            bindUserInfo(info)
        }
        viewModel.loadUserInfo(userId)

        binding.root.alpha = 0f
        // Half-transparent black ARGB dim behind the card.
        binding.root.setBackgroundColor(0x7F000000)
        // Starts invisible and 60dp lower, then animates to full opacity and its resting position
        // over 300 ms.
        binding.root.translationY = Util.dpToPxFloat(60f)
        binding.root.animate()
            .alpha(1f)
            .translationY(0f)
            .setDuration(300)
            .start()
    }

    private fun bindUserInfo(info: UserInfo?) {
        // A null or zero age drops the suffix, so age 25 gives "name | 25岁" while age 0 gives
        // "name " with a trailing space.
        binding.infoText.text = "${Util.truncateText(info?.nickName, 12)} ${if (Util.isNullOrZero(info?.age)) "" else "| ${info?.age}岁"}"
    }


}
