// Stand-in for UCloud UFile SDK (cn.ucloud.ufile, cloud storage): the default (HMAC-SHA1) request signer; the stand-in signs no requests.
package cn.ucloud.ufile.auth.sign;

public final class UfileSigner implements Signer {
}
