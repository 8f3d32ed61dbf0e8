/*
 * Wraps a file upload in a RetrofitRequestBody, taking the media type from the given ContentType
 * and handing the progress callback through unchanged.
 */
package tk.hongbo.network.utils;

import java.io.File;

import tk.hongbo.network.ContentType;
import tk.hongbo.network.callback.RXUpLoadCallback;
import tk.hongbo.network.request.RetrofitRequestBody;

public class Utils {

    /**
     * The body of a file upload of the given type whose progress goes to the callback.
     */
    public static RetrofitRequestBody createRequestBody(File file, ContentType contentType, RXUpLoadCallback callback) {
        return new RetrofitRequestBody(file, contentType.getMediaType(), callback);
    }
}
