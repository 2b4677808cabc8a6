/*
 * Callback contract for an authorization attempt: success with a result Bundle, an error code and
 * message, cancel, and SSO failure.
 */
package com.renterix.android.shareassist.misc;

import android.os.Bundle;

public abstract interface WeiboAuthListener
{
  public abstract void onComplete(Bundle paramBundle);

  public abstract void onError(int paramInt, String paramString);

  public abstract void onCancel();

  public abstract void onSsoAuthFail();
}
