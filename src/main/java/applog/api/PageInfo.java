/*
 * Describes a custom page by its title, path and JSON data.
 */
package applog.api;

import org.json.JSONObject;

/**
 * 自定义页面数据
 */
public interface PageInfo {
    String title();

    String path();

    JSONObject getData();
}
