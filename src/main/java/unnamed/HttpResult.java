/*
 * Adds the raw response body string to ApiResponse2, ahead of parsing.
 */
package unnamed;

public class HttpResult<T> extends ApiResponse2 {
    public String httpResponse;
}
