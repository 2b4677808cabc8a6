/*
 * Popup dialog that shows one comment-share template: its name, thumbnail and level info text.
 * setContentView registers this dialog as click listener on the close arrow and the
 * view-instructions control, and gives the thumbnail container a shadow background. bindView fills
 * the texts and image from the template. onClick opens the template's levelInfoUrl and dismisses
 * when view-instructions is tapped. getCloseButtonId reports the same close arrow.
 */
package com.taobao.movie.android.app.member.ui.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pnf.dex2jar0;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.common.widget.PopupBaseDialog;
import com.taobao.movie.android.commonui.widget.ShadowDrawable;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.member.model.ShareTemplateMo;
import com.taobao.movie.appinfo.util.DisplayUtil;

public class TemplateDialog extends PopupBaseDialog<ShareTemplateMo.CommentShareTemplate> {

    /**
     * The constructor is private, so this factory is the only way to create the dialog.
     */
    public static TemplateDialog newInstance(Activity activity){
        return new TemplateDialog(activity);
    }

    private TemplateDialog(Activity activity) {
        super(activity);
    }

    @Override
    public void bindView(@NonNull ShareTemplateMo.CommentShareTemplate templateMo) {
        dex2jar0.mark(dex2jar0.isEnabled() ? 1 : 0);
        // onClick later reads the template through the inherited mo field, not through this
        // parameter.
        super.bindView(templateMo);
        // The view lookups below are used without null checks, so layoutView must already contain
        // these ids.
        TextView name = layoutView.findViewById(R.id.template_name);
        name.setText(templateMo.name);
        SimpleDraweeView thumb = layoutView.findViewById(R.id.template_thumb);
        thumb.setUrl(templateMo.thumb);
        TextView levelInfoDesc = layoutView.findViewById(R.id.level_info_desc);
        levelInfoDesc.setText(templateMo.levelInfoDesc);
    }

    @Override
    public void setContentView(@Nullable View contentView) {
        dex2jar0.mark(dex2jar0.isEnabled() ? 1 : 0);
        super.setContentView(contentView);
        // A null view skips listener and shadow setup, though the base call above has still run.
        if (contentView != null) {
            contentView.findViewById(R.id.close_arrow).setOnClickListener(this);
            contentView.findViewById(R.id.view_instructions).setOnClickListener(this);
            // Translucent black shadow offset 3dp down with a 7dp blur, over an opaque black
            // background with square corners; the padding rect is 54dp left and right, 6dp top and
            // 47dp bottom.
            ShadowDrawable.Property property = new ShadowDrawable.Property()
                    .setShadowColor(0x66000000)
                    .setBgColor(0xff000000)
                    .setShadowDx(0)
                    .setShadowDy((int)DisplayUtil.dpToPx(3))
                    .setShadowRadius((int)DisplayUtil.dpToPx(7))
                    .setBgRadius(0)
                    .setPadding(new Rect((int) DisplayUtil.dpToPx(54),(int) DisplayUtil.dpToPx(6),(int) DisplayUtil.dpToPx(54),(int) DisplayUtil.dpToPx(47)));
            ShadowDrawable.setShadowBackground(contentView.findViewById(R.id.template_thumb_layout), property);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_template_layout;
    }


    @Override
    public void onClick(View v) {
        dex2jar0.mark(dex2jar0.isEnabled() ? 1 : 0);
        // The base handler runs first for every click, including the close arrow.
        super.onClick(v);
        // Navigation needs three things: a tap on view-instructions, a bound template and a
        // non-empty levelInfoUrl; any other click does nothing more here.
        if (v.getId() == R.id.view_instructions && mo != null && !TextUtils.isEmpty(mo.levelInfoUrl)) {
            MovieNavigator.openUrl(context, mo.levelInfoUrl);
            // The dialog is dismissed only after navigation has been started.
            dismiss();
        }
    }

    @Override
    public int getCloseButtonId() {
        return R.id.close_arrow;
    }
}
