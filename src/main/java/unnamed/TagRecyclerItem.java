/*
 * Binds one string into a list row: getLayoutId supplies the tagitem layout, and onBindViewHolder
 * puts data into its tag_name TextView; each first defers to $surgeonFlag when InstrumentAPI
 * supports its key.
 */
package unnamed;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.home.R;

public class TagRecyclerItem  extends RecyclerExtDataItem {
    private transient static ISurgeon $surgeonFlag;

	public TagRecyclerItem(String data) {
		super(data);
	}

	@Override
	public int getLayoutId() {
		if(InstrumentAPI.support($surgeonFlag, "2")) {
			return (int)$surgeonFlag.surgeon$dispatch("2", new Object[]{this});
		}
		return R.layout.tagitem;
	}
	

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder) {
		if (InstrumentAPI.support($surgeonFlag, "1")) {
			$surgeonFlag.surgeon$dispatch("1", new Object[]{this, holder});
			return;
		}
        // The holder must be a CustomRecyclerViewHolder and tag_name must be a TextView, or the
        // casts throw ClassCastException.
        CustomRecyclerViewHolder viewHolder = (CustomRecyclerViewHolder) holder;
        TextView tagName = (TextView) viewHolder.findViewById(R.id.tag_name);
		tagName.setText((CharSequence) data);


	}

}
