// Stand-in for UCloud UFile SDK (cn.ucloud.ufile, cloud storage): region and domain of a bucket.
package cn.ucloud.ufile.api.object;

public class ObjectConfig {
    private final String region;
    private final String proxySuffix;

    public ObjectConfig(String region, String proxySuffix) {
        this.region = region;
        this.proxySuffix = proxySuffix;
    }

}
