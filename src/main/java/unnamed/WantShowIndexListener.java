package unnamed;

import androidx.annotation.NonNull;

import com.taobao.movie.android.app.oscar.biz.mtop.FilmWantShowIndexResponse;
import com.taobao.movie.android.integration.oscar.model.WantShowIndexMo;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.shawshank.ShawshankDefaultListener;
import com.taobao.movie.shawshank.ShawshankResponse;

/**
 * The want-show index query's listener, as CommentBizService.getFilmWantShowIndex has it: cache
 * hits stay with ShawshankDefaultListener, a failure passes its three parts on, and a success
 * with data hands over the returnValue.
 */
public class WantShowIndexListener extends ShawshankDefaultListener<FilmWantShowIndexResponse> {
    private final MtopResultListener<WantShowIndexMo> listener;

    public WantShowIndexListener(MtopResultListener<WantShowIndexMo> listener) {
        this.listener = listener;
    }

    @Override
    public void onPreExecute() {
        listener.onPreExecute();
    }

    @Override
    public void onFail(@NonNull ShawshankResponse<FilmWantShowIndexResponse> response) {
        listener.onFail(response.code, response.errorCode, response.errorMessage);
    }

    @Override
    public void onSuccess(@NonNull ShawshankResponse<FilmWantShowIndexResponse> response) {
        FilmWantShowIndexResponse data = response.data;
        if (data != null) {
            listener.onSuccess(data.returnValue);
        }
    }
}
