/*
 * Card popup on the pop_getcard layout. initViews binds a container, a central card image with
 * left and right images, a name text and the banner container. Dismissal restores the activity
 * window alpha to 1, a tap on the content view closes the popup, and setCardVisibility shows or
 * hides the side images together.
 */
package com.selveno.kxcc.utils.pop;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selveno.kxcc.R;

/**
 * 获取到卡弹出弹窗
 */
public class GetCardPopupWindow extends BasePopupWindow {
	private String tag = "GetCardPopupWindow";
	public ImageView cardImage;
	public ImageView cardLeftImage;
	public TextView cardNameText;
	public ImageView cardRightImage;
	public RelativeLayout factoryImage;
	FrameLayout bannerContainer;
	
	public GetCardPopupWindow(final Activity context) {
		super(context);
		this.activity = context;
		setOnDismissListener(new PopupWindow.OnDismissListener() {
			
			@Override
			public void onDismiss() {
				setWindowAlpha(context, 1f);//在window消失后再将背景色变为不透明的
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
		factoryImage = (RelativeLayout) contentView.findViewById(R.id.pop_factory_img);
		cardImage = (ImageView) contentView.findViewById(R.id.pop_card);
		cardLeftImage = (ImageView) contentView.findViewById(R.id.pop_card_left);
		cardNameText = (TextView) contentView.findViewById(R.id.pop_cardName);
		cardRightImage = (ImageView) contentView.findViewById(R.id.pop_card_right);
		bannerContainer = (FrameLayout) contentView.findViewById(R.id.banner_container);
	}
	
	@Override
	public void showIfNotShowing() {
		super.showIfNotShowing();
	}
	
	//设置卡可见性
	public void setCardVisibility(int visibility) {
		cardLeftImage.setVisibility(visibility);
		cardRightImage.setVisibility(visibility);
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.pop_getcard;
	}
}
