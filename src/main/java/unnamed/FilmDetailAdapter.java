package unnamed;

import android.content.Context;

/**
 * The list adapter of the combo-list pages (film detail, orders, phone editor); it adds nothing to
 * ComboAdapter.
 */
public class FilmDetailAdapter extends ComboAdapter {

    public FilmDetailAdapter(Context context) {
        super(context);
    }
}
