/*
 * Lists the HTTP methods; getMethod gives the name passed to HttpURLConnection.
 */
package mtopsdk.mtop.domain;

public enum MethodEnum {
    GET("GET"), POST("POST");

    private final String method;

    MethodEnum(String method) {
        this.method = method;
    }

    public String getMethod() {
        return method;
    }
}
