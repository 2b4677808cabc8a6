/*
 * Contract for a page section that is bound to a root view, follows its host's lifecycle as a
 * DefaultLifecycleObserver, and receives the host's activity results.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bottom;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.DefaultLifecycleObserver;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IViewPage extends DefaultLifecycleObserver {
    void attachView(@NotNull View root);
    void onActivityResult(int requestCode, int resultCode, @Nullable Intent data);
}
