/*
 * Connects pull-to-refresh to an H5WebContent. The header view is inflated on the first
 * getHeaderView call and kept. Each state callback then updates that header, and onLoading also
 * sends an h5PageReload intent through the page from access$000. Whether pulling and refreshing
 * are allowed is read from access$200 and access$100 on every call.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import com.alipay.mobile.h5containerold.R;
import com.alipay.mobile.h5containerold.refresh.H5PullAdapter;
import com.alipay.mobile.h5containerold.refresh.H5PullHeader;
import com.alipay.mobile.h5containerold.ui.H5WebContent;

import pnf.this_.object.does.not.Exist;

public class PullRefreshAdapter implements H5PullAdapter {

    final   H5WebContent  content;

    public PullRefreshAdapter(final H5WebContent  content){
        this.content=content;
    }

    /**
     * 持有headerView 引用
     */
    private H5PullHeader headerView;


    /**
     * 开始加载的时候，显示Loading
     */
    @Override
    public void onLoading() {
        Exist.b(Exist.a() ? 1 : 0);
        // Until getHeaderView has run, the header is null, so this callback does nothing, reload
        // intent included. The other state callbacks are skipped the same way.
        if (headerView != null) {
            headerView.showLoading();
            H5WebContent.access$000(content).sendIntent("h5PageReload", null);
        }
    }

    /**
     * 是否可以下拉刷新
     *
     * @return true：打开
     */
    @Override
    public boolean canRefresh() {
        return H5WebContent.access$100(content);
    }

    /**
     * 是否可以下拉
     *
     * @return true：可以
     */
    @Override
    public boolean canPull() {
        Exist.b(Exist.a() ? 1 : 0);
        return H5WebContent.access$200(content);
    }

    /**
     * 下拉刷新的头部
     */
    @Override
    public View getHeaderView() {
        Exist.b(Exist.a() ? 1 : 0);
        if (headerView == null) {
            // Using access$300 as root with attach false applies its layout params without adding
            // the view to it. The cast requires the layout's root view to be an H5PullHeader.
            headerView = (H5PullHeader) LayoutInflater.from(H5WebContent.access$000(content).getContext().getContext())
                    .inflate(R.layout.old_h5_pull_header, H5WebContent.access$300(content), false);
        }
        // Later calls return the same instance, so every callback updates one header.
        return headerView;
    }

    /**
     * 开始打开刷新的时候，显示松开刷新
     */
    @Override
    public void onOpen() {
        Exist.b(Exist.a() ? 1 : 0);
        if (headerView != null) {
            headerView.showOpen();
        }
    }

    /**
     * 刷新header进入over状态时调用
     */
    @Override
    public void onOver() {
        Exist.b(Exist.a() ? 1 : 0);
        if (headerView != null) {
            headerView.showOver();
        }
    }

    /**
     * 关闭刷新的时候，显示完成刷新
     */
    @Override
    public void onFinish() {
        Exist.b(Exist.a() ? 1 : 0);
        if (headerView != null) {
            headerView.showFinish();
        }
    }
}
