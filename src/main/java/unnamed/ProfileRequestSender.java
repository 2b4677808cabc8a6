/*
 * Static helpers that build the profile-related requests and send them asynchronously. Each method
 * fills a request object from its arguments and wraps it with the expected response class, the
 * caller's id and the listener. The wrapper then goes to requestManager.asyncRequest, so the
 * result reaches the caller only through the listener.
 */
package unnamed;

import com.taobao.movie.android.app.profile.biz.motp.request.GetUserUsedPhoneRequest;
import com.taobao.movie.android.app.profile.biz.motp.request.LotteryDrawQueryRequest;
import com.taobao.movie.android.app.profile.biz.motp.request.UpdateUserProfileRequest;
import com.taobao.movie.android.app.profile.biz.motp.request.UserProfileRequest;
import com.taobao.movie.android.app.profile.biz.motp.response.GetUserUsedPhoneResponse;
import com.taobao.movie.android.app.profile.biz.motp.response.LotteryDrawQueryResponse;
import com.taobao.movie.android.app.profile.biz.motp.response.UpdateUserProfileResponse;
import com.taobao.movie.android.app.profile.biz.motp.response.UserProfileResponse;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.common.mtop.request.DefaultShawshankRequestT;
import com.taobao.movie.android.integration.profile.model.LotteryDrawResultModel;
import com.taobao.movie.android.integration.profile.model.UserProfile;

import java.util.List;

/**
 * 用户信息数据的请求
 */
public class ProfileRequestSender {
    /**
     * 获取用户信息
     */
    public static void fetchUserProfile(int id, RequestManager2 requestManager,
                                        String field, boolean ca, MtopResultListener<UserProfile> listener) {
        UserProfileRequest request = new UserProfileRequest();
        request.field = field;
        request.needAlipay= ca;
        // needAlipay takes the ca argument. The third wrapper argument is true here, as it is for
        // the other two fetches, while updateProfile passes false.
        DefaultShawshankRequestT<UserProfileRequest, UserProfileResponse> defaultRequest = new DefaultShawshankRequestT(request, UserProfileResponse.class,true, id, listener);
        requestManager.asyncRequest(defaultRequest);
    }

    /**
     * Copies all four fields onto the request exactly as given, null included; the nickname save
     * passes null for every field except the nickname.
     */
    public static void updateProfile(int id, RequestManager2 requestManager,
                                     String posterWall, String userIcon, String nickName, String userPhone, MtopResultListener<Boolean> listener) {
        UpdateUserProfileRequest request = new UpdateUserProfileRequest();
        request.posterWall = posterWall;
        request.userIcon = userIcon;
        request.nickName = nickName;
        request.userPhone = userPhone;
        DefaultShawshankRequestT<UpdateUserProfileRequest, UpdateUserProfileResponse> defaultRequest = new DefaultShawshankRequestT(request, UpdateUserProfileResponse.class,false, id, listener);
        requestManager.asyncRequest(defaultRequest);
    }

    /**
     * Asks for the user's used phone numbers. The request carries no parameters, and
     * PhoneListListener is a listener of the matching List<String> type.
     */
    public static void fetchUsedPhones(int id, RequestManager2 requestManager, MtopResultListener<List<String>> listener) {
        GetUserUsedPhoneRequest request = new GetUserUsedPhoneRequest();
        DefaultShawshankRequestT<GetUserUsedPhoneRequest, GetUserUsedPhoneResponse> defaultRequest = new DefaultShawshankRequestT(request, GetUserUsedPhoneResponse.class,true, id, listener);

        requestManager.asyncRequest(defaultRequest);
    }

    /**
     * Queries a lottery draw for the given promotionType, with the result delivered as a
     * LotteryDrawResultModel.
     */
    public static void fetchLottery(int id, int promotionType, RequestManager2 requestManager, MtopResultListener<LotteryDrawResultModel> listener) {
        LotteryDrawQueryRequest request = new LotteryDrawQueryRequest();
        request.promotionType = promotionType;
        DefaultShawshankRequestT<LotteryDrawQueryRequest, LotteryDrawQueryResponse> defaultRequest = new DefaultShawshankRequestT(request, LotteryDrawQueryResponse.class,true, id, listener);

        requestManager.asyncRequest(defaultRequest);
    }
}
