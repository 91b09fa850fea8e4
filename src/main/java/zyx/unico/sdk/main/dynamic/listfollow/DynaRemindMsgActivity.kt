/*
 * Shows a scrolling list on a screen opened through start. The view model's dataList feeds the
 * RemindAdapter through submitList, and onCreate asks the view model to load with postLoad(true)
 * once the list is wired up.
 */
package zyx.unico.sdk.main.dynamic.listfollow

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.LayoutDynamicMsgListBinding
import app.syvilix.SyviLixViewModel
import app.syvilix.RemindAdapter
import zyx.unico.sdk.basic.PureBaseActivity

class DynaRemindMsgActivity : PureBaseActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, DynaRemindMsgActivity::class.java))
        }
    }

    private val binding by lazy { LayoutDynamicMsgListBinding.inflate(layoutInflater) }

    private val adapter by lazy { RemindAdapter() }

    private val viewModel by lazy { ViewModelProvider(this)[SyviLixViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)
        // With the item animator set to null, list updates from submitList are applied without
        // item change animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter
        // Observing with the activity as lifecycle owner delivers each new list only while the
        // screen is started, and the observer stops when the activity is destroyed.
        viewModel.dataList.observe(this) { adapter.submitList(it) }
        viewModel.postLoad(true)
    }
}
