/*
 * Shows a scrolling list of ApplyListInfo entries taken from LantaRenManager's message list, one
 * row per entry. newInstance stores the room id in the arguments, onCreateView inflates the
 * layout, and onViewCreated wires the adapter, subscribes it to the shared LiveData and asks the
 * manager to load. Each row is an ApplyViewHolder built by its factory. bind draws the avatar,
 * name, badges and elapsed time, and the row's two buttons pass an action string plus the bound
 * entry to the holder's callback.
 */
package audio.lpt.room.block

import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter2.BaseCellViewHolder
import app.adapter2.PagedCells.CellHelper.adapterForFragment
import app.adapter2.ViewHolderFactory
import app.badge.BadgeRenderer
import app.media.TimeUtils.formatDurationAgo
import app.room.LantaRenManager
import app.span.BitmapSpan
import app.span.SpannableBuilder
import app.ui.binding.ApplyMembersItemBinding
import app.ui.binding.TpMuteListBinding
import zyx.unico.sdk.basic.PureBaseFragment
import zyx.unico.sdk.bean.audio.ApplyListInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.Util.Companion.parseColor
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions

class TpKickListFragment: PureBaseFragment() {
    /**
     * Read on first access; throws if the fragment has no arguments bundle, so create it through
     * newInstance.
     */
    private val roomId by lazy { arguments?.getInt("roomId")!! }
    private val adapter by adapterForFragment()
    private var _binding: TpMuteListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!

    companion object{
        /**
         * Arguments are restored by the framework, so the id survives fragment recreation.
         */
        fun newInstance(roomId:Int):TpKickListFragment {
            return TpKickListFragment().apply {
                arguments = Bundle().apply {
                    putInt("roomId",roomId)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reuses an existing binding rather than inflating the layout a second time.
        _binding = _binding ?: TpMuteListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references so the destroyed hierarchy is not kept alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(view.context)

        // Bound to the view lifecycle, so the observer ends with the view; each emitted list
        // replaces the adapter's contents.
        LantaRenManager.messageListLiveData.observe(viewLifecycleOwner, adapter::submitList)
        LantaRenManager.loadMessage(true)
    }
    class ApplyViewHolder(parent:ViewGroup,val binding: ApplyMembersItemBinding = ApplyMembersItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)):
        BaseCellViewHolder(binding.root){

        init {
            // The tag is the entry set by bind, so the callback receives this row's ApplyListInfo;
            // a click before any bind passes null.
            binding.menuAccept.setDebouncedClickListener {
                callback.invoke("accept", itemView.tag)
            }
            binding.menuIgnore.setDebouncedClickListener {
                callback.invoke("ignore", itemView.tag)
            }
        }

        override fun bind(data: Any?) {
            // Throws if data is null or not an ApplyListInfo.
            val targetInfo = data as ApplyListInfo
            itemView.tag = targetInfo

            binding.avatar.loadImage(targetInfo.profilePicture, Util.dpToPx(55), options = ViewExtensions.avatarOptions())

            val spBuilder = SpannableBuilder()
            // Only vipFlag 1 gets the red name and VIP badge.
            if (targetInfo.vipFlag == 1){
                spBuilder.appendWithSpan(targetInfo.nickName, ForegroundColorSpan(Util.parseColor("#FE1531")))
                spBuilder.append(" ")
                spBuilder.appendWithSpan("[vip]", BitmapSpan(binding.text1.context,
                    BadgeRenderer.getUserVipBitmap()))
            }else{
                spBuilder.appendWithSpan(targetInfo.nickName, ForegroundColorSpan(Util.parseColor("#323333")))
            }
            spBuilder.append(" ")
            spBuilder.appendWithSpan("[gender#${targetInfo.gender};age#${targetInfo.age}]",BitmapSpan(binding.text2.context,
                BadgeRenderer.createGenderAgeBitmap(targetInfo.gender,targetInfo.age)))
            binding.text1.text = spBuilder

            // Elapsed milliseconds, e.g. now 1,000,000 minus applyTime 940,000 gives 60,000.
            binding.text2.text = formatDurationAgo(System.currentTimeMillis().minus(targetInfo.applyTime))
        }

        class ApplyViewHolderFactory: ViewHolderFactory {
            override fun createViewHolder(parent: ViewGroup): ApplyViewHolder {
                return ApplyViewHolder(parent)
            }
        }

    }

}
