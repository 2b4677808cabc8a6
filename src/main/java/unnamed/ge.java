package unnamed;

import com.alipay.aliusergw.biz.shared.processer.GwCommonReq;
import com.alipay.aliusergw.biz.shared.processer.GwCommonRes;
import com.alipay.aliusergw.biz.shared.processer.register.vo.EmailActivateReq;
import com.alipay.aliusergw.biz.shared.processer.register.vo.EmailActivateRes;
import com.alipay.aliusergw.biz.shared.processer.register.vo.RegCheckCodeReq;
import com.alipay.aliusergw.biz.shared.processer.register.vo.RegCheckPhoneAndCodeReq;
import com.alipay.aliusergw.biz.shared.processer.register.vo.RegMixRes;
import com.alipay.aliusergw.biz.shared.processer.register.vo.RegPreVerifyReq;
import com.alipay.aliusergw.biz.shared.processer.register.vo.RegPreVerifyRes;
import com.alipay.aliusergw.biz.shared.processer.register.vo.RegStatusReq;
import com.alipay.aliusergw.biz.shared.processer.register.vo.RegStatusRes;
import com.alipay.aliusergw.biz.shared.processer.register.vo.RegisterReq;
import com.alipay.aliusergw.biz.shared.processer.register.vo.RegisterRes;

/**
 * The account gateway's registration operations, called through an RPC proxy (see
 * BaseBizService and UserRegisterServiceImpl), one per registration step.
 */
public interface ge {

    /** Country codes for the region picker. */
    RegMixRes a(GwCommonReq request);

    RegPreVerifyRes a(RegPreVerifyReq request);

    /** Sends the SMS code of a registration session (token) for the named service. */
    GwCommonRes a(String token, String serviceName);

    RegStatusRes a(RegStatusReq request);

    RegisterRes a(RegisterReq request);

    EmailActivateRes a(EmailActivateReq request);

    /** An image check code (its url) for the session. */
    RegPreVerifyRes a(RegCheckCodeReq request);

    RegPreVerifyRes a(RegCheckPhoneAndCodeReq request);
}
