/*
 * Lists activity gifts in a picker, one row per ActivityGift with an image, title, quantity,
 * status label and checkbox. Rows are reused through a ViewHolder kept in the view's tag. Tapping
 * anywhere on a row toggles its checkbox through GiftRowClickListener, and a checkbox change flips
 * the gift's selected flag through GiftCheckedChangeListener. Selection state lives in the gift
 * objects, not in the views.
 */
package com.taobao.tao.purchase.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.pnf.dex2jar0;
import com.taobao.tao.purchase.core.R;
import com.taobao.tao.purchase.ui.widget.ImageLoaderWrapper;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.ActivityGift;

import java.util.List;

public class GiftPickerAdapter extends BaseAdapter {

	public Context context;
	public List<ActivityGift> gifts;
	
	public GiftPickerAdapter(Context context, List<ActivityGift> gifts) {
		this.context = context;
		this.gifts = gifts;
	}
	@Override
	public int getCount() {
		return gifts.size();
	}

	@Override
	public Object getItem(int position) {
		return gifts.get(position);
	}

	@Override
	public long getItemId(int position) {
		dex2jar0.b(dex2jar0.a() ? 1 : 0);
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		dex2jar0.b(dex2jar0.a() ? 1 : 0);
		if(convertView == null){
			convertView = View.inflate(context, R.layout.purchase_gift_item, null);
			ViewHolder vh = new ViewHolder();
			vh.image = (ImageView)convertView.findViewById(R.id.iv_item);
			vh.title = (TextView)convertView.findViewById(R.id.tv_title);
			vh.subtitle = (TextView)convertView.findViewById(R.id.tv_subtitle);
			vh.quantity = (TextView)convertView.findViewById(R.id.tv_quantity);
			vh.checkBox = (CheckBox)convertView.findViewById(R.id.cb_check);
			vh.checkBox.setButtonDrawable(R.drawable.purchase_checkbox_bg);
			convertView.setTag(vh);
			// The row listener reaches the checkbox through the holder, which stays with the row
			// when it is reused, so one listener per new row is enough.
			convertView.setOnClickListener(new GiftRowClickListener(this, vh));
		}
		
		ActivityGift gift = gifts.get(position);
		ViewHolder vh = (ViewHolder)convertView.getTag();
		
		// The image is requested at the size set in the ImageView's layout params.
		ImageLoaderWrapper.loadImage(gift.getPic(), vh.image.getLayoutParams().width, vh.image.getLayoutParams().height,vh.image); 
		vh.title.setText(gift.getTitle());
		vh.quantity.setText("x" + gift.getQuantity());
		// Unavailable gifts get the second label and an INVISIBLE checkbox, which keeps its space
		// so rows stay aligned.
		boolean lingqu = gift.isAvailable();
		vh.subtitle.setText(lingqu ? "赠品" : "已领完");
		if(lingqu){
		    vh.checkBox.setVisibility(View.VISIBLE);
		}else{
		    vh.checkBox.setVisibility(View.INVISIBLE);
		}
		// Cleared before setChecked so that restoring a reused row's state doesn't flip the
		// previous gift's flag.
		vh.checkBox.setOnCheckedChangeListener(null);
		vh.checkBox.setChecked(gift.isSelected());
		// For available gifts, a fresh listener on each bind ties the box to this row's gift.
		vh.checkBox.setOnCheckedChangeListener(lingqu ? new GiftCheckedChangeListener(this, gift) : null);
		
		
		return convertView;
	}

	/**
	 * Caches the row's child views so a reused row skips findViewById.
	 */
	static class ViewHolder{
		ImageView image;
		TextView title;
		TextView subtitle;
		CheckBox checkBox;
		TextView quantity;
	}
}
