/*
 * Binds a city-pass banner record into a recycler row: each bind sends an exposure event, fills
 * the icon, title and rich-text description, and attaches a click listener built from this item
 * and its holder. The ViewHolder records the layout's original title size, description size and
 * description colors when it is created. Binding resets the description to those values before
 * applying per-code overrides, so a recycled row does not keep another banner's styling. After
 * layout, the title is shrunk pixel by pixel until it fits on one line.
 */
package com.taobao.movie.android.app.ui.cinema.view;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Html;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.integration.seat.model.BannerTipVO;
import com.taobao.movie.android.trade.R;

import unnamed.ExposeTracker2;
import unnamed.RegionInfoProxy;
import unnamed.UtTracker;

/**
 * 城市卡体验场入口
 */
public class CityPassExperienceItem extends RecyclerExtDataItem<CityPassExperienceItem.ViewHolder, BannerTipVO> {

    /**
     * Starts with null data; setData must supply a BannerTipVO before binding, since
     * onBindViewHolder reads data fields with no null check.
     */
    protected CityPassExperienceItem() {
        super(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.citypass_experience_item;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder1) {
        final ViewHolder viewHolder = holder1;

        // Sent on every bind, with the current city code and the banner's status and id as
        // arguments.
        ExposeTracker2.create(UtTracker.instance, viewHolder.itemView, "CityPassBannerShow", "CityPassBannerShow.1")
                .withArgs("cityCode", RegionInfoProxy.instance.getCityCode(), "status", data.status, "cardId", data.id).send();

        // An empty icon URL or name leaves whatever the view already shows, which on a recycled
        // row is the previous banner's content.
        if (!TextUtils.isEmpty(data.icon)) {
            viewHolder.icon.setUrl(data.icon);
        }
        if (!TextUtils.isEmpty(data.name)) {
            viewHolder.title.setText(data.name);
        }
        // Fallback text used when the record has no description.
        String desc = "城市卡全城通用";
        if (!TextUtils.isEmpty(data.desc)) {
            // Turns bold tags into red font tags so Html.fromHtml colors them, e.g. "省<b>10元</b>"
            // renders "10元" in red.
            desc = data.desc.replace("<b>", "<font color=\"#FF0000\">").replace("</b>", "</font>");
        }
        viewHolder.desc.setText(Html.fromHtml(desc));

        // Restore the defaults captured in the ViewHolder first; without this, a row recycled from
        // a special-code banner would keep its 13dp or 14dp size and fixed color.
        viewHolder.desc.setTextSize(TypedValue.COMPLEX_UNIT_PX, viewHolder.descTextSize);
        viewHolder.desc.setTextColor(viewHolder.descTextColors);
        // 客户端按 code 写死 desc 样式
        if (TextUtils.equals(data.code, "cp_banner_special1_discount0")) {
            viewHolder.desc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
            viewHolder.desc.setTextColor(Color.parseColor("#FFAF8B84"));
        }
        if (TextUtils.equals(data.code, "cp_banner_special1_discount1")) {
            viewHolder.desc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            viewHolder.desc.setTextColor(Color.parseColor("#FF000000"));
        }

        if (!TextUtils.isEmpty(data.name)) {
            // Posted so the title has been laid out; before layout getWidth() can be 0 and every
            // name would wrap.
            viewHolder.title.post(new Runnable() {
                @Override
                public void run() {
                    // 逐步缩小字号，直到标题单行显示
                    float textSize = viewHolder.titleTextSize;
                    TextPaint textPaint = viewHolder.title.getPaint();
                    textPaint.setTextSize(textSize);
                    int width = viewHolder.title.getWidth() - viewHolder.title.getPaddingLeft() - viewHolder.title.getPaddingRight();
                    StaticLayout staticLayout = new StaticLayout(data.name, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
                    // Each pass lowers the size by 1px and re-measures, stopping at one line or
                    // 1px; e.g. from 48px, a name that first fits at 40px takes 8 passes.
                    while (staticLayout.getLineCount() > 1 && textSize > 1) {
                        textSize = textSize - 1;
                        textPaint.setTextSize(textSize);
                        staticLayout = new StaticLayout(data.name, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
                    }
                    // Pixel units because the paint size and titleTextSize are both in pixels.
                    viewHolder.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                    viewHolder.title.setText(data.name);
                }
            });
        }

        viewHolder.itemView.setOnClickListener(new CityPassBannerClickListener(this, viewHolder));
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        SimpleDraweeView icon;
        TextView title;
        TextView desc;
        /**
         * Captured once from the inflated layout, so they always hold the XML defaults, not any
         * size set later.
         */
        float titleTextSize;
        float descTextSize;
        ColorStateList descTextColors;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.city_pass_icon);
            title = itemView.findViewById(R.id.city_pass_title);
            desc = itemView.findViewById(R.id.city_pass_desc);
            titleTextSize = title.getTextSize();
            descTextSize = desc.getTextSize();
            descTextColors = desc.getTextColors();
        }
    }
}
