/*
 * Date picker component whose range, title, format and selected time live in a DateRange. The
 * DateRange is built from the component JSON and rebuilt from the "fields" object on each update.
 * When the linkage type is REQUEST, setSelectedTime registers the old selection as a rollback
 * callback before changing the date. It then notifies the context, listeners and linkage. getValue
 * reads "selectedDate" from the JSON, not from the DateRange.
 */
package unnamed;

import android.util.Log;
import android.util.Pair;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.engine.LinkageType;

/**
 * update 时用 fields 更新日期数据；getValue 返回 selectedDate
 *
 */
public class DatePickerComponent2 extends Component {

	/**
	 * The getters for title, begin, end, selected time and format all read from this object, which
	 * is replaced on each successful update.
	 */
	private DateRange dateRange;

	public DatePickerComponent2(JSONObject json, ComponentContext context)
			throws Exception {
		super(json, context);
		// Any exception from DateRange escapes the constructor, which declares throws Exception.
		this.dateRange = new DateRange(
				this.json);

	}

	@Override
	public void update(JSONObject json) {
		// Every throwable is logged and not rethrown. If DateRange fails, nothing changes; if super.update fails,
		// the new range is kept anyway.
		try {
			this.dateRange = new DateRange(json.getJSONObject("fields"));
			super.update(json);
		} catch (Throwable e) {
			Log.e("DatePickerComponent2", "update failed", e);
		}

	}

	@Override
	protected String getValue() {
		String value = this.json.getString("selectedDate");
		// Returns an empty string rather than null when the JSON has no "selectedDate".
		return value == null ? "" : value;
	}

	public String getTitle() {
		return this.dateRange.getTitle();
	}

	public long getBeginDate() {
		return this.dateRange.getBeginDate();
	}

	public long getEndDate() {
		return this.dateRange.getEndDate();
	}

	public long getSelectedTime() {
		return this.dateRange.getSelectedDate();
	}

	public String getDateFormat() {
		return this.dateRange.getDateFormat();
	}

	public void setSelectedTime(long date) {

		DataEngine engine = this.context.getDataEngine();

		// The rollback callback is built before dateRange.setSelectedDate below, so it holds the
		// prior time that the engine can later restore.
		if (this.getLinkageType() == LinkageType.REQUEST) {
			// set before modify the date
			long oldDate = this.getSelectedTime();
			DatePickerSelectCallback callback = new DatePickerSelectCallback(
					this, oldDate);
			engine.setRollbackCallback(callback);
		}

		this.dateRange.setSelectedDate(date);

		// Context, listeners and linkage are told in the same order that
		// BridgeComponent.loadFromJson uses.
		this.context.onComponentChanged(this);

		this.notifyChanged();
		this.triggerLinkage();

	}

	public DateRange getDateRange() {
		return this.dateRange;
	}

	public Pair<Boolean, String> validateDate(long date) {
		return this.dateRange.validate(date);
	}

	@Override
	public String toString() {
		return super.toString() + " - DatePickerComponent [title="
				+ this.getTitle() + ", beginDate=" + this.getBeginDate()
				+ ", endDate=" + this.getEndDate() + ", selectedDate="
				+ this.getSelectedTime() + "]";
	}
}
