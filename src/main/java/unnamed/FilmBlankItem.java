/*
 * List item that only supplies a layout; its string data is stored but never read, and binding
 * sets nothing.
 */
package unnamed;

import com.taobao.movie.android.R;

import pnf.this_.object.does.not.Exist;

public class FilmBlankItem extends BaseItem2<String> {
    public FilmBlankItem(String data) {
        super(data);
    }

    @Override
    public void onItemBind(ViewHolder holder) {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
    }

    @Override
    public int getLayoutId() {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        return R.layout.oscar_film_detail_blank_view;
    }
}
