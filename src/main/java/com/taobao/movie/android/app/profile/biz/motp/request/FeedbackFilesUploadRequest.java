/*
 * Carries feedback files as a list of base64 strings and a list of original file names, with the
 * encryption and session flags off.
 */
package com.taobao.movie.android.app.profile.biz.motp.request;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

import java.util.ArrayList;

public class FeedbackFilesUploadRequest extends BaseRequest {
	public String API_NAME = "mtop.taobao.kelude.aps.feedback.files.upload";
	public String VERSION = "1.0";
	public boolean NEED_ECODE = false;
	public boolean NEED_SESSION = false;

	public ArrayList<String> base64Values;
	public ArrayList<String> originalFileNames;
}
