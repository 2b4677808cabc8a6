/*
 * A horizontal tag of an icon-font glyph, a text field, a divider and a close glyph, configured
 * from styled attributes. The divider and close button are shown or hidden together: setText shows
 * them for non-empty text, and setEnabled shows or hides them by the enabled flag alone. Tapping
 * close empties the text and then notifies an optional clear listener.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.movie.android.bricks.R;

public class DeletableIconTagView extends LinearLayout {

    private MIconfontTextView icon;
    private TextView content;
    private View divider;
    private MIconfontTextView closeBtn;

    private String strIcon;
    private String strHint = "";
    private View.OnClickListener clearListener;

    /**
     * Child views are built through the AttributeSet constructor, with no attributes given.
     */
    public DeletableIconTagView(Context context) {
        this(context, null);
    }

    public DeletableIconTagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeletableIconTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initd(context, attrs, defStyleAttr);
    }

    /**
     * The layout is inflated before any findViewById call, because the child views exist only
     * after inflation.
     */
    private void initd(Context context, AttributeSet attrs,  int defStyleAttr) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        LayoutInflater.from(context).inflate(R.layout.deletable_icon_tag_view, this, true);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DeletableIconTagView, defStyleAttr, 0);
        // getString gives null when the attribute is absent, which overwrites the "" default; the
        // TextUtils.isEmpty checks below treat null and "" alike.
        strHint = a.getString(R.styleable.DeletableIconTagView_dit_hint);
        strIcon = a.getString(R.styleable.DeletableIconTagView_dit_iconfont);
        // 0 is the "not set" marker, so an explicit fully transparent color also leaves every
        // child at its layout color.
        int color = a.getColor(R.styleable.DeletableIconTagView_dit_color, 0);
        a.recycle();

        icon = findViewById(R.id.icon);
        // With no icon glyph the icon is removed from the layout, not just blanked.
        if (!TextUtils.isEmpty(strIcon)) {
            icon.setText(strIcon);
        } else {
            icon.setVisibility(GONE);
        }

        content = findViewById(R.id.content);
        if (!TextUtils.isEmpty(strHint)) {
            content.setHint(strHint);
        }

        divider = findViewById(R.id.divider);

        closeBtn = findViewById(R.id.close_btn);
        // setText("") hides the divider and close button before the external listener runs; the
        // listener gets the close button as its view.
        closeBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setText("");

                if (clearListener != null) {
                    clearListener.onClick(v);
                }
            }
        });

        if (color != 0) {
            icon.setTextColor(color);
            content.setTextColor(color);
            content.setHintTextColor(color);
            divider.setBackgroundColor(color);
            closeBtn.setTextColor(color);
        }

    }

    public String getText() {
        return content.getText().toString();
    }

    /**
     * Null or empty text hides the divider and close button; any other text shows both.
     */
    public void setText(String text) {
        content.setText(text);
        if (TextUtils.isEmpty(text)) {
            divider.setVisibility(GONE);
            closeBtn.setVisibility(GONE);
        } else {
            divider.setVisibility(VISIBLE);
            closeBtn.setVisibility(VISIBLE);
        }
    }

    public void setClearListener(OnClickListener clearListener) {
        this.clearListener = clearListener;
    }

    /**
     * Visibility here follows the enabled flag only, so enabling with empty text still shows the
     * close button until the next setText call recomputes it.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (!enabled) {
            divider.setVisibility(GONE);
            closeBtn.setVisibility(GONE);
        } else {
            divider.setVisibility(VISIBLE);
            closeBtn.setVisibility(VISIBLE);
        }
    }
}
