/*
 * Shows a check-code image and lets the user type and submit the answer. onCreate picks an
 * ICheckCodeValidate from the "fromaccs" Intent flag, lets it read the same Intent, then starts
 * the first image load. Image fetching and answer checking both run on AsyncTasks that call the
 * chosen validator in the background and update views on the main thread. A correct answer closes
 * the screen, and a wrong one reloads the image and clears the input.
 */
package mtopsdk.extra.antiattack;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import mtopsdk.extra.R;

public class CheckCodeValidateActivity extends Activity {

    private static final String TAG = "mtopsdk.CheckCodeValidateActivity";
    private ImageView checkCodeImageView = null;
    private EditText checkCodeInputEditText = null;

    private static final String FROM_ACCS_BRUSH_KEY = "fromaccs";

    /**
     * Chosen once in onCreate and used by both background tasks, which call it off the main
     * thread.
     */
    private ICheckCodeValidate mCheckCodeValidate;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView(R.layout.mtopsdk_checkcode_validate);

        checkCodeImageView = findViewById( R.id.mtopsdk_checkcode_imageview );

        // Clicking this button only reloads the check-code image and leaves any typed input in
        // place.
        Button cancelBtn = findViewById( R.id.mtopsdk_change_checkcode_btn );
        cancelBtn.setOnClickListener( new View.OnClickListener() {
            public void onClick( View v ) {
                loadCheckCodeImage();
            }
        } );

        Button confirmBtn = findViewById( R.id.mtopsdk_confirm_checkcode_btn );
        confirmBtn.setOnClickListener( new View.OnClickListener() {
            public void onClick( View v ) {
                validateCheckCode();
            }
        } );


        Intent intent = getIntent();
        // A missing Intent or a missing extra both fall back to the Mtop validator.
        boolean fromaccs = false;
        if(intent != null){
            fromaccs = intent.getBooleanExtra(FROM_ACCS_BRUSH_KEY,false);
        }
        String message = "onCreate:" + fromaccs;
        if(fromaccs) {
            mCheckCodeValidate = new AccsCheckCodeValidate(this);
        }else{
            mCheckCodeValidate = new MtopCheckCodeValidate();
        }

        // Must run before loadCheckCodeImage below, since the image task reads the data this call
        // stores.
        mCheckCodeValidate.parseIntent(intent);

        checkCodeInputEditText = findViewById( R.id.mtopsdk_checkcode_input_edittxt );
        loadCheckCodeImage();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // reset is called only on a back press, not after a successful or failed validation.
        mCheckCodeValidate.reset();
    }

    /**
     * 显示验证码
     */
    final void loadCheckCodeImage() {
        new LoadCheckCodeImageTask( checkCodeImageView ).execute(new String[0]);
    }

    /**
     * 加载验证码图片异步任务
     */
    class LoadCheckCodeImageTask extends AsyncTask<String, Integer, byte[]> {
        private ImageView imageView;

        public LoadCheckCodeImageTask( ImageView imageView ) {
            this.imageView = imageView;
        }

        @Override
        protected byte[] doInBackground( String... params ) {
            // Runs on a worker thread, so a blocking getImageData does not stall the UI.
            return fetchImage( params );
        }

        protected byte[] fetchImage(String... params) {
            return mCheckCodeValidate.getImageData();
        }

        @Override
        protected void onPostExecute( byte[] result ) {
            showImage( result);
        }

        protected void showImage( byte[] result) {
            loadImageContent( imageView, result );
        }
    }

    /**
     * 将验证码图片数据显示到控件上
     *
     * @param imageView 要加载的验证码图片控件
     * @param result    验证码图片数据
     */
    private void loadImageContent( ImageView imageView, byte[] result ) {
        // A null result, as when no check-code data was parsed, leaves the previous image on
        // screen.
        if (imageView != null && result != null) {
            try {
                // decodeByteArray returns null for bytes it cannot decode, and
                // setImageBitmap(null) then shows no image.
                Bitmap bitmap = BitmapFactory.decodeByteArray( result, 0, result.length );
                imageView.setImageBitmap( bitmap );
            } catch (Throwable e) {
                String message = "[loadImageContent] set image error " + e.getMessage();
            }
        }
    }

    /**
     * 校验验证码
     */
    final void validateCheckCode() {
        if(checkCodeInputEditText!=null){
            // Trimmed so that input made only of spaces counts as blank and triggers the toast
            // instead of a validation call.
            String checkcode = checkCodeInputEditText.getText().toString().trim();
            if(TextUtils.isEmpty(checkcode)){
                Toast.makeText( getApplicationContext(), R.string.mtopsdkCheckCodeInputContentBlank, Toast.LENGTH_SHORT ).show();
            }else{
                new ValidateCheckCodeTask( checkcode ).execute(new String[0]);
            }
        }
    }

    /**
     * validate check code
     */
    class ValidateCheckCodeTask extends AsyncTask<String, Integer, Boolean> {
        private String checkCode;

        public ValidateCheckCodeTask( String checkCode ) {
            this.checkCode = checkCode;
        }

        @Override
        protected Boolean doInBackground( String... params ) {
            return validateCode( params );
        }

        protected Boolean validateCode( String... params ) {
            // Runs on a worker thread; a validator with no parsed CheckCodeDO returns true here,
            // so the screen reports success.
            return Boolean.valueOf( mCheckCodeValidate.validate( checkCode ) );
        }

        @Override
        protected void onPostExecute( Boolean result ) {
            onResult( result );
        }

        protected void onResult( Boolean result ) {
            handleCheckCodeValidateResult( result );
        }
    }


    /**
     * 清空用户输入的验证码
     */
    private void cancelUserInputCheckCode() {
        if (checkCodeInputEditText != null) {
            checkCodeInputEditText.getEditableText().clear();
        }
    }

    /**
     * 处理验证码验证结果
     *
     * @param result true：表示验证通过； false：表示验证不通过
     */
    private void handleCheckCodeValidateResult( boolean result ) {
        if (result) {
            Toast.makeText( getApplicationContext(), R.string.mtopsdkCheckCodeValidateSuccess, Toast.LENGTH_SHORT ).show();
            // Success closes the screen without calling reset.
            finish();
        } else {
            Toast.makeText( getApplicationContext(), R.string.mtopsdkCheckCodeValidateFail, Toast.LENGTH_SHORT ).show();
            // A failed answer gets a new image and an empty field, so the user retries against
            // fresh content.
            loadCheckCodeImage();
            cancelUserInputCheckCode();
        }
    }

}
