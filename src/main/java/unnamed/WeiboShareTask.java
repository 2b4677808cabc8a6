/*
 * Runnable that builds a Weibo share request from the content held by a WeiboShareActivity, sends
 * it through that activity's share handler and then finishes the activity. The share type decides
 * which text, image and webpage objects go into the message, and the result is delivered to a
 * WeiboShareCallback.
 */
package unnamed;

import com.taobao.movie.android.weiboshare.WeiboShareActivity;
import com.renterix.android.shareassist.api.WeiboApi;

public class WeiboShareTask implements Runnable {
	final WeiboShareActivity activity;

	public WeiboShareTask(WeiboShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// 新建分享消息
		WeiboShareRequest message = new WeiboShareRequest();
		WeiboShareMessage weibo = new WeiboShareMessage();
		// cases fall through: richer share types also carry the simpler parts
		switch (WeiboShareActivity.getShareContent(activity).shareType) {
		case 2:
			weibo.mediaObject = WeiboShareActivity.getWebpageObject(activity);
		case 1:
			weibo.imageObject = WeiboShareActivity.getImageObject(activity);
		case 0:
			weibo.textObject = WeiboShareActivity.getTextObject(activity);
		// Share types other than 0, 1 and 2 send a message with none of the objects set.
		default:
			break;
		}
		message.transaction = String.valueOf(TimeSync.getServerTime() * 1000L);
		message.multiMessage = weibo;
		//创建授权认证信息
		WeiboAuthConfig authInfo = new WeiboAuthConfig(activity,
				WeiboApi.APP_ID, "http://movie.example/", "");
		
		WeiboShareActivity.getShareHandler(activity).sendRequest(activity, message, authInfo, null, new WeiboShareCallback(this));
		activity.finish();
	}

}
