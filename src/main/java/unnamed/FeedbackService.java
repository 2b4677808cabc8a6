/*
 * Sends user feedback. It rejects a null listener, prepares a request manager from the cache mode,
 * and passes all the fields to a FeedbackRequester owned by this instance.
 */
package unnamed;

import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.settings.facade.FeedbackInfo;
import com.taobao.movie.android.integration.settings.service.SettingsExtService;

public class FeedbackService extends SettingsExtService {
	private FeedbackRequester requester = new FeedbackRequester();

	@Override
	public void sendFeedback(String onlineId, String title, String content, String type,
			String summaryKey, String summaryValue, int cacheMode, String appKey, boolean isTBS,
			MtopResultListener<FeedbackInfo> listener) throws IllegalArgumentException {
		if (listener == null) {
			throw new IllegalArgumentException("listener不能为空");
		}
		
		RequestManager2 rm = prepareShawshank(cacheMode);
		// cacheMode is used only to prepare the request manager; the requester receives a fixed 1
		// in that argument position.
		requester.sendFeedbackRequest(onlineId, title, content, type, summaryKey, summaryValue, 1, rm, appKey, isTBS, listener);
	}

}
