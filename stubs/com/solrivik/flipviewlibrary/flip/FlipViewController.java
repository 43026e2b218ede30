// Stand-in for the maker's flip-view library (com.solrivik.flipviewlibrary, not served here): a
// plain pager that shows one adapter view at a time, moves to the next or previous page on a swipe
// along its orientation and then tells its listener. It draws no page-curl animation.
package com.solrivik.flipviewlibrary.flip;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.FrameLayout;

public class FlipViewController extends FrameLayout {

    /** The orientation the app passes; any other value flips vertically. */
    public static final int HORIZONTAL = 1;

    public interface ViewFlipListener {
        void onViewFlipped(View view, int position);
    }

    private final int flipOrientation;
    private final int touchSlop;
    private Adapter adapter;
    private ViewFlipListener listener;
    private int position;
    private float downX;
    private float downY;

    public FlipViewController(Context context, int flipOrientation) {
        super(context);
        this.flipOrientation = flipOrientation;
        touchSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop();
    }

    public void setOnViewFlipListener(ViewFlipListener listener) {
        this.listener = listener;
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        setSelection(0);
    }

    /** Shows the page at once, without telling the listener. */
    public void setSelection(int position) {
        this.position = position;
        removeAllViews();
        addView(adapter.getView(position, null, this));
    }

    /** A swipe back (left or up) shows the next page, one forward the previous; none past the ends. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        }
        float distance = distance(event);
        int target = distance < 0 ? position + 1 : position - 1;
        if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(distance) > touchSlop
                && adapter != null && target >= 0 && target < adapter.getCount()) {
            setSelection(target);
            if (listener != null) {
                listener.onViewFlipped(getChildAt(0), target);
            }
        }
        return true;
    }

    private float distance(MotionEvent event) {
        return flipOrientation == HORIZONTAL ? event.getX() - downX : event.getY() - downY;
    }
}
