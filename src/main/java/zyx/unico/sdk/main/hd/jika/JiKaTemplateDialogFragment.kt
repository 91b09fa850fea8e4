/*
 * Shows one JiKa activity for a member. memberId is read from the arguments that newInstance sets.
 * When the view is created, the fragment requests the detail and, on success, fills the gift grid,
 * title and description and applies the returned colours and images. The details button opens the
 * rule URL in WebJSActivity once a detail has arrived. A gift click with event "JiKaSend" sends
 * that gift through GiftManager. detailBean keeps the latest response for these click handlers,
 * and the binding is reused across onCreateView calls.
 */
package zyx.unico.sdk.main.hd.jika

import android.os.Bundle
import app.api.empty
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import jika.ui.GiftAdapter
import app.api.RequestHolder
import app.ui.binding.DialogFragmentJikaTemplateBinding
import app.call.T1v1CallManager
import app.gift.GiftManager
import app.media.NinePatchLoader
import zyx.unico.sdk.basic.PureBaseDialogFragment
import zyx.unico.sdk.bean.GiftListBean
import zyx.unico.sdk.bean.hd.jika.JiKaDetailBean
import zyx.unico.sdk.main.WebJSActivity
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions.Companion.setDebouncedClickListener
import zyx.unico.sdk.tools.ViewExtensions.Companion.loadImage

class JiKaTemplateDialogFragment : PureBaseDialogFragment() {

    companion object Factory {

        fun newInstance(memberId: Int): JiKaTemplateDialogFragment {
            val dialog = JiKaTemplateDialogFragment()
            val bundle = Bundle()
            // This key must match the one memberId reads back below.
            bundle.putInt("extra_memberId", memberId)
            dialog.arguments = bundle
            return dialog
        }

    }

    var binding: DialogFragmentJikaTemplateBinding? = null

    val adapter: GiftAdapter by lazy { GiftAdapter() }

    /**
     * With no arguments the id falls back to 0; lazy reads the bundle only once.
     */
    val memberId: Int by lazy { arguments?.getInt("extra_memberId") ?: 0 }

    var detailBean: JiKaDetailBean? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // An existing binding is reused, so a recreated view returns the same root and its views.
        binding = binding ?: DialogFragmentJikaTemplateBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // loadDetail runs on every onViewCreated, so each recreated view sends a new request.
        loadDetail(memberId)
        setupRecycler()
        bindListeners()
    }

    private fun setupRecycler() {
        binding!!.activityGiftRecy.layoutManager = GridLayoutManager(context, 4)
        binding!!.activityGiftRecy.adapter = adapter
    }

    private fun bindListeners() {

        // Until the detail arrives detailBean is null, so a click does nothing.
        binding!!.goDetails.setDebouncedClickListener { view ->
            detailBean?.let { WebJSActivity.start(view.context, it.ruleUrl, it.activityName) }
        }

        adapter.itemClickListener = { name, arg1 ->

            when (name) {

                "JiKaSend" -> {
                    // For this event the adapter must pass a JiKaGiftBean as arg1; any other type
                    // throws ClassCastException here.
                    val jiKaGiftBean = arg1 as JiKaDetailBean.JiKaGiftBean

                    // The first argument is 2 while T1v1CallManager reports a call and 1
                    // otherwise; the callback is empty, so the dialog does not react to the send
                    // result.
                    GiftManager.instance.sendGift(
                        if (T1v1CallManager.hasCallStatus()) {
                            2
                        } else {
                            1
                        },
                        memberId,
                        GiftListBean.fromJiKaGiftBean(jiKaGiftBean),
                        1
                    ) {}
                }

            }

        }

    }

    private fun loadDetail(memberId: Int) {
        // Only onSuccess is overridden, so on failure the grid and text stay empty.
        empty().loadJiKaDetail(memberId, object : RequestHolder<JiKaDetailBean>() {
            override fun onSuccess(result: JiKaDetailBean) {
                showDetail(result)
            }
        })
    }

    private fun showDetail(detail: JiKaDetailBean) {
        detailBean = detail
        adapter.setGifts(detail.giftDetailDtos)
        adapter.setStyle(detail.styleinfo, detail.canSendFlag)
        binding!!.activityName.text = detail.activityName
        binding!!.activityDesc.text = detail.activityDesc
        applyStyle(detail.styleinfo)
    }

    private fun applyStyle(styleinfo: JiKaDetailBean.StyleInfoBean?) {
        // A null style keeps the layout's defaults, and each field is applied only when it is
        // non-empty, so partial styles override only what they set.
        styleinfo?.let {

            if (!it.activityBaseBgImage.isNullOrEmpty()) {
                //活动背景
                NinePatchLoader.displayNinePatchBackground(it.activityBaseBgImage, binding!!.constraint)
            }

            if (!it.activityTextColor.isNullOrEmpty()) {
                binding!!.activityName.setTextColor(Util.parseColor(it.activityTextColor))
            }

            if (!it.activityDescTextColor.isNullOrEmpty()) {
                binding!!.activityDesc.setTextColor(Util.parseColor(it.activityDescTextColor))
            }

            if (!styleinfo.goDetailsImage.isNullOrEmpty()) {
                binding!!.goDetails.loadImage(styleinfo.goDetailsImage)
            }

        }
    }

}
