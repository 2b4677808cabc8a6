/*
 * Holds the URL, HTTP method, headers, parameters and response class for one request, filled
 * through the nested Builder2. The builder creates the config up front with a non-empty URL and
 * its setters write straight into it; build returns that same instance, so setters called after
 * build still change it.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.ut.abtest.pipeline.RequestMethod;

import java.util.HashMap;
import java.util.Map;

public class RequestConfig2 {

    private String url;
    /**
     * Defaults to GET until setMethod is called.
     */
    private RequestMethod method = RequestMethod.GET;
    private Map<String, String> headers;
    private JsonHolder params;
    private Class responseClass;

    public Map<String, String> getHeaders() {
        return headers;
    }

    public JsonHolder getParams() {
        return params;
    }

    public Class getResponseClass() {
        return responseClass;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        // requestContext is written as the literal null because the class keeps no such field.
        return super.toString()
                + " { url=" + url
                + ", method=" + method
                + ", headers=" + headers
                + ", params=" + params
                + ", requestContext=" + null + "}";
    }

    /**
     * {@link RequestConfig2}的Builder
     */
    public final static class Builder2 {
        private RequestConfig2 config;

        public Builder2(String url) {
            if (TextUtils.isEmpty(url)) {
                throw new IllegalArgumentException("Url cannot be empty");
            }

            config = new RequestConfig2();
            config.url = url;
        }

        public RequestConfig2 build() {
            return config;
        }

        public Builder2 setHeaders(Map<String, String> headers) {
            // Replaces rather than merges: earlier headers are cleared and the entries copied into
            // a builder-owned HashMap, so later changes to the caller's map do not reach the
            // config.
            if (config.headers == null) {
                config.headers = new HashMap<>();
            } else {
                config.headers.clear();
            }
            config.headers.putAll(headers);
            return this;
        }

        public Builder2 setMethod(RequestMethod method) {
            config.method = method;
            return this;
        }

        public Builder2 setParams(JsonHolder params) {
            config.params = params;
            return this;
        }

        public Builder2 setResponseClass(Class responseClass) {
            config.responseClass = responseClass;
            return this;
        }
    }
}
