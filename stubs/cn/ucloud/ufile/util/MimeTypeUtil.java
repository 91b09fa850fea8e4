// Stand-in for UCloud UFile SDK (cn.ucloud.ufile, cloud storage): MIME type by file name.
package cn.ucloud.ufile.util;

import java.io.File;
import java.net.URLConnection;

public class MimeTypeUtil {
    public static String getMimeType(File file) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        return type == null ? "application/octet-stream" : type;
    }
}
