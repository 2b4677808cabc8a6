/*
 * Receives the top films as a list of ShowMo entries to show.
 */
package com.taobao.movie.android.app.vinterface.community;

import com.taobao.movie.android.commonui.component.lcee.ILceeView;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

import java.util.List;

public interface IGetTopFilmView extends ILceeView {

    void setTopFilmMo(List<ShowMo> content);

}
