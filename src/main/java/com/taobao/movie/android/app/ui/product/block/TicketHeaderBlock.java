/*
 * Fills the ticket header of a ticket detail page from one `TicketDetailMo`. The header shows the
 * film title, show time, version and ticket count, cinema, hall and seats, an optional birthday
 * card, tip, easter egg, poster, card tips, special schedule, snack count and banner labels.
 * `initView` must run first, because it builds the `ViewHolder` that `bindData` writes into.
 * `setImageCache` hands over preloaded bitmaps keyed by URL; while the ready flag is set, the
 * birthday, cinema background and poster images come from that map instead of URL loads. Taps go
 * back through `onClick`, which turns each view id into an `onEvent` or `dispatchEvent` code, or
 * saves the birthday card's dismissal year and calls `refresh()`.
 */
package com.taobao.movie.android.app.ui.product.block;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.pictures.kit.ui.shape.ShapeBuilder;
import com.alibaba.pictures.moimage.MoImageExtensionsKt;
import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.pictures.phenix.MoTransformationUtils;
import com.taobao.movie.android.app.product.ui.util.ImageMemoryCacheDownLoader;
import com.taobao.movie.android.app.product.ui.util.TicketShareUtil;
import com.taobao.movie.android.app.ui.base.block.TbmovieBaseBlock;
import com.taobao.movie.android.app.ui.filmdetail.view.EasterEggView;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.commonui.widget.RoundedTextView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.CustomScheduleVO;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;
import com.taobao.movie.android.integration.profile.model.SimpleVO;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.DateUtil;
import com.taobao.movie.android.utils.DisplayUtil;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.android.utils.ResHelper;
import com.taobao.phenix.bitmap.BitmapSupplier;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import unnamed.BannerClickListener;
import unnamed.StringJoinUtil;

/**
 * Header block returning order 2 to its base block; it is also the click listener for most of its
 * own views.
 */
public class TicketHeaderBlock extends TbmovieBaseBlock implements View.OnClickListener  {

    /**
     * Created in `initView`, so it is null until then and `bindData` dereferences it unchecked.
     */
    private ViewHolder viewHolder;
    /**
     * Auto-unboxed in conditions, so `setImageCache` must never pass null here. When true it
     * forces the birthday card on, hides its close button, and switches every image to the cached
     * bitmaps.
     */
    private Boolean imageCacheReady = false;
    /**
     * Preloaded images keyed by image URL; read only while `imageCacheReady` is true.
     */
    private HashMap<String, ImageMemoryCacheDownLoader.CachedImage> imageStates;

    /**
     * Casts `data` to `TicketDetailMo` and sets every section's visibility in both branches, so
     * rebinding with another ticket does not leave stale sections showing.
     */
    @Override
    protected void bindData(Object data) {
        TicketDetailMo ticketDetailMo = (TicketDetailMo) data;
        Resources resources = rootView.getResources();
        // The year stored on dismissal (default 0) hides the card for the rest of that calendar
        // year. Example: closing it in year Y stores Y, so `Y != Y` fails until the year changes.
        // A ready cache skips this check.
        if (ticketDetailMo.birthdayFlag == 1 && (imageCacheReady || MovieCacheSet.getInstance().getInt("isBirthDayCardShow", 0) != Calendar.getInstance().get(Calendar.YEAR))) {
            // If the cached entry or its bitmap is missing, the card image is left untouched
            // rather than falling back to the URL.
            if(imageCacheReady && imageStates!=null){
                //使用缓存里面的图片
                ImageMemoryCacheDownLoader.CachedImage state = imageStates.get("https://gw.alicdn.com/imgextra/i4/O1CN01rcdCmm1Hmu03MDUs7_!!6000000000801-2-tps-1404-360.png");
                if (state != null && state.bitmap != null) {
                    // The bitmap is rounded with the target view's own rounding parameters before
                    // it is set directly.
                    Bitmap bitmap = MoTransformationUtils.Companion.toRoundedBitmap(BitmapSupplier.getInstance(), state.bitmap, viewHolder.birthdayImgCard.getRoundingParams());
                    viewHolder.birthdayImgCard.setImageBitmap(bitmap);
                }
            }else{
                viewHolder.birthdayImgCard.setUrl("https://gw.alicdn.com/imgextra/i4/O1CN01rcdCmm1Hmu03MDUs7_!!6000000000801-2-tps-1404-360.png");
            }
            viewHolder.birthdayCard.setVisibility(View.VISIBLE);
            viewHolder.birthdayImgCard.setVisibility(View.VISIBLE);
            // While cached images are used the card cannot be closed, because the close button is
            // hidden.
            viewHolder.birthdayCardClose.setVisibility(imageCacheReady ? View.GONE : View.VISIBLE);
            ShapeBuilder.create().cornerRadius(DisplayUtil.dpToPx(18.0f))
                    .color(ResHelper.getColor(R.color.transparent_black_033)).into(viewHolder.birthdayCardClose);
            // The close tap goes to `onClick`, which saves the current year and refreshes this
            // block.
            viewHolder.birthdayCardClose.setOnClickListener(this);
        } else {
            viewHolder.birthdayCard.setVisibility(View.GONE);
            viewHolder.birthdayImgCard.setVisibility(View.GONE);
            viewHolder.birthdayCardClose.setVisibility(View.GONE);
        }
        //电影名称
        if(!TextUtils.isEmpty(ticketDetailMo.title)) {
            viewHolder.filmName.setText(ticketDetailMo.title); //影片名称
            viewHolder.filmName.setVisibility(View.VISIBLE);
        }else{
            viewHolder.filmName.setVisibility(View.GONE);
        }
        //放映时间
        String timeStr = DateUtil.formatDateTime(ticketDetailMo.showTime * 1000);//放映时间
        // The last space-separated token becomes the clock text and the tokens before it become
        // the date text. Example: `["d1","d2","t"]` gives `playTime` from `"d1"` and `"d2"`, and
        // `playTimeClock` `"t"`.
        String[] times = timeStr.split(" ");
        if (ticketDetailMo.showEndTime > 0 && times.length > 0) {
            // The end time is glued to the last token with `~`, so the clock reads like `t~e`. A
            // `showEndTime` of 0 or less adds nothing.
            times[times.length - 1] = times[times.length - 1] + "~" + DateUtil.formatHourMinute(ticketDetailMo.showEndTime * 1000);
        }

        if(!TextUtils.isEmpty(ticketDetailMo.zeroScheduleDesc) && times.length > 0 ){
            // The zero-schedule note goes after a newline on the last token, so it lands in the
            // clock view as a second line.
            times[times.length - 1] = times[times.length - 1] + "\n"+ ticketDetailMo.zeroScheduleDesc;
        }

        StringBuilder stringBuilder = new StringBuilder();
        // Stops before the last token. With a single token the loop never runs, `s` stays empty
        // and `playTime` is hidden.
        int timeLength = times.length - 1;
        for (int i = 0; i < timeLength; i++) {
            StringJoinUtil.appendAndAdvance(stringBuilder, times[i], " ", i, 1);
        }
        String s = stringBuilder.toString();
        if(!TextUtils.isEmpty(s)) {
            viewHolder.playTime.setText(s);
            viewHolder.playTime.setVisibility(View.VISIBLE);
        }else{
            viewHolder.playTime.setVisibility(View.GONE);
        }
        //开场的时间
        if(times.length > 0 && !TextUtils.isEmpty(times[times.length - 1])) {
            viewHolder.playTimeClock.setText(times[times.length - 1]);
            viewHolder.playTimeClock.setVisibility(View.VISIBLE);
        }else{
            viewHolder.playTimeClock.setVisibility(View.GONE);
        }
        //电影版本
        StringBuilder sb = new StringBuilder("");
        if (!TextUtils.isEmpty(ticketDetailMo.version)) {
            sb.append(ticketDetailMo.version + " ");
        }
        if (ticketDetailMo.ticketNumber != 0) {
            sb.append(ticketDetailMo.ticketNumber + "张");
        }
        String filmVersion = sb.toString();
        if (!TextUtils.isEmpty(filmVersion)) {
            viewHolder.filmVersion.setText(filmVersion); //影片版本
            viewHolder.filmVersion.setVisibility(View.VISIBLE);
        } else {
            viewHolder.filmVersion.setVisibility(View.GONE);
        }

        //影院背景图
        if(imageCacheReady && imageStates!=null){
            //使用缓存里面的图片
            ImageMemoryCacheDownLoader.CachedImage state = imageStates.get("https://gw.alicdn.com/imgextra/i1/O1CN01pWEgI31gHAxZ7rRUm_!!6000000004116-2-tps-1053-180.png");
            if (state != null && state.bitmap != null) {
                Bitmap bitmap = MoTransformationUtils.Companion.toRoundedBitmap(BitmapSupplier.getInstance(), state.bitmap, viewHolder.cinemaAddressBg.getRoundingParams());
                viewHolder.cinemaAddressBg.setImageBitmap(bitmap);
            }
        }else{
            viewHolder.cinemaAddressBg.setUrl("https://gw.alicdn.com/imgextra/i1/O1CN01pWEgI31gHAxZ7rRUm_!!6000000004116-2-tps-1053-180.png");
        }

        if (!TextUtils.isEmpty(ticketDetailMo.cinemaName)) {
            viewHolder.cinemaName.setText(ticketDetailMo.cinemaName);  //影院名称
            viewHolder.cinemaName.setVisibility(View.VISIBLE);
            // A cinema name tap maps to `onEvent(8193)` in `onClick`.
            viewHolder.cinemaName.setOnClickListener(this);
        } else {
            viewHolder.cinemaName.setVisibility(View.GONE);
        }
        //影厅座位
        StringBuilder hallBuilder = new StringBuilder();
        if(!TextUtils.isEmpty(ticketDetailMo.hallName)){
            hallBuilder.append(ticketDetailMo.hallName);
            hallBuilder.append(" ");
        }
        if(!TextUtils.isEmpty(ticketDetailMo.seatFloor)){
            hallBuilder.append(ticketDetailMo.seatFloor);
        }
        String hallStr = hallBuilder.toString();
        if(!TextUtils.isEmpty(hallStr)) {
            viewHolder.hallName.setText(hallStr);
            viewHolder.hallName.setVisibility(View.VISIBLE);
        }else{
            viewHolder.hallName.setVisibility(View.GONE);
        }
        StringBuilder builder = new StringBuilder();
        //座位信息每三个一行展示
        viewHolder.seatNumberColumn.removeAllViews();
        if(ticketDetailMo.seatInfo != null){
            int size = ticketDetailMo.seatInfo.size();
            for (int i = 0;i< size; i++){
                // A row closes at indexes 2, 5, 8, … or at the last seat, and `builder` is emptied
                // after each row. Example with 5 seats: `"s0 s1 s2"` then `"s3 s4"`. A null
                // `seatInfo` leaves the column empty.
                if(i % 3 == 2 || i == size - 1) {
                    TextView textViewColumn = new TextView(rootView.getContext());
                    textViewColumn.setTextColor(ResHelper.getColor(R.color.tpp_gray_0));
                    textViewColumn.setTextSize(13);
                    builder.append(ticketDetailMo.seatInfo.get(i));
                    textViewColumn.setText(builder);
                    viewHolder.seatNumberColumn.addView(textViewColumn);
                    builder.delete(0, builder.length());
                }else{
                    builder.append(ticketDetailMo.seatInfo.get(i));
                    builder.append(" ");
                }
            }
        }

        //附加信息
        final CustomScheduleVO customScheduleVO = ticketDetailMo.customSchedule;
        if(customScheduleVO != null){
            String iconUrl = customScheduleVO.getTagUrl();
            String desc = customScheduleVO.getDesc();
            final String jumpUrl = customScheduleVO.getJumpUrl();
            // Shown first, then hidden just below when both icon and description are empty. A jump
            // URL alone does not keep it visible.
            viewHolder.customScheduleLayout.setVisibility(View.VISIBLE);
            //如果字段都为空，就隐藏
            if(TextUtils.isEmpty(iconUrl) && TextUtils.isEmpty(desc)){
                viewHolder.customScheduleLayout.setVisibility(View.GONE);
            }

            if(!TextUtils.isEmpty(iconUrl)) {
                MoImageExtensionsKt.loadImage(viewHolder.customScheduleIcon, DisplayUtil.dpToPxInt(15.0f), iconUrl);
            }else {
                // With no icon URL, null is passed to the icon in place of a load.
                viewHolder.customScheduleIcon.setUrl(null);
            }

            if(!TextUtils.isEmpty(desc)) {
                viewHolder.customScheduleDesc.setText(desc);
            }else{
                // Resetting to an empty string keeps a previous ticket's description from
                // lingering on rebind.
                viewHolder.customScheduleDesc.setText("");
            }

            // Only a non-empty jump URL shows the arrow and attaches a listener that opens that
            // URL through `MovieNavigator`.
            if(!TextUtils.isEmpty(jumpUrl)) {
                viewHolder.customScheduleArrow.setVisibility(View.VISIBLE);
                viewHolder.customScheduleLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MovieNavigator.openUrl(context,jumpUrl);
                    }
                });
            }else{
                viewHolder.customScheduleArrow.setVisibility(View.GONE);
            }
        }else{
            viewHolder.customScheduleLayout.setVisibility(View.GONE);
        }

        //提示信息处理
        boolean showGlassStatus = !DataUtil.isEmpty(ticketDetailMo.tipMessageItemList) && ticketDetailMo.tipMessageItemList.get(0) != null &&!TextUtils.isEmpty(ticketDetailMo.tipMessageItemList.get(0).message);
        if(showGlassStatus){
            viewHolder.glassStatus.setVisibility(View.VISIBLE);
            viewHolder.labelNew.setText(ticketDetailMo.tipMessageItemList.get(0).message);
            MoImageExtensionsKt.loadImage(viewHolder.glassStatusFlag, DisplayUtil.dpToPxInt(15.0f), ticketDetailMo.tipMessageItemList.get(0).icon);
            viewHolder.labelNew.setVisibility(View.VISIBLE);
        }else {
            viewHolder.glassStatus.setVisibility(View.GONE);
        }

        //彩蛋信息
        String easterEggLabel = null;
        // The label exists only for a positive count, formatted into the long easter-egg string
        // resource.
        if(ticketDetailMo.easterEggsCount > 0) {
            easterEggLabel = resources.getString(R.string.easter_egg_format_label_long,ticketDetailMo.easterEggsCount);
        }
        if (!TextUtils.isEmpty(easterEggLabel)) {
            viewHolder.easterEggView.setLabel(easterEggLabel);
            viewHolder.easterEggView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.easterEggView.setVisibility(View.GONE);
        }

        //海报,是否有缓存
        if(imageCacheReady && imageStates!=null){
            //使用缓存里面的图片
            ImageMemoryCacheDownLoader.CachedImage state = imageStates.get(TicketShareUtil.getPosterUrl(context, ticketDetailMo));
            if (state != null && state.bitmap != null) {
                Bitmap bitmap = MoTransformationUtils.Companion.toRoundedBitmap(BitmapSupplier.getInstance(), state.bitmap, viewHolder.filmPoster.getRoundingParams());
                viewHolder.filmPoster.setImageBitmap(bitmap);
            }
        }else if(!TextUtils.isEmpty(ticketDetailMo.poster)) {
            viewHolder.filmPoster.setUrl(ticketDetailMo.poster);
            viewHolder.filmPoster.setOnClickListener(this);
        }
        //mCard数据
        boolean isMCardData = ticketDetailMo.ticketDetailMCardOrderItem != null && !TextUtils.isEmpty(ticketDetailMo.ticketDetailMCardOrderItem.mcardTips);
        if(isMCardData){
            // Without a URL the arrow is hidden and this branch attaches no click listener.
            if(TextUtils.isEmpty(ticketDetailMo.ticketDetailMCardOrderItem.url)){
                viewHolder.mcardStatusArrow.setVisibility(View.GONE);
            }else {
                viewHolder.mcardStatus.setOnClickListener(this);
                viewHolder.mcardStatusArrow.setVisibility(View.VISIBLE);
            }
            viewHolder.mcardStatusDesc.setText(ticketDetailMo.ticketDetailMCardOrderItem.mcardTips);
            viewHolder.mcardStatus.setVisibility(View.VISIBLE);
        }else{
            viewHolder.mcardStatus.setVisibility(View.GONE);
        }

        //特殊排期
        if (ticketDetailMo.specialSchedule != null) {
            viewHolder.specialSchedule.setOnClickListener(this);
            viewHolder.specialScheduleFlag.setText(ticketDetailMo.specialSchedule.tag);
            viewHolder.specialScheduleDesc.setText(ticketDetailMo.specialSchedule.title);
            viewHolder.specialSchedule.setVisibility(View.VISIBLE);
            // type 1 蓝色 类型
            if (ticketDetailMo.specialSchedule.type == 1) {
                viewHolder.specialScheduleFlag.setBackgroundColor(0x7737B7FF);
                viewHolder.specialScheduleFlag.setTextColor(0xFF37B7FF);
            } else if (ticketDetailMo.specialSchedule.type == 4) {
                // type 4 电影节 类型
                viewHolder.specialScheduleFlag.setBackgroundColor(0x77349CEC);
                viewHolder.specialScheduleFlag.setTextColor(0xFF349CEC);
            } else {
                viewHolder.specialScheduleFlag.setBackgroundColor(0x775120E2);
                viewHolder.specialScheduleFlag.setTextColor(0xFF5120E2);
            }
        } else {
            viewHolder.specialSchedule.setVisibility(View.GONE);
        }

        //销售服务特小食
        int saleGoodsCount = 0;
        if (ticketDetailMo.onlineSaleBuys != null) {
            for (int i = 0; i < ticketDetailMo.onlineSaleBuys.size(); i++) {
                int seatCount = ticketDetailMo.onlineSaleBuys.get(i).count;
                saleGoodsCount += seatCount;
            }
        }
        if (ticketDetailMo.activities != null) {
            for (int i = 0; i < ticketDetailMo.activities.size(); i++) {
                int seatCount = ticketDetailMo.activities.get(i).activitySeatCount;
                saleGoodsCount += seatCount;
            }
        }
        if (saleGoodsCount > 0) {
            viewHolder.saleGoodsDescription.setText("有" + saleGoodsCount + "份观影小食");
            viewHolder.saleGoods.setOnClickListener(this);
            viewHolder.saleGoods.setVisibility(View.VISIBLE);
        } else {
            viewHolder.saleGoods.setVisibility(View.GONE);
        }

        // Non-empty banner infos build the label rows. Otherwise the container, which may be
        // absent from the layout, is cleared and hidden.
        if(!DataUtil.isEmpty(((TicketDetailMo) data).extBannerInfos)){
            addTicketNormalLabel(viewHolder.ticketNormalLabelContainer);
        }else{
            if (viewHolder.ticketNormalLabelContainer != null) {
                viewHolder.ticketNormalLabelContainer.removeAllViews();
                viewHolder.ticketNormalLabelContainer.setVisibility(View.GONE);
            }
        }

        //附加信息都不存在时，隐藏销售区域
        if( DataUtil.isEmpty(((TicketDetailMo) data).extBannerInfos)
                && saleGoodsCount <= 0
                && ticketDetailMo.specialSchedule == null
                && !showGlassStatus
                && !isMCardData
                && ticketDetailMo.customSchedule ==null
            ){
            viewHolder.filmMainInfo.setBackground(ResHelper.getDrawable(R.drawable.profile_unit_view_bg));
            viewHolder.sales.setVisibility(View.GONE);
            viewHolder.salesBottom.setVisibility(View.GONE);
        }else{
            viewHolder.filmMainInfo.setBackground(ResHelper.getDrawable(R.drawable.ticket_share_bg_top));
            viewHolder.sales.setVisibility(View.VISIBLE);
            viewHolder.salesBottom.setVisibility(View.VISIBLE);
        }

        // A null or empty phone list hides the phone icon.
        if (ticketDetailMo.cinemaPhones == null || ticketDetailMo.cinemaPhones.isEmpty()) {
            viewHolder.cinemaPhone.setVisibility(View.GONE);
        } else {
            viewHolder.cinemaPhone.setVisibility(View.VISIBLE);
            viewHolder.cinemaPhone.setOnClickListener(this);
        }
        // The location icon needs a cinema item with both latitude and longitude non-null.
        if (ticketDetailMo.cinemaItem == null || ticketDetailMo.cinemaItem.latitude == null || ticketDetailMo.cinemaItem.longitude == null) {
            viewHolder.cinemaLocation.setVisibility(View.GONE);
        } else {
            viewHolder.cinemaLocation.setVisibility(View.VISIBLE);
            viewHolder.cinemaLocation.setOnClickListener(this);
        }
    }

    @Override
    protected void initView(View convertView) {
        // Must run before `bindData`, which reads every view through this holder.
        viewHolder = new ViewHolder(convertView);
    }

    //使用预加载的图片缓存
    public void setImageCache(Boolean readyState, HashMap<String, ImageMemoryCacheDownLoader.CachedImage> imageStates){
        this.imageCacheReady = readyState;
        this.imageStates = imageStates;
    }

    @Override
    public int getLayoutId() {
        return R.layout.product_detail_ticket_header_item;
    }

    /**
     * Looks every header view up once, by id, from the inflated layout.
     */
    public static class ViewHolder {

        private ViewGroup tipMessageContainer;
        private View specialSchedule;
        private View filmMainInfo;//影片主信息
        private View salesBottom;//销售者、服务类
        private View sales;
        private SimpleDraweeView filmPoster;
        private FrameLayout birthdayCard;
        private IconFontTextView birthdayCardClose;
        private SimpleDraweeView birthdayImgCard;
        private SimpleDraweeView cinemaAddressBg;
        private TextView filmName;
        private TextView playTime;
        private TextView playTimeClock;
        private LinearLayout glassStatus;
        private MoImageView glassStatusFlag;
        private TextView labelNew;
        private LinearLayout customScheduleLayout;
        private MoImageView customScheduleIcon;
        private TextView customScheduleDesc;
        private IconFontTextView customScheduleArrow;
        private TextView cinemaName;
        private LinearLayout seatNumberColumn;
        private TextView filmVersion;
        private RoundedTextView specialScheduleFlag;
        private TextView specialScheduleDesc;
        private IconFontTextView cinemaPhone;
        private IconFontTextView cinemaLocation;
        private View saleGoods;
        private TextView saleGoodsDescription;
        private View mcardStatus;
        private View mcardStatusArrow;
        private TextView mcardStatusDesc;
        private EasterEggView easterEggView;
        private TextView hallName;
        private LinearLayout ticketNormalLabelContainer;

        public ViewHolder(View view) {
            // The poster is dereferenced right away, so the layout must contain `film_poster`. The
            // other lookups are stored without checks.
            this.filmPoster = (SimpleDraweeView) view.findViewById(R.id.film_poster);
            this.filmPoster.setLoadImageSize(R.style.FilmImageSize);
            this.filmName = (TextView) view.findViewById(R.id.film_name);
            this.playTime = (TextView) view.findViewById(R.id.play_time);
            this.cinemaName = (TextView) view.findViewById(R.id.cinema_name);
            this.tipMessageContainer = (ViewGroup) view.findViewById(R.id.tip_message_container);
            this.seatNumberColumn = (LinearLayout) view.findViewById(R.id.seat_number_column);
            this.easterEggView = (EasterEggView) view.findViewById(R.id.v_easter_egg);
            this.cinemaPhone = (IconFontTextView) view.findViewById(R.id.cinema_phone);
            this.cinemaLocation = (IconFontTextView) view.findViewById(R.id.cinema_location);
            this.specialSchedule = view.findViewById(R.id.special_schedule);
            this.specialScheduleFlag = (RoundedTextView) view.findViewById(R.id.special_schedule_flag);
            this.specialScheduleDesc = (TextView) view.findViewById(R.id.special_schedule_desc);
            this.saleGoods = view.findViewById(R.id.sale_goods);
            this.saleGoodsDescription = (TextView) view.findViewById(R.id.sale_goods_description);
            this.mcardStatus = view.findViewById(R.id.mcard_status);
            this.mcardStatusDesc = (TextView) view.findViewById(R.id.mcard_status_desc);
            this.mcardStatusArrow = view.findViewById(R.id.mcard_status_arrow);
            this.birthdayCard = (FrameLayout)view.findViewById(R.id.birthday_card);
            this.birthdayImgCard = (SimpleDraweeView)view.findViewById(R.id.birthday_img_card);
            this.cinemaAddressBg = (SimpleDraweeView)view.findViewById(R.id.cinema_address_bg);
            this.birthdayCardClose = (IconFontTextView)view.findViewById(R.id.birthday_card_close);
            this.filmMainInfo = view.findViewById(R.id.film_main_info);
            this.sales = view.findViewById(R.id.sales);
            this.ticketNormalLabelContainer = (LinearLayout) view.findViewById(R.id.ticket_normal_label_contain);
            this.filmVersion = (TextView)view.findViewById(R.id.tv_film_version);
            this.playTimeClock = (TextView)view.findViewById(R.id.play_time_clock);
            this.hallName = (TextView)view.findViewById(R.id.hall_name);
            this.glassStatus = (LinearLayout) view.findViewById(R.id.glass_status);
            this.labelNew = (TextView) view.findViewById(R.id.tv_label_new);
            this.salesBottom = view.findViewById(R.id.sales_bottom);
            this.glassStatusFlag = (MoImageView) view.findViewById(R.id.glass_status_flag);
            this.customScheduleLayout = (LinearLayout) view.findViewById(R.id.ll_custom_schedule);
            this.customScheduleIcon = (MoImageView) view.findViewById(R.id.iv_icon_custom_schedule);
            this.customScheduleDesc = (TextView) view.findViewById(R.id.tv_desc_custom_schedule);
            this.customScheduleArrow = (IconFontTextView) view.findViewById(R.id.iconf_arrow_custom_schedule);
        }

    }

    @Override
    public int getOrder() {
        return 2;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.film_poster) {
            onEvent(1);
        } else if (v.getId() == R.id.special_schedule || v.getId() == R.id.film_festival) {
            // Both ids send event 2, but only a `special_schedule` tap with schedule type 4 also
            // records the festival-label click.
            onEvent(2);
            //电影节标签点击埋点
            if (v.getId() == R.id.special_schedule) {
                if (((TicketDetailMo) data).specialSchedule != null && ((TicketDetailMo) data).specialSchedule.type == 4) {
                    UTFacade.trackControl("FilmfestivalLabelClick", "source_page", "Page_MVTicketsDetail");
                }
            }
        } else if (v.getId() == R.id.sale_goods) {
            onEvent(3);
        } else if (v.getId() == R.id.mcard_status) {
            onEvent(4);
        } else if (v.getId() == R.id.home_ticket_normal_item){ //普通标签
            dispatchEvent(36869, v.getTag(),null);
        }else if (v.getId() == R.id.cinema_name) {
            onEvent(8193);
        } else if (v.getId() == R.id.cinema_phone) {
            onEvent(8194);
        } else if (v.getId() == R.id.cinema_location) {
            onEvent(8195);
        }else if (v.getId() == R.id.birthday_card_close) {
            // Saving the current year makes the birthday condition in `bindData` false until the
            // year changes. `refresh()` then rebinds the block to hide the card.
            MovieCacheSet.getInstance().putInt("isBirthDayCardShow",Calendar.getInstance().get(Calendar.YEAR));
            refresh();
        }
    }

    /**
     * Rebuilds one label row per `extBannerInfos` entry, taken from the bound `data` rather than
     * the argument. The caller only calls it for a non-empty list. A null container makes it
     * return without changes.
     */
    private void addTicketNormalLabel(LinearLayout container) {
        if (container == null) {
            return;
        }
        container.removeAllViews();
        container.setVisibility(View.VISIBLE);
        List<SimpleVO> list = ((TicketDetailMo)data).extBannerInfos;
        for (SimpleVO simpleVO : list) {
            // Inflated with attach set to false so the row gets the container's layout params; it
            // is then added explicitly.
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.home_ticket_normal_label_item, container,false);
            TextView normalFlag = (TextView) view.findViewById(R.id.home_ticket_normal_flag);
            TextView normalDescription = (TextView) view.findViewById(R.id.home_ticket_normal_description);
            normalFlag.setText(simpleVO.code);
            normalDescription.setText(simpleVO.name);
            container.addView(view);
            // The URL is stored as the tag so the click path can read it back from the tapped
            // view.
            view.setTag(simpleVO.url);
            view.setOnClickListener(new BannerClickListener(this));
        }
    }

}
