/*
 * A vertical, centered entry view that inflates an icon and a name and fills them from an
 * ArticleEntranceMo.EntranceMo. All three constructors go through initd, so the child views exist
 * before setData runs. setData shows the model's icon url, name and text color, and keeps the
 * model as the view's tag so click handlers can read it back.
 */
package com.taobao.movie.android.app.ui.article.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.model.ArticleEntranceMo;

import unnamed.ResourceUtils;

public class ArticleEntranceItem extends LinearLayout {
    /**
     * When InstrumentAPI.support reports a method's id for this flag, that method hands its
     * arguments to surgeon$dispatch and skips its own body.
     */
    private static transient ISurgeon $surgeonFlag;
    protected LayoutInflater inflater;
    private Context context;
    //图标
    private SimpleDraweeView icon;
    //名称
    private TextView name;

    public ArticleEntranceItem(Context context) {
        super(context);
        initd(context);
    }

    public ArticleEntranceItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initd(context);
    }

    public ArticleEntranceItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initd(context);
    }


    /**
     * Inflates the layout straight into this LinearLayout (attachToRoot true), so the icon and
     * name lookups below search this view's own children.
     */
    private void initd(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            Object[] objArr = {this, context};
            surgeon.surgeon$dispatch("1", objArr);
            return;
        }
        this.context = context;
        inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.common_article_entrance_view, this, true);
        icon = findViewById(R.id.entrance_icon);
        name = findViewById(R.id.entrance_name);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }
    /**
     * Expects a non-null mo, since its fields are read with no check; mo.color is turned into a
     * text color by ResourceUtils.parseColor.
     */
    public void setData(ArticleEntranceMo.EntranceMo mo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            Object[] objArr = {this, mo};
            surgeon.surgeon$dispatch("2", objArr);
            return;
        }
        icon.setUrl(mo.icon);
        name.setText(mo.name);
        name.setTextColor(ResourceUtils.parseColor(mo.color));
        // Storing the model as the tag lets a listener on this view recover the entry it shows.
        setTag(mo);
    }
}
