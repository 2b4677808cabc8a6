package com.taobao.android.compat;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base activity of the SDK's pages, on the support library's compat activity.
 */
public class BaseCompatActivity extends AppCompatActivity {
}
