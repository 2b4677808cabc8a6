package com.taobao.movie.android.app.presenter.friend;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.movie.android.app.friend.biz.mtop.request.BatchFocusUsersRequest;
import com.taobao.movie.android.app.friend.biz.mtop.response.BatchFocusUsersResponse;
import com.taobao.movie.android.app.presenter.friend.util.RSAUtil;
import com.taobao.movie.android.app.vinterface.friend.IFriendImportingView;
import com.taobao.movie.android.integration.friend.model.SnsFocusResultMo;
import com.taobao.movie.android.integration.friend.service.FriendExtService;
import com.taobao.movie.shawshank.Shawshank;
import com.taobao.movie.shawshank.ShawshankDefaultListener;
import com.taobao.movie.shawshank.ShawshankRequest;
import com.taobao.movie.shawshank.ShawshankResponse;

import unnamed.LceeListPresenter;

/**
 * Imports the phone's contacts: sends them, encrypted, to the batch-follow api, then asks again with
 * the import's key while the server reports it still running. The view hears once: complete or fail.
 */
public class FriendImportingPresenter extends LceeListPresenter<IFriendImportingView> {
    /** The focus source of the import page (the list it leads to follows with the same). */
    static final int IMPORT_SOURCE = 1;

    private final Shawshank shawshank = new Shawshank();
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onViewContentInited() {
        super.onViewContentInited();
        if (!isViewAttached()) {
            return;
        }
        String focusUsers;
        try {
            focusUsers = RSAUtil.encryptStringToBase64(readContacts(getView().getActivity()));
        } catch (Exception e) {
            getView().friendImportFail();
            return;
        }
        request(focusUsers, null);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        handler.removeCallbacksAndMessages(null);
        shawshank.cancelAll();
    }

    /** The first call carries the contacts; a later one only the key of the import it asks about. */
    private void request(String focusUsers, String focusAppKey) {
        BatchFocusUsersRequest request = new BatchFocusUsersRequest();
        request.firstRequest = focusAppKey == null;
        request.focusUsers = focusUsers;
        request.isCrypt = focusUsers != null;
        request.focusAppKey = focusAppKey;
        request.source = IMPORT_SOURCE;
        shawshank.asyncRequest(new ShawshankRequest<>(request, BatchFocusUsersResponse.class, true,
                FriendExtService.FRIEND_REQUEST_BATCH_FOCUS_USERS, new ShawshankDefaultListener<BatchFocusUsersResponse>() {
                    @Override
                    public void onSuccess(ShawshankResponse<BatchFocusUsersResponse> response) {
                        if (!isViewAttached()) {
                            return;
                        }
                        SnsFocusResultMo result = response.data == null ? null : response.data.returnValue;
                        if (result != null && SnsFocusResultMo.SNS_IMPORT_FAILED.equals(result.status)) {
                            getView().friendImportFail();
                        } else if (result != null && SnsFocusResultMo.SNS_IMPORTING.equals(result.status)) {
                            final String key = result.focusAppKey;
                            handler.postDelayed(() -> request(null, key), Math.max(result.interval, 0L));
                        } else {
                            getView().friendImportComplete(result);
                        }
                    }

                    @Override
                    public void onFail(ShawshankResponse<BatchFocusUsersResponse> response) {
                        if (isViewAttached()) {
                            getView().friendImportFail();
                        }
                    }
                }), true);
    }

    /** The phone's contacts as a JSON array of {name, phone}; empty when none can be read. */
    static String readContacts(Context context) {
        JSONArray contacts = new JSONArray();
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    JSONObject contact = new JSONObject();
                    contact.put("name", cursor.getString(0));
                    contact.put("phone", cursor.getString(1));
                    contacts.add(contact);
                }
            } finally {
                cursor.close();
            }
        }
        return contacts.toJSONString();
    }
}
