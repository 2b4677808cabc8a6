package android.taobao.windvane.fragment;

import android.os.Bundle;
import android.taobao.windvane.webview.WVWebView;
import android.taobao.windvane.webview.WVWebViewClient;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A page in the system WebView: shows the URL argument (key URL), with the web view client set
 * before the view is made (a WVWebViewClient when none is set). The back key goes back in the
 * page's history first.
 */
public class WVWebViewFragment extends Fragment {
    public static final String URL = "url";

    private WVWebView webView;
    private WebViewClient webViewClient;

    public void setWebViewClient(WebViewClient client) {
        this.webViewClient = client;
        if (webView != null) {
            webView.setWebViewClient(client);
        }
    }

    public WVWebView getWebView() {
        return webView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        webView = new WVWebView(requireContext());
        webView.setWebViewClient(webViewClient != null ? webViewClient : new WVWebViewClient(requireContext()));
        Bundle args = getArguments();
        String url = args == null ? null : args.getString(URL);
        if (url != null) {
            webView.loadUrl(url);
        }
        return webView;
    }

    /** Goes back in the page's history; false when there is nothing to go back to. */
    public boolean onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
