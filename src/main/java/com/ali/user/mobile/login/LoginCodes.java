/*
 * Holds result codes as strings for login responses; "200" means success, "1002" is an SSO login
 * failure, and the others fall in the 5007 to 5043 range.
 */
package com.ali.user.mobile.login;

public class LoginCodes {

    public final static String CHECKCODE_ERROR = "5008";
    public final static String BINDPHONE = "5012";
    public static final String RE_STOLEN = "5043";
    public final static String ACCOUNT_IS_FORBIDDEN = "5017";
	/**
	 * Five names here share the value "preserv", so a code that equals any one of them with
	 * equals() also equals all the others, and these cases cannot be told apart by value.
	 */
	public final static String PHONEQACCOUNT = "preserv";//'手机校验';
	public final static String RACCOUNT = "preserv";//'激活校验';
	public final static String WACCOUNT = "preserv";//"挂失校验';
	public final static String ACROSSLOGIN = "preserv";//"异地登录校验';
    public final static String ACCOUNT_LOCK = "5014";
    public final static String SMSVERIFY = "preserv"; //"需要输入验证码
	public final static String ACCOUNT_IN_BLACKLIST = "5018";
	public final static String WRONG_PASSWORD = "5016";
	public final static String SUCCESS = "200";
    public final static String SSO_LOGIN_FAIL = "1002";//sso Login fail
	public final static String ACCOUNT_NOT_AVAILABLE = "5019";
	public final static String NEED_MORE_VERIFY = "5010"; //H5认证提示
	public final static String SPECIALQACCOUNT = "preserv"; //"特殊状态";
	public final static String SECURITY_ACTIVE = "5009"; //"安全输入环境";
	public final static String NEED_CHECKCODE = "5007";//"需要输入验证码";
	public final static String NEED_RELOGIN = "5013";
	public final static String TOO_MANY_ACCOUNT = "5020";
	public final static String IMPLEMENTSNICK = "5011";
}
