/*
 * Renders a BannerMo as a white card in a RecyclerView list. Each bind sends an exposure event,
 * picks an image URL, fills both text lines and installs a click listener. It then styles the
 * corners, the divider and the margins according to whether the card is last. The city code is
 * resolved once in the constructor and sent with both the exposure and the click events. Each
 * instance method first asks InstrumentAPI whether $surgeonFlag supports its key. If it does, the
 * call is dispatched there and the local body is skipped.
 */
package com.taobao.movie.android.app.ui.cinema.view;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.ut.DogCat;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.utils.ResHelper;
import com.taobao.movie.android.utils.ShapeBuilder;
import com.taobao.movie.shawshank.service.ShawshankServiceManager;

import unnamed.BankCardClickListener;
import unnamed.UtExpose;
import unnamed.UtClick;

public class BankCardItem extends RecyclerDataItem {
    /**
     * Hook checked by every instance method, each with its own key ("1" to "4").
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Stays null when RegionExtService cannot be found; it is then sent as a null "city"
     * parameter.
     */
    String cityCode;
    /**
     * Defaults to true, so an item never passed to setLastItem is styled as the last card, with
     * rounded bottom corners and a bottom margin.
     */
    private boolean lastItem = true;

    public BankCardItem(BannerMo data) {
        super(data);
        RegionExtService regionExtService = (RegionExtService) ShawshankServiceManager
                .getService(RegionExtService.class.getName());
        // The service lookup can return null, in which case cityCode is left unset.
        if (regionExtService != null) {
            cityCode = regionExtService.getUserRegion().cityCode;
        }
    }

    @Override
    public int getLayoutId() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (int) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
        return R.layout.bank_card_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        // The cast runs before the dispatch check, so the holder must be a BankCardViewHolder even
        // when the hook handles the call.
        final BankCardViewHolder viewHolder = (BankCardViewHolder) holder;
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, viewHolder});
            return;
        }
        // Sent on every bind, so a recycled or rebound card reports another exposure.
        UtExpose.build(DogCat.INSTANCE, viewHolder.itemView, "BankBannerExpose", "marketingarea.dbankbanner")
                .params("banner_id", ((BannerMo) data).id, "city", cityCode)
                .send();

        // The URL falls back from smallPicUrl to bigPicUrl, then to smallPicUrl2. For example,
        // with an empty smallPicUrl and a non-empty bigPicUrl, bigPicUrl is used and the third
        // check passes it through unchanged.
        String url = ((BannerMo) data).smallPicUrl;
        if (TextUtils.isEmpty(url)) {
            url = ((BannerMo) data).bigPicUrl;
        }

        if (TextUtils.isEmpty(url)) {
            url = ((BannerMo) data).smallPicUrl2;
        }

        // Not every layout has a tag_txt view; when one exists it is always hidden here.
        if (viewHolder.textIcon != null) {
            viewHolder.textIcon.setVisibility(View.GONE);
        }
        viewHolder.equityIcon.setUrl(url);

        // "<b>" spans become red font spans, so they render red rather than bold. When subTitle is
        // empty, title is cleared.
        if (!TextUtils.isEmpty(((BannerMo) data).subTitle)) {
            // The replace is case-sensitive, so "<B>" is not recoloured and Html still renders it
            // bold. Note that the banner's subTitle feeds the title view.
            String subTitle = ((BannerMo) data).subTitle.replace("<b>", "<font color=\"#FF0000\">").
                    replace("</b>", "</font>");
            viewHolder.title.setText(Html.fromHtml(subTitle));
        } else {
            viewHolder.title.setText("");
        }
        // actionTitle feeds the subTitle view. When it is empty the view is hidden rather than
        // cleared, so its old text is kept but not shown.
        if (!TextUtils.isEmpty(((BannerMo) data).actionTitle)) {
            String actionTitle = ((BannerMo) data).actionTitle.replace("<b>", "<font color=\"#FF0000\">").
                    replace("</b>", "</font>");
            viewHolder.subTitle.setText(Html.fromHtml(actionTitle));
            viewHolder.subTitle.setVisibility(View.VISIBLE);
        } else {
            viewHolder.subTitle.setVisibility(View.GONE);
        }

        // A new listener is set on each bind and replaces the previous one, which ties clicks to
        // this item and holder.
        viewHolder.itemView.setOnClickListener(new BankCardClickListener(this, viewHolder));

        // Restyled on every bind because a recycled view may still carry another item's corners,
        // divider or margins.
        applyCardStyle(viewHolder);

    }

    /**
     * Rounds the top corners always and the bottom corners only for the last card. For the last
     * card it hides the divider and adds a bottom margin equal to the horizontal spacing.
     */
    private void applyCardStyle(BankCardViewHolder viewHolder) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, viewHolder});
            return;
        }
        // Dimensions are truncated to whole pixels by the int casts.
        int cornerRadius = (int) ResHelper.getDimension(R.dimen.cinema_list_item_radius);
        int horizonalSpacing = (int) ResHelper.getDimension(R.dimen.cinema_list_page_hor_spacing);

        // the last card also rounds its bottom corners
        ShapeBuilder.create()
                .setCornerRadii(cornerRadius, cornerRadius, lastItem ? cornerRadius : 0,
                        lastItem ? cornerRadius : 0)
                .setSolidColor(ResHelper.getColor(R.color.white))
                .applyTo(viewHolder.itemView);
        // INVISIBLE keeps the divider's space in the layout, so the card height stays the same
        // whether or not the card is last.
        if (lastItem) {
            viewHolder.bottomLine.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.bottomLine.setVisibility(View.VISIBLE);
        }
        // The item view's layout params must be MarginLayoutParams or this cast fails. For
        // example, with a spacing of 12, the last card gets margins (12, 0, 12, 12) and any other
        // card gets (12, 0, 12, 0).
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewHolder
                .itemView.getLayoutParams();
        layoutParams.setMargins(horizonalSpacing, 0, horizonalSpacing,
                lastItem ? horizonalSpacing : 0);
        viewHolder.itemView.setLayoutParams(layoutParams);
    }

    /**
     * Stores the flag and restyles at once when a holder is attached. Otherwise the flag takes
     * effect on the next bind through applyCardStyle.
     */
    public void setLastItem(boolean lastItem) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, lastItem});
            return;
        }
        this.lastItem = lastItem;

        if (getViewHolder() != null) {
            // Assumes the attached holder is a BankCardViewHolder.
            applyCardStyle((BankCardViewHolder) getViewHolder());
        }
    }

    /**
     * Called with the item and its holder. It does nothing when the item has no data. Otherwise it
     * opens actionUrl with deeplinkUrl passed alongside, using the holder view's context, then
     * sends the click event with the banner id and city.
     */
    public static void onBannerClick(BankCardItem item, BankCardViewHolder viewHolder, View v) {
        if (item.data != null) {
            Context context = viewHolder.itemView.getContext();
            MovieNavigator.openUrl(context, ((BannerMo) item.data).actionUrl,
                    ((BannerMo) item.data).deeplinkUrl);
            UtClick.build(DogCat.INSTANCE, "BankBannerClick", "marketingarea.dbankbanner")
                    .params("banner_id", ((BannerMo) item.data).id, "city", item.cityCode)
                    .send();
        }
    }

    /**
     * Looks up its child views once by id. textIcon may be null because onBindViewHolder guards
     * it.
     */
    public static class BankCardViewHolder extends CustomRecyclerViewHolder {

        SimpleDraweeView equityIcon;
        View textIcon;
        TextView title;
        TextView subTitle;
        View bottomLine;

        public BankCardViewHolder(View itemView) {
            super(itemView);
            bottomLine = findViewById(R.id.bottom_line);
            equityIcon = (SimpleDraweeView) findViewById(R.id.equity_icon);
            textIcon = findViewById(R.id.tag_txt);
            title = (TextView) findViewById(R.id.title);
            subTitle = (TextView) findViewById(R.id.sub_title);
        }
    }


}
