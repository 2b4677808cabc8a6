/*
 * Presents the section title as a table-style row found by R.id.title in the item view.
 * renderTitle writes the text into the row's left slot, while showTitle and hideTitle switch the
 * whole row between visible and gone. The right text is hidden once in the constructor, and
 * nothing in this class makes it visible again.
 */
package com.taobao.movie.android.app.common.component.section.title;

import android.view.View;

import com.android.alibaba.ip.runtime.InstantReloadException;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.commonui.widget.MSimpleTableView;
import com.taobao.movie.android.home.R;
import com.youku.arch.v2.view.AbsView;

public class SectionTitleView extends AbsView<SectionTitleContract.Presenter> implements SectionTitleContract.View<SectionTitleContract.Presenter> {
    public static transient volatile IpChange $ipChange;

    private final MSimpleTableView title;

    public SectionTitleView(View itemView) {
        super(itemView);
        // The item view must contain an MSimpleTableView with this id; if it is absent,
        // findViewById yields null and the next line throws.
        title = itemView.findViewById(R.id.title);
        title.getRightText().setVisibility(View.GONE);
    }

    @Override
    public void renderTitle(String title) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // this.title is the row widget, while the parameter of the same name is the text
            // placed in its left slot.
            this.title.setLeftText(title);
        } else {
            ipChange.ipc$dispatch("71e2e373", new Object[]{this, title});
        }
    }

    @Override
    public void showTitle() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            title.setVisibility(View.VISIBLE);
        } else {
            ipChange.ipc$dispatch("5a670c62", new Object[]{this});
        }
    }

    @Override
    public void hideTitle() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // GONE rather than INVISIBLE, so the hidden row takes no space in the layout.
            title.setVisibility(View.GONE);
        } else {
            ipChange.ipc$dispatch("8f79c7bd", new Object[]{this});
        }
    }

    public static Object ipc$super(SectionTitleView view, String s, Object... os) throws InstantReloadException {
        s.hashCode();
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", s,
                Integer.valueOf(s.hashCode()),
                "com/taobao/movie/android/app/common/component/section/title/SectionTitleView"));
    }
}
