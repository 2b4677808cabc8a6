/*
 * Builds and sends login-related gateway requests. unifyLoginWithTaobaoGW and applyToken each
 * create a fresh RPC proxy for the login gateway URL and call it; if the data provider reports
 * unit deployment, the unit gateway is used instead. bindingAccount uses the inherited
 * mRpcInterface instead. The login request mixes LoginParam fields with device, network and app
 * identifiers, and a non-empty password is RSA-encrypted before it is sent.
 */
package com.ali.user.mobile.login.service.impl;

import android.text.TextUtils;

import com.ali.user.mobile.app.config.GWUrlSetting;
import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.appid.AppIdDef;
import com.ali.user.mobile.base.service.BaseBizService;
import com.ali.user.mobile.info.AppInfo;
import com.ali.user.mobile.info.DeviceInfoUtil;
import com.ali.user.mobile.info.NetWorkInfoUtil;
import com.ali.user.mobile.login.param.LoginParam;
import com.ali.user.mobile.login.service.UserLoginService;
import com.ali.user.mobile.rpc.RSAKey;
import com.ali.user.mobile.rpc.RpcFactory;
import com.ali.user.mobile.rpc.RpcManager;
import com.ali.user.mobile.rpc.config.DefaultRpcConfig;
import com.ali.user.mobile.rpc.exception.RpcException;
import com.ali.user.mobile.rpc.safe.Rsa;
import com.alipay.aliusergw.biz.shared.processer.bind.AccountBindReq;
import com.alipay.aliusergw.biz.shared.processer.bind.AccountBindRes;
import com.alipay.aliusergw.biz.shared.processer.login.ApplyTokenReq;
import com.alipay.aliusergw.biz.shared.processer.login.ApplyTokenRes;
import com.alipay.aliusergw.biz.shared.processer.login.UnifyLoginReq;
import com.alipay.aliusergw.biz.shared.processer.login.UnifyLoginRes;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import unnamed.gg;

public class UserLoginServiceImpl extends BaseBizService<gg>
        implements UserLoginService {

    /**
     * The request is assembled first, so an RSA key failure surfaces as RpcException before any
     * gateway proxy is built.
     */
    @Override
    public UnifyLoginRes unifyLoginWithTaobaoGW(LoginParam loginParam) {
        UnifyLoginReq request = assembleParam(loginParam);

        String targetGw = getTbUnitGwUrl(GWUrlSetting.readTaobaoLoginGWUrl());
        return getLoginRpcManager(targetGw).a(request);
    }

    /**
     * Returns the unit gateway whenever the data provider reports unit deployment, ignoring
     * defaultGw; otherwise returns defaultGw unchanged.
     */
    private String getTbUnitGwUrl(String defaultGw) {
        return DataProviderFactory.getDataProvider().isUnitDeploy() ? GWUrlSetting.getTbUnitGw() : defaultGw;
    }

    private UnifyLoginReq assembleParam(LoginParam loginParam) {
        UnifyLoginReq request = new UnifyLoginReq();

        request.accessPoint = NetWorkInfoUtil.getWifiNodeName();
        request.apdid = AppInfo.getInstance().getApdid();
        request.appId = AppIdDef.currentAppId();
        request.appKey = DataProviderFactory.getDataProvider().getAppkey();
        request.deviceId = DataProviderFactory.getDataProvider().getDeviceId();
        // String concatenation turns the value into text; lacId and the screen sizes below use the
        // same idiom.
        request.cellId = "" + DeviceInfoUtil.getCellId();
        request.channel = AppInfo.getInstance().getChannel();
        request.clientType = "android";
        request.alipayEnvJson = loginParam.alipayEnvJson;
        request.taobaoEnvJson = loginParam.taobaoEnvJson;
        request.externParams = loginParam.externParams;

        // The caller's map is reused rather than copied, so the apiVersion entry below is also
        // added to loginParam.externParams. A new map is created only when none was supplied.
        if (request.externParams == null) {
            request.externParams = new HashMap<String, String>();
        }

        request.externParams.put("apiVersion", "2.0");
        // If reading IMEI throws, IMSI is not read either; the error is printed and the request is
        // still built with those fields unset.
        try {
            request.IMEI = DeviceInfoUtil.getImei();
            request.IMSI = DeviceInfoUtil.getImsi();
        } catch (Exception e) {
            e.printStackTrace();
        }

        request.isPrisonBreak = String.valueOf(DeviceInfoUtil.isRooted());
        request.lacId = "" + DeviceInfoUtil.getTelLac();
        request.loginId = loginParam.loginAccount;

        // The password is encrypted only when it is non-empty; for an empty or null password,
        // loginPwd stays unset.
        if (!TextUtils.isEmpty(loginParam.loginPassword)) {
            try {
                String rsaPubKey = RSAKey.getRsaPubkey();
                if (TextUtils.isEmpty(rsaPubKey)) {
                    // A missing key is raised as RpcException so that the catch below rewraps it
                    // with the "get RSA exception" prefix, like any RpcException thrown while
                    // encrypting.
                    throw new RpcException("getRsaKeyResult is null");
                }
                request.loginPwd = Rsa.encrypt(loginParam.loginPassword, rsaPubKey);
            } catch (RpcException e) {
                throw new RpcException("get RSA exception===> " + e.getMessage());
            }
        }

        request.checkCodeId = loginParam.checkCodeId;
        request.checkCode = loginParam.checkCode;
        request.loginType = loginParam.loginType;
        request.mobileBrand = DeviceInfoUtil.getMobileBrand();
        request.mobileModel = DeviceInfoUtil.getMobileModel();
        request.productId = DataProviderFactory.getDataProvider().getProductId();
        request.productVersion = DataProviderFactory.getDataProvider().getProductVersion();
        request.scene = loginParam.scene;
        request.token = loginParam.token;
        request.screenHigh = "" + DeviceInfoUtil.getHeightPix();
        request.screenWidth = "" + DeviceInfoUtil.getWidthPix();
        request.ssoToken = loginParam.ssoToken;
        request.systemType = "android";
        request.systemVersion = DeviceInfoUtil.getSystemVersion();
        request.tid = loginParam.tid;
        request.ttid = DataProviderFactory.getDataProvider().getTTID();
        request.umidToken = AppInfo.getInstance().getUmid();
        request.userAgent = DeviceInfoUtil.getUA();
        request.utdid = AppInfo.getInstance().getUtdid();
        // validateTpye must be set by the caller; a null value throws NullPointerException here.
        request.validateTpye = loginParam.validateTpye.getType();
        request.wifiMac = NetWorkInfoUtil.getWifiMac();
        request.wifiNodeName = NetWorkInfoUtil.getWifiNodeName();

        return request;
    }

    @Override
    public AccountBindRes bindingAccount(String destAccount, String pwd) {
        // Binding goes through mRpcInterface from the base service rather than getLoginRpcManager,
        // so it does not use getTbUnitGwUrl. bizScene, sessionId and signData are sent as empty
        // strings.
        AccountBindReq request = new AccountBindReq();
        request.appKey = DataProviderFactory.getDataProvider().getAppkey();
        request.bizScene = "";
        request.destAccount = destAccount;
        request.pwd = pwd;
        request.sessionId = "";
        request.signData = "";
        return mRpcInterface.a(request);
    }

    /**
     * Builds a new RpcManager and proxy on every call; the anonymous DefaultRpcConfig overrides
     * only the URL, so all other settings come from the default config.
     */
    private gg getLoginRpcManager(final String gwUrl) {
        return new RpcManager(new RpcFactory(new DefaultRpcConfig() {
            @Override
            public String getUrl() {
                return gwUrl;
            }
        })).getRpcProxy(gg.class);
    }

    @Override
    public ApplyTokenRes applyToken(String sid, String ecode) {
        ApplyTokenReq req = new ApplyTokenReq();
        // The signature is the MD5 of sid followed directly by ecode; for example, sid "a" and
        // ecode "b" are hashed as "ab".
        req.sign = parseStrToMd5L32(sid + ecode);
        req.ecode = ecode;
        req.sid = sid;
        req.umidToken = AppInfo.getInstance().getUmid();
        req.appKey = DataProviderFactory.getDataProvider().getAppkey();

        String targetGw = getTbUnitGwUrl(GWUrlSetting.readTaobaoLoginGWUrl());
        return getLoginRpcManager(targetGw).a(req);
    }

    /**
     * Returns the 32-character lowercase hex MD5 of str, or null if MD5 is unavailable; getBytes
     * uses the platform default charset.
     */
    private static String parseStrToMd5L32(String str) {
        String reStr = null;

        try {

            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = md5.digest(str.getBytes());
            StringBuffer stringBuffer = new StringBuffer();

            for (byte b : bytes) {
                // Masking with 0xff maps a signed byte to 0..255; for example, byte -1 becomes
                // 255, which is hex "ff".
                int bt = b & 0xff;
                // Values below 16 produce a single hex digit, so a 0 is prepended to keep two
                // characters per byte; for example, 10 becomes "0a".
                if (bt < 16) {
                    stringBuffer.append(0);
                }
                stringBuffer.append(Integer.toHexString(bt));
            }

            reStr = stringBuffer.toString();

        } catch (NoSuchAlgorithmException e) {

            e.printStackTrace();
        }

        return reStr;
    }
}
