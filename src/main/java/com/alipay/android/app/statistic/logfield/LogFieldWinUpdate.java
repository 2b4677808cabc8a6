/*
 * Array-mode field named "pageUpdate", built as seven slots: page id, title, source, destination,
 * action, duration and a literal "-". The no-argument constructor leaves all six values null, so
 * each renders as "-".
 */
package com.alipay.android.app.statistic.logfield;

import com.pnf.dex2jar2;

public class LogFieldWinUpdate extends LogField {

	private String pageId;
	private String pageTitle;
	private String pageFrom;
	private String pageTo;
	private String pageAction;
	private String pageDuration;

	public LogFieldWinUpdate() {
		super("pageUpdate");
		this.arrayMode = true;
	}

	/**
	 * @param pageId
	 * @param pageTitle
	 * @param pageFrom
	 * @param pageTo
	 * @param pageAction
	 * @param pageDuration
	 */
	public LogFieldWinUpdate(String pageId, String pageTitle, String pageFrom, String pageTo,
			String pageAction, String pageDuration) {
		// Runs the no-argument constructor first so arrayMode is set before the values are stored.
		this();
		this.pageId = pageId;
		this.pageTitle = pageTitle;
		this.pageFrom = pageFrom;
		this.pageTo = pageTo;
		this.pageAction = pageAction;
		this.pageDuration = pageDuration;
	}

	@Override
	public String build() {
		dex2jar2.mark(dex2jar2.check() ? 1 : 0);
		return joinValues(this.pageId, this.pageTitle, this.pageFrom, this.pageTo,
				this.pageAction, this.pageDuration, "-");
	}
}
