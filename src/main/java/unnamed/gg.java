package unnamed;

import com.alipay.aliusergw.biz.shared.processer.bind.AccountBindReq;
import com.alipay.aliusergw.biz.shared.processer.bind.AccountBindRes;
import com.alipay.aliusergw.biz.shared.processer.login.ApplyTokenReq;
import com.alipay.aliusergw.biz.shared.processer.login.ApplyTokenRes;
import com.alipay.aliusergw.biz.shared.processer.login.UnifyLoginReq;
import com.alipay.aliusergw.biz.shared.processer.login.UnifyLoginRes;

/**
 * The account gateway's login operations, called through an RPC proxy (see BaseBizService and
 * UserLoginServiceImpl): unified login, account binding and token application.
 */
public interface gg {

    UnifyLoginRes a(UnifyLoginReq request);

    AccountBindRes a(AccountBindReq request);

    ApplyTokenRes a(ApplyTokenReq request);
}
