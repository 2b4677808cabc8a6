/*
 * Web view client for the mini web activity. It keeps http and https links in the same view and
 * shows the progress bar for them. Other schemes are handed to outside apps. After each page load,
 * it sends the page's HTML to WebPageChromeClient through a prompt call. SSL errors either go to
 * the base WebViewClient handling or are cancelled, depending on a constant flag.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alipay.android.app.ui.quickpay.window.MiniWebActivity;

import pnf.this_.object.does.not.Exist;

public class WebPageViewClient extends WebViewClient {
	final MiniWebActivity activity;

	public WebPageViewClient(MiniWebActivity paramMiniWebActivity) {
		this.activity = paramMiniWebActivity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView paramWebView,
			String paramString) {
		Exist.b(Exist.a() ? 1 : 0);

		// Non-HTTP links are handed to other apps
		if ((!paramString.startsWith("http://"))
				&& (!paramString.startsWith("https://"))) {
			// A VIEW intent with the link as its data lets the system pick an app that handles the
			// link's scheme.
			Intent localIntent = new Intent();
			localIntent.setAction("android.intent.action.VIEW");
			localIntent.setData(Uri.parse(paramString));
			try {
				this.activity.startActivity(localIntent);
			} catch (ActivityNotFoundException e) {
				// No installed app handles this link; ignore it
			}
		} else {
			// View.VISIBLE; onProgressChanged hides the bar again once progress reaches 100.
			MiniWebActivity.getProgressBar(this.activity).setVisibility(0);
			paramWebView.loadUrl(paramString);
		}
		// Returning true in both branches stops the WebView's default navigation; http and https
		// links load only through the explicit loadUrl above.
		return true;
	}

	@Override
	public void onLoadResource(WebView paramWebView, String paramString) {
		Exist.b(Exist.a() ? 1 : 0);
		super.onLoadResource(paramWebView, paramString);
	}

	// Passes the page HTML to WebPageChromeClient.onJsPrompt
	@Override
	public void onPageFinished(WebView paramWebView, String paramString) {
		Exist.b(Exist.a() ? 1 : 0);
		// Wrapping innerHTML in "<head>" and "</head>" gives the prefix that onJsPrompt checks
		// before it searches for the result code.
		paramWebView.loadUrl("javascript:window.prompt('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
	}

	@Override
	public void onReceivedError(WebView paramWebView, int paramInt,
			String paramString1, String paramString2) {
		Exist.b(Exist.a() ? 1 : 0);
		super.onReceivedError(paramWebView, paramInt, paramString1,
				paramString2);
	}

	@Override
	public void onReceivedSslError(WebView paramWebView,
			SslErrorHandler paramSslErrorHandler, SslError paramSslError) {
		Exist.b(Exist.a() ? 1 : 0);
		// The constant flag chooses between the base-class SSL handling and cancelling the load
		// here.
		if (MspConstants.USE_DEFAULT_SSL_HANDLING) {
			super.onReceivedSslError(paramWebView, paramSslErrorHandler,
					paramSslError);
		} else
			paramSslErrorHandler.cancel();
	}
}
