/*
 * Helpers for the registration flow. fillData flattens server country-code groups into one list of
 * region rows. It fills a caller-supplied letter-to-position map and letter list, and stores the
 * CN pattern in a static field. setPucLink makes a checkbox's link text open a given URL in
 * HtmlActivity.
 */
package com.ali.user.mobile.register;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.ali.user.mobile.register.adapter.RegionInfo;
import com.ali.user.mobile.register.ui.AliUserRegisterActivity;
import com.ali.user.mobile.ui.widget.AUCheckboxWithLinkText;
import com.ali.user.mobile.webview.HtmlActivity;
import com.alipay.aliusergw.biz.shared.processer.register.vo.CountryCodeInfo;
import com.alipay.aliusergw.biz.shared.processer.register.vo.CountryCodeRes;
import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RegisterUtil {

	/**
	 * index and letterList are filled in place and must be non-null; index maps each group key to
	 * the list position of the group's first row. Example: a group ★ with 2 entries followed by a
	 * group A with 3 gives rows 0 to 4, index {★:0, A:2} and letterList [★, A].
	 */
	public static ArrayList<RegionInfo> fillData(List<CountryCodeRes> listResult, HashMap<String, Integer> index,List<String> letterList) {
		H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
		ArrayList<RegionInfo> regionInfoList=new ArrayList<RegionInfo>();
		int number=0;
		for(int i=0;i<listResult.size();i++){
			CountryCodeRes result=listResult.get(i);
			List<CountryCodeInfo> countryCodeList=result.countryCodeList;
			for(int j=0;j<countryCodeList.size();j++){
				CountryCodeInfo countryCode=countryCodeList.get(j);
				RegionInfo region=new RegionInfo();
				// The '#' group is labelled 常用, and its key is rewritten to ★ on the response
				// object itself. As a result, index and letterList record ★, and a repeat call on
				// the same list finds no '#'.
				if(result.index.equals("#")){
					region.mCharacter="常用";
					result.index="★";
				}else{
					region.mCharacter=result.index;
				}
				
				
				// Only a group's first row shows the letter header. A group with an empty
				// countryCodeList adds no row and no index entry.
				if(j==0){
					region.isDisplayLetter=true;
					index.put(result.index, number);
					letterList.add(result.index);
				}else{
					region.isDisplayLetter=false;
				}
				
				region.mRegionName=countryCode.country;
				region.mRegionNumber=countryCode.countryCode+"";
				region.mDomain=countryCode.domain;
				region.mRegularExpression=countryCode.regular;
				//记录中国的正则表达式
				if(!TextUtils.isEmpty(region.mDomain) && "CN".equals(region.mDomain.toUpperCase())){
				    AliUserRegisterActivity.mPattern = region.mRegularExpression;
				}
				number++;
				
				regionInfoList.add(region);
				
			}
		}
		
		return regionInfoList;
		
	}

    /**
     * 同意协议超链接
     */
    public static void setPucLink(final Activity activity, AUCheckboxWithLinkText auaDeal, final String a_href) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        auaDeal.getLinkTextView().setClickable(true);
        auaDeal.getLinkTextView().setFocusable(true);
        // The listener builds the Intent from the view's context but starts it through the
        // captured activity, passing a_href under HtmlActivity.URL.
        auaDeal.getLinkTextView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
                Intent intent = new Intent();
                intent.setClass(v.getContext(), HtmlActivity.class);
                intent.putExtra(HtmlActivity.URL, a_href);
                activity.startActivity(intent);
            }
        });
    }

}
