package unnamed;

import static org.junit.Assert.assertEquals;

import com.alibaba.pictures.dolores.response.DoloresResponse;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A failed gateway call reaching the page (cinema list, schedule and other lists):
 * the answer's status and message go to the page's listener; without an answer only the kinds
 * that must always hear of a failure get the general "request failed" text.
 */
public class MtopFailCallbackTest {

    static class Page implements MtopResultListener<Object> {
        final List<String> failures = new ArrayList<>();
        public void onPreExecute() { }
        public void hitCache(boolean isPreLoad, Object result) { }
        public void onFail(int what, int errorType, String msg) { failures.add(what + "/" + errorType + "/" + msg); }
        public void onSuccess(Object result) { }
    }

    private static DoloresResponse<Object> answer(int status, String message) {
        DoloresResponse<Object> response = new DoloresResponse<>();
        response.setStatus(status);
        response.setMessage(message);
        return response;
    }

    @Test
    public void theAnswersStatusAndMessageReachThePage() {
        Page page = new Page();
        new MtopFailCallback(page, 6).onFail(answer(2, "系统繁忙"));
        new MtopFailCallback(page, 28).onFail(answer(4, "网络异常"));
        assertEquals(Arrays.asList("2/2/系统繁忙", "4/4/网络异常"), page.failures);
    }

    @Test
    public void withoutAnAnswerOnlyTheAlwaysToldKindsHearTheGeneralFailure() {
        Page page = new Page();
        new MtopFailCallback(page, 6).onFail(null);
        new MtopFailCallback(page, 3).onFail(null);
        assertEquals(Arrays.asList("0/0/请求失败，请稍后重试"), page.failures);
        new MtopFailCallback(null, 3).onFail(answer(2, "x"));
        assertEquals(1, page.failures.size());
    }
}
