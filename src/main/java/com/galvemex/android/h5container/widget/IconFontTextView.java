/*
 * A text view that draws its text with an icon font loaded from app assets. The attribute
 * constructors first read the asset path from the IconFont styleable, and init then asks
 * IconFontTypeFace for the matching typeface. The one-argument constructor skips attributes, so
 * the path stays null and the shared default font is used. Each private method first checks the
 * static surgeon hook, and if it supports the method's id it hands the call over and returns
 * without running its own body.
 */
package com.galvemex.android.h5container.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.galvemex.android.h5container.R;

public class IconFontTextView extends AppCompatTextView {

    private static transient ISurgeon $surgeonFlag;

    private static final String TAG = "IconFontTextView";

    /**
     * From what path to load an icon font.
     */
    private String iconFontAssetTypeface;
    private Context context;

    public IconFontTextView(Context context) {
        super(context);
        init(context);
    }

    public IconFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read before init, or iconFontAssetTypeface would still be null when
        // the typeface is looked up.
        initAttrs(attrs, 0);
        init(context);
    }

    public IconFontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(attrs, defStyle);
        init(context);
    }

    // 初始化自定义属性
    private void initAttrs(AttributeSet attrs, int defStyle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, attrs, defStyle});
            return;
        }
        // The defStyle argument is passed as the default style attribute, and 0 means no fallback
        // style resource.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.IconFont, defStyle, 0);
        // Yields null when the attribute is absent, which makes IconFontTypeFace.get fall back to
        // the default font.
        iconFontAssetTypeface = typedArray.getString(R.styleable.IconFont_iconFont_assetTypeface);
        typedArray.recycle();
    }

    /**
     * Initialize the content,such as load text typeface.
     *
     * @param context
     */
    private void init(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, context});
            return;
        }
        this.context = context;
        setTypeface(IconFontTypeFace.get(context, iconFontAssetTypeface));
    }
}
