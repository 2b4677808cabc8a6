package unnamed;

import android.view.View;

import com.taobao.taolive.ui.component.BaseListFragment;

/** The retry button of a live list's error view reloads the list. */
public class ReloadClickListener2 implements View.OnClickListener {
    private final BaseListFragment fragment;

    public ReloadClickListener2(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.forceReload();
    }
}
