package com.selveno.kxcc.utils.pop;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.selveno.kxcc.R;

public class SharePopupWindow extends BasePopupWindow {
	public Activity activity10;
	public ImageView qqButton;
	public ImageView shareCloseButton;
	public ImageView shareButton;
	public ImageView wechatButton;
	public ImageView friendLinkButton;
	FrameLayout bannerContainer;
	public SharePopupWindow(Activity context) {
		super(context);
		this.activity10 = context;
		setOnDismissListener(new PopupWindow.OnDismissListener() {
			
			@Override
			public void onDismiss() {
				// Uses the base field activity, which was set in the base constructor to the same
				// object as activity10.
				setWindowAlpha(activity, (float) 1);
			}
		});

		contentView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Calls dismiss() directly. dismissPopup only wraps it, so the dismiss listener
				// still restores the alpha.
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
		shareButton = (ImageView) contentView.findViewById(R.id.answer_share);
		qqButton = (ImageView) contentView.findViewById(R.id.answer_qq);
		wechatButton = (ImageView) contentView.findViewById(R.id.answer_wechat);
		friendLinkButton = (ImageView) contentView.findViewById(R.id.answer_friend_link);
		shareCloseButton = (ImageView) contentView.findViewById(R.id.answer_share_close);
        bannerContainer = (FrameLayout) contentView.findViewById(R.id.banner_container);
		//点击关闭
        shareCloseButton.setOnClickListener(new View.OnClickListener() {
		
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}
	
	@Override
	public void showIfNotShowing() {
		super.showIfNotShowing();
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.pop_share;
	}
}
