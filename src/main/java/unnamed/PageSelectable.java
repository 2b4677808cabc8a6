package unnamed;

import com.taobao.movie.android.commonui.component.IPageSelectable;

/** A page of a pager that is told when it is selected or left; see {@link IPageSelectable}. */
public interface PageSelectable extends IPageSelectable {
}
