package com.alipay.android.app.statistic.logfield;


public class LogFieldEvent extends LogField {

	private String eventId;
	private String eventType;
	private String eventValue;

	/**
	 * Array mode, so each event becomes another entry in the "event" container.
	 */
	public LogFieldEvent() {
		super("event");
		this.arrayMode = true;
	}

	public LogFieldEvent(String eventId, String eventType, String eventValue) {
		this();
		this.eventId = eventId;
		this.eventType = eventType;
		this.eventValue = eventValue;
	}

	@Override
	public String build() {
		return joinValues(this.eventId, this.eventType, this.eventValue);
	}
}
