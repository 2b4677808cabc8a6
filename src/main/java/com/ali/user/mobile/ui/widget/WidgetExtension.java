package com.ali.user.mobile.ui.widget;

/**
 * Base of the sign-in SDK's appearance extensions: the app may put its own fragment classes in
 * place of the SDK's guide page and mobile register page. Unset (null) means the SDK's own page.
 */
public class WidgetExtension {
    protected Class<?> fullyCustomizeGuideFragment;
    protected Class<?> fullyCustomizeMobileRegisterFragment;

    public Class<?> getFullyCustomizeGuideFragment() {
        return fullyCustomizeGuideFragment;
    }

    public void setFullyCustomizeGuideFragment(Class<?> fragmentClass) {
        this.fullyCustomizeGuideFragment = fragmentClass;
    }

    public Class<?> getFullyCustomizeMobileRegisterFragment() {
        return fullyCustomizeMobileRegisterFragment;
    }

    public void setFullyCustomizeMobileRegisterFragment(Class<?> fragmentClass) {
        this.fullyCustomizeMobileRegisterFragment = fragmentClass;
    }
}
