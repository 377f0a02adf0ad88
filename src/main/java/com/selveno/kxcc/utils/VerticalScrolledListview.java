/*
 * Shows a list of strings as centred black TextViews stacked vertically and, once data is set,
 * moves the first row to the end every second so the rows cycle. setData stores the list and calls
 * addItemViews, which builds the rows and starts a java.util.Timer. The timer's background thread
 * only posts refreshTask to the handler, and refreshTask calls rotateItems, which posts the actual
 * move. The timer is cancelled when the view is detached from its window.
 */
package com.selveno.kxcc.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class VerticalScrolledListview extends LinearLayout {

    private Context context;

    /**
     * Replaced by setData with the caller's list; addItemViews treats a null list like an empty
     * one.
     */
    private List<String> items = new ArrayList<String>();
    private OnItemClickListener itemClickListener;
    private Timer timer;


    /**
     * Created when the view is constructed, so it posts to that thread's looper and every row move
     * runs there.
     */
    Handler handler = new Handler();
    Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            rotateItems(VerticalScrolledListview.this);
        }
    };

    public VerticalScrolledListview(Context context) {
        super(context);
        initView(context);
    }

    public VerticalScrolledListview(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        setOrientation(VERTICAL);
    }

    /**
     * Appends one row per item in list order and never removes existing children, so a second
     * setData adds rows beside the old ones. A null or empty list returns before startTimer, so
     * nothing rotates.
     */
    private void addItemViews() {
        if (items == null || items.size() == 0)
            return;

        for (int i = 0; i < items.size(); i++) {
            TextView textView = new TextView(context);
            textView.setText(items.get(i));
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.BLACK);
            addView(textView);

            textView.setClickable(true);
        }
        startTimer();
    }


    public void startTimer() {
        // The first run is after 1000 ms, then one every 1000 ms. The TimerTask runs on the
        // Timer's own thread, so it only posts to the handler. A new timer replaces the last one.
        if (timer != null)
            timer.cancel();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                handler.post(refreshTask);
            }
        };
        timer = new Timer();
        timer.schedule(timerTask, 1000, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The view leaves with its screen; its timer stops with it.
        if (timer != null)
            timer.cancel();
    }

    // 将第一个子视图移到末尾，实现滚动效果
    public void rotateItems(final ViewGroup parent) {
        // Each call queues one move, posted from the loop's first pass. The view at index 0 is
        // read before removal because removeView shifts the rest up. Example: rows A, B, C become
        // B, C, A after one tick and A, B, C again after three.
        if (parent.getChildCount() == 0)
            return;

        for (int i = 0; i < parent.getChildCount(); i++) {
            if (i == 0) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        TextView view = (TextView) parent.getChildAt(0);
                        parent.removeView(parent.getChildAt(0));
                        parent.addView(view);
                    }
                });
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }

    public void setData(List<String> data) {
        items = data;
        addItemViews();
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int index);
    }

}
