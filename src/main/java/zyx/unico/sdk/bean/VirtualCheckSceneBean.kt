package zyx.unico.sdk.bean

/**
 * 发起聊天前询问一次是否是虚拟用户聊天场景，并返回虚拟用户聊天场景Id。后续登录环信推送消息带着虚拟用户聊天场景Id
 * 如果该用户是虚拟用户，那么后续就展示虚拟用户的聊天样式。如果是虚拟客服，就展示虚拟客服的聊天样式
 * @param sceneId 客服他是正常用户：0
 * @param sceneId 客服他是虚拟用户，对应具体场景Id
 * @param sceneId =null 非虚拟用户
 */
data class VirtualCheckSceneBean(
    val sceneId: Int?
)
