package com.taobao.movie.android.app.product.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.trade.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A ticket's code on the whole screen: a bar code shows its number in groups of four; no code closes the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QrCodeFullScreenActivityTest {
    private static QrCodeFullScreenActivity open(Intent intent) {
        return Robolectric.buildActivity(QrCodeFullScreenActivity.class, intent).setup().get();
    }

    @Test
    public void aBarCodeShowsItsNumberInGroups() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QrCodeFullScreenActivity.class)
                .putExtra("KEY_FULLSCRENN_QR_CODE", 1)
                .putExtra("KEY_FULLSCRENN_ONED_CODE", "1234567890");
        QrCodeFullScreenActivity activity = open(intent);
        assertFalse(activity.isFinishing());
        assertEquals("1234 5678 90", ((TextView) activity.findViewById(R.id.bar_code_num)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bar_code_content).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.qr_code).getVisibility());
    }

    @Test
    public void withoutACodeTheScreenCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QrCodeFullScreenActivity.class)
                .putExtra("KEY_FULLSCRENN_QR_CODE", 0);
        assertTrue(open(intent).isFinishing());
    }
}
