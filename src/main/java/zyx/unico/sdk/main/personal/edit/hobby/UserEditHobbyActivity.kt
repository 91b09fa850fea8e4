/*
 * Lets the user pick hobby tags of one tag type and submit the choice. The screen is opened
 * through start with a title, a tag type id and a JSON string of previously selected ids. The ids
 * are passed to HobbyViewModel before the first load. Item clicks toggle selection in the view
 * model, and the submit button sends it. The activity observes the loading state to drive the
 * pull-to-refresh spinner, and observes the hobby list to fill the adapter and show a
 * selected-count title.
 */
package zyx.unico.sdk.main.personal.edit.hobby

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.ActivityUserEditTagListBinding
import app.core.isLoading
import pa.hobby.HobbyAdapter
import pa.hobby.HobbyViewModel
import pa.hobby.HobbyViewModelFactory
import app.media.AppConfig
import com.google.gson.reflect.TypeToken
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.basic.PureBaseActivity
import zyx.unico.sdk.bean.UserHobbyInfo
import zyx.unico.sdk.tools.Util
import zyx.unico.sdk.tools.ViewExtensions

class UserEditHobbyActivity : PureBaseActivity(){

    companion object{
        /**
         * A null context means nothing is launched; lastSelected is parsed later as a JSON array
         * of ints, such as "[3,7]".
         */
        fun start(context: Context?,title:String,tagTypeId:Int,lastSelected:String){
            if(context != null){
                val intent = Intent(context,UserEditHobbyActivity::class.java)
                intent.putExtra("title",title)
                intent.putExtra("tagTypeId",tagTypeId)
                intent.putExtra("lastSelected",lastSelected)
                context.startActivity(intent)
            }
        }
    }

    private val title by lazy { intent.getStringExtra("title") }
    /**
     * Falls back to -1 when the extra is absent; the view model factory receives this value.
     */
    private val tagTypeId by lazy { intent.getIntExtra("tagTypeId",-1) }
    /**
     * A null parse result becomes an empty list, so the view model always receives a list.
     */
    private val lastSelected by lazy { Util.fromJsonType<List<Int>>(intent.getStringExtra("lastSelected"), object : TypeToken<List<Int>>() {}.type) ?: listOf() }
    private val binding by lazy { ActivityUserEditTagListBinding.inflate(layoutInflater) }
    private val viewModel : HobbyViewModel by viewModels{ HobbyViewModelFactory(tagTypeId) }
    private val adapter by lazy { HobbyAdapter() }
    private val totalCount by lazy { AppConfig.instance.hobbyCountLimit }

    /**
     * Only "adapter_item_clicked" is handled; data that is not a UserHobbyInfo is passed on as
     * null.
     */
    private fun handleAdapterCallback(action:String,data:Any?){
        if(action == "adapter_item_clicked"){
            viewModel.toggleSelection(data as? UserHobbyInfo)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        ViewExtensions.statusBarHeightCache.observe(this){
            // Each side gets half the status bar height, for example 48 gives 24 on every edge.
            binding.fitsSys.setPadding(it/2,it/2,it/2,it/2)
        }

        with(ViewExtensions){
            binding.back.setDebouncedClickListener { finish() }

            binding.submit.setDebouncedClickListener { viewModel.submitSelection() }
        }

        binding.recyclerView.run {
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            adapter = this@UserEditHobbyActivity.adapter
            this@UserEditHobbyActivity.adapter.itemClickListener = ::handleAdapterCallback
        }

        binding.refreshLayout.run {
            setColorSchemeResources(R.color.pull_refresh)
            setOnRefreshListener { viewModel.loadHobbies() }
        }

        viewModel.run {

            loading.observe(this@UserEditHobbyActivity){ loading ->
                binding.refreshLayout.isRefreshing = loading.isLoading()
            }

            hobbyList.observe(this@UserEditHobbyActivity){ items ->
                adapter.setItems(items)
                // With 2 items selected, a limit of 5 and the title "Sports", the header reads
                // "Sports(2/5)".
                val count = items.count { it.selected }
                binding.tvTitle.text = "${title}($count/$totalCount)"
            }
        }

        // Shows the bare title until the first list update adds the count.
        binding.tvTitle.text = title
        viewModel.setLastSelectedIds(lastSelected)
        viewModel.loadHobbies()
    }
}
