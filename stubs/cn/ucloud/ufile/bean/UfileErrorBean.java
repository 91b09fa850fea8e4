// Stand-in for UCloud UFile SDK (cn.ucloud.ufile, cloud storage): error answer of the service.
package cn.ucloud.ufile.bean;

public class UfileErrorBean {
    protected int responseCode;
    protected int retCode;
    protected String errMsg;

    @Override
    public String toString() {
        return "UfileErrorBean{responseCode=" + responseCode + ", retCode=" + retCode + ", errMsg='" + errMsg + "'}";
    }
}
