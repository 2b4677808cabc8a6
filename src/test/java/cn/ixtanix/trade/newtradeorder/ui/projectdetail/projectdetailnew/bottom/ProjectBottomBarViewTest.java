/*
 * Exercises the detail page's bottom bar and two of its helpers under Robolectric. startApp
 * prepares the app singletons with a config-provider bridge and returns a bare activity to host
 * views. The first test binds a detail bean through a proxied IOutView that records every execute
 * call. It then clicks the button and checks its text, the recorded ExecuteType and the follow
 * blocks. The second binds a bean with avatars twice before the main looper runs, and the third
 * holds TaskScheduler's threads with semaphores to order SafeTaskManager's submit, cancel and
 * resubmit.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bottom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectWantSeeBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.view.CountdownUiStateProvider;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ExecuteType;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.KeyParam;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectBuyButton;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailNewBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectGuide;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectItem;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf.IOutView;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger.img.SafeTaskManager;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger.img.Task;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger.img.TaskInfo;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger.img.TaskListener;

import com.alibaba.pictures.bricks.view.SafeTouchLinearLayout;
import com.alibaba.pictures.cornerstone.Cornerstone;
import com.alibaba.pictures.tradecore.R;
import com.alibaba.pictures.cornerstone.common.IAppConfigProvider;
import com.taobao.movie.android.app.cornerstoneimpl.MovieAppConfigProvider;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.appinfo.config.MovieOnlineConfig;

import mtopsdk.mtop.domain.EnvModeEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import unnamed.AppEntry;
import unnamed.AppEnvironment;
import unnamed.BaseBridge;
import unnamed.TaskScheduler;

/**
 * The show detail page's bottom bar, bound to a detail as the page binds it: a sold-out sale status (92) with no
 * button text from the server gives a button that reads 售罄 and still opens the sessions (SKU) layer, and a show
 * that can't be wanted (canFollow 0) swaps the want-see block for its blocked form.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProjectBottomBarViewTest {

    /** The app's setup that the detail page's bottom bar reads, and an activity to show it in. */
    private static Activity startApp() {
        Application app = RuntimeEnvironment.getApplication();
        Cornerstone.INSTANCE.init(app, "tpp");
        AppEntry.INSTANCE.init(app, "tpp");
        MovieAppInfo.getOrCreate(app).init(false, EnvModeEnum.ONLINE, "000000", "@movie_android_", "1.0",
                true, true, true, MovieOnlineConfig.getInstance(), null, null);
        // Only the config provider is overridden; the bridge's other getters keep BaseBridge's
        // behaviour.
        AppEnvironment.INSTANCE.setImpl(new BaseBridge() {
            @Override
            public IAppConfigProvider getAppConfigProvider() {
                return new MovieAppConfigProvider();
            }
        }, null);
        // A plain Activity with no layout of its own, taken through setup so views built on it get
        // a resumed context.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        return activity;
    }

    @Test
    public void soldOutStatusStillOpensTheSkuLayerAndBlockedWantSeeShows() {
        Activity activity = startApp();
        KeyParam keyParam = new KeyParam();
        keyParam.projectId = 42L;
        List<ExecuteType> asked = new ArrayList<>();
        // execute records its first argument for the click assertion; getCountDownStatus and
        // hashCode answer 0, and equals compares identity, since the handler also receives Object
        // methods.
        IOutView outView = (IOutView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{IOutView.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getOutActivity": return activity;
                        case "getKeyParam": return keyParam;
                        case "isActivityFinished": return false;
                        case "execute": asked.add((ExecuteType) args[0]); return null;
                        case "getCountDownStatus": case "hashCode": return 0;
                        case "equals": return proxy == args[0];
                        default: return null;
                    }
                });
        ProjectDetailNewBean bean = new ProjectDetailNewBean();
        bean.buyButton = new ProjectBuyButton();
        bean.buyButton.status = 92;
        bean.item = new ProjectItem();
        bean.guide = new ProjectGuide();
        bean.guide.want = new ProjectWantSeeBean();
        bean.guide.want.setCanFollow(0);

        ProjectBottomBarView bar = new ProjectBottomBarView(activity);
        bar.setOutView(outView); // as BottomViewPage.attachView sets it
        // The countdown provider returns no start text and false, and the trailing supplier
        // returns 0L, so these inputs stay fixed for the assertions.
        bar.updateData(outView, bean, -1L, new CountdownUiStateProvider() {
            @Override
            public String getStartGrapText() {
                return null;
            }

            @Override
            public boolean isNormalCountdownHideHalfUi() {
                return false;
            }
        }, () -> 0L);

        // The button is taken from the helper the bar owns, not found in the bar's own views.
        SafeTouchLinearLayout button = bar.getProjectItemStatusHelper().getButtonView();
        assertEquals("售罄", ((TextView) button.findViewById(R.id.tv_left_main_text)).getText().toString());
        button.performSafeClick();
        // List equality checks size and order, so the click must have sent exactly one execute,
        // TYPE_OPEN_SKU, and nothing before it.
        assertEquals(List.of(ExecuteType.TYPE_OPEN_SKU), asked);
        assertEquals(View.VISIBLE, bar.findViewById(R.id.project_bottom_customer_block_follow_container_lv).getVisibility());
        // The normal follow container is INVISIBLE, not GONE, while the blocked one shows.
        assertEquals(View.INVISIBLE, bar.findViewById(R.id.project_bottom_customer_follow_container_lv).getVisibility());
    }

    /**
     * A group buy's avatars on the button, the detail bound twice before the main thread runs again (the page's
     * first answer and its refresh): the avatar loop starts once and the page goes on.
     */
    @Test
    public void avatarsBoundTwiceInOnePassStartTheirLoopOnce() {
        Activity activity = startApp();
        ProjectDetailNewBean bean = new ProjectDetailNewBean();
        bean.buyButton = new ProjectBuyButton();
        bean.buyButton.status = 92;
        bean.buyButton.avatars = List.of("a.png", "b.png");
        bean.item = new ProjectItem();

        // Construction and updateBean make the two bindings with the same bean before the idle
        // below lets posted work run.
        ProjectItemStatusHelperV2 helper = new ProjectItemStatusHelperV2(activity, bean, 42L, new FrameLayout(activity), -1L, false);
        helper.updateBean(bean, -1L);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, helper.getButtonView().findViewById(R.id.tv_splice_order_avatars).getVisibility());
    }

    /**
     * The detail's notice images: an image task cancelled (the notice scrolled away) and asked for again before its
     * queued run starts still answers the new caller, since the stale run leaves the new task's entries alone.
     */
    @Test
    public void anImageTaskCancelledAndAskedForAgainStillAnswersTheNewCaller() throws Exception {
        // Tasks finish inside execute with the fixed result "split", and onCancel is empty, so any
        // effect of cancelTask comes from the manager itself.
        SafeTaskManager<TaskInfo, String> manager = new SafeTaskManager<TaskInfo, String>(RuntimeEnvironment.getApplication()) {
            @Override
            public Task<TaskInfo, String> createTask(TaskInfo info) {
                return new Task<TaskInfo, String>(info) {
                    @Override
                    public void execute(TaskListener<TaskInfo, String> listener) {
                        listener.onTaskFinish(info, "split");
                    }

                    @Override
                    public void onCancel() {
                    }
                };
            }
        };
        // Both submissions share this info: item id 42, which cancelTask is given, and unique key
        // notice.jpg.
        TaskInfo info = new TaskInfo() {
            @Override
            public String getItemId() {
                return "42";
            }

            @Override
            public String getUniqueKey() {
                return "notice.jpg";
            }
        };
        // Counted down by the new caller's finish; the test waits on it below.
        CountDownLatch answered = new CountDownLatch(1);
        TaskListener<TaskInfo, String> newCaller = new TaskListener<TaskInfo, String>() {
            @Override
            public void onTaskFinish(TaskInfo data, String out) {
                answered.countDown();
            }

            // A failure is ignored here, so it would show up only as the wait timing out.
            @Override
            public void onTaskFail(TaskInfo data, String errorCode, String errorMsg) {
            }
        };
        // both scheduler threads are kept busy, so the two runs queue up and then run one after the other
        CountDownLatch busy = new CountDownLatch(2);
        // keep holds the first blocker until the end and free releases the second, so exactly one
        // worker opens for the queued runs.
        Semaphore keep = new Semaphore(0);
        Semaphore free = new Semaphore(0);
        TaskScheduler.schedule(() -> { busy.countDown(); keep.acquireUninterruptibly(); });
        TaskScheduler.schedule(() -> { busy.countDown(); free.acquireUninterruptibly(); });
        // Both blockers are running before any submit, so no submission can start at once.
        assertTrue(busy.await(10, TimeUnit.SECONDS));

        // Submit, cancel by item id and resubmit all happen while no worker is free, so the first
        // run is still queued when it is cancelled.
        manager.submit(info, newCaller);
        manager.cancelTask("42");
        manager.submit(info, newCaller);
        // Freeing one worker lets the queued runs go one after the other on that thread.
        free.release();
        // The result is kept and asserted only after keep is released, so the held scheduler
        // thread is let go even when no answer comes.
        boolean told = answered.await(5, TimeUnit.SECONDS);
        keep.release();
        assertTrue(told);
    }
}
