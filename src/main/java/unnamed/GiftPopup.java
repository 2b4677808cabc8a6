/*
 * Popup listing the gifts of an activity component, with an optional summary header. The selected
 * array mirrors each gift's selected flag: show loads it from the gifts and then builds a fresh
 * GiftListAdapter. The save button calls onSave, which asks the component to check the selection.
 * On success it reloads selected and dismisses; on failure it shows the returned message.
 * onDismissed and onBackKeyDismissed write selected back onto the gifts.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.taobao.tao.purchase.core.R;

import java.util.List;

public class GiftPopup extends BasePopup {

    private ListView listView;
    private View headerView;
    private TextView summaryView;
    /**
     * Holds one entry per gift, in getGifts() order, and is empty when there are no gifts. Each
     * load replaces it with a new array, so a reference to the old array does not see later loads.
     */
    public boolean[] selected;
    private ActivityComponent giftComponent;

    public GiftPopup(Context context) {
        super(context, R.layout.purchase_popup_window);
        this.listView = (ListView) this.contentView.findViewById(R.id.lv_list);
        this.listView.setBackgroundColor(Color.parseColor("#eeeeee"));
        this.headerView = View.inflate(context, R.layout.purchase_gift_header_view, null);
        this.summaryView = (TextView) this.headerView.findViewById(R.id.tv_summary);
        // The header is added only once here; show switches its visibility instead of adding or
        // removing it.
        this.listView.addHeaderView(this.headerView);
        this.saveButton.setOnClickListener(new GiftConfirmListener(this));
    }

    @Override
    public void show(View view, Component component) {
        this.giftComponent = (ActivityComponent) component;
        this.loadSelection(this.giftComponent.getGifts());
        String text = this.giftComponent.getSummary();
        // A null summary hides the header, but an empty string still shows it, blank.
        if (null != text) {
            this.summaryView.setText(text);
            this.headerView.setVisibility(View.VISIBLE);
        } else {
            this.headerView.setVisibility(View.GONE);
        }
        GiftListAdapter adapter = new GiftListAdapter(this.context, this.giftComponent.getGifts());
        this.listView.setAdapter(adapter);
        super.show(view, component);
    }

    @Override
    protected void initContent() {
        View view = ProductPurchaseViews.getPopupActionBar(this.context, this.topBar, "选择赠品");
        if (view != this.topBar) {
            this.topBar.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        }
    }

    /**
     * A null list gives a zero-length array. For example, three gifts with only the second
     * selected give {false, true, false}.
     */
    private void loadSelection(List<GiftItem> giftItems) {
        int size = 0;
        if (null != giftItems) {
            size = giftItems.size();
        }
        this.selected = new boolean[size];
        for (int i = 0; i < size; i++) {
            GiftItem giftItem = giftItems.get(i);
            this.selected[i] = giftItem.isSelected();
        }
    }

    private void saveSelection(List<GiftItem> giftItems) {
        if (null != giftItems) {
            // Walks the length of selected, so the list must still hold at least that many gifts;
            // a null list leaves the gifts unchanged.
            for (int i = 0; i < this.selected.length; i++) {
                GiftItem giftItem = giftItems.get(i);
                giftItem.setSelected(this.selected[i]);
            }
        }
    }

    @Override
    protected void onSave() {
        // checkSelection returns a pass flag together with a message that is shown when the check
        // fails.
        Pair<Boolean, String> result = this.giftComponent.checkSelection();
        if (result.first) {
            // On success, selected is reloaded from the gifts before the window closes.
            this.loadSelection(this.giftComponent.getGifts());
            this.popupWindow.dismiss();
        } else {
            PurchaseHelper.showToast(result.second);
        }
    }

    @Override
    protected void onDismissed() {
        this.saveSelection(this.giftComponent.getGifts());
    }

    @Override
    protected void onBackKeyDismissed() {
        this.saveSelection(this.giftComponent.getGifts());
    }
}
