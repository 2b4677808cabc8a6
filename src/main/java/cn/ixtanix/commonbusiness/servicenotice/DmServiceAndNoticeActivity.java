/*
 * Shows service notes and ticket notices on a translucent screen, inside a
 * ProjectSupportServiceFragment that slides up from the bottom. onCreate picks the theme, sets up
 * the status bar and reads the lists and item id, then adds the fragment only when at least one
 * list has entries. A hook on the fragment dims the outside area and sends outside taps and
 * fragment completion to finishActivity. The same hook plays the entry animation on the bottom
 * panel and keeps that panel for the exit animation. onResume reports the page to tracking when a
 * confirm page name was passed in.
 */
package cn.ixtanix.commonbusiness.servicenotice;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import cn.ixtanix.commonbusiness.servicenotice.request.DmServiceNoticeViewModel;

import com.alibaba.pictures.bricks.base.PicturesBaseActivity;
import com.alibaba.pictures.picturesbiz.R;
import com.alibaba.pictures.ut.MovieShowUTHelper;

import java.util.ArrayList;
import java.util.Properties;

import unnamed.AppEnvironment;
import unnamed.CollectionUtils5;
import unnamed.StatusBarUtil;
import unnamed.StringBuilderUtil2;
import unnamed.UtTracker;
import unnamed.UtTracker3;

public class DmServiceAndNoticeActivity extends PicturesBaseActivity {
    private ArrayList<TicketNoteList> ticketNoteLists;
    private ArrayList<ServiceNoteList> serviceNoteLists;
    private ArrayList<DmUtBean> utBeans;
    private String itemId;
    View mAnimView;
    private String fromConformPageName;
    private DmServiceNoticeViewModel mViewModel;

    private void initStateBar() {
        View statebar = findViewById(R.id.status_bar);
        // From API 23 on, the status bar is made translucent with dark text, and the placeholder
        // view is sized to the status bar height so content starts below it. On older versions the
        // placeholder is hidden and only the bar colour is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (statebar != null) {
                statebar.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(this);
                statebar.setVisibility(View.VISIBLE);
            }
            StatusBarUtil.setStatusBarColor(this, true, R.color.black);
            StatusBarUtil.setStatusBarTextDark(true, this);
            StatusBarUtil.setTranslucentStatus(this);
        } else {//23以下
            StatusBarUtil.setStatusBarColor(this, false, R.color.black);
            if (statebar != null) {
                statebar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * With no registered panel the activity closes at once; otherwise the exit animation plays and
     * the activity finishes only when it ends.
     */
    public void finishActivity() {
        if (mAnimView == null) {
            finish();
            return;
        }
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.activity_item_animexit);
        mAnimView.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                finish();
                // Zero transitions stop the system from animating the close on top of the panel's
                // own exit animation.
                overridePendingTransition(0, 0);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public int getLayoutId() {
        return R.layout.dm_service_notice;
    }

    protected String setTitle() {
        return null;
    }

    @Nullable
    @Override
    public String getUtPageName() {
        // The tracking page name is the one taken from the view model, or "confirm" when that is
        // empty.
        if (!TextUtils.isEmpty(fromConformPageName)) {
            return fromConformPageName;
        }
        return "confirm";
    }

    /**
     * Reads the item id and confirm page name from the view model, then the three lists from the
     * intent extras under "notice", "service" and "customut". It returns early when either note
     * list has entries; otherwise it finishes the activity if there is no item id either.
     */
    public void initData() {

        mViewModel = ViewModelProviders.of(this).get(DmServiceNoticeViewModel.class);
        itemId = mViewModel.getItemId(getIntent());
        fromConformPageName = mViewModel.getConform();
        if (null != getIntent() && null != getIntent().getExtras()) {
            Bundle bundle = getIntent().getExtras();
            ticketNoteLists = bundle.getParcelableArrayList("notice");
            serviceNoteLists = bundle.getParcelableArrayList("service");
            utBeans = bundle.getParcelableArrayList("customut");
            if (CollectionUtils5.size(ticketNoteLists) > 0 || CollectionUtils5.size(serviceNoteLists) > 0) {
                return;
            }
        }
        if (TextUtils.isEmpty(itemId)) {
            finish();
        }
    }

    public void initView() {
        // The fragment starts at the view model's current index and uses the lists read in
        // initData.
        ProjectSupportServiceFragment fragment =
                ProjectSupportServiceFragment.genInstance(
                        serviceNoteLists
                        , ticketNoteLists, utBeans, mViewModel.getCurrentIndex());
        fragment.setPioneerTheme(AppEnvironment.INSTANCE.getAppConfigProvider().getIsPioneerOpen());
        // The fragment's outView and layoutBottom are read inside this hook rather than here.
        fragment.setAfterCreateViewHook(new ProjectSupportServiceFragment.AfterCreateViewHook() {
            @Override
            public void afterCreateView() {
                fragment.setOnCompleteListener(new OnCompleteListener() {
                    @Override
                    public void onComplete(int height) {
                        finishActivity();
                    }
                });
                final View outView = fragment.outView;
                // Semi-transparent black dims the area outside the panel, and tapping that area
                // closes the screen with the exit animation.
                outView.setBackgroundColor(Color.parseColor("#7E000000"));
                outView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finishActivity();
                    }
                });
                //下面进行入场动画
                LinearLayout linearLayout = fragment.layoutBottom;
                linearLayout.startAnimation(
                        AnimationUtils.loadAnimation(DmServiceAndNoticeActivity.this,
                                R.anim.activity_item_animshow));
                // Registering the panel lets finishActivity play the exit animation on it.
                setAnimationView(linearLayout);
            }
        });
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.container, fragment);
        // commit schedules the transaction, so the fragment's view and the hook run later.
        transaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppEnvironment env = AppEnvironment.INSTANCE;
        // The theme must be set before super.onCreate so the window uses it. The pioneer style
        // applies only when a config provider exists and reports pioneer open.
        if (env.getAppConfigProvider() != null && env.getAppConfigProvider().getIsPioneerOpen()) {
            setTheme(R.style.translucent_activity_pioneer);
        } else {
            setTheme(R.style.translucent_activity);
        }
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initStateBar();
        initData();
        startExpoTrack(this);
        // The fragment is added when there are service notes or ticket notices.
        if (CollectionUtils5.size(serviceNoteLists) > 0 || CollectionUtils5.size(ticketNoteLists) > 0) {
            initView();
        }
    }

    @Override
    public boolean enableUTReport() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(fromConformPageName)) {
            // The same "page_"-prefixed name is used both for the page-enter event and for the
            // tracker's page name.
            UtTracker3.INSTANCE.enterPage(StringBuilderUtil2.createBuilder("page_").append(fromConformPageName).toString(), StringBuilderUtil2.createBuilder("page_").append(fromConformPageName).toString());
            Properties prop = new Properties();
            // item_id is left out when the id is null or "0".
            if (itemId != null && !"0".equals(itemId)) {
                prop.put("item_id", itemId);
            }
            prop.put("pageName", fromConformPageName);
            MovieShowUTHelper utHelper = new MovieShowUTHelper(this);
            utHelper.updateUTPageProperties(prop);
            UtTracker.INSTANCE.setPageName(StringBuilderUtil2.createBuilder("page_").append(fromConformPageName).toString());
        }

    }

    public void setAnimationView(View linearLayout) {
        this.mAnimView = linearLayout;
    }
}
