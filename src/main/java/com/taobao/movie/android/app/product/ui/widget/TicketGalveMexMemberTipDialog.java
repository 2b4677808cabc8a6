/*
 * Full-screen dialog that shows member perks as one or two images in a ViewPager with a dot
 * indicator. The constructor inflates the layout and chooses colours and the button background
 * from whether the member type counts as a new VIP. setMemberInfo must run before showTipByType,
 * which checks the level, fills imageUrls, refreshes the inner adapter and shows the dialog. The
 * adapter reads imageUrls, tipType and isNewVip straight from the dialog. show and dismiss turn
 * FeatureToggle on and off around the time the dialog is visible.
 */
package com.taobao.movie.android.app.product.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.taobao.movie.android.commonui.widget.banner.CirclePageIndicator;
import com.taobao.movie.android.commonui.widget.imageloader.CommonImageProloadUtil;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.orange.VipConfigration;
import com.taobao.movie.android.integration.oscar.model.enums.UserLevel;

import java.util.ArrayList;
import java.util.List;

import unnamed.ColorTheme;
import unnamed.DensityUtil4;
import unnamed.FeatureToggle;
import unnamed.ResourceUtils;
import unnamed.ShapeBuilder;

public class TicketGalveMexMemberTipDialog extends Dialog implements View.OnClickListener {

    /**
     * Backing list for the pager adapter; showTipByType clears and refills it on each call, and it
     * holds at most two URLs.
     */
    private List<String> imageUrls = new ArrayList<>(2);
    /**
     * Last type passed to showTipByType; the adapter reads it to pick each page's label.
     */
    private int tipType;
    private String title;
    /**
     * Zero until setMemberInfo runs, so showTipByType called before it checks level 0.
     */
    private int memberLevel;
    /**
     * Fixed at construction; it drives the colours, the button gradient and which image pair is
     * used.
     */
    private boolean isNewVip;

    private ViewPager viewPager;
    private CirclePageIndicator pageIndicator;
    private ImageIntroducePagerAdapter imageAdapter;
    private TextView titleView;
    private Button memberButton;
    private View rootBg;

    public TicketGalveMexMemberTipDialog(@NonNull Context context, @Nullable String memberType) {
        super(context, R.style.ticket_tip_dialog);
        isNewVip = VipConfigration.isNewVip(memberType);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        // Inflated with no parent, so the size is given explicitly in setContentView as the full
        // screen width and height.
        View contentView = LayoutInflater.from(context).inflate(R.layout.ticket_tao_mai_member_tip_dialog, null);
        setContentView(contentView, new ViewGroup.LayoutParams(DensityUtil4.screenWidth(),
            DensityUtil4.screenHeight()));
        findViewById(R.id.close).setOnClickListener(this);
        memberButton = findViewById(R.id.member_dialog_btn);
        memberButton.setOnClickListener(this);

        rootBg = findViewById(R.id.ticket_tao_mai_member_tip_root_bg);
        titleView = findViewById(R.id.ticket_tao_mai_member_tip_title);
        //绘制按钮背景
        ShapeBuilder bgDrawableBuilder = ShapeBuilder.create()
            .radius(DensityUtil4.dpToPx(ColorTheme.isDarkMode() ? 12f : 22f));
        // The builder already holds the corner radius (12dp in dark mode, 22dp otherwise); new
        // VIPs get a themed background, title and text colours and a left-to-right gradient, while
        // the rest get one solid colour.
        if (isNewVip) {
            rootBg.setBackgroundResource(R.drawable.ticket_tao_mai_member_popup_bg_v2);
            titleView.setTextColor(ResourceUtils.getColor(R.color.color_vip_6));
            memberButton.setTextColor(ResourceUtils.getColor(R.color.color_vip_button_text));
            bgDrawableBuilder.gradient(GradientDrawable.Orientation.LEFT_RIGHT,
                ResourceUtils.getColor(R.color.color_vip_gradient_button_start),
                ResourceUtils.getColor(R.color.color_vip_gradient_button_end));
        } else {
            bgDrawableBuilder.solidColor(ResourceUtils.getColor(R.color.member_main_title));
        }
        // Applied after both branches, so the button gets the same radius either way.
        bgDrawableBuilder.applyTo(memberButton);
        viewPager = findViewById(R.id.member_dialog_viewpager);
        pageIndicator = findViewById(R.id.member_dialog_indicator);
        pageIndicator.setFillColor(ResourceUtils.getColor(R.color.white));
        pageIndicator.setPageColor(ResourceUtils.getColor(R.color.color_tpp_primary_60_white));
        // A colour int of 0 is fully transparent, so the dots are drawn without a visible stroke.
        pageIndicator.setStrokeColor(0);
        pageIndicator.setOrientation(0);
        pageIndicator.setRadius(DensityUtil4.dpToPx(4f));
        pageIndicator.setMargin(8);
        // The adapter is attached while imageUrls is still empty, so the pager has no pages until
        // showTipByType fills the list.
        initVIewPager();
    }

    /**
     * Only stores the values; a null or empty title later falls back to the default title string
     * when the tip is shown.
     */
    public void setMemberInfo(int memberLevel, String title) {
        this.memberLevel = memberLevel;
        this.title = title;
    }

    private void initVIewPager() {
        imageAdapter = new ImageIntroducePagerAdapter();
        viewPager.setAdapter(imageAdapter);
        pageIndicator.setViewPager(viewPager);
    }

    /**
     * Dialog cancellation, such as a back press (allowed by setCancelable(true)), also goes
     * through dismiss, so FeatureToggle is disabled on every way of closing.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        FeatureToggle.disable();
    }

    /**
     * Returns false without showing when the level does not qualify or the type is not 1, 2 or 4;
     * a rejected type still leaves tipType updated and imageUrls cleared. Example: type 4 for a
     * member who is not a new VIP, at level 10, gives two pages (the level-10 selected and
     * unselected images) and shows the indicator.
     */
    public boolean showTipByType(int type) {
        if (!UserLevel.isGalveMexMember(memberLevel)) {
            return false;
        }
        tipType = type;
        titleView.setText(TextUtils.isEmpty(title) ? ResourceUtils.getString4(R.string.ticket_tao_mai_member_dialog_title) :
            title);
        imageUrls.clear();
        String selted;
        String unselted;
        // The image pair depends first on isNewVip; the memberLevel == 10 check applies only when
        // the member is not a new VIP.
        if (isNewVip) {
            selted = "https://gw.alicdn.com/imgextra/i1/O1CN01HuZFw28XJ3K0oLxI_!!6000000007166-2-tps-400-400.png";
            unselted = "https://gw.alicdn.com/imgextra/i2/O1CN0123myYal6jAK0oLxI_!!6000000006324-2-tps-400-400.png";
        } else {
            if (memberLevel == 10) {
                selted = "https://gw.alicdn.com/imgextra/i2/O1CN01qzkH3q29gwQP6u3nL_!!6000000008098-2-tps-618-618.png";
                unselted = "https://gw.alicdn.com/imgextra/i3/O1CN01dtsaNw1EK6Zv2XDct_!!6000000000332-2-tps-618-618.png";
            } else {
                selted = "https://gw.alicdn.com/imgextra/i1/O1CN01cm7KOa1Ve7Lu3dHNB_!!6000000002677-2-tps-618-618.png";
                unselted = "https://gw.alicdn.com/imgextra/i1/O1CN010iOVh01PtnDIeN3iU_!!6000000001899-2-tps-618-620.png";
            }
        }

        // Type 1 uses only the selected image, type 2 only the unselected one, and type 4 uses
        // both in that order, which the adapter relies on for its labels.
        if (type == 1) {
            imageUrls.add(selted);
        } else if (type == 2) {
            imageUrls.add(unselted);
        } else if (type == 4) {
            imageUrls.add(selted);
            imageUrls.add(unselted);
        } else {
            return false;
        }
        // A single page needs no dots, so the indicator is hidden when the list has one entry or
        // fewer.
        pageIndicator.setVisibility(imageUrls.size() <= 1 ? View.GONE : View.VISIBLE);
        // Since getItemPosition returns POSITION_NONE, this rebuilds every page from the new list.
        imageAdapter.notifyDataSetChanged();
        // Goes through the overridden show, which enables FeatureToggle.
        show();
        return true;

    }

    /**
     * Both the close view and the member button use this listener, and each simply dismisses.
     */
    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void show() {
        super.show();
        FeatureToggle.enable();
    }

    /**
     * An inner (non-static) class, so it can read the dialog's list, tip type and VIP flag
     * directly.
     */
    public class ImageIntroducePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageUrls != null ? imageUrls.size() : 0;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as its key, so identity is plain view
            // equality.
            return view.equals(object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes notifyDataSetChanged drop and re-create all pages, so images and
            // labels follow the refilled list.
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = LayoutInflater.from(container.getContext())
                .inflate(R.layout.ticket_member_tip_dialog_item, container, false);
            TextView title = view.findViewById(R.id.ticket_tao_mai_member_tip_title_item);
            title.setTextColor(ResourceUtils.getColor(isNewVip ? R.color.color_vip_platinum_title : R.color
                .member_main_title));
            ImageView image = view.findViewById(R.id.ticket_tao_mai_member_tip_image_item);
            CommonImageProloadUtil.loadImageSrc(image, imageUrls.get(position));
            container.addView(view);

            // For type 4, page 0 holds the selected image and gets the pickup-phrase label, and
            // page 1 gets the commemorative label, matching the order the URLs were added.
            if (tipType == 1) {
                title.setText("定制专属取票语");
            } else if (tipType == 2) {
                title.setText("定制票纸纪念语");
            } else if (tipType == 4) {
                if (position == 0) {
                    title.setText("定制专属取票语");
                } else {
                    title.setText("定制票纸纪念语");
                }
            }
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Keys are always the views added in instantiateItem; the check only guards the cast.
            if (object instanceof View) {
                container.removeView((View) object);
            }
        }
    }
}
