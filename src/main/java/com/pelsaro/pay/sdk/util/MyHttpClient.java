/*
 * Static holder for a shared OkHttp client field, the JSON request media type and two endpoint
 * base strings.
 */
package com.pelsaro.pay.sdk.util;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;

public class MyHttpClient {

    public static OkHttpClient httpClient;

    public static final MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");

    static {
        MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");
    }

    public static String paymentBaseUrl = "https://uat-pay.example/payment/";

    public static String openApiGatewayUrl = "https://uat-openapi.example/masl/umpg/gateway";

}
