/*
 * Implements all six callbacks of IAccountLoginBindListener with empty bodies, so an instance can
 * be registered wherever that interface is required and ignores every login, logout, bind and
 * unbind event.
 */
package unnamed;

import com.alibaba.pictures.cornerstone.common.IAccountLoginBindListener;

public class LoginBindListener implements IAccountLoginBindListener{
    /*
     * 用户取消登录
     */
    @Override
    public void onLoginCancel() {

    }

    /*
     * 用户登录失败
     */

    @Override
    public void onLoginFail() {

    }

    /*
     * 用户退出登录
     */

    @Override
    public void onLoginOut() {

    }

    /*
     * 用户登录成功
     */

    @Override
    public void onLoginSuccess() {

    }

    /*
     * 账号绑定成功
     */

    @Override
    public void onTBAccountBind() {

    }

    /*
     * 账号解绑成功
     */

    @Override
    public void onTBAccountUnBind() {

    }
}
