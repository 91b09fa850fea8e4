package zyx.unico.sdk.bean.audio

data class LantaRenSettingsInfo(
    val lantaRenZegoId: String,
    val lantaRenFlag: Int, //总开关
    val autoAccept: Int, //自动同意
) {
    /**
     * lantaRenZegoId is left out; only the two switches print.
     */
    override fun toString(): String {
        return "[总开关:${lantaRenFlag}][自动同意:${autoAccept}]"
    }
}
