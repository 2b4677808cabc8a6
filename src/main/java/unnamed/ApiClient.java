/*
 * Sends GET calls for a named API method through one ApiHttpClient and returns the result as a raw
 * stream, a parsed ApiResponse or text. The constructor builds the Gson instance and the HTTP
 * client. The setters pass timeout, configuration, base URL and access token on to that client,
 * and setDebug sets a static flag that every ApiHttpClient shares. fetchResponse turns transport
 * errors, parse errors and server error states into failed responses, while fetchText reports a
 * non-200 status as ResponseErrorException.
 */
package unnamed;

import android.content.Context;

import com.google.api.client.http.HttpResponse;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.selvanix.core.api.ApiResponse;
import com.selvanix.core.exceptions.AuthExpiredException;
import com.selvanix.core.exceptions.ResponseErrorException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

public class ApiClient {

    ApiHttpClient httpClient;
    private Gson gson;

    public ApiClient(String baseUrl, Context context, String accessToken, PreferenceAccessor accessor) {
        this.gson = JsonUtil.createGson();
        httpClient = new ApiHttpClient(baseUrl, context, accessToken, accessor);
    }

    /**
     * Returns the response body unread and unclosed, so the caller must close it. The status code
     * is not checked, so an error body is returned the same way. If one of the four caught
     * exceptions occurs, its stack trace is printed and null is returned; any other exception from
     * execute goes to the caller.
     */
    public InputStream fetchStream(String method, Map<String, Object> params) throws IOException, AuthExpiredException {

        HttpResponse response = null;
        InputStream stream = null;

        try {
            response = httpClient.execute(method, params, "GET", null);
            stream = response.getContent();


        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        } catch (NumberFormatException e1) {
            e1.printStackTrace();
        } catch (UnknownHostException e) {
            e.printStackTrace();
        } catch (SocketTimeoutException e) {
            Logger.warn("SocketTimeoutException:" + method);
            e.printStackTrace();
        }

        return stream;
    }

    public void setTimeout(int milliseconds) {
        this.httpClient.setTimeout(milliseconds);
    }

    public void configure(Context context, String baseUrl, PreferenceAccessor preferences, String clientId) {
        this.httpClient.configure(context, baseUrl, preferences, clientId);
    }

    public void setDebug(Boolean debug) {
        ApiHttpClient.debug = debug;
    }

    public void setBaseUrl(String baseUrl) {
        this.httpClient.setBaseUrl(baseUrl);
    }

    /**
     * Parses a 200 body as an ApiResponse, then settles the outcome in order: a null result, then
     * the message invalid_grant, then a message that is null or only letters and spaces, then
     * states 12006 and 12004. Any other unsuccessful state falls through, and the server's own
     * result is returned.
     */
    public ApiResponse fetchResponse(String method, Map<String, Object> params) throws IOException, AuthExpiredException {

        HttpResponse response = null;
        InputStream stream = null;
        ApiResponse result = null;

        try {
            response = httpClient.execute(method, params, "GET", null);
            if (response.getStatusCode() == 200) {
                stream = response.getContent();
                if (stream != null) {
                    result = gson.fromJson(new InputStreamReader(stream), ApiResponse.class);
                }
            }

            // A non-200 status, a missing stream, or a body that Gson reads as null (such as an
            // empty one) all arrive here as a null result.
            if (result == null) {
                return ApiResponse.getFailedResponse("服务器响应异常");
            }
            if (!result.isSuccess()) {
                if ("invalid_grant".equals(result.getMessage())) {
                    throw new AuthExpiredException();
                }
                // A null message also lands here, because isLettersOnly(null) is true. For
                // example, a message of "Bad Request" yields the fixed failure rather than the
                // server's result.
                if (TextValidator.isLettersOnly(result.getMessage())) {
                    return ApiResponse.getFailedResponse("服务器响应异常");
                }
                // State 12006 asks the HTTP client to refresh its token and still returns a failed
                // response for this call.
                if (12006 == result.getState()) {
                    httpClient.refreshToken();
                    return ApiResponse.getFailedResponse("请求超时");
                } else if (12004 == result.getState()) {
                    throw new AuthExpiredException();
                }
            }
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
            return ApiResponse.getFailedResponse(e1);
        } catch (NumberFormatException e1) {
            e1.printStackTrace();
            return ApiResponse.getFailedResponse("服务器响应异常");
        } catch (UnknownHostException e) {
            e.printStackTrace();
            return ApiResponse.getFailedResponse("请求网络失败");
        } catch (SocketTimeoutException e) {
            Logger.warn("SocketTimeoutException:" + method);
            e.printStackTrace();
            return ApiResponse.getFailedResponse("请求超时");
        } catch (JsonParseException e) {
            e.printStackTrace();
            return ApiResponse.getFailedResponse("服务器响应异常");
        } catch (IOException e) {
            e.printStackTrace();
            return ApiResponse.getFailedResponse("服务器响应异常");
        } catch (NullPointerException e) {
            e.printStackTrace();
            return ApiResponse.getFailedResponse("数据加载错误");
        } finally {
            // This runs on the early returns too. An IOException from close would replace whatever
            // the method was returning.
            if (stream != null) {
                stream.close();
            }
        }

        //must not null
        return result;
    }

    public void setAccessToken(String accessToken) {
        this.httpClient.setAccessToken(accessToken);
    }

    /**
     * Reads a 200 body line by line and ends each line with \n, so "a\r\nb" comes back as
     * "a\nb\n". A non-200 status throws ResponseErrorException, and a 200 with no content stream
     * returns null. Unlike fetchResponse, no exception is caught here.
     */
    public String fetchText(String method, Map<String, Object> params) throws NoSuchAlgorithmException, IOException, AuthExpiredException, ResponseErrorException {

        HttpResponse response = null;
        InputStream stream = null;
        String result = null;

        try {
            response = httpClient.execute(method, params, "GET", null);
            if (response.getStatusCode() == 200) {
                stream = response.getContent();
                if (stream != null) {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
                    String line = null;
                    StringBuilder sb = new StringBuilder();
                    while ((line = reader.readLine()) != null) {
                        sb.append(line).append("\n");
                    }
                    return sb.toString();
                }

            } else {
                throw new ResponseErrorException("http status code:" + response.getStatusCode());
            }
        } finally {
            if (stream != null) {
                stream.close();
            }
        }
        return result;
    }
}
