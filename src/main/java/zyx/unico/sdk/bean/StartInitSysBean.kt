/*
 * Startup settings bundle; version and account configs default to null, pureBagFlag is required.
 */
package zyx.unico.sdk.bean

data class StartInitSysBean(val versionInfoDto: VersionInfoBean? = null, val sysAccountConfig: AccountSignatureBean? = null, val pureBagFlag: Int, val homePageStyle:Int?, val end: ImageInfoV2?)
