/*
 * A frame that inflates a menu layout and fills its table with one ripple-wrapped item per
 * component. Items are laid out in 2 or 3 columns, and the last row is padded with blank items.
 * Clicking the frame itself or the quit view goes to dismiss/close listeners, and a back-key
 * release hides the menu through BarrierUi.MenuPanel.
 */
package com.taobao.barrier.fab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.taobao.barrier.core.R;

import java.util.List;

import unnamed.BarrierUi;
import unnamed.MenuCloseClickListener;
import unnamed.MenuDismissClickListener;
import unnamed.MenuItemRippleListener;

public class FloatMenu extends FrameLayout {
    private int columns;
    /**
     * Set on the whole frame in init, so taps outside the items reach this listener.
     */
    private final View.OnClickListener itemClickListener = new MenuDismissClickListener(this);
    private TableLayout buttonTable;
    private View quitView;

    public FloatMenu(Context context) {
        super(context);
        init(context);
    }

    public FloatMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FloatMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        LayoutInflater.from(context).inflate(R.layout.layout_floatmenu, this);
        this.buttonTable = (TableLayout) findViewById(R.id.fm_tablelayout);
        setOnClickListener(this.itemClickListener);
        this.quitView = findViewById(R.id.fm_quit);
        this.quitView.setOnClickListener(new MenuCloseClickListener(this));
    }

    /**
     * An empty or null list just leaves the table cleared. An even count gives 2 columns and an
     * odd count gives 3. For 5 items: i0..i2 fill row one and add it, i3 and i4 sit in columns 0
     * and 1, and at i4 extras = 3-1-1 = 1, so one blank item completes row two. For 4 items every
     * row fills and extras ends at 0.
     */
    public void setButtons(List<IBarrierUIComponent> comps) {
        this.buttonTable.removeAllViews();
        if (comps != null && comps.size() > 0) {
            Context context = getContext();
            context.getResources();
            int size = comps.size();
            if (size % 2 == 0) {
                this.columns = 2;
            } else {
                this.columns = 3;
            }
            int extras = 0;
            TableRow row = null;
            int currentCol = 0;
            for (int i = 0; i < size; i++) {
                RippleView iv = createItemView(context, comps.get(i));
                if (row == null) {
                    row = new TableRow(context);
                }
                row.addView(iv, createRowParams());
                if (currentCol == this.columns - 1) {
                    this.buttonTable.addView(row, createTableParams());
                    row = null;
                }
                if (i == size - 1) {
                    extras = (this.columns - currentCol) - 1;
                }
                currentCol++;
                if (currentCol >= this.columns) {
                    currentCol = 0;
                }
            }
            // Pad the last, incomplete row with empty items
            if (extras > 0 && row != null) {
                for (int i2 = 0; i2 < extras; i2++) {
                    row.addView(createItemView(context, null), createRowParams());
                }
                this.buttonTable.addView(row, createTableParams());
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Key code 4 is KEYCODE_BACK and action 1 is ACTION_UP; only that combination is consumed,
        // and every other key goes to the default dispatch.
        if (event.getKeyCode() != 4 || 1 != event.getAction()) {
            return super.dispatchKeyEvent(event);
        }
        BarrierUi.MenuPanel.hideMenu();
        return true;
    }

    private TableRow.LayoutParams createRowParams() {
        // -2 is WRAP_CONTENT and the weight of 1 shares the row equally; gravity 17 is CENTER.
        TableRow.LayoutParams rowParams = new TableRow.LayoutParams(-2, -2, 1.0f);
        rowParams.gravity = 17;
        return rowParams;
    }

    private TableLayout.LayoutParams createTableParams() {
        return new TableLayout.LayoutParams(-2, -2, 1.0f);
    }

    /**
     * A null component yields a blank placeholder with no tag, text or listener. Otherwise the
     * action is stored as the text view's tag, and an icon resource of 0 means no drawable above
     * the label.
     */
    private RippleView createItemView(Context context, IBarrierUIComponent comp) {
        RippleView iv = (RippleView) LayoutInflater.from(context).inflate(R.layout.layout_floatmenu_item,
            null);
        TextView textIv = (TextView) iv.findViewById(R.id.fm_item_tv);
        if (comp != null) {
            textIv.setTag(comp.getAction());
            if (comp.getIconRes() != 0) {
                textIv.setCompoundDrawablesWithIntrinsicBounds(0, comp.getIconRes(), 0, 0);
            }
            textIv.setText(comp.getLabel());
            iv.setOnRippleCompleteListener(new MenuItemRippleListener(this, comp));
        }
        return iv;
    }
}
