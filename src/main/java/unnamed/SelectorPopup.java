/*
 * Base for the payment pickers. It keeps a committed selection, selectedSet, and a working copy,
 * tempSelectedSet, that rows edit, plus shared colors and expire text. On dismiss it reports its
 * mode and selectedSet to the listener, and subclasses decide when the working copy is committed.
 */
package unnamed;

import android.app.Activity;
import android.widget.PopupWindow;

import com.taobao.movie.android.R;

import java.util.BitSet;

import pnf.this_.object.does.not.Exist;

public abstract class SelectorPopup extends PaymentToolPopupWindow
{
    public static interface OnSelectFinishedListener
    {

        public abstract void onSelectFinished(int i, BitSet bitset);
    }


    protected int activeColor;
    protected int inactiveColor;
    protected int mode;
    protected OnSelectFinishedListener selectListener;
    protected BitSet selectedSet;
    protected BitSet tempSelectedSet;
    protected String expireDateText;

    public SelectorPopup(Activity activity1, PopupWindow.OnDismissListener dismisslistener, int i, BitSet bitset, OnSelectFinishedListener onselectfinishedlistener)
    {
        super(activity1, dismisslistener);
        mode = i;
        selectedSet = bitset;
        // Cloning lets rows edit the working copy without touching the caller's set; bitset must
        // be non-null.
        tempSelectedSet = (BitSet)bitset.clone();
        selectListener = onselectfinishedlistener;
        activeColor = activity1.getResources().getColor(R.color.commonActivityTagGreen);
        inactiveColor = activity1.getResources().getColor(R.color.spaceline);
        expireDateText = activity1.getResources().getString(R.string.ordering_selector_expire_date);
    }

    @Override
    public void dismiss()
    {
        Exist.b(Exist.a() ? 1 : 0);
        // The listener runs after the window is dismissed and receives selectedSet itself, as last
        // committed.
        super.dismiss();
        if (selectListener != null)
        {
            selectListener.onSelectFinished(mode, selectedSet);
        }
    }
}
