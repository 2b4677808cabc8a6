/*
 * Fills a film-detail block with a director line and a leading-actor line taken from a ShowMo,
 * hiding each line whose source field is empty. bindData casts its argument to ShowMo, so the host
 * must pass that type. The three views are looked up again on every bind rather than kept from
 * initView, so rootView must already be inflated when data arrives.
 */
package com.taobao.movie.android.app.ui.filmdetail.block;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.app.oscar.ui.util.OscarUtil;
import com.taobao.movie.android.app.ui.base.block.TbmovieBaseBlock;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

/**
 * Director and leading actor text block
 */
public class FilmDetailArtisteTextBlock extends TbmovieBaseBlock{

    private TextView directorView;
    private View actorContainer;
    private TextView actorView;

    @Override protected void bindData(Object data) {
        bindShowData((ShowMo) data);
    }

    @Override protected void initView(View view) {
        view.findViewById(R.id.film_detail_block_title);
    }

    protected void bindShowData(ShowMo showMo) {
        directorView = (TextView) rootView.findViewById(R.id.film_detail_info_director);
        actorContainer = findView(R.id.film_detail_actor_container);
        actorView = (TextView) rootView.findViewById(R.id.film_detail_info_actor);

        // When both fields are empty, both rows are hidden. Otherwise each row is decided on its
        // own, so a film with only a director shows just the director row.
        if (TextUtils.isEmpty(showMo.director) && TextUtils.isEmpty(showMo.leadingRole)) {
            directorView.setVisibility(View.GONE);
            actorContainer.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(showMo.director)) {
                directorView.setVisibility(View.GONE);
            } else {
                // The director name is inserted through the director_prefix string resource, so
                // the prefix wording lives in resources.
                directorView.setText(
                        OscarUtil.formatString(rootView.getContext(), R.string.director_prefix,
                        		showMo.director));
                directorView.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(showMo.leadingRole)) {
                actorContainer.setVisibility(View.GONE);
            } else {
                // String.replace swaps every comma, so "A,B,C" is shown as "A/B/C". Any other
                // separator is left as it is.
                actorView.setText(showMo.leadingRole.replace(",", "/"));
                // The container is toggled rather than the text view, so everything inside it
                // shows or hides together with the names.
                actorContainer.setVisibility(View.VISIBLE);

            }
        }
    }

    @Override public int getLayoutId() {
        return R.layout.oscar_film_detail_artiste_text_block;
    }

    @Override public int getBlockType() {
        return 6;
    }
}
