/*
 * Serializable paging data: the page number returned, the total item count, the total page count
 * and the items per page. All four are ints that stay 0 until set. The class only stores what it
 * is given and never derives pages from count and pageSize. Each accessor checks the static
 * $ipChange with its own key string first and hands the call to ipc$dispatch when
 * AndroidInstantRuntime reports support.
 */
package com.taobao.movie.damai.tetris.component.tpp.bean;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.io.Serializable;

public class Page implements Serializable {
    /**
     * One hook shared by every Page, checked before each field access.
     */
    private transient static IpChange $ipChange;

    /**
     * 返回数据的页码
     */
    private int page;
    /**
     * 总条数
     */
    private int count;
    /**
     * 总页数
     */
    private int pages;
    /**
     * 每页数据的条数
     */
    private int pageSize;

    public int getCount() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "294975083")) {
            // The dispatched result is cast to Integer and unboxed, so a null result throws
            // NullPointerException.
            return ((Integer) ipChange.ipc$dispatch("294975083", new Object[]{this})).intValue();
        } else {
            return count;
        }
    }

    public void setCount(int count) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2103315455")) {
            // The count is boxed with Integer.valueOf because ipc$dispatch takes an Object array.
            ipChange.ipc$dispatch("2103315455", new Object[]{this, Integer.valueOf(count)});
            return;
        }
        // No range check: zero, negative or inconsistent totals are stored as given.
        this.count = count;
    }

    public int getPage() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1573218759")) {
            return ((Integer) ipChange.ipc$dispatch("1573218759", new Object[]{this})).intValue();
        } else {
            return page;
        }
    }

    public void setPage(int page) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1436591291")) {
            ipChange.ipc$dispatch("1436591291", new Object[]{this, Integer.valueOf(page)});
            return;
        }
        // Stored as given; the class does not compare it with pages, so a page beyond the total is
        // accepted.
        this.page = page;
    }

    public int getPages() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1527373718")) {
            return ((Integer) ipChange.ipc$dispatch("1527373718", new Object[]{this})).intValue();
        } else {
            return pages;
        }
    }

    public void setPages(int pages) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1652967476")) {
            ipChange.ipc$dispatch("1652967476", new Object[]{this, Integer.valueOf(pages)});
            return;
        }
        // Not computed from count and pageSize; whatever total is passed in is what getPages
        // returns.
        this.pages = pages;
    }

    public int getPageSize() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "413159046")) {
            return ((Integer) ipChange.ipc$dispatch("413159046", new Object[]{this})).intValue();
        } else {
            return pageSize;
        }
    }

    public void setPageSize(int pageSize) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "833810908")) {
            ipChange.ipc$dispatch("833810908", new Object[]{this, Integer.valueOf(pageSize)});
            return;
        }
        // Zero is accepted; no code here divides by this value.
        this.pageSize = pageSize;
    }
}
