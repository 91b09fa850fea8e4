/*
 * Mutable holder of nullable key pair, bucket, region and proxy suffix strings.
 */
package zyx.unico.sdk.bean

class AccountInfoBean {
    var publicKey: String? = null
    var privateKey: String? = null
    var bucket: String? = null
    var region: String? = null
    var proxySuffix: String? = null
}
