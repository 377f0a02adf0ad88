/*
 * Base for the app's fragments: it keeps the context from onAttach for toasts and callers, and
 * throttles taps by a one-second gap on the boot clock.
 */
package com.selveno.kxcc.base;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

public abstract class BaseFragment extends Fragment {

    /**
     * 两次点击之间的最短间隔，单位ms
     */
    private static final long MIN_CLICK_DELAY = 1000;

    protected Context mContext;
    /**
     * Starting one delay back lets the first tap pass even when elapsedRealtime is still under
     * 1000.
     */
    private long lastClickTime = -MIN_CLICK_DELAY;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    protected View inflateView(LayoutInflater inflater, int layoutId, ViewGroup container, boolean attachToRoot) {
        return inflater.inflate(layoutId, container, attachToRoot);
    }

    /**
     * 防止连续点击：距上次允许的点击不到一秒时返回false
     */
    protected boolean isClickAllowed() {
        long now = SystemClock.elapsedRealtime();
        // elapsedRealtime ignores wall-clock changes. With taps at 5000 and 5600 ms, the second
        // gives false and leaves lastClickTime at 5000, so a tap at 6000 passes.
        if (now - lastClickTime < MIN_CLICK_DELAY) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    public Context getHostContext() {
        return mContext;
    }

    public Activity getHostActivity() {
        return getActivity();
    }

    protected void showToast(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }
}
