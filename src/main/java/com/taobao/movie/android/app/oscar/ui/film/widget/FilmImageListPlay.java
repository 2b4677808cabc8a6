/*
 * Builds a compound view that inflates a layout into itself holding an image view and a play icon,
 * then passes image URL, size mode and load listener straight to the image view and shows or hides
 * the icon. Each constructor inflates the layout before calling initViews, and every setter relies
 * on the two fields that initViews fills.
 */
package com.taobao.movie.android.app.oscar.ui.film.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;

public class FilmImageListPlay extends FrameLayout {

    public SimpleDraweeView filmImage;
    public ImageView iconPlay;

    public FilmImageListPlay(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this with attachToRoot true adds the layout's children to this FrameLayout, so
        // initViews can find them right away.
        inflater.inflate(R.layout.film_image_list_player, this, true);
        initViews();
    }

    public FilmImageListPlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.film_image_list_player, this, true);
        initViews();
    }

    public FilmImageListPlay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.film_image_list_player, this, true);
        initViews();
    }

    /**
     * Must run after inflation, because findViewById returns null for an id that is not in the
     * inflated layout, and later setters would then throw NullPointerException.
     */
    private void initViews() {
        filmImage = (SimpleDraweeView) findViewById(R.id.film_image);
        iconPlay = (ImageView) findViewById(R.id.icon_play);
    }

    public void setImageUseFilmListImage(boolean image) {
        // Passes both true and false through, whereas FilmImagePlay acts only on true.
        filmImage.setUseFilmListImageSize(image);
    }

    public void setImageUrl(String imageUrl) {
        filmImage.setUrl(imageUrl);
    }

    public void setIconPlayState(boolean isVisible) {
        if (isVisible) {
            iconPlay.setVisibility(VISIBLE);
        } else {
            // GONE drops the icon from layout, so its space is not reserved.
            iconPlay.setVisibility(GONE);
        }
    }

    public SimpleDraweeView getFilmImage() {
        return filmImage;
    }

    public void setOnLoadSuccessLister(SimpleDraweeView.LoadSuccessListener loadSuccessLister) {
        filmImage.setLoadSuccessListener(loadSuccessLister);
    }

}
