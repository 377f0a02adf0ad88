/*
 * Popup on the pop_nogold layout that binds two texts, a go-to-video text and a container. It
 * closes on a tap of either the content view or toastCircle and restores the activity window alpha
 * to 1 on dismiss.
 */
package com.selveno.kxcc.utils.pop;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selveno.kxcc.R;

/**
 * 金币不足弹窗
 */
public class NoGoldPopWindow extends BasePopupWindow {
	private String tag = "WXChangePopWindow";
	public TextView toastCircle;
	FrameLayout bannerContainer;
	public TextView toastText;
	public TextView gotoVideoText;
	
	public NoGoldPopWindow(final Activity context) {
		super(context);
		this.activity = context;
		setOnDismissListener(new PopupWindow.OnDismissListener() {
			
			@Override
			public void onDismiss() {
				setWindowAlpha(context, 1f);
			}
		});
		contentView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissPopup();
			}
		});
	}
	
	@Override
	public void dismissPopup() {
		super.dismissPopup();
	}
	
	@Override
	public void initViews(Activity context) {
		toastCircle = (TextView) contentView.findViewById(R.id.toast_circle);
		toastText = (TextView) contentView.findViewById(R.id.toast_text);
		gotoVideoText = (TextView) contentView.findViewById(R.id.pop_gotovideo);
		// bannerContainer here is bound to the dialog_frame id, not to banner_container as in the
		// sibling popups.
		bannerContainer = (FrameLayout) contentView.findViewById(R.id.dialog_frame);
		// initViews runs inside the base constructor, so this listener is in place before this
		// class's constructor body runs.
		toastCircle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissPopup();
			}
		});
	}
	
	@Override
	public void showIfNotShowing() {
		super.showIfNotShowing();
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.pop_nogold;
	}
}
