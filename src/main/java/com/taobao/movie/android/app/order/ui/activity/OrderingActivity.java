/*
 * Runs the checkout screen for a locked set of seats. It restores or builds an OrderingState,
 * shows the ticket info and a countdown, and hosts OrderingPaymentToolFragment, whose callbacks
 * update the bottom button panel, the total price and the refund hint. Tapping the go button
 * builds a CreateSeatOrderRequestMo from the fragment's selections. If an order created earlier
 * matches that request, payment starts directly; otherwise createSeatOrder runs, and
 * OrderingResultListener then pays, warns about unpaid orders, retries, or maps the error code to
 * a dialog. Payment results from onActivityResult or dispatchPayResult query the ticket status and
 * open the success page or the order detail page.
 */
package com.taobao.movie.android.app.order.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.taobao.movie.android.app.order.ui.fragment.OrderingPaymentToolFragment;
import com.taobao.movie.android.commonui.component.StateManagerActivity;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.TimerTextView;
import com.taobao.movie.android.commonui.widget.WarningTipsView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.common.listener.MtopResultSimpleListener;
import com.taobao.movie.android.integration.mcard.model.UserCinemaMcardStatusMo;
import com.taobao.movie.android.integration.order.info.PaymentSolutionInfo;
import com.taobao.movie.android.integration.order.model.CreateSeatOrderRequestMo;
import com.taobao.movie.android.integration.order.model.OrderResponseMo;
import com.taobao.movie.android.integration.order.model.OrderingResultAndPayment;
import com.taobao.movie.android.integration.order.model.OrderingState;
import com.taobao.movie.android.integration.order.model.SeatLockedMo;
import com.taobao.movie.android.integration.order.service.OrderExtService;
import com.taobao.movie.android.integration.product.model.ProductBizType;
import com.taobao.movie.android.integration.product.model.RefundDetailMo;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;
import com.taobao.movie.android.integration.product.service.ProductExtService;
import com.taobao.movie.android.integration.schedule.model.ScheduleMo;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

import unnamed.BackButtonListener2;
import unnamed.Error57001DialogListener;
import unnamed.RefundRightClickListener;
import com.taobao.movie.android.app.presenter.order.PayResultCallback;
import unnamed.UnpaySizeOneConfirmListener;
import unnamed.UnpaySizeOneCancelListener;
import unnamed.UnpaySizeMoreListener;
import unnamed.DisableMcardDialogListener;
import unnamed.Error55041DialogListener;
import unnamed.Error55008DialogListener;
import unnamed.RetryOrderRunnable;
import unnamed.OrderingResultUtils;
import unnamed.OrderingUtils;
import unnamed.BasePopupWindow;
import unnamed.OrderDetailPopup;
import unnamed.ViewAnimator;
import unnamed.DateUtils;
import unnamed.Logger;
import unnamed.ShawshankServiceRegistry;

/**
 * Acts as its own listener for dialog buttons, the go button, popup dismissal, panel display,
 * payment tool callbacks and the countdown timeout.
 */
public class OrderingActivity extends StateManagerActivity
		implements DialogInterface.OnClickListener, View.OnClickListener, PopupWindow.OnDismissListener,
		BasePopupWindow.OnPanelShownListener, OrderingPaymentToolFragment.PaymentToolCallback,
		TimerTextView.OnTimeoutListener {

	/**
	 * Mutable state shared with the payment tool fragment, the price popup and the result pages.
	 * Its orderingResultAndPayment is non-null only while a created order can still be paid.
	 */
	public OrderingState orderingState;
	protected View buttonPanel;
	protected View pricePanel;
	protected Button goButton;
	protected TextView priceText;
	protected TextView arrowText;
	private TextView descTitle;
	private MIconfontTextView descDetail;
	protected WarningTipsView warningTips;

	/**
	 * One instance is reused for every createSeatOrder call, so its lastTime and isRetry carry
	 * over between a first submit and later retries.
	 */
	protected OrderingResultListener resultListener;
	/**
	 * Copied unchanged into every request built by createOrderRequest.
	 */
	protected String extOrderId;

	public OrderingPaymentToolFragment paymentToolFragment;
	protected OrderDetailPopup pricePopup;

	/**
	 * Last measured height of the button panel. It is refreshed by getDecorationHeight and kept
	 * across recreation under SAVED_HEIGHT.
	 */
	protected int panelHeight;

	/**
	 * Shared by the show and hide panel animations, so the fragment hears about each finished
	 * panel animation.
	 */
	protected PaymentToolAnimationListener animationListener = new PaymentToolAnimationListener();

	public OrderExtService orderService;
	protected ProductExtService productService;

	/**
	 * Static bridges that let code outside this class reach the private onMcardError and
	 * handlePayResult.
	 */
	public static void disableMcard(OrderingActivity activity, int errCode) {
		activity.onMcardError(errCode);
	}

	public static void dispatchPayResult(OrderingActivity activity, String status) {
		activity.handlePayResult(status);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Saving the whole state lets a recreated activity keep any created order and payment
		// solution instead of rebuilding them from the intent extras.
		outState.putSerializable("KEY_SELECT_SEAT_ORDERING_STATE", orderingState);
		outState.putInt("SAVED_HEIGHT", panelHeight);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void initTitleBar(MTitleBar titleBar) {
		titleBar.setTitle(getString(R.string.ordering_title));
		titleBar.setLeftButtonText(getString(R.string.iconf_back));
		titleBar.setLeftButtonListener(new BackButtonListener2(this));
	}

	@Override
	public void onBackPressed() {
		onUTButtonClick("Back_Button");
		// The result has to be set before super.onBackPressed finishes the activity, or the caller
		// receives none.
		setActivityResult();
		super.onBackPressed();
	}

	/**
	 * Always reports RESULT_CANCELED. The state is attached only when an order response exists,
	 * and KEY_NEED_REFRESH is added when the fragment reports the schedule exception.
	 */
	protected void setActivityResult() {
		Intent intent = new Intent();
		if (orderingState.orderingResultAndPayment != null
				&& orderingState.orderingResultAndPayment.orderResponseMo != null) {
			intent.putExtra("KEY_SELECT_SEAT_ORDERING_STATE", orderingState);
		}
		if(paymentToolFragment != null &&paymentToolFragment.isException4BookSchedule()){//选座后返回的特殊处理
			intent.putExtra("KEY_NEED_REFRESH", true);
		}
		setResult(RESULT_CANCELED, intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setEnableFc(true);
		setContentView(R.layout.order_ordering_activity);
		getOverallView().setFitsSystemWindows(true);
		// Both services are looked up by class name. Requests sent through them are tagged with
		// hashCode(), so onDestroy can cancel them.
		orderService = (OrderExtService) ShawshankServiceRegistry.getService(OrderExtService.class.getName());
		productService = (ProductExtService) ShawshankServiceRegistry.getService(ProductExtService.class.getName());
		// A fresh launch reads the state from the intent; recreation prefers the saved copy and
		// also restores the panel height.
		if (savedInstanceState == null) {
			orderingState = (OrderingState) getIntent().getSerializableExtra("KEY_SELECT_SEAT_ORDERING_STATE");
		} else {
			orderingState = (OrderingState) savedInstanceState
					.getSerializable("KEY_SELECT_SEAT_ORDERING_STATE");
			panelHeight = savedInstanceState.getInt("SAVED_HEIGHT");
		}

		// With no serialized state available, the state is assembled from separate extras. Missing
		// extras give seatTotalPrice -1, oriPrice 0, false flags and null objects.
		if (orderingState == null) {
			orderingState = new OrderingState();
			orderingState.seatTotalPrice = getIntent().getIntExtra("KEY_SEAT_TOTAL_PRICE", -1);
			orderingState.seatLockedMo = (SeatLockedMo) getIntent()
					.getSerializableExtra("KEY_ORDER_SEAT_LOCKED");
			orderingState.hasActivity = getIntent().getBooleanExtra("KEY_ORDER_HAS_ACTIVITY", false);
			orderingState.useMcard = getIntent().getBooleanExtra("KEY_ORDER_USE_MCARD", false);
			orderingState.oriPrice = getIntent().getIntExtra("KEY_ORDER_ORI_PRICE", 0);
			orderingState.presaleCode = getIntent().getStringExtra("presalecode");
			orderingState.coupon = getIntent().getStringExtra("couponid");
			orderingState.showVersion = getIntent().getStringExtra("KEY_SHOWVERSION");
			orderingState.scheduMo = (ScheduleMo) getIntent()
					.getSerializableExtra("KEY_OSCAR_CINEMA_SCHEDULE_MO");
			orderingState.refundDetail = (RefundDetailMo) getIntent()
					.getSerializableExtra("refund_detail");
		}
		// Created before init, so the listener already exists when the first order is submitted.
		resultListener = new OrderingResultListener();
		getOverallView().setBackgroundResource(R.drawable.default_picked_bg);
		init(savedInstanceState);
	}

	public void init(Bundle saveInstance) {
		initPage();
	}

	/**
	 * Views are set up before showPaymentTool, because the fragment callbacks write to
	 * buttonPanel, goButton and the description views.
	 */
	public void initPage() {
		initViews();
		showPaymentTool();

		OrderingResultUtils.showFirstOrderingTips(this, orderingState);
	}

	public void initViews() {
		// Splits the comma-separated seat names, so "A1,A2" gives ["A1", "A2"]. The list stays
		// empty when any object in the chain is null.
		ArrayList<String> seatNamesList = new ArrayList<String>();
		if (orderingState != null && orderingState.seatLockedMo != null && orderingState.seatLockedMo.orderParam != null && orderingState.seatLockedMo.orderParam.seatNames != null) {
			String seatNames = orderingState.seatLockedMo.orderParam.seatNames;
			String[] seatsArray = seatNames.split(",");
			for (int i = 0; i < seatsArray.length; i++) {
				seatNamesList.add(seatsArray[i]);

			}
		}
		String noSmsTips = getIntent().getStringExtra("NO_SMS_TIP");
		// parseShowTime returns epoch 0 for unparseable text, so the ticket info still gets a time
		// value.
		OrderingUtils.showTicketInfo(this, findViewById(R.id.ordering_ticket), orderingState.seatLockedMo.showName,
				orderingState.scheduMo, -1, orderingState.seatLockedMo.cinemaName,
				orderingState.seatLockedMo.hallName, orderingState.showVersion,
				parseShowTime(orderingState.seatLockedMo.showTime).getTime(),
				orderingState.seatLockedMo.duration, seatNamesList,
				orderingState.seatLockedMo.mobile, noSmsTips);

		buttonPanel = findViewById(R.id.ordering_btn_panel);
		// Kept hidden until the payment tool reports its first solution. onPaymentSolutionChanged
		// then animates it in.
		buttonPanel.setVisibility(View.INVISIBLE);

		goButton = (Button) findViewById(R.id.ordering_btn);
		goButton.setOnClickListener(this);
		priceText = (TextView) findViewById(R.id.ordering_btn_price);

		//支付方式优惠摘要描述
		descTitle = (TextView)findViewById(R.id.order_desc_title);
		descDetail = (MIconfontTextView)findViewById(R.id.order_desc_detail);

		pricePanel = findViewById(R.id.ordering_price_panel);
		pricePanel.setOnClickListener(new PricePanelClickListener());
		arrowText = (TextView) findViewById(R.id.ordering_btn_arrow);

		warningTips = (WarningTipsView) findViewById(R.id.warning_tips);
		warningTips.setTimerHint(R.string.ordering_timer);
		warningTips.setOnTimeoutListener(this);
		// The countdown starts at once from the time OrderingUtils derives from the locked seats.
		// When it ends, onTimeout disables the go button.
		warningTips.startTimer(OrderingUtils.getCountdownTime(orderingState.seatLockedMo,this));
	}

	/**
	 * The first call adds the fragment, reusing one the fragment manager already holds under the
	 * class-name tag. Later calls, such as those from dialog buttons, hide the panel, drop any
	 * created order and replace the fragment with a fresh one built from the current state.
	 */
	public void showPaymentTool() {
		if (isFinishing()) {
			return;
		}
		FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
		if (paymentToolFragment == null) {
			paymentToolFragment = (OrderingPaymentToolFragment) getSupportFragmentManager()
					.findFragmentByTag(OrderingPaymentToolFragment.class.getName());
			if (paymentToolFragment == null) {
				paymentToolFragment = OrderingPaymentToolFragment.getInstance(orderingState);
				trans.add(R.id.ordering_payment_tool_container, paymentToolFragment,
						OrderingPaymentToolFragment.class.getName());
			}
		} else {
			ViewAnimator.hidePanel(buttonPanel, animationListener);
			orderingState.orderingResultAndPayment = null;// 初始化未下单，关闭底部详情

			paymentToolFragment = OrderingPaymentToolFragment.getInstance(orderingState);
			trans.replace(R.id.ordering_payment_tool_container, paymentToolFragment,
					OrderingPaymentToolFragment.class.getName());
		}
		// commitAllowingStateLoss lets this run after onSaveInstanceState, for example from a
		// dialog click, without an IllegalStateException.
		trans.commitAllowingStateLoss();
	}

	@Override
	public int getDecorationHeight() {
		// Measured on every call. It gives 0 before initViews has run, and the value is cached for
		// onSaveInstanceState.
		panelHeight = buttonPanel == null ? 0 : buttonPanel.getHeight();
		return panelHeight;
	}

	@Override
	public void onPaymentSolutionChanged(PaymentSolutionInfo solution) {
		orderingState.paymentSolution = solution;
		// Only a solution arriving while the panel is hidden, whether the first one or one after
		// showPaymentTool hid it, starts the show animation.
		if (buttonPanel.getVisibility() != View.VISIBLE) {
			ViewAnimator.showPanel(buttonPanel, animationListener);
		}
	}

	@Override
	public void notifyPaymentChanged() {
		if (orderingState != null && orderingState.paymentSolution != null) {
			boolean pusreSale = paymentToolFragment.isPurePresaleCode();
			orderingState.isPresaleCodeGo = pusreSale;

			if (pusreSale) {
				goButton.setText(R.string.ordering_presalecode_go);
			} else {
				goButton.setText(R.string.ordering_go);
			}
			descTitle.setVisibility(View.GONE);
			// 显示退票信息
			if (orderingState.scheduMo != null && orderingState.refundDetail != null&&orderingState.seatLockedMo!=null) {
				int refundUserRightCount = orderingState.refundDetail.refundUserRightCount;
				// Paying purely with presale codes on a schedule whose fcode is not refundable
				// gives the dhq message in both refund-right branches.
				boolean isDirtyForRefund = paymentToolFragment.usePuresaleCode()
						&& !orderingState.scheduMo.fcodeRefundable;
				boolean scheduleRefundable = orderingState.scheduMo.scheduleRefundable;
				long showTime = parseShowTime(orderingState.seatLockedMo.showTime).getTime();
				// The value is scaled by 60 * 1000, turning minutes into milliseconds: 30 becomes
				// 1,800,000 ms.
				long refundDeadline = orderingState.refundDetail.refundableTimeBeforeOpen * 60 * 1000;
				// The checks run in this order: first the printing-status flag, then users with
				// refund rights, then users without.
				if (!orderingState.refundDetail.cinemaCanQueryPrintingStatus) {
					descDetail.setText(R.string.ordering_go_desc_yy);
				}else if (refundUserRightCount > 0) {
					if (isDirtyForRefund) {
						descDetail.setText(R.string.ordering_go_desc_dhq);
					} else if(!OrderingUtils.isRefundAllowed(showTime,refundDeadline)||!scheduleRefundable){
						String tips = getString(R.string.ordering_go_desc_wuyou);
						// The server's percentage tip replaces the default text when it is
						// present. The arrow glyph is then appended and the detail becomes
						// tappable.
						if (!TextUtils.isEmpty(orderingState.refundDetail.refundUserRightAmountPercentTips)) {
							tips = orderingState.refundDetail.refundUserRightAmountPercentTips;
						}
						tips += getString(R.string.iconf_right_arrow);
						descTitle.setVisibility(View.VISIBLE);
						descTitle.setText(R.string.ordering_go_desc_title_wuyou);
						descDetail.setText(tips);
						descDetail.setOnClickListener(new RefundRightClickListener(this));
					}else{
						String refundTime = OrderingUtils.formatRefundDeadline(refundDeadline);
						descTitle.setVisibility(View.VISIBLE);
						descTitle.setText(R.string.ordering_go_desc_title_tuipiao);
						descDetail.setText(getString(R.string.ordering_go_desc_tuipiao,refundTime));
					}
				} else {
					// A deadline of zero or less leaves no refund window to describe, so the plain
					// description is used.
					if (refundDeadline <= 0) {
						descDetail.setText(R.string.ordering_go_desc);
					} else if (isDirtyForRefund) {
						descDetail.setText(R.string.ordering_go_desc_dhq);
					} else {
						if (!scheduleRefundable) {
							descDetail.setText(R.string.ordering_go_desc_tscc);
						} else {
							String refundTime = OrderingUtils.formatRefundDeadline(refundDeadline);
							if (OrderingUtils.isRefundAllowed(showTime,refundDeadline)) {
								descTitle.setVisibility(View.VISIBLE);
								descTitle.setText(R.string.ordering_go_desc_title_tuipiao);
								descDetail.setText(getString(R.string.ordering_go_desc_tuipiao,refundTime));

							} else {
								descDetail.setText(getString(R.string.ordering_go_desc_buzu,refundTime));
							}
						}
					}
				}
			} else {
				descDetail.setText(R.string.ordering_go_desc);
			}
			// The same ticket price plus online sales price sum that createOrderRequest sends as
			// totalPrice.
			priceText.setText(OrderingUtils.formatPrice(paymentToolFragment.getTicketPrice() + paymentToolFragment.getOnlineSalesPrice()));
		}
	}
	@Override
	public void onTimeout() {
		// After the seat countdown ends, further orders or payments are blocked; nothing in this
		// class enables the button again.
		goButton.setEnabled(false);
		toast(getString(R.string.ordering_timeout_dialog_tips), Toast.LENGTH_SHORT);
	}

	@Override
	public void onClick(View v) {
		// Rebuilds the request from the current selections on every tap. If isOrderNotChange finds
		// it matches the request that produced the existing order, that order is paid instead of
		// creating another.
		orderingState.newOrderRequest = createOrderRequest();
		if (orderingState.orderingResultAndPayment != null
				&& orderingState.orderingResultAndPayment.savedOrderRequest != null
				&& orderingState.newOrderRequest.isOrderNotChange(orderingState.orderingResultAndPayment.savedOrderRequest)) {

			goToPay();
		} else {
			submitOrder();// 此处不作处理,弹出错误信息会提示重新创建订单
		}

	}

	private CreateSeatOrderRequestMo createOrderRequest() {
		CreateSeatOrderRequestMo orderRequest = new CreateSeatOrderRequestMo();
		orderRequest.presaleCodeIds = paymentToolFragment.getSelectPresaleCodeIds();
		orderRequest.couponIds = paymentToolFragment.getSelectCouponIds();
		orderRequest.totalPrice = paymentToolFragment.getTicketPrice()
				+ paymentToolFragment.getOnlineSalesPrice();
		orderRequest.saleIds = paymentToolFragment.getSaleIds();
		orderRequest.onlineSales = paymentToolFragment.getOnlineSales();
		orderRequest.onlineSalesPrice = paymentToolFragment.getOnlineSalesPrice();
		orderRequest.useActivityFlag = paymentToolFragment.getUseActivityFlag();
		orderRequest.mobile = orderingState.seatLockedMo.mobile;
		orderRequest.scheduleId = orderingState.seatLockedMo.scheduleId;
		orderRequest.seatInfo = orderingState.seatLockedMo.orderParam.seatInfo;
		orderRequest.seatNames = orderingState.seatLockedMo.orderParam.seatNames;
		orderRequest.applyKey = orderingState.seatLockedMo.applyKey;
		// Sends the id of a previously created order when one exists, otherwise null.
		orderRequest.tbOrderId = orderingState.orderingResultAndPayment != null
				&& orderingState.orderingResultAndPayment.orderResponseMo != null
						? orderingState.orderingResultAndPayment.orderResponseMo.tbOrderId : null;
		orderRequest.extOrderId = extOrderId;
		orderRequest.extOrderInfo = buildExtOrderInfo();
		// Only a flag value of 4 adds activity ids, and the same holds for mcard details below;
		// other values send just the flag.
		if (4 == orderRequest.useActivityFlag) {
			orderRequest.activityIds = paymentToolFragment.getSelectActivityIds();
		}
		orderRequest.useMcardFlag = paymentToolFragment.getUseMcardFlag();
		// Mcard fields are filled only when the fragment also returns a status object. Otherwise
		// only the flag is sent.
		if (4 == orderRequest.useMcardFlag) {
			UserCinemaMcardStatusMo mcardStatusMo = paymentToolFragment.getMcardStatusMo();
			if (mcardStatusMo != null) {
				orderRequest.mcardId = mcardStatusMo.mcardId;
				orderRequest.extMcardId = mcardStatusMo.extMcardId;
				orderRequest.cardSales = paymentToolFragment.getMcardSales();
				orderRequest.cardSeatNum = paymentToolFragment.getMcardSeatNum();
			}
		}
		return orderRequest;
	}

	private String buildExtOrderInfo() {
		String extOrderInfo = null;
		// Passes the sqm extra through as "sqm=<value>". The result is null when the intent has no
		// such extra.
		if (getIntent().hasExtra("sqm")) {
			extOrderInfo = "sqm=" + getIntent().getStringExtra("sqm");
		}
		return extOrderInfo;
	}

	public void submitOrder() {
		onUTButtonClick("Ordering_Button");
		// The hashCode() tag lets onDestroy cancel this request.
		orderService.createSeatOrder(hashCode(), orderingState.newOrderRequest, resultListener);
	}

	protected void goToPay() {
		onUTButtonClick("Pay_Button");
		// The return address carries the order id and the SEAT biz type. It is passed to pay4
		// together with the order's quickPayment data.
		String backUrl = "cinemaapp://cinemaapp.example/orderdetail?orderId="
				+ orderingState.orderingResultAndPayment.orderResponseMo.tbOrderId
				+ "&biztype=SEAT";
		OrderingResultUtils.pay4(this,
				orderingState.orderingResultAndPayment.orderResponseMo.quickPayment,
				new PayResultCallback(this), backUrl);
	}

	/**
	 * Shown when exactly one unpaid order exists. Both buttons receive that order's tbOrderId.
	 */
	protected void showUnpaySizeOneDialog(String tbOrderId) {
		alert(null, getString(R.string.ordering_tips_unpaysize_one),
				getString(R.string.ordering_tips_unpaysize_one_btn1),
				new UnpaySizeOneConfirmListener(this, tbOrderId),
				getString(R.string.ordering_tips_unpaysize_one_btn2),
				new UnpaySizeOneCancelListener(this, tbOrderId));
	}

	/**
	 * Shown when the unpaid list is null or holds anything other than one entry. Only the second
	 * button has a listener.
	 */
	protected void showUnpaySizeMoreDialog() {
		alert(null, getString(R.string.ordering_tips_unpaysize_more),
				getString(R.string.ordering_tips_unpaysize_more_btn1), null,
				getString(R.string.ordering_tips_unpaysize_more_btn2),
				new UnpaySizeMoreListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result "6001" does nothing and leaves the user on this screen. "9000" queries the ticket
		// status, and any other value or missing data opens the order detail page.
		onUTButtonClick("Pay_Activity_Result", "resultCode", "" + resultCode);
		if (data != null) {
			String result = data.getStringExtra("resultStatus");
			if (!"6001".equals(result)) {
				if ("9000".equals(result)) {
					onUTButtonClick("Pay_Success");
					productService.queryTicketDetail(hashCode(), true, ProductBizType.SEAT.bizType, orderingState.orderingResultAndPayment.orderResponseMo.tbOrderId, "", null, null, new OrderingStatusListener());
				} else {
					onUTButtonClick("Pay_Unknown");
					OrderingResultUtils.openOrderDetail(this, orderingState.orderingResultAndPayment.orderResponseMo.tbOrderId,
							false);
				}
			}
		} else {
			onUTButtonClick("Pay_Unknown");
			OrderingResultUtils.openOrderDetail(this, orderingState.orderingResultAndPayment.orderResponseMo.tbOrderId,false);
		}

	}

	/**
	 * Uses the same mapping as onActivityResult for a status string. A null status is neither
	 * "6001" nor "9000", so it opens the order detail page.
	 */
	private void handlePayResult(String status) {
		onUTButtonClick("Pay_Result", "resultStatus", status);
		if (!"6001".equals(status)) {
			if ("9000".equals(status)) {
				onUTButtonClick("Pay_Success");
				productService.queryTicketDetail(hashCode(), true, ProductBizType.SEAT.bizType, orderingState.orderingResultAndPayment.orderResponseMo.tbOrderId, "", null, null, new OrderingStatusListener());
			} else {
				onUTButtonClick("Pay_Unknown");
				OrderingResultUtils.openOrderDetail(this, orderingState.orderingResultAndPayment.orderResponseMo.tbOrderId,
						false);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels every request tagged with this activity's hashCode(), from both services.
		orderService.cancel(hashCode());
		productService.cancel(hashCode());
	}

	/**
	 * lastTime holds the time of the last successful create, and needRetry uses it to decide on
	 * silent retries. isRetry marks a retry in progress.
	 */
	public class OrderingResultListener extends MtopResultSimpleListener<OrderResponseMo> {
		private long lastTime = 0;
		private boolean isRetry = false;

		protected OrderingResultListener() {
		}

		@Override
		public void onPreExecute() {
			// Retries show no new dialog, because onFail left the first attempt's progress dialog
			// open.
			if (!isRetry) {
				showProgressDialog(getString(R.string.ordering_doing_tips));
			}

		}

		@Override
		public void onSuccess(OrderResponseMo orderResponse) {
			onUTButtonClick("Ordering_Success");
			// Stamped on every success, so needRetry can measure how long ago an order was
			// created.
			lastTime = System.currentTimeMillis();
			isRetry = false;
			dismissProgressDialog();
			orderingState.orderingResultAndPayment = new OrderingResultAndPayment();
			orderingState.orderingResultAndPayment.orderResponseMo = orderResponse;
			// Keeping the request that produced this order lets onClick recognize an unchanged tap
			// and go straight to payment.
			orderingState.orderingResultAndPayment.savedOrderRequest = orderingState.newOrderRequest;

			// When the server reports pending unpaid orders, a dialog is shown and the new order
			// is dropped, so the next tap creates an order again.
			if (orderResponse.seatOrderCheck != null) {// 有待支付订单则弹框
				onUTButtonClick("Ordering_Check");
				if (orderResponse.seatOrderCheck.unPayOrders != null && orderResponse.seatOrderCheck.unPayOrders.size() == 1) {
					showUnpaySizeOneDialog(orderResponse.seatOrderCheck.unPayOrders.get(0).tbOrderId);
				} else {
					showUnpaySizeMoreDialog();
				}
				orderingState.orderingResultAndPayment = null;
			} else {
				goToPay();// 创建订单接口返回成功后直接发起支付
			}
		}

		/**
		 * Retries only error 55046, and only if it arrives within 10 s of the last success; never
		 * before any success. The retry is delayed to fire no earlier than 7 s after that success:
		 * a failure at 3,000 ms waits 4,000 ms, one at 8,000 ms runs at once, and one at 11,000 ms
		 * is not retried.
		 */
		private boolean needRetry(int requestType, int errCode, String errMsg) {
			Logger.logWarn("needRetry", requestType + "_" + errCode + "_" + errMsg);
			if (lastTime == 0) {
				return false;
			} else {
				long currentTime = System.currentTimeMillis();
				long duration = currentTime - lastTime;
				if (duration <= 1000 * 10 && errCode == 55046) {
					long delayed = duration < 1000 * 7 ? (1000 * 7 - duration) : 0;
					new Handler().postDelayed(
							new RetryOrderRunnable(this), delayed);
					return true;
				}
			}
			return false;
		}

		@Override
		public void onFail(int requestType, int errCode, String errMsg) {
			// While a retry is pending, isRetry stays true. This keeps the progress dialog up and
			// skips the failure dialogs.
			isRetry = needRetry(requestType, errCode, errMsg);
			if (!isRetry) {
				dismissProgressDialog();
				handleOrderFail(requestType, errCode, errMsg);
			}

		}
	}

	/**
	 * requestType 2 only shows a network toast. Other failures drop the created order unless the
	 * code is 55046, then choose a dialog by error code.
	 */
	protected void handleOrderFail(int requestType, int errCode, String errMsg) {
		if (requestType == 2) {//mtop请求exception(网络错误或系统错误)
			toast(getString(R.string.movie_network_error), Toast.LENGTH_SHORT);
		} else {
			onUTButtonClick("Ordering_Fail");
			if (errCode != 55046) {//统一用断线重连处理
				//重新选座或重新绑定手机号都清除之前订单
				orderingState.orderingResultAndPayment = null;
			}

			switch (errCode) {
				case 138001:
					showDisableMcardDialog(138001, getString(R.string.ordering_tips_138001));
					break;
				case 138002:
					showDisableMcardDialog(138002, getString(R.string.ordering_tips_138002));
					break;
				case 138003:
					showDisableMcardDialog(138003, getString(R.string.ordering_tips_138003));
					break;
				case 55041:
				case 55042:
				case 55043:
				case 55044:
					show55041Dialog();
					break;
				case 55009:
					show55009Dialog();
					break;
				case 55008:
				case 55015:
					show55008Dialog();
					break;
				case 55011:
					show55011Dialog();
					break;
				case 57001:
					show57001Dialog();
					break;
				case 70005:
					show70005Dialog();
					break;
				case 70008:
					show70008Dialog();
					break;
				case 70004:
				case 70009:
				case 70010:
				case 70011:
				case 70012:
				case 70013:
				case 70014:
				case 900022:
					show70004Dialog();
					break;
				case 55026:
					show55026Dialog();
					break;
				case 40002:
					show40002Dialog();
					break;
				case 900003:
					show900003Dialog();
					break;
				default:
					alert(null, getString(R.string.ordering_result_fail_dialog_desc), null,
							null, getString(R.string.ordering_result_fail_dialog_btn_desc), null);
					break;
				// A switch matches labels regardless of their order, so 65536 still reaches this
				// case even though default comes first. It shows the server's own errMsg.
				case 65536:
					alert(null, errMsg, null, null, getString(R.string.ordering_result_fail_dialog_btn_desc), null);
					break;
			}
		}
	}

	/**
	 * The first button passes the error code to DisableMcardDialogListener; the second only closes
	 * the dialog.
	 */
	private void showDisableMcardDialog(int errCode, String errMsg) {
		alert(null, errMsg, getString(R.string.ordering_tips_btn_disable_mcard_flag),
				new DisableMcardDialogListener(this, errCode),
				getString(R.string.ordering_tips_btn_close), null);
	}

	/**
	 * Records the code and sets the local mcard flag to 2 on the current payment solution. It
	 * dereferences paymentSolution, so it relies on onPaymentSolutionChanged having run.
	 */
	private void onMcardError(int errCode) {
		orderingState.mcardErrorCode = errCode;
		onUTButtonClick("CinemaCardButton_CLOSE");
		orderingState.paymentSolution.setLocalUseMcardFlag(2);
	}

	/**
	 * The second button uses this activity as its listener, so tapping it rebuilds the payment
	 * tool through onClick(DialogInterface, int).
	 */
	private void show55026Dialog() {
		alert(null, getString(R.string.ordering_tips_55026), getString(R.string.ordering_tips_55026_btn1), null,
				getString(R.string.ordering_tips_55026_btn2), this);
	}

	private void show55041Dialog() {
		alert(getString(R.string.ordering_tips_55041_55044_t1),
				getString(R.string.ordering_tips_55041_55044_t2),
				getString(R.string.ordering_tips_55041_55044_btn1),
				new Error55041DialogListener(this),
				getString(R.string.ordering_tips_55041_55044_btn2),
				null);
	}

	private void show55008Dialog() {
		alert(null, getString(R.string.ordering_tips_55008_55015),
				getString(R.string.ordering_tips_55008_55015_btn1),
				new Error55008DialogListener(this),
				getString(R.string.ordering_tips_55008_55015_btn2),
				null);
	}

	private void show55009Dialog() {
		alert(null, getString(R.string.ordering_tips_55009),
				null,
				null,
				getString(R.string.ordering_result_fail_dialog_btn_desc),
				null);
	}

	private void show55011Dialog() {
		alert(null, getString(R.string.ordering_tips_55011),
				null,
				null,
				getString(R.string.ordering_result_fail_dialog_btn_desc),
				null);
	}

	private void show57001Dialog() {
		alert(getString(R.string.ordering_tips_57001_t1),
				getString(R.string.ordering_tips_57001_t2),
				getString(R.string.ordering_tips_57001_btn1),
				new Error57001DialogListener(this),
				getString(R.string.ordering_tips_57001_btn2),
				null);
	}

	/**
	 * Dialogs from here on pass this activity as the button listener, so dismissing them with that
	 * button rebuilds the payment tool.
	 */
	private void show900003Dialog() {
		alert(null, getString(R.string.ordering_tips_900003),
				null,
				null,
				getString(R.string.ordering_result_fail_dialog_btn_desc),
				this);
	}

	private void show40002Dialog() {
		alert(null, getString(R.string.ordering_tips_40002),
				null,
				null,
				getString(R.string.ordering_result_fail_dialog_btn_desc),
				this);
	}

	private void show70004Dialog() {
		alert(null, getString(R.string.ordering_tips_70004_70009_900022),
				null,
				null,
				getString(R.string.ordering_result_fail_dialog_btn_desc),
				this);
	}

	private void show70005Dialog() {
		alert(null, getString(R.string.ordering_tips_70005),
				null,
				null,
				getString(R.string.ordering_result_fail_dialog_btn_desc),
				this);
	}

	private void show70008Dialog() {
		alert(null, getString(R.string.ordering_tips_70008),
				null,
				null,
				getString(R.string.ordering_result_fail_dialog_btn_desc),
				this);
	}

	/**
	 * Unparseable text gives new Date(0). In notifyPaymentChanged that makes showTime 0 for the
	 * refund check.
	 */
	protected Date parseShowTime(String showTime) {
		Date showTimeDate;
		try {
			showTimeDate = DateUtils.parseDateTime(showTime);
		} catch (ParseException e) {
			showTimeDate = new Date(0);
		}
		return showTimeDate;
	}

	/**
	 * Shared by every dialog that passes this activity as a listener, whatever button was pressed.
	 * It rebuilds the payment tool and drops any created order.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		showPaymentTool();
	}

	/**
	 * Only onAnimationEnd acts: once the panel has finished showing or hiding, the fragment is
	 * told the button height changed.
	 */
	class PaymentToolAnimationListener implements Animation.AnimationListener {

		@Override
		public void onAnimationStart(Animation animation) {

		}

		@Override
		public void onAnimationEnd(Animation animation) {
			paymentToolFragment.onButtonHeightChanged();
		}

		@Override
		public void onAnimationRepeat(Animation animation) {

		}
	}

	/**
	 * Clearing pricePopup makes the next price panel tap build a new popup. The arrow icon flips
	 * back to up.
	 */
	@Override
	public void onDismiss() {
		pricePopup = null;
		arrowText.setText(R.string.iconf_up_arrow);
	}

	@Override
	public void onPanelShown() {
		// Points the arrow down while the price popup panel is open.
		arrowText.setText(R.string.iconf_down_arrow);
	}

	/**
	 * Checks the ticket after a successful payment. A paid ticket opens the success page with the
	 * state; an unpaid ticket or a failed query falls back to the order detail page.
	 */
	public class OrderingStatusListener extends
			MtopResultSimpleListener<TicketDetailMo> {

		protected OrderingStatusListener() {
		}

		@Override
		public void onPreExecute() {
			showProgressDialog(null);
		}

		@Override
		public void onSuccess(TicketDetailMo ticketDetailMo) {
			dismissProgressDialog();
			if (OrderingResultUtils.isTicketPaid(ticketDetailMo)) {
				onUTButtonClick("Ordering_Status_Result");
				OrderingResultUtils.openResultSuccess(OrderingActivity.this, orderingState, ticketDetailMo);
			} else {
				onUTButtonClick("Ordering_Status_Detail");
				OrderingResultUtils.openOrderDetail(OrderingActivity.this,
						orderingState.orderingResultAndPayment.orderResponseMo.tbOrderId, false);
			}
		}

		@Override
		public void onFail(int requestType, int errCode, String errMsg) {
			dismissProgressDialog();
			onUTButtonClick("Ordering_Status_Fail");
			OrderingResultUtils.openOrderDetail(OrderingActivity.this,
					orderingState.orderingResultAndPayment.orderResponseMo.tbOrderId, false);
		}

	}

	/**
	 * Toggles the price detail popup: it builds and shows one when none exists and dismisses it
	 * when it is showing. A popup that exists but is not showing is left as is.
	 */
	public class PricePanelClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			onUTButtonClick("PricePanel_Button");
			if (pricePopup == null) {
				pricePopup = new OrderDetailPopup(OrderingActivity.this, OrderingActivity.this, orderingState, buttonPanel);
				// Registering the activity here routes the popup's dismissal to onDismiss, which
				// clears pricePopup.
				pricePopup.setSelectFinishListener(OrderingActivity.this);
				pricePopup.show();
			} else if(pricePopup.isShowing()){
				pricePopup.dismiss();
			}
		}
	}
}
