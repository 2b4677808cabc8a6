// Stand-in for the web/mini-app container: marks its app activities.
package com.alipay.mobile.nebula.activity;

public interface INebulaActivity {
}
