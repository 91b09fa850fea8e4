// Stand-in for UCloud UFile SDK (cn.ucloud.ufile, cloud storage): a client-side error.
package cn.ucloud.ufile.api;

/**
 * This stub defines only two error types; the UFile SDK's enum has more.
 */
public class ApiError {
    public enum ErrorType {
        ERROR_NETWORK_ERROR,
        ERROR_PARAMS_ILLEGAL
    }

    private final ErrorType type;
    private final String message;
    private final Throwable throwable;

    public ApiError(ErrorType type, String message) {
        this.type = type;
        this.message = message;
        this.throwable = null;
    }

    public ApiError(ErrorType type, Throwable throwable) {
        this.type = type;
        this.message = throwable.getMessage();
        this.throwable = throwable;
    }

    @Override
    public String toString() {
        return "ApiError{type=" + type + ", message='" + message + "'}";
    }
}
