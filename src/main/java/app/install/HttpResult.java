package app.install;

public class HttpResult implements ApiResult {

    public final int statusCode;

    public final String statusMessage;

    public HttpResult(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    @Override
    public boolean isSuccess() {
        return true;
    }

    @Override
    public String getMessage() {
        return statusMessage;
    }
}
