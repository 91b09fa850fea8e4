/*
 * Keeps one rank-list view model per request id and exposes its results through LiveData.
 * loadRankList fetches the list for that id and posts the entries to rankListData. It posts the
 * current user's entry to meRankData, or a locally built entry for the signed-in user when the
 * response has none or the request fails.
 */
package app.rank2

import app.api.RequestHolder
import app.api.empty
import androidx.lifecycle.MutableLiveData
import app.ui.bar.resString
import com.quaratia.xiaohuanle.R
import zyx.unico.sdk.bean.hd.GqRankItemInfo
import zyx.unico.sdk.bean.hd.GqRankListInfo
import zyx.unico.sdk.tools.Util

class GqRankViewModel(private val requestId: Int) {
    companion object {
        private val instanceMap = lazy { LinkedHashMap<Int, GqRankViewModel>() }

        /**
         * Synchronized so that concurrent callers asking for the same id share one instance;
         * nothing in this class ever removes entries from the map.
         */
        @Synchronized
        fun getInstance(id: Int): GqRankViewModel {
            return instanceMap.value[id] ?: GqRankViewModel(id).also {
                instanceMap.value[id] = it
            }
        }
    }

    /**
     * Built once, on first use, from the signed-in user's profile with rank 0 and empty points, so
     * later profile changes do not reach it.
     */
    private val defaultMeRankItem = lazy {
        GqRankItemInfo(
            profilePicture = Util.getSelfUserInfo().profilePicture,
            nickName = Util.getSelfUserInfo().nickName,
            rank = 0,
            awardContent = "奖励0${R.string.coin_ml.resString()}",
            memberId = Util.getSelfUserInfo().id,
            pointsRemark = "距离上一名差0花灯",
            points = "",
            rankingPos = ""
        )
    }

    val rankListData = MutableLiveData<List<GqRankItemInfo>>()
    val meRankData = MutableLiveData<GqRankItemInfo>()

    val meRankItem: GqRankItemInfo
        get() = defaultMeRankItem.value

    fun loadRankList() {
        empty().getRankList(requestId, object : RequestHolder<GqRankListInfo>() {
            override fun onSuccess(t: GqRankListInfo) {
                rankListData.value = t.dbList
                meRankData.value = t.meDbInfo ?: defaultMeRankItem.value
            }

            override fun onFailure(e: Throwable) {
                super.onFailure(e)
                meRankData.value = defaultMeRankItem.value
            }
        })
    }
}
