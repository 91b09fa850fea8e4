/*
 * Wraps a nullable list of item strings that defaults to empty.
 */
package zyx.unico.sdk.bean

class FenvaLiaWindowBean(
    val itemList: List<String>? = ArrayList()
){

}
