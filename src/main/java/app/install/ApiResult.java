package app.install;

public interface ApiResult {
    boolean isSuccess();

    String getMessage();
}
