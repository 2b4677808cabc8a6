/*
 * Renders the ticket pickup block of a product detail list from a TicketDetailMo: an optional
 * pickup-machine picture with a hint, a title naming the machine, a share menu and the ticket code
 * view. ViewHolder fixes the picture's size when it is created, and bind reads that size back to
 * request a matching image URL, so the constructor sizing must run before binding. The
 * ProductFullStatus given at construction decides whether the codes are shown as unusable and
 * whether sharing is offered.
 */
package com.taobao.movie.android.app.product.ui.fragment.item.detail;

import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pnf.dex2jar;
import com.taobao.movie.android.app.product.ui.widget.TicketCodeView;
import com.taobao.movie.android.app.product.ui.widget.TicketShareMenu;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;

import unnamed.BaseRecyclerItem;
import unnamed.BaseRecyclerViewHolder;
import unnamed.ImageUrlUtil;
import unnamed.ProductStatusUtil;

public class TicketItem extends BaseRecyclerItem<TicketItem.ViewHolder, TicketDetailMo> {
    private final Fragment fragment;
    private ProductFullStatus productStatus;

    public TicketItem(Fragment fragment, TicketDetailMo model, ProductFullStatus productStatus) {
        super(model);
        this.fragment = fragment;
        this.productStatus = productStatus;
    }

    @Override public View createView(View convertView, ViewGroup parent) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.product_detail_ticket_item, null);
    }

    @Override public void bind(ViewHolder holder) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        //machine kuang
        final String machineUrl = ImageUrlUtil.buildUrl(holder.itemView.getContext(), holder.machineImage.getLayoutParams().width, holder.machineImage.getLayoutParams().height, model.machinePicUrl);
        // The image URL is built from the width and height the ViewHolder set, so the request
        // matches the displayed size. The machine block is shown only when both the hint text and
        // the built URL are non-empty.
        if (!TextUtils.isEmpty(model.machineDesc) && !TextUtils.isEmpty(machineUrl)) {
            holder.machineContainer.setVisibility(View.VISIBLE);
            holder.machineToast.setText(model.machineDesc);
            holder.machineImage.setUrl(machineUrl);
        } else {
            holder.machineContainer.setVisibility(View.GONE);
        }

        //title
        boolean qrCodeExit = !TextUtils.isEmpty(model.qrCode) || !TextUtils.isEmpty(model.codeUrl);
        // Null activity and snack lists count as zero. Any item in either list switches the title
        // to the wording that covers both film and snack tickets, and a QR code or code URL adds
        // the scanning option, giving four templates. machineName is inserted inside a font tag
        // and rendered through Html.fromHtml.
        int ticketNum = model.activities == null ? 0 : model.activities.size();
        int snackNum = model.onlineSaleBuys == null ? 0 : model.onlineSaleBuys.size();
        if (ticketNum + snackNum > 0) { // 电影票 + 小吃
            if (qrCodeExit) { // 有二维码
                holder.title.setText(Html.fromHtml(String.format("在<font color=#50505a>%1$s</font>取票机扫码或输入取票码取电影票和小食票", model.machineName)));
            } else {
                holder.title.setText(Html.fromHtml(String.format("在<font color=#50505a>%1$s</font>取票机输入取票码取电影票和小食票", model.machineName)));
            }
        } else { // 仅电影票
            if (qrCodeExit) { // 有二维码
                holder.title.setText(Html.fromHtml(String.format("在<font color=#50505a>%1$s</font>取票机扫码或输入取票码取票", model.machineName)));
            } else {
                holder.title.setText(Html.fromHtml(String.format("在<font color=#50505a>%1$s</font>取票机输入取票码取票", model.machineName)));
            }
        }
        // code
        boolean statusError = ProductStatusUtil.isUnusableProductStatus(productStatus);
        // An unusable status hides the share menu and is also passed on to the code view.
        // Otherwise the menu receives this model before it is shown.
        if (statusError) {
            holder.shareMenu.setVisibility(View.GONE);
        } else {
            holder.shareMenu.setTicketDetailMo(model);
            holder.shareMenu.setVisibility(View.VISIBLE);
        }
        holder.ticketCodeView.updateTicketCode(statusError, true, model.codes, model.qrCode, model.codeUrl);
    }

    public static class ViewHolder extends BaseRecyclerViewHolder {
        private TextView title;
        private TicketCodeView ticketCodeView;
        private View machineContainer;
        private TextView machineToast;
        private SimpleDraweeView machineImage;
        private TicketShareMenu shareMenu;

        public ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            ticketCodeView = (TicketCodeView) itemView.findViewById(R.id.ticket_code);

            machineContainer = itemView.findViewById(R.id.machine_container);
            machineToast = (TextView) itemView.findViewById(R.id.machine_toast);
            machineImage = (SimpleDraweeView) itemView.findViewById(R.id.machine_image);

            // The picture spans the screen width minus 48dp, with a height of two thirds of that
            // width. For example, a 1080px screen at density 3 gives 1080 - 144 = 936px wide and
            // 624px high.
            int paddingLeft = (int) (itemView.getResources().getDisplayMetrics().widthPixels - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, itemView.getResources().getDisplayMetrics()));
            ViewGroup.LayoutParams params = machineImage.getLayoutParams();
            params.width = paddingLeft;
            params.height = (int) (paddingLeft * 0.6667F);
            machineImage.setLayoutParams(params);

            shareMenu = (TicketShareMenu) itemView.findViewById(R.id.common_share_menu);
        }
    }
}
