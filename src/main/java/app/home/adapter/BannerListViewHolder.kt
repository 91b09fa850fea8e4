/*
 * Holds one inflated home banner list row and passes each banner list it receives straight to the
 * row's bannerView.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemHomeBannerBinding
import zyx.unico.sdk.bean.BannerBean

/**
 * The default binding inflates against parent with attachToRoot false, so RecyclerView can attach
 * the root itself.
 */
public class BannerListViewHolder(
    parent: ViewGroup,
    val binding: ItemHomeBannerBinding =
       ItemHomeBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
) : RecyclerView.ViewHolder(binding.root) {

    fun setBanners(data: List<BannerBean>) {
        binding.bannerView.setBanners(data)
    }

}
