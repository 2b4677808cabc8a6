/*
 * Holds the login page's appearance settings: visibility flags, text strings and style objects,
 * each with a plain getter and setter. Flags start true and strings start empty. Style objects
 * stay null until their setter is called, so code that reads a style getter must handle null. The
 * fields are protected, so subclasses can assign them directly instead of using the setters.
 */
package com.ali.user.mobile.common.api;

import com.ali.user.mobile.ui.widget.WidgetExtension;

/**
 * 定义登录页面UI五大扩展点：
 *
 */
public class LoginApprearanceExtensions extends WidgetExtension {

    /**
     * 默认注册按钮：显示注册、出现登录标题栏
     */
    protected boolean needLoginTitle = true;    //默认出现标题
    protected boolean needLoginBackButton = true; //显示返回按钮
    protected boolean needRegister = true; //显示注册
    protected boolean needFindPwd = true;//显示找回密码
    protected boolean needHelp = true; //显示帮助

    /**
     * Empty string until set; the getters return the value unchanged, with no fallback text.
     */
    protected String loginPageTitle = "";
    protected String userNameInputHint = "";
    protected String passwordInputHint = "";
    protected String loginButtonText = "";

    /**
     * All five style references default to null.
     */
    protected TextStyle registerStyle;
    protected BackButtonStyle backButtonStyle;
    protected TextStyle titleStyle;
    protected ButtonStyle buttonStyle;
    protected TitleBarStyle titleBarStyle;

    public void setNeedHelp(boolean value) {
        this.needHelp = value;
    }

    public String getLoginPageTitle() {
        return loginPageTitle;
    }

    public String getUserNameInputHint() {
        return userNameInputHint;
    }

    public String getPasswordInputHint() {
        return passwordInputHint;
    }

    public String getLoginButtonText() {
        return loginButtonText;
    }

    /**
     * Flag getters are named needX rather than isX, so they sit beside the field names.
     */
    public boolean needHelp() {
        return needHelp;
    }

    public boolean needLoginTitle() {
        return needLoginTitle;
    }

    public boolean needLoginBackButton() {
        return needLoginBackButton;
    }

    public ButtonStyle getButtonStyle() {
        return buttonStyle;
    }

    public TextStyle getTitleStyle() {
        return titleStyle;
    }

    public TextStyle getRegisterStyle() {
        return registerStyle;
    }

    public BackButtonStyle getBackButtonStyle() {
        return backButtonStyle;
    }

    public TitleBarStyle getTitleBarStyle() {
        return titleBarStyle;
    }

    public boolean needRegister() {
        return needRegister;
    }

    public boolean needFindPwd() {
        return needFindPwd;
    }

    public void setLoginPageTitle(String loginPageTitle) {
        this.loginPageTitle = loginPageTitle;
    }

    public void setNeedLoginTitle(boolean needLoginTitle) {
        this.needLoginTitle = needLoginTitle;
    }

    public void setNeedLoginBackButton(boolean needLoginBackButton) {
        this.needLoginBackButton = needLoginBackButton;
    }

    public void setNeedRegister(boolean needRegister) {
        this.needRegister = needRegister;
    }

    public void setNeedFindPwd(boolean needFindPwd) {
        this.needFindPwd = needFindPwd;
    }

    public void setUserNameInputHint(String userNameInputHint) {
        this.userNameInputHint = userNameInputHint;
    }

    public void setPasswordInputHint(String passwordInputHint) {
        this.passwordInputHint = passwordInputHint;
    }

    public void setLoginButtonText(String loginButtonText) {
        this.loginButtonText = loginButtonText;
    }

    public void setButtonStyle(ButtonStyle buttonStyle) {
        this.buttonStyle = buttonStyle;
    }

    public void setTitleStyle(TextStyle titleStyle) {
        this.titleStyle = titleStyle;
    }

    public void setBackButtonStyle(BackButtonStyle backButtonStyle) {
        this.backButtonStyle = backButtonStyle;
    }

    public void setTitleBarStyle(TitleBarStyle titleBarStyle) {
        this.titleBarStyle = titleBarStyle;
    }

    public void setRegisterStyle(TextStyle registerStyle) {
        this.registerStyle = registerStyle;
    }
}
