// Stand-in for UCloud UFile SDK (cn.ucloud.ufile, cloud storage): upload answer.
package cn.ucloud.ufile.bean;

public class PutObjectResultBean {
    protected String eTag;

    public String geteTag() {
        return eTag;
    }

    public void seteTag(String eTag) {
        this.eTag = eTag;
    }

    @Override
    public String toString() {
        return "PutObjectResultBean{eTag='" + eTag + "'}";
    }
}
