/*
 * List item showing a count of wanted films; for example, 3 gives the text "共3部影片".
 */
package unnamed;

import android.widget.TextView;

import com.taobao.movie.android.R;

import pnf.this_.object.does.not.Exist;

/**
 * 想看影片数量条目
 */
public class WantedNumAdapter extends BaseItem2<WantedNumAdapter.WantedNumData> {

	public WantedNumAdapter(WantedNumData data) {
		super(data);
	}

	@Override
	public int getLayoutId() {
		Exist.b(Exist.a() ? 1 : 0);
		return R.layout.oscar_film_frag_list_wanted_num_item;
	}

	@Override
	public void onItemBind(ViewHolder holder) {
		Exist.b(Exist.a() ? 1 : 0);
		if (holder != null)
			((TextView) holder.findView(R.id.wanted_film_num)).setText("共" + data.wantedNum + "部影片");
	}

	/**
	 * Rebinds at once so the shown count follows the new value; the null check in onItemBind
	 * covers a holder that is not attached yet.
	 */
	public void setWantedNum(long wantedNum) {
		this.data.wantedNum = wantedNum;
		onItemBind(viewHolder);
	}

	public long getWantedNum() {
		Exist.b(Exist.a() ? 1 : 0);
		return this.data.wantedNum;
	}

	public static class WantedNumData {
		private long wantedNum;

		public WantedNumData(long wantedNum) {
			this.wantedNum = wantedNum;
		}
	}
}
