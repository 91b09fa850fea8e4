package zyx.unico.sdk.bean.audio.user

/**
 * cpLevel has no default, so callers must pass it (null allowed). memberId alone is mutable.
 */
data class TpUserBean (
        var memberId:Int=0,  //用户uid
        val roomNo:Int=0,          //房间号
        val age:Int=0,          //年龄
        val nickName:String="",//昵称
        val profilePicture:String="",//头像
        val gender:Int=0,//性别
        val micStatus:Int? = 0,//麦位状态
        val cpLevel: Int?//阶段
)
