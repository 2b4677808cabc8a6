/*
 * A text span that applies an optional color, text size and one decoration to the paint when text
 * is drawn. It can be marked Parcelable, but nothing is written to the parcel.
 */
package com.alipay.android.app.ui.quickpay.widget;

import android.os.Parcel;
import android.text.ParcelableSpan;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

public class RichTextSpan extends CharacterStyle
  implements ParcelableSpan, UpdateAppearance
{
  /**
   * -1 means no color was given, and the paint's color is left unchanged.
   */
  private int color = -1;
  private String decoration;
  /**
   * Zero or negative leaves the paint's size as it is.
   */
  private float textSize;

  public RichTextSpan(int paramInt, float paramFloat, String paramString)
  {
    this.color = paramInt;
    this.textSize = paramFloat;
    this.decoration = paramString;
  }

  public int describeContents()
  {
    H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    return 0;
  }

  public int getSpanTypeId()
  {
    H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    // A fixed id of its own, not one of the framework's span ids.
    return -100;
  }

  public void updateDrawState(TextPaint paramTextPaint)
  {
    H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
    if (this.color != -1)
      paramTextPaint.setColor(this.color);
    if (this.textSize > 0.0F)
      paramTextPaint.setTextSize(this.textSize);
    // setFlags replaces the whole flag set, so 16 (strike-through) or 8 (underline) becomes the
    // only flag; any other decoration string, or null, leaves the flags untouched.
    if (TextUtils.equals(this.decoration, "line-through"))
      paramTextPaint.setFlags(16);
    else if (TextUtils.equals(this.decoration, "underline"))
      paramTextPaint.setFlags(8);
  }

  /**
   * Writes nothing, so a copy read from a parcel has no color, size or decoration.
   */
  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    H5DownloadPluginTrace.record(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
  }
}
