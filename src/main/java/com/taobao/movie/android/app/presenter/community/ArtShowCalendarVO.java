/*
 * Serializable holder for one calendar response: a count, the ShowMo list of art shows and a
 * partner info string.
 */
package com.taobao.movie.android.app.presenter.community;

import com.taobao.movie.android.integration.oscar.model.ShowMo;

import java.io.Serializable;
import java.util.List;

public class ArtShowCalendarVO implements Serializable {
    public int count;

    public List<ShowMo> artShows;

    public String partnerInfo;
}
