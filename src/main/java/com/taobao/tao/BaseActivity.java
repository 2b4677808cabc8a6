package com.taobao.tao;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base activity of the SDK's own screens (e.g. the network diagnosis pages), on the support
 * library's compat activity.
 */
public class BaseActivity extends AppCompatActivity {
}
