/*
 * Screen that hosts a single ShowFilmListFragment under a fixed title bar. onCreate first picks a
 * theme from a runtime flag and inflates the layout. It then builds a page description with fixed
 * pattern values and sort arguments. It merges the launching intent's extras into the fragment
 * arguments and adds the fragment to the container. Each resume shows a hint through a shared
 * utility.
 */
package com.alibaba.pictures.bricks.showfilm;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.alibaba.pictures.R;
import com.alibaba.pictures.bricks.base.PicturesBaseActivity;
import com.alibaba.pictures.bricks.bean.tab.PageTabBean;
import com.alibaba.pictures.bricks.search.WidgetAddingHintUtils;
import com.alibaba.pictures.bricks.view.BricksSimpleTitleLayout;
import com.velnotor.gaiax.container.util.ChannelUtil;

import org.jetbrains.annotations.Nullable;

import unnamed.AppEnvironment;
import unnamed.PioneerStatusKt;

public final class ShowFilmListActivity extends PicturesBaseActivity {

    @Nullable
    private BricksSimpleTitleLayout titleBar;

    /**
     * Also stores the bar in the field, which stays null if the layout has no titlebar view.
     */
    private void setupTitleBar() {
        BricksSimpleTitleLayout titleBar = findViewById(R.id.titlebar);
        this.titleBar = titleBar;
        if(titleBar != null){
            titleBar.enableImmersiveMode(this);
            titleBar.switchMode(true);
            titleBar.setTitle("全部热门");
            // Only this channel gets an explicit 17dp title size; the others keep the layout's
            // size.
            if(ChannelUtil.INSTANCE.isTppApp()) {
                titleBar.setTitleFontSize(TypedValue.COMPLEX_UNIT_DIP, 17);
            }
            titleBar.showShareBtn(false);
            titleBar.enableDivider(true);
            titleBar.setListener(new BricksSimpleTitleLayout.OnBtnClickListener() {
                @Override
                public void onBackClick() {
                    ShowFilmListActivity.this.onBackPressed();
                }
                @Override
                public void onShareClick() {

                }
            });
        }
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this runs ahead of
        // super.onCreate and setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // The theme is set before super.onCreate so it applies to the views inflated next. The
        // flag is only read when a config provider exists.
        if (AppEnvironment.INSTANCE.getAppConfigProvider() != null
                && PioneerStatusKt.isPioneerOpen(AppEnvironment.INSTANCE)) {
            setTheme(R.style.NoAnimThemeNew_FromCommonBusiness_Pioneer);
        } else {
            setTheme(R.style.NoAnimThemeNew_FromCommonBusiness_Classic);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_show_film_list);
        setupTitleBar();
        PageTabBean pageBean = new PageTabBean();
        pageBean.patternName = "hot_show_performance";
        pageBean.patternVersion = "1.0";
        pageBean.groupId = "";
        // Sort and city options go to the fragment as a parsed JSON object, not as separate
        // fields.
        pageBean.objArgs = JSON.parseObject("{\"sortType\": \"10\", \"cityOption\": \"0\"}");
        FragmentTransaction now = getSupportFragmentManager().beginTransaction();
        Fragment fragment = ShowFilmListFragment.Companion.newInstance(pageBean);
        // Intent extras are copied over the arguments newInstance created. A caller's key with the
        // same name overwrites the built-in value.
        Bundle bundle = fragment.getArguments();
        if (bundle != null) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                bundle.putAll(extras);
            }
        }
        // commitAllowingStateLoss does not throw if state was already saved, but the add can then
        // be lost on restore.
        now.add(R.id.fragment_container, fragment).commitAllowingStateLoss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume, not only the first.
        WidgetAddingHintUtils.INSTANCE.showHotRecommendHint();
    }

    @Override
    public boolean enableUTReport() {
        return true;
    }
}
