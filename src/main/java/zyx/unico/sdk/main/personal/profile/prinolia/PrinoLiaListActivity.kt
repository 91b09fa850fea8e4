/*
 * Shows one member's gifts of one gift type in a four-column grid, under a header built from the
 * launch extras as type name plus received/total counts. `start` packs five extras, and the lazy
 * fields read them back on first use. The view model is asked to load the list in `onCreate`, in
 * every `onResume`, and whenever `AppState.refreshTrigger` emits a non-null value. Each non-null
 * list from `giftListLiveData` reaches the adapter through `submitGifts`.
 */
package zyx.unico.sdk.main.personal.profile.prinolia

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.dialog6.AppState
import app.prinolia.GiftListAdapter
import app.prinolia.PrinoLiaViewModel
import app.ui.binding.PrinoLiaListBinding
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.PrinoLiaItemInfo
import zyx.unico.sdk.tools.ViewExtensions

/**
 * 礼物列表
 */
class PrinoLiaListActivity : PureBaseActivity() {

    private val binding by lazy { PrinoLiaListBinding.inflate(layoutInflater) }
    private val adapter by lazy { GiftListAdapter() }
    /**
     * Missing int extras read as 0, so a launch that skips `start` loads with member 0 and type 0.
     */
    private val memberId by lazy { intent.getIntExtra("memberId", 0) }
    private val giftType by lazy { intent.getIntExtra("giftType", 0) }
    private val giftTypeName by lazy { intent.getStringExtra("giftTypeName") }
    private val giftTotalCount by lazy { intent.getIntExtra("giftTotalCount", 0) }
    private val giftGetCount by lazy { intent.getIntExtra("giftGetCount", 0) }

    private val viewModel by viewModels<PrinoLiaViewModel>()

    companion object {
        fun start(context: Context, memberId: Int, giftType: Int, giftTypeName: String, giftTotalCount: Int, giftGetCount: Int) {
            val intent = Intent(context, PrinoLiaListActivity::class.java)
            intent.putExtra("memberId", memberId)
            intent.putExtra("giftType", giftType)
            intent.putExtra("giftTypeName", giftTypeName)
            intent.putExtra("giftTotalCount", giftTotalCount)
            intent.putExtra("giftGetCount", giftGetCount)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        AppState.refreshTrigger.observe(this) {
            // Null emissions from the shared trigger are ignored, and any non-null value reloads
            // with the same member and type.
            it?.let { viewModel.loadGiftList(memberId, giftType) }
        }
        ViewExtensions.statusBarHeightCache.observe(this) {
            // Each side gets half the cached status bar height, so a 48 px bar gives 24 px on all
            // four sides.
            binding.fitsSys.setPadding(it / 2, it / 2, it / 2, it / 2)
        }
        // Because `onResume` also loads, opening the screen requests the list twice.
        viewModel.loadGiftList(memberId, giftType)
        viewModel.giftListLiveData.observe(this) {
            if (it != null) submitGifts(it)
        }
        initViews()
        initBackButton()
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadGiftList(memberId, giftType)
    }

    fun initViews() {
        binding.prinoLiaRecyclerView.layoutManager = GridLayoutManager(this, 4)
        binding.prinoLiaRecyclerView.adapter = adapter
        // The name and counts are joined with no separator, so name "A", 3 received and 10 in
        // total show as "A3/10".
        binding.giftCount.text = "${giftTypeName}${giftGetCount}/${giftTotalCount}"
    }

    fun submitGifts(dataList: List<PrinoLiaItemInfo>) {
        adapter.updateItems(dataList)
        // The member id is reassigned on every submit, after the items are replaced.
        adapter.otherMemberId = memberId
    }

    fun initBackButton() {
        with(ViewExtensions) {
            binding.backIv.setDebouncedClickListener {
                finish()
            }
        }
    }

}
