/*
 * Rich-text comment box that reacts to a delete key released on empty text by clearing its hint,
 * optionally clearing the view tag, and notifying an ITagAttrListener. onTextChanged and onKey
 * share the showHint flag. Text sets the flag, and the first empty-text delete only resets it, so
 * clearing happens on the next one. Each method first hands the call to the $surgeonFlag hook when
 * it supports that method's index.
 */
package com.taobao.movie.android.app.ui.filmcomment.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.richtext.RichEditText;

public class CommentEditText extends RichEditText implements View.OnKeyListener {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Set whenever the text becomes non-empty. While it is set, an empty-text delete resets it
     * instead of clearing the hint.
     */
    boolean showHint = false;
    /**
     * Whether an empty-text delete also clears the view tag. It is on by default.
     */
    boolean needClean = true;

    public CommentEditText(Context context) {
        super(context);
        init();
    }

    public CommentEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommentEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Registers this view as its own key listener, which all three constructors rely on.
     */
    private void init() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        setOnKeyListener(this);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Boolean) surgeon.surgeon$dispatch("4", new Object[]{this, v, keyCode, event});
        }
        // Only the key-up of a delete on empty text counts. For example, type "a": showHint
        // becomes true. If the key-down of the next delete already erased it, that key-up only
        // resets the flag, and a further delete clears the hint and tag.
        if (event.getAction() == KeyEvent.ACTION_UP
                && keyCode == KeyEvent.KEYCODE_DEL
                && TextUtils.isEmpty(getText().toString())) {
            if (showHint) {
                showHint = false;
            } else {
                setHint("");
                if (needClean) {
                    setTag(null);
                }
                // The listener is told even when needClean kept the tag.
                if (tagAttrListener != null) {
                    tagAttrListener.onTagAttrChange(this);
                }
            }
        }
        // Returning false lets the normal key handling still run.
        return false;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore,
                                 int lengthAfter) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, text, start, lengthBefore, lengthAfter});
            return;
        }
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Empty text leaves the flag as it is; only onKey resets it.
        if (!TextUtils.isEmpty(text)) {
            showHint = true;
        }
    }

    /**
     * Called after an empty-text delete has cleared the hint and possibly the tag.
     */
    public interface ITagAttrListener {
        void onTagAttrChange(CommentEditText editText);
    }

    private ITagAttrListener tagAttrListener;

    public void setNeedCleanTagWhenEmpty(boolean needClean) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, needClean});
            return;
        }
        this.needClean = needClean;
    }

    public void setTagAttrListener(ITagAttrListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, listener});
            return;
        }
        tagAttrListener = listener;
    }
}
