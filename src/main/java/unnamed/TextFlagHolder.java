/*
 * Event payload carrying one text string and one boolean flag.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.ui.homepage.model.BaseEvent;

public class TextFlagHolder extends BaseEvent<Object> {

    public String text;

    public boolean flag;
}
