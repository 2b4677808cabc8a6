/*
 * Builds the same image-plus-play-icon compound view as FilmImageListPlay, but from its own player
 * layout. The view differs in two ways: a size request is turned into a style resource on the
 * image view, and a hidden icon keeps its place. Constructors inflate first and then fill the
 * fields that all setters use.
 */
package com.taobao.movie.android.app.oscar.ui.film.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;

public class FilmImagePlay extends FrameLayout {

    public SimpleDraweeView filmImage;
    public ImageView iconPlay;

    public FilmImagePlay(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true, the inflated children become children of this view, which the
        // lookups in initViews need.
        inflater.inflate(R.layout.film_image_player, this, true);
        initViews();
    }

    public FilmImagePlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.film_image_player, this, true);
        initViews();
    }

    public FilmImagePlay(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.film_image_player, this, true);
        initViews();
    }

    private void initViews() {
        // The generic findViewById infers the target type, so no cast is needed; a missing id
        // still yields null.
        filmImage = findViewById(R.id.film_image);
        iconPlay = findViewById(R.id.icon_play);
    }

    /**
     * When set, the image view loads at the film poster size (style FilmImageSize); the flag is
     * not stored here.
     */
    public void setImageUseFilmListImage(boolean image) {
        // False does nothing here, so a size set by an earlier true call is not undone.
        if (image) {
            filmImage.setLoadImageSize(R.style.FilmImageSize);
        }
    }

    public void setImageUrl(String imageUrl) {
        filmImage.setUrl(imageUrl);
    }

    public void setIconVisible(boolean isVisible) {
        if (isVisible) {
            iconPlay.setVisibility(VISIBLE);
        } else {
            // INVISIBLE keeps the icon's layout space, so hiding it never shifts the image, unlike
            // the GONE used in FilmImageListPlay.
            iconPlay.setVisibility(INVISIBLE);
        }
    }

    public SimpleDraweeView getFilmImage() {
        return filmImage;
    }

    /**
     * The listener is handed straight to the image view; this widget keeps no reference to it.
     */
    public void setOnLoadSuccessLister(SimpleDraweeView.LoadSuccessListener loadSuccessLister) {
        filmImage.setLoadSuccessListener(loadSuccessLister);
    }

}
