package unnamed;

import com.alipay.aliusergw.biz.shared.processer.sms.SendSmsGwReq;
import com.alipay.aliusergw.biz.shared.processer.sms.SmsGwRes;
import com.alipay.aliusergw.biz.shared.processer.sms.VerifySmsGwReq;

/**
 * The account gateway's SMS operations, called through an RPC proxy (see BaseBizService and
 * ClientSMSServiceImpl).
 */
public interface SmsRpcInterface {

    SmsGwRes sendSms(SendSmsGwReq request);

    SmsGwRes verifySms(VerifySmsGwReq request);
}
