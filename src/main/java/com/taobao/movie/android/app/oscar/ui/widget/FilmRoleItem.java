/*
 * A vertical item showing a person's photo, name and role name, inflated from
 * oscar_film_role_item. Every constructor ends in init, which caches the three child views. The
 * setters write straight through to those views, and the getters hand the views out so callers can
 * style or bind them directly. Each member first defers to a $surgeonFlag handler when
 * InstrumentAPI reports one registered under its key.
 */
package com.taobao.movie.android.app.oscar.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.MovieUrlImageViewFuture;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;

public class FilmRoleItem extends LinearLayout {
    private static transient ISurgeon $surgeonFlag;
    private TextView name;
    private TextView roleName;
    private SimpleDraweeView rolePic;

    public FilmRoleItem(Context context) {
        super(context);
        init(context);
    }

    /**
     * Sets vertical orientation (1) before inflating so the children stack. rolePic gets the
     * FilmImageSize style as its load size before any URL is set. When key "1" is dispatched, none
     * of this runs and the fields stay null.
     */
    private void init(Context context) {
        if (InstrumentAPI.support(this.$surgeonFlag, "1")) {
            this.$surgeonFlag.surgeon$dispatch("1", new Object[]{this, context});
            return;
        }
        setOrientation(1);
        LayoutInflater.from(context).inflate(R.layout.oscar_film_role_item, this, true);
        this.name = findViewById(R.id.name);
        this.roleName = findViewById(R.id.role_name);
        this.rolePic = findViewById(R.id.role_img);
        this.rolePic.setLoadImageSize(R.style.FilmImageSize);
    }

    /**
     * The getters return the cached child views themselves, so any change a caller makes shows in
     * this item at once.
     */
    public TextView getName() {
        return InstrumentAPI.support(this.$surgeonFlag, "4") ? (TextView) this.$surgeonFlag.surgeon$dispatch("4", new Object[]{this}) : this.name;
    }

    public TextView getRoleName() {
        return InstrumentAPI.support(this.$surgeonFlag, "5") ? (TextView) this.$surgeonFlag.surgeon$dispatch("5", new Object[]{this}) : this.roleName;
    }

    public SimpleDraweeView getRolePic() {
        return InstrumentAPI.support(this.$surgeonFlag, "6") ? (SimpleDraweeView) this.$surgeonFlag.surgeon$dispatch("6", new Object[]{this}) : this.rolePic;
    }

    /**
     * Only rolePic receives the listener; the two text views are not involved.
     */
    public void setLoadSuccessListener(MovieUrlImageViewFuture.LoadSuccessListener loadSuccessListener) {
        if (InstrumentAPI.support(this.$surgeonFlag, "8")) {
            this.$surgeonFlag.surgeon$dispatch("8", new Object[]{this, loadSuccessListener});
        } else {
            this.rolePic.setLoadSuccessListener(loadSuccessListener);
        }
    }

    /**
     * setName, setRoleName and setUrl each write one value into one cached child, and do nothing
     * else.
     */
    public void setName(String str) {
        if (InstrumentAPI.support(this.$surgeonFlag, "7")) {
            this.$surgeonFlag.surgeon$dispatch("7", new Object[]{this, str});
        } else {
            this.name.setText(str);
        }
    }

    public void setRoleName(String str) {
        if (InstrumentAPI.support(this.$surgeonFlag, "3")) {
            this.$surgeonFlag.surgeon$dispatch("3", new Object[]{this, str});
        } else {
            this.roleName.setText(str);
        }
    }

    public void setUrl(String str) {
        if (InstrumentAPI.support(this.$surgeonFlag, "2")) {
            this.$surgeonFlag.surgeon$dispatch("2", new Object[]{this, str});
        } else {
            this.rolePic.setUrl(str);
        }
    }

    public FilmRoleItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public FilmRoleItem(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init(context);
    }

    /**
     * The four-argument LinearLayout constructor exists only from API 21 (Lollipop), hence the
     * annotation. Calling this constructor on older devices fails.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FilmRoleItem(Context context, AttributeSet attributeSet, int i, int i2) {
        super(context, attributeSet, i, i2);
        init(context);
    }
}
