/*
 * Chrome client for the mini web activity. It mirrors load progress on the activity's progress
 * bar. It also reads the page HTML that WebPageViewClient sends through window.prompt, stores any
 * embedded result code, and then finishes the activity on the UI thread.
 */
package unnamed;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.alipay.android.app.ui.quickpay.window.MiniWebActivity;

import pnf.this_.object.does.not.Exist;

public class WebPageChromeClient extends WebChromeClient {
	final MiniWebActivity activity;

	public WebPageChromeClient(MiniWebActivity paramMiniWebActivity) {
		this.activity = paramMiniWebActivity;
	}

	@Override
	public void onProgressChanged(WebView paramWebView, int paramInt) {
		Exist.b(Exist.a() ? 1 : 0);
		MiniWebActivity.getProgressBar(this.activity).setSecondaryProgress(paramInt);
		// At 100 the bar is set to View.GONE; WebPageViewClient makes it visible again when the
		// next http or https link loads.
		if (paramInt == 100)
			MiniWebActivity.getProgressBar(this.activity).setVisibility(8);
	}

	// Receives the page HTML sent by WebPageViewClient.onPageFinished and
	// extracts the result code embedded in an HTML comment.
	@Override
	public boolean onJsPrompt(WebView paramWebView, String url, String message,
			String defVal, final JsPromptResult result) {
		Exist.b(Exist.a() ? 1 : 0);

		if ((message.startsWith("<head>")) && (message.contains("sdk_result_code:"))) {
			// Takes the text between the marker and the first "-->" after it, trimmed, so
			// "<!--sdk_result_code: abc -->" yields "abc".
			String jsonStr = message.substring(message.indexOf("sdk_result_code:")
					+ "sdk_result_code:".length(),
					message.indexOf("-->", message
							.indexOf("sdk_result_code:"))).trim();
			ResultCodeHolder.setResultCode(jsonStr);
			final WebPageChromeClient wpc = this;
			wpc.activity.runOnUiThread(new FinishActivityRunnable2(wpc));
		}

		// Each prompt is cancelled and handled here, so no prompt dialog is shown.
		result.cancel();
		return true;
	}
}
