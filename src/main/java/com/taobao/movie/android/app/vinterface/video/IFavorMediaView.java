/*
 * Generic over MediaMo subtypes, so both favor callbacks receive the caller's own media type D and
 * report favor state, with errorOccur marking a failed request and the toast call adding
 * requestType and message text.
 */
package com.taobao.movie.android.app.vinterface.video;

import com.taobao.movie.android.app.vinterface.common.IBaseActionView;
import com.taobao.movie.android.integration.oscar.model.MediaMo;

public interface IFavorMediaView<D extends MediaMo> extends IBaseActionView {

    void onUpdateMediaFavorStatus(boolean errorOccur, boolean favorCurrent, D favorMo);


    void onShowMediaFavorToast(int requestType, boolean errorOccur, boolean favorCurrent, D favorMo, String msg);

}
