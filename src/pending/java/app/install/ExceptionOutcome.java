package app.install;

/**
 * Wraps a caught exception as an ApiResult that always reports an error and takes its message from
 * the exception, which may be null.
 */
public class ExceptionOutcome implements ApiResult {
    public final Exception exception;

    public ExceptionOutcome(Exception exception) {
        this.exception = exception;
    }

    @Override
    public boolean isError() {
        return true;
    }

    @Override
    public String getMessage() {
        return exception.getMessage();
    }
}
