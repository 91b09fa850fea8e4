/*
 * Lists ApplyListInfo rows from LantaRenManager's shared message LiveData in a RecyclerView. The
 * room id enters through newInstance's arguments, the view binding lives only while the view
 * exists, and onViewCreated connects adapter, observer and initial load in that order. Rows are
 * ApplyViewHolder instances from ApplyViewHolderFactory: each bind renders one entry, and the
 * accept and ignore buttons report back through the holder's callback with that entry.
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

class TpMuteListFragment: PureBaseFragment() {
    /**
     * Lazily taken from arguments; a missing bundle makes the !! throw on first use.
     */
    private val roomId by lazy { arguments?.getInt("roomId")!! }
    private val adapter by adapterForFragment()
    private var _binding: TpMuteListBinding? = null
    /**
     * Throws when read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    companion object{
        fun newInstance(roomId:Int):TpMuteListFragment {
            return TpMuteListFragment().apply {
                arguments = Bundle().apply {
                    putInt("roomId",roomId)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates only when no binding is held yet.
        _binding = _binding ?: TpMuteListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here keeps the fragment from holding the old view after it is torn down.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no animator, list changes appear immediately without change animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(view.context)

        // Observing with viewLifecycleOwner stops delivery when the view goes and re-subscribes on
        // the next onViewCreated.
        LantaRenManager.messageListLiveData.observe(viewLifecycleOwner, adapter::submitList)
        LantaRenManager.loadMessage(true)
    }
    class ApplyViewHolder(parent:ViewGroup,val binding: ApplyMembersItemBinding = ApplyMembersItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)):
        BaseCellViewHolder(binding.root){

        init {
            // Both buttons read itemView.tag, which bind sets to the shown entry; before any bind
            // it is null.
            binding.menuAccept.setDebouncedClickListener {
                callback.invoke("accept", itemView.tag)
            }
            binding.menuIgnore.setDebouncedClickListener {
                callback.invoke("ignore", itemView.tag)
            }
        }

        override fun bind(data: Any?) {
            val targetInfo = data as ApplyListInfo
            itemView.tag = targetInfo

            binding.avatar.loadImage(targetInfo.profilePicture, Util.dpToPx(55), options = ViewExtensions.avatarOptions())

            val spBuilder = SpannableBuilder()
            // Any vipFlag other than 1 falls to the plain dark-name branch.
            if (targetInfo.vipFlag == 1){
                spBuilder.appendWithSpan(targetInfo.nickName, ForegroundColorSpan(Util.parseColor("#FE1531")))
                spBuilder.append(" ")
                spBuilder.appendWithSpan("[vip]", BitmapSpan(binding.text1.context,
                    BadgeRenderer.getUserVipBitmap()))
            }else{
                spBuilder.appendWithSpan(targetInfo.nickName, ForegroundColorSpan(Util.parseColor("#323333")))
            }
            spBuilder.append(" ")
            // The bracketed text sits under a bitmap span that draws the gender and age badge in
            // its place.
            spBuilder.appendWithSpan("[gender#${targetInfo.gender};age#${targetInfo.age}]",BitmapSpan(binding.text2.context,
                BadgeRenderer.createGenderAgeBitmap(targetInfo.gender,targetInfo.age)))
            binding.text1.text = spBuilder

            // applyTime 940,000 at now 1,000,000 gives 60,000 milliseconds to format.
            binding.text2.text = formatDurationAgo(System.currentTimeMillis().minus(targetInfo.applyTime))
        }

        class ApplyViewHolderFactory: ViewHolderFactory {
            override fun createViewHolder(parent: ViewGroup): ApplyViewHolder {
                return ApplyViewHolder(parent)
            }
        }

    }

}
