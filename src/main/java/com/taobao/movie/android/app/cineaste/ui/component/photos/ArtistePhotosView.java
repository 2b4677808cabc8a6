/*
 * Binds one photo tile: the image is sized from a fixed height resource and the presenter's ratio,
 * given a 1dp margin on each side and a background color, and a click on it hands off to the
 * presenter's photo-page navigation.
 */
package com.taobao.movie.android.app.cineaste.ui.component.photos;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;

import com.velnotor.onearch.adapter.view.AbsView;
import com.taobao.movie.android.commonui.widget.ImageTagView;
import com.taobao.movie.android.home.R;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;

import unnamed.DensityUtil;

public class ArtistePhotosView extends AbsView<GenericItem<ItemValue>, ArtistePhotosModel, ArtistePhotosPresent> implements ArtistePhotosContract.View {

    private final ImageTagView image;

    public ArtistePhotosView(View view) {
        super(view);
        image = view.findViewById(R.id.image);

        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPresenter().gotoPhotoPrepare();
            }
        });
    }

    @Override
    public void renderPhoto(String photoUrl) {
        Resources resources = getRenderView().getResources();
        int colorBg = resources.getColor(R.color.color_tpp_primary_bg);
        int pixelSize = resources.getDimensionPixelSize(R.dimen.trailer_height);
        // Width is height times ratio; for example, a 300px height with the default 1/1.5 ratio
        // gives 200px, and the int cast truncates any fraction.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (pixelSize * getPresenter().getPhotoRadio()), pixelSize);
        params.leftMargin = params.rightMargin = (int) DensityUtil.dp2px(1f);
        image.setLayoutParams(params);
        image.setBackgroundColor(colorBg);
        image.setImageUrl(photoUrl);
    }
}
