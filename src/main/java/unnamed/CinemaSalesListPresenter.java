/*
 * Drives a cinema sales selection screen. initParam reads the cinema id, the title and the
 * preselected sales from a Bundle into a fresh CinemaSalesListState, onViewContentInited loads the
 * list through CinemaSalesLoadTask, and onSaleSelected rebuilds the selection string and sends it
 * through CinemaSalesTask. Selections travel as "id:count" entries joined by "|". attachView must
 * run first because it creates the OrderExtService, and initParam must run before any load because
 * loading and selection read state. The getters return 0 or "" while state or the loaded
 * CinemaSalesListVO is absent.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.order.biz.service.impl.OrderExtServiceImpl;
import com.taobao.movie.android.app.presenter.bricks.AbstractLceePresenter;
import com.taobao.movie.android.app.vinterface.order.ISalesListView;
import com.taobao.movie.android.integration.order.model.CinemaSalesListState;
import com.taobao.movie.android.integration.order.model.CinemaSalesListVO;
import com.taobao.movie.android.integration.order.model.CinemaSalesRequestMo;
import com.taobao.movie.android.integration.order.model.Sale69Mo;
import com.taobao.movie.android.integration.order.service.OrderExtService;

import java.util.List;

public class CinemaSalesListPresenter extends AbstractLceePresenter<ISalesListView> {

    // Hotfix hook; when it supports a method id, the call is routed through it.
    private static transient ISurgeon $surgeonFlag;

    /**
     * Replaced on every initParam call; it holds the request object and, after a load, the
     * CinemaSalesListVO that the getters read.
     */
    private CinemaSalesListState state;
    /**
     * Created in attachView and cancelled in detachView; getOrderExtService exposes it.
     */
    private OrderExtService orderExtService;

    /**
     * Task started by runLoadTask for selection changes; a new one starts only when this one is
     * absent or no longer running.
     */
    private AsyncLoader<CinemaSalesListVO> salesTask;

    /**
     * Task started by runCutLoadTask for the list load, under the same one-at-a-time rule as
     * salesTask.
     */
    private AbstractLceePresenter<ISalesListView>.ViewStateCallbackSecond<CinemaSalesListVO> loadTask;

    @Override
    public void attachView(ISalesListView iSalesListView) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, iSalesListView});
            return;
        }
        super.attachView(iSalesListView);
        // Each attach creates a new service instance and replaces any earlier one.
        this.orderExtService = new OrderExtServiceImpl();
    }

    @Override
    public void detachView(boolean z) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(z)});
            return;
        }
        super.detachView(z);
        OrderExtService orderExtService = this.orderExtService;
        // Null when detach comes without a prior attachView; cancel is keyed by this presenter's
        // hashCode.
        if (orderExtService != null) {
            orderExtService.cancel(hashCode());
        }
    }

    @Override
    public void initParam(Bundle bundle) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, bundle});
            return;
        }
        // A new state is made on every call, so a previously loaded CinemaSalesListVO is dropped.
        this.state = new CinemaSalesListState();
        if (bundle != null) {
            // The CINEMA_SALES_LIST_* keys win, and the shorter keys are read only when those are
            // empty; the same rule holds for the cinema id and name below.
            String string = bundle.getString("CINEMA_SALES_LIST_SALE_INFO");
            if (TextUtils.isEmpty(string)) {
                string = bundle.getString("preselectSale");
                // preselectSale may use commas between entries; "a:1,b:2" becomes "a:1|b:2", so
                // both sources split the same way.
                if (!TextUtils.isEmpty(string) && string.indexOf(",") != -1) {
                    string = string.replaceAll(",", "|");
                }
            }
            // Keep only "id:count" entries, joined by "|"
            if (!TextUtils.isEmpty(string)) {
                StringBuffer stringBuffer = new StringBuffer();
                // Trace: "a:1||b|c:" splits into "a:1", "", "b" and "c:". The empty string and "b"
                // have no colon, and "c:".split(":") has one element because trailing empties are
                // dropped, so only "|a:1" is built.
                for (String str : string.split("\\|")) {
                    if (!TextUtils.isEmpty(str) && str.indexOf(":") != -1 && str.split(":").length > 1) {
                        stringBuffer.append("|");
                        stringBuffer.append(str);
                    }
                }
                String stringBuffer2 = stringBuffer.toString();
                // Every kept entry was prefixed with "|", so only the first one is stripped, which
                // gives "a:1".
                if (stringBuffer2.startsWith("|")) {
                    stringBuffer2 = stringBuffer2.replaceFirst("\\|", "");
                }
                string = stringBuffer2;
            }
            // Called even when both keys were absent, in which case string is null.
            this.state.cacCinemaSalesRequestMo.updateSalesInfo(string);
            String string2 = bundle.getString("CINEMA_SALES_LIST_CINEMA_ID");
            if (TextUtils.isEmpty(string2)) {
                string2 = bundle.getString("cinemaId");
            }
            this.state.cacCinemaSalesRequestMo.updateCinemaId(string2);
            String string3 = bundle.getString("CINEMA_SALES_LIST_CINEMA_NAME");
            if (TextUtils.isEmpty(string3)) {
                string3 = bundle.getString("cinemaName");
            }
            String str2 = "";
            if (string3 != null) {
                str2 = string3;
            }
            // Unlike loadSalesList, this calls getView() without checking isViewAttached.
            getView().updateTitleName(str2);
        }
    }

    @Override
    public void onViewContentInited() {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        super.onViewContentInited();
        // Loads only while a view is attached, and loadSalesList repeats that check.
        if (isViewAttached()) {
            loadSalesList();
        }
    }

    /**
     * Falls back to "" when initParam has not run or the request is null.
     */
    public String getCinemaId() {
        if (InstrumentAPI.support($surgeonFlag, "15")) {
            return (String) $surgeonFlag.surgeon$dispatch("15", new Object[]{this});
        }
        CinemaSalesListState cinemaSalesListState = this.state;
        if (!(cinemaSalesListState == null || cinemaSalesListState.cacCinemaSalesRequestMo == null)) {
            return cinemaSalesListState.cacCinemaSalesRequestMo.cinemaId;
        }
        return "";
    }

    /**
     * Reads the same cinemaId as getCinemaId, with the same "" fallback.
     */
    public String getSelectedCinemaId() {
        if (InstrumentAPI.support($surgeonFlag, "12")) {
            return (String) $surgeonFlag.surgeon$dispatch("12", new Object[]{this});
        }
        CinemaSalesListState cinemaSalesListState = this.state;
        if (!(cinemaSalesListState == null || cinemaSalesListState.cacCinemaSalesRequestMo == null)) {
            return cinemaSalesListState.cacCinemaSalesRequestMo.cinemaId;
        }
        return "";
    }

    /**
     * Returns 0 until a load has stored a CinemaSalesListVO in state.
     */
    public int getTotalPrice() {
        CinemaSalesListVO cinemaSalesListVO;
        if (InstrumentAPI.support($surgeonFlag, "14")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("14", new Object[]{this})).intValue();
        }
        CinemaSalesListState cinemaSalesListState = this.state;
        if (cinemaSalesListState == null || (cinemaSalesListVO = cinemaSalesListState.cinemaSalesListVO) == null) {
            return 0;
        }
        return cinemaSalesListVO.totalPrice;
    }

    /**
     * saleCount is boxed, and null counts as 0.
     */
    public int getSaleCount() {
        CinemaSalesListVO cinemaSalesListVO;
        if (InstrumentAPI.support($surgeonFlag, "13")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("13", new Object[]{this})).intValue();
        }
        CinemaSalesListState cinemaSalesListState = this.state;
        if (!(cinemaSalesListState == null || (cinemaSalesListVO = cinemaSalesListState.cinemaSalesListVO) == null)) {
            Integer num = cinemaSalesListVO.saleCount;
            if (num != null) {
                return num.intValue();
            }
        }
        return 0;
    }

    /**
     * Returns the selection string stored on the request held in state; onSaleSelected writes its
     * new string to a copy, not to this request.
     */
    public String getSaleInfos() {
        if (InstrumentAPI.support($surgeonFlag, "11")) {
            return (String) $surgeonFlag.surgeon$dispatch("11", new Object[]{this});
        }
        CinemaSalesListState cinemaSalesListState = this.state;
        if (!(cinemaSalesListState == null || cinemaSalesListState.cacCinemaSalesRequestMo == null)) {
            return cinemaSalesListState.cacCinemaSalesRequestMo.saleInfos;
        }
        return "";
    }

    /**
     * Sends the request object that state holds, not a copy. Does nothing when the view is
     * detached or initParam has not run.
     */
    public void loadSalesList() {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this});
        } else if (isViewAttached()) {
            CinemaSalesListState cinemaSalesListState = this.state;
            if (cinemaSalesListState != null) {
                runCutLoadTask(cinemaSalesListState.cacCinemaSalesRequestMo);
            }
        }
    }

    /**
     * Accepts only a Sale69Mo that has an id and a count. It rebuilds the full selection from the
     * loaded saleList using that item's new count, then either rejects it for exceeding
     * maxSaleLimit or sends it. An id that is absent from saleList contributes nothing.
     */
    public void onSaleSelected(Object obj) {
        if (InstrumentAPI.support($surgeonFlag, "10")) {
            $surgeonFlag.surgeon$dispatch("10", new Object[]{this, obj});
        } else if (obj != null && (obj instanceof Sale69Mo)) {
            Sale69Mo sale69Mo = (Sale69Mo) obj;
            if (!TextUtils.isEmpty(sale69Mo.id) && sale69Mo.count != null) {
                List<Sale69Mo> saleList = getSaleList();
                // Running total of getFormatCount over the entries, with the chosen item counted
                // at its new count; it is compared with maxSaleLimit.
                int i = 0;
                if (!CollectionUtil.isEmpty(saleList)) {
                    StringBuilder sb = new StringBuilder();
                    // Becomes lastAddSaleId: the chosen id when its count rose, otherwise null.
                    String str = null;
                    for (Sale69Mo listSale : saleList) {
                        if (TextUtils.equals(listSale.id, sale69Mo.id)) {
                            // A list entry with no count that goes to 1 counts as an addition;
                            // sale69Mo.count is already non-null from the check above.
                            if (listSale.count == null && sale69Mo.count != null && sale69Mo.count.intValue() == 1) {
                                str = sale69Mo.id;
                            } else if (!(listSale.count == null || sale69Mo.count == null || listSale.count.intValue() >= sale69Mo.count.intValue())) {
                                str = sale69Mo.id;
                            }
                            // Entries whose formatted count is 0 are left out of the string, so an
                            // item set to 0 disappears from the selection.
                            if (sale69Mo.getFormatCount() > 0) {
                                if (sb.length() == 0) {
                                    sb.append(sale69Mo.id);
                                    sb.append(":");
                                    sb.append(sale69Mo.getFormatCount());
                                } else {
                                    sb.append("|");
                                    sb.append(sale69Mo.id);
                                    sb.append(":");
                                    sb.append(sale69Mo.getFormatCount());
                                }
                            }
                            i += sale69Mo.getFormatCount();
                        } else if (listSale.getFormatCount() > 0) {
                            if (sb.length() == 0) {
                                sb.append(listSale.id);
                                sb.append(":");
                                sb.append(listSale.getFormatCount());
                            } else {
                                sb.append("|");
                                sb.append(listSale.id);
                                sb.append(":");
                                sb.append(listSale.getFormatCount());
                            }
                            i += listSale.getFormatCount();
                        }
                    }
                    CinemaSalesListState cinemaSalesListState = this.state;
                    if (cinemaSalesListState != null) {
                        CinemaSalesListVO cinemaSalesListVO = cinemaSalesListState.cinemaSalesListVO;
                        // A maxSaleLimit of 0 means no limit. With a limit of 5 and i = 6, the
                        // view shows an alert and nothing is sent.
                        if (cinemaSalesListVO != null && cinemaSalesListVO.maxSaleLimit != 0 && i > cinemaSalesListVO.maxSaleLimit) {
                            if (!TextUtils.isEmpty(cinemaSalesListVO.maxSaleLimitDesc)) {
                                // Uses the VO's maxSaleLimitDesc when present, otherwise a message
                                // built from maxSaleLimit.
                                getView().alert("", this.state.cinemaSalesListVO.maxSaleLimitDesc, "我知道了", null);
                            } else {
                                ((ISalesListView) getView()).alert("", StringBuilderUtil.appendToString(StringBuilderUtil.createBuilder("最多可选"), this.state.cinemaSalesListVO.maxSaleLimit, "份小食"), "我知道了", null);
                            }
                            return;
                        }
                    }
                    // updateSalesInfo goes to a new CinemaSalesRequestMo from getState(), so the
                    // request held in state keeps its old string. state is non-null here because
                    // saleList came from it.
                    CinemaSalesRequestMo cinemaSalesRequestMo = getState();
                    cinemaSalesRequestMo.updateSalesInfo(sb.toString());
                    cinemaSalesRequestMo.lastAddSaleId = str;
                    // If the previous salesTask is still running, nothing starts and this
                    // selection is not sent.
                    runLoadTask(cinemaSalesRequestMo);
                }
            }
        }
    }

    /**
     * Starts CinemaSalesLoadTask with loading shown. It is skipped when the request is null, a
     * load is already running or the view is detached.
     */
    private void runCutLoadTask(CinemaSalesRequestMo cinemaSalesRequestMo) {
        if (!InstrumentAPI.support($surgeonFlag, "7")) {
            if (cinemaSalesRequestMo != null) {
                AbstractLceePresenter<ISalesListView>.ViewStateCallbackSecond<CinemaSalesListVO> currentTask = this.loadTask;
                if ((currentTask == null || !currentTask.isRunning()) && isViewAttached()) {
                    CinemaSalesLoadTask cinemaSalesLoadTask = new CinemaSalesLoadTask(this, getView().getActivity(), cinemaSalesRequestMo);
                    this.loadTask = cinemaSalesLoadTask;
                    cinemaSalesLoadTask.setShowLoading(true);
                    this.loadTask.start();
                }
            }
        } else {
            $surgeonFlag.surgeon$dispatch("7", new Object[]{this, cinemaSalesRequestMo});
        }
    }

    /**
     * Same one-at-a-time rule for CinemaSalesTask, but there is no null check on the request.
     */
    private void runLoadTask(CinemaSalesRequestMo cinemaSalesRequestMo) {
        if (!InstrumentAPI.support($surgeonFlag, "8")) {
            AsyncLoader<CinemaSalesListVO> asyncLoader = this.salesTask;
            if ((asyncLoader == null || !asyncLoader.isRunning()) && isViewAttached()) {
                CinemaSalesTask cinemaSalesTask = new CinemaSalesTask(this, getView().getActivity(), cinemaSalesRequestMo);
                this.salesTask = cinemaSalesTask;
                cinemaSalesTask.setShowLoading(true);
                this.salesTask.start();
                return;
            }
            return;
        }
        $surgeonFlag.surgeon$dispatch("8", new Object[]{this, cinemaSalesRequestMo});
    }

    /**
     * Copies the current request through copyWithRequest. It dereferences state, so initParam must
     * have run first; the static getState(presenter) overload returns the whole state instead.
     */
    private CinemaSalesRequestMo getState() {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            return (CinemaSalesRequestMo) $surgeonFlag.surgeon$dispatch("5", new Object[]{this});
        }
        CinemaSalesRequestMo cinemaSalesRequestMo = new CinemaSalesRequestMo();
        cinemaSalesRequestMo.copyWithRequest(this.state.cacCinemaSalesRequestMo);
        return cinemaSalesRequestMo;
    }

    /**
     * Returns null before a load has stored a CinemaSalesListVO.
     */
    private List<Sale69Mo> getSaleList() {
        CinemaSalesListVO cinemaSalesListVO;
        if (InstrumentAPI.support($surgeonFlag, "9")) {
            return (List) $surgeonFlag.surgeon$dispatch("9", new Object[]{this});
        }
        CinemaSalesListState cinemaSalesListState = this.state;
        if (cinemaSalesListState == null || (cinemaSalesListVO = cinemaSalesListState.cinemaSalesListVO) == null) {
            return null;
        }
        return cinemaSalesListVO.saleList;
    }

    // entry points for CinemaSalesTask, which runs the sales list request for this presenter
    public static CinemaSalesListState getState(CinemaSalesListPresenter presenter) {
        // Returns the live field, not a copy; it is null until initParam runs.
        return presenter.state;
    }

    public static OrderExtService getOrderExtService(CinemaSalesListPresenter presenter) {
        // Null until attachView runs.
        return presenter.orderExtService;
    }
}
