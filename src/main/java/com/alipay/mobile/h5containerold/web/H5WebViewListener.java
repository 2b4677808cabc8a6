/*
 * Callback contract for observing an H5WebView page load: a start with a String, int progress
 * updates, and a finish.
 */
package com.alipay.mobile.h5containerold.web;

public abstract interface H5WebViewListener
{
  public abstract void onPageFinished(H5WebView paramH5WebView);

  public abstract void onPageProgress(H5WebView paramH5WebView, int paramInt);

  public abstract void onPageStarted(H5WebView paramH5WebView, String paramString);
}
