/*
 * Inflates a layout with a type image, a MovieColorStrip and a MovieGallery, sets the gallery up
 * as an arc that drives the strip's rotation, and acts as the gallery's selection, touch and fling
 * listener. Selection is debounced: onItemSelected stores the position and posts selectRunnable
 * after 100 ms for the first or last item, or after 60 ms otherwise, cancelling any pending post.
 * While a finger is down, an end item isn't scheduled, and onTouch picks it on release instead.
 * Every child's pic_mask view is shown except the selected child's, and the type image switches
 * between drawables by mode.
 */
package com.taobao.movie.android.app.oscar.ui.film.widget.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.taobao.movie.android.R;

import java.util.ArrayList;

import unnamed.BaseMarker;
import unnamed.FilmPosterInfo;
import unnamed.FlingListener;
import unnamed.InsideOutsideTouchListener;
import unnamed.PosterAdapter;
import unnamed.WheelItemUpdater;
import unnamed.WheelRefresher;

public class MovieWheel extends RelativeLayout implements
        AdapterView.OnItemSelectedListener, InsideOutsideTouchListener, FlingListener {

    private ImageView typeImage;
    private MovieColorStrip colorStrip;
    private MovieGallery gallery;

    /**
     * position is the last value accepted by onItemSelected; onTouch compares it with the
     * gallery's current selection.
     */
    public PosterAdapter adapter;
    private FilmPosterInfo selectedItem;
    public int position;

    private BaseMarker listener;
    private int mode = MODE_ADS;

    public static final int MODE_ADS = 0;
    public static final int MODE_FILM = 1;

    /**
     * Starts true so selections made before any touch are not held back.
     */
    protected boolean isTouchUp = true;

    public Runnable selectRunnable = new WheelItemUpdater(this);

    public MovieWheel(Context context) {
        super(context);
        initView(context);
    }

    public MovieWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MovieWheel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.oscar_widget_movie_wheel, this);

        typeImage = (ImageView) view.findViewById(R.id.type_iv);

        colorStrip = (MovieColorStrip) view.findViewById(R.id.movie_color_strip);

        gallery = (MovieGallery) view.findViewById(R.id.movie_gallery);

        int imageWidth = getResources().getDimensionPixelSize(R.dimen.image_width);

        int imageHeight = getResources().getDimensionPixelSize(R.dimen.image_height);

        int radius = getResources().getDimensionPixelSize(R.dimen.gallery_radius);

        gallery.setArcMode(true);
        // Passed before layout; the gallery recomputes its centre once it is sized.
        gallery.setArcParam(imageWidth, imageHeight, radius);
        gallery.setAnimationDuration(MovieGallery.ANIMATION_DURATION);
        // With this off, Gallery reports a selection only after a fling settles.
        gallery.setCallbackDuringFling(false);
        gallery.setGalleryRotatable(colorStrip);
        gallery.setGalleryClickListener(this);
        gallery.setGalleryScrollListener(this);
        gallery.setOnItemSelectedListener(this);

        adapter = new PosterAdapter(context);
        gallery.setAdapter(adapter);
    }

    /**
     * Cancelling the pending runnable before swapping items keeps a selection for the old data
     * from running afterwards.
     */
    public void setData(ArrayList<FilmPosterInfo> inforData) {
        updateTabImage();
        removeCallbacks(selectRunnable);
        adapter.setItems(inforData);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void reselectItem(){
        // Goes through onItemSelected for position 0; parent and view are not read there, so nulls
        // are fine, but the call does nothing while a finger is down.
        onItemSelected(null, null, 0, 0);
    }

    public void setListener(BaseMarker listener) {
        this.listener = listener;
    }

    private void updateTabImage() {
        if (mode == MODE_ADS)
            typeImage.setImageResource(R.drawable.tab1);
        else
            typeImage.setImageResource(R.drawable.tab2);

        // Each child layout must contain a pic_mask view, because the lookup result is used
        // without a null check.
        for (int i = 0; i < gallery.getChildCount(); i++) {
            View v = gallery.getChildAt(i);
            View mask = v.findViewById(R.id.pic_mask);
            mask.setVisibility(View.VISIBLE);
        }
    }

    public final void updateSelection() {
        if (mode == MODE_ADS)
            typeImage.setImageResource(R.drawable.tab1_f);
        else
            typeImage.setImageResource(R.drawable.tab2_f);

        // Masks change only when the gallery has a selected view; with no selection, only the type
        // image changes.
        View v = gallery.getSelectedView();
        if (v != null) {
            for (int i = 0; i < gallery.getChildCount(); i++) {
                View view = gallery.getChildAt(i);
                View mask = view.findViewById(R.id.pic_mask);
                mask.setVisibility(View.VISIBLE);
            }

            View mask = v.findViewById(R.id.pic_mask);
            mask.setVisibility(View.GONE);
        }
    }

    private void setSelectedItem(FilmPosterInfo item) {
        updateSelection();
        // updateSelection always runs; the listener is notified only for a non-null item that is a
        // different object from the last one.
        if (item == null || (selectedItem != null && selectedItem == item))
            return;
        selectedItem = item;
        if (listener != null)
            listener.selectedItem(item);
    }

    public void onHiddenChanged(boolean hidden) {

        String msg = "onHiddenChanged hidden=" + hidden;
        if (!hidden) {
            // Showing the view again schedules a WheelRefresher after 200 ms; hiding does nothing.
            postDelayed(new WheelRefresher(this), 200);
        }
    }

    @Override
    public void onClickOutSide() {



    }

    @Override
    public void onClickInSide(boolean isLeft) {



        // A tap inside on the left in ads mode, or on the right in film mode, changes nothing; any
        // other inside tap resets the type image and masks.
        if ((isLeft && mode == MODE_ADS) || (!isLeft && mode == MODE_FILM)) {
        } else {
            updateTabImage();
        }

    }

    @Override
    public void onTouch(boolean isActionUp, boolean isClickInSide) {
        this.isTouchUp = isActionUp;
        if (!isTouchUp)
            updateTabImage();

        int _position = gallery.getSelectedItemPosition();

        // On release, an end item that onItemSelected skipped during the drag is picked when it
        // differs from position; example: count 5, drag to index 4 while position is still 3 picks
        // item 4. The second branch picks the current item again on a tap inside.
        if (isTouchUp
                && (_position >= 0
                && position != _position && (_position == 0 || _position == adapter.getCount() - 1))) {
            setSelectedItem(adapter.getItemAt(_position));
        } else if (isTouchUp && (_position >= 0 && position == _position && isClickInSide)) {
            setSelectedItem(adapter.getItemAt(_position));
        }
    }

    @Override
    public void onFling() {
        updateTabImage();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        // Ends are left to onTouch while the finger is down; every other case restarts the
        // debounce timer.
        if (!isTouchUp
                && (position == 0 || position == adapter.getCount() - 1)) {

        } else {
            removeCallbacks(selectRunnable);
            this.position = position;
            if (position == 0 || position == adapter.getCount() - 1)
                postDelayed(selectRunnable, 100);
            else
                postDelayed(selectRunnable, 60);
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        updateTabImage();
    }
}
