/*
 * A vertical LinearLayout that inflates a fixed child layout into itself and shows a name, a role
 * name and an image. Every constructor calls init, which finds the three child views that the
 * setters and getters then use. The setters forward text to the two TextViews, and the URL and
 * load listener to the image view.
 */
package com.taobao.movie.android.app.oscar.ui.film.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.widget.MovieUrlImageViewFuture;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;

public class FilmRoleItem extends LinearLayout {
    private TextView name;
    private TextView roleName;
    private SimpleDraweeView rolePic;


    public FilmRoleItem(Context context) {
        super(context);
        init(context);
    }

    public FilmRoleItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FilmRoleItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FilmRoleItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context){
        setOrientation(VERTICAL);
        // Passing true attaches the inflated children directly to this view, so the findViewById
        // calls below can locate them.
        LayoutInflater.from(context).inflate(R.layout.oscar_film_role_item, this, true);
        name = (TextView) findViewById(R.id.name);
        roleName = (TextView) findViewById(R.id.role_name);
        rolePic = findViewById(R.id.role_img);
        // The image's load size comes from a style resource and is set here, before any setUrl
        // call.
        rolePic.setLoadImageSize(R.style.FilmImageSize);
    }

    public void setUrl(String url) {
        rolePic.setUrl(url);
    }

    public void setRoleName(String roleName) {
        this.roleName.setText(roleName);
    }

    /**
     * The getters return the live child views, so callers can change them directly.
     */
    public TextView getName() {
        return name;
    }

    public TextView getRoleName() {
        return roleName;
    }

    public SimpleDraweeView getRolePic() {
        return rolePic;
    }

    public void setName(String name){
        this.name.setText(name);
    }

    public void setLoadSuccessListener(MovieUrlImageViewFuture.LoadSuccessListener listener){
        rolePic.setLoadSuccessListener(listener);

    }
}
