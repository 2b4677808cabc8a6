/*
 * Serves a bundled web map page from the app's assets when a web view requests it. onPrepare
 * registers the "web-map" domain and every key of HTML_ASSETS with the resource filter, and route
 * then answers the matching requests. The favicon path gets the app icon encoded as WebP, and
 * other paths get the asset file under "web-map", with the view's bridge token injected into the
 * files listed in BRIDGE_TOKEN_ASSETS. Any failure is logged and yields null.
 */
package com.alipay.mobile.map.web.router;

import android.net.Uri;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.alipay.mobile.map.web.WebMapView;
import com.alipay.mobile.map.web.core.WebLog;
import com.alipay.mobile.map.web.core.WebResourceFilter;
import com.alipay.mobile.map.web.tools.AppUtils;
import com.alipay.mobile.map.web.tools.BitmapUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

public class HtmlRouter extends WebMapRouter {

    /**
     * Placeholder text in the bundled files that route replaces with the WebMapView's bridge
     * token.
     */
    public static final String BRIDGE_TOKEN = "{bridge_token}";
    public static final String MIME_TYPE_HTML = "text/html";
    public static final String MIME_TYPE_JS = "text/javascript";
    public static final String MIME_TYPE_CSS = "text/css";
    public static final String MIME_TYPE_WEBP = "image/webp";
    public static final String MIME_TYPE_PNG = "image/png";
    private static final String TAG = "HtmlRouter";

    private static final String PATH_FAVICON = "/favicon.ico";
    /**
     * Paths whose file contents get the bridge token substituted in route; only the key set is
     * consulted.
     */
    private static final HashMap<String, String> BRIDGE_TOKEN_ASSETS = new HashMap<String, String>() {
        {
            put("/index.html", MIME_TYPE_HTML);
            put("/index.js", BRIDGE_TOKEN);
        }
    };
    /**
     * Maps each servable path to the MIME type route reports; its keys are also the paths
     * registered in onPrepare.
     */
    private static final HashMap<String, String> HTML_ASSETS = new HashMap<String, String>() {
        {
            put("/", MIME_TYPE_HTML);
            put("/index.html", MIME_TYPE_HTML);
            put("/index.js", MIME_TYPE_JS);
            put("/vendor.js", MIME_TYPE_JS);
            put("/index.css", MIME_TYPE_CSS);
            put(PATH_FAVICON, MIME_TYPE_CSS);
        }
    };

    public HtmlRouter(WebMapView webMapView) {
        super(webMapView);
    }

    @Override
    public void onPrepare(WebResourceFilter filter) {
        filter.domains.add("web-map");
        filter.paths.add(PATH_FAVICON);
        for (Map.Entry<String, String> entry : HTML_ASSETS.entrySet()) {
            filter.paths.add(entry.getKey());
        }
    }

    @Override
    public WebResourceResponse route(WebView webView, String url, Uri uri) {
        InputStream inputStream = null;
        String path = uri.getPath();

        // The favicon is not read from assets: it is built from the application's icon and sent as
        // WebP, and a failed conversion returns null.
        if (PATH_FAVICON.equals(path)) {
            WebResourceResponse response;
            try {
                InputStream webpInputStream = BitmapUtils.toWebpInputStream(AppUtils.getIcon(mWebMapView.getContext()));
                response = new WebResourceResponse(MIME_TYPE_WEBP, "UTF-8", webpInputStream);
            } catch (Exception e) {
                WebLog.e(TAG, e);
                return null;
            }
            return response;
        }

        if ("/".equals(path)) {
            path = "/index.html";
        }

        try {
            // The asset path is "web-map" plus the URL path, e.g. "/index.js" opens
            // "web-map/index.js". The root path "/" is served as "/index.html".
            inputStream = mWebMapView.getContext().getAssets().open("web-map" + path);
        } catch (Exception e) {
            WebLog.e(TAG, e);
            return null;
        }

        if (BRIDGE_TOKEN_ASSETS.containsKey(path)) {//静态资源中插入bridgeToken
            try {
                // The \A delimiter matches only at the start of input, so the first token is the
                // whole file, or empty text for an empty file; closing the scanner also closes the
                // asset stream.
                Scanner scanner = new java.util.Scanner(inputStream).useDelimiter("\\A");
                String stringBody;
                try {
                    stringBody = scanner.hasNext() ? scanner.next() : "";
                } finally {
                    scanner.close();
                }

                // Every occurrence of the placeholder is replaced, and the result is served as
                // UTF-8 bytes.
                String result = stringBody.replace(BRIDGE_TOKEN, mWebMapView.getBridgeToken());
                inputStream = new ByteArrayInputStream(result.getBytes("UTF-8"));
            } catch (Exception e) {
                WebLog.e(TAG, e);
                return null;
            }
        }

        // The MIME type is looked up with the rewritten path, so a "/" request is typed as
        // text/html.
        return inputStream != null ? new WebResourceResponse(HTML_ASSETS.get(path), "UTF-8", inputStream) : null;
    }

}
