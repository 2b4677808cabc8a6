/*
 * Binds one ticket detail record (TicketDetailMo) into a header block that shows the film, show
 * time, cinema, hall and seats, plus optional sections: a birthday card, a custom schedule, a tip
 * message, easter eggs, a member card, a special schedule, a snack count and banner labels.
 * setupView builds the holder that caches every child view, and bindData reads and writes only
 * through that holder, so setupView must run first. Images come from a preloaded in-memory map
 * when setImageCache has flagged preloading as done; otherwise they load by URL. Clicks on bound
 * views reach onClick, which turns each view id into an event code for the base block. Closing the
 * birthday card stores the current year and calls refresh.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.pictures.moimage.MoImageView;
import com.taobao.movie.android.app.product.ui.util.ImageMemoryCacheDownLoader;
import com.taobao.movie.android.app.product.ui.util.TicketShareUtil;
import com.taobao.movie.android.app.ui.filmdetail.view.EasterEggView;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.commonui.widget.RoundedTextView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;
import com.taobao.movie.android.integration.profile.model.SimpleVO;
import com.taobao.movie.android.utils.DateUtils;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.phenix.bitmap.BitmapSupplier;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class TicketHeaderItem extends BaseBlock implements View.OnClickListener {

    /**
     * Looks up every child view once so that bindData does no repeated findViewById calls. The
     * layout must contain all of these ids. film_poster is used at once to set its load size, so a
     * layout without it throws in this constructor.
     */
    public static class TicketHeaderHolder {
        private FrameLayout birthdayCard;
        private IconFontTextView birthdayCardClose;
        private SimpleDraweeView birthdayImgCard;
        private TextView cinemaName;
        private SimpleDraweeView cinemaAddressBg;
        private EasterEggView easterEggView;
        private TextView filmName;
        private SimpleDraweeView filmPoster;
        private TextView tvFilmVersion;
        private TextView hallName;
        private TextView playTime;
        private TextView playTimeClock;
        private LinearLayout seatNumberColumn;
        private View specialSchedule;
        private RoundedTextView specialScheduleFlag;
        private TextView specialScheduleDesc;
        private View saleGoods;
        private TextView saleGoodsDescription;
        private View mcardStatus;
        private TextView mcardStatusDesc;
        private View mcardStatusArrow;
        private View filmMainInfo;
        private View sales;
        private LinearLayout ticketNormalLabelContain;
        private ViewGroup tipMessageContainer;
        private LinearLayout glassStatus;
        private TextView tvLabelNew;
         private LinearLayout llCustomSchedule;
        private MoImageView ivIconCustomSchedule;
         private TextView tvDescCustomSchedule;
        private IconFontTextView iconfArrowCustomSchedule;
         private IconFontTextView cinemaPhone;
        private IconFontTextView cinemaLocation;

         private View salesBottom;
        private MoImageView glassStatusFlag;

        public TicketHeaderHolder(View view) {
            filmPoster = view.findViewById(R.id.film_poster);
            filmPoster.setLoadImageSize(R.style.FilmImageSize);
            filmName = view.findViewById(R.id.film_name);
            playTime = view.findViewById(R.id.play_time);
            cinemaName = view.findViewById(R.id.cinema_name);
            tipMessageContainer = view.findViewById(R.id.tip_message_container);
            easterEggView = view.findViewById(R.id.v_easter_egg);
            specialSchedule = view.findViewById(R.id.special_schedule);
            specialScheduleFlag = view.findViewById(R.id.special_schedule_flag);
            specialScheduleDesc = view.findViewById(R.id.special_schedule_desc);
            saleGoods = view.findViewById(R.id.sale_goods);
            saleGoodsDescription = view.findViewById(R.id.sale_goods_description);
            mcardStatus = view.findViewById(R.id.mcard_status);
            mcardStatusDesc = view.findViewById(R.id.mcard_status_desc);
            mcardStatusArrow = view.findViewById(R.id.mcard_status_arrow);
            birthdayCard = view.findViewById(R.id.birthday_card);
            birthdayImgCard = view.findViewById(R.id.birthday_img_card);
            cinemaAddressBg = view.findViewById(R.id.cinema_address_bg);
            birthdayCardClose = view.findViewById(R.id.birthday_card_close);
            filmMainInfo = view.findViewById(R.id.film_main_info);
            sales = view.findViewById(R.id.sales);
            ticketNormalLabelContain = view.findViewById(R.id.ticket_normal_label_contain);
            tvFilmVersion = view.findViewById(R.id.tv_film_version);
            playTimeClock = view.findViewById(R.id.play_time_clock);
            hallName = view.findViewById(R.id.hall_name);
            glassStatus = view.findViewById(R.id.glass_status);
            tvLabelNew = view.findViewById(R.id.tv_label_new);
            cinemaPhone = view.findViewById(R.id.cinema_phone);
            cinemaLocation = view.findViewById(R.id.cinema_location);
            seatNumberColumn = view.findViewById(R.id.seat_number_column);
            salesBottom = view.findViewById(R.id.sales_bottom);
            glassStatusFlag = view.findViewById(R.id.glass_status_flag);
            llCustomSchedule = view.findViewById(R.id.ll_custom_schedule);
            ivIconCustomSchedule = view.findViewById(R.id.iv_icon_custom_schedule);
            tvDescCustomSchedule = view.findViewById(R.id.tv_desc_custom_schedule);
            iconfArrowCustomSchedule = view.findViewById(R.id.iconf_arrow_custom_schedule);
         }
    }

    /**
     * Created in setupView and null until then. bindData dereferences it everywhere.
     */
    private TicketHeaderHolder holder;

    //是否已经完成图片预加载
    private Boolean imagesPreloaded = false;
    /**
     * Maps an image URL to a downloaded bitmap. It is read only when imagesPreloaded is true. A
     * missing entry or a null bitmap leaves that view's current image unchanged and does not fall
     * back to a URL load.
     */
    private HashMap<String, ImageMemoryCacheDownLoader.CachedImage> imageCache;

    /**
     * Call this before bindData so the next bind uses it. The flag must not be null, because
     * bindData unboxes it in plain boolean tests. Passing true also forces the birthday card to
     * show and hides its close button.
     */
    public void setImageCache(Boolean imagesPreloaded, HashMap<String, ImageMemoryCacheDownLoader.CachedImage> imageCache) {
        this.imagesPreloaded = imagesPreloaded;
        this.imageCache = imageCache;
    }

    @Override
    public void onClick(View v) {
        // Each branch maps a clicked view id to a fixed event code for the base block. This method
        // only forwards the code; it acts on nothing except the birthday-card close.
        if (v.getId() == R.id.film_poster) {
            onEvent(1);
        } else if (v.getId() == R.id.special_schedule || v.getId() == R.id.film_festival) {
            onEvent(2);
            if (v.getId() == R.id.special_schedule) {
                // Only the special_schedule view, not film_festival, also sends a tracking hit,
                // and only when the schedule's type is 4.
                if (((TicketDetailMo) data).specialSchedule != null && ((TicketDetailMo) data).specialSchedule.type == 4) {
                    UtTracker2.trackControl("FilmfestivalLabelClick", "source_page",
                            "Page_MVTicketsDetail");
                }
            }
        } else if (v.getId() == R.id.sale_goods) {
            onEvent(3);
        } else if (v.getId() == R.id.mcard_status) {
            onEvent(4);
        } else if (v.getId() == R.id.home_ticket_normal_item) {
            // Sends the view's tag as the payload. addDynamicLabel stores each banner's url as the
            // tag of the label rows it inflates.
            dispatchEvent(36869, v.getTag(), null);
        } else if (v.getId() == R.id.cinema_name) {
            onEvent(8193);
        } else if (v.getId() == R.id.cinema_phone) {
            onEvent(8194);
        } else if (v.getId() == R.id.cinema_location) {
            onEvent(8195);
        } else if (v.getId() == R.id.birthday_card_close) {
            // 点击关闭随时关闭,关闭后下一年再显示
            Calendar calendar = Calendar.getInstance();
            // bindData hides the card while the stored year equals the current year. Example: a
            // card closed in year Y stores Y, so it stays hidden for the rest of Y and shows again
            // in Y+1. The stored default of 0 means it was never closed.
            int curYear = calendar.get(Calendar.YEAR);
            MovieCacheSet.getInstance().putInt("isBirthDayCardShow", curYear);
            refresh();
        }
    }

    @Override
    public int getOrder() {
        return 2;
    }

    @Override
    protected void bindData(Object data) {
        // Throws ClassCastException if the block's data is not a TicketDetailMo.
        TicketDetailMo item = (TicketDetailMo) data;
        Resources resources = view.getResources();

        //生日卡
        if (item.birthdayFlag == 1) {
            // Shows the card when images are preloaded, whatever the stored year, or when the user
            // has not closed it during the current year.
            if (imagesPreloaded || MovieCacheSet.getInstance().getInt("isBirthDayCardShow", 0) != Calendar.getInstance().get(Calendar.YEAR)) {
                if (imagesPreloaded && null != this.imageCache) {
                    ImageMemoryCacheDownLoader.CachedImage ci = imageCache.get("https://cdn.example/images/birthday-card.png");
                    if (ci != null && ci.bitmap != null) {
                        // The cached bitmap is cropped to the view's rounding params before it is
                        // set, so it matches the rounded shape that a URL load would get.
                        Bitmap cropped = BitmapCropper.INSTANCE.crop(BitmapSupplier.getInstance(), ci.bitmap, holder.birthdayImgCard.getRoundingParams());
                        holder.birthdayImgCard.setImageBitmap(cropped);
                    }
                } else {
                    holder.birthdayImgCard.setUrl("https://cdn.example/images/birthday-card.png");
                }
                holder.birthdayCard.setVisibility(View.VISIBLE);
                holder.birthdayImgCard.setVisibility(View.VISIBLE);
                    // No close button appears on the preloaded path, so the card cannot be closed
                    // there.
                    holder.birthdayCardClose.setVisibility(imagesPreloaded ? View.GONE : View.VISIBLE);
                // Gives the close button a translucent background with an 18dp corner radius.
                ShapeBuilder.create().radius(DensityUtil4.dp2px(18)).solidColor(ResourceUtils.getColor(R.color.transparent_black_033)).applyTo(holder.birthdayCardClose);
                holder.birthdayCardClose.setOnClickListener(this);
            } else {
                holder.birthdayCard.setVisibility(View.GONE);
                holder.birthdayImgCard.setVisibility(View.GONE);
                holder.birthdayCardClose.setVisibility(View.GONE);
            }
        } else {
            holder.birthdayCard.setVisibility(View.GONE);
            holder.birthdayImgCard.setVisibility(View.GONE);
            holder.birthdayCardClose.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.title)) {
            holder.filmName.setText(item.title);
            holder.filmName.setVisibility(View.VISIBLE);
        } else {
            holder.filmName.setVisibility(View.GONE);
        }

        // showTime and showEndTime are in seconds. Multiplying by 1000L in long arithmetic avoids
        // int overflow. The formatted text is split on spaces: every token except the last goes to
        // playTime, and the last goes to playTimeClock.
        String[] ss = DateUtils.formatRelativeDateTime(item.showTime * 1000L).split(" ");

        // 有结束时间时末位展示时间范围
        if (item.showEndTime > 0 && ss.length > 0) {
            // Example: if the tokens are ["A", "B", "19:30"] and the end time formats as "21:30",
            // the last token becomes "19:30~21:30".
            ss[ss.length - 1] += "~" + DateUtils.formatHourMinute(item.showEndTime * 1000L);
        }
        if(!TextUtils.isEmpty(item.zeroScheduleDesc) && ss.length > 0){
            // The zero-schedule note goes on a second line inside the clock text, after any
            // end-time range.
            ss[ss.length - 1] +="\n"+item.zeroScheduleDesc;
        }
        StringBuilder timeStamp = new StringBuilder();
        // The loop stops before the last token and keeps a trailing space. With a single token the
        // builder stays empty and playTime is hidden.
        for (int i = 0; i < ss.length - 1; i++) {
            timeStamp.append(ss[i]).append(" ");
        }
        if (!TextUtils.isEmpty(timeStamp.toString())) {
            holder.playTime.setText(timeStamp.toString());
            holder.playTime.setVisibility(View.VISIBLE);
        } else {
            holder.playTime.setVisibility(View.GONE);
        }
        if (ss.length > 0 && !TextUtils.isEmpty(ss[ss.length - 1])) {
            holder.playTimeClock.setText(ss[ss.length - 1]);
            holder.playTimeClock.setVisibility(View.VISIBLE);
        } else {
            holder.playTimeClock.setVisibility(View.GONE);
        }

        // Joins the version and the ticket count. Example: version "IMAX" and 2 tickets give "IMAX
        // 2张". A count of 0 adds nothing, so with no version the view is hidden.
        StringBuilder versionBuilder = new StringBuilder("");
        if (!TextUtils.isEmpty(item.version)) {
            versionBuilder.append(item.version + " ");
        }

         if (item.ticketNumber != 0) {
            versionBuilder.append(item.ticketNumber + "张");
        }

        if (!TextUtils.isEmpty(versionBuilder.toString())) {
            holder.tvFilmVersion.setText(versionBuilder.toString());
            holder.tvFilmVersion.setVisibility(View.VISIBLE);
        } else {
            holder.tvFilmVersion.setVisibility(View.GONE);
        }

        // Uses the same cache-or-URL choice as the birthday card. On the preloaded path, a cache
        // miss keeps whatever image the view had before.
        if (imagesPreloaded && null != this.imageCache) {
            ImageMemoryCacheDownLoader.CachedImage ci = imageCache.get("https://cdn.example/images/cinema-address-bg.png");
            if (ci != null && ci.bitmap != null) {
                Bitmap cropped = BitmapCropper.INSTANCE.crop(BitmapSupplier.getInstance(), ci.bitmap, holder.cinemaAddressBg.getRoundingParams());
                holder.cinemaAddressBg.setImageBitmap(cropped);
            }
        }else {
            holder.cinemaAddressBg.setUrl("https://cdn.example/images/cinema-address-bg.png");
        }


        if (!TextUtils.isEmpty(item.cinemaName)) {
            holder.cinemaName.setText(item.cinemaName);
            holder.cinemaName.setVisibility(View.VISIBLE);
            // The click listener is attached only when the name is shown. A hidden name never
            // reaches onClick.
            holder.cinemaName.setOnClickListener(this);
        } else {
            holder.cinemaName.setVisibility(View.GONE);
        }

        // The hall name is followed by a space even when seatFloor is empty, so "Hall 3" alone
        // shows as "Hall 3 ".
        StringBuilder hallBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(item.hallName)) {
            hallBuilder.append(item.hallName).append(" ");
        }
        if (!TextUtils.isEmpty(item.seatFloor)) {
            hallBuilder.append(item.seatFloor);
        }
        String hall = hallBuilder.toString();
        if (!TextUtils.isEmpty(hall)) {
            holder.hallName.setText(hall);
            holder.hallName.setVisibility(View.VISIBLE);
        } else {
            holder.hallName.setVisibility(View.GONE);
        }

        StringBuilder seatInfoBuilder = new StringBuilder();
        // Old rows are removed first so a rebind does not stack a second set of seat rows.
        holder.seatNumberColumn.removeAllViews();
        List<String> seatInfos = item.seatInfo;
        int count = 0;
        if (seatInfos != null) {
            count = seatInfos.size();
            for (int i = 0; i < count; i++) {
                // Puts three seats on each row: a row is emitted at indexes 2, 5, 8… and at the
                // last index. Example with five seats s0–s4: row one is "s0 s1 s2", row two is "s3
                // s4". The builder is emptied after each row.
                if (i % 3 == 2 || i == count -1) {
                    TextView textView = new TextView(view.getContext());
                    textView.setTextColor(ResourceUtils.getColor(R.color.tpp_gray_0));
                    textView.setTextSize(13);
                    seatInfoBuilder.append(item.seatInfo.get(i));
                    textView.setText(seatInfoBuilder);
                    holder.seatNumberColumn.addView(textView);
                    seatInfoBuilder.delete(0, seatInfoBuilder.length());
                } else {
                    seatInfoBuilder.append(item.seatInfo.get(i)).append(" ");
                }
            }
        }

        //自定义场次信息
        if (null != item.customSchedule) {
            String tagUrl = item.customSchedule.getTagUrl();
            String desc = item.customSchedule.getDesc();
            String jumpUrl = item.customSchedule.getJumpUrl();
            // The section shows when it has an icon or a description and is hidden when both are
            // empty. The arrow and the click listener depend only on jumpUrl.
            holder.llCustomSchedule.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(tagUrl) && TextUtils.isEmpty(desc)) {
                holder.llCustomSchedule.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(tagUrl)) {
                MoImageFitHelper.loadFitWidthView(holder.ivIconCustomSchedule, DensityUtil4.dp2pxInt(15), tagUrl);
            } else {
                // Clears any icon left from an earlier bind.
                holder.ivIconCustomSchedule.setUrl(null);
            }

            if (!TextUtils.isEmpty(desc)) {
                holder.tvDescCustomSchedule.setText(desc);
            } else {
                holder.tvDescCustomSchedule.setText("");
            }

            if (!TextUtils.isEmpty(jumpUrl)) {
                holder.iconfArrowCustomSchedule.setVisibility(View.VISIBLE);
                holder.llCustomSchedule.setOnClickListener(new SchemeClickListener(this, jumpUrl));
            } else {
                holder.iconfArrowCustomSchedule.setVisibility(View.GONE);
            }
         } else {
            holder.llCustomSchedule.setVisibility(View.GONE);
        }

        //提示信息
        boolean hasTipMessage = false;
        // Only the first tip message is used. It must be non-null and have non-empty text for the
        // glass status row to show.
        if (!CollectionUtils6.isEmpty(item.tipMessageItemList) && null != item.tipMessageItemList.get(0)) {
            if (!TextUtils.isEmpty(item.tipMessageItemList.get(0).message)) {
                hasTipMessage = true;
            }
        }
        if (hasTipMessage) {
            holder.glassStatus.setVisibility(View.VISIBLE);
            holder.tvLabelNew.setText(item.tipMessageItemList.get(0).message);
            // Loads the tip's icon fitted to a 15dp size.
            MoImageFitHelper.loadFitWidthView(holder.glassStatusFlag, DensityUtil4.dp2pxInt(15), item.tipMessageItemList.get(0).icon);
            holder.tvLabelNew.setVisibility(View.VISIBLE);
        } else {
            holder.glassStatus.setVisibility(View.GONE);
        }

        int easterCount = item.easterEggsCount;
        String easterCountString = null;
        if (easterCount > 0) {
            // A count of zero or less leaves the string null, which hides the easter egg view.
            easterCountString = resources.getString(R.string.easter_egg_format_label_long, easterCount);
        }
        if (!TextUtils.isEmpty(easterCountString)) {
            holder.easterEggView.setLabel(easterCountString);
            holder.easterEggView.setVisibility(View.VISIBLE);
        } else {
            holder.easterEggView.setVisibility(View.GONE);
        }

        if (imagesPreloaded && null != this.imageCache) {
            // The cache key comes from TicketShareUtil.getPosterUrl, not from item.poster. On this
            // path no click listener is set, so tapping the poster sends no event. On the URL
            // path, an empty poster leaves the old image and adds no listener.
            ImageMemoryCacheDownLoader.CachedImage ci = imageCache.get(TicketShareUtil.getPosterUrl(context, item));
            if (ci != null && ci.bitmap != null) {
                Bitmap cropped = BitmapCropper.INSTANCE.crop(BitmapSupplier.getInstance(), ci.bitmap, holder.filmPoster.getRoundingParams());
                holder.filmPoster.setImageBitmap(cropped);
            }
        }else {
            if (!TextUtils.isEmpty(item.poster)) {
                holder.filmPoster.setUrl(item.poster);
                holder.filmPoster.setOnClickListener(this);
            }
        }

        boolean isMCardVisible = false;
        // The member-card row needs non-empty tips. Its url decides only whether the arrow shows
        // and whether clicks send event 4.
        if (item.ticketDetailMCardOrderItem != null &&
                !TextUtils.isEmpty(item.ticketDetailMCardOrderItem.mcardTips)) {
            isMCardVisible = true;
        }
        if (isMCardVisible) {
            if (TextUtils.isEmpty(item.ticketDetailMCardOrderItem.url)) {
                holder.mcardStatusArrow.setVisibility(View.GONE);
            } else {
                holder.mcardStatus.setOnClickListener(this);
                holder.mcardStatusArrow.setVisibility(View.VISIBLE);
            }
            holder.mcardStatusDesc.setText(item.ticketDetailMCardOrderItem.mcardTips);
            holder.mcardStatus.setVisibility(View.VISIBLE);
        } else {
            holder.mcardStatus.setVisibility(View.GONE);
        }

        if (null != item.specialSchedule) {
            holder.specialSchedule.setOnClickListener(this);
            holder.specialScheduleFlag.setText(item.specialSchedule.tag);
            holder.specialScheduleDesc.setText(item.specialSchedule.title);
            holder.specialSchedule.setVisibility(View.VISIBLE);
            // Type 1 and type 4 get their own colors, and every other type shares a third color.
            // In each case the background is the text color with 0x77 alpha instead of 0xFF, so it
            // is a translucent tint of the same hue.
            if (item.specialSchedule.type == 1) {
                holder.specialScheduleFlag.setBackgroundColor(0x7737B7FF);
                holder.specialScheduleFlag.setTextColor(0xFF37B7FF);
            } else if (item.specialSchedule.type == 4) {
                holder.specialScheduleFlag.setBackgroundColor(0x77349CEC);
                holder.specialScheduleFlag.setTextColor(0xFF349CEC);
            } else {
                holder.specialScheduleFlag.setBackgroundColor(0x775120E2);
                holder.specialScheduleFlag.setTextColor(0xFF5120E2);
            }
        } else {
            holder.specialSchedule.setVisibility(View.GONE);
        }

        // Adds purchased item counts and activity seat counts. Example: online buys of 2 and one
        // activity with 1 seat show "有3份观影小食". Null lists add nothing.
        int goodsCount = 0;
        if (item.onlineSaleBuys != null) {
            for (int i = 0; i < item.onlineSaleBuys.size(); i++) {
                goodsCount += item.onlineSaleBuys.get(i).count;
            }
        }
        if (item.activities != null) {
            for (int i = 0; i < item.activities.size(); i++) {
                goodsCount += item.activities.get(i).activitySeatCount;
            }
        }
        if (goodsCount > 0) {
            holder.saleGoodsDescription.setText("有" + goodsCount + "份观影小食");
            holder.saleGoods.setOnClickListener(this);
            holder.saleGoods.setVisibility(View.VISIBLE);
        } else {
            holder.saleGoods.setVisibility(View.GONE);
        }

        // With no banners, the container is emptied and hidden so labels from an earlier bind do
        // not remain.
        if (!CollectionUtils6.isEmpty(item.extBannerInfos)) {//展示banner
            addDynamicLabel(holder.ticketNormalLabelContain);
        } else {
            if (holder.ticketNormalLabelContain != null) {
                holder.ticketNormalLabelContain.removeAllViews();
                holder.ticketNormalLabelContain.setVisibility(View.GONE);
            }
        }

        // The lower sales area and the top-shaped background appear when any of the six optional
        // sections above is present; otherwise the main info uses the plain card background. A new
        // optional section must also be added to this test, or it will show with no sales area
        // around it.
        if (!CollectionUtils6.isEmpty(item.extBannerInfos) || goodsCount > 0 || null != item.specialSchedule || hasTipMessage || isMCardVisible || null !=item.customSchedule) {
            holder.filmMainInfo.setBackground(ResourceUtils.getDrawable(R.drawable.ticket_share_bg_top));
            holder.sales.setVisibility(View.VISIBLE);
             holder.salesBottom.setVisibility(View.VISIBLE);
        } else {
            holder.filmMainInfo.setBackground(ResourceUtils.getDrawable(R.drawable.profile_unit_view_bg));
            holder.sales.setVisibility(View.GONE);
             holder.salesBottom.setVisibility(View.GONE);
        }

        // A null or empty phone list hides the button.
        if (item.cinemaPhones == null || item.cinemaPhones.isEmpty()) {
            holder.cinemaPhone.setVisibility(View.GONE);
        } else {
            // The listener sends event 8194. The phone list itself is not read here.
            holder.cinemaPhone.setVisibility(View.VISIBLE);
            holder.cinemaPhone.setOnClickListener(this);
        }

        // Both coordinates must be non-null. A single missing coordinate hides the location
        // button.
        if (item.cinemaItem != null && item.cinemaItem.latitude != null
                    && item.cinemaItem.longitude != null) {
            holder.cinemaLocation.setVisibility(View.VISIBLE);
            holder.cinemaLocation.setOnClickListener(this);
        } else {
            holder.cinemaLocation.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setupView(final View view) {
        // Must run before bindData, which reads only through this holder.
        holder = new TicketHeaderHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.product_detail_ticket_header_item;
    }

    /**
     * Builds one label row per banner, taken from the block's data and not from the parameter: the
     * code goes in the flag text, the name goes in the description, and the url is stored as the
     * row's tag. A null container makes this a no-op. The container is emptied first so rebinding
     * does not duplicate rows.
     */
    private void addDynamicLabel(LinearLayout normalLabelContain) {
        if (normalLabelContain == null) {
            return;
        }

        normalLabelContain.removeAllViews();
        normalLabelContain.setVisibility(View.VISIBLE);
        for (SimpleVO iter : ((TicketDetailMo) data).extBannerInfos) {
            View item = LayoutInflater.from(normalLabelContain.getContext()).inflate(R.layout.home_ticket_normal_label_item, normalLabelContain, false);
            TextView tvArg1 = item.findViewById(R.id.home_ticket_normal_flag);
            tvArg1.setText(iter.code);

            TextView tvArg2 = item.findViewById(R.id.home_ticket_normal_description);
            tvArg2.setText(iter.name);

            normalLabelContain.addView(item);
            item.setTag(iter.url);
            // Each row gets its own listener built with this block. The url for the row is
            // available through the tag set just above.
            item.setOnClickListener(new PlayButtonListener(this));
         }
    }

 }
