/*
 * Customizes the login page with a fixed title, no input hints, and register and find-password
 * entries turned on. It also supplies an optional button style built from the two colors given at
 * construction.
 */
package com.taobao.movie.android.sdk.infrastructure.login;

import com.ali.user.mobile.common.api.ButtonStyle;
import com.ali.user.mobile.common.api.LoginApprearanceExtensions;
import com.pnf.dex2jar3;

public class MovieLoginApprearanceExtensions extends LoginApprearanceExtensions {
    int textColor;
    int backgroundColor;

    public MovieLoginApprearanceExtensions(int textColor, int backgroundColor) {
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public String getLoginPageTitle() {
        return "淘宝账户登录";
    }


    @Override
    public String getUserNameInputHint(){
        // No custom hint is supplied for either the user-name field or the password field.
        return null;
    }

    @Override
    public String getPasswordInputHint(){
        return null;
    }

    @Override
    public ButtonStyle getButtonStyle() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        ButtonStyle buttonStyle = null;
        // Both colors must be nonzero. For example, text 0xFFFFFFFF with background 0 returns
        // null, so no custom style is given.
        if (textColor != 0 && backgroundColor != 0) {
            buttonStyle = new ButtonStyle();
            buttonStyle.textColor = this.textColor;
            buttonStyle.background = this.backgroundColor;
        }
        return buttonStyle;
    }

    @Override
    public boolean needRegister() {
        return true;
    }

    @Override
    public boolean needFindPwd() {
        return true;
    }

}
