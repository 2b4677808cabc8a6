/*
 * Submits feedback by forwarding it to SettingsBizService. When the static ISurgeon flag supports
 * "1", every argument goes to surgeon$dispatch instead and nothing else runs. Otherwise a null
 * listener is rejected before delegating.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.settings.biz.service.biz.SettingsBizService;
import com.taobao.movie.android.integration.settings.facade.FeedbackInfo;
import com.taobao.movie.android.integration.settings.service.SettingsExtService;
import com.taobao.movie.android.net.listener.MtopResultListener;

public class SettingsFeedbackService extends SettingsExtService {
    /**
     * The field is static, so every instance shares the same dispatch target.
     */
    private static transient ISurgeon $surgeonFlag;
    private SettingsBizService delegate = new SettingsBizService();
    @Override
    public void sendFeedback(String feedbackType, String content, String imageUrls, String specificData, String feedbackSource, String cardType, int feedbackCategory,
                             String otherInfoJSONStr, boolean canContact, final MtopResultListener<FeedbackInfo> mtopResultListener) throws IllegalArgumentException {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, feedbackType, content, imageUrls, specificData, feedbackSource, cardType,
                feedbackCategory, otherInfoJSONStr, canContact, mtopResultListener});
            return;
        }
        // This check comes after the dispatch branch, so dispatched calls are not checked here.
        if(mtopResultListener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }

        // The category slot always receives 1 whatever the caller passed, while feedbackCategory
        // itself goes through prepareShawshank.
        delegate.sendFeedback(feedbackType, content, imageUrls, specificData, feedbackSource, cardType, 1,
            prepareShawshank(feedbackCategory), otherInfoJSONStr, canContact, mtopResultListener);
    }
}
