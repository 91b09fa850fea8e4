// Stand-in for UCloud UFile SDK (cn.ucloud.ufile, cloud storage): object API builder.
package cn.ucloud.ufile.api.object;

import cn.ucloud.ufile.auth.UfileObjectLocalAuthorization;

import java.io.File;

/**
 * Only file upload exists here, unlike the SDK's builder, which has many more object calls.
 */
public class ObjectApiBuilder {
    private final UfileObjectLocalAuthorization authorization;
    private final ObjectConfig config;

    public ObjectApiBuilder(UfileObjectLocalAuthorization authorization, ObjectConfig config) {
        this.authorization = authorization;
        this.config = config;
    }

    public PutFileApi putObject(File file, String mimeType) {
        return new PutFileApi(authorization, config, file, mimeType);
    }
}
