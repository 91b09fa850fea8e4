/*
 * Two-state switch enum; value() returns the stored integer code.
 */
package applog.api;

public enum Mode {
    OFF(0), // 关闭
    ON(1); // 打开
    public final int code;

    private Mode(int value) {
        this.code = value;
    }

    public int value() {
        return this.code;
    }
}
