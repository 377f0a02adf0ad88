/*
 * A title-less dialog on R.layout.dialog_toast2 whose confirm and close taps go to one OnListener;
 * callers set the content, optionally relabel confirm, set the listener, then show.
 */
package com.selveno.kxcc.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.selveno.kxcc.R;

/**
 * 提示弹窗：HTML内容，一个确认按钮，右上角关闭
 */
public class ToastDialog2 extends Dialog {

    private TextView contentText;
    private TextView confirmText;
    private OnListener listener;

    public ToastDialog2(Context context, Activity activity) {
        super(context);
        // Context builds the dialog; the activity is only set as its owner.
        setOwnerActivity(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_toast2);
        contentText = (TextView) findViewById(R.id.dialog_content);
        confirmText = (TextView) findViewById(R.id.dialog_confirm);
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener is read at tap time, so setOnListener must run before the dialog can be
                // tapped; with none set a tap throws NullPointerException.
                listener.onConfirm();
            }
        });
        findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel();
            }
        });
    }

    public void setContent(String content) {
        // Parsed as HTML, so tags format the text and entities such as &amp; are decoded.
        contentText.setText(Html.fromHtml(content));
    }

    public void setConfirmText(String text) {
        confirmText.setText(text);
    }

    public void setOnListener(OnListener listener) {
        this.listener = listener;
    }

    public interface OnListener {
        void onCancel();

        void onConfirm();
    }
}
