/*
 * Bundles the file to upload with its OSS token, which gives the address and the signed fields,
 * and its key, which gives the object key and the returned path; create fills all three.
 * AliyunUploadTask uses IMAGE_PNG_TYPE as the content type of the file part.
 */
package upload;

import com.evnevex.guide.data.bean.OssTokenBean;
import com.evnevex.guide.data.bean.OssTokenKeyBean;

import java.io.File;
import java.io.Serializable;

public class UploadParams implements Serializable {
    public static final String UTF8_CHARSET = "utf-8";
    public static final String IMAGE_PNG_TYPE = "image/png; charset=utf-8";
    public File file;
    public OssTokenBean ossToken;
    public OssTokenKeyBean ossKey;

    public static UploadParams create(OssTokenBean ossToken, OssTokenKeyBean ossKey, File file) {
        UploadParams uploadParams = new UploadParams();
        uploadParams.file = file;
        uploadParams.ossKey = ossKey;
        uploadParams.ossToken = ossToken;
        return uploadParams;
    }
}
