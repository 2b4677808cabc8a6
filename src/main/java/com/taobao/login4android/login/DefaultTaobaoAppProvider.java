package com.taobao.login4android.login;

/** Settings that an app hands to the login SDK: guides, resources and threading. */
public class DefaultTaobaoAppProvider {
    protected boolean needTaobaoSsoGuide;
    protected boolean needPwdGuide;
    protected boolean needAlipaySsoGuide;
    protected String alipaySsoDesKey;
    protected String guideAppName;
    protected String guideBackground;
    protected String guidePwdLoginResource;
    protected String guideCloseResource;
    protected boolean needWindVaneInit;
    protected boolean isTaobaoApp = true;
    protected boolean useSeparateThreadPool;

    public boolean needSsoLogin() {
        return false;
    }

    public boolean needSsoLoginPage() {
        return false;
    }
}
