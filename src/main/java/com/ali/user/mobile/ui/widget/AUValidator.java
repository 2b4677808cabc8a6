package com.ali.user.mobile.ui.widget;

/**
 * A check of the text of an input box (AUInputBox.validate runs them in turn).
 */
public interface AUValidator {

    boolean validate(String text);
}
