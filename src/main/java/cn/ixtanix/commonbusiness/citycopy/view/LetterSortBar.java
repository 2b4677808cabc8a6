/*
 * Wraps the shared alphabet bar for the city list. While the user drags, each letter under the
 * finger is reported. When the touch ends, the last letter touched is reported as the letter
 * chosen.
 */
package cn.ixtanix.commonbusiness.citycopy.view;

import android.content.Context;

import com.taobao.movie.android.commonui.widget.QuickAlphabeticBar;

/** The city list's letter bar: the common letter bar, reporting drags and the letter let go on. */
public class LetterSortBar extends QuickAlphabeticBar {

    public interface OnTouchingLetterChangedListener {
        void onClickLetterChanged(String letter, int position);

        void onDraggingLetterChanged(String letter, int position);
    }

    public LetterSortBar(Context context) {
        super(context);
    }

    public void setOnTouchingLetterChangedListener(final OnTouchingLetterChangedListener listener) {
        setOnLetterTouchedListener(new LetterTouchedListener() {
            // Last letter and index touched; a position of -1 means no letter was touched yet, so
            // a touch end before any letter reports nothing.
            private String letter;
            private int position = -1;

            @Override
            public void onLetterTouched(int index, String l, int rawY) {
                // The letter is stored before the drag is reported, so the touch end can report
                // it.
                letter = l;
                position = index;
                listener.onDraggingLetterChanged(l, index);
            }

            @Override
            public void onLetterTouchedEnd() {
                if (position >= 0) {
                    listener.onClickLetterChanged(letter, position);
                }
            }
        });
    }
}
