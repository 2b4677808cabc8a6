/*
 * Moves image-decode completions from native callers onto the main thread and repaints the decoded
 * area. imageDecodedFinish wraps the request id in message 1000 for the shared handler bound to
 * the main looper. handleMessage then pops that request's rectangle from native code, truncates it
 * to whole pixels and invalidates that region of the current WebView, if there is one.
 */
package com.uc.webkit;

import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.uc.webview.export.annotations.Jni;

public class ImageDecodeHandler extends Handler {
	private static ImageDecodeHandler instance = null;
	public ImageDecodeHandler(){
		super(Looper.getMainLooper());
	}
	
	@Jni
	public static ImageDecodeHandler getInstance(){
		if(instance == null){
			instance = new ImageDecodeHandler();
		}
		return instance;
	}
	
	@Jni
	public void imageDecodedFinish(long requestId, boolean needRepaint){
		Message.obtain(this, 1000, Long.valueOf(requestId)).sendToTarget();
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
        case 1000:
            Long requestId = (Long)msg.obj;
        	RectF r = UCMobileWebKit.getInstance().nativePopImageRect(requestId);
        	Rect region = new Rect((int)r.left, (int)r.top, (int)r.right, (int)r.bottom);
        	WebViewEx webview = (WebViewEx)UCMobileWebKit.getInstance().getCurrentWebView();
        	if(webview != null){
        		webview.invalidateRegion(new Region(region));
        	}
            break;
        }
		super.handleMessage(msg);
	}
}
