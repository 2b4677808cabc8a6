/*
 * Compound view that inflates a member-info layout into itself and shows one line of text built
 * from a member result's happyCoin value. initView runs from both constructors, so tvHappyCoin is
 * bound before updateInfoView rewrites it.
 */
package com.taobao.movie.android.app.product.ui.fragment.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.profile.model.MemberChangeResultVO;

public class ProfileMemberInfo extends RelativeLayout{

    public static transient volatile IpChange $ipChange;
    public TextView tvHappyCoin;//观影金

    public ProfileMemberInfo(Context context) {
        super(context);
        initView(context);
    }

    public ProfileMemberInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }



    private void initView(Context context) {
        // When the static $ipChange hook is set, the call and its arguments go to ipc$dispatch
        // with a signature string and the body below is skipped; updateInfoView opens with the
        // same guard.
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("a.(Landroid/content/Context;)V", new Object[]{this, context});
            return;
        }

        LayoutInflater.from(context).inflate(R.layout.profile_header72_member_info1, this, true);
        tvHappyCoin = findViewById(R.id.tv_home_profile_happy_money);
    }

    public void updateInfoView(MemberChangeResultVO vo) {
        IpChange ipChange = $ipChange;
        if (ipChange != null && ipChange instanceof IpChange) {
            ipChange.ipc$dispatch("updateInfoView.(Lcom/taobao/movie/android/integration/profile/model/MemberChangeResultVO;)V", new Object[]{this, vo});
            return;
        }

        // A null result leaves the text shown before unchanged.
        if (vo == null) {
            return;
        }

        tvHappyCoin.setText("观影金 "+vo.happyCoin);

    }

}
