/*
 * Holds the title of one section title item. parseModel reads the "title" string from the item's
 * raw data node, and getTitle returns the stored value.
 */
package com.taobao.movie.android.app.common.component.section.title;

import com.android.alibaba.ip.runtime.InstantReloadException;
import com.android.alibaba.ip.runtime.IpChange;
import com.youku.arch.v2.IItem;
import com.youku.arch.v2.core.item.GenericItem;
import com.youku.arch.v2.view.AbsModel;

public class SectionTitleModel extends AbsModel<IItem> implements SectionTitleContract.Model<IItem> {
    /**
     * While null, each method below runs its own body; once assigned, the method instead forwards
     * its arguments and a fixed string key to it and returns its result.
     */
    public static transient volatile IpChange $ipChange;

    /**
     * Null until parseModel has run.
     */
    private String title;

    @Override
    public void parseModel(IItem item) {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            // Requires the item to be a GenericItem whose raw node and data are present; otherwise
            // the cast or dereference throws.
            title = ((GenericItem) item).getRawNode().data.getString("title");
        } else {
            ipChange.ipc$dispatch("c9e39af6", new Object[]{this, item});
        }
    }

    @Override
    public String getTitle() {
        IpChange ipChange = $ipChange;
        return (ipChange == null || !(ipChange instanceof IpChange)) ? title : (String) ipChange.ipc$dispatch("b5267f97", new Object[]{this});
    }

    public static Object ipc$super(SectionTitleModel model, String s, Object... os) throws InstantReloadException {
        s.hashCode();
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", s,
                Integer.valueOf(s.hashCode()),
                "com/taobao/movie/android/app/common/component/section/title/SectionTitleModel"));
    }
}
