/*
 * Hosts the payment result screen: onCreate sets up a layout with no title bar and places a
 * PayResultFragment in its container, giving the fragment the launching intent's extras as its
 * arguments. onDestroy removes that fragment again. Every overridden method first asks
 * InstrumentAPI whether the static surgeon hook supports its key, and if so hands the call to
 * surgeon$dispatch instead of running its own body. The activity also supplies a page name and a
 * reporting flag for tracking.
 */
package cn.ixtanix.ultron.payresult.v2;

import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.Fragment;

import cn.ixtanix.ultron.R;

import com.alibaba.pictures.bricks.base.PicturesBaseActivity;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.Nullable;

/**
 * 支付结果页Activity
 */
public final class PayResultActivity  extends PicturesBaseActivity {
    /**
     * Static hook read by every method below, each with its own string key from "1" to "6".
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Starts as "payresult". getUtPageName returns it and setUtPageName can replace it, including
     * with null.
     */
    @Nullable
    private String utPageName = "payresult";

    @Nullable
    private PayResultFragment fragment;

    @Override
    @Nullable
    public String getUtPageName() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.utPageName;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        // Window features have to be requested before content is added, so this call must come
        // before setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_pay_result_v2);

        Fragment restored = this.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // On recreation the fragment manager has already restored the fragment into the container,
        // and adding another would stack a second copy. The restored one is reused only when saved
        // state exists.
        if (savedInstanceState != null && restored instanceof PayResultFragment) {
            this.fragment = (PayResultFragment) restored;
            return;
        }

        PayResultFragment fragment = new PayResultFragment();
        Bundle args = new Bundle();
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            // Copies every extra so the fragment sees the keys the activity was launched with.
            // With no extras, the fragment gets an empty bundle.
            args.putAll(extras);
        }

        fragment.setArguments(args);
        // commitAllowingStateLoss lets the add run even after state has been saved, at the cost of
        // the add being lost from that saved state.
        this.getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commitAllowingStateLoss();
        this.fragment = fragment;
    }

    @Override
    protected void onDestroy() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        Fragment currentFragment = this.fragment;
        if (currentFragment != null) {
            // Removes the fragment only if it is still added. A reference that is no longer
            // attached is left as it is.
            if (currentFragment.isAdded()) {
                this.getSupportFragmentManager().beginTransaction().remove(currentFragment).commitAllowingStateLoss();
            }
        }

        super.onDestroy();
    }

    @Override
    public void setUtPageName(@Nullable String s) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, s});
            return;
        }
        this.utPageName = s;
    }

    @Override
    public boolean enableUTReport() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (Boolean) surgeon.surgeon$dispatch("6", new Object[]{this});
        }
        return true;
    }

    // Back presses are swallowed on this page
    @Override
    public void onBackPressed() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
        }
    }
}
