package unnamed;

import androidx.annotation.NonNull;

import com.taobao.movie.android.app.oscar.biz.mtop.AddShowVideoPVResponse;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.shawshank.ShawshankDefaultListener;
import com.taobao.movie.shawshank.ShawshankResponse;

/**
 * Listener of the video page-view request. Only a success is passed on: its Boolean, or onFail
 * when the success carries no data. Start, failure and cache hits do not reach the callback.
 */
public class AddShowVideoPvListener extends ShawshankDefaultListener<AddShowVideoPVResponse> {
    private final MtopResultListener<Boolean> callback;

    public AddShowVideoPvListener(MtopResultListener<Boolean> callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(@NonNull ShawshankResponse<AddShowVideoPVResponse> response) {
        super.onSuccess(response);
        if (response.data != null) {
            callback.onSuccess(response.data.returnValue);
        } else {
            callback.onFail(response.code, response.errorCode, response.errorMessage);
        }
    }
}
