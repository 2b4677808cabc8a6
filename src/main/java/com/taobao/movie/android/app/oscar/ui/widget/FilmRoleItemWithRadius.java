/*
 * Builds a vertical item that shows a name, a role name and a picture by inflating a layout into
 * itself. Every constructor funnels into init, which looks up the three child views that all later
 * calls read or write. The getters hand out those child views so callers can style them directly,
 * and the setters pass text, a URL or a load listener straight through to them. Each method first
 * checks a static hook and, when the hook reports support for that method's key, forwards the call
 * with this and its arguments and skips the local body.
 */
package com.taobao.movie.android.app.oscar.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.commonui.widget.MovieUrlImageViewFuture;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;

public class FilmRoleItemWithRadius extends LinearLayout {
    /**
     * Static hook consulted at the top of every method, each with its own string key.
     */
    private static transient IpChange $ipChange;
    private TextView name;
    private TextView roleName;
    private SimpleDraweeView rolePic;

    public FilmRoleItemWithRadius(Context context) {
        super(context);
        init(context);
    }

    public FilmRoleItemWithRadius(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FilmRoleItemWithRadius(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FilmRoleItemWithRadius(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Runs once per instance from each constructor, so the view fields are set before any getter
     * or setter can be called.
     */
    private void init(Context context) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "524745543")) {
            ipChange.ipc$dispatch("524745543", new Object[]{this, context});
            return;
        }
        // A value of 1 is LinearLayout.VERTICAL, which stacks the inflated children top to bottom.
        setOrientation(1);
        // With attachToRoot set to true, the inflated content becomes a child of this view, which
        // is what lets the findViewById calls below find the children on this.
        LayoutInflater.from(context).inflate(R.layout.oscar_film_role_item_radius, this, true);
        this.name = findViewById(R.id.name);
        this.roleName = findViewById(R.id.role_name);
        this.rolePic = findViewById(R.id.role_img);
        // This call reads rolePic, so it has to come after the lookups that assign it.
        this.rolePic.setLoadImageSize(R.style.FilmImageSize);
    }

    /**
     * Returns the live child view, not a copy, so changes made by the caller show up on screen.
     */
    public TextView getName() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-829409140")) {
            return (TextView) ipChange.ipc$dispatch("-829409140", new Object[]{this});
        }
        return this.name;
    }

    public TextView getRoleName() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1198659018")) {
            return (TextView) ipChange.ipc$dispatch("-1198659018", new Object[]{this});
        }
        return this.roleName;
    }

    public SimpleDraweeView getRolePic() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1144748516")) {
            return (SimpleDraweeView) ipChange.ipc$dispatch("-1144748516", new Object[]{this});
        }
        return this.rolePic;
    }

    /**
     * The listener is attached to the picture view rather than stored here, so it applies to that
     * view's image loads.
     */
    public void setLoadSuccessListener(MovieUrlImageViewFuture.LoadSuccessListener loadSuccessListener) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1073957971")) {
            ipChange.ipc$dispatch("-1073957971", new Object[]{this, loadSuccessListener});
            return;
        }
        this.rolePic.setLoadSuccessListener(loadSuccessListener);
    }

    public void setName(String name2) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1028848554")) {
            ipChange.ipc$dispatch("-1028848554", new Object[]{this, name2});
            return;
        }
        this.name.setText(name2);
    }

    public void setRoleName(String roleName2) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1156947072")) {
            ipChange.ipc$dispatch("-1156947072", new Object[]{this, roleName2});
            return;
        }
        this.roleName.setText(roleName2);
    }

    /**
     * Loading the image from the URL is left entirely to the picture view.
     */
    public void setUrl(String url) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1214429102")) {
            ipChange.ipc$dispatch("1214429102", new Object[]{this, url});
            return;
        }
        this.rolePic.setUrl(url);
    }
}
