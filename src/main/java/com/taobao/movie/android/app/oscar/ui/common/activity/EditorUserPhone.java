/*
 * Lets the user type a mobile number or pick one from the device contacts, then returns it to the
 * calling activity as a result. onCreate reads intent extras (an optional background bitmap and a
 * flag for fetching used numbers through ProfileExtService), then initViews wires the input field,
 * contact button, done button and a vertical RecyclerView. Typed numbers go through submit and
 * isValidPhone; contact picks come back in onActivityResult, are filtered and go to
 * showPhoneChoices. Every accepted number ends in onPhoneSelected, which sets RESULT_OK with
 * KEY_USER_PHONE and finishes.
 */
package com.taobao.movie.android.app.oscar.ui.common.activity;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.stateview.StateManagerActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.WidgetHelper;
import com.taobao.movie.android.integration.profile.service.ProfileExtService;
import unnamed.ServiceLocator;

import java.util.ArrayList;
import java.util.regex.Pattern;

import unnamed.DoneClickListener;
import unnamed.EditorPhoneEventListener;
import unnamed.FilmDetailAdapter;
import unnamed.PhoneChoiceClickListener;
import unnamed.PhoneEditorActionListener;
import unnamed.PhoneEditorBackClickListener;
import unnamed.PhoneEditorClickListener;
import unnamed.PhoneEditorKeyListener;
import unnamed.PhoneNumberUtil;
import unnamed.PhoneResultListener;
import unnamed.PhoneTextWatcher;
import unnamed.ContactPickClickListener;
import unnamed.AndroidUtil;
import unnamed.ToastUtil;

public class EditorUserPhone extends StateManagerActivity
  implements UserPhoneItem.OnPhoneSelectedListener
{
  /**
   * Created in initViews, so it and the other view fields are null until onCreate has run and the
   * static getters below return null before then.
   */
  private FilmDetailAdapter adapter;
  /**
   * Taken from the KEY_BACKGROUND extra; when absent the list keeps its layout background.
   */
  private Bitmap background;
  private View contractView;
  private View doneButton;
  private TextView hintView;
  private EditText phoneEdit;
  private ProfileExtService profileService;
  private RecyclerView recyclerView;

  /**
   * Static accessor that lets code outside the class reach the private adapter.
   */
  public static FilmDetailAdapter getAdapter(EditorUserPhone paramEditorUserPhone)
  {
    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
    return paramEditorUserPhone.adapter;
  }

  public static EditText getPhoneEdit(EditorUserPhone paramEditorUserPhone)
  {
    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
    return paramEditorUserPhone.phoneEdit;
  }

  public static void submitPhone(EditorUserPhone paramEditorUserPhone)
  {
    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
    paramEditorUserPhone.submit();
  }

  /**
   * Must run after setContentView, since every field here comes from findViewById. The extra's
   * number is set before PhoneTextWatcher is added, so that initial fill is not reported to the
   * watcher.
   */
  private void initViews()
  {
    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
    this.doneButton = findViewById(R.id.oscar_edit_phone_done);
    this.hintView = ((TextView)findViewById(R.id.oscar_edit_phone_hint));
    this.phoneEdit = ((EditText)findViewById(R.id.oscar_edit_phone));
    this.phoneEdit.setOnClickListener(new PhoneEditorClickListener(this));
    this.phoneEdit.setOnEditorActionListener(new PhoneEditorActionListener(this));
    this.contractView = findViewById(R.id.oscar_edit_phone_open_contract);
    String str = getIntent().getStringExtra("KEY_USER_PHONE");
    if (!TextUtils.isEmpty(str))
    {
      this.phoneEdit.setText(PhoneNumberUtil.formatPhoneNumber(str));
      // Puts the cursor after the prefilled text.
      this.phoneEdit.setSelection(this.phoneEdit.length());
    }
    this.phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));
    this.contractView.setOnClickListener(new ContactPickClickListener(this));
    this.doneButton.setOnClickListener(new DoneClickListener(this));
    this.phoneEdit.setOnKeyListener(new PhoneEditorKeyListener(this));
    this.recyclerView = ((RecyclerView)findViewById(R.id.recyclerview));
    this.adapter = new FilmDetailAdapter(this);
    // 1 is the vertical orientation and false keeps the list unreversed.
    LinearLayoutManager localLinearLayoutManager = new LinearLayoutManager(this, 1, false);
    this.recyclerView.setLayoutManager(localLinearLayoutManager);
    this.recyclerView.setAdapter(this.adapter);
  }

  /**
   * Accepts only when the digitsOnly result is exactly eleven digits starting with 1; a ten-digit
   * string or one starting with 2 fails. The pattern is compiled again on each call.
   */
  private boolean isValidPhone(String paramString)
  {
    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
    return Pattern.compile("^1\\d{10}$").matcher(PhoneNumberUtil.digitsOnly(paramString)).matches();
  }

  /**
   * Three cases by list size: zero shows a toast naming the contact; one goes straight into the
   * field unformatted and is not submitted; more than one opens a dialog whose labels are
   * formatted while PhoneChoiceClickListener gets the raw list, so the chosen index maps back to
   * the plain digits.
   */
  private void showPhoneChoices(String paramString, ArrayList<String> paramArrayList)
  {
    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
    if (paramArrayList.size() == 0)
    {
      ToastUtil.showToast("没找到" + paramString + "的号码，请确认");
    }
    else if (paramArrayList.size() == 1)
    {
      this.phoneEdit.setText((CharSequence)paramArrayList.get(0));
    }
    else
    {
      String[] arrayOfString = new String[paramArrayList.size()];
      for (int i = 0; i < paramArrayList.size(); i++)
        arrayOfString[i] = PhoneNumberUtil.formatPhoneNumber((String)paramArrayList.get(i));
      AlertDialog.Builder localBuilder = new AlertDialog.Builder(this);
      localBuilder.setTitle("请选择一个号码");
      localBuilder.setItems(arrayOfString, new PhoneChoiceClickListener(this, paramArrayList));
      // A dialog shown for an activity that is already finishing has no valid window and can fail,
      // so it is skipped then.
      if (!isFinishing())
      {
        AlertDialog localAlertDialog = localBuilder.create();
        // Touching outside does not close the dialog, but the back key still cancels it.
        localAlertDialog.setCanceledOnTouchOutside(false);
        localAlertDialog.setCancelable(true);
        localAlertDialog.show();
      }
    }
  }

  /**
   * Empty text gives a toast; a valid number gives a success toast and is returned; anything else
   * gives a format toast and puts focus back on the field.
   */
  private void submit()
  {
    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
    String str = this.phoneEdit.getText().toString();
    if (TextUtils.isEmpty(str))
    {
      ToastUtil.showToast("请输入手机号码");
    }
    else if (isValidPhone(str))
    {
      ToastUtil.showToast("修改手机号码成功");
      onPhoneSelected(str);
      // finish() inside onPhoneSelected only schedules teardown, so this line still runs.
      AndroidUtil.toggleSoftInput(this, true);
    }
    else
    {
      ToastUtil.showToast("手机号码格式不正确");
      this.phoneEdit.requestFocus();
    }
  }

  @Override
  public void initTitleBar(MTitleBar paramMTitleBar)
  {
    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
    paramMTitleBar.setTitle("输入手机号码");
    paramMTitleBar.setRightButtonVisable(4);
    paramMTitleBar.setLeftButtonText(getResources().getString(R.string.iconf_back));
    paramMTitleBar.setLeftButtonListener(new PhoneEditorBackClickListener(this));
  }

  /**
   * Passes the activity's hashCode as the request identifier; the answer is handled by
   * PhoneResultListener.
   */
  public void loadUsedPhone()
  {
    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
    this.profileService.getUserUsedPhone(hashCode(), new PhoneResultListener(this));
  }

  @Override
  public void onBackPressed()
  {
    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
    super.onBackPressed();
    // 0 is RESULT_CANCELED, so the caller receives no number.
    setResult(0);
  }

  /**
   * Acts only on RESULT_OK (-1); the request code is not checked. The returned Uri is read for
   * display_name and _id, then the phone table is queried with contact_id = ? to collect every
   * number of that contact.
   */
  @Override
  protected void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
    Cursor localCursor = null;
    super.onActivityResult(paramInt1, paramInt2, paramIntent);
    if (paramInt2 == -1)
    {
      LogCatLog.d(getSimpleActivityName(), paramIntent.toString());
      ContentResolver localContentResolver = getContentResolver();
      Uri localUri = paramIntent.getData();
      try
      {
        localCursor = getContentResolver().query(localUri, null, null, null, null);
        localCursor.moveToFirst();
        String str1 = localCursor.getString(localCursor.getColumnIndex("display_name"));
        String str2 = localCursor.getString(localCursor.getColumnIndex("_id"));
        Cursor localCursor2 = localContentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = ?", new String[] { String.valueOf(str2) }, null);
        ArrayList<String> localArrayList = new ArrayList<String>();
        while (localCursor2.moveToNext())
        {
          String str4 = localCursor2.getString(localCursor2.getColumnIndex("data1"));
          // Numbers stored with a prefix are cut to their last eleven digits below: a 13-digit
          // string keeps substring(2, 13).
          String str5 = PhoneNumberUtil.digitsOnly(str4);
          // keep only the last 11 digits
          if (str5.length() > 11)
            str5 = str5.substring(-11 + str5.length(), str5.length());
          // Only numbers that pass isValidPhone are kept, so the list can end up empty and trigger
          // the not-found toast.
          if (isValidPhone(str5))
            localArrayList.add(str5);
        }
        localCursor2.close();
        showPhoneChoices(str1, localArrayList);
      }
      catch (Exception localException)
      {
        // Any exception while reading the contact ends the method with no toast and no change to
        // the field.
        return;
      }
      finally
      {
        // Runs on both paths, including the return in the catch block, so the first cursor is
        // closed if it was opened.
        if (localCursor != null)
          localCursor.close();
      }
    }
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
    super.onCreate(paramBundle);
    setContentView(R.layout.oscar_common_activity_editorphone);
    // Must be set before loadUsedPhone, which calls it.
    this.profileService = ((ProfileExtService)ServiceLocator.getService(ProfileExtService.class.getName()));
    this.background = ((Bitmap)getIntent().getParcelableExtra("KEY_BACKGROUND"));
    // Defaults to true when the extra is missing, so used numbers are fetched unless the caller
    // opts out.
    boolean bool = getIntent().getBooleanExtra("KEY_LOAD_NET_DATA", true);
    initViews();
    if (bool)
    {
      loadUsedPhone();
      this.hintView.setText("用以接收订单及提醒信息，下单时将默认使用该手机号");
    }
    else
    {
      // Without a network load the core content is shown at once instead of waiting on a request.
      showViewWithState("CoreViewState");
      this.hintView.setText("用以接收订单及提醒信息");
    }
    setOnViewStateButtonListener(new EditorPhoneEventListener(this));
    if (this.background != null)
      WidgetHelper.setViewBackground(this.recyclerView, new BitmapDrawable(getResources(), this.background));
  }

  /**
   * Both hooks return null, so nothing of this screen is handed over on save or restore.
   */
  @Override
  public Bundle onRestore(Bundle paramBundle)
  {
    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
    return null;
  }

  @Override
  public Bundle onSave(Bundle paramBundle)
  {
    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
    return null;
  }

  @Override
  public void onPhoneSelected(String paramString)
  {
    H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
    Intent localIntent = new Intent();
    // Strips the formatting, so the caller receives plain digits even when the field showed a
    // formatted number.
    localIntent.putExtra("KEY_USER_PHONE", PhoneNumberUtil.digitsOnly(paramString));
    setResult(-1, localIntent);
    finish();
  }
}
