/*
 * Shows the signed-in user's saved customer identities in a list and lets the user add and delete
 * them. Each of three async requests (add-check, list and delete) first shows a loading dialog and
 * passes a dispatch code (1, 2 and 0) to its success and fail callbacks. Responses come back
 * through the static forward methods to private handlers, then to the public return and failed
 * methods. Those methods hide the dialog and either update the adapter or show a toast.
 * onViewCreated sets up the recycler and fires the first list request, and onActivityResult either
 * inserts a newly added contact locally or refetches after an edit.
 */
package cn.ixtanix.mine.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.ixtanix.common.util.ToastUtil;
import cn.ixtanix.commonbusiness.contacts.bean.AddContactsBean;
import cn.ixtanix.mine.adapter.CustomerListAdapter;
import cn.ixtanix.mine.bean.AddCustomerCheckBean;
import cn.ixtanix.mine.bean.CustomerBean;
import cn.ixtanix.mine.bean.CustomerListBean;
import cn.ixtanix.mine.contract.IShowDelDialog;
import cn.ixtanix.mine.net.AddCheckRequest;
import cn.ixtanix.mine.net.CustomerListRequest;
import cn.ixtanix.mine.net.CustomerRemoveRequest;
import cn.ixtanix.mine.net.CustomerRemoveResponse;
import cn.ixtanix.uikit.irecycler.IRecyclerView;

import com.alibaba.pictures.bricks.base.PicturesBaseFragment;
import com.alibaba.pictures.picturesbiz.NavUri;
import com.alibaba.pictures.picturesbiz.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiResult2;
import unnamed.AppEnvironment;
import unnamed.BundleUtils;
import unnamed.CustomerCallback;
import unnamed.DoloresRequestBuilder;
import unnamed.FailHandler;
import unnamed.LoginManagerProxy;
import unnamed.MessageDialog;
import unnamed.MtopRequestConfig;
import unnamed.NavigatorProxy;

public class CustomersFragment extends PicturesBaseFragment
        implements View.OnClickListener, IShowDelDialog {

    /**
     * Request code passed when opening the add-contact page; onActivityResult matches it to read
     * back the contact that was added.
     */
    private final int    ADDCUSTOMER_RESULT = 1009;
    /**
     * Request code that onActivityResult matches to refetch the whole list when an edit returns
     * RESULT_OK.
     */
    public static final int    EDITCUSTOMER_RESULT = 1010;
    /**
     * Hash of the identity being deleted. deleteCustomer stores it and deleteCustomerSuccess reads
     * it to find which rows to drop; only the most recent delete's hash is held.
     */
    private       String mCardHash;
    /**
     * Created in initView, so every handler that calls updateData relies on initView having run
     * first.
     */
    private CustomerListAdapter mCustomerListAdapter;
    private       IRecyclerView mIrecyclerView;
    /**
     * True between onViewCreated and onDestroyView; onActivityResult checks it so results arriving
     * while no view exists never touch the adapter or recycler.
     */
    private       boolean       isViewCreated      = false;

    @Override
    public boolean enableUTReport() {
        return true;
    }

    @Override
    @Nullable
    public String getUtPageName() {
        return "audience";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_customers;
    }

    //***********************************Start Protocol********************************//
    public static void forwardDeleteCustomerFailure(CustomersFragment customersFragment, ApiResult2 errorResult) {
        // These static entry points take the fragment explicitly and route each response to its
        // private handler; together they cover success and failure for delete, list and add-check.
        customersFragment.onDeleteCustomerFailure(errorResult);
    }

    public static void forwardCustomerList(CustomersFragment customersFragment, CustomerListBean response) {
        customersFragment.onCustomerListSuccess(response);
    }

    public static void forwardAddCheckFailure(CustomersFragment customersFragment, ApiResult2 errorResult) {
        customersFragment.onAddCheckFailure(errorResult);
    }

    public static void forwardCustomerListFailure(CustomersFragment customersFragment, ApiResult2 errorResult) {
        customersFragment.onCustomerListFailure(errorResult);
    }

    public static void forwardAddCheckSuccess(CustomersFragment customersFragment, AddCustomerCheckBean response) {
        customersFragment.onAddCheckSuccess(response);
    }

    public static void forwardDeleteCustomerSuccess(CustomersFragment customersFragment, CustomerRemoveResponse response) {
        customersFragment.onDeleteCustomerSuccess(response);
    }

    private void onDeleteCustomerFailure(ApiResult2 errorResult) {
        // A null error result returns early, so only a real error reaches the toast path.
        if (errorResult == null) {
            return;
        }
        deleteCustomerFailed(errorResult.getErrorCode(),errorResult.getErrorMessage());
    }

    private void onCustomerListFailure(ApiResult2 errorResult) {
        if (errorResult == null) {
            return;
        }
        requestCustomerFailed(errorResult.getErrorCode(),errorResult.getErrorMessage());
    }

    private void onAddCheckFailure(ApiResult2 errorResult) {
        if (errorResult == null) {
            return;
        }
        returnAddCheckFailed(errorResult.getErrorCode(),errorResult.getErrorMessage());
    }

    private void onDeleteCustomerSuccess(CustomerRemoveResponse response) {
        deleteCustomerSuccess();
    }

    private void onCustomerListSuccess(CustomerListBean response) {
        returnCustomerList(response);
    }

    private void onAddCheckSuccess(AddCustomerCheckBean response) {
        returnAddCheckSuccess(response);
    }

    //***********************************End Protocol********************************//

    //***********************************Start Biz********************************//

    private void requestAddCheck() {
        // Asks the server whether another customer may be added before any navigation;
        // returnAddCheckSuccess then chooses between the limit dialog and the add page.
        showLoadingDialog();
        AddCheckRequest request = new AddCheckRequest();
        request.loginkey = LoginManagerProxy.INSTANCE.getLoginKey();
        MtopRequestConfig config = new MtopRequestConfig();
        config.setFourthFlag(false);
        // the second argument selects which request's callbacks are dispatched
        DoloresRequestBuilder.ofBaseRequest(request)
                .withFilter(config)
                .executeAsync()
                .doOnSuccess(new CustomerCallback(this, 1))
                .doOnFail(new FailHandler(this, 1));
    }

    private void requestCustomerList() {
        showLoadingDialog();
        CustomerListRequest request = new CustomerListRequest();
        // Only the login key is set on this request, so the whole list arrives in one response
        // with nothing to page through.
        request.loginkey = LoginManagerProxy.INSTANCE.getLoginKey();
        MtopRequestConfig config = new MtopRequestConfig();
        config.setFourthFlag(false);
        DoloresRequestBuilder.ofBaseRequest(request)
                .withFilter(config)
                .executeAsync()
                .doOnSuccess(new CustomerCallback(this, 2))
                .doOnFail(new FailHandler(this, 2));
    }

    private void deleteCustomer(String cardHash) {
        showLoadingDialog();
        // Saved before the request starts so the success handler can match rows by this hash.
        mCardHash = cardHash;
        CustomerRemoveRequest request = new CustomerRemoveRequest();
        request.loginKey = LoginManagerProxy.INSTANCE.getLoginKey();
        request.identityHash = cardHash;
        MtopRequestConfig config = new MtopRequestConfig();
        config.setFourthFlag(false);
        DoloresRequestBuilder.ofBaseRequest(request)
                .withFilter(config)
                .executeAsync()
                .doOnSuccess(new CustomerCallback(this, 0))
                .doOnFail(new FailHandler(this, 0));
    }

    public void returnAddCheckSuccess(AddCustomerCheckBean response) {
        hideLoadingDialog();
        // When the response or its touchLimit string is null or empty, nothing happens beyond
        // hiding the loader. Boolean.parseBoolean returns true only for "true" in any letter case,
        // so "TRUE" shows the limit dialog, while "false" or any other text such as "1" opens the
        // add page.
        if (response != null && !TextUtils.isEmpty(response.getTouchLimit())) {
            if (Boolean.parseBoolean(response.getTouchLimit())) {
                showLimitDialog();
            } else {
                gotoAddContactPage();
            }
        }
    }

    public void returnAddCheckFailed(String code,String message) {
        hideLoadingDialog();
        ToastUtil.show(message);
    }

    public void returnCustomerList(CustomerListBean response) {
        hideLoadingDialog();
        // A null response or null result still replaces the data with an empty list, so rows from
        // an earlier load don't linger.
        if (response == null || response.getResult() == null) {
            mCustomerListAdapter.updateData(new ArrayList<CustomerBean>(), mIrecyclerView);
            return;
        }
        mCustomerListAdapter.updateData(response.getResult(), mIrecyclerView);
    }

    public void requestCustomerFailed(String code,String message) {
        hideLoadingDialog();
        ToastUtil.show(message);
    }

    public void deleteCustomerSuccess() {
        hideLoadingDialog();
        ToastUtil.show("删除成功");
        // Removes the deleted rows from the adapter's current list instead of refetching. The loop
        // walks from the end so removing index i doesn't shift entries not yet visited, and every
        // row whose hash equals mCardHash is dropped. Deleting A from [A, B, A]: i=2 removes to
        // give [A, B], i=1 keeps B, i=0 removes to give [B].
        List<CustomerBean> dataList = mCustomerListAdapter.getData();
        if (dataList.size() > 0) {
            for (int i = dataList.size() - 1; i >= 0; i--) {
                CustomerBean datas = dataList.get(i);
                if (mCardHash.equals(datas.getIdentityHash())) {
                    dataList.remove(i);
                }
            }
        }
        mCustomerListAdapter.updateData(dataList, mIrecyclerView);
    }

    public void deleteCustomerFailed(String code,String message) {
        hideLoadingDialog();
        ToastUtil.show(message);
    }

    //***********************************End Biz********************************//

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both guards matter because the adapter and recycler belong to the current view; a result
        // that arrives after onDestroyView is dropped.
        if (getActivity() == null || !isViewCreated) {
            return;
        }
        // Results other than RESULT_OK, such as the user backing out, change nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ADDCUSTOMER_RESULT) {
                // A null intent or a missing "contacts" extra leaves the list as it is. Otherwise
                // the contact is inserted at the top locally, without a server round trip.
                AddContactsBean contacts = data == null ? null : data.getParcelableExtra("contacts");
                if (contacts != null) {
                    List<CustomerBean> dataList = getCustomerBeans(contacts);
                    mCustomerListAdapter.updateData(dataList, mIrecyclerView);
                }
            } else if (requestCode == EDITCUSTOMER_RESULT) {
                // An edit may change any field of a row, so the whole list is refetched instead of
                // patched.
                requestCustomerList();
            }
        }
    }

    @Nullable
    private List<CustomerBean> getCustomerBeans(AddContactsBean contacts) {
        // Copies the five identity fields from the contact into a new row, inserts it at index 0
        // of the adapter's list and returns that same list. When the adapter holds no list, the
        // method returns null.
        CustomerBean temp = new CustomerBean();
        temp.setIdentityHash(contacts.getIdentityHash());
        temp.setMaskedIdentityNo(contacts.getMaskedIdentityNo());
        temp.setIdentityTypeName(contacts.getIdentityTypeName());
        temp.setMaskedName(contacts.getMaskedName());
        temp.setIdentityType(contacts.getIdentityType());
        List<CustomerBean> dataList = mCustomerListAdapter.getData();
        if (dataList != null) {
            dataList.add(0, temp);
        }
        return dataList;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The add button is the only view wired to this listener, and it starts with the limit
        // check rather than with navigation.
        if (i == R.id.add_customer_btn) {
            //Add
            requestAddCheck();

        }
    }

    public void initView(View root) {
        mIrecyclerView = root.findViewById(R.id.customer_irecyclerview);
        mCustomerListAdapter = new CustomerListAdapter(getActivity(), this);
        root.findViewById(R.id.add_customer_btn).setOnClickListener(this);
        // With the pioneer flag on, the add button and the bottom bar get alternate backgrounds;
        // otherwise the layout's own backgrounds stay.
        if (AppEnvironment.INSTANCE.getAppConfigProvider().getIsPioneerOpen()) {
            root.findViewById(R.id.add_customer_btn).setBackgroundResource(R.drawable.pioneer_btn_default_r4);
            root.findViewById(R.id.bottom).setBackgroundResource(R.drawable.damai_btn_bottom_white_bg_218);
        }
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(root.getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mIrecyclerView.setLayoutManager(mLayoutManager);
        // Refresh and load-more are off and the footer is hidden, because the list comes from a
        // single request with no paging.
        mIrecyclerView.setRefreshEnabled(false);
        mIrecyclerView.setLoadMoreEnabled(false);
        mIrecyclerView.setIsAutoToDefault(false);
        mIrecyclerView.getLoadMoreFooterView().setVisibility(View.GONE);

        mIrecyclerView.setAdapter(mCustomerListAdapter);
        // The recycler starts hidden; each later updateData call receives the recycler along with
        // the data.
        mIrecyclerView.setVisibility(View.GONE);
        // The first list load happens here, so each newly created view fetches fresh data.
        requestCustomerList();
    }

    private void gotoAddContactPage() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // ADDCUSTOMER_RESULT is passed as the request code so onActivityResult receives the added
        // contact; a null activity returns before navigating.
        Bundle bundle = BundleUtils.create("bundleName", "mine");
        NavigatorProxy.INSTANCE.handleUri(activity,
                NavUri.fromHost("add_contact").build(),
                bundle,
                ADDCUSTOMER_RESULT);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The flag is raised here and lowered in onDestroyView, which brackets the time the
        // adapter and recycler are usable.
        isViewCreated = true;
        initView(view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
    }

    //***********************************Dialog********************************//

    @Override
    public void showDeleteCustomerDialog(final String cardHash) {
        final Activity activity = this.getActivity();
        // Returns without a dialog when the fragment is detached or the activity is finishing,
        // since a dialog needs a live window.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        MessageDialog dialog = new MessageDialog(activity);
        dialog.setMessageResId(R.string.customer_delete_tips);
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the confirm button sends the delete, using the cardHash captured from the
                // caller; cancel just dismisses.
                dialog.dismiss();
                deleteCustomer(cardHash);
            }
        });
        dialog.show();
    }

    private void showLimitDialog() {
        final Activity activity = this.getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // Reuses the delete alert layout with its tips text replaced by the add-limit message.
        // Both buttons only dismiss, so hitting the limit ends the add flow here.
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated with no parent because the AlertDialog attaches the view itself through
        // setView.
        View dialogView = inflater.inflate(R.layout.delete_customer_alert, null);
        TextView cancle_cus = dialogView.findViewById(R.id.delete_customer_cancle);
        TextView true_cus = dialogView.findViewById(R.id.delete_customer_confirm);
        TextView tips = dialogView.findViewById(R.id.tips);
        tips.setText(getString(R.string.addcustomer_limit_tips));
        cancle_cus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        true_cus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setView(dialogView);
        dialog.show();
    }
}
