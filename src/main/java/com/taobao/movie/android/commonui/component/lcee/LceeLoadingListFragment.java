/*
 * Adds one footer item, exceptionItem, to the end of the list. It shows a loading state while the
 * presenter has more pages and an error state when a load fails, and clicking it retries. The
 * footer is created in onCreate. showContentView removes it, lets the subclass fill the data, then
 * appends it again. notifyByParent chooses between one full adapter refresh and per-item
 * notifications.
 */
package com.taobao.movie.android.commonui.component.lcee;

import android.os.Bundle;
import android.view.View;

import com.taobao.movie.android.commonui.recyclerview.LoadingItem;

import unnamed.ExceptionItem2;
import unnamed.LceeListPresenter;

/**
 * desc:
 * 处理列表添加loading和exception item的Fragment
 */
public abstract class LceeLoadingListFragment<P extends LceeListPresenter> extends LceeListFragment<P> {

    /**
     * Created in onCreate and used without null checks by showContentView and showError, so it
     * must exist before they run.
     */
    public ExceptionItem2 exceptionItem;


    public ExceptionItem2 createLoadingItem() {
        LoadingItem item = new LoadingItem("", listener);
        item.showLoadingState();
        return item;
    }

    public View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (exceptionItem != null) {
                exceptionItem.showLoadingState();
            }
            // With an empty adapter the whole list reloads. Otherwise the next page is requested
            // and load-more is switched back on, since showError turned it off.
            if (!hasContent()) {
                onRefresh(false);
            } else {
                onLoadMore();
                setCanLoadMore(true);
            }
        }
    };


    public void showBannerView(boolean isManualClick, Object data) {
        setDataContentView(isManualClick, data);
        if (notifyByParent()) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showContentView(boolean isManualClick, Object data) {
        super.showContentView(isManualClick, data);
        if (notifyByParent()) {
            // The footer is removed by class before the data is set so that it ends up last again.
            adapter.removeItem(exceptionItem.getClass());
            setDataContentView(isManualClick, data);
            if (showLoadingItem() && presenter.hasMore()) {
                adapter.addItem(exceptionItem);
                exceptionItem.showLoadingState();
            }
            setCanLoadMore(true);
            adapter.notifyDataSetChanged();
        } else {
            // Example: 11 items with the footer at 10. The code removes index 10 and notifies that
            // removal, appends the footer after the new data, and notifies an insert at
            // getItemCount() minus 1.
            int index = adapter.indexOfItem(exceptionItem.getClass());
            if (index >= 0) {
                adapter.removeItemAt(index);
                adapter.notifyItemRemoved(index);
            }
            setDataContentView(isManualClick, data);
            if (showLoadingItem() && presenter.hasMore()) {
                exceptionItem.showLoadingState();
                adapter.addItem(exceptionItem);
                adapter.notifyItemInserted(adapter.getItemCount() - 1);
            }
            setCanLoadMore(true);
        }
    }


    public boolean showLoadingItem(){
        return true;
    }

    public boolean notifyByParent() {
        return true;
    }

    @Override
    public void showError(boolean isManualClick, int errorCode, int displayType, String errorMsg) {
        if (showLoadingItem()) {
            // A footer is added only when the list has items and does not already hold it. On an
            // empty list, only the state of the detached item changes.
            if (adapter.getItemCount() > 0 && adapter.indexOfRecycleItem(exceptionItem) < 0) {
                if (notifyByParent()) {
                    adapter.addItem(exceptionItem);
                    exceptionItem.showErrorState();
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.addItem(exceptionItem);
                    exceptionItem.showErrorState();
                    adapter.notifyItemInserted(adapter.getItemCount() - 1);
                }
            } else {
                exceptionItem.showErrorState();
            }

        }
        // Load-more stays off after an error until a footer click or the next content turns it
        // back on.
        setCanLoadMore(false);

        // The subclass returns true when it handled the error itself. Otherwise the parent error
        // view runs, which also stops the spinner.
        if (!setDataErrorView(isManualClick, errorCode, displayType, errorMsg)) {
            super.showError(isManualClick, errorCode, displayType, errorMsg);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        exceptionItem = createLoadingItem();

    }

    protected boolean hasContent() {

        // Also counts the footer, so a list that holds only the footer counts as having content.
        return (adapter.getItemCount() > 0);
    }

    public abstract void setDataContentView(boolean isManualClick, Object data);

    public abstract boolean setDataErrorView(boolean isManualClick, int errorCode, int displayType, String errorMsg);


}
