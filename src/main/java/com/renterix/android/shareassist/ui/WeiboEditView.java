/*
 * Compound view for composing a Weibo post. It inflates a layout holding a text box, a
 * remaining-count label and an image. setShareData fills the text with a "//" prefix, loads the
 * image from a URL, from raw bytes or from a default icon, and sets the character budget. A
 * TextWatcher then refreshes the remaining count on every edit. When the host calls
 * setTitleBarOnClickListener, the view strips the prefix and passes the text to
 * OnShareListener.onShare, and insertText lets the host place a mention at the cursor.
 */
package com.renterix.android.shareassist.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;

public class WeiboEditView extends LinearLayout {
    /**
     * 分享事件监听器
     * 
     */
    public static interface OnShareListener {
        /**
         * 开始分享
         * 
         * @param content
         */
        public void onShare(String content);

        /**
         * @描述 跳转到@好友页面
         */
        public void onAtFrind();

    }

    /**
     * 分享监听器
     */
    private OnShareListener shareListener;
    /* 微博输入开头 */
    private static String prefix = "//";
    /* 最大长度 */
    private static int maxLength = 140;
    /* URL链接预留长度 */
    private static int urlLength = 20;

    /* 未输入字数提示 */
    private int remainingCount = 0;
    /* 未输入字数控件 */
    private TextView notifyView;
    /* 分享图片 */
    private SimpleDraweeView imageView;
    /* 编辑框 */
    private EditText editText;

    /* 上下文对象 */
    private Context context;
    /**
     * @描述 @按钮
     */
    private TextView atFriendView;

    /**
     * 构造函数
     */
    public WeiboEditView(Context context) {
        super(context);
        // Every constructor funnels into initViews, so the child views exist however the view is
        // built.
        initViews(context);
    }

    /**
     * 构造函数
     */
    public WeiboEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    /**
     * 构造函数
     */
    public WeiboEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * 初始化控件
     * 
     * @param context
     */
    public void initViews(Context context) {
        this.context = context;
        // Attaching to this LinearLayout adds the inflated children directly, which is why the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_weibo_edit, this, true);
        // findViews
        notifyView = findViewById(R.id.edit_text_box_notify_view);
        imageView = findViewById(R.id.share_img);
        editText = findViewById(R.id.share_content);
        atFriendView = findViewById(R.id.at_frind_view);
        // 添加内容变化事件
        editText.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length counts everything in the box, including the "//" prefix.
                updateRemaining(s.length());

            }

            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            public void afterTextChanged(Editable arg0) {
            }
        });
    }

    public void setTitleBarOnClickListener() {
        // 通知分享监听器
        if (shareListener != null) {
            String content = editText.getText().toString();
            // Only one leading "//" is removed. Text that does not start with it is passed on
            // unchanged.
            if (null != content && content.startsWith(prefix)) {
                content = content.substring(prefix.length());
            }
            shareListener.onShare(content);

        }
    }

    /**
     * 设置事件处理回调
     */
    public void setOnShareListener(OnShareListener listener) {
        this.shareListener = listener;
    }

    /**
     * 设置分享内容数据
     * 
     * @param content
     * @param url
     * @param imgUrl
     * @param image
     */
    public void setShareData(String content, String url, String imgUrl, byte[] image) {
        // 设置链接地址,有链接则预留链接地址长度
        int urlLen = url != null ? urlLength : 0;
        // A URL reserves 20 characters, leaving 120, and no URL leaves 140. This must be set
        // before setText below, because the watcher reads it.
        remainingCount = maxLength - urlLen;
        // 设置微博内容
        if (content != null) {
            // setText fires the watcher. For example, 100 characters of content with a URL make
            // 102 in the box, so the label shows 18.
            editText.setText(prefix + content);
        } else {
            // With no content the box is left as is, and the label shows the full budget.
            updateRemaining(0);
        }
        // 设置微博图片
        imageView.setVisibility(View.VISIBLE);
        // The order of priority is the image URL, then the decoded bytes, then the bundled icon.
        if (!TextUtils.isEmpty(imgUrl)) {
            imageView.setUrl(imgUrl);
        } else if (image != null && image.length > 0) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
            imageView.setImageBitmap(bitmap);
        } else {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.movie_icon);
            imageView.setImageBitmap(bitmap);
        }

    }

    /**
     * 剩余字数显示
     * 
     * @param length
     */
    final void updateRemaining(int length) {
        // Going over budget switches to the disabled color and shows a negative number. For
        // example, 125 characters against a 120 budget show -5.
        if ((remainingCount - length) < 0) {
            notifyView.setTextColor(getResources().getColor(R.color.notify_text_disabled));
        } else {
            notifyView.setTextColor(getResources().getColor(R.color.notify_text_enabled));
        }
        notifyView.setText(String.valueOf(remainingCount - length));
    }

    /**
     * 在光标处插入文本
     * 
     * @param text
     */
    public void insertText(String text) {
        // 获取光标位置
        int selectionStart = editText.getSelectionStart();
        int selectionEnd = editText.getSelectionEnd();
        // A selection position of -1 is clamped to 0, which places the text at the start.
        int start = Math.max(selectionStart, 0);
        int end = Math.max(selectionEnd, 0);
        Editable editable = editText.getText();
        // 追加@内容
        editable.replace(Math.min(start, end), Math.max(start, end), text, 0, text.length());
    }
}
