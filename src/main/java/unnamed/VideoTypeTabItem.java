/*
 * List item showing a row of video type tabs led by an extra "all" tab, remembering the last
 * tapped tab across rebinds. It registers itself as the indicator's click listener, records the
 * tapped position and forwards it to an optional outside listener.
 */
package unnamed;

import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.taobao.movie.android.R;
import com.taobao.movie.android.app.common.widget.TypeTabPageIndicator;
import com.taobao.movie.android.integration.oscar.model.ShowVideoMo;

public class VideoTypeTabItem extends PositionedItem<ShowVideoMo> implements TypeTabPageIndicator.OnItemClickListener {
	/**
	 * Counts the leading "all" tab as 0.
	 */
	private int selectedIndex;

	public VideoTypeTabItem(ShowVideoMo data, int position, boolean isPartLoad) {

		super(data, position, isPartLoad);
	}

	@Override
	public int getLayoutId() {

		return R.layout.video_list_type_item;
	}

	private TypeTabPageIndicator.OnItemClickListener itemClickListener;

	@Override
	public void onItemBind(ViewHolder vh) {

		TypeTabPageIndicator tabView = (TypeTabPageIndicator) vh
				.findView(R.id.tab_indicator);

		if (data == null || ((ShowVideoMo) data).videoTypes == null) {
			return;
		}

		// With an empty type list, any tabs built earlier are left as they are, but the listener
		// is still attached.
		if (((ShowVideoMo) data).videoTypes.size() > 0 || tabView.getTabCount() != 0) {
			tabView.setOnItemClickListener(this);

			if (((ShowVideoMo) data).videoTypes != null
					&& ((ShowVideoMo) data).videoTypes.size() > 0) {
				// Each tab is 100 dp wide, converted to pixels for the screen's density.
				int pixels = (int) TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, 100, vh.getContext()
								.getResources().getDisplayMetrics());
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(pixels, LinearLayout.LayoutParams.MATCH_PARENT);
				tabView.removeAllTabView();
				tabView.addTabView("全部", params);
				for (int i = 0; i < ((ShowVideoMo) data).videoTypes.size(); i++) {
					tabView.addTabView(((ShowVideoMo) data).videoTypes.get(i),params);
				}
				// Three types give four tabs, so a remembered index of 4 falls back to the first
				// tab.
				if(selectedIndex < tabView.getTabCount()){
					tabView.setCurrentItem(selectedIndex);
				} else {
					tabView.setCurrentItem(0);
				}
				tabView.setVisibility(View.VISIBLE);
			}
		}
	}

	public void setItemClickListener(TypeTabPageIndicator.OnItemClickListener itemClickListener) {

		this.itemClickListener = itemClickListener;
	}

	@Override
	public void onItemClick(int position) {

		selectedIndex = position;
		if (itemClickListener != null) {
			itemClickListener.onItemClick(position);
		}
	}
}
