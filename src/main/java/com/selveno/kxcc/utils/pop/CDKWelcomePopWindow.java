/*
 * Popup on the pop_cdkwelcome layout that binds only a close image and a banner container,
 * restores the activity window alpha to 1 on dismiss and closes on a tap of its content view.
 */
package com.selveno.kxcc.utils.pop;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.selveno.kxcc.R;

/**
 * CDK欢迎弹窗
 */
public class CDKWelcomePopWindow extends BasePopupWindow {
	private String tag = "WXChangePopWindow";
	public ImageView closeButton;
	FrameLayout bannerContainer;
	
	public CDKWelcomePopWindow(final Activity context) {
		super(context);
		this.activity = context;
		setOnDismissListener(new PopupWindow.OnDismissListener() {
			
			@Override
			public void onDismiss() {
				// Without this reset the activity stays at the 0.2 alpha set when the popup was
				// shown.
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
		closeButton = (ImageView) contentView.findViewById(R.id.pop_close);
		bannerContainer = (FrameLayout) contentView.findViewById(R.id.banner_container);
	}
	
	
	@Override
	public void showIfNotShowing() {
		super.showIfNotShowing();
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.pop_cdkwelcome;
	}
}
