/*
 * A form input row for a line group: a LinearLayout that inflates a label, an EditText, a clear
 * button and an optional extra image button, then styles them from XML attributes. The constructor
 * must inflate first, then read the default font size, then apply attributes, then wire listeners
 * in afterInflate, because each step uses views or values set by the step before it. Text edits
 * and focus changes of the EditText both pass through onInputTextStatusChanged, which shows or
 * hides the clear button. An optional formatter rewrites the text after each edit, and validators
 * kept in a list are run in order by validate against the current text.
 */
package com.ali.user.mobile.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputFilter.LengthFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.user.mobile.app.dataprovider.DataProviderFactory;
import com.ali.user.mobile.security.ui.R;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * 用户信息展示框，支持icon和标题的设定，输入内容，输入长度限制，校验。
 * AUInputBox使用说明：
 * 1.支持setText、getInputedText、getEtContent。其中getEtContent可以直接获取输入框的句柄对象，直接对输入框进行设置，
 * 具体可参见EditText的相关说明。
 * 2.最大输入长度的设定，通过属性maxlength进行指定。
 * 3.通过添加不同的validator进行数据的校验。
 */
public class AUInputBox extends LinearLayout implements
        View.OnFocusChangeListener, AULineGroupItemInterface {


    /**
     * Values for bgGroup; 16 equals VISUAL_STYLE_ROUND_CORNER (0x10) and 17 equals
     * VISUAL_STYLE_FLAT (0x11), so the attribute default used in initViewAttr selects NORMAL.
     */
    public final static int NORMAL = 16;
    public final static int DARK = 17;
    /**
     * 属性设定区域
     */
    private float defaultSize;

    /**
     * Read from the attributes; when it is null, setSepciaFunBtn hides the extra button.
     */
    private Drawable mSpecialFuncImg;

    /**
     * 是否允许显示清空按钮
     */
    private boolean isNeedShowClearButton = true;

    /**
     * Group position read from the attributes and mapped in afterInflate: 1 top, 2 center, 3
     * bottom, anything else a standalone row; stays 0 when no attributes are given.
     */
    private int bgType;
    private int bgGroup = NORMAL;

    protected EditText mInputContent;
    protected TextView mInputName;

    /**
     * Its visibility depends on the text, the focus and isNeedShowClearButton, and is set through
     * setClearButtonVisiable or the click handler.
     */
    protected ImageButton mClearButton;
    protected ImageButton mSpecialFuncImgButton;

    /**
     * 输入内容的格式化器
     */
    AUFormatter mTextFormatter = null;

    /**
     * Called after the clear button has emptied the text, with the clear button as its view.
     */
    View.OnClickListener mCleanButtonListener;
    /**
     * Outer focus listener, called from onFocusChange after the clear button state has been
     * updated.
     */
    private OnFocusChangeListener mFouchesChangeListener;

    /**
     * Checked in insertion order by validate; duplicates are kept and run again.
     */
    private ArrayList<AUValidator> mValidators = new ArrayList<AUValidator>();

    public AUInputBox(Context context) {
        this(context, null);
    }

    public AUInputBox(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The views must exist before initViewAttr, which may set the label typeface, and before
        // every setter below.
        inflateLayout(context);
        // Sets defaultSize, the fallback that initViewAttr passes to getDimension, so it has to
        // run before the attributes are read.
        findViewsFromThis(context);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs,
                    R.styleable.genericInputBox);

            initViewAttr(a);


            // Each setter receives the attribute value, or the field default when the attribute is
            // missing; with maxlength -1, setLength removes all filters.
            setInputName(inputName);
            setInputNameTextSize(inputNameTextSize);
            setInputTextSize(inputTextSize);
            setInputTextColor(inputTextColor);
            setInputType(inputType);
            setLength(maxlength);
            setHint(hintString);
            setHintTextColor(hintTextColor);
            setApprerance(isBold);
            setSepciaFunBtn();


            a.recycle();
        }

        // Runs with or without attributes; with none, bgType is 0 and bgGroup stays NORMAL, so the
        // plain normal background is set.
        afterInflate();

    }

    /**
     * Field initializers run right after the superclass constructor and before inflateLayout, so
     * these defaults are already in place when the attributes are read.
     */
    private int inputType = InputType.TYPE_CLASS_TEXT;
    private int inputTextColor = Color.BLACK;
    private int maxlength = -1;
    private String hintString = null;
    private int hintTextColor;

    /**
     * Applied by setApprerance as bold or normal style.
     */
    private boolean isBold = false;

    private int inputNameType;

    private String inputName = null;
    private float inputTextSize;
    private float inputNameTextSize;

    /**
     * Copies styled attribute values by index into the fields; dimensions come back in pixels, and
     * a missing size falls back to defaultSize.
     */
    private void initViewAttr(TypedArray a) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        inputName = a.getString(0);
        inputNameTextSize = a.getDimension(1, defaultSize);
        inputTextSize = a.getDimension(2, defaultSize);
        inputTextColor = a.getColor(3, Color.BLACK);
        inputType = a.getInt(9, InputType.TYPE_CLASS_TEXT);
        maxlength = a.getInt(6, -1);
        hintString = a.getString(4);
        hintTextColor = a.getColor(5,
                getResources().getColor(R.color.colorccc));
        isBold = a.getBoolean(12, false);
        // The default 4 maps to the standalone position in afterInflate.
        bgType = a.getInt(13, 4);
        bgGroup = a.getInt(14,
                AULineGroupItemInterface.VISUAL_STYLE_ROUND_CORNER);
        mSpecialFuncImg = a.getDrawable(8);
        // Value 2 switches the label to an icon font from the application assets; if loading
        // fails, the trace is printed and the label keeps its current typeface. Any other value
        // leaves the label unchanged.
        inputNameType = a.getInt(15, 1);
        switch (inputNameType) {
            case 2:
                try {
                    Typeface typeFace = Typeface.createFromAsset(DataProviderFactory.getApplicationContext().getAssets(), "aliuser_iconfont.ttf");
                    mInputName.setTypeface(typeFace);
                } catch (Throwable e) {
                    e.printStackTrace();
                }


                break;
            default:


        }


    }


    /** 根据是否设置了特殊功能图标，设置按钮的图标和可见性 */
    private void setSepciaFunBtn() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        boolean isShow = mSpecialFuncImg != null;
        if (isShow) {
            mSpecialFuncImgButton.setImageDrawable(mSpecialFuncImg);
        }
        mSpecialFuncImgButton.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Finds no views: it reads the default font size and resets the size and hint color fields to
     * it, so setters fed from those fields get a usable value even without attributes.
     */
    private void findViewsFromThis(Context context) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);

        defaultSize = context.getResources().getDimension(R.dimen.default_aliuser_fontsize);

        inputNameTextSize = defaultSize;
        inputTextSize = defaultSize;
        hintTextColor = getResources().getColor(R.color.colorccc);

    }


    /**
     * Overridable, but an override must still assign all four view fields, because the rest of the
     * class uses them without null checks.
     */
    protected void inflateLayout(Context context) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        LayoutInflater.from(context).inflate(R.layout.au_inputbox, this, true);

        mInputContent = findViewById(R.id.content);
        mInputName = findViewById(R.id.contentName);
        mClearButton = findViewById(R.id.clearButton);
        mSpecialFuncImgButton = findViewById(R.id.specialFuncImgButton);

    }

    /**
     * Only the label color changes; the input text keeps its own color.
     */
    public void setInputErrorState(boolean isError){
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        if(isError){
            mInputName.setTextColor(getResources().getColor(R.color.colorRed));
        }else {
            mInputName.setTextColor(getResources().getColor(R.color.colorBlack));
        }
    }

    protected void afterInflate() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);

        addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);


            }

            @Override
            public void afterTextChanged(Editable s) {
                H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
                // Runs before formatting, so the clear button follows every edit, including
                // clearing.
                onInputTextStatusChanged(s.length() == 0, mInputContent.hasFocus());

                if (null != mTextFormatter) {
                    //保存原有的设置
                    InputFilter[] filters = s.getFilters();
                    // A LengthFilter found here is stored in the first formatter field whose type
                    // name begins with InputFilter, wrapped in a one-element array; with several
                    // LengthFilters, the last one wins.
                    if (null != filters && filters.length > 0) {
                        for (InputFilter item : filters) {
                            if (item instanceof LengthFilter) {
                                //修改格式化器中的inputfilter，赋值长度限制
                                //加入长度限制
                                try {
                                    Field[] fields = mTextFormatter.getClass().getDeclaredFields();
                                    for (Field field : fields) {
                                        if (!field.getType().getSimpleName().startsWith("InputFilter")) {
                                            continue;
                                        }
                                        field.setAccessible(true);
                                        field.set(mTextFormatter, new InputFilter[]{item});
                                        break;
                                    }
                                } catch (Exception e) {
                                    // Reflection failures, such as a field whose type cannot hold
                                    // an array, are only printed, and formatting still runs.
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    //将filter置空，执行格式化，完成后恢复原有filter
                    s.setFilters(new InputFilter[]{});
                    // Filters are off here, so characters the formatter inserts are not cut by the
                    // length limit. Edits made by format fire this watcher again, so format must
                    // leave already formatted text unchanged for the nested call to stop.
                    mTextFormatter.format(s);

                    //恢复EditText原有设置
                    s.setFilters(filters);
                }

            }
        });
        addClearListener();
        mInputContent.setOnFocusChangeListener(this);
        // Maps the bgType attribute to a group position; 4, 5 and unknown values give a standalone
        // row.
        switch (bgType) {
            case 1:
                setItemPositionStyle(AULineGroupItemInterface.TOP);
                break;
            case 2:
                setItemPositionStyle(AULineGroupItemInterface.CENTER);
                break;
            case 3:
                setItemPositionStyle(AULineGroupItemInterface.BOTTOM);
                break;
            case 4:
            case 5:
            default:
                setItemPositionStyle(AULineGroupItemInterface.NORMAL);

        }

        // Touching anywhere on the row moves focus to the EditText; returning false lets the touch
        // go on to normal handling.
        setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
                if (!mInputContent.hasFocus()) {
                    mInputContent.requestFocus();
                }
                return false;
            }
        });


    }


    /**
     * Takes effect on the next edit; the current text is not reformatted.
     */
    public void setTextFormatter(AUFormatter formatter) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        mTextFormatter = formatter;
    }

    private void addClearListener() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        mClearButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
                // Emptying the text fires the text watchers before the button is hidden here and
                // the outer listener is told.
                mInputContent.setText("");
                mClearButton.setVisibility(GONE);
                if (mCleanButtonListener != null) {
                    mCleanButtonListener.onClick(mClearButton);
                }
            }
        });
    }

    /**
     * Keeps the current typeface family and only switches between bold and normal style.
     */
    public void setApprerance(boolean hasApperance) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        Typeface typeface = mInputContent.getTypeface();
        if (hasApperance) {
            mInputContent.setTypeface(typeface, Typeface.BOLD);
        } else {
            mInputContent.setTypeface(typeface, Typeface.NORMAL);
        }
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        // Calls made before the EditText is inflated are ignored.
        if (mInputContent != null) {
            mInputContent.setOnEditorActionListener(listener);
        }
    }

    public void addTextChangedListener(TextWatcher watcher) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        if (mInputContent != null) {
            mInputContent.addTextChangedListener(watcher);
        }
    }

    /**
     * Stores the listener instead of registering it on the layout; onFocusChange then forwards
     * focus changes of the EditText, with the EditText as the view. A listener set before
     * inflation is dropped.
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        if (mInputContent != null) {
            mFouchesChangeListener = listener;
        }
    }


    public void setCleanButtonListener(View.OnClickListener listener) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        mCleanButtonListener = listener;
    }

    /** 返回特殊功能按钮的控件 */
    public ImageButton getSpecialFuncImg() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        return mSpecialFuncImgButton;
    }

    /**
     * The length is read back from the EditText because its filters may shorten the text; for
     * example, a limit of 2 turns "abc" into "ab", and the cursor goes to 2.
     */
    public void setText(CharSequence code) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        mInputContent.setText(code);
        CharSequence text = mInputContent.getText();
        if (text instanceof Spannable) {
            Selection.setSelection((Spannable) text, text.length());
        }

    }

    /**
     * Returns an empty string when nothing has been typed.
     */
    public String getInputedText() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        return mInputContent.getText().toString();
    }

    public EditText getEtContent() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        return mInputContent;
    }


    /**
     * Null or empty hides the label; other names are trimmed, so a name of only spaces shows an
     * empty but visible label.
     */
    public void setInputName(String name) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        if (name == null || "".equals(name)) {
            mInputName.setText("");
            mInputName.setVisibility(View.GONE);
        } else {
            String inputName = name.trim();
            mInputName.setText(inputName);
            mInputName.setVisibility(View.VISIBLE);
        }
    }

    public TextView getInputName() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        return mInputName;
    }

    /**
     * The size is in pixels, matching getDimension; zero or a negative value leaves the current
     * size.
     */
    public void setInputNameTextSize(float size) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        if (size > 0) {
            mInputName.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    public void setInputTextSize(float size) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        if (size > 0) {
            mInputContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    public void setInputTextColor(int color) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        mInputContent.setTextColor(color);
    }

    public void setInputType(int inputType) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        mInputContent.setInputType(inputType);
    }

    /**
     * Null or empty keeps whatever hint is already set rather than clearing it.
     */
    public void setHint(String hint) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        if (hint != null && !"".equals(hint)) {
            mInputContent.setHint(hint);
        }
    }

    public void setHintTextColor(int color) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        mInputContent.setHintTextColor(color);
    }

    /**
     * Replaces every filter on the EditText, including ones set through getEtContent; a negative
     * value such as the default -1 removes all of them, and 0 blocks all input.
     */
    public void setLength(int maxLength) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        if (maxLength >= 0) {
            LengthFilter filter = new LengthFilter(maxLength);
            mInputContent
                    .setFilters(new InputFilter[]{filter});
        } else {
            mInputContent.setFilters(new InputFilter[0]);
        }
    }

    /**
     * The clear button shows only when there is text and the EditText has focus; for example,
     * leaving a filled field hides it.
     */
    protected void onInputTextStatusChanged(boolean isEmpty, boolean hasFocus) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        if (isEmpty || !hasFocus) {
            setClearButtonVisiable(false);
        } else {
            setClearButtonVisiable(true);
        }
    }

    /**
     * isNeedShowClearButton can only prevent showing; changing the flag takes effect at the next
     * status change.
     */
    protected void setClearButtonVisiable(boolean isVisiable) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        if (isVisiable && isNeedShowClearButton) {
            mClearButton.setVisibility(View.VISIBLE);
        } else {
            mClearButton.setVisibility(View.GONE);
        }
    }


    public ImageButton getClearButton() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        return mClearButton;
    }

    public boolean isNeedShowClearButton() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        return isNeedShowClearButton;
    }

    public void setNeedShowClearButton(boolean isNeedShowClearButton) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        this.isNeedShowClearButton = isNeedShowClearButton;
    }

    /**
     * Registered on the EditText in afterInflate, so it reacts to the inner field's focus, not the
     * layout's.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        onInputTextStatusChanged(mInputContent.getText().length() == 0,
                hasFocus);
        if (mFouchesChangeListener != null) {
            mFouchesChangeListener.onFocusChange(v, hasFocus);
        }
    }


    @Override
    public void setVisualStyle(int style) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);

    }

    /**
     * bgGroup picks the color set and type picks the shape; NORMAL here is this class's 16, the
     * same value as the interface's position NORMAL, and it falls through to the default case. Any
     * other bgGroup leaves the background unchanged.
     */
    @Override
    public void setItemPositionStyle(int type) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        if (NORMAL == bgGroup) {
            switch (type) {
                case TOP:
                    setBackgroundResource(R.drawable.aliuser_input_top_normal);
                    break;
                case CENTER:
                    setBackgroundResource(R.drawable.aliuser_input_center_normal);
                    break;
                case BOTTOM:
                    setBackgroundResource(R.drawable.aliuser_input_bottom_normal);
                    break;
                case NORMAL:


                default:
                    setBackgroundResource(R.drawable.aliuser_input_normal);
            }
        } else if (DARK == bgGroup) {

            switch (type) {
                case TOP:
                    setBackgroundResource(R.drawable.aliuser_input_top_dark);
                    break;
                case CENTER:
                    setBackgroundResource(R.drawable.aliuser_input_center_dark);
                    break;
                case BOTTOM:
                    setBackgroundResource(R.drawable.aliuser_input_bottom_dark);
                    break;
                default:
                    setBackgroundResource(R.drawable.aliuser_input_normal_dark);
            }

        }

    }


    public void addValidator(AUValidator validator) {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        mValidators.add(validator);
    }

    public void clearValidator() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        mValidators.clear();
    }

    /**
     * Stops at the first failing validator; with no validators, the text counts as valid. Each
     * validator gets the text read fresh.
     */
    public boolean validate() {
        H5DownloadPluginTrace.trace(H5DownloadPluginTrace.isTracing() ? 1 : 0);
        for (AUValidator validator : mValidators) {
            if (!validator.validate(getInputedText())) {
                return false;
            }
        }
        return true;
    }
}
