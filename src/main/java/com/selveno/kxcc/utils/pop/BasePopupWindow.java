/*
 * Base for full-screen popups that dim their activity while shown. The constructor inflates the
 * layout named by getLayoutId into contentView and then calls initViews. showIfNotShowing sets
 * size, focus and background, lowers the activity window alpha to 0.2 and shows the popup only if
 * it is not already showing. Restoring the alpha is left to each subclass's dismiss listener.
 */
package com.selveno.kxcc.utils.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 弹出窗口基类
 */

public abstract class BasePopupWindow extends PopupWindow{
	
	public View contentView;
	public Activity activity;
	
	public BasePopupWindow(Activity context) {
		super(context);
		// 初始化contentView
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Both abstract methods run here, before subclass field initializers, so a subclass field
		// set in initViews must have no initializer or it is overwritten afterward.
		contentView = inflater.inflate(getLayoutId(), null);
		activity = context;
		initViews(context);
	}
	
	/**
	 * 显示窗口
	 */
	private void showPopup() {
		setContentView(contentView);
		setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		setHeight(ViewGroup.LayoutParams.FILL_PARENT);
		setFocusable(true);
		setOutsideTouchable(false);
		//可以用色值或者一个drawable资源
		ColorDrawable dw = new ColorDrawable(0xffffff);
		setBackgroundDrawable(dw);
		// 设置窗口透明度
		setWindowAlpha(activity, 0.2f);
		showAtLocation(contentView, Gravity.CENTER_HORIZONTAL, 0, 0);
	}
	
	// 设置窗口透明度
	public void setWindowAlpha(Activity activity, float alpha) {
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = alpha;
		// The dim flag is added on every call, including alpha 1 restores, and is not cleared
		// here.
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		activity.getWindow().setAttributes(lp);
	}
	
	public void dismissPopup() {
		dismiss();
	}
	
	
	/**
	 * 如果未显示则显示窗口
	 */
	public void showIfNotShowing() {
		if (!isShowing()) {
			showPopup();
		}
	}
	
	/**
	 * 初始化所有控件
	 */
	public abstract void initViews(Activity activity);
	
	/**
	 * 返回布局文件id
	 * @return
	 */
	public abstract int getLayoutId();
}
