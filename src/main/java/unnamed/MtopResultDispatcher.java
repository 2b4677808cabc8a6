/*
 * Adapts Dolores request callbacks to an MtopResultListener, with one class serving many requests
 * that are told apart by an int type fixed at construction. onHitCache casts the cached result to
 * the model matching type, sometimes wrapping it in a UI info object, and passes it to
 * listener.hitCache. onRequestStart calls listener.onPreExecute whatever the type. Neither
 * callback reaches the listener when it is null. The constructor stores the same listener for
 * every type, so type only changes how onHitCache treats the result.
 */
package unnamed;

import com.alibaba.pictures.dolores.business.HitCacheAction;
import com.alibaba.pictures.dolores.business.StartAction;
import com.alibaba.pictures.dolores.request.DoloresRequest;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.integration.mcard.model.MCardMo;
import com.taobao.movie.android.integration.order.model.PaymentSolutionCacVO;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;
import com.taobao.movie.android.integration.oscar.model.CinemasPageResult;
import com.taobao.movie.android.integration.oscar.model.SuitableCinemaMap;
import com.taobao.movie.android.integration.oscar.uiInfo.CinemaDetailInfo;
import com.taobao.movie.android.integration.oscar.uiInfo.SuitableCinemaListInfo;
import com.taobao.movie.android.integration.product.facade.ExtCouponInfo;
import com.taobao.movie.android.integration.product.model.BizCouponsMo;

/**
 * Implements both HitCacheAction and StartAction, so a single instance can serve as either
 * callback for the same request.
 */
public final class MtopResultDispatcher implements HitCacheAction, StartAction {

    /**
     * Never changes after construction; in onHitCache the values 0, 4, 11, 13, 15 and 24 have
     * their own branches, and every other value falls to the ExtCouponInfo default.
     */
    public final int type;

    /**
     * The result arrives as Object, and its runtime class must match type; for example, type 0
     * given a CinemaMo throws ClassCastException.
     */
    @Override
    public final void onHitCache(boolean cached, Object result) {
        switch (type) {
            // Type 0 passes the result straight on as an MCardMo.
            case 0:
                MtopResultListener mtopResultListener = listener;
                if (mtopResultListener != null) {
                    mtopResultListener.hitCache(cached, (MCardMo) result);
                    return;
                }
                return;

            // Type 4 passes the result on as a PaymentSolutionCacVO.
            case 4:
                mtopResultListener = listener;
                if (mtopResultListener != null) {
                    mtopResultListener.hitCache(cached, ((PaymentSolutionCacVO) result));
                    return;
                }
                return;

            // Wraps the result in a fresh SuitableCinemaListInfo. When cached is false, the
            // wrapper is still sent, but with cinemaMap unset and result never cast.
            case 11:
                mtopResultListener = listener;
                if (mtopResultListener != null) {
                    SuitableCinemaListInfo suitableCinemaListInfo = new SuitableCinemaListInfo();
                    // Only a cache hit copies the SuitableCinemaMap into the wrapper.
                    if (cached) {
                        SuitableCinemaListInfo suitableCinemaInfo = suitableCinemaListInfo;
                        SuitableCinemaMap suitableCinemaMap = ((SuitableCinemaMap) result);
                        suitableCinemaInfo.cinemaMap = suitableCinemaMap;
                    }

                    mtopResultListener.hitCache(cached, suitableCinemaListInfo);
                    return;
                }
                return;

            // Unlike 11 and 15, the CinemasPageResult is passed directly, with no wrapper.
            case 13:
                mtopResultListener = listener;
                if (mtopResultListener != null) {
                    mtopResultListener.hitCache(cached, (CinemasPageResult) result);
                    return;
                }
                return;

            // Like case 11, but the CinemaDetailInfo wrapper is built before the null check, so it
            // is created even without a listener. When cached is false, cinemaDetail stays unset.
            case 15:
                mtopResultListener = listener;
                CinemaDetailInfo cinemaDetailInfo = new CinemaDetailInfo();
                // Only a cache hit casts result to CinemaMo and stores it in the wrapper.
                if (cached) {
                    CinemaDetailInfo cinemaDetail = cinemaDetailInfo;
                    CinemaMo cinemaMo = ((CinemaMo) result);
                    cinemaDetail.cinemaDetail = cinemaMo;
                }

                if (mtopResultListener != null) {
                    mtopResultListener.hitCache(cached, cinemaDetailInfo);
                }
                return;

            // Type 24 casts the result to BizCouponsMo before handing it over.
            case 24:
                mtopResultListener = listener;
                if (mtopResultListener != null) {
                    BizCouponsMo bizCouponsMo = ((BizCouponsMo) result);
                    mtopResultListener.hitCache(cached, (BizCouponsMo) bizCouponsMo);
                    return;
                }
                return;

            // Covers 28, 29 and any unlisted value, including out-of-range ones, all of which
            // treat the result as ExtCouponInfo.
            default:
                mtopResultListener = listener;
                if (mtopResultListener != null) {
                    ExtCouponInfo extCouponInfo = ((ExtCouponInfo) result);
                    mtopResultListener.hitCache(cached, extCouponInfo);
                    return;
                }
                return;
        }
    }

    /**
     * Every branch does the same thing, calling onPreExecute when listener is non-null, and
     * request is never read. Adding a new type needs no new case here, because the default already
     * behaves the same way.
     */
    @Override
    public final void onRequestStart(DoloresRequest request) {
        switch (type) {
            case 1:
                MtopResultListener mtopResultListener = listener;
                if (mtopResultListener != null) {
                    mtopResultListener.onPreExecute();
                    return;
                }
                return;

            case 2:
                mtopResultListener = listener;
                if (mtopResultListener != null) {
                    mtopResultListener.onPreExecute();
                    return;
                }
                return;

            case 3:
                mtopResultListener = listener;
                if (mtopResultListener != null) {
                    mtopResultListener.onPreExecute();
                    return;
                }
                return;

            case 5:
                mtopResultListener = listener;
                if (mtopResultListener != null) {
                    mtopResultListener.onPreExecute();
                    return;
                }
                return;

            // This branch has no inner return, but it falls through to the same return, so the
            // outcome matches the others.
            case 6:
                mtopResultListener = listener;
                if (mtopResultListener != null) {
                    mtopResultListener.onPreExecute();
                }
                return;

            case 7:
                mtopResultListener = listener;
                if (mtopResultListener != null) {
                    mtopResultListener.onPreExecute();
                    return;
                }
                return;

            case 8:
                mtopResultListener = listener;
                if (mtopResultListener != null) {
                    mtopResultListener.onPreExecute();
                    return;
                }
                return;

            case 9:
                mtopResultListener = listener;
                if (mtopResultListener != null) {
                    mtopResultListener.onPreExecute();
                    return;
                }
                return;

            case 10:
                mtopResultListener = listener;
                if (mtopResultListener != null) {
                    mtopResultListener.onPreExecute();
                    return;
                }
                return;

            case 12:
                mtopResultListener = listener;
                if (mtopResultListener != null) {
                    mtopResultListener.onPreExecute();
                    return;
                }
                return;

            case 14:
                mtopResultListener = listener;
                if (mtopResultListener != null) {
                    mtopResultListener.onPreExecute();
                    return;
                }
                return;

            case 16:
                mtopResultListener = listener;
                if (mtopResultListener != null) {
                    mtopResultListener.onPreExecute();
                    return;
                }
                return;

            case 17:
                mtopResultListener = listener;
                if (mtopResultListener != null) {
                    mtopResultListener.onPreExecute();
                    return;
                }
                return;

            case 18:
                mtopResultListener = listener;
                if (mtopResultListener != null) {
                    mtopResultListener.onPreExecute();
                    return;
                }
                return;

            case 19:
                mtopResultListener = listener;
                if (mtopResultListener != null) {
                    mtopResultListener.onPreExecute();
                    return;
                }
                return;

            case 20:
                mtopResultListener = listener;
                if (mtopResultListener != null) {
                    mtopResultListener.onPreExecute();
                    return;
                }
                return;

            case 21:
                mtopResultListener = listener;
                if (mtopResultListener != null) {
                    mtopResultListener.onPreExecute();
                    return;
                }
                return;

            case 22:
                mtopResultListener = listener;
                if (mtopResultListener != null) {
                    mtopResultListener.onPreExecute();
                    return;
                }
                return;

            case 23:
                mtopResultListener = listener;
                if (mtopResultListener != null) {
                    mtopResultListener.onPreExecute();
                    return;
                }
                return;

            case 25:
                mtopResultListener = listener;
                if (mtopResultListener != null) {
                    mtopResultListener.onPreExecute();
                    return;
                }
                return;

            case 26:
                mtopResultListener = listener;
                if (mtopResultListener != null) {
                    mtopResultListener.onPreExecute();
                    return;
                }
                return;

            case 27:
                mtopResultListener = listener;
                if (mtopResultListener != null) {
                    mtopResultListener.onPreExecute();
                    return;
                }
                return;

            // The types that have their own casts in onHitCache, plus 28, 29 and unknown values,
            // share this same start behaviour.
            case 4:
            case 11:
            case 13:
            case 15:
            case 24:
            case 28:
            case 29:
            case 0:
            default:
                mtopResultListener = listener;
                if (mtopResultListener != null) {
                    mtopResultListener.onPreExecute();
                    return;
                }
                return;
        }
    }

    /**
     * Set once in the constructor and possibly null; each branch of both callbacks reads it into a
     * local and checks it for null before calling it.
     */
    public final MtopResultListener listener;

    /**
     * type is stored first, then listener; every branch of the switch assigns the same argument,
     * so any int, listed or not, yields the same stored listener.
     */
    public MtopResultDispatcher(MtopResultListener listener, int type) {
        this.type = type;
        switch (type) {
            case 19:
                this.listener = listener;
                break;

            case 20:
                this.listener = listener;
                break;

            case 21:
                this.listener = listener;
                break;

            case 23:
                this.listener = listener;
                break;

            case 24:
                this.listener = listener;
                break;

            case 25:
                this.listener = listener;
                break;

            case 26:
                this.listener = listener;
                break;

            case 27:
                this.listener = listener;
                break;

            case 28:
                this.listener = listener;
                break;

            case 29:
                this.listener = listener;
                break;

            case 0:
                this.listener = listener;
                break;

            case 1:
                this.listener = listener;
                break;

            case 2:
                this.listener = listener;
                break;

            case 3:
                this.listener = listener;
                break;

            case 4:
                this.listener = listener;
                break;

            case 5:
                this.listener = listener;
                break;

            case 6:
                this.listener = listener;
                break;

            case 7:
                this.listener = listener;
                break;

            case 8:
                this.listener = listener;
                break;

            case 9:
                this.listener = listener;
                break;

            case 10:
                this.listener = listener;
                break;

            case 11:
                this.listener = listener;
                break;

            case 12:
                this.listener = listener;
                break;

            case 13:
                this.listener = listener;
                break;

            case 14:
                this.listener = listener;
                break;

            case 15:
                this.listener = listener;
                break;

            case 16:
                this.listener = listener;
                break;

            case 17:
                this.listener = listener;
                break;

            case 18:
                this.listener = listener;
                break;

            // Unlisted types, negative or above 29, still keep the listener, so later callbacks
            // reach it and onHitCache uses its default branch.
            default:
                this.listener = listener;
        }
    }
}
