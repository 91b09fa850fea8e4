// Stand-in for UCloud UFile SDK (cn.ucloud.ufile, cloud storage): key pair used to authorise object requests.
// The stand-in sends no request, so nothing is signed with it.
package cn.ucloud.ufile.auth;

import cn.ucloud.ufile.auth.sign.Signer;

public final class UfileObjectLocalAuthorization {
    private final String publicKey;
    private final String privateKey;
    private final Signer signer;

    public UfileObjectLocalAuthorization(String publicKey, String privateKey, Signer signer) {
        this.publicKey = publicKey;
        this.privateKey = privateKey;
        this.signer = signer;
    }

}
