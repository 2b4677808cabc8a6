package unnamed;

import android.content.Context;

import com.selvanix.core.api.ApiResponse;
import com.selvanix.core.exceptions.AuthExpiredException;
import com.selvanix.core.exceptions.ResponseErrorException;

import java.io.IOException;
import java.io.InputStream;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

/**
 * A REST API client.
 */
public class ApiClient2 {

	ApiClient apiCore;
	/**
	 * Static, so every ApiClient2 shares one in-memory store. Its contents last only as long as
	 * the process.
	 */
	private static PreferenceAccessor cacheStore = new MemoryStore();
	
	/**
	 * Creates a new REST API client.
	 * 
	 * @param context	the context to use(this is the android specific part, see {@link Context}).
	 */
	public ApiClient2(Context context) {
		apiCore = new ApiClient(Config.appId, context, Config.baseUrl, cacheStore);
	}
	
	/**
	 * Performs a REST API call.
	 * 
	 * @param method                  the remote method to call.
	 * @param params                  an optional argument map.
	 * @return                        the result as a {@link ApiResponse}.
	 */
  public ApiResponse request(String method, Map<String, Object> params) {
  	// Stays null on IOException or AuthExpiredException, so callers must check for null.
  	ApiResponse response = null;
    try {
      response = apiCore.fetchResponse(method, params);
    } catch (IOException e) {

      e.printStackTrace();
    } catch (AuthExpiredException e) {

      e.printStackTrace();
    }
    return response;
  }

	public void setRetries(int retry){
		apiCore.setTimeout(retry);
	}
	
	public void loginThirdParty(Context ctx, String sessionToken, String userId,
			long expires, String secret) {
		// The tokens go into the shared store first; apiCore is then reconfigured with that same
		// store and the secret.
		new CredentialStore(ctx, cacheStore).saveTokens("USER_THIRD_PARTY", sessionToken, userId, expires);
		/* configure the API core to use the new credentials */
		apiCore.configure(ctx, Config.baseUrl, cacheStore, secret);
	}

	public void setDebug(Boolean enable){
		apiCore.setDebug(enable);
	}

  public void setToken(String token) {
    apiCore.setAccessToken(token);
  }

  /**
	 * Performs an API call and reports the response to a callback.
	 * 
	 * @param method                  the remote method to call.
	 * @param params                  an optional argument map.
	 * @param callback                the {@link ResponseCallback} to call with
	 *                                the response.
	 */
  public void requestAsync(String method, Map<String, Object> params,
			ResponseCallback callback) {
    // Runs on the calling thread. On IOException or AuthExpiredException the callback is never
    // called.
    try {
      ApiResponse response = apiCore.fetchResponse(method, params);
      if (response.getStatus().equals("ok")) {
        // success
      if (callback != null)
        callback.onResponse(0, response);
      // error
      } else {
      if (callback != null)
        callback.onResponse(1, response);
      }
    } catch (IOException e) {

      e.printStackTrace();
    } catch (AuthExpiredException e) {

      e.printStackTrace();
    }
	}
	
	/**
	 * Performs a raw text API call.
	 * 
	 * @param method the remote method to call.
	 * @param params an optional argument map.
	 * @throws IOException 
	 * @throws ResponseErrorException 
	 * @return the returned text.
	 */
  public String requestRaw(String method, Map<String, Object> params)
			throws NoSuchAlgorithmException, IOException, AuthExpiredException,
			ResponseErrorException {
    // Unlike request, every failure propagates to the caller.
    return apiCore.fetchText(method, params);
  }

	public void removeKey(String token) {
		apiCore.setAccessToken(token);
	}

	/**
	 * Returns null on IOException or AuthExpiredException. A non-null stream is the caller's to
	 * close.
	 */
	public InputStream openStream(String method, Map<String, Object> params) {
		InputStream is=null;
		try {
			is = apiCore.fetchStream(method, params);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (AuthExpiredException e) {
			e.printStackTrace();
		}
		return is;
	}


}
