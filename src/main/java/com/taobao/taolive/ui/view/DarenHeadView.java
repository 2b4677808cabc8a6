/*
 * Profile header view that inflates a fixed layout into itself, caches its child views, and lets
 * callers fill them through setHeadViewContent. The five-argument form loads the avatar through
 * the runtime image strategy and shows each text or mark only when it has content. The
 * seven-argument form runs that first, then chooses between a type-logo image and the description
 * text and sets the live-status label. enableStatus only toggles the status label's visibility;
 * its text is set only by the seven-argument form.
 */
package com.taobao.taolive.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.taolive.R;
import com.taobao.taolive.TBLiveRuntime;
import com.taobao.taolive.thirdparty.IImageStrategy;
import com.taobao.uikit.feature.view.TImageView;

public class DarenHeadView extends RelativeLayout {
    private TImageView headIcon;
    private ImageView vipMark;
    private TextView nickView;
    private TextView explainView;
    private TextView descView;
    private TextView statusView;
    private TImageView typeLogo;

    public DarenHeadView(Context context) {
        this(context, null);

    }

    public DarenHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DarenHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // Attaching to this view adds the layout's children directly to this RelativeLayout, and
        // the returned view is this view itself, so the lookups search its own children.
        View view = LayoutInflater.from(context).inflate(R.layout.taolive_daren_headview, this, true);
        headIcon = view.findViewById(R.id.taolive_daren_headview_headicon);
        vipMark = view.findViewById(R.id.taolive_daren_headview_vmark);
        nickView = view.findViewById(R.id.taolive_daren_headview_nick);
        explainView = view.findViewById(R.id.taolive_daren_headview_explain);
        descView = view.findViewById(R.id.taolive_daren_headview_desc);
        statusView = view.findViewById(R.id.taolive_daren_headview_status);
        typeLogo = view.findViewById(R.id.taolive_daren_headview_type_logo);
    }

    public void setHeadViewContent(String headIconUrl, String nick, String explain, String desc, boolean isVip) {
        IImageStrategy strategy = TBLiveRuntime.getInstance().getImageStrategy();
        // With no image strategy registered, the avatar is left untouched and no error is raised.
        if (strategy != null) {
            strategy.loadImage(headIcon, headIconUrl);
        }

        // Null or empty text hides the view with GONE so it takes no layout space, instead of
        // showing a blank line.
        if (!TextUtils.isEmpty(nick)) {
            nickView.setVisibility(VISIBLE);
            nickView.setText(nick);
        } else {
            nickView.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(explain)) {
            explainView.setVisibility(VISIBLE);
            explainView.setText(explain);
        } else {
            explainView.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(desc)) {
            descView.setText(desc);
            descView.setVisibility(VISIBLE);
        } else {
            descView.setVisibility(GONE);
        }

        vipMark.setVisibility(isVip ? VISIBLE : GONE);
    }

    public void setHeadViewContent(String headIconUrl, String nick, String explain, String desc, String descTypeLogo,
        boolean isVip, int liveStatus) {
        // The basic fill runs first, and the branches below may then override the description
        // visibility it chose.
        setHeadViewContent(headIconUrl, nick, explain, desc, isVip);
        // A non-empty logo URL replaces the description: the logo shows and the text hides even
        // when desc has content. For example, desc "x" with logo "" keeps the text visible and
        // hides the logo.
        if (!TextUtils.isEmpty(descTypeLogo)) {
            typeLogo.setVisibility(VISIBLE);
            descView.setVisibility(GONE);
            IImageStrategy strategy = TBLiveRuntime.getInstance().getImageStrategy();
            if (strategy != null) {
                strategy.loadImage(typeLogo, descTypeLogo);
            }
        } else {
            typeLogo.setVisibility(GONE);
            if (!TextUtils.isEmpty(desc)) {
                descView.setVisibility(VISIBLE);
            } else {
                descView.setVisibility(GONE);
            }
        }

        // Only 0 means live, in red text. Any other value, such as 1 or -1, shows the leaving text
        // in black.
        if (liveStatus == 0) {
            statusView.setText(R.string.taolive_account_status_playing);
            statusView.setTextColor(getResources().getColor(R.color.taolive_text_color_red));
        } else {
            statusView.setText(R.string.taolive_account_status_leaving);
            statusView.setTextColor(getResources().getColor(R.color.taolive_text_color_black));
        }
    }

    public void enableStatus(boolean show) {
        if (show) {
            statusView.setVisibility(VISIBLE);
        } else {
            statusView.setVisibility(GONE);
        }
    }

    public void pause() {
    }

    public void resume() {
    }

}
