/*
 * Drives a cinema seat-selection screen: it loads one schedule's seat map together with its
 * marketing data and shows it in a SeatTable. Each time the table reports a selection change, it
 * recomputes the total price and a price formula. Ordering runs through listener objects that hold
 * this fragment and call back into its public methods: OrderingSeatsCheck asks the order service
 * to check the seats, LockSeat locks the chosen seats, and tryDoBack and closeOrder deal with
 * leaving while an order id exists. Every service request is tagged with hashCode(), so
 * onDestroyView can cancel all of them on both services. Those listeners share state here, mainly
 * marketingResponseMo, selectedSeats, orderingState and lockSeatApplyKey.
 */
package com.taobao.movie.android.app.oscar.ui.seat.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.mobile.common.utils.CacheSet;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.R;
import com.taobao.movie.android.app.oscar.ui.widget.seat.SeatTable;
import com.taobao.movie.android.commonui.stateview.StateManagerFragment;
import com.taobao.movie.android.integration.order.model.OrderSeatsWithMarketingResponseMo;
import com.taobao.movie.android.integration.order.model.OrderingState;
import com.taobao.movie.android.integration.order.model.pay.MarketingPayTool;
import com.taobao.movie.android.integration.order.service.OrderExtService;
import com.taobao.movie.android.integration.oscar.model.ScheduleMo;
import com.taobao.movie.android.integration.oscar.model.SeatMap;
import com.taobao.movie.android.integration.oscar.model.SeatMo;
import com.taobao.movie.android.integration.oscar.model.enums.PromotionType;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.sdk.infrastructure.MovieApplication;

import java.util.ArrayList;
import java.util.List;

import unnamed.SeatFragmentClickListener;
import unnamed.OrderCheckListener;
import unnamed.SeatLockListener;
import unnamed.CancelOrderListener;
import unnamed.MarketingToolListener;
import unnamed.SeatMapListener;
import unnamed.UnpayOrderDialogListener;
import unnamed.SeatFragmentCallback;
import unnamed.SeatThumbnailListener;
import unnamed.ProceedClickListener;
import unnamed.SubmitPhoneClickListener;
import unnamed.PhoneBindClickListener;
import unnamed.OrderClickListener;
import unnamed.OrderingSeatsRetryListener;
import unnamed.SeatListAnimationListener;
import unnamed.SeatMapDataListener;
import unnamed.SeatOrderChecker;
import unnamed.OrderingUtils2;
import unnamed.TicketActionTracker;
import unnamed.SeatItem;
import unnamed.SeatLayout;
import unnamed.SeatLayoutBuilder;
import unnamed.PhoneNumberUtil;

/**
 * Registered with the SeatTable in initViewContent, so the table pushes selection changes into
 * onSeatStatusChange.
 */
public class SelectSeatFragment extends StateManagerFragment implements SeatTable.SeatStatusListener{

    private static final String TAG = SelectSeatFragment.class.getSimpleName();

    /**
     * Matched in onActivityResult; only a RESULT_CANCELED result with data brings back an
     * OrderingState to keep.
     */
    private static final int REQUEST_START_ORDER = 2;
    /**
     * On return, the phone field is updated and a seat check waiting on blockWithoutPhoneNumber is
     * resumed.
     */
    public static final int REQUEST_EDIT_PHONE = 3;

    private View layoutView;
    public SeatTable seatTable;
    public ImageView thumbImageView;
    private TextView totalPrice;
    private TextView priceFormula;
    private TextView totalPriceHint;
    private TextView cinemaHallId;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the fragment.
     */
    public final Handler mHandler = new Handler();
    public SeatLayoutBuilder seatsUtil;
    private Button buyTicket;


    public ScheduleMo scheduMo;
    public List<SeatItem> selectedSeats;

    private OscarExtService oscarExtService;
    public OrderExtService orderExtService;
    public SeatOrderChecker checkOrderUtil;

    public View bottomBar;
    public TextView phoneNum;
    private TextView editPhone;
    private TextView phoneNumTip;
    private Animation mPopupAnimation;
    private Animation mHideAnimation;
    /**
     * One-shot flag, cleared only in needShowMarketingToolSolutionDialog, so the over-limit
     * warning appears at most once per fragment instance.
     */
    private boolean popMarketingChangeWarn = true;


    /**
     * The "-1" start value makes the first requestData with any other non-null id count as a
     * change and load.
     */
    public String scheduleId = "-1";
    public String preSaleCode;
    public String cashCoupon;
    /**
     * Selection count from the previous onSeatStatusChange, used to detect the 0 to 1 step that
     * slides the bottom bar in.
     */
    private int preSelectSeatNum = 0;

    public List<SeatItem> preSelectedSeats;
    /**
     * Set from the order screen's canceled result; tryDoBack treats an id of -1 from
     * OrderingUtils2.getTbOrderId(orderingState) as having no order.
     */
    public OrderingState orderingState;
    /**
     * Phone text captured when orderingState came back; useOrderingTbOrder compares it with the
     * current field.
     */
    private String orderingPhone;
    /**
     * Seats last passed to LockSeat, matched by extId in useOrderingTbOrder.
     */
    private List<SeatMo> orderingSeats;
    /**
     * Reset to false in initParams and after a phone result; while true, a returned phone result
     * re-runs OrderingSeatsCheck.
     */
    public boolean blockWithoutPhoneNumber;

    public OrderSeatsWithMarketingResponseMo marketingResponseMo;
    /**
     * Empty means no lock key: LockSeat then shows a progress dialog, and tryDoBack unlocks all
     * seats only when a key is present.
     */
    public String lockSeatApplyKey;

    public SeatOrderChecker.OrderCallback checkListener = new SeatFragmentCallback(this);



    /**
     * Both services are fetched before initParams because initParams may call requestData, which
     * uses orderExtService.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        super.onCreate(savedInstanceState);
        oscarExtService = (OscarExtService) MovieApplication.loadPackageProperties().getServiceManager().getService
                (OscarExtService.class.getName());
        orderExtService = (OrderExtService) MovieApplication.loadPackageProperties().getServiceManager().getService
                (OrderExtService.class.getName());
        checkOrderUtil = new SeatOrderChecker();
        mPopupAnimation = AnimationUtils.loadAnimation(MovieApplication.loadPackageProperties(), R.anim.slide_in_bottom);
        mHideAnimation = AnimationUtils.loadAnimation(MovieApplication.loadPackageProperties(), R.anim.slide_out_bottom);
        initParams();
    }

    /**
     * Reads the launch arguments; without arguments nothing is loaded. The first partner's id is
     * passed to requestData with force set, so the load runs even if the id equals scheduleId. A
     * schedule with no partners leaves the screen through tryDoBack.
     */
    private void initParams() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        Bundle args = getArguments();
        if (args != null) {
            scheduMo = (ScheduleMo) args.getSerializable("KEY_OSCAR_CINEMA_SCHEDULE_MO");
            preSaleCode = args.getString("KEY_PRESALE_CODE");
            cashCoupon = args.getString("KEY_COUPON");

            preSelectSeatNum = 0;
            // Null-guarded because onCreate runs this before initViewContent has found the table.
            if (seatTable != null) seatTable.clearBitmap();

            if (scheduMo != null && scheduMo.partners != null && scheduMo.partners.length > 0) {
                requestData(scheduMo.partners[0].id, true);
            } else {
                tryDoBack();
            }
        }
        // Reset whether or not arguments were present.
        blockWithoutPhoneNumber = false;
    }

    @Override
    public int getLayoutId() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return R.layout.oscar_seats_table;
    }

    /**
     * Finds the views and attaches the listener classes, each given this fragment, so their clicks
     * call back into its public methods.
     */
    @Override
    public void initViewContent(View view, Bundle savedInstanceState) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        layoutView = view;
        seatTable = (SeatTable) view.findViewById(R.id.seat_table);
        seatTable.addListener(this);

        thumbImageView = (ImageView) view.findViewById(R.id.thumbnails_iv);
        totalPrice = (TextView) view.findViewById(R.id.buy_ticket_price);
        totalPrice.setOnClickListener(new SeatFragmentClickListener(this));
        priceFormula = (TextView) view.findViewById(R.id.buy_ticket_price_formula);
        totalPriceHint = (TextView) view.findViewById(R.id.buy_ticket_price_hint);
        seatTable.setOnThumbnailsListener(new SeatThumbnailListener(this));

        // With a presale code, all three price views stay hidden.
        if (!TextUtils.isEmpty(preSaleCode)) {
            totalPrice.setVisibility(View.GONE);
            priceFormula.setVisibility(View.GONE);
            totalPriceHint.setVisibility(View.GONE);
        }

        view.findViewById(R.id.iv_best_area).setOnClickListener(new ProceedClickListener(this));

        bottomBar = view.findViewById(R.id.bottom_bar);
        // Hidden until the first seat is selected, when onSeatStatusChange slides it in.
        bottomBar.setVisibility(View.GONE);
        phoneNumTip = (TextView) view.findViewById(R.id.buy_ticket_tip);
        phoneNum = (TextView) view.findViewById(R.id.buy_ticket_phone);
        editPhone = (TextView) view.findViewById(R.id.buy_ticket_edit_phone);
        phoneNum.setOnClickListener(new SubmitPhoneClickListener(this));
        editPhone.setOnClickListener(new PhoneBindClickListener(this));

        cinemaHallId = (TextView) view.findViewById(R.id.tv_cinema_hall_id);
        // Skipped when no schedule was passed in arguments.
        if (scheduMo != null && cinemaHallId != null) {
            cinemaHallId.setText(scheduMo.hallName + getString(R.string.cinema_screeen));
        }

        buyTicket = (Button) view.findViewById(R.id.btn_buy);
        buyTicket.setOnClickListener(new OrderClickListener(this));
    }

    /**
     * Only the first tool's seatCount counts as the limit. Example: seatCount 2 with 3 seats
     * selected formats limit 2 and 1 excess, shows the alert, returns true and turns the warning
     * off for good. The continue button gets OrderingSeatsRetryListener; the re-select button gets
     * no listener. Returns false in every other case.
     */
    public final boolean needShowMarketingToolSolutionDialog() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // No warning once already shown, with a presale code, or without a marketing solution.
        if (!popMarketingChangeWarn || !TextUtils.isEmpty(preSaleCode) || marketingResponseMo == null || marketingResponseMo.marketingToolSolution == null){
            return false;
        }
        List<MarketingPayTool> tools = marketingResponseMo.marketingToolSolution.getTools();
        if (tools == null || tools.size() == 0) {
            return false;
        }
        MarketingPayTool toolMo = tools.get(0);

        int maximum = toolMo.seatCount;
        int numOfSeats = OrderingUtils2.countSeats(selectedSeats);

        if (numOfSeats > maximum) {
            popMarketingChangeWarn = false;
            String messageTip = String.format("您本次参加的%s限制%d张，超出的%d张票不享受该优惠", toolMo.activityTag, maximum, numOfSeats - maximum);
            getBaseActivity().alert(null, messageTip, "继续购买", new OrderingSeatsRetryListener(this), "重新选座", null, false, false);
            return true;
        }

        return false;
    }

    // true when the current selection and phone match the order that is already being placed
    public final boolean useOrderingTbOrder() {
        // Needs a stored orderingState and orderingSeats, and the phone field must still match
        // orderingPhone.
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        boolean sameSeats = false;
        if (orderingState != null
                && orderingSeats != null
                && TextUtils.equals(orderingPhone, phoneNum.getText().toString())) {
            List<SeatMo> seats = OrderingUtils2.collectSeats(selectedSeats);
            // With equal sizes, each selected seat's extId must be found in orderingSeats.
            // Example: ordering [A,B] against selection [B,A] gives true; [A,C] returns false at
            // C.
            if (orderingSeats.size() == seats.size()) {
                for (SeatMo seatMo : seats) {
                    int i = 0;
                    while (i < orderingSeats.size()) {
                        if (TextUtils.equals(seatMo.extId, orderingSeats.get(i).extId)) {
                            break;
                        }
                        i++;
                    }
                    if (i == orderingSeats.size()) {
                        return false;
                    }
                }
                sameSeats = true;
            }
        }
        return sameSeats;
    }

    @Override
    public void onDestroyView() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if (seatTable != null) {
            seatTable.onDestory();
        }
        int taskId = hashCode();
        oscarExtService.cancel(taskId);
        orderExtService.cancel(taskId);
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if (requestCode == REQUEST_START_ORDER) {
            // The phone text is stored with the state so a later phone change makes
            // useOrderingTbOrder return false.
            if (resultCode == Activity.RESULT_CANCELED && data != null){
                OrderingState orderingState =
                        (OrderingState) data.getSerializableExtra("KEY_SELECT_SEAT_ORDERING_STATE");
                this.orderingState = orderingState;
                this.orderingPhone = phoneNum.getText().toString();
            }
        } else if (requestCode == REQUEST_EDIT_PHONE) {
            // The phone is shown formatted; LockSeat strips it back to digits with
            // PhoneNumberUtil.digitsOnly.
            if (data != null) {
                String phone = data.getStringExtra("KEY_USER_PHONE");
                if (!TextUtils.isEmpty(phone)) {
                    phoneNumTip.setText(R.string.user_phone_tip);
                    phoneNum.setText(PhoneNumberUtil.formatPhoneNumber(phone));
                    phoneNum.setHint("");
                    phoneNum.setTextColor(getResources().getColor(R.color.oscar_seat_user_phone_color));
                    phoneNum.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                }
                // Only reached when data is non-null, so a phone result without data leaves the
                // flag set.
                if (blockWithoutPhoneNumber) {
                    OrderingSeatsCheck();
                    blockWithoutPhoneNumber = false;
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onSeatStatusChange(List<SeatItem> selectedSeats, int selected) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        this.selectedSeats = selectedSeats;
        TicketActionTracker.logTicketClick();

        Animation animation = null;
        // Hide when the selection is empty, pop up only on the 0 to 1 step; other changes play no
        // animation.
        if (selectedSeats == null || selectedSeats.size() == 0){
            animation = mHideAnimation;
        } else {
            if (selectedSeats.size() == 1 && preSelectSeatNum == 0){
                animation = mPopupAnimation;
            }
        }
        preSelectSeatNum = selectedSeats == null ? 0 : selectedSeats.size();
        if (animation != null){
            bottomBar.clearAnimation();
            bottomBar.startAnimation(animation);
            animation.setAnimationListener(new SeatListAnimationListener(this, selectedSeats));
        }

        int totalPriceNum = 0;
        StringBuffer priceFormulaStr = new StringBuffer();
        List<MarketingPayTool> tools = null;
        if (marketingResponseMo != null && marketingResponseMo.marketingToolSolution != null) {
            tools = marketingResponseMo.marketingToolSolution.getTools();
        }
        if (tools != null) {
            // A tool whose seatCount fits is used in full and its seats are taken off selected.
            for (MarketingPayTool toolMo : tools) {
                if (toolMo.seatCount <= selected) {
                    selected -= toolMo.seatCount;
                    totalPriceNum += toolMo.seatCount * toolMo.promotionPrice;
                    if (toolMo.discountType.equals(PromotionType.REDUCE)) {
                        priceFormulaStr.append("(").append(toolMo.discountDesc).append(")")
                                .append(" x ").append(toolMo.seatCount);
                    } else {
                        priceFormulaStr.append(toolMo.discountDesc)
                                .append(" x ").append(toolMo.seatCount);
                    }
                } else if (selected > 0) {
                    totalPriceNum += toolMo.promotionPrice * selected;
                    if (toolMo.discountType.equals(PromotionType.REDUCE)) {
                        priceFormulaStr.append("(").append(toolMo.discountDesc).append(")")
                                .append(" x ").append(selected);
                    } else {
                        priceFormulaStr.append(toolMo.discountDesc)
                                .append(" x ").append(selected);
                    }
                    selected = 0;
                }
                // The "+" separator is added only while seats remain to be priced.
                if (selected > 0){
                    priceFormulaStr.append("+");
                }
            }
        }

        // Leftover seats are priced only when a marketing solution exists; otherwise they add
        // nothing to the total or the formula.
        if (selected > 0 && marketingResponseMo != null && marketingResponseMo.marketingToolSolution != null) {
            totalPriceNum += selected * marketingResponseMo.marketingToolSolution.getOriSettlePrice();

            //no marketing
            priceFormulaStr.append("￥")
                    .append(OrderingUtils2.formatPrice(marketingResponseMo.marketingToolSolution.getOriSettlePrice()))
                    .append(" x ").append(selected);
        }


        totalPrice.setText("￥" + OrderingUtils2.formatPrice(totalPriceNum));


        String priceFormula = priceFormulaStr.toString();
        this.priceFormula.setText(priceFormula);

        // shrink the formula text until it fits its measured width
        this.priceFormula.measure(0, 0);
        // Starts at 10dip and steps down 1dip until the text fits. measureText uses the size just
        // set, so the loop ends once the text fits within the width measured before shrinking.
        int defaultSize = 10;
        if (this.priceFormula.getPaint().measureText(priceFormula) > this.priceFormula.getMeasuredWidth()) {
            while (this.priceFormula.getPaint().measureText(priceFormula) > this.priceFormula.getMeasuredWidth()) {
                defaultSize--;
                this.priceFormula.setTextSize(TypedValue.COMPLEX_UNIT_DIP, defaultSize);
            }
        } else {
            if (this.priceFormula.getMeasuredWidth() > 0) {
                while (this.priceFormula.getPaint().measureText(priceFormula) > this.priceFormula.getMeasuredWidth()) {
                    defaultSize--;
                    this.priceFormula.setTextSize(TypedValue.COMPLEX_UNIT_DIP, defaultSize);
                }
            }
        }
    }

    /**
     * Builds a SeatLayout from the map and hands it to the table. The best-area label and button
     * show only when the layout reports a best area; the button's click goes to
     * ProceedClickListener.
     */
    public void dataProcess(SeatMap seatmap) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        layoutView.findViewById(R.id.seat_table_area).setVisibility(View.VISIBLE);
        seatsUtil = new SeatLayoutBuilder(seatmap);
        SeatLayout seatsConfig = seatsUtil.build();
        seatTable.setSeatsMap(seatsConfig);
        if (!seatsConfig.hasBestArea) {
            layoutView.findViewById(R.id.tv_best_area).setVisibility(View.GONE);
            layoutView.findViewById(R.id.iv_best_area).setVisibility(View.GONE);
        } else {
            layoutView.findViewById(R.id.tv_best_area).setVisibility(View.VISIBLE);
            layoutView.findViewById(R.id.iv_best_area).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads only when the id differs from scheduleId or force is set. A null id loads only with
     * force, and then scheduleId becomes null. The listener is set not to use a cache.
     */
    public void requestData(String schedule, boolean force) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if ((schedule != null && !schedule.equals(this.scheduleId)) || force) {
            this.scheduleId = schedule;
            orderExtService.orderSeatsWithMarketing(hashCode(), scheduleId, preSaleCode,
                    new SeatMapDataListener(this, getActivity(), this, schedule, force).setNotUseCache
                            (true));
        }
    }

    /**
     * Needs marketingResponseMo and its mtopSeatMap to be set. The server phone comes first, with
     * the cached KEY_USER_PHONE as fallback. With no phone at all, the field switches to the
     * empty-phone tip at 10dip.
     */
    public final void initUserPhone() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        String phone = marketingResponseMo.mtopSeatMap.userPhone;
        if (TextUtils.isEmpty(phone)) {
            phone = CacheSet.getInstance(MovieApplication.loadPackageProperties()).getString("KEY_USER_PHONE");
        }
        if (!TextUtils.isEmpty(phone)) {
            phoneNumTip.setText(R.string.user_phone_tip);
            phoneNum.setText(phone);
            phoneNum.setHint("");
        } else {
            phoneNumTip.setText(R.string.empty_user_phone_tip);
            phoneNum.setTextColor(getResources().getColor(R.color.oscar_seat_user_phone_tip_color));
            phoneNum.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        }
    }

    /**
     * The progress dialog is shown before the request; OrderCheckListener handles the result.
     */
    public void OrderingSeatsCheck(){
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        getBaseActivity().showProgressDialog("正在检查座位...");
        orderExtService.getOrderingSeatsCheck(hashCode(), new OrderCheckListener(this));
    }

    /**
     * Stores the seats for useOrderingTbOrder, then sends the lock with the apply key, coupon,
     * schedule, existing order id, pay tool ids built from the marketing data, and the phone
     * reduced to digits. SeatLockListener gets the same seat list.
     */
    public void LockSeat(final List<SeatMo> orderingSeats) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if (TextUtils.isEmpty(lockSeatApplyKey)) {
            getBaseActivity().showProgressDialog("正在锁座...");
        }
        this.orderingSeats = orderingSeats;
        String payToolIds = OrderingUtils2.buildPayToolIds(orderingSeats, preSaleCode, marketingResponseMo);
        orderExtService.asyLockSeat(
                hashCode(),
                lockSeatApplyKey,
                cashCoupon,
                scheduleId,
                OrderingUtils2.getTbOrderId(orderingState),
                orderingSeats,
                payToolIds,
                preSaleCode,
                PhoneNumberUtil.digitsOnly(phoneNum.getText().toString()),
                new SeatLockListener(this, orderingSeats));
    }



    /**
     * Shallow copy: new list, same SeatItem objects. selectedSeats must be non-null, or the loop
     * throws.
     */
    public void saveSelected() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        preSelectedSeats = new ArrayList<>();
        for (SeatItem seatItem : selectedSeats) {
            preSelectedSeats.add(seatItem);
        }
    }

    /**
     * The result goes to CancelOrderListener; the request shares the hashCode() tag, so
     * onDestroyView cancels it.
     */
    public void closeOrder(long orderId) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        orderExtService.closeUnpayOrder(hashCode(), orderId, true, new CancelOrderListener(this));
    }

    /**
     * Re-queries marketing tools for the current scheduleId and presale code;
     * MarketingToolListener handles the response.
     */
    public void queryMarketingTools() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        orderExtService.queryMarketingTools(hashCode(), scheduleId, preSaleCode,
                new MarketingToolListener(this));
    }

    /**
     * Fetches sold seat ids for the current scheduleId; SeatMapListener handles the result.
     */
    public void refreshSeat(){
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        orderExtService.getSoldSeatIdsByScheduleId(hashCode(), scheduleId, new SeatMapListener(this));
    }

    /**
     * Returns false when an order id exists: it shows a confirm dialog whose confirm handler gets
     * that id, and does not leave. Otherwise it presses back and, if a lock key exists, unlocks
     * all seats without a listener. Without an activity it does nothing and returns true.
     */
    public boolean tryDoBack() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        boolean back = true;
        if (getBaseActivity() != null) {
            final long orderId = OrderingUtils2.getTbOrderId(orderingState);
            if (orderId != -1) {
                getBaseActivity().alert("", "确定不要刚才选择的座位了吗？", "确定",
                        new UnpayOrderDialogListener(this, orderId), "取消", null);
                back = false;
            } else {
                getBaseActivity().onBackPressed();
                if (!TextUtils.isEmpty(lockSeatApplyKey)) {
                    orderExtService.unlockAllSeats(hashCode(), lockSeatApplyKey, null);
                }
            }
        }
        return back;
    }
}
