/*
 * Seven-day popup on the pop_sign layout. initViews binds seven day texts, a day-number text, a
 * sign button, a card-name text, the close image and the banner container. It then builds dayTexts
 * and dayBackgrounds so callers can address day i by index. Dismissal restores the activity alpha,
 * and a tap on the content view closes the popup.
 */
package com.selveno.kxcc.utils.pop;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selveno.kxcc.R;

public class DaySignPopWindow extends BasePopupWindow{
	private String tag="DaySignPopWindow";
	public TextView day1Text;
	public TextView day2Text;
	public TextView day3Text;
	public TextView day4Text;
	public TextView day5Text;
	public TextView day6Text;
	public TextView day7Text;
	/**
	 * Indexes 0 to 6 map to day1Text through day7Text.
	 */
	public TextView[] dayTexts;
	
	public ImageView closeButton;
	/**
	 * Parallel to dayTexts, with seven drawable ids in day order; every entry holds the same
	 * drawable.
	 */
	public int[] dayBackgrounds;
	public TextView dayNumText;
	public TextView signButton;
	public TextView cardNameText;
	
	FrameLayout bannerContainer;
	public DaySignPopWindow(final Activity context){
		super(context);
		this.activity = context;
		setOnDismissListener(new PopupWindow.OnDismissListener() {
			
			@Override
			public void onDismiss() {
				setWindowAlpha(context,1f);//在window消失后再将背景色变为不透明的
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
	public int getLayoutId() {
		return R.layout.pop_sign;
	}
	
	@Override
	public void dismissPopup() {
		super.dismissPopup();
	}
	
	@Override
	public void initViews(Activity context) {
		day1Text = (TextView) contentView.findViewById(R.id.task_day1);
		day2Text = (TextView) contentView.findViewById(R.id.task_day2);
		day3Text = (TextView) contentView.findViewById(R.id.task_day3);
		day4Text = (TextView) contentView.findViewById(R.id.task_day4);
		day5Text = (TextView) contentView.findViewById(R.id.task_day5);
		day6Text = (TextView) contentView.findViewById(R.id.task_day6);
		day7Text = (TextView) contentView.findViewById(R.id.task_day7);
		closeButton = (ImageView) contentView.findViewById(R.id.pop_close);
		dayNumText = (TextView) contentView.findViewById(R.id.pop_sign_daynum);
		// Bound only; neither signButton nor closeButton gets a listener in this class, so callers
		// must wire both.
		signButton = (TextView) contentView.findViewById(R.id.task_sign_btn);
		cardNameText = (TextView) contentView.findViewById(R.id.pop_cardName);
		bannerContainer = (FrameLayout) contentView.findViewById(R.id.banner_container);
		// Built after the lookups so it holds the found views; built any earlier, it would capture
		// seven nulls.
		dayTexts = new TextView[]{day1Text,day2Text,day3Text,day4Text,day5Text,day6Text,day7Text};
		dayBackgrounds = new int[]{R.drawable.welfare_cor_bg_over,R.drawable.welfare_cor_bg_over,R.drawable.welfare_cor_bg_over,R.drawable.welfare_cor_bg_over
				,R.drawable.welfare_cor_bg_over,R.drawable.welfare_cor_bg_over,R.drawable.welfare_cor_bg_over};
	}
	
	@Override
	public void showIfNotShowing() {
		super.showIfNotShowing();
	}
}
