package unnamed;

import com.taobao.movie.android.app.oscar.ui.homepage.model.BaseEvent;

/**
 * Event bus message from the home feed lists to the home page: an action ("show_tip", a refresh
 * state) with its count. The feed pages fill it under two sets of names (action/tipCount and
 * key/value); post() sends it.
 */
public class HomePageListEvent extends BaseEvent<Object> {

    public String action;

    public int tipCount;

    public String key;

    public int value;
}
