/*
 * Shows a list of code models as a swipeable pager of QR codes, with left and right arrows, a
 * caption under the code, and an error block with a retry button when the list is empty. setData
 * stores the list, passes it to the inner CodeViewAdapter and calls onPageSelected(0) to set the
 * arrows and caption. Arrow taps move the pager one page, and the pager then calls onPageSelected,
 * which keeps mCurrentPageIndex in step. The adapter draws each page from its model plus the
 * status from setCodeStatus and the size from setQrSize. Both values are read only when a page is
 * built, so pages that already exist keep the values they were drawn with.
 */
package com.taobao.movie.android.app.product.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.pictures.moimage.MoImageView;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;
import com.taobao.movie.android.integration.product.model.TicketGBCodeModel;
import com.taobao.movie.android.trade.R;

import java.util.List;

import unnamed.CollectionUtils;
import unnamed.DensityUtil;
import com.taobao.movie.android.app.product.ui.util.ProductUtil;
import unnamed.QrCodeProxy;
import unnamed.StringUtils;

public class TicketGBCodeBlockView extends FrameLayout implements View.OnClickListener, ViewPager.OnPageChangeListener {
    public static final int LAYOUT_STYLE_TICKET_DETAIL = 0;
    public static final int LAYOUT_STYLE_TICKET_REMIND_POP = 1;
    /**
     * The view reads this list for its bounds checks and captions, and the adapter keeps its own
     * reference, which setData updates.
     */
    public List<TicketGBCodeModel> mGbQRCodeList;
    private Context context;
    private TextView mCodeTip;
    private ViewPager mCodeContainer;
    private View mRootView;
    private TextView mCodeDes;
    private LinearLayout mErrorBlock;
    private IconFontTextView mErrorIcon;
    private TextView mRetryBtn;
    private TextView mErrorDes;
    private View mLeftArror;
    private View mRightArror;
    private CodeViewAdapter mCodeViewAdapter;
    /**
     * Set only in onPageSelected, and the arrow taps step from it, so it must track the pager's
     * real page.
     */
    private int mCurrentPageIndex;
    private View.OnClickListener mOnRetryBtnClickListener;
    private int mCurrentLayoutStyle;
    /**
     * QR edge length in dp. It stays 160 unless setQrSize changes it, and updateView converts it
     * to pixels.
     */
    private float len;
    private ProductFullStatus mProductFullStatus;

    public TicketGBCodeBlockView(Context context) {
        this(context, null);
    }

    public TicketGBCodeBlockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TicketGBCodeBlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        mRootView = LayoutInflater.from(context).inflate(getViewLayoutId(), this, true);
        mCodeTip = mRootView.findViewById(R.id.ticket_gb_qrcode_tip);
        mCodeContainer = mRootView.findViewById(R.id.ticket_gb_qrcode_container);
        mCodeDes = mRootView.findViewById(R.id.ticket_gb_qrcode_des);
        mErrorBlock = mRootView.findViewById(R.id.ticket_gb_qrcode_error_block);
        mErrorIcon = mRootView.findViewById(R.id.ticket_gb_qrcode_error_block_icon);
        mRetryBtn = mRootView.findViewById(R.id.ticket_gb_qrcode_error_block_btn);
        mErrorDes = mRootView.findViewById(R.id.ticket_gb_qrcode_error_block_des);
        mRightArror = mRootView.findViewById(R.id.ticket_gb_qrcode_rightarrow);
        mRightArror.setOnClickListener(this);
        mLeftArror = mRootView.findViewById(R.id.ticket_gb_qrcode_leftarrow);
        mLeftArror.setOnClickListener(this);
        // The list is still null during construction, so the adapter reports zero pages until
        // setData supplies models.
        mCodeViewAdapter = new CodeViewAdapter(mGbQRCodeList);
        mCodeContainer.setAdapter(mCodeViewAdapter);
        mCodeContainer.addOnPageChangeListener(this);
        len = 160.0f;
    }

    public int getQRCodeInfoViewLayoutId() {
        return R.layout.ticket_gb_qrcode_info_view;
    }

    public int getViewLayoutId() {
        return R.layout.ticket_gb_qrcode_block_view;
    }

    @Override
    public void onClick(View view) {
        // The retry button is wired to this listener only in setData's empty-list branch, so this
        // case is reached only after an empty list was shown.
        if (view.getId() == R.id.ticket_gb_qrcode_error_block_btn) {
            if (mOnRetryBtnClickListener != null) {
                mOnRetryBtnClickListener.onClick(view);
            }
        } else if (view.getId() == R.id.ticket_gb_qrcode_rightarrow) {
            if (mCodeContainer != null && mGbQRCodeList != null && mGbQRCodeList.size() > 0) {
                // Moves only when a next page exists. For example, with 3 codes at index 2, 2 + 1
                // is not below 3, so nothing happens.
                if (mCurrentPageIndex + 1 < mGbQRCodeList.size()) {
                    mCodeContainer.setCurrentItem(mCurrentPageIndex + 1);
                }
            }
        } else if (view.getId() == R.id.ticket_gb_qrcode_leftarrow) {
            if (mCodeContainer != null && mGbQRCodeList != null && mGbQRCodeList.size() > 0) {
                if (mCurrentPageIndex - 1 >= 0) {
                    mCodeContainer.setCurrentItem(mCurrentPageIndex - 1);
                }
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // setData calls this method directly with 0, so this call also moves the pager itself back
        // to the first page after new data arrives.
        if (position == 0) {
            mCodeContainer.setCurrentItem(0);
        }
        mCurrentPageIndex = position;
        if (mGbQRCodeList != null && position >= 0 && position < mGbQRCodeList.size()) {
            // One code hides both arrows. The first page shows only the right arrow, the last page
            // shows only the left arrow, and any middle page shows both.
            if (mGbQRCodeList.size() == 1) {
                mLeftArror.setVisibility(GONE);
                mRightArror.setVisibility(GONE);
            } else if (position == 0) {
                mLeftArror.setVisibility(GONE);
                mRightArror.setVisibility(VISIBLE);
            } else if (position == mGbQRCodeList.size() - 1) {
                mLeftArror.setVisibility(VISIBLE);
                mRightArror.setVisibility(GONE);
            } else {
                mLeftArror.setVisibility(VISIBLE);
                mRightArror.setVisibility(VISIBLE);
            }
            TicketGBCodeModel ticketGBCodeModel = mGbQRCodeList.get(position);
            // Replaces a null seat name on the shared model itself, so later reads of that model
            // see "" instead of null.
            if (ticketGBCodeModel.seatName == null) {
                ticketGBCodeModel.seatName = "";
            }
            String codeDes = ticketGBCodeModel.seatName;
            // The page counter is added only when there are several codes. For example, seat name
            // "A" on page 2 of 3 gives "A(2/3)", while a single code shows the bare name.
            if (mGbQRCodeList.size() > 1) {
                codeDes = StringUtils.builderOf(codeDes, "(").append(position + 1)
                    .append("/").append(mGbQRCodeList.size()).append(")")
                    .toString();
            }
            setCodeDes(codeDes);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void setCodeDes(String codeDes) {
        // An empty caption, such as a single code with no seat name, hides the caption view rather
        // than showing blank text.
        if (TextUtils.isEmpty(codeDes)) {
            mCodeDes.setVisibility(GONE);
        } else {
            mCodeDes.setVisibility(VISIBLE);
            mCodeDes.setText(codeDes);
        }
    }

    public void setCodeStatus(ProductFullStatus productFullStatus) {
        // Only stored here. The adapter reads it for the status icon and the grey colour when it
        // builds each page.
        mProductFullStatus = productFullStatus;
    }

    public void setData(List<TicketGBCodeModel> gbQRCodeList) {
        this.mGbQRCodeList = gbQRCodeList;
        // Both arrows are hidden first, and the non-empty branch shows the right ones again
        // through onPageSelected(0).
        mRightArror.setVisibility(GONE);
        mLeftArror.setVisibility(GONE);
        if (CollectionUtils.isEmpty(gbQRCodeList)) {
            mErrorBlock.setVisibility(VISIBLE);
            mErrorIcon.setVisibility(VISIBLE);
            mCodeDes.setVisibility(GONE);
            mCodeContainer.setVisibility(GONE);
            mRetryBtn.setOnClickListener(this);
        } else {
            mErrorBlock.setVisibility(GONE);
            mErrorIcon.setVisibility(GONE);
            mCodeDes.setVisibility(VISIBLE);
            mCodeContainer.setVisibility(VISIBLE);
            mCodeViewAdapter.setModels(gbQRCodeList);
            mCodeViewAdapter.notifyDataSetChanged();
            onPageSelected(0);
        }
    }

    public void setOnRetryClickListener(View.OnClickListener clickListener) {
        this.mOnRetryBtnClickListener = clickListener;
    }

    public void setQrSize(float len) {
        // Given in dp, not pixels. It takes effect only for pages built after the call.
        this.len = len;
    }

    public void setTip(String tip) {
        if (TextUtils.isEmpty(tip)) {
            mCodeTip.setVisibility(GONE);
        } else {
            mCodeTip.setVisibility(VISIBLE);
            mCodeTip.setText(tip);
        }
    }

    /**
     * Builds one inflated page per model and uses the page view itself as the key object, which is
     * why isViewFromObject compares by identity.
     */
    public class CodeViewAdapter extends PagerAdapter {
        private List<TicketGBCodeModel> models;

        public CodeViewAdapter(List<TicketGBCodeModel> models) {
            this.models = models;
        }

        public void setModels(List<TicketGBCodeModel> models) {
            this.models = models;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return models != null ? models.size() : 0;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        @NonNull
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            View view = getView(container, position);
            if (models != null && models.size() > 0) {
                final TicketGBCodeModel ticketGBCodeModel = models.get(position);
                updateView(view, position, ticketGBCodeModel);
                container.addView(view);
                return view;
            }
            return null;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            View view = (View) object;
            // Detaches the page from whatever parent it actually has before removing it from the
            // container, so a page that was moved elsewhere is still released.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
            container.removeView(view);
        }

        private View getView(ViewGroup parentView, int position) {
            return LayoutInflater.from(parentView.getContext()).inflate(getQRCodeInfoViewLayoutId(), parentView, false);
        }

        private void updateView(View view, final int position, final TicketGBCodeModel ticketGBCodeModel) {
            MoImageView qrCodeImg = view.findViewById(R.id.ticket_gb_qrcode_info_code);
            IconFontTextView statusView = view.findViewById(R.id.ticket_gb_qrcode_info_status);
            // setText(int) treats the icon id as a string resource, so an id that cannot be
            // resolved throws and the catch falls back to empty text.
            int statusTextObject = ProductUtil.getStatusIconId(mProductFullStatus);
            try {
                statusView.setText(statusTextObject);
            } catch (Exception e) {
                statusView.setText("");
            }
            boolean codeDisabled = ProductUtil.isUnusableStatus(mProductFullStatus);

            // disabled codes are drawn in grey
            int foreColor = Color.BLACK;
            if (codeDisabled) {
                foreColor = 0xFFC8C8C8;
            }
            final int qrCodeImgColor = foreColor;

            // Converts the dp length to pixels, for example 160 dp at density 2 gives 320 px.
            int codeImageSize = DensityUtil.dp2px(len);
            // The click handler is attached even when the model is null or has no code string, and
            // it receives the same disabled flag and colour used for drawing.
            qrCodeImg.setOnClickListener(new TicketGBCodeClickListener(this, codeDisabled, ticketGBCodeModel, qrCodeImgColor));
            // The default icon is shown both when there is no code string and when creating the
            // bitmap throws.
            if (ticketGBCodeModel == null || TextUtils.isEmpty(ticketGBCodeModel.gbQrCode)) {
                qrCodeImg.setImageResource(R.drawable.icon_qrcord_default);
            } else {
                try {
                    // The code is rendered at codeImageSize pixels using the chosen foreground
                    // colour, black or grey, on white.
                    Bitmap codeVB = QrCodeProxy.INSTANCE.createQrCodeBitmap(ticketGBCodeModel.gbQrCode, codeImageSize, 0,
                        qrCodeImgColor, Color.WHITE, qrCodeImgColor);
                    qrCodeImg.setImageBitmap(codeVB);
                } catch (Exception e) {
                    qrCodeImg.setImageResource(R.drawable.icon_qrcord_default);
                }
            }
        }
    }
}
