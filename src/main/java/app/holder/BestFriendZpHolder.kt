/*
 * Binds a ZenbeZaZpInfo into BestFriendZPLayout and passes events on through the base holder's
 * callback under string keys. Item clicks send "zpResult" with the clicked item. Attach and detach
 * send "zpAttached" and "zpDetached" with no payload.
 */
package app.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter2.BaseCellViewHolder
import app.adapter2.ViewHolderFactory
import app.ui.binding.BestFriendZpItemBinding
import zyx.unico.sdk.bean.ZenbeZaZpInfo
import zyx.unico.sdk.bean.ZenbeZaZpItemInfo
import zyx.unico.sdk.main.closefriend.rank.BestFriendZPLayout

/**
 * 处理 [BestFriendZpItemBinding] 布局
 */
class BestFriendZpHolder(
    parent: ViewGroup,
    final val binding: BestFriendZpItemBinding = BestFriendZpItemBinding.inflate(LayoutInflater.from(parent.context), parent,false)
): BaseCellViewHolder(binding.root) {

    /**
     * The listener is set once, at creation, so it stays in place when the holder is rebound to
     * other data.
     */
    init {
        binding.layout.setCallback(object : BestFriendZPLayout.ItemClickListener{
            override fun onItemClick(data: ZenbeZaZpItemInfo) {
                callback.invoke("zpResult", data)
            }
        })
    }

    override fun bind(data: Any?){
        // Throws if data is null or not a ZenbeZaZpInfo.
        val zpInfo = data as ZenbeZaZpInfo
        binding.layout.bindInfo(zpInfo)
    }

    /**
     * Runs on every attach, so the receiver may get this key many times for one holder.
     */
    override fun onAttached() {
        callback.invoke("zpAttached", null)
    }

    override fun onDetached() {
        callback.invoke("zpDetached", null)
    }

    class Factory: ViewHolderFactory{

        override fun createViewHolder(parent: ViewGroup): BestFriendZpHolder = BestFriendZpHolder(parent)
    }
}
