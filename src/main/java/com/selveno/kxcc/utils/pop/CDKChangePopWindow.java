/*
 * Popup on the pop_cdkchange layout. initViews binds the close image, four text views and the
 * banner container into fields for callers to fill and wire, and the constructor makes dismissal
 * restore the activity window alpha to 1. Taps on the content view close it.
 */
package com.selveno.kxcc.utils.pop;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selveno.kxcc.R;

/**
 * 兑换码提现兑换弹窗
 */
public class CDKChangePopWindow extends BasePopupWindow {
	private String tag = "CDKChangePopWindow";
	public TextView cdkCopyText;
	public TextView cdkQqText;
	public TextView cdkWxText;
	public TextView cdkInfoText;
	public ImageView closeButton;
	FrameLayout bannerContainer;
	
	public CDKChangePopWindow(final Activity context) {
		super(context);
		this.activity = context;
		setOnDismissListener(new PopupWindow.OnDismissListener() {
			
			@Override
			public void onDismiss() {
				setWindowAlpha(context, 1f);
			}
		});
		// The content view fills the popup, so a tap anywhere that no child consumes dismisses it;
		// closeButton gets no listener in this class.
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
		cdkInfoText = (TextView) contentView.findViewById(R.id.pop_cdk_info);
		cdkCopyText = (TextView) contentView.findViewById(R.id.pop_cdk_copy);
		cdkQqText = (TextView) contentView.findViewById(R.id.pop_cdk_qq);
		cdkWxText = (TextView) contentView.findViewById(R.id.pop_cdk_wx);
		bannerContainer = (FrameLayout) contentView.findViewById(R.id.banner_container);
	}
	
	
	@Override
	public void showIfNotShowing() {
		super.showIfNotShowing();
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.pop_cdkchange;
	}
}
