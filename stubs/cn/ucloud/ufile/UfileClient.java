// Stand-in for UCloud UFile SDK (cn.ucloud.ufile, cloud storage): the client entry point.
// Uploads are kept in a local folder (<java.io.tmpdir>/ufile-standin/<bucket>/<key>) instead of
// the cloud; no request leaves the machine.
package cn.ucloud.ufile;

import cn.ucloud.ufile.api.object.ObjectApiBuilder;
import cn.ucloud.ufile.api.object.ObjectConfig;
import cn.ucloud.ufile.auth.UfileObjectLocalAuthorization;

import java.io.File;

public class UfileClient {
    public static final File STORE_DIR = new File(System.getProperty("java.io.tmpdir"), "ufile-standin");

    public static synchronized ObjectApiBuilder object(UfileObjectLocalAuthorization authorization, ObjectConfig config) {
        return new ObjectApiBuilder(authorization, config);
    }
}
