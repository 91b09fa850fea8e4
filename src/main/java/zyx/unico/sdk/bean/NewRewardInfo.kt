/*
 * Builds reward rows for display from a SignNewRewardInfo, one row per group of four item fields.
 */
package zyx.unico.sdk.bean

class NewRewardInfo(val icon: String?, val text1: String?, val text2: String?, val jumpAddress: String?){
    companion object{
        fun convertBy(data: SignNewRewardInfo): List<NewRewardInfo>{
            val list = ArrayList<NewRewardInfo>()
            // Rows come in fixed order item2x, item3x, item4x; the result always has three rows,
            // even if every value is null.
            list.add(NewRewardInfo(data.item21, data.item22, data.item23, data.item24))
            list.add(NewRewardInfo(data.item31, data.item32, data.item33, data.item34))
            list.add(NewRewardInfo(data.item41, data.item42, data.item43, data.item44))
            return list
        }
    }
}
