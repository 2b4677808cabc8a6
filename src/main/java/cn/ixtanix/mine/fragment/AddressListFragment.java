/*
 * Shows the user's saved delivery addresses in a list and lets them pick, edit, add, delete or
 * make one the default. Lifecycle callbacks build the list and header, wire the click handlers,
 * then ask AddressListPresenter for data. The presenter answers through the contract callbacks,
 * which fill the adapter or show toasts. Screens opened with request code 101 that return
 * RESULT_OK cause a reload. Fields such as mAddress, mPosition and mDeletedAddress carry state
 * from a user action to the presenter's later reply.
 */
package cn.ixtanix.mine.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.common.util.ToastUtil;
import cn.ixtanix.commonbusiness.address.bean.AddressBean;
import cn.ixtanix.commonbusiness.address.bean.AddressListBean;
import cn.ixtanix.mine.adapter.AddressListAdapter;
import cn.ixtanix.mine.bean.DefaultAddressBean;
import cn.ixtanix.mine.contract.AddressListContract;
import cn.ixtanix.mine.contract.IRequestAddress;
import cn.ixtanix.mine.presenter.AddressListPresenter;
import cn.ixtanix.uikit.iconfont.DMIconFontTextView;
import cn.ixtanix.uikit.irecycler.DamaiRootRecyclerView;
import cn.ixtanix.uikit.irecycler.OnRefreshListener;

import com.alibaba.pictures.bricks.base.PicturesBaseFragment;
import com.alibaba.pictures.picturesbiz.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.List;

import unnamed.AppEnvironment;
import unnamed.BundleFactory;
import unnamed.DensityUtils;
import unnamed.DisplayUtil;
import unnamed.ErrorReporter;
import unnamed.NavUris;
import unnamed.NavigatorProxy;
import unnamed.SharedPrefsStore;
import unnamed.UtTracker;

public class AddressListFragment extends PicturesBaseFragment implements AddressListContract.View, IRequestAddress {
    /**
     * Every method first asks InstrumentAPI.support with this flag and its own key; when that is
     * true, the call, with this and its arguments, goes to surgeon$dispatch and the local body is
     * skipped. Each anonymous class keeps its own flag in the same way.
     */
    private static transient ISurgeon $surgeonFlag;
    public static final String MY_ADDRESSMANAGE_PAGE = "addressmanage";
    /**
     * The request code is also written as the literal 101 in the handleUri calls and in
     * onActivityResult, so changing only this constant does not change those.
     */
    public static final int REQ_CODE = 101;
    /**
     * When type equals this value, tapping a row returns the address id to the caller; any other
     * type, including the default TYPE_MORE, opens the editor instead.
     */
    public static final String TYPE_CHOOSE = "choose";
    public static final String TYPE_MORE = "morenpeisong";
    /**
     * Read from the "addressid" argument and handed to the adapter as is; it stays null when the
     * argument is absent.
     */
    private String addressId;
    private DamaiRootRecyclerView mAddressRecyclerView;
    /**
     * mAddress and mPosition are set by requestDefaultUserAddressData and read in
     * setDefaultAddressSuccess, so a second request made before the first reply arrives overwrites
     * them.
     */
    private AddressBean mAddress;
    private AddressListAdapter mAddressListAdapter;
    /**
     * Set on long press; deleteAddress reloads the list only when it is non-null.
     */
    private AddressBean mDeletedAddress;
    private LinearLayoutManager mLinearLayoutManager;
    private LinearLayout mLvInvalidPromptLayout;
    private long mPosition;
    private RelativeLayout mRvInvalidPrompt;
    private DMIconFontTextView mTvPromptClose;
    private TextView mTvPromptContent;
    private TextView tv_add_main;
    private String type = TYPE_MORE;
    /**
     * Holds the server's ableAdd value as text; the add button works only when it is exactly
     * "true". Until the first list arrives it stays "false", so a tap shows msg if that is set and
     * otherwise does nothing.
     */
    private String isAbleAdd = "false";
    private String msg;
    /**
     * True from the end of onViewCreated until onDestroyView; onActivityResult checks it so it
     * does not reload while the views are gone.
     */
    private boolean isViewCreated = false;
    private final AddressListPresenter mPresenter = new AddressListPresenter();

    private void deleteAddress() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "19")) {
            surgeon.surgeon$dispatch("19", new Object[]{this});
        } else if (this.mDeletedAddress != null) {
            retrieveAddressList();
        }
    }

    private View getBottomDivider() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (View) surgeon.surgeon$dispatch("8", new Object[]{this});
        }
        // Builds a 30dp light-grey spacer that initUI adds as the list footer.
        Activity context = getActivity();
        View emptyView = new View(context);
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(context, 30.0f));
        emptyView.setLayoutParams(layoutParams);
        emptyView.setBackgroundColor(getResources().getColor(R.color.color_F5F5F5));
        return emptyView;
    }

    private void initExtraData() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
        } else if (getArguments() != null) {
            String string = getArguments().getString("type");
            if (!TextUtils.isEmpty(string)) {
                this.type = string;
            }
            this.addressId = getArguments().getString("addressid");
        }
    }

    private void initInvalidPromptView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        // The header container supplies layout params but is not attached here (attachToRoot is
        // false), because initUI adds the view through addHeaderView. The prompt starts hidden
        // until updateInvalidAddressPrompt decides.
        mLvInvalidPromptLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.address_list_invalid_prompt_layout, this.mAddressRecyclerView.getHeaderContainer(), false);
        mRvInvalidPrompt = mLvInvalidPromptLayout.findViewById(R.id.mine_address_invalid_prompt_rv);
        mTvPromptContent = mLvInvalidPromptLayout.findViewById(R.id.mine_address_invalid_prompt_content_tv);
        mTvPromptClose = mLvInvalidPromptLayout.findViewById(R.id.mine_address_invalid_close_prompt_tv);
        mRvInvalidPrompt.setVisibility(View.GONE);
        mTvPromptClose.setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View view) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, view});
                } else {
                    // The closed flag is stored persistently, so updateInvalidAddressPrompt keeps
                    // the prompt hidden for later lists too.
                    SharedPrefsStore.setAddressPromptClosed(true);
                    mRvInvalidPrompt.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initUI(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, view});
            return;
        }
        mAddressRecyclerView = view.findViewById(R.id.mine_address_list_recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(view.getContext());
        mLinearLayoutManager = manager;
        mAddressRecyclerView.setLayoutManager(manager);
        // Refresh, auto-default and load-more are switched off and the footer is hidden, so the
        // list is filled in one presenter reply.
        mAddressRecyclerView.setRefreshEnabled(false);
        mAddressRecyclerView.setIsAutoToDefault(false);
        mAddressRecyclerView.setLoadMoreEnabled(false);
        mAddressRecyclerView.getLoadMoreFooterView().setVisibility(View.GONE);
        AddressListAdapter addressListAdapter = new AddressListAdapter(view.getContext(), this);
        mAddressListAdapter = addressListAdapter;
        // type and addressId must already be read at this point, which initExtraData in onCreate
        // guarantees.
        addressListAdapter.setType(this.type);
        mAddressListAdapter.setAddressId(this.addressId);
        mAddressRecyclerView.setAdapter(this.mAddressListAdapter);
        mAddressRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view2, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, outRect, view2, parent, state});
                } else if (parent.getChildAdapterPosition(view2) > 1) {
                    outRect.bottom = DensityUtils.dpToPx(parent.getContext(), 9.0f);
                }
            }
        });
        // Must run before addHeaderView, because it creates mLvInvalidPromptLayout, which would
        // otherwise be null.
        initInvalidPromptView();
        mAddressRecyclerView.addHeaderView(this.mLvInvalidPromptLayout);
        mAddressRecyclerView.addFooterView(getBottomDivider());
        this.tv_add_main = view.findViewById(R.id.tv_add_main);
        // When the pioneer switch in the app config is on, the add button and its container get
        // alternate backgrounds.
        if (AppEnvironment.INSTANCE.getAppConfigProvider().getIsPioneerOpen()) {
            view.findViewById(R.id.tv_add_main).setBackgroundResource(R.drawable.pioneer_btn_default_r4);
            view.findViewById(R.id.bottom_btn_container_fl).setBackgroundResource(R.drawable.damai_btn_bottom_white_bg_218);
        }
    }

    /**
     * Needs initUI to have run first, since it uses mAddressRecyclerView, mAddressListAdapter and
     * tv_add_main.
     */
    private void registerListener() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this});
            return;
        }
        mAddressRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onRefresh() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this});
                } else {
                    retrieveAddressList();
                }
            }
        });
        mAddressListAdapter.setOnAddressItemClickListener(new AddressListAdapter.OnAddressItemClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onItemClick(int position, AddressBean addressBean) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, position, addressBean});
                    return;
                }
                Activity activity = AddressListFragment.this.getActivity();
                if (addressBean != null && activity != null) {
                    // In choose mode the id goes back as a long "pkid" extra with RESULT_OK and
                    // the activity closes. Long.parseLong throws NumberFormatException when the id
                    // is null or not numeric.
                    if (!TextUtils.isEmpty(AddressListFragment.this.type) && AddressListFragment.this.type.equals(AddressListFragment.TYPE_CHOOSE)) {
                        Intent intent = new Intent();
                        intent.putExtra("pkid", Long.parseLong(addressBean.getAddressId()));
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                        return;
                    }
                    // Otherwise the address editor opens with operation 2 and the tapped bean
                    // under request 101; a RESULT_OK reply then reloads the list through
                    // onActivityResult.
                    Bundle extras = new Bundle();
                    extras.putInt("key_operation", 2);
                    extras.putSerializable("key_modified_address", addressBean);
                    NavigatorProxy.INSTANCE.handleUri(activity, NavUris.addressUri().build(), extras, 101);
                }
            }

            @Override
            public void onItemLongClick(int position, AddressBean addressBean) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this, position, addressBean});
                } else if (position > -1) {
                    // The menu has a single entry, so index 0 is the delete action.
                    String[] deleteText = {new String(getResources().getString(R.string.damai_addresslist_del))};
                    if (addressBean != null) {
                        mDeletedAddress = addressBean;
                        // The id is parsed when the menu is built and captured as a final value
                        // for the dialog's click handler.
                        final long deletedId = Long.parseLong(mDeletedAddress.getAddressId());
                        Activity activity = getActivity();
                        if (activity != null && !activity.isFinishing()) {
                            new AlertDialog.Builder(activity).setTitle(getResources().getString(R.string.damai_addresslist_operation)).setItems(deleteText, new DialogInterface.OnClickListener() {
                                private static transient ISurgeon $surgeonFlag;

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ISurgeon surgeon = $surgeonFlag;
                                    if (InstrumentAPI.support(surgeon, "1")) {
                                        surgeon.surgeon$dispatch("1", new Object[]{this, dialog, Integer.valueOf(which)});
                                        return;
                                    }
                                    dialog.dismiss();
                                    if (which == 0) {
                                        // The loading dialog is hidden again by
                                        // deleteAddressSuccess or deleteAddressFailed.
                                        showLoadingDialog();
                                        mPresenter.deleteAddress(String.valueOf(deletedId));
                                    }
                                }
                            }).show();
                        }
                    }
                }
            }
        });
        this.tv_add_main.setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View view) {
                FragmentActivity activity;
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, view});
                } else if (!TextUtils.isEmpty(isAbleAdd) && isAbleAdd.equals("true")) {
                    // getActivity is called twice; the value assigned in the second call is the
                    // one used.
                    if (AddressListFragment.this.getActivity() != null && (activity = AddressListFragment.this.getActivity()) != null) {
                        Bundle bundle = BundleFactory.create("key_operation", 1);
                        NavigatorProxy.INSTANCE.handleUri(activity, NavUris.addressUri().build(), bundle, 101);
                        UtTracker.INSTANCE.builder().page(AddressListFragment.MY_ADDRESSMANAGE_PAGE).control("bottom", "addaddress").track(true).send();
                    }
                } else if (!TextUtils.isEmpty(AddressListFragment.this.msg)) {
                    ToastUtil.show(AddressListFragment.this.msg);
                }
            }
        });
    }

    private void retrieveAddressList() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this});
        } else {
            // The presenter replies through returnAddressList on success or getAddressListError on
            // failure.
            mPresenter.getAddressList();
        }
    }

    private void updateInvalidAddressPrompt(String prompt) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, prompt});
            return;
        }
        // The prompt shows only when the text is non-empty and the user has not closed it; for
        // example, text "x" with the flag false makes it visible.
        boolean isClosed = SharedPrefsStore.isAddressPromptClosed();
        if (TextUtils.isEmpty(prompt) || isClosed) {
            mRvInvalidPrompt.setVisibility(View.GONE);
            return;
        }
        mRvInvalidPrompt.setVisibility(View.VISIBLE);
        mTvPromptContent.setText(prompt);
    }

    @Override
    public void deleteAddressFailed(String errCode, String errMsg) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "20")) {
            surgeon.surgeon$dispatch("20", new Object[]{this, errCode, errMsg});
            return;
        }
        // Ends the loading started by the delete menu; an empty error message gives no toast.
        hideLoadingDialog();
        if (!TextUtils.isEmpty(errMsg)) {
            ToastUtil.show(errMsg);
        }
    }

    @Override
    public void deleteAddressSuccess(DefaultAddressBean result) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            surgeon.surgeon$dispatch("18", new Object[]{this, result});
            return;
        }
        hideLoadingDialog();
        // Success needs getSuccess to be exactly "true". A null result, an empty value or any
        // other text gives a failure toast and reports code "-1000" with the same text.
        if (result == null || TextUtils.isEmpty(result.getSuccess()) || !result.getSuccess().equals("true")) {
            ToastUtil.show(getResources().getString(R.string.damai_addresslist_del_failure_toast));
            ErrorReporter.report("-1000", getResources().getString(R.string.damai_addresslist_del_failure_toast));
            return;
        }
        ToastUtil.show(getResources().getString(R.string.damai_addresslist_del_success_toast));
        // Reloads the list; the success toast is shown first.
        deleteAddress();
    }

    @Override
    public void getAddressListError(String rescode, String errMsg) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            surgeon.surgeon$dispatch("17", new Object[]{this, rescode, errMsg});
            return;
        }
        // Hides any loading dialog and shows the message only when it is non-empty; the list keeps
        // its earlier content.
        hideLoadingDialog();
        if (!TextUtils.isEmpty(errMsg)) {
            ToastUtil.show(errMsg);
        }
    }

    @Override
    public int getLayoutResId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return ((Integer) surgeon.surgeon$dispatch("4", new Object[]{this})).intValue();
        }
        // The base fragment inflates this layout; initUI then looks up its views by id.
        return R.layout.fragment_address_list;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this, Integer.valueOf(requestCode), Integer.valueOf(resultCode), data});
            return;
        }
        // Reloads only when the result comes from the add or edit screen (101) with RESULT_OK, and
        // only while the fragment has an activity and its views exist.
        if (getActivity() != null && this.isViewCreated && requestCode == 101 && resultCode == Activity.RESULT_OK) {
            retrieveAddressList();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        // Binds the presenter to this view before any request is made; the first request happens
        // in onViewCreated.
        mPresenter.setVM(this, null);
        initExtraData();
    }

    @Override
    public void onDestroyView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        super.onDestroyView();
        // Clears the flag so later activity results do not touch views that no longer exist.
        this.isViewCreated = false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, view, savedInstanceState});
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The order matters: initUI creates the views and adapter, registerListener wires them,
        // and only then is the first list requested.
        initUI(view);
        registerListener();
        retrieveAddressList();
        this.isViewCreated = true;
    }

    @Override
    public void requestDefaultUserAddressData(long position, AddressBean address) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, Long.valueOf(position), address});
            return;
        }
        // Saved for setDefaultAddressSuccess, which moves this address to the top once the server
        // confirms.
        mPosition = position;
        mAddress = address;
        showLoadingDialog();
        // The adapter passes the address id as position; the presenter gets it as text.
        mPresenter.setDefaultAddress(String.valueOf(position));
    }

    @Override
    public void returnAddressList(AddressListBean results) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this, results});
            return;
        }
        // Stops the refresh indicator even when results is null; a null result leaves the list and
        // prompt unchanged.
        mAddressRecyclerView.setRefreshing(false);
        if (results != null) {
            updateInvalidAddressPrompt(results.getDistrictMsg());
            setDataOsTrue(results);
        }
    }

    public void setDataOsTrue(AddressListBean list) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon.surgeon$dispatch("15", new Object[]{this, list});
        } else if (list != null) {
            // isAbleAdd and msg are replaced on every list, so the add button follows the latest
            // server answer.
            this.isAbleAdd = list.getAbleAdd();
            this.msg = list.getMsg();
            // The adapter is null before initUI, and in that case the data is ignored.
            if (this.mAddressListAdapter != null) {
                this.mAddressListAdapter.setData(list.getList());
                this.mAddressListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setDefaultAddressFailed(String errCode, String errMsg) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "22")) {
            surgeon.surgeon$dispatch("22", new Object[]{this, errCode, errMsg});
            return;
        }
        // The default-address request failed: hide the loading and toast a non-empty message; the
        // list order stays the same.
        hideLoadingDialog();
        if (!TextUtils.isEmpty(errMsg)) {
            ToastUtil.show(errMsg);
        }
    }

    @Override
    public void setDefaultAddressSuccess(DefaultAddressBean result) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "21")) {
            surgeon.surgeon$dispatch("21", new Object[]{this, result});
            return;
        }
        hideLoadingDialog();
        // Only an exact "true" changes anything; other replies just hide the loading. The adapter
        // marks mPosition as default, then mAddress is removed by equals and put at index 0. If
        // mAddress is not in the list, remove changes nothing and the bean is still inserted at
        // the top.
        if (result != null && !TextUtils.isEmpty(result.getSuccess()) && result.getSuccess().equals("true")) {
            List<AddressBean> data = mAddressListAdapter.getData();
            if (data != null) {
                mAddressListAdapter.setDefault(mPosition);
                data.remove(mAddress);
                data.add(0, mAddress);
                mAddressListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public boolean enableUTReport() {
        ISurgeon surgeon = $surgeonFlag;
        // Without dispatch, tracking stays on for this page.
        return InstrumentAPI.support(surgeon, "24") ? ((Boolean) surgeon.surgeon$dispatch("24", new Object[]{this})).booleanValue() : true;
    }

    @Override
    public String getUtPageName() {
        ISurgeon surgeon = $surgeonFlag;
        // The page name used for tracking matches the one used for the add-button click event.
        return InstrumentAPI.support(surgeon, "23") ? (String) surgeon.surgeon$dispatch("23", new Object[]{this}) : MY_ADDRESSMANAGE_PAGE;
    }

    public boolean isInTabLayout() {
        ISurgeon surgeon = $surgeonFlag;
        // Without dispatch this always returns true.
        return InstrumentAPI.support(surgeon, "12") ? ((Boolean) surgeon.surgeon$dispatch("12", new Object[]{this})).booleanValue() : true;
    }
}
