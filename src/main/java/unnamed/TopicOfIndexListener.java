package unnamed;

import com.taobao.movie.android.app.oscar.biz.mtop.QueryTopicOfIndexResponse;
import com.taobao.movie.android.integration.oscar.model.TopicIndexResult;
import com.taobao.movie.android.net.listener.DefaultShawshankListenerT;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.android.net.mtop.request.BaseRequest;

/**
 * Listener of ArticleTopicApi's topic-of-index query: writes asac onto the request when it starts, as the
 * file's other listeners do, then hands the response's returnValue to the caller.
 */
public class TopicOfIndexListener extends DefaultShawshankListenerT<QueryTopicOfIndexResponse, TopicIndexResult> {
    private final BaseRequest request;

    public TopicOfIndexListener(BaseRequest request, MtopResultListener<TopicIndexResult> listener) {
        super(listener);
        this.request = request;
    }

    @Override
    public void onPreExecute() {
        request.asac = AsacProvider.getAsac();
        super.onPreExecute();
    }
}
