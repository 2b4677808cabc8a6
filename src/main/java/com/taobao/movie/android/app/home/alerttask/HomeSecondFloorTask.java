/*
 * Holds a banner and an animation callback for the home second-floor tips, both set from outside
 * through setBanner and setAnim. The constructor registers with no biz, so these setters are the
 * only inputs. start always finishes the task at once; when no banner was set, it first asks
 * OverlayTaskManager to run the next task of the same classifyType. show hands the banner to the
 * animation callback, so setAnim must be called before show or nothing appears.
 */
package com.taobao.movie.android.app.home.alerttask;

import androidx.compose.runtime.internal.StabilityInferred;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.overlay.OverlayTaskDelegate;
import com.taobao.movie.android.overlay.OverlayTaskManager;
import com.taobao.movie.android.overlay.TaskAlias;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
@TaskAlias(alias = "首页二楼Tips", code = 115)
public final class HomeSecondFloorTask extends OverlayTaskDelegate {
    private static transient IpChange $ipChange;

    @Nullable
    private IHomeSecondFloorAnim anim;
    @Nullable
    private BannerMo banner;

    public HomeSecondFloorTask() {
        this.type = 1;
        this.classifyType = 100;
    }

    public final void setBanner(@Nullable BannerMo bannerMo) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-57115718")) {
            ipChange.ipc$dispatch("-57115718", new Object[]{this, bannerMo});
            return;
        }
        this.banner = bannerMo;
    }

    @Override // com.taobao.movie.android.overlay.OverlayTaskDelegate
    public void show() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1649456928")) {
            ipChange.ipc$dispatch("-1649456928", new Object[]{this});
            return;
        }
        IHomeSecondFloorAnim iHomeSecondFloorAnim = this.anim;
        // Guards against show arriving before setAnim; the banner itself may still be null when
        // passed.
        if (iHomeSecondFloorAnim != null) {
            iHomeSecondFloorAnim.showAnimTips(this.banner);
        }
    }

    @Override // com.taobao.movie.android.overlay.OverlayTaskDelegate
    public void start() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "2063388491")) {
            ipChange.ipc$dispatch("2063388491", new Object[]{this});
            return;
        }
        // For example, with no banner set, start calls runNext(100) and then finish(); with a
        // banner set, it only calls finish().
        if (this.banner == null) {
            OverlayTaskManager.getInstance().runNext(this.classifyType);
        }
        // Reached on both paths, so the task never stays active after start.
        finish();
    }

    public final void setAnim(@Nullable IHomeSecondFloorAnim iHomeSecondFloorAnim) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1021538906")) {
            ipChange.ipc$dispatch("1021538906", new Object[]{this, iHomeSecondFloorAnim});
            return;
        }
        this.anim = iHomeSecondFloorAnim;
    }
}
