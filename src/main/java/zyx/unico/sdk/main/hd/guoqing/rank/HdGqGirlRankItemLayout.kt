/*
 * Shows one ranking board: a vertical list of ranked entries and a separate row for the current
 * user's own rank. set(pos) must run before the view is attached, because it fetches the
 * GqRankViewModel for that board and asks it to load. onAttachedToWindow only observes whatever
 * presenter is already set. List updates go through submitList into RankAdapter, and the user's
 * own entry goes to bindRankInfo. Both the rows and this layout then read StyleConfig.styleInfo,
 * and each configured field that is non-empty overrides the layout default for that image,
 * background or color.
 */
package zyx.unico.sdk.main.hd.guoqing.rank

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.GirlRankItemBinding
import app.ui.binding.GirlRankItemBinding2
import pa.festival.StyleConfig
import app.list.StateListAdapter
import app.media.NinePatchLoader
import app.rank2.GqRankViewModel
import com.quaratia.xiaohuanle.R
import kotlin.jvm.JvmOverloads
import zyx.unico.sdk.bean.hd.GqRankItemInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions.Companion.observeWithViewLifecycle
import zyx.unico.sdk.tools.ViewExtensions

@SuppressLint("SetTextI18n", "NotifyDataSetChanged")
class HdGqGirlRankItemLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): ConstraintLayout(context, attrs) {
    /**
     * The list and the self-row views (posImage, posText, text1–text3, selfAvatar) all come from
     * this binding, inflated with this layout as parent.
     */
    private val binding: GirlRankItemBinding2 = GirlRankItemBinding2.inflate(LayoutInflater.from(context), this)

    /**
     * Stays null until set() is called, so the safe calls in onAttachedToWindow register nothing
     * on a layout that was never given a board.
     */
    private var presenter: GqRankViewModel? = null

    /**
     * Only written by set() and only read in a log message.
     */
    private var position:Int?=null

    /**
     * The adapter is built on first access, and that first access happens in init when the
     * RecyclerView gets its adapter.
     */
    private val adapterLazy = lazy { RankAdapter() }
    private val adapter:RankAdapter
        get() {
            return adapterLazy.value
        }

    //----------------------------------------------------------------------------------------------
    //初始化
    init {
        // With no item animator, the full refresh from notifyDataSetChanged redraws rows without
        // change animations.
        binding.rankList.itemAnimator = null
        binding.rankList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rankList.adapter = adapter
    }

    /**
     * A single list row; the parent is used only to inflate GirlRankItemBinding without attaching
     * it.
     */
    class RankItemViewHolder(
        parent: ViewGroup,
        val binding: GirlRankItemBinding = GirlRankItemBinding.inflate(
            LayoutInflater.from(parent.context), parent,false)
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: GqRankItemInfo) {
            // Ranks 1–3 show a medal image and clear the number text; any other rank clears the
            // image and shows the number. Each branch sets both views, so a recycled row never
            // keeps the medal or number of its previous item.
            when (data.rank) {
                1 -> {
                    // The bundled medal is set first, so it still shows when no configured icon
                    // exists; a configured URL then replaces it at 19×23 dp.
                    binding.posImage.setImageResource(R.mipmap.zq_girl_rank_pos1)
                    //配置的排名图标
                    val styleInfo = StyleConfig.styleInfo
                    if(!styleInfo?.rankNum1Image.isNullOrEmpty()){
                        binding.posImage.loadImage(
                            styleInfo?.rankNum1Image,
                            Util.dpToPx(19),
                            Util.dpToPx(23))
                    }

                    binding.posText.text = ""
                }
                2 -> {
                    binding.posImage.setImageResource(R.mipmap.zq_girl_rank_pos2)
                    //配置的排名图标
                    val styleInfo = StyleConfig.styleInfo
                    if(!styleInfo?.rankNum2Image.isNullOrEmpty()){
                        binding.posImage.loadImage(
                            styleInfo?.rankNum2Image,
                            Util.dpToPx(19),
                            Util.dpToPx(23))
                    }
                    binding.posText.text = ""
                }
                3 -> {
                    binding.posImage.setImageResource(R.mipmap.zq_girl_rank_pos3)
                    //配置的排名图标
                    val styleInfo = StyleConfig.styleInfo
                    if(!styleInfo?.rankNum3Image.isNullOrEmpty()){
                        binding.posImage.loadImage(
                            styleInfo?.rankNum3Image,
                            Util.dpToPx(19),
                            Util.dpToPx(23))
                    }
                    binding.posText.text = ""
                }
                else -> {
                    // The transparent resource removes a medal left over from a recycled top-3
                    // row.
                    binding.posImage.setImageResource(android.R.color.transparent)
                    binding.posText.text = data.rank.toString()
                }
            }
            binding.avatar.loadImage(data.profilePicture, Util.dpToPx(32), lifecycleOwner = ViewExtensions.sharedLifecycleOwner)
            // The load is still requested, but the avatar view is hidden when the picture URL is
            // null or empty.
            binding.avatar.visibility = if (data.profilePicture.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.text1.text = data.nickName
            binding.text2.text = data.pointsRemark
            // Collapses the subtitle when there is no points remark, so it takes no space.
            binding.text2.visibility = if(data.pointsRemark.isNullOrEmpty()) View.GONE else View.VISIBLE
            // List rows show the award content on the right, while the self row shows points there
            // instead.
            binding.text3.text = data.awardContent

            // 在绑定数据后应用样式
            applyStyle()
        }

        // 应用样式方法
        fun applyStyle() {
            // Runs on every bind, so a styleInfo change shows up as rows rebind; fields that are
            // null or empty leave the current look untouched.
            val styleInfo = StyleConfig.styleInfo
            
            // 1. 背景
            if(!styleInfo?.rankItemInfoBg9.isNullOrEmpty()){
                // The empty-string fallback only satisfies the non-null parameter, because the
                // check above already guarantees a value.
                NinePatchLoader.displayNinePatchBackground(styleInfo?.rankItemInfoBg9?: "", binding.root)
            }
            
            // 2. 昵称
            if(!styleInfo?.rankItemNicknameTextColor.isNullOrEmpty()){
                binding.text1.setTextColor(Util.parseColor(styleInfo?.rankItemNicknameTextColor?: ""))
            }
            
            // 3. 子文本
            if(!styleInfo?.rankItemSubTextColor.isNullOrEmpty()){
                binding.text2.setTextColor(Util.parseColor(styleInfo?.rankItemSubTextColor?: ""))
            }
            
            // 4. 右文本
            if(!styleInfo?.rankItemRightTextColor.isNullOrEmpty()){
                binding.text3.setTextColor(Util.parseColor(styleInfo?.rankItemRightTextColor?: ""))
            }
            
            // 5. 排名数字
            if(!styleInfo?.rankNumTextColor.isNullOrEmpty()){
                binding.posText.setTextColor(Util.parseColor(styleInfo?.rankNumTextColor?: ""))
            }
        }
    }

    /**
     * Keeps its own list, so the caller's list can change later without affecting what the
     * RecyclerView shows.
     */
    class RankAdapter : StateListAdapter() {
        private val items = mutableListOf<GqRankItemInfo>()

        fun setItems(sourceList: List<GqRankItemInfo>) {
            // Clearing and refilling replaces the whole list on every submit, and
            // notifyDataSetChanged then rebinds every visible row.
            items.clear()
            items.addAll(sourceList)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return RankItemViewHolder(parent)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Other holder types are ignored, so only RankItemViewHolder rows receive data.
            if (holder is RankItemViewHolder) {
                val data = items[position]
                holder.bind(data)
            }
        }

        override fun getItemCount() = items.size
    }

    // 绑定自己的排名信息
    private fun bindRankInfo(info: GqRankItemInfo) {
        // rankingPos is a string: "2" parses to 2 and gets the medal branch, "15" parses to 15 and
        // shows as 16 dp text, and a non-numeric label parses to null and is shown raw at 10 dp. A
        // missing rankingPos also takes the null branch.
        val pos = info.rankingPos?.toIntOrNull()
        when (pos) {
            1 -> {
                binding.posImage.setImageResource(R.mipmap.zq_girl_rank_pos1)
                //配置的排名图标
                val styleInfo = StyleConfig.styleInfo
                if(!styleInfo?.rankNum1Image.isNullOrEmpty()){
                    binding.posImage.loadImage(
                        styleInfo?.rankNum1Image,
                        Util.dpToPx(19),
                        Util.dpToPx(23))
                }
                binding.posText.text = ""
            }
            2 -> {
                binding.posImage.setImageResource(R.mipmap.zq_girl_rank_pos2)
                //配置的排名图标
                val styleInfo = StyleConfig.styleInfo
                if(!styleInfo?.rankNum2Image.isNullOrEmpty()){
                    binding.posImage.loadImage(
                        styleInfo?.rankNum2Image,
                        Util.dpToPx(19),
                        Util.dpToPx(23))
                }
                binding.posText.text = ""
            }
            3 -> {
                binding.posImage.setImageResource(R.mipmap.zq_girl_rank_pos3)
                //配置的排名图标
                val styleInfo = StyleConfig.styleInfo
                if(!styleInfo?.rankNum3Image.isNullOrEmpty()){
                    binding.posImage.loadImage(
                        styleInfo?.rankNum3Image,
                        Util.dpToPx(19),
                        Util.dpToPx(23))
                }
                binding.posText.text = ""
            }
            // The smaller 10 dp size gives a text label room in the number slot.
            null -> {//排名不是数字，直接显示原文
                binding.posImage.setImageResource(android.R.color.transparent)
                binding.posText.text = info.rankingPos
                binding.posText.setTextSize(TypedValue.COMPLEX_UNIT_DIP , 10f)
            }
            else -> {
                binding.posImage.setImageResource(android.R.color.transparent)
                binding.posText.text = info.rankingPos
                // The size is set explicitly here as well, because the null branch may have shrunk
                // the same view on an earlier bind.
                binding.posText.setTextSize(TypedValue.COMPLEX_UNIT_DIP , 16f)
            }
        }
        // The self row uses its own avatar view, and unlike list rows its visibility is never
        // toggled.
        binding.selfAvatar.loadImage(info.profilePicture, Util.dpToPx(32), lifecycleOwner = ViewExtensions.sharedLifecycleOwner)
        binding.text1.text = info.nickName
        binding.text2.text = info.pointsRemark
        binding.text2.visibility = if(info.pointsRemark.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The self row shows the raw points value on the right.
        binding.text3.text = info.points

        // 在绑定数据后应用样式
        applyStyle()
    }
    
    /**
     * Receives every rankListData update observed in onAttachedToWindow.
     */
    private fun submitList(list: List<GqRankItemInfo>) {
        adapter.setItems(list)
    }


    /**
     * Styles the top tip and the self row, using the self-specific color keys for text1–text3 and
     * the shared rankNumTextColor for the number. bindRankInfo calls it after every update of the
     * user's rank.
     */
    fun applyStyle() {
        val styleInfo = StyleConfig.styleInfo
        if (!styleInfo?.rankTopTipBg.isNullOrEmpty()) {
            // Only the source is passed here, so the image keeps the load helper's default sizing.
            binding.topTipImage.loadImage(
                source = styleInfo?.rankTopTipBg
            )
        }
        if (!styleInfo?.rankTipText.isNullOrEmpty()) {
            // The tip text is replaced only when configured; otherwise the layout's own text
            // stays.
            binding.topTip.text = styleInfo?.rankTipText
        }

        if (!styleInfo?.rankTopTipTextColor.isNullOrEmpty()) {
            binding.topTip.setTextColor(
                Util.parseColor(
                    styleInfo?.rankTopTipTextColor ?: ""
                )
            )
        }

        if (!styleInfo?.rankTopSelfInfoBg9.isNullOrEmpty()) {
            // The nine-patch goes onto laySelf, the self-row container, rather than onto this
            // whole layout.
            NinePatchLoader.displayNinePatchBackground(
                styleInfo?.rankTopSelfInfoBg9 ?: "",
                binding.laySelf
            )
        }

        if (!styleInfo?.rankTopSelfNicknameTextColor.isNullOrEmpty()) {
            binding.text1.setTextColor(
                Util.parseColor(
                    styleInfo?.rankTopSelfNicknameTextColor ?: ""
                )
            )
        }

        if (!styleInfo?.rankTopSelfSubTextColor.isNullOrEmpty()) {
            binding.text2.setTextColor(
                Util.parseColor(
                    styleInfo?.rankTopSelfSubTextColor ?: ""
                )
            )
        }

        if (!styleInfo?.rankTopSelfRightTextColor.isNullOrEmpty()) {
            binding.text3.setTextColor(
                Util.parseColor(
                    styleInfo?.rankTopSelfRightTextColor ?: ""
                )
            )
        }

        // 排名数字
        if (!styleInfo?.rankNumTextColor.isNullOrEmpty()) {
            binding.posText.setTextColor(
                Util.parseColor(
                    styleInfo?.rankNumTextColor ?: ""
                )
            )
        }
    }

    /**
     * Observers are registered on each attach and tied to this view's lifecycle through
     * observeWithViewLifecycle; if set() has not run yet, nothing is observed until the next
     * attach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Util.logDebug("ZqGirlRankItemLayout onAttachedToWindow $position")

        //监听榜单列表
        presenter?.rankListData?.observeWithViewLifecycle(this){
            // Every emitted list replaces the adapter contents in full.
            submitList(it)
        }

        //监听自己排名信息
        presenter?.meRankData?.observeWithViewLifecycle(this) {
            // Each update rebinds the self row and then reapplies its style.
            bindRankInfo(it)
        }
    }

    /**
     * 绑定对应位置的榜单并加载数据
     */
    fun set(pos:Int){
        Util.logDebug("ZqGirlRankItemLayout set $pos")
        // position is stored before the view model is fetched, so the attach log can report which
        // board this is.
        position = pos
        // Each board index maps to its own view model through getInstance, so reusing this layout
        // for another pos switches which data it observes on the next attach.
        presenter = GqRankViewModel.getInstance(pos)
        // Only starts the request; results reach this view through the LiveData observed in
        // onAttachedToWindow.
        presenter?.loadRankList()
    }

}
