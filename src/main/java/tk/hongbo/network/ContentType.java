/*
 * Maps upload file kinds to the media type sent with their bodies.
 */
package tk.hongbo.network;

import okhttp3.MediaType;

/**
 * Content types of the files handed to Utils.createRequestBody.
 */
public enum ContentType {
    IMAGE("image/jpeg");

    private final String mimeType;

    ContentType(String mimeType) {
        this.mimeType = mimeType;
    }

    public MediaType getMediaType() {
        // The media type is parsed again on every call.
        return MediaType.parse(mimeType);
    }
}
