package unnamed;

import com.taobao.movie.android.app.oscar.biz.mtop.TopicModuleResponse;
import com.taobao.movie.android.integration.oscar.model.TopicModuleResult;
import com.taobao.movie.android.net.listener.DefaultShawshankListenerT;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.android.net.mtop.request.BaseRequest;

/**
 * Listener of ArticleTopicApi's new-topics query: writes asac onto the request when it starts, as the
 * file's other listeners do, then hands the response's returnValue to the caller.
 */
public class NewTopicsListener extends DefaultShawshankListenerT<TopicModuleResponse, TopicModuleResult> {
    private final BaseRequest request;

    public NewTopicsListener(BaseRequest request, MtopResultListener<TopicModuleResult> listener) {
        super(listener);
        this.request = request;
    }

    @Override
    public void onPreExecute() {
        request.asac = AsacProvider.getAsac();
        super.onPreExecute();
    }
}
