/*
 * A rounded alert dialog assembled through Builder. The builder's setters fill a Params holder,
 * and create() passes that holder to the constructor; nothing is laid out until onCreate. onCreate
 * inflates common_dialog and finds the title, content, button and divider views. initView then
 * copies Params into them through one of the two setContent overloads and shows or hides the
 * button bar. onClick routes confirm and cancel taps to the stored listeners and always dismisses.
 * Each method first checks its key against the static ISurgeon flag through InstrumentAPI and,
 * when the key is supported, returns the dispatched result instead of running its own body.
 */
package com.taobao.movie.android.commonui.component;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.bricks.R;

public class MovieDialog extends AlertDialog
  implements View.OnClickListener
{
  private static transient ISurgeon $surgeonFlag;
  /**
   * This is the same object the Builder holds, not a copy. Builder setters called after create()
   * but before this dialog's onCreate still reach initView.
   */
  private final Params params;
  private FrameLayout content;
  private View splitLine;
  private View buttonLine;
  private TextView cancel;
  private TextView confirm;
  private ScrollView scrollView;
  private TextView titleTv;
  private View titleLine;
  /**
   * Set by setContent and invoked by onClick with which = -1, the DialogInterface.BUTTON_POSITIVE
   * value.
   */
  private DialogInterface.OnClickListener positiveListener;
  /**
   * Set by setContent and invoked for cancel taps with -2, the DialogInterface.BUTTON_NEGATIVE
   * value.
   */
  private DialogInterface.OnClickListener negativeListener;
  private View buttonContainer;

  protected MovieDialog(MovieDialog.Params params)
    {
        // params must be non-null here, because its context is read before the field is stored.
        // The theme is always round_dialog.
        super(MovieDialog.Params.getContext(params), R.style.round_dialog);
        this.params = params;
    }

  private void initView()
  {
    ISurgeon localISurgeon = $surgeonFlag;
    if (InstrumentAPI.support(localISurgeon, "2")) {
      localISurgeon.surgeon$dispatch("2", new Object[] { this });
      return;
    }
    if (this.params == null) return;

        // A custom view takes precedence: when one is set, the message is ignored and the view
        // overload places the custom view under the title.
        if (MovieDialog.Params.getCustomView(this.params) != null)
          setContent(MovieDialog.Params.getTitle(this.params), MovieDialog.Params.getCustomView(this.params), MovieDialog.Params.getPositiveText(this.params), MovieDialog.Params.getPositiveListener(this.params), MovieDialog.Params.getNegativeText(this.params), MovieDialog.Params.getNegativeListener(this.params));
    else
      setContent(MovieDialog.Params.getTitle(this.params), MovieDialog.Params.getMessage(this.params), MovieDialog.Params.getPositiveText(this.params), MovieDialog.Params.getPositiveListener(this.params), MovieDialog.Params.getNegativeText(this.params), MovieDialog.Params.getNegativeListener(this.params));
    // showButtons defaults to true. When false, the bar and its divider are hidden after
    // setContent has already configured the buttons.
    if (this.params.showButtons) {
      this.buttonContainer.setVisibility(View.VISIBLE);
      this.buttonLine.setVisibility(View.VISIBLE);
    } else {
      this.buttonContainer.setVisibility(View.GONE);
      this.buttonLine.setVisibility(View.GONE);
    }
  }

  @Override
  public void onClick(View view)
  {
    ISurgeon localISurgeon = $surgeonFlag;
    if (InstrumentAPI.support(localISurgeon, "5")) {
      localISurgeon.surgeon$dispatch("5", new Object[] { this, view });
      return;
    }
    // With no positive listener, a confirm tap matches neither branch and only dismisses.
    if ((view.getId() == R.id.confirm) && (this.positiveListener != null))
      this.positiveListener.onClick(this, -1);
    else if (view.getId() == R.id.cancel) {
      if (this.negativeListener != null)
        this.negativeListener.onClick(this, -2);
    }
    // Runs for every click, so either button closes the dialog whether or not a listener exists.
    dismiss();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    ISurgeon localISurgeon = $surgeonFlag;
    if (InstrumentAPI.support(localISurgeon, "1")) {
      localISurgeon.surgeon$dispatch("1", new Object[] { this, savedInstanceState });
      return;
    }
    // Both the platform request and the AppCompat request come before super.onCreate and
    // setContentView, because window features must be requested before content is added.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.common_dialog);
    this.titleTv = ((TextView)findViewById(R.id.title));
    this.titleLine = findViewById(R.id.title_line);
    this.scrollView = ((ScrollView)findViewById(R.id.scoll_content));
    this.content = ((FrameLayout)findViewById(R.id.content));
    this.cancel = ((TextView)findViewById(R.id.cancel));
    // The null checks tolerate a layout without these ids, but setContent still dereferences
    // cancel and confirm.
    if (this.cancel != null)
      this.cancel.setOnClickListener(this);
    this.confirm = ((TextView)findViewById(R.id.confirm));
    if (this.confirm != null)
      this.confirm.setOnClickListener(this);
    this.splitLine = findViewById(R.id.button_split_line);
    this.buttonLine = findViewById(R.id.button_line);
    this.buttonContainer = findViewById(R.id.button_container);
    // Runs last because initView and setContent use every view found above.
    initView();
  }

  /**
   * Requires onCreate to have run, since it dereferences the found views, and returns this for
   * chaining. Traced button rules: if both texts are empty, only confirm shows, labelled
   * movie_known. Positive "OK" with an empty negative shows confirm "OK" and hides cancel and the
   * split line. An empty positive with a listener plus negative "No" shows confirm labelled
   * tpp_confirm, cancel "No", and the split line.
   */
  public MovieDialog setContent(CharSequence title, CharSequence content, CharSequence positiveText, DialogInterface.OnClickListener positiveListener, CharSequence negativeText, DialogInterface.OnClickListener negativeListener)
  {
    ISurgeon localISurgeon = $surgeonFlag;
    if (InstrumentAPI.support(localISurgeon, "3")) {
      return (MovieDialog)localISurgeon.surgeon$dispatch("3", new Object[] { this, title, content, positiveText, positiveListener, negativeText, negativeListener });
    }
    if (TextUtils.isEmpty(title)) {
      this.titleTv.setVisibility(View.GONE);
      this.titleLine.setVisibility(View.GONE);
    } else {
      this.titleTv.setVisibility(View.VISIBLE);
      this.titleLine.setVisibility(View.VISIBLE);
      this.titleTv.setText(title);
    }
    TextView contentText;
    // Each call with non-empty content appends a new TextView to the content frame; nothing is
    // removed first.
    if (!TextUtils.isEmpty(content)) {
      contentText = new TextView(getContext());
      contentText.setTextColor(getContext().getResources().getColor(R.color.color_tpp_primary_main_title));
      contentText.setTextSize(15.0F);
      contentText.setGravity(Gravity.CENTER);
      contentText.setText(content);
      this.content.addView(contentText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
    if ((TextUtils.isEmpty(positiveText)) && (TextUtils.isEmpty(negativeText))) {
      this.cancel.setVisibility(View.GONE);
      this.splitLine.setVisibility(View.GONE);
      this.confirm.setVisibility(View.VISIBLE);
      this.confirm.setText(R.string.movie_known);
    } else {
      // When the positive text is empty, the confirm button stays only if a listener would handle
      // its tap.
      if (TextUtils.isEmpty(positiveText)) {
        if (positiveListener != null) {
          this.confirm.setText(R.string.tpp_confirm);
          this.confirm.setVisibility(View.VISIBLE);
          this.splitLine.setVisibility(View.VISIBLE);
        } else {
          this.confirm.setVisibility(View.GONE);
          this.splitLine.setVisibility(View.GONE);
        }
      } else {
        // Only the text changes here; visibility stays as the layout or an earlier call left it.
        this.confirm.setText(positiveText);
      }
      // Runs after the positive branch, so an empty negative text hides the split line even if the
      // positive branch just showed it.
      if (TextUtils.isEmpty(negativeText)) {
        this.cancel.setVisibility(View.GONE);
        this.splitLine.setVisibility(View.GONE);
      } else {
        this.cancel.setText(negativeText);
        this.splitLine.setVisibility(View.VISIBLE);
      }
    }
    this.positiveListener = positiveListener;
    this.negativeListener = negativeListener;
    return this;
  }

  public MovieDialog setContent(CharSequence title, View customView, CharSequence positiveText, DialogInterface.OnClickListener positiveListener, CharSequence negativeText, DialogInterface.OnClickListener negativeListener)
  {
    ISurgeon localISurgeon = $surgeonFlag;
    if (InstrumentAPI.support(localISurgeon, "4")) {
      return (MovieDialog)localISurgeon.surgeon$dispatch("4", new Object[] { this, title, customView, positiveText, positiveListener, negativeText, negativeListener });
    }
    // Passing "" stops the text overload from adding a message TextView, while it still sets the
    // title, buttons and listeners.
    setContent(title, "", positiveText, positiveListener, negativeText, negativeListener);
    if (customView != null) {
      // A View can have only one parent, and addView throws IllegalStateException if the view is
      // still attached elsewhere.
      if (customView.getParent() instanceof ViewGroup)
        ((ViewGroup) customView.getParent()).removeView(customView);
      this.content.addView(customView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
    return this;
  }

  /**
   * A plain holder for builder settings that the dialog reads through static accessors. cancelable
   * defaults to false and showButtons to true.
   */
  public static class Params
  {
    private Context context;
    private CharSequence message;
    private CharSequence positiveText;
    private CharSequence negativeText;
    private CharSequence title;
    private View customView;
    private DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnClickListener negativeListener;
    /**
     * Read directly by Builder.create rather than through an accessor.
     */
    boolean cancelable = false;
    boolean showButtons = true;

    static Context getContext(MovieDialog.Params params) {
      return params.context;
    }

    static CharSequence getMessage(MovieDialog.Params params) {
      return params.message;
    }

    static CharSequence getNegativeText(MovieDialog.Params params) {
      return params.negativeText;
    }

    static DialogInterface.OnClickListener getNegativeListener(MovieDialog.Params params) {
      return params.negativeListener;
    }

    static CharSequence getPositiveText(MovieDialog.Params params) {
      return params.positiveText;
    }

    static DialogInterface.OnClickListener getPositiveListener(MovieDialog.Params params) {
      return params.positiveListener;
    }

    static CharSequence getTitle(MovieDialog.Params params) {
      return params.title;
    }

    static View getCustomView(MovieDialog.Params params) {
      return params.customView;
    }

    static void setContext(MovieDialog.Params params, Context context) {
      params.context = context;
    }

    static void setMessage(MovieDialog.Params params, CharSequence message) {
      params.message = message;
    }

    static void setNegativeText(MovieDialog.Params params, CharSequence text) {
      params.negativeText = text;
    }

    static void setNegativeListener(MovieDialog.Params params, DialogInterface.OnClickListener onClickListener) {
      params.negativeListener = onClickListener;
    }

    static void setPositiveText(MovieDialog.Params params, CharSequence text) {
      params.positiveText = text;
    }

    static void setPositiveListener(MovieDialog.Params params, DialogInterface.OnClickListener onClickListener) {
      params.positiveListener = onClickListener;
    }

    static void setTitle(MovieDialog.Params params, CharSequence text) {
      params.title = text;
    }

    static void setCustomView(MovieDialog.Params params, View view) {
      params.customView = view;
    }
  }

  public static class Builder
  {
    private static transient ISurgeon $surgeonFlag;
    private Context context;
    /**
     * Created once in the constructor and handed, uncopied, to each dialog that create() builds,
     * so all dialogs from one builder share it.
     */
    private MovieDialog.Params params;

        public Builder(Context context)
    {
      this.context = context;
      this.params = new MovieDialog.Params();
      MovieDialog.Params.setContext(this.params, context);
    }

    /**
     * No views are built here. They are created when the dialog is first shown and its onCreate
     * runs.
     */
    public MovieDialog create()
    {
      ISurgeon localISurgeon = $surgeonFlag;
      if (InstrumentAPI.support(localISurgeon, "19")) {
        return (MovieDialog)localISurgeon.surgeon$dispatch("19", new Object[] { this });
      }
      MovieDialog dialog = new MovieDialog(this.params);
      // Unless setCancelable(true) was called, the false default stops back presses and outside
      // taps from cancelling the dialog.
      dialog.setCancelable(this.params.cancelable);
      dialog.setOnCancelListener(null);
      dialog.setOnDismissListener(null);
      dialog.setOnShowListener(null);
      return dialog;
    }

    public Builder setShowButtons(boolean showButtons)
    {
      ISurgeon localISurgeon = $surgeonFlag;
      if (InstrumentAPI.support(localISurgeon, "7")) {
        return (MovieDialog.Builder)localISurgeon.surgeon$dispatch("7", new Object[] { this, Boolean.valueOf(showButtons) });
      }
      this.params.showButtons = showButtons;
      return this;
    }

    public Builder setCancelable(boolean cancelable)
    {
      ISurgeon localISurgeon = $surgeonFlag;
      if (InstrumentAPI.support(localISurgeon, "14")) {
        return (MovieDialog.Builder)localISurgeon.surgeon$dispatch("14", new Object[] { this, Boolean.valueOf(cancelable) });
      }
      this.params.cancelable = cancelable;
      return this;
    }

    public Builder setMessage(int resId)
    {
      ISurgeon localISurgeon = $surgeonFlag;
      if (InstrumentAPI.support(localISurgeon, "1")) {
        return (MovieDialog.Builder)localISurgeon.surgeon$dispatch("1", new Object[] { this, Integer.valueOf(resId) });
      }
      // getText keeps any styling present in the string resource.
      MovieDialog.Params.setMessage(this.params, this.context.getText(resId));
      return this;
    }

    public Builder setMessage(CharSequence message)
    {
      ISurgeon localISurgeon = $surgeonFlag;
      if (InstrumentAPI.support(localISurgeon, "2")) {
        return (MovieDialog.Builder)localISurgeon.surgeon$dispatch("2", new Object[] { this, message });
      }
      MovieDialog.Params.setMessage(this.params, message);
      return this;
    }

    public Builder setNegativeButton(int negativeTextId, DialogInterface.OnClickListener negativeListener)
    {
      ISurgeon localISurgeon = $surgeonFlag;
      if (InstrumentAPI.support(localISurgeon, "12")) {
        return (MovieDialog.Builder)localISurgeon.surgeon$dispatch("12", new Object[] { this, Integer.valueOf(negativeTextId), negativeListener });
      }
      return setNegativeButton(this.context.getText(negativeTextId), negativeListener);
    }

    public Builder setNegativeButton(CharSequence negativeText, DialogInterface.OnClickListener negativeListener)
    {
      ISurgeon localISurgeon = $surgeonFlag;
      if (InstrumentAPI.support(localISurgeon, "13")) {
        return (MovieDialog.Builder)localISurgeon.surgeon$dispatch("13", new Object[] { this, negativeText, negativeListener });
      }
      MovieDialog.Params.setNegativeText(this.params, negativeText);
      MovieDialog.Params.setNegativeListener(this.params, negativeListener);
      return this;
    }

    public Builder setPositiveButton(int positiveTextId, DialogInterface.OnClickListener positiveListener)
    {
      ISurgeon localISurgeon = $surgeonFlag;
      if (InstrumentAPI.support(localISurgeon, "10")) {
        return (MovieDialog.Builder)localISurgeon.surgeon$dispatch("10", new Object[] { this, Integer.valueOf(positiveTextId), positiveListener });
      }
      // getString returns a plain String, so styling in the resource is dropped here, unlike the
      // getText used by setNegativeButton.
      return setPositiveButton(this.context.getString(positiveTextId), positiveListener);
    }

    public Builder setPositiveButton(CharSequence positiveText, DialogInterface.OnClickListener positiveListener)
    {
      ISurgeon localISurgeon = $surgeonFlag;
      if (InstrumentAPI.support(localISurgeon, "11")) {
        return (MovieDialog.Builder)localISurgeon.surgeon$dispatch("11", new Object[] { this, positiveText, positiveListener });
      }
      MovieDialog.Params.setPositiveText(this.params, positiveText);
      MovieDialog.Params.setPositiveListener(this.params, positiveListener);
      return this;
    }

    public Builder setTitle(CharSequence title)
    {
      ISurgeon localISurgeon = $surgeonFlag;
      if (InstrumentAPI.support(localISurgeon, "4")) {
        return (MovieDialog.Builder)localISurgeon.surgeon$dispatch("4", new Object[] { this, title });
      }
      MovieDialog.Params.setTitle(this.params, title);
      return this;
    }

    /**
     * When the view is non-null, initView shows it and ignores any message that was set.
     */
    public Builder setCustomView(View content)
    {
      ISurgeon localISurgeon = $surgeonFlag;
      if (InstrumentAPI.support(localISurgeon, "9")) {
        return (MovieDialog.Builder)localISurgeon.surgeon$dispatch("9", new Object[] { this, content });
      }
      MovieDialog.Params.setCustomView(this.params, content);
      return this;
    }

    /**
     * Builds a new dialog through create on every call.
     */
    public MovieDialog show()
    {
      ISurgeon localISurgeon = $surgeonFlag;
      if (InstrumentAPI.support(localISurgeon, "20")) {
        return (MovieDialog)localISurgeon.surgeon$dispatch("20", new Object[] { this });
      }
      MovieDialog dialog = create();
      dialog.show();
      return dialog;
    }
  }
}
