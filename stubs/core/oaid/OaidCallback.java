// Stand-in for the OAID SDK (device advertising id, MSA / Android_CN_OAID; not served), under the names the app calls it by: result callback.
package core.oaid;

public interface OaidCallback {
    void onOaidResult(String result);

    void onOaidError(Exception error);
}
