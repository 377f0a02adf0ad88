/*
 * Popup on the pop_skin_change layout whose close image and button both dismiss it and then call
 * MainActivity.instance.selectPage(0). No content-view tap listener is set, unlike the sibling
 * popups. Dismissal restores the activity window alpha to 1.
 */
package com.selveno.kxcc.utils.pop;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selveno.kxcc.MainActivity;
import com.selveno.kxcc.R;

public class SkinChangePopupWindow extends BasePopupWindow {
	private String tag = "SkinChangePopupWindow";
	public ImageView closeButton;
	public TextView luckyButton;
	FrameLayout bannerContainer;
	
	public SkinChangePopupWindow(final Activity context) {
		super(context);
		this.activity = context;
		setOnDismissListener(new PopupWindow.OnDismissListener() {
			
			@Override
			public void onDismiss() {
				setWindowAlpha(context, 1f);
			}
		});

	}
	
	@Override
	public void dismissPopup() {
		super.dismissPopup();
	}
	
	@Override
	public void initViews(Activity context) {
		closeButton = (ImageView) contentView.findViewById(R.id.home_reward_close);
		luckyButton = (TextView) contentView.findViewById(R.id.home_lucky_btn);
		bannerContainer = (FrameLayout) contentView.findViewById(R.id.banner_container);

		//点击关闭
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissPopup();
				MainActivity.instance.selectPage(0);
			}
		});

		// Same two steps as the close image.
		luckyButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismissPopup();
				MainActivity.instance.selectPage(0);
			}
		});
	}
	
	
	@Override
	public void showIfNotShowing() {
		super.showIfNotShowing();
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.pop_skin_change;
	}
}
