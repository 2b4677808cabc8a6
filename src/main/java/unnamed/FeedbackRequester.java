/*
 * Sends user feedback either as free text with a screenshot or by order id through
 * BricksReportBizService. Each outcome is reported with a toast showing a fixed success or failure
 * message. A single lazily created instance serves all callers.
 */
package unnamed;

import com.alibaba.pictures.dolores.lifecycle.DoloresClearStoreProvider;
import com.alibaba.pictures.dolores.response.BizResponseType;
import com.taobao.movie.android.app.oscar.biz.services.BricksReportBizService;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.community.R;

public class FeedbackRequester {
    private static FeedbackRequester instance;

    private FeedbackRequester() {
    }

    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static FeedbackRequester getInstance() {
        if (instance == null) {
            instance = new FeedbackRequester();
        }
        return instance;
    }


    /**
     * 提交反馈，成功或失败时弹出提示
     */
    public void submitFeedback(String description, int stopType, String screenshotBase64S, DoloresClearStoreProvider provider) {
        // Success shows the success icon toast and any failure shows the busy message.
        // onPreExecute and hitCache do nothing, and the provider ties the request to the caller's
        // store.
        BricksReportBizService.reportComment(null, provider, description, stopType, screenshotBase64S, new MtopResultListener<String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onSuccess(String s) {
                ToastUtil.showIconToast(R.string.icon_font_success, "收到！我们会尽快核实并处理", false);
            }

            @Override
            public void onFail(int i, int i2, String s) {
                BizResponseType.NET_WORK_ERROR.getCode();
                ToastUtil.showIconToast(R.string.icon_font_failed, "系统繁忙，请稍后再试", false);
            }

            @Override
            public void hitCache(boolean b, String s) {
                return;
            }
        });

    }

    /**
     * 按订单id提交反馈
     */
    public void submitFeedbackById(long orderId, int stopType, String description, DoloresClearStoreProvider provider) {
        // Takes the order id first and the description last, an order that differs from
        // submitFeedback. Its toasts match those of submitFeedback.
        BricksReportBizService.reportDiscussion(null, provider, orderId, stopType, description, new MtopResultListener<Boolean>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onSuccess(Boolean aBoolean) {
                ToastUtil.showIconToast(R.string.icon_font_success, "收到！我们会尽快核实并处理", false);
            }

            @Override
            public void onFail(int i, int i2, String s) {
                // Every failure shows the same message whatever its codes are.
                ToastUtil.showIconToast(R.string.icon_font_failed, "系统繁忙，请稍后再试", false);
            }

            @Override
            public void hitCache(boolean b, Boolean aBoolean) {

            }
        });
    }
}
