/*
 * Holds an immutable snapshot of a friends screen: page number, a list of string keys, a map from
 * string keys to HomeFriendsBean, banner entries, an optional VGirlInfo and a last member ID.
 * Changes are made by copy().
 */
package zyx.unico.sdk.main.makefriends.viewmodels

import zyx.unico.sdk.bean.BannerBean
import zyx.unico.sdk.bean.HomeFriendsBean
import zyx.unico.sdk.bean.VGirlInfo

data class MakeFriendsState(
    val page: Int = 1,
    val list: List<String> = emptyList(),
    val data: Map<String, HomeFriendsBean> = emptyMap(),

    val banner: List<BannerBean> = emptyList(),
    val vGirl: VGirlInfo? = null,
    val lastMemberId: Int? = null,
) {
    /**
     * Fixed string keys, all different from one another, so each stays distinct when placed among
     * the entries of list.
     */
    companion object{

        const val ID_LOCATION_PERMISSION = "locP"

        //banner布局
        const val ID_BANNER = "banner"

        const val ID_MFRIENFS_TOP_GIRL_SEE_BOY = "id_top_girl"

        const val ID_MFRIENFS_TOP_BOY_SEE_GIRL = "id_top_boy"

        //顶部1px
        const val ID_TOP_1PX = "id_top_1px"

        const val ID_QT = "id_qt"

        //加载重试
        const val ID_UI_RETRY_MORE = "retryLoadMore"
    }
}
