/*
 * Groups the model, presenter and view interfaces of the artist card under one contract. The view
 * exposes rendering calls and show or hide switches for the avatar, name, counts, tour notice and
 * tour city sections. The presenter exposes the handlers the view calls on user actions, and the
 * model adds nothing beyond narrowing the item type.
 */
package com.alibaba.pictures.bricks.component.artist;

import com.alibaba.pictures.bricks.bean.ArtistTourCityBean;
import com.alibaba.pictures.bricks.bean.ArtistTourNoticeBean;
import com.velnotor.oneservice.nav.Action;
import com.velnotor.oneservice.ut.TrackInfo;
import com.youku.arch.v3.IItem;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.view.IContract;

import java.util.List;

public class ArtistContract
  implements IContract
{
  static abstract interface Model<D extends IItem<ItemValue>>
    extends IContract.Model<D>
  {}
  
  /**
   * Implemented by ArtistPresent, which reports each click through the item's named Action objects
   * before navigating.
   */
  static abstract interface Presenter<D extends IItem<ItemValue>, M extends ArtistContract.Model<D>>
    extends IContract.Presenter<D, M>
  {
    public abstract void clickCityWantBtn(String cityId, String cityName, String wantState);
    
    public abstract void exposeNoticeCard(android.view.View noticeView);
    
    public abstract void gotoNoticePage();
    
    public abstract void gotoProductPage(Action action);
    
    public abstract void moreCityClick();
  }
  
  static abstract interface View
    extends IContract.View
  {
    public abstract void hideNotice();
    
    public abstract void hideNoticeCardContainerView();
    
    public abstract void hidePaddingView();
    
    public abstract void hideTourCityModule();
    
    public abstract void hideTourCityView();
    
    public abstract void hideWantCardContainerView();
    
    public abstract void refreshAllTourCityView(List<ArtistTourCityBean> tourCities);
    
    /**
     * Redraws a single city entry at index, while refreshAllTourCityView replaces the whole list.
     */
    public abstract void refreshTourCityView(int index, ArtistTourCityBean tourCity);
    
    public abstract void renderArtistAvatar(String avatarUrl);
    
    public abstract void renderArtistName(String name);
    
    public abstract void renderCenterIntroView(ArtistTourNoticeBean tourNotice);
    
    public abstract void renderFansCount(String fansCount);
    
    public abstract void renderPerformanceCount(int performanceCount);
    
    /**
     * ArtistPresent places each available TrackInfo at its city's index in cityTrackInfos, with
     * null filling gaps; moreCityTrackInfo may be null.
     */
    public abstract void renderTourCityView(List<ArtistTourCityBean> tourCities, List<TrackInfo> cityTrackInfos, TrackInfo moreCityTrackInfo);
    
    public abstract void showBottomDivider(boolean show);
    
    public abstract void showNotice();
    
    public abstract void showTourCityModule();
  }
}
