/*
 * Sends a mock-login request for a nick through Mtop and hands back the raw response. When a
 * stored history account matches the nick, its user id is attached to the request. Any exception
 * is logged and swallowed, so callers get null on failure and must check it.
 */
package com.taobao.login4android.biz.easylogin;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.app.init.Debuggable;
import com.ali.user.mobile.login.data.SecurityGuardManagerWraper;
import com.ali.user.mobile.rpc.HistoryAccount;
import com.pnf.dex2jar0;
import com.taobao.login4android.biz.easylogin.mtop.ComTaobaoMtopLoginMockLoginRequest;
import com.taobao.login4android.log.LoginTLogAdapter;

import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.intf.MtopBuilder;

public class EasyLoginBusiness {
    private static final String TAG = "login.EasyLoginBusiness";

    public MtopResponse easyLogin(String userNaick,boolean cookie) {
        dex2jar0.mark(dex2jar0.check() ? 1 : 0);
        ComTaobaoMtopLoginMockLoginRequest request = new ComTaobaoMtopLoginMockLoginRequest();
        request.setNick(userNaick);
        MtopResponse response = null;
        try {
            HistoryAccount defaultHistoryAccount = SecurityGuardManagerWraper.matchHistoryAccount(userNaick);
            MtopBuilder builder = Mtop.instance(DataProviderFactory.getApplicationContext()).build(request,
                    DataProviderFactory.getDataProvider().getTTID()) .setBizId(94);
            // Without a matching history account the request goes out with no user id.
            if (defaultHistoryAccount != null) {
                builder.setReqUserId(String.valueOf(defaultHistoryAccount.userId));
            }

            // syncRequest blocks the calling thread until the server answers.
            response = builder.syncRequest();
            // The response text goes to the log only in debug mode.
            if (Debuggable.isDebug() && null != response) {
                LoginTLogAdapter.d(TAG, response.toString());
            }
        } catch (Exception e) {
            LoginTLogAdapter.e(TAG, "MtopLoginMockLoginException", e);
            e.printStackTrace();
        }

        return response;
    }
}
