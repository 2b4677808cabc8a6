/*
 * Registers one application description, named "ProfileApp", with the profile app class and
 * profile app id, by adding it to the inherited applications list.
 */
package com.taobao.movie.android.app.profile;

import com.alipay.mobile.framework.app.ApplicationDescription;
import com.taobao.movie.android.integration.MovieAppId;

import unnamed.ManifestDescriptor;

public class MetaInfo extends ManifestDescriptor {

	public MetaInfo() {
		ApplicationDescription appProfile = new ApplicationDescription();
		appProfile.setName("ProfileApp").setClassName("com.taobao.movie.android.app.profile.app.ProfileApp")
				.setAppId(MovieAppId.PROFILE);

		applications.add(appProfile);
	}

}
