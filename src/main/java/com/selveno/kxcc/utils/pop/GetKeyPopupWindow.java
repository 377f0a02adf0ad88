/*
 * Popup on the pop_getkey layout. initViews binds openBox1Text, openBox2Text, factoryImage and the
 * banner container, and dismissal restores the activity window alpha to 1.
 */
package com.selveno.kxcc.utils.pop;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selveno.kxcc.R;

/**
 * 获取到钥匙弹窗
 */
public class GetKeyPopupWindow extends BasePopupWindow {
	private String tag = "GetKeyPopupWindow";
	public TextView openBox1Text;
	public TextView openBox2Text;
	public RelativeLayout factoryImage;
	FrameLayout bannerContainer;
	
	public GetKeyPopupWindow(final Activity context) {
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
				// Calls dismiss directly, so an override of dismissPopup does not run on this tap;
				// the dismiss listener still restores the alpha.
				dismiss();
			}
		});
	}
	
	@Override
	public void dismissPopup() {
		super.dismissPopup();
	}
	
	@Override
	public void initViews(Activity context) {
		openBox1Text = (TextView) contentView.findViewById(R.id.collect_openbox1);
		openBox2Text = (TextView) contentView.findViewById(R.id.collect_openbox2);
		factoryImage = (RelativeLayout) contentView.findViewById(R.id.pop_factory_img);
		bannerContainer = (FrameLayout) contentView.findViewById(R.id.banner_container);
	}
	
	@Override
	public void showIfNotShowing() {
		super.showIfNotShowing();
	}
	
	
	@Override
	public int getLayoutId() {
		return R.layout.pop_getkey;
	}
}
