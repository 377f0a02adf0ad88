/*
 * Standalone update popup on the pop_update layout that repeats the base popup's show logic
 * without extending it. The constructor inflates the layout, binds a layout, three images and an
 * explain text, and registers a dismiss listener. showIfNotShowing sizes the window, sets its
 * background, lowers the owning activity's window alpha to 0.5 and shows the popup. The context
 * passed in must be an Activity, since show and dismiss cast it.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selveno.kxcc.R;

public class UpdatePopupWindow  extends PopupWindow{
	public Context context;
	public LinearLayout updateLayout;
	public ImageView soonUpdateImage;
	public ImageView chooseUpdateImage;
	public ImageView ignoreUpdateImage;
	public TextView explainText;
	public View contentView;
	
	public UpdatePopupWindow(Context context) {
		super(context);
		// Kept as a Context but cast to Activity in showWindow and on dismiss, so any other
		// Context throws ClassCastException there.
		this.context = context;
		// 初始化contentView
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.pop_update, null);
		initViews();
		setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				// Undoes the 0.5 alpha that showWindow set on the activity window.
				setWindowAlpha((Activity) context, 1f);
			}
		});
	}
	
	//显示窗口
	private void showWindow() {
		// Unlike the base popup, focus and outside-touch are not set here, so the PopupWindow
		// defaults apply.
		setContentView(contentView);
		setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		setHeight(ViewGroup.LayoutParams.FILL_PARENT);
		//可以用色值或者一个drawable资源
		ColorDrawable dw = new ColorDrawable(0xffffff);
		setBackgroundDrawable(dw);
		// 设置窗口透明度
		setWindowAlpha((Activity) context, 0.5f);
		showAtLocation(contentView, Gravity.CENTER_HORIZONTAL, 0, 0);
	}
	
	// 设置窗口透明度
	public void setWindowAlpha(Activity activity, float alpha) {
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = alpha;
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		activity.getWindow().setAttributes(lp);
	}
	
	/**
	 * Only binds views and attaches no listeners, so callers must wire the images.
	 */
	public void initViews() {
		updateLayout = (LinearLayout) contentView.findViewById(R.id.update_ll);
		soonUpdateImage = (ImageView) contentView.findViewById(R.id.soon_update);
		chooseUpdateImage = (ImageView) contentView.findViewById(R.id.choose_update);
		ignoreUpdateImage = (ImageView) contentView.findViewById(R.id.igno_update);
		explainText = (TextView) contentView.findViewById(R.id.update_explain);
	}
	
	/**
	 * 如果未显示则显示窗口
	 */
	public void showIfNotShowing() {
		if (!isShowing()) {
			showWindow();
		}
	}
}
