/*
 * Share popup on the pop_share layout. initViews binds four image buttons, a close image and the
 * banner container, and wires only the close image. Both the close image and a tap on the content
 * view call dismiss directly, and the dismiss listener restores the activity window alpha to 1.
 */
package com.selveno.kxcc.utils.pop;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.selveno.kxcc.R;

public class SharePopupWindow extends BasePopupWindow {
	public ImageView qqButton;
	public ImageView shareCloseButton;
	public ImageView shareButton;
	public ImageView wechatButton;
	public ImageView friendLinkButton;
	FrameLayout bannerContainer;
	public SharePopupWindow(Activity context) {
		super(context);
		this.activity = context;
		setOnDismissListener(new PopupWindow.OnDismissListener() {
			
			@Override
			public void onDismiss() {
				// Uses the base field activity, set in the base constructor.
				setWindowAlpha(activity, 1f);
			}
		});

		contentView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// dismiss bypasses dismissPopup, so overriding dismissPopup changes neither this
				// path nor the close button.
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
		// The four images bound here get no listeners in this class.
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
