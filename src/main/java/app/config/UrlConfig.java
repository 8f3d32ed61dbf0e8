package app.config;

/**
 * Base address that app pages are built on ("account/add" and the like are appended to it).
 */
public class UrlConfig {

    /**
     * The same gateway base the upload client (upload.RetrofitUploadTask) is built with.
     */
    private static final String API_BASE_URL = "https://api-gw.example/ygapp/";

    public static String getApiBaseUrl() {
        return API_BASE_URL;
    }
}
