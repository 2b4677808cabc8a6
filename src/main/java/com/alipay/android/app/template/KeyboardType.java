package com.alipay.android.app.template;

/**
 * Kind of keyboard a template input asks for (the same kinds as the quick-pay MiniKeyboardType).
 */
public enum KeyboardType {
    All, Digit, Money
}
