/*
 * Parses a unified login response's JSON data into an AliUserResponseData and hands it to the
 * login controller, then tells an optional NotifyFinishCaller that the work is done. excuteTask
 * runs the parse, and onPostExecute passes its always-null result to notifyFinish, so the caller
 * is notified even when parsing failed.
 */
package unnamed;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.login.NotifyFinishCaller;
import com.alibaba.fastjson.JSON;
import com.alipay.aliusergw.biz.shared.processer.login.UnifyLoginRes;
import com.taobao.login4android.log.LoginTLogAdapter;
import com.taobao.login4android.login.AliUserResponseData;
import com.taobao.login4android.login.LoginController;
import com.taobao.login4android.thread.LoginAsyncTask;
import com.taobao.statistic.TBS;

import java.util.Properties;

import pnf.this_.object.does.not.Exist;

public class LoginDataParseTask extends LoginAsyncTask {
    final NotifyFinishCaller caller;
    final UnifyLoginRes loginResult;
    final LoginController.LoginResultHandler owner;

    public Void parseLoginData(Void... voidArr) {
        Exist.b(Exist.a() ? 1 : 0);
        // A missing response or data string skips parsing entirely, but the caller is still
        // notified afterwards.
        if (!(this.loginResult == null || this.loginResult.data == null)) {
            LoginTLogAdapter.i("login.LoginAsyncTask", "AliuserSDK response data=" + this.loginResult.data);
            try {
                // Exceptions from either the JSON parse or onLoginSuccess land in the catch below
                // and are not rethrown.
                this.owner.controller.onLoginSuccess(JSON.parseObject(this.loginResult.data, AliUserResponseData.class));
            } catch (Exception e) {
                e.printStackTrace();
                Properties properties = new Properties();
                // String.valueOf turns a null login id or exception message into the text "null",
                // since Properties rejects null values.
                properties.setProperty("username", String.valueOf(this.loginResult.tbLoginId));
                properties.setProperty("errorCode", String.valueOf(e.getMessage()));
                properties.setProperty("appName", DataProviderFactory.getDataProvider().getAppId());
                TBS.Ext.commitEvent("Event_LoginFail", properties);
            }
        }
        return null;
    }

    protected void notifyFinish(Void voidR) {
        Exist.b(Exist.a() ? 1 : 0);
        if (this.caller != null) {
            this.caller.notifyPacelable(null);
        }
    }

    public LoginDataParseTask(LoginController.LoginResultHandler resultHandler, UnifyLoginRes unifyLoginRes, NotifyFinishCaller notifyFinishCaller) {
        this.owner = resultHandler;
        this.loginResult = unifyLoginRes;
        this.caller = notifyFinishCaller;
    }

    @Override
    public Object excuteTask(Object[] objArr) throws Exception {
        Exist.b(Exist.a() ? 1 : 0);
        // The cast succeeds only when the array's runtime type is Void[] or the array is null; a
        // plain Object[] throws ClassCastException.
        return parseLoginData((Void[]) objArr);
    }

    @Override
    protected void onPostExecute(Object obj) {
        Exist.b(Exist.a() ? 1 : 0);
        notifyFinish((Void) obj);
    }
}
