/*
 * Binds one cooperating-artiste item layout: it looks up the avatar image and two text views once,
 * offers setters the presenter calls during init, and turns a tap on the item into the presenter's
 * gotoArtistePage.
 */
package com.taobao.movie.android.app.cineaste.ui.component.cooperation;

import android.view.View;
import android.widget.TextView;

import com.velnotor.onearch.adapter.view.AbsView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;

public class CooperationArtisteView extends AbsView<GenericItem<ItemValue>,
        CooperationArtisteModel,
    CooperationArtistePresent>
    implements CooperationArtisteContract.View{

    private final SimpleDraweeView rolePic;
    private final TextView name;
    private final TextView roleName;

    public CooperationArtisteView(View view) {
        super(view);
        name = view.findViewById(R.id.name);
        roleName = view.findViewById(R.id.role_name);
        rolePic = view.findViewById(R.id.role_img);
        // Sets the image load size from the FilmImageSize style before any URL is given.
        rolePic.setLoadImageSize(R.style.FilmImageSize);

        // The listener sits on the whole item view, so tapping any part of it opens the artiste
        // page.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPresenter().gotoArtistePage();
            }
        });
    }

    @Override
    public void renderAvatar(String avatarUrl) {
        rolePic.setUrl(avatarUrl);
    }

    @Override
    public void renderName(String name1) {
        name.setText(name1);
    }

    @Override
    public void renderRoleName(String name1) {
        roleName.setText(name1);
    }

    @Override
    public void hideName() {
        // GONE removes the name's layout space as well as hiding it.
        name.setVisibility(View.GONE);
    }

    @Override
    public void showName() {
        name.setVisibility(View.VISIBLE);
    }
}
