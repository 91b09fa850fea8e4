/*
 * Shows a wallet balance next to a grid of exchange products and sends an exchange request for the
 * chosen one. The balance comes from the shared charge data observed on `UserManager`, while the
 * product list arrives from a separate request and fills `products`. `selectedIndex` is shared by
 * the grid and the exchange button: a tapped cell moves it and redraws the grid, and the button
 * exchanges the product at that index. `initView` must run before rows are created, since it sets
 * the cell width in `gridSpan`.
 */
package zyx.unico.sdk.main.wallet

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.RequestHolder
import app.api.fromActivity
import app.cache.UserManager
import app.media.NumberFormatter
import app.media.PressEffect
import app.ui.bar.resString
import app.ui.binding.ExchageProductListItemBinding
import app.ui.binding.ExchangeActivityBinding
import app.ui.loading.LoadingDialog
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.ExchangeListBean
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener

class ExchangeActivity: PureBaseActivity() {

    companion object Launcher {
        /**
         * Puts `withdrawType` into the intent extras, where the lazy field below reads it back,
         * defaulting to 0.
         */
        fun launch(context: Context, withdrawType: Int) {
            val intent = Intent(context, ExchangeActivity::class.java)
            intent.putExtra("withdrawType", withdrawType)
            context.startActivity(intent)
        }
    }
    override fun isAnimated(): Boolean = true
    override fun isStatusBarEnabled(): Boolean = true
    private val withdrawType by lazy {
        intent.getIntExtra("withdrawType", 0)
    }
    /**
     * Starts at 0 and is replaced only when a loaded product's id equals `selectedChargeId`;
     * otherwise the old index stays.
     */
    var selectedIndex = 0
    val binding by lazy {
        ExchangeActivityBinding.inflate(LayoutInflater.from(this))
    }
    val products = arrayListOf<ExchangeListBean.Product>()
    /**
     * Holds the computed cell width in pixels, not a column count; each row's layout width is set
     * from it.
     */
    var gridSpan = 0
    private val itemHeight = Util.dpToPx(55)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.balanceTitle.setText(R.string.coin_ml.resString() + "余额")
        initView()
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        PressEffect.unbind(binding.exchangeButton, binding.detailButton)
    }

    private fun loadData() {
        // Type 0 shows `goldBalance` and type 1 shows `giftBalance`; any other type leaves the
        // text unchanged.
        UserManager.chargeData.observe(this) {
            if (withdrawType == 0) {
                binding.charm.setText(NumberFormatter.formatGrouped(it.goldBalance))
            } else if (withdrawType == 1) {
                binding.charm.setText(NumberFormatter.formatGrouped(it.giftBalance))
            }
        }
        // The observer above updates the balance whenever this fetch, or a later one, publishes
        // new charge data.
        UserManager.fetchChargeData()
        fromActivity().fetchExchangeList(object: RequestHolder<ExchangeListBean>() {
            override fun onSuccess(result: ExchangeListBean) {
                binding.exchangeScale.setText(result.exchangeRateInstructions)
                // Stops at the first product whose id matches, so with duplicate ids the earlier
                // one wins.
                for (i in 0 until result.productList.size) {
                    if (result.productList[i].id == result.selectedChargeId) {
                        selectedIndex = i
                        break
                    }
                }
                products.clear()
                products.addAll(result.productList)
                // Safe-call because the adapter is set in `initView`; the whole grid is redrawn so
                // the new selection shows.
                binding.productListView.adapter?.notifyDataSetChanged()
                UserManager.fetchChargeData()
            }
        })
    }

    private fun initView() {
        binding.detailButton.setDebouncedClickListener {
            WalletDetailsActivity.start(this)
        }
        // Fit as many 160dp-wide columns as the screen (minus 32dp margins) allows, with 4dp gaps
        with(Util.calculateGridSpan(Util.screenWidth - Util.dpToPx(32), Util.dpToPx(160), Util.dpToPx(4), 2)) {
            // `itemWidth` is stored for `ProductViewHolder` to use as its width, while `spanCount`
            // sets the columns.
            gridSpan = itemWidth
            binding.productListView.layoutManager = GridLayoutManager(this@ExchangeActivity, spanCount, GridLayoutManager.VERTICAL, false)
        }
        binding.productListView.addItemDecoration(SpacingItemDecoration())
        binding.productListView.adapter = ProductAdapter()
        binding.exchangeButton.setDebouncedClickListener {
            // Ignores taps before the list loads, or when the list is shorter than the saved
            // index.
            if (products.size <= selectedIndex) return@setDebouncedClickListener
            val dialog = LoadingDialog.Builder(this).build()
            dialog.show()
            // The failure path dismisses the dialog as well, so it never stays on screen after an
            // error.
            fromActivity().exchange(products[selectedIndex].id, 0, withdrawType, object: RequestHolder<Any?>() {
                override fun onSuccess(result: Any?) {
                    dialog.dismiss()
                    Util.showToastRes(R.string.exchange_success)
                    // Refreshing charge data makes the observer show the balance left after the
                    // exchange.
                    UserManager.fetchChargeData()
                }

                override fun onFailure(throwable: Throwable) {
                    super.onFailure(throwable)
                    dialog.dismiss()
                }
            })
        }
        PressEffect.bind(binding.exchangeButton, binding.detailButton)
    }

    inner class ProductAdapter(): RecyclerView.Adapter<ProductViewHolder>() {
        private val inflater = LayoutInflater.from(this@ExchangeActivity)

        override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
            val item = products[position]
            holder.binding.sweetBeans.setText(NumberFormatter.formatGrouped(item.exchangeAmount) + R.string.coin_td.resString())
            holder.binding.charm.setText(NumberFormatter.formatGrouped(item.needAmount) + R.string.coin_ml.resString())
            // Only the cell at `selectedIndex` is marked selected, and its selected style comes
            // from the item layout.
            holder.binding.root.isSelected = position == selectedIndex
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
            // Inflated without a parent, so the row has no layout params until the holder's `init`
            // sets them.
            return ProductViewHolder(ExchageProductListItemBinding.inflate(inflater))
        }

        override fun getItemCount(): Int {
            return products.size
        }
    }
    inner class ProductViewHolder(val binding: ExchageProductListItemBinding): RecyclerView.ViewHolder(binding.root) {
         init {
             // The width comes from `gridSpan`, so it is fixed when the holder is built and does
             // not change if the span changes later.
             binding.root.layoutParams = RecyclerView.LayoutParams(gridSpan, itemHeight)
             binding.root.setDebouncedClickListener {
                 // Tapping the selected cell again does nothing, which avoids a redraw.
                 if (selectedIndex == bindingAdapterPosition) return@setDebouncedClickListener
                 selectedIndex = bindingAdapterPosition
                 // A full redraw clears the old cell and marks the new one, since both must
                 // change.
                 bindingAdapter!!.notifyDataSetChanged()
             }
         }
    }

    class SpacingItemDecoration : RecyclerView.ItemDecoration() {

        private val horizontalSpacing = Util.dpToPx(4)
        private val verticalSpacing = Util.dpToPx(7)

        override fun getItemOffsets(
            outRect: Rect, view: View,
            parent: RecyclerView, state: RecyclerView.State
        ) {
            // Each side gets the same inset, so adjacent cells end up 8dp apart across and 14dp
            // apart down, with half of that at the edges.
            outRect.set(horizontalSpacing, verticalSpacing, horizontalSpacing, verticalSpacing)
        }
    }
}
