/*
 * Implements the header contract's render calls on the item's root view and on child views found
 * once in the constructor. Each call changes only its own view, so a presenter calls just the ones
 * it needs per bind. A child missing from the layout stays null and its calls do nothing.
 * Background, height and padding act on renderView directly.
 */
package com.velnotor.onearch.adapter.component.header;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.pictures.moimage.MoImageView;
import com.velnotor.onearch.adapter.R;
import com.velnotor.onearch.adapter.view.AbsView;
import com.velnotor.oneservice.nav.Action;
import com.velnotor.oneservice.nav.NavProviderProxy;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;

/**
 * The view of a component's generic header: title (title), sub title (sub_title), a picture right
 * of the title (title_right_image), two action texts (more_text, more_text_two) and an arrow
 * (more_arrow). A tap on an action text follows its action.
 */
public class GenericHeaderView extends AbsView<GenericItem<ItemValue>, GenericHeaderModel, GenericHeaderPresent>
        implements GenericHeaderContract.View {

    private final TextView titleView;
    private final TextView subTitleView;
    private final ImageView titleRightImage;
    private final TextView btnOne;
    private final TextView btnTwo;
    private final View rightArrow;

    public GenericHeaderView(View view) {
        super(view);
        titleView = view.findViewById(R.id.title);
        subTitleView = view.findViewById(R.id.sub_title);
        titleRightImage = view.findViewById(R.id.title_right_image);
        btnOne = view.findViewById(R.id.more_text);
        btnTwo = view.findViewById(R.id.more_text_two);
        rightArrow = view.findViewById(R.id.more_arrow);
    }

    public View getView() {
        return renderView;
    }

    @Override
    public void renderBackground(int startColor, int endColor) {
        // The gradient runs from startColor at the left edge to endColor at the right, replacing
        // any background set by the layout.
        renderView.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{startColor, endColor}));
    }

    @Override
    public void renderHeight(int height) {
        ViewGroup.LayoutParams params = renderView.getLayoutParams();
        // When the view has no layout params yet, the height is not applied.
        if (params != null) {
            params.height = height;
            renderView.setLayoutParams(params);
        }
    }

    @Override
    public void renderTitle(@Nullable String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    public void renderTitleTextColor(int color) {
        if (titleView != null) {
            titleView.setTextColor(color);
        }
    }

    @Override
    public void renderHeaderPaddingLeft(int padding) {
        // The other three paddings are kept, so left and right can be set independently.
        renderView.setPadding(padding, renderView.getPaddingTop(), renderView.getPaddingRight(), renderView.getPaddingBottom());
    }

    @Override
    public void renderHeaderPaddingRight(int padding) {
        renderView.setPadding(renderView.getPaddingLeft(), renderView.getPaddingTop(), padding, renderView.getPaddingBottom());
    }

    @Override
    public void renderSubTitle(@Nullable String subTitle) {
        if (subTitleView != null) {
            subTitleView.setText(subTitle);
            // A null or empty sub title hides the view with GONE, so it takes no space.
            subTitleView.setVisibility(TextUtils.isEmpty(subTitle) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void renderSubTitleTextColor(int color) {
        if (subTitleView != null) {
            subTitleView.setTextColor(color);
        }
    }

    @Override
    public void renderTitleRightTextColor(int color) {
        // One colour is applied to both action texts.
        if (btnOne != null) {
            btnOne.setTextColor(color);
        }
        if (btnTwo != null) {
            btnTwo.setTextColor(color);
        }
    }

    @Override
    public void renderTitleRightImage(@Nullable String url) {
        if (titleRightImage == null) {
            return;
        }
        // A null or empty url hides the image.
        if (TextUtils.isEmpty(url)) {
            titleRightImage.setVisibility(View.GONE);
        } else {
            titleRightImage.setVisibility(View.VISIBLE);
            // The url is handed to the view only when it is a MoImageView.
            if (titleRightImage instanceof MoImageView) {
                ((MoImageView) titleRightImage).setUrl(url);
            }
        }
    }

    @Override
    public void renderBtnOne(@Nullable String text, @Nullable Action action) {
        renderBtn(btnOne, text, action);
    }

    @Override
    public void renderBtnTwo(@Nullable String text, @Nullable Action action) {
        renderBtn(btnTwo, text, action);
    }

    /**
     * Shared by both buttons.
     */
    private void renderBtn(TextView btn, String text, final Action action) {
        if (btn == null) {
            return;
        }
        // The button is always made visible, even with null text; hiding is done only by
        // hideBtnOne and hideBtnTwo.
        btn.setText(text);
        btn.setVisibility(View.VISIBLE);
        // The listener is replaced on every bind, and a null action clears the previous one, so a
        // reused view keeps no old target. A tap opens the action through NavProviderProxy with
        // the tapped view's context.
        btn.setOnClickListener(action == null ? null : v -> NavProviderProxy.toUri(v.getContext(), action));
    }

    @Override
    public void hideBtnOne() {
        if (btnOne != null) {
            btnOne.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideBtnTwo() {
        if (btnTwo != null) {
            btnTwo.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRightArrow() {
        if (rightArrow != null) {
            rightArrow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideRightArrow() {
        if (rightArrow != null) {
            rightArrow.setVisibility(View.GONE);
        }
    }
}
