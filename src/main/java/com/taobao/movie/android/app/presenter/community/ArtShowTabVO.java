/*
 * Serializable tab of shows with a count; type is a plain int, with constants 1 and 2 declared for
 * hot and upcoming films.
 */
package com.taobao.movie.android.app.presenter.community;

import com.taobao.movie.android.integration.oscar.model.ShowMo;

import java.io.Serializable;
import java.util.List;

public class ArtShowTabVO implements Serializable {

    //热映
    public static final int TYPE_HOT_FILM = 1;
    //即将上映
    public static final int TYPE_SOON_FILM = 2;

    public int type;
    public int count;
    public List<ShowMo> shows;
}
