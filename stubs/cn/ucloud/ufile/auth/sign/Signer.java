// Stand-in for UCloud UFile SDK (cn.ucloud.ufile, cloud storage): request signer.
package cn.ucloud.ufile.auth.sign;

public interface Signer {
}
