package pa.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.RequestHolder
import app.api.fromActivity
import app.game.prize.GameMainAdapter
import app.ui.binding.GameMainDialogBinding
import zyx.unico.sdk.bean.GameMainBean
import zyx.unico.sdk.main.game.gamecenter.GameCenterActivity

/**
 * Game list opened from a GameEnterView poster. [sourceType] is the scene the poster was loaded
 * for and [targetId] the member it was loaded for; a tapped game opens the game center on that
 * game for the same scene and member.
 */
class FamilyManager(context: Context, private val sourceType: Int, private val targetId: Int) : AppCompatDialog(context) {

    private val binding = GameMainDialogBinding.inflate(LayoutInflater.from(context))
    private val adapter = GameMainAdapter()

    init {
        setContentView(binding.root)
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        adapter.itemClickListener = { _, item ->
            if (item is GameMainBean) {
                GameCenterActivity.start(context, sourceType, targetId, item.gameType)
                dismiss()
            }
        }
        fromActivity(context).requestGames(sourceType, object : RequestHolder<List<GameMainBean>?>() {
            override fun onSuccess(t: List<GameMainBean>?) {
                adapter.setItems(t)
            }
        })
    }
}
