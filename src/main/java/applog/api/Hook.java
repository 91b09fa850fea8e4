package applog.api;

/**
 * 外部hook
 */
public interface Hook {
}
