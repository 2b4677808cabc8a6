package unnamed;

import com.pelsaro.pay.sdk.base.ConstantBase;

/**
 * Settings of the wallet pay SDK (OpenSdk): the wallet app's package (OpenSdk.setMpayPackage picks
 * the one of the environment), and for WeChat pay the app id of the order being paid, the extData
 * sent with it (none) and the broadcast action of the OpenSDK pay answer (PayResp).
 */
public class PayConstants {

    public static String mpayPackage = ConstantBase.packageId;

    public static String wechatAppId;

    public static String wechatExtData;

    public static String wechatAction = ConstantBase.payRespAction;
}
