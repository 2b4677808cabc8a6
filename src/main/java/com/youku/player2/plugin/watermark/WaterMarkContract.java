/*
 * Pairs a presenter interface with a view interface for a watermark feature; the view is typed on
 * that presenter, and its methods cover visibility, margins, a bitmap snapshot, scaling for a size
 * and full-screen flag, and showing or hiding register and license numbers taken from a video info
 * event.
 */
package com.youku.player2.plugin.watermark;

import android.graphics.Bitmap;

import com.youku.oneplayer.view.BasePresenter;
import com.youku.oneplayer.view.BaseView;

import unnamed.VideoInfoEvent;

public abstract interface WaterMarkContract
{
  public static abstract interface Presenter
    extends BasePresenter
  {}
  
  public static abstract interface View
    extends BaseView<WaterMarkContract.Presenter>
  {
    public abstract boolean isShowing();
    
    public abstract int getWaterMarkMarginRight();
    
    public abstract int getWaterMarkMarginTop();
    
    public abstract Bitmap getWaterMarkShot();
    
    public abstract void hideRegisterAndLicenseNum();
    
    public abstract void showRegisterAndLicenseNum(VideoInfoEvent videoInfoEvent);
    
    public abstract void showWaterMark(boolean show);
    
    public abstract void zoomWaterMark(int width, int height, boolean fullScreen);
  }
}
