/*
 * Builds a one-page tabbed screen whose only page is a three-column product grid. onCreate wires
 * the status-bar padding, the pager, the tabs and the grid, then starts a single product request.
 * A successful response replaces the adapter's items. A tap on a cell is routed through the
 * holder's tag to onProductClicked, which opens the buy dialog for that product's id.
 */
package zyx.unico.sdk.main.home.shop

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import app.api.RequestHolder
import app.api.fromActivity
import app.tabs.ShopTabHelper
import app.ui.binding.ActivityShopBinding
import app.ui.binding.ShopProductItemBinding
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.EquipmentInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

/**
 * The prop shop: one "道具" tab whose page is a grid of the products on sale. Tapping a product
 * opens ShopBuyDialogFragment, where a period is chosen and the prop bought or gifted.
 */
class ShopActivity : PureBaseActivity() {

    companion object {
        fun start(context: Context?) {
            context?.startActivity(Intent(context, ShopActivity::class.java))
        }
    }

    private val binding by lazy { ActivityShopBinding.inflate(layoutInflater) }

    private val adapter by lazy { ProductAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Pads the top area by half the cached status-bar height on every side, and re-pads
        // whenever the cached value changes.
        ViewExtensions.statusBarHeightCache.observe(this) { statusBarHeight ->
            binding.fitsSys.setPadding(statusBarHeight / 2, statusBarHeight / 2, statusBarHeight / 2, statusBarHeight / 2)
        }
        binding.pageBack.setDebouncedClickListener { finish() }
        binding.pageTitle.text = getString(R.string.prop)

        // One RecyclerView is created once and handed to the pager as its only page, so the same
        // grid and adapter survive being removed and re-added.
        val recyclerView = RecyclerView(this)
        recyclerView.layoutManager = GridLayoutManager(this, 3)
        recyclerView.adapter = adapter
        binding.viewPager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = 1
            override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj
            // With a count of 1, position is always 0. The same RecyclerView instance is returned,
            // so isViewFromObject's identity check holds.
            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                recyclerView.also { container.addView(it) }
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        // The single title here must match getCount() of the pager adapter above.
        ShopTabHelper.bindTabs(binding.tab, binding.viewPager, listOf(R.string.prop))
        loadProducts()
    }

    private fun loadProducts() {
        // Only success is handled, so a failed request leaves the grid empty. The request is
        // scoped to this activity.
        fromActivity(this).getProductList(object : RequestHolder<List<EquipmentInfo>>() {
            override fun onSuccess(data: List<EquipmentInfo>) {
                adapter.setItems(data)
            }
        })
    }

    private fun onProductClicked(product: EquipmentInfo) {
        // Products without an equipmentId are ignored, and no dialog opens.
        val equipId = product.equipmentId ?: return
        ShopBuyDialogFragment.create(equipId).show(supportFragmentManager)
    }

    private inner class ProductAdapter : RecyclerView.Adapter<ProductViewHolder>() {
        private val items = arrayListOf<EquipmentInfo>()

        /**
         * Copies the given list into the adapter's own list, so later changes to the caller's list
         * are not seen, then redraws every cell.
         */
        fun setItems(list: List<EquipmentInfo>) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ProductViewHolder(ShopProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ProductViewHolder, position: Int) = holder.bind(items[position])

        override fun getItemCount(): Int = items.size
    }

    private inner class ProductViewHolder(val itemBinding: ShopProductItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        init {
            // Reads the tag at click time, so a recycled holder reports the product last bound.
            itemView.setDebouncedClickListener { (itemView.tag as? EquipmentInfo)?.let(::onProductClicked) }
        }

        fun bind(product: EquipmentInfo) {
            // The tag is what the click listener reads, so it must be set on every bind.
            itemView.tag = product
            itemBinding.item.loadImage(product.imgUrl, Util.dpToPx(65))
            itemBinding.text2.text = product.equipmentName
            itemBinding.text3.text = product.equipmentBasePrice
        }
    }
}
