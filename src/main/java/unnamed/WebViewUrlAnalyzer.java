/*
 * Remembers the URL of the first analyzed root view that is a platform WebView or a
 * com.uc.webview.export WebView, and returns it from both getUrl2 and result.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;

import com.taobao.monitor.terminator.ui.UiAnalysis;
import com.taobao.monitor.terminator.ui.UiResult;

public class WebViewUrlAnalyzer implements UiAnalysis, UiResult {
   private String url = null;

    public String getUrl2() {
        return url;
    }

    @Override
    public void analysis(View rootView) {
        // Once a URL is found, later views are ignored; a null URL from getUrl leaves the field
        // open for the next view.
        if (null != url){
            return;
        }

        if (rootView instanceof WebView){
            url = ((WebView) rootView).getUrl();
        }
        else if (rootView instanceof com.uc.webview.export.WebView){

            url = ((com.uc.webview.export.WebView) rootView).getUrl();
        }


    }

    @Override
    public Object result() {
        return url;
    }
}
