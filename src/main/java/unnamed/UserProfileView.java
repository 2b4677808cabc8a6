/*
 * View contract for the profile screen: the presenter calls these methods to show profile data and
 * user info, and UpdateProfileListener reports save outcomes through showSaveResult.
 */
package unnamed;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.integration.profile.model.UserProfile;

/**
 * 个人信息界面
 */
public interface UserProfileView extends MvpView {
    /**
     * 显示用户信息
     */
    void showUserProfile(UserProfile profile);

    void showInfo(UserInfo info);

    /**
     * 显示保存的结果
     */
    void showSaveResult(boolean b);

    /**
     * 显示用户支付宝信息
     */
    void showAlipayProfile(UserProfile userProfile);
}
