package unnamed;

import com.taobao.movie.android.app.oscar.biz.mtop.QueryContentOfFollowResponse;
import com.taobao.movie.android.integration.oscar.model.TopicFollowResult;
import com.taobao.movie.android.net.listener.DefaultShawshankListenerT;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.android.net.mtop.request.BaseRequest;

/**
 * Listener of ArticleTopicApi's content-of-follow query: writes asac onto the request when it starts, as the
 * file's other listeners do, then hands the response's returnValue to the caller.
 */
public class ContentOfFollowListener extends DefaultShawshankListenerT<QueryContentOfFollowResponse, TopicFollowResult> {
    private final BaseRequest request;

    public ContentOfFollowListener(BaseRequest request, MtopResultListener<TopicFollowResult> listener) {
        super(listener);
        this.request = request;
    }

    @Override
    public void onPreExecute() {
        request.asac = AsacProvider.getAsac();
        super.onPreExecute();
    }
}
