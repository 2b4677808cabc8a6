/*
 * Letter-touch listener for a QuickAlphabeticBar that keeps a reference to the bar and ignores
 * both letter touches and the end of a touch.
 */
package com.taobao.movie.android.commonui.widget;

class DefaultLetterTouchedListener implements QuickAlphabeticBar.LetterTouchedListener {

	final QuickAlphabeticBar bar;

	DefaultLetterTouchedListener(QuickAlphabeticBar bar) {
		this.bar = bar;
	}

	@Override
	public void onLetterTouched(int index, String text, int rawY) {
	}

	@Override
	public void onLetterTouchedEnd() {
	}
}
