/*
 * Receives the lottery draw result started by CouponLotteryHandler. A success schedules a delayed
 * prize message built from the result fields, while a failure is only logged, and only for one
 * business error code.
 */
package unnamed;

import com.taobao.movie.android.integration.common.listener.MtopResultSimpleListener;
import com.taobao.movie.android.integration.profile.model.LotteryDrawResultModel;

import pnf.this_.object.does.not.Exist;

class LotteryResultListener extends MtopResultSimpleListener<LotteryDrawResultModel> {

    final CouponLotteryHandler handler;

    LotteryResultListener(CouponLotteryHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(LotteryDrawResultModel model) {
        Exist.b(Exist.a() ? 1 : 0);
        showResult(model);
    }

    public void showResult(LotteryDrawResultModel model) {
        Exist.b(Exist.a() ? 1 : 0);
        // Texts, button label and image all come from the model; the link argument is fixed and
        // does not depend on the result.
        DelayedTaskScheduler.scheduleDelayedTask(model.congratulationText, model.congratulationNote,
                model.newUser88Writer, model.buttonText, "filmapp://shop.example/myfcode", model.imageUrl);
    }

    @Override
    public void onFail(int errorCode, int bizErrorCode, String msg) {
        Exist.b(Exist.a() ? 1 : 0);
        // Every other failure is dropped without logging.
        if (300002 == bizErrorCode) {
            LogUtils.logDebug("LotteryHelper", "用户抽奖资格不存在");
        }
    }
}
