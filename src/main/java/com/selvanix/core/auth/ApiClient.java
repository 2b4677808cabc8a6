/*
 * Sends signed calls to the SDK endpoint and keeps an OAuth access credential current for one
 * user. Construction stores the context, key, storage and user ID in static fields that all
 * instances share. It then builds a TokenManager for the token URL and loads the stored
 * credential. Each executeRequest first refreshes that credential if it has expired, then adds the
 * method, version and check_ip parameters and signs the whole map in buildSignedRequest. It sends
 * the result through a factory whose ApiRequestInitializer sets the user agent, timeouts and
 * parser. A refresh rejected with invalid_grant or token_not_exist surfaces as
 * AuthExpiredException.
 */
package com.selvanix.core.auth;

import android.content.Context;
import android.util.Pair;

import com.selvanix.core.api.PrefsStorage;
import com.selvanix.core.exceptions.AuthExpiredException;
import com.selvanix.core.util.HttpUtils;
import com.selvanix.core.util.Logger2;
import com.selvanix.core.util.ServerTime2;
import com.selvanix.core.util.UrlConfig;

import java.io.IOException;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public   class ApiClient {

    /**
     * Static, so constructing any ApiClient replaces the user ID that every instance uses when
     * refreshToken stores a new credential.
     */
    private static String userId;
    /**
     * These URLs are built once when the class loads, so they reflect UrlConfig.apiHost at that
     * moment only.
     */
    public static String sdkBaseUrl = "https://" + UrlConfig.apiHost + "/sdk";
    public static String tokenUrl= "https://" + UrlConfig.apiHost + "/api/oauth2/token";
    public static String accountUrl = sdkBaseUrl  + "/third/account";
    public static String detailPath = "/third/detail-web";
    public static String detailUrl = sdkBaseUrl + detailPath;
    /**
     * Sent as the check_ip parameter on every executeRequest call.
     */
    public static boolean changeIp = true;
    private static String apiKey;

    /**
     * appContext and prefsStorage are static because the static signParams reads them, so calling
     * signParams before any initialize throws NullPointerException.
     */
    private static Context appContext;

    private static PrefsStorage prefsStorage;
	
	/**
	 * Null when the store has no credential for the user, in which case checkToken never refreshes
	 * and no access_token parameter is sent.
	 */
	private com.google.api.client.a.a.c accessToken;

    private  final int connectTimeoutMs = 8000;
    private  final int readTimeoutMs = 60000;

    private TokenManager tokenManager;

    private String deviceId;

    private int buildNumber =1;

    static final com.google.api.client.c.a.a jsonFactory = new com.google.api.client.c.a.a();

    /**
     * Read by ApiRequestInitializer for every request, and rebuilt whenever the SDK version or
     * build number changes.
     */
    String userAgent = HttpUtils.userAgent;
    private String sdkVersion;

    private final String platform = "sdk";

    /**
     * Returns the default request factory
     */
    private com.google.api.client.b.m createRequestFactory2() {
        // Builds a fresh transport on each call, so a change to the proxy setting applies from the
        // next request.
        return buildHttpTransport().createRequestFactory( new ApiRequestInitializer(this));
    }

    /**
     * Creates the client for the currently stored user.
     */
    public ApiClient(final String sdkVersion, final Context context,final String apiKey,PrefsStorage storage) {
        this(sdkVersion, context, apiKey, storage, AuthTokenStore.getCurrentUserId());
    }
    /**
     * Creates the client for the given user.
     */
    public ApiClient(final String sdkVersion, final Context context,final String apiKey,PrefsStorage storage, String userId) {

        // initialize runs first, and the user agent is assembled only once setSdkVersion supplies
        // the version.
        initialize(context, apiKey, storage, userId);
        setSdkVersion(sdkVersion);
    }

    /**
     * 初始化Api,设置Context ,apikey ,prefsStorage 成员变量，初始化TokenManager
     * @param context
     * @param key
     * @param storage
     * @param userId
     */
    public void initialize(final Context context,final String key,PrefsStorage storage, String userId) {
    	
    	   // Every initialize call creates a new NetworkMonitor and registers its receiver again.
    	   new NetworkMonitor().initMonitor(context);
		   ApiClient.appContext = context;
		   ApiClient.apiKey = key;
		   prefsStorage = storage;
		   ApiClient.userId  = userId;

		    // apiKey is also passed as the builder's user ID argument, and the credential store is
		    // attached before build.
		    tokenManager = new TokenManager.TokenManagerBuilder(com.google.api.client.a.a.a.authorizationHeaderAccessMethod(), 
		    			buildHttpTransport(), 
		    			jsonFactory, 
		    			new  com.google.api.client.b.c(tokenUrl),
		    			new  com.google.api.client.a.a.b(apiKey,null), 
		    			apiKey)
		    			.setCredentialStore(new AuthTokenStore(context,storage)).build();

            try {
                // Returns null when nothing is stored for this user; an IOException is only
                // printed, which leaves accessToken as it was.
                accessToken =  tokenManager.loadCredential(userId);

            } catch (IOException e) {
                e.printStackTrace();
            }


    }


    /**
     * build a google Httptransport
     */
    private static com.google.api.client.b.s buildHttpTransport() {
        Proxy proxy = ProxyManager.getInstance().getProxy();

        // The proxy is used only when ApiConfig enables it and ProxyManager holds one; otherwise
        // the transport connects directly.
        if(ProxyManager.getInstance().isProxyEnabled() && ProxyManager.getInstance().getProxy() != null) {
            return new com.google.api.client.b.a.c.a()
            .setProxy(proxy)
            .build();
        }
        else {
            return new com.google.api.client.b.a.c.a().build();
        }
    }


    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
        updateUserAgent();
    }
    public void setBuildNumber(int buildNumber) {
        this.buildNumber = buildNumber;
        updateUserAgent();
    }
    private void updateUserAgent() {
        // Appends the SDK tag, version and build to the base agent, so for version 1.2 and build 3
        // the string ends in " 1.2 build3".
        this.userAgent = String.format("%s/Xiami_SDK %s build%d",
                HttpUtils.userAgent , sdkVersion, buildNumber);
    }

    /**
     * Build a signed request for official API
     */
    private  com.google.api.client.b.c buildSignedRequest(String baseUrl, Map<String, Object> params, String deviceID) throws NoSuchAlgorithmException {
        com.google.api.client.b.c builder = new com.google.api.client.b.c(baseUrl);

        // Add all the common parameters
        for(Map.Entry<String, Object> param : params.entrySet())
        {
            Object val = param.getValue();
            // A list value must hold String pairs: key tags with (a,x),(b,y) becomes tags[a]=x and
            // tags[b]=y, and an empty list sends tags with an empty value.
            if(val instanceof List<?>){
                @SuppressWarnings("unchecked")
                List<Pair<String, String>> listVal = (List<Pair<String, String>>)val;

                if(listVal.size() == 0) {
                    builder.set(param.getKey(), "");
                    continue;
                }
                for(Pair<String, String> listItem : listVal)
                {
                    builder.set(param.getKey() + "[" + listItem.first + "]", listItem.second);
                }
            } else {
                builder.set(param.getKey(), val);
            }
        }

        // device_id, api_key and call_id also go into params so that signParams covers them, and
        // the caller's map keeps these added entries.
        if(deviceID != null) {
            builder.set("device_id", deviceID );
            params.put("device_id", deviceID );
        }

        // API key
        builder.set("api_key", apiKey );

        // Call id is the current time in milliseconds
        long currentApiCallId = System.currentTimeMillis();
        // Because call_id is part of the signed map, the signature changes with the time on every
        // call.
        builder.set("call_id", currentApiCallId );
        params.put("api_key", apiKey );
        params.put("call_id", currentApiCallId );

        // Generate the signature from all parameters
        builder.set("api_sig", signParams( params ) );

        // Add the OAuth token if available
        if(accessToken != null) {
            // Added after signing, so the access token is not part of api_sig.
            builder.set("access_token" , accessToken.getAccessToken());
        }

        return builder;
    }

    /**
     * Sorts keys with KeyComparator, which uses plain String.compareTo so uppercase sorts before
     * lowercase, and concatenates each key with its value: {b=2, a=1} gives "a1b2". The joined
     * text is passed to prefsStorage.readString, and its result is returned as the signature.
     */
    public static String signParams(Map<String, Object> params) throws NoSuchAlgorithmException {
        KeyComparator comparator = new KeyComparator();
        TreeMap<String, Object> sorted_params = new TreeMap<String, Object>(comparator);
        sorted_params.putAll(params);

        // Sort the parameters (keys) into alphabetical order, then merge the
        // parameter names and values into a single string
        Iterator<Map.Entry<String, Object>> param_iterator = sorted_params.entrySet().iterator();

        StringBuilder sb = new StringBuilder();
        while(param_iterator.hasNext()) {
            Map.Entry<String,Object> param = param_iterator.next();

            Object val = param.getValue();
            // For lists, only each pair's second value is signed, comma-joined after the key. So
            // tags with (a,x),(b,y) contributes "tagsx,y", and an empty list contributes just
            // "tags".
            if(val instanceof List<?>){
                @SuppressWarnings("unchecked")
                List<Pair<String, String>> listVal = (List<Pair<String, String>>)val;
                sb.append(param.getKey());
                int listSize = listVal.size();
                for(int index = 0; index < listSize; ++index)
                {
                    sb.append(listVal.get(index).second);
                    if(index < listSize - 1)
                        sb.append(",");
                }
            } else {
                // A null value is appended as the text null.
                sb.append(param.getKey() + param.getValue());
            }
        }

        // Sign the sorted, merged parameters
        return prefsStorage.readString(appContext,  sb.toString());

    }
    /**
     * Execute a low-level request to the Xiami API
     *
     * @param methodName Name of XIAMI API method
     * @param params Request query string parameters
     * @param requestMethod Request method
     * @param requestBody Request body if present
     * @return HTTP response, or null on an array index error
     * @throws IOException
     * @throws NoSuchAlgorithmException
     */
    public com.google.api.client.b.o executeRequest(String methodName, Map<String, Object> params, String requestMethod, com.google.api.client.b.d requestBody)
            throws NoSuchAlgorithmException, IOException, AuthExpiredException {
        // Check if token expired and then try refresh
        try {
            // Runs before signing, so a refreshed token is the one attached to the request.
            checkToken();
        } catch (com.google.api.client.a.a.m e) {
            e.printStackTrace();
            // An invalid_grant error reaches callers as AuthExpiredException; any other token
            // error is rethrown unchanged.
            String errorCode = e.getDetails() != null ? e.getDetails().getError() : null;
            Logger2.error("error:" + errorCode);
            if("invalid_grant".equals(errorCode)) {
                throw  new AuthExpiredException();
            }
            throw e;
        }
        catch (IllegalArgumentException e) {
            e.printStackTrace();
            Logger2.error("error:" + e.getMessage());
            throw e;
        }
        catch (SecurityException e) {
            e.printStackTrace();
            Logger2.error("error:" + e.getMessage());
            throw e;
        }
        // 如果没有任何参数则初始化param 以防止空指针
        if(params == null) {
            params = new HashMap<String, Object>();// just to be safe
        }
        // These entries are written into the caller's map and overwrite any existing method, v or
        // check_ip.
        params.put("method", methodName);
        params.put("v", platform);
        params.put("check_ip", changeIp);
        com.google.api.client.b.c url = buildSignedRequest(sdkBaseUrl, params, deviceId);
        // The signed url carries the access token, so only the method is logged
        String logUrl = sdkBaseUrl + "?method=" + methodName;
        Logger2.debug(logUrl);
        com.google.api.client.b.k req = createRequestFactory2().buildRequest(requestMethod, url, requestBody);
        com.google.api.client.b.o response = null;

        try {
            response = req.execute();
            Logger2.verbose( "resp received.");
        }
        catch (SocketTimeoutException e) {
            // Retries once with the same request; a second timeout propagates to the caller.
            Logger2.warn( logUrl + "\nsocket time out,try again.");
            response = req.execute();
            Logger2.verbose( "resp received.");
        }
        catch (ArrayIndexOutOfBoundsException e) {
            // The exception is swallowed, so the method returns null here and callers must check
            // for it.
            Logger2.warn( logUrl + "\narray index out of bounds");
        }

        return response;
    }

    /**
     * 检查本地token,如果过期则调用refreshToken 方法获取新Token
     * @throws IllegalArgumentException
     * @throws IOException
     * @throws AuthExpiredException
     */
    public void checkToken() throws IllegalArgumentException, IOException, AuthExpiredException {
        // Expiry is compared against ServerTime2.now() rather than the device clock; with no
        // credential, nothing is refreshed.
        if( accessToken != null && ServerTime2.now() >= accessToken.getExpirationTimeMilliseconds()) {
            // Refresh Token
            Logger2.debug( "old access token expired,refresh ....");
            refreshToken();
        }
    }

    /**
     * 向服务器请求新的token
     * @throws IllegalArgumentException
     * @throws IOException
     * @throws AuthExpiredException
     */
    public void refreshToken() throws IllegalArgumentException, IOException, AuthExpiredException {
        try {

            // Requires a non-null accessToken, which checkToken guarantees. The new credential is
            // built from the response and saved to the credential store under the static userId.
            com.google.api.client.a.a.l response = tokenManager.tokenRequest( accessToken.getRefreshToken() ).fetchTokenResponse();
            accessToken = tokenManager.credentialFromResponse( response , userId);
            Logger2.debug( "refresh by refresh token successed");
        } catch (com.google.api.client.a.a.m e) {
            e.printStackTrace();
            com.google.api.client.a.a.h d = e.getDetails();
            if(d != null) {
                String err = d.getError();
                Logger2.debug( "token response err:" + err );
                // Only these two codes become AuthExpiredException; other codes, or an error
                // without details, are rethrown.
                if("token_not_exist".equals(err)||"invalid_grant".equals(err)) { // refresh token expired or not found
                    Logger2.debug( "refresh by refresh token fail.");
                    throw new AuthExpiredException();
                }
                else {
                    throw e;
                }
            }
            throw e;

        }
    }


    /**
     * Takes effect on the next executeRequest, which adds it as device_id.
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
	
}
