package unnamed;

/**
 * Restores the previously selected date of a date picker.
 */
class DatePickerSelectCallback implements ActionCallback {

	final DatePickerComponent2 owner;
	final long time;

	DatePickerSelectCallback(DatePickerComponent2 owner, long time) {
		this.owner = owner;
		this.time = time;
	}

	@Override
	public void run() {
		// Restores only the range's date; no change notification is sent.
		this.owner.getDateRange().setSelectedDate(this.time);
	}

}
