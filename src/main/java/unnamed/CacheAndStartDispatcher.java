/*
 * Adapts one MtopResultListener to two request callbacks, cache hits and request start, with the
 * behaviour picked by an integer type fixed at construction. onHitCache casts the cached object to
 * the response class tied to that type and forwards it to the listener's hitCache; codes 12 and 16
 * reshape the data first, and code 7 hands delivery to FriendApiRequests. onRequestStart ignores
 * the request and calls the listener's onPreExecute for every code. One instance can serve both
 * callbacks, so the type given to the constructor must match the class the cache delivers, or the
 * cast in onHitCache throws ClassCastException.
 */
package unnamed;

import com.alibaba.pictures.dolores.business.HitCacheAction;
import com.alibaba.pictures.dolores.business.StartAction;
import com.alibaba.pictures.dolores.request.DoloresRequest;
import com.taobao.movie.android.app.friend.biz.mtop.response.GetUserCommentsByOptionResponse;
import com.taobao.movie.android.app.friend.biz.mtop.response.GetUserWatchedShowsResponse;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.integration.order.model.CinemaSalesListVO;
import com.taobao.movie.android.integration.order.model.CinemaSalesOrderVO;
import com.taobao.movie.android.integration.order.model.OrderResponseBaseMo;
import com.taobao.movie.android.integration.order.model.OrderResponseMo;
import com.taobao.movie.android.integration.oscar.model.WatchedShowMo;
import com.taobao.movie.android.integration.product.facade.BizOrderInfo;
import com.taobao.movie.android.integration.product.model.MultipleQualificationResult;
import com.taobao.movie.android.integration.profile.model.TinyRedPacketMo;
import com.taobao.movie.android.utils.OscarUtilV2;

/**
 * Implementing both HitCacheAction and StartAction lets one instance be registered for both
 * callbacks of a request; its whole state is the two final fields set in the constructor.
 */
public final class CacheAndStartDispatcher implements HitCacheAction, StartAction {
    /**
     * Picks the branch in both callbacks. Codes 4, 7, 12, 16, 18, 20, 22, 24 and 26 have their own
     * cache branch; every other value, negative or above 29 included, takes the default branch.
     */
    public final int type;
    /**
     * May be null. Most branches test it before use, but cache cases 12 and 20 and start case 19
     * call it directly and so need a non-null listener.
     */
    public final MtopResultListener listener;

    /**
     * Casts the cached object to the response class tied to type and passes it, with the boolean
     * flag, to the listener's hitCache. Each cast runs before the null test on the listener, so a
     * mismatched object throws ClassCastException even when there is no listener; a null object
     * casts without error and is forwarded as null in the pass-through branches.
     */
    @Override
    public void onHitCache(boolean z, Object obj) {
        switch (this.type) {
            case 4:
                MtopResultListener mtopResultListener = this.listener;
                // For this code the cached payload is a plain Boolean.
                Boolean bool = (Boolean) obj;
                if (mtopResultListener != null) {
                    mtopResultListener.hitCache(z, bool);
                    return;
                }
                return;
            case 7:
                // Delivery for this code goes through FriendApiRequests.notifyCache, which
                // receives the listener, the flag and the object cast to
                // GetUserCommentsByOptionResponse.
                FriendApiRequests.notifyCache(this.listener, z, (GetUserCommentsByOptionResponse) obj);
                return;
            case 12:
                MtopResultListener mtopResultListener2 = this.listener;
                GetUserWatchedShowsResponse getUserWatchedShowsResponse = (GetUserWatchedShowsResponse) obj;
                // Wraps the response in a fresh WatchedShowMo. Nothing is delivered when the flag
                // is false or the response is null, so the listener never receives an empty
                // wrapper from this branch.
                WatchedShowMo watchedShowMo = new WatchedShowMo();
                if (z && getUserWatchedShowsResponse != null) {
                    watchedShowMo.count = getUserWatchedShowsResponse.count;
                    // Assigns the response's own list, not a copy, so the separator replacement
                    // and the parse calls below also change the objects held by the cached
                    // response.
                    watchedShowMo.shows = getUserWatchedShowsResponse.returnValue;
                    // When CollectionUtils6.isEmpty reports the list empty, renaming and parsing
                    // are skipped and the wrapper is delivered with count and the list as they
                    // came.
                    if (!CollectionUtils6.isEmpty(watchedShowMo.shows)) {
                        OscarUtilV2.INSTANCE.replaceNameSeparatorsInList(watchedShowMo.shows);
                        int i = 0;
                        // shows and returnValue are the same list, so indexing returnValue with a
                        // bound taken from shows stays in range; for three shows, i runs 0, 1, 2
                        // and parse runs once on each.
                        while (i < watchedShowMo.shows.size()) {
                            getUserWatchedShowsResponse.returnValue.get(i).parse();
                            i++;
                        }
                    }
                    // Called with no null test, so code 12 needs a non-null listener.
                    mtopResultListener2.hitCache(z, watchedShowMo);
                    return;
                }
                return;
            case 16:
                MtopResultListener mtopResultListener3 = this.listener;
                BizOrderInfo bizOrderInfo = (BizOrderInfo) obj;
                if (z && bizOrderInfo != null) {
                    // Shallow copy of four fields into a new BizOrderInfo; the orders list and the
                    // banner object are shared with the cached instance, and any other field is
                    // whatever new BizOrderInfo() sets.
                    BizOrderInfo bizOrderInfo2 = new BizOrderInfo();
                    bizOrderInfo2.isEnd = bizOrderInfo.isEnd;
                    bizOrderInfo2.mark = bizOrderInfo.mark;
                    bizOrderInfo2.orders = bizOrderInfo.orders;
                    bizOrderInfo2.ffBannerVo = bizOrderInfo.ffBannerVo;
                    if (mtopResultListener3 != null) {
                        // The literal true equals the flag here, because this branch is entered
                        // only when the flag is true.
                        mtopResultListener3.hitCache(true, bizOrderInfo2);
                        return;
                    }
                    return;
                }
                return;
            case 18:
                MtopResultListener mtopResultListener4 = this.listener;
                OrderResponseMo orderResponseMo = (OrderResponseMo) obj;
                if (mtopResultListener4 != null) {
                    mtopResultListener4.hitCache(z, orderResponseMo);
                    return;
                }
                return;
            case 20:
                // Unlike the branches around it, this one has no null test, so code 20 requires a
                // listener.
                this.listener.hitCache(z, (CinemaSalesOrderVO) obj);
                return;
            case 22:
                MtopResultListener mtopResultListener5 = this.listener;
                MultipleQualificationResult multipleQualificationResult = (MultipleQualificationResult) obj;
                if (mtopResultListener5 != null) {
                    mtopResultListener5.hitCache(z, multipleQualificationResult);
                    return;
                }
                return;
            case 24:
                MtopResultListener mtopResultListener6 = this.listener;
                CinemaSalesListVO cinemaSalesListVO = (CinemaSalesListVO) obj;
                if (mtopResultListener6 != null) {
                    mtopResultListener6.hitCache(z, cinemaSalesListVO);
                    return;
                }
                return;
            case 26:
                MtopResultListener mtopResultListener7 = this.listener;
                TinyRedPacketMo tinyRedPacketMo = (TinyRedPacketMo) obj;
                if (mtopResultListener7 != null) {
                    mtopResultListener7.hitCache(z, tinyRedPacketMo);
                    return;
                }
                return;
            // Reached by every code without its own case, such as 0 to 3, 5, 6 and any value above
            // 26; the payload must then be an OrderResponseBaseMo or null.
            default:
                MtopResultListener mtopResultListener8 = this.listener;
                OrderResponseBaseMo orderResponseBaseMo = (OrderResponseBaseMo) obj;
                if (mtopResultListener8 != null) {
                    mtopResultListener8.hitCache(z, orderResponseBaseMo);
                    return;
                }
                return;
        }
    }

    /**
     * Only signals the listener that work is starting. Every code, listed or default, calls
     * onPreExecute when a listener is set, so the split by type matters only for case 19.
     */
    @Override
    public void onRequestStart(DoloresRequest doloresRequest) {
        switch (this.type) {
            case 0:
                MtopResultListener mtopResultListener = this.listener;
                if (mtopResultListener != null) {
                    mtopResultListener.onPreExecute();
                    return;
                }
                return;
            case 1:
                MtopResultListener mtopResultListener2 = this.listener;
                if (mtopResultListener2 != null) {
                    mtopResultListener2.onPreExecute();
                    return;
                }
                return;
            case 2:
                MtopResultListener mtopResultListener3 = this.listener;
                if (mtopResultListener3 != null) {
                    mtopResultListener3.onPreExecute();
                    return;
                }
                return;
            case 3:
                MtopResultListener mtopResultListener4 = this.listener;
                if (mtopResultListener4 != null) {
                    mtopResultListener4.onPreExecute();
                    return;
                }
                return;
            case 5:
                MtopResultListener mtopResultListener5 = this.listener;
                if (mtopResultListener5 != null) {
                    mtopResultListener5.onPreExecute();
                    return;
                }
                return;
            case 6:
                MtopResultListener mtopResultListener6 = this.listener;
                if (mtopResultListener6 != null) {
                    mtopResultListener6.onPreExecute();
                    return;
                }
                return;
            case 8:
                MtopResultListener mtopResultListener7 = this.listener;
                if (mtopResultListener7 != null) {
                    mtopResultListener7.onPreExecute();
                    return;
                }
                return;
            case 9:
                MtopResultListener mtopResultListener8 = this.listener;
                if (mtopResultListener8 != null) {
                    mtopResultListener8.onPreExecute();
                    return;
                }
                return;
            case 10:
                MtopResultListener mtopResultListener9 = this.listener;
                if (mtopResultListener9 != null) {
                    mtopResultListener9.onPreExecute();
                    return;
                }
                return;
            case 11:
                MtopResultListener mtopResultListener10 = this.listener;
                if (mtopResultListener10 != null) {
                    mtopResultListener10.onPreExecute();
                    return;
                }
                return;
            case 13:
                MtopResultListener mtopResultListener11 = this.listener;
                if (mtopResultListener11 != null) {
                    mtopResultListener11.onPreExecute();
                    return;
                }
                return;
            case 14:
                MtopResultListener mtopResultListener12 = this.listener;
                if (mtopResultListener12 != null) {
                    mtopResultListener12.onPreExecute();
                    return;
                }
                return;
            case 15:
                MtopResultListener mtopResultListener13 = this.listener;
                if (mtopResultListener13 != null) {
                    mtopResultListener13.onPreExecute();
                    return;
                }
                return;
            case 17:
                MtopResultListener mtopResultListener14 = this.listener;
                if (mtopResultListener14 != null) {
                    mtopResultListener14.onPreExecute();
                    return;
                }
                return;
            case 19:
                // The one start branch without a null test, so code 19 requires a non-null
                // listener.
                this.listener.onPreExecute();
                return;
            case 21:
                MtopResultListener mtopResultListener15 = this.listener;
                if (mtopResultListener15 != null) {
                    mtopResultListener15.onPreExecute();
                    return;
                }
                return;
            case 23:
                MtopResultListener mtopResultListener16 = this.listener;
                if (mtopResultListener16 != null) {
                    mtopResultListener16.onPreExecute();
                    return;
                }
                return;
            case 25:
                MtopResultListener mtopResultListener17 = this.listener;
                if (mtopResultListener17 != null) {
                    mtopResultListener17.onPreExecute();
                    return;
                }
                return;
            case 27:
                MtopResultListener mtopResultListener18 = this.listener;
                if (mtopResultListener18 != null) {
                    mtopResultListener18.onPreExecute();
                    return;
                }
                return;
            // Codes without a case here, such as 4, 7 or 12, land in this branch and behave
            // exactly like the listed ones.
            default:
                MtopResultListener mtopResultListener19 = this.listener;
                if (mtopResultListener19 != null) {
                    mtopResultListener19.onPreExecute();
                    return;
                }
                return;
        }
    }

    /**
     * Stores the type code first and then the listener. Every branch, default included, assigns
     * the same listener, so any int is accepted and the code only decides which branches the
     * callbacks take later.
     */
    public CacheAndStartDispatcher(MtopResultListener mtopResultListener, int i) {
        this.type = i;
        switch (i) {
            case 1:
                this.listener = mtopResultListener;
                return;
            case 2:
                this.listener = mtopResultListener;
                return;
            case 3:
                this.listener = mtopResultListener;
                return;
            case 4:
                this.listener = mtopResultListener;
                return;
            case 5:
                this.listener = mtopResultListener;
                return;
            case 6:
                this.listener = mtopResultListener;
                return;
            case 7:
                this.listener = mtopResultListener;
                return;
            case 8:
                this.listener = mtopResultListener;
                return;
            case 9:
                this.listener = mtopResultListener;
                return;
            case 10:
                this.listener = mtopResultListener;
                return;
            case 11:
                this.listener = mtopResultListener;
                return;
            case 12:
                this.listener = mtopResultListener;
                return;
            case 13:
                this.listener = mtopResultListener;
                return;
            case 14:
                this.listener = mtopResultListener;
                return;
            case 15:
                this.listener = mtopResultListener;
                return;
            case 16:
                this.listener = mtopResultListener;
                return;
            case 17:
                this.listener = mtopResultListener;
                return;
            case 18:
                this.listener = mtopResultListener;
                return;
            case 19:
                this.listener = mtopResultListener;
                return;
            case 20:
                this.listener = mtopResultListener;
                return;
            case 21:
                this.listener = mtopResultListener;
                return;
            case 22:
                this.listener = mtopResultListener;
                return;
            case 23:
                this.listener = mtopResultListener;
                return;
            case 24:
                this.listener = mtopResultListener;
                return;
            case 25:
                this.listener = mtopResultListener;
                return;
            case 26:
                this.listener = mtopResultListener;
                return;
            case 27:
                this.listener = mtopResultListener;
                return;
            case 28:
                this.listener = mtopResultListener;
                return;
            case 29:
                this.listener = mtopResultListener;
                return;
            default:
                // Needed because listener is final: Java accepts the constructor only if the field
                // is definitely assigned on every path through the switch.
                this.listener = mtopResultListener;
                return;
        }
    }
}
