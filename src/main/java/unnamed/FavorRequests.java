/*
 * Builds and sends three favourite-related network requests: a status query by type and fid, a
 * status change for a content item, and a status change for a preview video. Each method first
 * lets the instrumentation hook take over the whole call, then rejects a null listener. It then
 * fills a request model and wraps it in a ShawshankRequest, whose anonymous listener turns
 * Shawshank callbacks into MtopResultListener calls. Finally it turns on useWua and hands the
 * request to shawshank.a. The model's asac value is written in the listener's onPreExecute, not
 * when the request is built.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.biz.mtop.ChangeContentFavorStatusRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.ChangeContentFavorStatusResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.ChangePreviewFavorStatusRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.ChangePreviewFavorStatusResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryFavorStatusReponse;
import com.taobao.movie.android.app.oscar.biz.mtop.QueryFavorStatusRequest;
import com.taobao.movie.android.integration.oscar.model.FavorStatus;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.shawshank.Shawshank;
import com.taobao.movie.shawshank.ShawshankListener;
import com.taobao.movie.shawshank.ShawshankResponse;

public class FavorRequests {
    /**
     * Instrumentation hook. When InstrumentAPI.support accepts it for a method's id, that method's
     * body is replaced by one surgeon$dispatch call with the same arguments.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Hook ids: "1" is this method, "3" is changeContentFavorStatus and "2" is
     * changePreviewFavorStatus. Each anonymous listener has its own flag, with "1" for
     * onPreExecute, "2" for hitCache, "3" for onSuccess and "4" for onFail.
     */
    public static void queryFavorStatus(int reqCode, final Shawshank shawshank, final int type, final long fid,
                                        final MtopResultListener<FavorStatus> listener) throws IllegalArgumentException {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{reqCode, shawshank, type, fid, listener});
            return;
        }
        // This check comes after the dispatch check, so a dispatched call never throws here. A
        // null listener fails before any request is built or sent.
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        final QueryFavorStatusRequest queryShowsRequest = new QueryFavorStatusRequest();
        queryShowsRequest.type = type;
        queryShowsRequest.fid = fid;
        // The anonymous listener captures the final model and caller listener, so onPreExecute
        // writes asac into the same model object that this request wraps.
        com.taobao.movie.shawshank.ShawshankRequest<QueryFavorStatusReponse> request = new com.taobao.movie.shawshank.ShawshankRequest<>(queryShowsRequest, QueryFavorStatusReponse.class, true, reqCode, new ShawshankListener<QueryFavorStatusReponse>() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onPreExecute() {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "1")) {
                    surgeon1.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                // asac is set on the model before the caller's onPreExecute runs, so the caller is
                // notified after the value is in place.
                queryShowsRequest.asac = AsacProvider.getAsac();
                listener.onPreExecute();
            }

            @Override
            public void onFail(@NonNull ShawshankResponse<QueryFavorStatusReponse> response) {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "4")) {
                    surgeon1.surgeon$dispatch("4", new Object[]{this, response});
                    return;
                }
                // The response code, errorCode and errorMessage go to the caller unchanged.
                listener.onFail(response.code, response.errorCode, response.errorMessage);
            }

            @Override
            public void onSuccess(@NonNull ShawshankResponse<QueryFavorStatusReponse> response) {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "3")) {
                    surgeon1.surgeon$dispatch("3", new Object[]{this, response});
                    return;
                }
                // This needs response.data to be non-null. The listener needs no check, because
                // queryFavorStatus rejects null before sending.
                listener.onSuccess(response.data.returnValue);
            }

            // Unless the hook takes this callback, a cache hit reaches no caller listener from
            // this class.
            @Override
            public void hitCache(boolean newCache, @NonNull ShawshankResponse<QueryFavorStatusReponse> response) {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "2")) {
                    surgeon1.surgeon$dispatch("2", new Object[]{this, newCache, response});
                }
            }
        });
        // useWua is turned on before the request is handed over, the same way in all three
        // methods.
        request.setUseWua(true);
        shawshank.a(request, true);
    }

    /**
     * Same flow as queryFavorStatus: contentId and operationType go on the model, and the listener
     * receives the Boolean returnValue.
     */
    public static void changeContentFavorStatus(int reqCode, Shawshank shawshank, final long contentId, final int operationType,
                                                final MtopResultListener<Boolean> listener) throws IllegalArgumentException {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{reqCode, shawshank, contentId, operationType, listener});
            return;
        }
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        final ChangeContentFavorStatusRequest changeContentFavorStatusRequest = new ChangeContentFavorStatusRequest();
        changeContentFavorStatusRequest.contentId = contentId;
        changeContentFavorStatusRequest.operationType = operationType;
        com.taobao.movie.shawshank.ShawshankRequest<ChangeContentFavorStatusResponse> request = new com.taobao.movie.shawshank.ShawshankRequest<>(changeContentFavorStatusRequest,
                ChangeContentFavorStatusResponse.class, true, reqCode, new ShawshankListener<ChangeContentFavorStatusResponse>() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onPreExecute() {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "1")) {
                    surgeon1.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                changeContentFavorStatusRequest.asac = AsacProvider.getAsac();
                // The listener cannot be null here, because changeContentFavorStatus throws before
                // building the request when it is.
                if (listener != null) {
                    listener.onPreExecute();
                }
            }

            @Override
            public void onFail(@NonNull ShawshankResponse<ChangeContentFavorStatusResponse> response) {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "4")) {
                    surgeon1.surgeon$dispatch("4", new Object[]{this, response});
                    return;
                }
                if (listener != null) {
                    listener.onFail(response.code, response.errorCode, response.errorMessage);
                }
            }

            @Override
            public void onSuccess(@NonNull ShawshankResponse<ChangeContentFavorStatusResponse> response) {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "3")) {
                    surgeon1.surgeon$dispatch("3", new Object[]{this, response});
                    return;
                }
                // Read before the listener check, so response.data must be non-null even without
                // a listener.
                boolean returnValue = response.data.returnValue;
                if (listener != null) {
                    listener.onSuccess(returnValue);
                }
            }

            @Override
            public void hitCache(boolean newCache, @NonNull ShawshankResponse<ChangeContentFavorStatusResponse> response) {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "2")) {
                    surgeon1.surgeon$dispatch("2", new Object[]{this, newCache, response});
                }
            }
        });
        request.setUseWua(true);
        shawshank.a(request, true);
    }

    /**
     * Works like changeContentFavorStatus, but keyed by videoId and using the preview request and
     * response models.
     */
    public static void changePreviewFavorStatus(int reqCode, final Shawshank shawshank, final long videoId,
                                                final int operationType, final MtopResultListener<Boolean> listener) throws IllegalArgumentException {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{reqCode, shawshank, videoId, operationType, listener});
            return;
        }
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        final ChangePreviewFavorStatusRequest changePreviewFavorStatusRequest = new ChangePreviewFavorStatusRequest();
        changePreviewFavorStatusRequest.videoId = videoId;
        changePreviewFavorStatusRequest.operationType = operationType;
        com.taobao.movie.shawshank.ShawshankRequest<ChangePreviewFavorStatusResponse> request = new com.taobao.movie.shawshank.ShawshankRequest<>(changePreviewFavorStatusRequest,
                ChangePreviewFavorStatusResponse.class, true, reqCode, new ShawshankListener<ChangePreviewFavorStatusResponse>() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onPreExecute() {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "1")) {
                    surgeon1.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                // asac comes from the same AsacProvider.getAsac call used by the other two
                // requests.
                changePreviewFavorStatusRequest.asac = AsacProvider.getAsac();
                if (listener != null) {
                    listener.onPreExecute();
                }
            }

            @Override
            public void onFail(@NonNull ShawshankResponse<ChangePreviewFavorStatusResponse> response) {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "4")) {
                    surgeon1.surgeon$dispatch("4", new Object[]{this, response});
                    return;
                }
                if (listener != null) {
                    listener.onFail(response.code, response.errorCode, response.errorMessage);
                }
            }

            @Override
            public void onSuccess(@NonNull ShawshankResponse<ChangePreviewFavorStatusResponse> response) {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "3")) {
                    surgeon1.surgeon$dispatch("3", new Object[]{this, response});
                    return;
                }
                // returnValue is a primitive boolean, so the Boolean passed to onSuccess is never
                // null.
                boolean returnValue = response.data.returnValue;
                if (listener != null) {
                    listener.onSuccess(returnValue);
                }
            }

            @Override
            public void hitCache(boolean newCache, @NonNull ShawshankResponse<ChangePreviewFavorStatusResponse> response) {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "2")) {
                    surgeon1.surgeon$dispatch("2", new Object[]{this, newCache, response});
                }
            }
        });
        request.setUseWua(true);
        shawshank.a(request, true);
    }
}
