package com.alipay.android.app.template;

import com.alipay.android.app.template.util.TemplateLayoutParams;

/**
 * Every hook is empty, so these calls record nothing.
 */
public class Tracker
{

	public static void recordClick( TemplateLayoutParams layoutParams, String tempEleInstanceId )
	{
		//TODO: record click behavior
	}

	public static void recordLongClick( TemplateLayoutParams layoutParams, String tempEleInstanceId )
	{
		//TODO: record click behavior
	}
	
	public static void enterPage( String enterPageId)
	{
		//TODO:enter page 
	}
	
	public static void leavePage( String leavePageId)
	{
		//TODO:leave page 
	}
}
