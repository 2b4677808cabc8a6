/*
 * Describes a request through a fluent Builder and hands it to a caller-supplied INetworkProxy for
 * asynchronous sending. The Builder fills one AdNetworkOptions, build() attaches it to a new
 * AdNetwork through the package-level attachOptions, and send passes those options and the
 * callback to the proxy.
 */
package com.youku.oneadsdkbase.net;

import android.text.TextUtils;

public class AdNetwork {

    private AdNetworkOptions options;

    static void attachOptions(AdNetwork network, AdNetworkOptions options) {
        network.options = options;
    }

    public void send(INetworkProxy proxy, INetCallback callback) {
        // With no options attached or no proxy given, this returns without touching the callback,
        // so the caller gets no completion signal in that case.
        if (options == null || proxy == null) {
            return;
        }
        proxy.asyncCall(options, callback);
    }

    public static class Builder {

        private AdNetworkOptions options;

        public Builder() {
            this.options = new AdNetworkOptions();
        }

        public Builder setUrl(String url) {
            this.options.setUrl(url);
            return this;
        }


        /**
         * AdNetworkOptions ignores zero or negative timeouts, so such a value leaves the previous
         * one, initially 5000, in place.
         */
        public Builder setConnectTimeout(int connectTimeout) {
            this.options.setConnectTimeout(connectTimeout);
            return this;
        }

        public Builder setReadTimeout(int readTimeout) {
            this.options.setReadTimeout(readTimeout);
            return this;
        }

        public Builder addHeader(String key, String value) {
            options.addHeader(key, value);
            return this;
        }


        public Builder setMethod(String method) {
            if (TextUtils.equals("GET", method)) {
                // set method is GET
            } else if (TextUtils.equals("POST", method)) {
                // set method is POST
            } else {
                // unSupport
            }
            return this;
        }

        public Builder setSecure(boolean secure) {

            return this;
        }

        public Builder setRetryCount(int retryCount) {
            return this;
        }


        /**
         * Each build attaches this builder's own options object rather than a copy, so setter
         * calls made later on the same builder also change networks it has already built.
         */
        public AdNetwork build() {

            AdNetwork network = new AdNetwork();

            AdNetwork.attachOptions(network, this.options);
            return network;
        }
    }

}
