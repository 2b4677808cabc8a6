/*
 * Map view contract for cinemas: the presenter sets markers and the chosen cinema, zooms to a
 * coordinate, and updates the user's marker and bounds.
 */
package com.taobao.movie.android.app.presenter.cinema;

import com.amap.api.maps.model.LatLngBounds;
import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.oscar.model.PageCinameMo;

import java.util.List;

public interface ICinemasAmapView extends ILceeView {
   void setCurrentCinema(PageCinameMo cinema);

   void startZoomAnimation(double latitude, double longitude);

   void updateMakers(List<PageCinameMo> cinemas);

   void updateUserBounds(LatLngBounds bounds);

   void updateUserMark(double latitude, double longitude);
}
