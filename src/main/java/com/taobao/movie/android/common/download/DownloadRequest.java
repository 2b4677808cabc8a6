/*
 * Carries one download's URL, save path, file name, resumable flag, title and MD5 hash as a
 * Parcelable, so it can travel inside intents. The Parcel constructor must read fields in exactly
 * the order writeToParcel writes them, or the values land in the wrong fields. The public
 * two-argument constructor ignores its creator argument and hands the Parcel to the private
 * reader.
 */
package com.taobao.movie.android.common.download;

import android.os.Parcel;
import android.os.Parcelable;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

import unnamed.DownloadRequestCreator;

public class DownloadRequest implements Parcelable {
  public static final Creator<DownloadRequest> CREATOR = new DownloadRequestCreator();

  private String url;

  private String savePath;

  private String fileName;

  private boolean resumable;

  private String title;
  private String md5;

  /**
   * The creator argument is unused; all reading is done by the private Parcel constructor.
   */
  public DownloadRequest(Parcel in, DownloadRequestCreator creator) {
    this(in);
  }

  @Override
  public int describeContents() {
    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
    // Zero tells Android that the flattened object holds no file descriptors.
    return 0;
  }

  /**
   * Reads the fields in the same order writeToParcel writes them: url, savePath, fileName,
   * resumable, title, md5.
   */
  private DownloadRequest(Parcel in) {
    this.url = in.readString();
    this.savePath = in.readString();
    this.fileName = in.readString();
    // The flag travels as an int, and any nonzero value counts as true.
    this.resumable = (in.readInt() != 0);
    this.title = in.readString();
    this.md5 = in.readString();
  }

  @Override
  public void writeToParcel(Parcel out, int flag) {
    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
    out.writeString(this.url);
    out.writeString(this.savePath);
    out.writeString(this.fileName);
    // Written as 1 or 0 because Parcel has no plain boolean write here; the reader treats nonzero
    // as true.
    out.writeInt(this.resumable ? 1 : 0);
    out.writeString(this.title);
    out.writeString(this.md5);
  }

  /**
   * Leaves every string null and resumable false until the setters run. There is no setter for
   * md5, so a request built here keeps a null md5 unless it was read from a Parcel.
   */
  public DownloadRequest()
  {
  }

  public String getMd5()
  {
    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
    return this.md5;
  }

  public String getUrl()
  {
    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
    return this.url;
  }

  public void setUrl(String url)
  {
    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
    this.url = url;
  }

  public String getSavePath()
  {
    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
    return this.savePath;
  }

  public void setSavePath(String savePath)
  {
    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
    this.savePath = savePath;
  }

  public void setFileName(String fileName)
  {
    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
    this.fileName = fileName;
  }

  public boolean isResumable()
  {
    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
    return this.resumable;
  }

  public void setResumable(boolean resumable)
  {
    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
    this.resumable = resumable;
  }

  public void setTitle(String title)
  {
    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
    this.title = title;
  }
}
