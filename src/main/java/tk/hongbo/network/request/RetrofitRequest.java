/*
 * An immutable description of one request, assembled step by step with its Builder. The Builder
 * starts as a GET with an empty map and collects parameters without nulls. build then takes its
 * url, type and map reference into the request.
 */
package tk.hongbo.network.request;

import java.util.HashMap;
import java.util.Map;

import tk.hongbo.network.RetrofitTools;

/**
 * One GET or POST request for RetrofitTools.executResponse: the absolute URL, the method and the
 * parameters (sent as the query of a GET, as the form fields of a POST).
 */
public class RetrofitRequest {

    private final String url;
    private final RetrofitTools.RequestType type;
    /**
     * This is the Builder's own map, taken without copying.
     */
    private final Map<String, Object> params;

    private RetrofitRequest(Builder builder) {
        this.url = builder.url;
        this.type = builder.type;
        this.params = builder.params;
    }

    public String getUrl() {
        return url;
    }

    public RetrofitTools.RequestType getType() {
        return type;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public static class Builder {
        private String url;
        /**
         * A request is a GET unless post is called.
         */
        private RetrofitTools.RequestType type = RetrofitTools.RequestType.GET;
        private final Map<String, Object> params = new HashMap<>();

        /**
         * Entries with a null key or value are left out: a parameter without a value is not sent.
         */
        public Builder addParams(Map<String, Object> params) {
            if (params != null) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    // Retrofit rejects null keys and values in query and field maps, so such
                    // entries are skipped here.
                    if (entry.getKey() != null && entry.getValue() != null) {
                        // A key added twice keeps its last value.
                        this.params.put(entry.getKey(), entry.getValue());
                    }
                }
            }
            return this;
        }

        /**
         * Switching back to GET keeps the parameters already added, which are then sent as the
         * query.
         */
        public Builder get() {
            this.type = RetrofitTools.RequestType.GET;
            return this;
        }

        /**
         * Adds params on top of any added earlier; a null map only sets the method.
         */
        public Builder post(Map<String, Object> params) {
            this.type = RetrofitTools.RequestType.POST;
            return addParams(params);
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        /**
         * Nothing is validated here, so url may still be null.
         */
        public RetrofitRequest build() {
            return new RetrofitRequest(this);
        }
    }
}
