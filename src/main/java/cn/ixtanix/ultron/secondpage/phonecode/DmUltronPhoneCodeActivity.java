/*
 * Shows a pop-up list for picking a phone area code or, in nationality mode, a country or region,
 * and hands the pick back to the caller with setResult. onCreate reads the launching intent's
 * extras, loads and indexes the list, styles the title bar and builds the RecyclerView with
 * DmPhoneCodeAdapter. It adds the side letter bar only outside downgraded mode and only once a
 * list has loaded. Touching a letter stores the adapter position in scrollTarget and sets
 * isScroll, so scrollToTarget runs at once and again on the next scroll event. A tapped entry
 * reaches onChoosedCode through itemClickListener, which writes the result extras and finishes.
 */
package cn.ixtanix.ultron.secondpage.phonecode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.common.util.ToastUtil;
import cn.ixtanix.ultron.R;
import cn.ixtanix.ultron.secondpage.phonecode.bean.DmOverseaCountryCodeList;
import cn.ixtanix.ultron.secondpage.phonecode.bean.DmOverseaPhoneCodeBean;
import cn.ixtanix.ultron.secondpage.phonecode.bean.DmPhoneCodeBean;
import cn.ixtanix.ultron.secondpage.phonecode.bean.DmSelectPhoneCode;
import cn.ixtanix.ultron.utils.DmUltronChooseListenerImpl;
import cn.ixtanix.ultron.view.activity.DmPopWindowBaseActivity;
import cn.ixtanix.ultron.view.component.QuickAlphabeticBar;

import com.alibaba.pictures.cornerstone.APPClient;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import unnamed.AppEntry;
import unnamed.BindRunnable;
import unnamed.CollectionUtils5;
import unnamed.DensityUtils;
import unnamed.DisplayHelper;
import unnamed.AppEnvironment;
import unnamed.ColorResolver;
import unnamed.ShapeBuilder2;

public class DmUltronPhoneCodeActivity extends DmPopWindowBaseActivity {
    /**
     * Each method first asks InstrumentAPI.support whether this flag handles that method's key
     * string. If it does, the arguments go to surgeon$dispatch, any return value comes from that
     * dispatch, and the method's own body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    private DmPhoneCodeAdapter dmChoseCodeAdapter;
    /**
     * Holds Object entries for the adapter; only entries that are DmOverseaPhoneCodeBean are
     * checked when the China names are filtered out.
     */
    public List<Object> countryCodeWithIdxList;
    public DmOverseaCountryCodeList mDmOverseaCountryCodes;
    private QuickAlphabeticBar mQuickAlphabetic;
    /**
     * onChoosedCode compares the tapped code with this value, so picking the already selected code
     * returns no result.
     */
    public String mSelectedCode;
    public int mSelectedIndex;
    private RecyclerView mCityList = null;
    private String[] mDefaultLetters = null;
    private boolean isScroll = false;
    /**
     * Adapter position the letter bar asked for; -1 makes scrollToTarget do nothing.
     */
    private int scrollTarget = 0;
    /**
     * True for the TPP client outside nationality mode, or whenever the intent carried a "code"
     * list. In that mode the list comes from the intent, there is no letter bar, and the result
     * omits selectedCode.
     */
    private boolean isDownGrade = false;
    private boolean isUserNationalityChoose = false;
    private boolean chooseNationalityExceptCN = false;
    /**
     * Matched by exact name, and removed only when chooseNationalityExceptCN is set.
     */
    private final Set<String> chinaTargetNames = new HashSet<>(Arrays.asList("中国", "中国大陆", "中国香港", "中国澳门", "中国台湾"));
    DmUltronChooseListenerImpl<DmSelectPhoneCode> itemClickListener = code -> onChoosedCode(code);

    public DmUltronPhoneCodeActivity() {
        this.mSelectedCode = "";
        this.mSelectedIndex = 0;
    }

    /**
     * Static accessor so code holding only the activity can reveal the letter bar; it has no flag
     * check of its own.
     */
    public static void showLetterBarOf(DmUltronPhoneCodeActivity dmUltronPhoneCodeActivity) {
        dmUltronPhoneCodeActivity.showLetterBar();
    }

    private void getData() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        this.isDownGrade = AppEntry.getDispatcher().getAppClientName().equals(APPClient.TPP.getClientName());
        Bundle extras = getIntent().getExtras();
        if (extras.containsKey("selectedCode")) {
            // The "+86" default applies only when the key is present but maps to null.
            this.mSelectedCode = extras.getString("selectedCode", "+86");
        }
        if (extras.containsKey("chooseNationality")) {
            this.isUserNationalityChoose = extras.getBoolean("chooseNationality", false);
        }
        if (extras.containsKey("chooseNationalityExceptCN")) {
            this.chooseNationalityExceptCN = extras.getBoolean("chooseNationalityExceptCN", false);
        }
        // Nationality mode always overrides the TPP downgrade decided above.
        if (this.isUserNationalityChoose) {
            this.isDownGrade = false;
        }
        // The index-based path runs only when the caller gave selectedIndex and either the
        // selected code is empty or the mode is still downgraded. Example: selectedCode "",
        // selectedIndex "2" and a five-item code list give mSelectedCode = list[2].code.
        if (((this.mSelectedCode != null && this.mSelectedCode.isEmpty()) || this.isDownGrade)
                && extras.containsKey("selectedIndex")) {
            try {
                // selectedIndex is read as a String; a missing or non-numeric value throws and
                // falls back to 0.
                this.mSelectedIndex = Integer.parseInt(extras.getString("selectedIndex"));
            } catch (Exception e) {
                this.mSelectedIndex = 0;
            }
            if (extras.containsKey("code")) {
                List<DmPhoneCodeBean> parcelableArrayList = extras.getParcelableArrayList("code");
                int d = CollectionUtils5.sizeOf(parcelableArrayList);
                // The presence of a code list alone forces downgraded mode, even for a client
                // other than TPP.
                this.isDownGrade = true;
                int i = this.mSelectedIndex;
                // An out-of-range index leaves mSelectedCode unchanged, but the list is still
                // converted.
                if (i < d && i >= 0) {
                    this.mSelectedCode = parcelableArrayList.get(i).code;
                }
                this.countryCodeWithIdxList = DmOverseaCountryCodeList.parseOldList2IndexList(parcelableArrayList);
            }
        }
    }

    private void getDmOverseaPhoneCode() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this});
            return;
        }
        try {
            // Normal mode loads from DmPhoneCodeManager: the country list for nationality picking,
            // otherwise the phone-code list.
            if (!this.isDownGrade) {
                if (this.isUserNationalityChoose) {
                    this.mDmOverseaCountryCodes = DmPhoneCodeManager.getCountryCodeList();
                } else {
                    this.mDmOverseaCountryCodes = DmPhoneCodeManager.getPhoneCodeList();
                }
                // With no list there is nothing to show, so the user gets a toast and the screen
                // closes.
                if (this.mDmOverseaCountryCodes == null) {
                    ToastUtil.show(this.isUserNationalityChoose ? "暂不支持选择国家/地区" : "暂不支持切换区号");
                    finishActivity();
                    return;
                }
                this.countryCodeWithIdxList = DmOverseaCountryCodeList.parseList2IndexList(this.mDmOverseaCountryCodes.countrycodes);
            } else if (this.countryCodeWithIdxList == null) {
                this.countryCodeWithIdxList = DmOverseaCountryCodeList.parseList2IndexList(this.mDmOverseaCountryCodes.countrycodes);
            }
            if (this.chooseNationalityExceptCN) {
                // Removal goes through the iterator because removing inside a for-each loop would
                // throw ConcurrentModificationException.
                Iterator<Object> it = this.countryCodeWithIdxList.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if (next instanceof DmOverseaPhoneCodeBean) {
                        if (this.chinaTargetNames.contains(((DmOverseaPhoneCodeBean) next).name)) {
                            it.remove();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show("暂不支持切换区号");
            finishActivity();
        }
    }

    private void initLetterSortBar() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        this.mQuickAlphabetic = findViewById(R.id.quick_alphabetic);
        // The bar is revealed 300 ms later through BindRunnable; showLetterBar ignores the call if
        // the activity is already finishing.
        this.mQuickAlphabetic.postDelayed(new BindRunnable(this), 300L);
        // The fallback is an icon-font glyph followed by A to Z, 27 entries in all. It is replaced
        // by the data's own index letters when getIndexList returns non-null.
        this.mDefaultLetters = new String[]{getText(R.string.iconfont_pingfenmian_).toString(), "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
        List<String> indexList = DmOverseaCountryCodeList.getIndexList(this.mDmOverseaCountryCodes.countrycodes);
        if (indexList != null) {
            String[] strArr = (String[]) indexList.toArray(new String[0]);
            this.mDefaultLetters = strArr;
        }
        this.mQuickAlphabetic.setAlphabetic(this.mDefaultLetters);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.mQuickAlphabetic.getLayoutParams();
        // top margin: a quarter of the screen height plus 88dp
        layoutParams.setMargins(0, (int) (DisplayMetrics.getheightPixels(DensityUtils.displayMetricsOf(this)) * 0.25d
                + DisplayHelper.instance.dpToPx(88.0f)), 0, 0);
        this.mQuickAlphabetic.setLayoutParams(layoutParams);
        this.mQuickAlphabetic.setOnLetterTouchedListener(new QuickAlphabeticBar.LetterTouchedListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onLetterTouched(int i, String str, int i2) {
                ISurgeon surgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon2, "1")) {
                    surgeon2.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(i), str, Integer.valueOf(i2)});
                    return;
                }
                DmUltronPhoneCodeActivity dmUltronPhoneCodeActivity = DmUltronPhoneCodeActivity.this;
                DmPhoneCodeAdapter dmPhoneCodeAdapter = dmUltronPhoneCodeActivity.dmChoseCodeAdapter;
                // Maps the touched letter to its adapter position. A -1 here makes scrollToTarget
                // skip scrolling.
                int indexPosition = dmPhoneCodeAdapter.getIndexPosition(str);
                dmUltronPhoneCodeActivity.scrollTarget = indexPosition;
                // Makes the scroll listener call scrollToTarget once more after this scroll moves
                // the list.
                DmUltronPhoneCodeActivity.this.isScroll = true;
                DmUltronPhoneCodeActivity.this.scrollToTarget();
            }

            @Override
            public void onLetterTouchedEnd() {
                ISurgeon surgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon2, "2")) {
                    surgeon2.surgeon$dispatch("2", new Object[]{this});
                }
            }
        });
    }

    private void showLetterBar() {
        if (isFinishing()) {
            return;
        }
        this.mQuickAlphabetic.setVisibility(View.VISIBLE);
    }

    private void scrollToTarget() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this});
            return;
        }
        if (this.mCityList == null) {
            return;
        }
        // A target at or above the first visible row is jumped to directly. A visible target is
        // found by its offset from the first visible child and smooth-scrolled by its top, which
        // brings it to the top; for example, first visible 10 and target 13 use child 3. A target
        // below the last visible row only gets scrolled into view at the bottom. The follow-up
        // call from onScrolled then finds it visible and aligns it to the top.
        if (this.scrollTarget != -1) {
            RecyclerView.LayoutManager layoutManager = this.mCityList.getLayoutManager();
            int findFirstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
            RecyclerView.LayoutManager layoutManager2 = this.mCityList.getLayoutManager();
            int findLastVisibleItemPosition = ((LinearLayoutManager) layoutManager2).findLastVisibleItemPosition();
            int i = this.scrollTarget;
            if (i <= findFirstVisibleItemPosition) {
                this.mCityList.scrollToPosition(i);
            } else if (i <= findLastVisibleItemPosition) {
                View childAt = this.mCityList.getChildAt(i - findFirstVisibleItemPosition);
                int top = childAt.getTop();
                this.mCityList.smoothScrollBy(0, top);
            } else {
                this.mCityList.scrollToPosition(i);
            }
        }
    }

    private void setRecyclerView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this});
            return;
        }
        // If the base class offers no RecyclerView, no adapter or scroll listener is set.
        this.mCityList = getRecyclerView();
        RecyclerView recyclerView = this.mCityList;
        if (recyclerView != null) {
            DisplayHelper displayHelper = DisplayHelper.instance;
            int dpToPxInt = displayHelper.dpToPxInt(12.0f);
            int dpToPxInt2 = displayHelper.dpToPxInt(34.0f);
            // The right padding is wider than the left, 34 dp against 12 dp.
            recyclerView.setPadding(dpToPxInt, 0, dpToPxInt2, 0);
            ShapeBuilder2.create().background(270, ColorResolver.instance.parseColor("#ffffff"), ColorResolver.instance.parseColor("#f5f6f8"), ColorResolver.instance.parseColor("#f5f6f8")).apply(recyclerView);
            this.dmChoseCodeAdapter = new DmPhoneCodeAdapter(this, this.countryCodeWithIdxList, this.mSelectedCode, this.itemClickListener);
            // Codes are shown beside names only in phone-code mode, not when picking a
            // nationality.
            this.dmChoseCodeAdapter.setShowCode(!this.isUserNationalityChoose);
            recyclerView.setAdapter(this.dmChoseCodeAdapter);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onScrolled(RecyclerView recyclerView2, int i2, int i3) {
                    ISurgeon surgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon2, "1")) {
                        surgeon2.surgeon$dispatch("1", new Object[]{this, recyclerView2, Integer.valueOf(i2), Integer.valueOf(i3)});
                        return;
                    }
                    super.onScrolled(recyclerView2, i2, i3);
                    // One-shot: the flag is cleared after a single follow-up alignment, so later
                    // user scrolls are not hijacked.
                    if (DmUltronPhoneCodeActivity.this.isScroll) {
                        DmUltronPhoneCodeActivity.this.scrollToTarget();
                        DmUltronPhoneCodeActivity.this.isScroll = false;
                    }
                }
            });
        }
    }

    @Override
    public String getTitleContent() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (String) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return "选择国家和地区";
    }

    @Override
    public boolean getRightTextVis() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return ((Boolean) surgeon.surgeon$dispatch("1", new Object[]{this})).booleanValue();
        }
        // Always true unless the flag supplies a value.
        return true;
    }

    @Override
    public void finishActivity() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this});
            return;
        }
        // The field is null when initLetterSortBar never ran, as in downgraded mode.
        TextView textView = this.mQuickAlphabetic;
        if (textView != null) {
            textView.setVisibility(View.GONE);
        }
        super.finishActivity();
    }

    @Override
    public boolean isLoadUt() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return ((Boolean) surgeon.surgeon$dispatch("3", new Object[]{this})).booleanValue();
        }
        // Always false unless the flag supplies a value.
        return false;
    }

    private void setStyle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        // The title moves into the bold left-aligned label while the centred title is hidden.
        this.mLeftTitle.setVisibility(View.VISIBLE);
        this.mLeftTitle.setText("选择国家和地区");
        TextPaint paint = this.mLeftTitle.getPaint();
        paint.setFakeBoldText(true);
        this.mTitleText.setVisibility(View.GONE);
        TextView textView = this.mLeftTitle;
        ColorResolver colorResolver = ColorResolver.instance;
        int i = colorResolver.parseColor("#333333");
        textView.setTextColor(i);
        this.mLeftTitle.setTextSize(18.0f);
        ViewGroup.LayoutParams layoutParams = this.mLeftTitle.getLayoutParams();
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) layoutParams;
        DisplayHelper displayHelper = DisplayHelper.instance;
        int dpToPxInt = displayHelper.dpToPxInt(12.0f);
        layoutParams2.setMargins(dpToPxInt, 0, 0, 0);
        this.mLeftTitle.setLayoutParams(layoutParams2);
        this.cancelIcon.setText(getText(R.string.iconfont_a_huaban2x));
        this.cancelIcon.setTextSize(18.0f);
        TextView textView2 = this.cancelIcon;
        int i2 = colorResolver.parseColor("#CED1D6");
        textView2.setTextColor(i2);
        ViewGroup.LayoutParams layoutParams3 = this.rl_title.getLayoutParams();
        RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) layoutParams3;
        // Fixes the title bar height at 54 dp.
        int dpToPxInt2 = displayHelper.dpToPxInt(54.0f);
        layoutParams4.height = dpToPxInt2;
        this.rl_title.setLayoutParams(layoutParams4);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, bundle});
            return;
        }
        AppEnvironment appEnvironment = AppEnvironment.instance;
        // The theme must be set before super.onCreate so it applies to the window being created.
        if (appEnvironment.getAppConfigProvider() != null && appEnvironment.getAppConfigProvider().getIsPioneerOpen()) {
            setTheme(R.style.translucent_activity_pioneer);
        } else {
            setTheme(R.style.translucent_activity_classic);
        }
        super.onCreate(bundle);
        // Order matters: getData sets the mode flags that decide where the list comes from, and
        // the list must exist before setRecyclerView builds the adapter from it.
        getData();
        getDmOverseaPhoneCode();
        setStyle();
        setRecyclerView();
        // The letter bar reads mDmOverseaCountryCodes.countrycodes, which is loaded only in normal
        // mode.
        if (!this.isDownGrade && this.mDmOverseaCountryCodes != null) {
            initLetterSortBar();
        }
    }

    private void onChoosedCode(DmSelectPhoneCode dmSelectPhoneCode) {
        // A null pick closes the screen without setting a result.
        if (dmSelectPhoneCode == null) {
            finishActivity();
            return;
        }
        String str = dmSelectPhoneCode.code;
        // A null code or the already selected code also closes without setResult, so the caller
        // sees RESULT_CANCELED.
        if (str != null && !str.equals(this.mSelectedCode)) {
            String str2 = dmSelectPhoneCode.code;
            this.mSelectedIndex = dmSelectPhoneCode.index;
            // An index of -1 is reported to the caller as 0.
            if (this.mSelectedIndex == -1) {
                this.mSelectedIndex = 0;
            }
            Intent intent = new Intent();
            // Downgraded callers receive only selectedIndex, while others also get the code
            // string.
            if (!this.isDownGrade) {
                intent.putExtra("selectedCode", str2);
            }
            // Nationality picking adds areaCodeExt and areaExt from the chosen entry.
            if (this.isUserNationalityChoose) {
                intent.putExtra("areaCodeExt", dmSelectPhoneCode.areaCodeExt);
                intent.putExtra("areaExt", dmSelectPhoneCode.areaExt);
            }
            // Stored as an int extra, unlike the String form getData reads on the way in.
            intent.putExtra("selectedIndex", this.mSelectedIndex);
            setResult(Activity.RESULT_OK, intent);
            finishActivity();
            return;
        }
        finishActivity();
    }
}
