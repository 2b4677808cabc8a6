/*
 * Supplies the login screen's look: a fixed title, no input hints, and both registration and
 * password recovery offered. A custom button style is given only when both colours are set.
 */
package unnamed;

import com.ali.user.mobile.common.api.ButtonStyle;
import com.ali.user.mobile.common.api.LoginApprearanceExtensions;

public class LoginAppearance extends LoginApprearanceExtensions {
    int textColor;
    int background;

    public LoginAppearance(int textColor, int background) {
        this.textColor = textColor;
        this.background = background;
    }

    @Override
    public String getLoginPageTitle() {
        return "淘宝账户登录";
    }

    @Override
    public String getUserNameInputHint() {
        return null;
    }

    @Override
    public String getPasswordInputHint() {
        return null;
    }

    @Override
    public ButtonStyle getButtonStyle() {
        ButtonStyle style = null;
        // Zero in either colour counts as unset and yields null; for example (0xFFFFFFFF, 0)
        // returns null.
        if (textColor != 0 && background != 0) {
            style = new ButtonStyle();
            style.textColor = textColor;
            style.background = background;
        }
        return style;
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
