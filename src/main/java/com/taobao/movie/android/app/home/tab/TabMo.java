/*
 * Describes one tab: its tag and optional alias, title, local icon resource names, remote icon
 * URL, link and scheme URLs, the Fragment class with its argument Bundle, and a spm string.
 * Constructors fill only these values; the public icon bitmaps, page fields, enabled and viewStyle
 * keep their defaults until callers assign them, for example with bitmaps from loadIcon.
 */
package com.taobao.movie.android.app.home.tab;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

public class TabMo {
  private static transient /* synthetic */ IpChange $ipChange;

  /**
   * Leaves alias null; the other constructor differs only by setting it.
   */
  public TabMo(String tag, String title,
               String normalIconName, String selectedIconName, String url, String linkUrl,
               String schemeUrl, Class<? extends Fragment> fragmentClass,
               Bundle bundle,String spm) {
    this.tag = tag;
    this.name = title;
    this.normalIconName = normalIconName;
    this.selectedIconName = selectedIconName;
    this.iconUrl = url;
    this.linkUrl = linkUrl;
    this.schemeUrl = schemeUrl;
    this.fragmentClass = fragmentClass;
    this.fragmentArgs = bundle;
    this.spm = spm;
  }

  /**
   * Takes a raw Class, so the assignment to fragmentClass is unchecked and any class compiles
   * here.
   */
  public TabMo(String tag, String alias, String title,
               String normalIconName, String selectedIconName, String url, String linkUrl,
               String schemeUrl, Class fragmentClass,
               Bundle bundle,String spm) {
    this.tag = tag;
    this.alias = alias;
    this.name = title;
    this.normalIconName = normalIconName;
    this.selectedIconName = selectedIconName;
    this.iconUrl = url;
    this.linkUrl = linkUrl;
    this.schemeUrl = schemeUrl;
    this.fragmentClass = fragmentClass;
    this.fragmentArgs = bundle;
    this.spm = spm;
  }

  public String tag;
  public String alias;
  public String name;
  public String pageName;
  public String pageSpm;

  public String spm;
  public String normalIconName;     //本地图标名称
  public String selectedIconName;   //本地选中图标名称

  public String iconUrl;    //icon的url地址
  public Class<? extends Fragment> fragmentClass;

  /**
   * Starts false; neither constructor sets it.
   */
  public boolean enabled;

  public Bundle fragmentArgs;

  public Bitmap normalIcon;   //没有选中时图标
  public Bitmap selectedIcon; // 选中时图标
  public String linkUrl;
  public String schemeUrl;

  /**
   * Defaults to 1; neither constructor changes it.
   */
  public int viewStyle=1;

  /**
   * 加载本地Tab图标
   * @param fileName 图标文件名称
   * @param context  上下文
   * @return bitmap
   */
  public static Bitmap loadIcon(String fileName, Context context) {
    IpChange ipChange = $ipChange;
    // When a handler is registered for this key, its result is returned and the local lookup below
    // is skipped.
    if (AndroidInstantRuntime.support(ipChange, "-897288320")) {
      return (Bitmap) ipChange.ipc$dispatch("-897288320", new Object[]{fileName, context});
    }
    // Any exception, including one from a null context, falls through to the null return.
    try {
      Resources resources= context.getResources();
      // Returns 0 when the package has no drawable named fileName.
      int id=resources.getIdentifier(fileName, "drawable", context.getPackageName());
      return BitmapFactory.decodeResource( resources, id);
    } catch (Exception e) {
      // 加载失败时返回null
    }
    return null;
  }





}
