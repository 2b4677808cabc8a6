/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.alipay.android.msp.ui.webview.jsbridge;

class H5Event$1 {}
