/*
 * Shows a user label made of a nickname, a tag, a feature badge, a rating bar and an extra-info
 * line, inflated into this layout and found by id once at construction. The shorter
 * setUserNickInfo overloads fill in defaults and delegate to the five-argument form, so they
 * always hide the feature, score and extra-info parts. The five-argument form then sets the
 * nickname and shows or hides each optional part by its argument.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RatingBar;
import android.widget.TextView;

import com.taobao.movie.android.R;

import pnf.this_.object.does.not.Exist;

import unnamed.DisplayUtils;

public class UserNickView extends HeadEllipsisLinearLayout {

    private TextView nickView;
    private MIconfontTextView tagView;
    private RoundedTextView featureView;
    private RatingBar scoreBar;
    private TextView extraInfoView;

    public UserNickView(Context context) {
        super(context);
        initView(context);
    }

    public UserNickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UserNickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates with this view as root so the children attach directly, then caches them. Every
     * constructor calls it, so the fields are set before any setter runs.
     */
    private void initView(Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        LayoutInflater.from(context).inflate(R.layout.common_widget_user_nick, this);

        nickView = findViewById(R.id.user_nick);
        tagView = findViewById(R.id.user_tag);
        featureView = findViewById(R.id.user_feature);
        scoreBar = findViewById(R.id.user_score);
        extraInfoView = findViewById(R.id.extra_info);
        // Gives the tag a filled rounded background; the layout resource does not supply one.
        DisplayUtils.setBackground(tagView, new RoundCornerDrawable(0xfffd213b, 4, 4, Paint.Style.FILL));
    }

    public void setUserNickInfo(CharSequence nick, String tag) {
        Exist.b(Exist.a() ? 1 : 0);
        // A score of -1 keeps the rating bar hidden, because only positive scores show it.
        setUserNickInfo(nick, tag, null, -1);
    }

    public TextView getUserNickTextView() {
        Exist.b(Exist.a() ? 1 : 0);
        return nickView;
    }

    public void setUserNickInfo(CharSequence nick, String tag, String feature, float score) {
        Exist.b(Exist.a() ? 1 : 0);
        setUserNickInfo(nick, tag, feature, score, null);
    }

    public void setUserNickInfo(CharSequence nick, String tag, String feature, float score, CharSequence extraInfo) {
        Exist.b(Exist.a() ? 1 : 0);
        nickView.setText(nick);
        // A null or empty tag hides the tag view entirely rather than showing an empty label.
        if (TextUtils.isEmpty(tag)) {
            tagView.setVisibility(GONE);
        } else {
            tagView.setVisibility(VISIBLE);
            // The tag is prefixed with the iconf_v string resource, so a tag of "VIP" shows that
            // resource's text followed by VIP.
            tagView.setText(getContext().getString(R.string.iconf_v) + tag);
        }
        if (TextUtils.isEmpty(feature)) {
            featureView.setVisibility(GONE);
        } else {
            featureView.setVisibility(VISIBLE);
            featureView.setText(feature);
        }
        // A score of zero or below hides the bar; for example, 3.5 shows it and passes 3.5 to
        // setRating.
        if (score > 0) {
            scoreBar.setVisibility(VISIBLE);
            scoreBar.setRating(score);
        } else {
            scoreBar.setVisibility(GONE);
        }
        // A null or empty extraInfo hides this line, which is what the shorter overloads produce
        // by passing null.
        if (TextUtils.isEmpty(extraInfo)) {
            extraInfoView.setVisibility(GONE);
        } else {
            extraInfoView.setVisibility(VISIBLE);
            extraInfoView.setText(extraInfo);
        }
    }
}
