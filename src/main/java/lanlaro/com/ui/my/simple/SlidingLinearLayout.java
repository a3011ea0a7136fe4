/*
 * A horizontal LinearLayout row that slides left to reveal its second child. It tracks drags in
 * dispatchTouchEvent, clamps the offset between 0 and the second child's width, and on release
 * animates with a Scroller to fully open or fully closed. computeScroll moves the view one step
 * per frame. Both children are read in onFinishInflate, so the layout needs at least two children
 * before any touch arrives.
 */
package lanlaro.com.ui.my.simple;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

public class SlidingLinearLayout extends LinearLayout {
    private Scroller mScroller = new Scroller(getContext());
    private int mTouchSlop;
    private View leftView;
    private View rightView;

    private float startX;
    private float startY;

    private float distX;
    private float distY;

    public SlidingLinearLayout(Context context) {
        this(context, null);
    }

    public SlidingLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A drag must be more horizontal than vertical by more than this system slop before the
        // row slides.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }


    @Override
    public void computeScroll() {
        super.computeScroll();
        // Each frame applies the Scroller's next position and requests another frame until the
        // animation ends.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                super.dispatchTouchEvent(event);
                // Consuming DOWN makes this view receive the MOVE and UP events that follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                distX = (event.getX() - startX);
                distY = (event.getY() - startY);
                // For example, with dx -30, dy 5 and a slop of 8, 25 is greater than 8, so the
                // target becomes scrollX + 30.
                if ((Math.abs(distX) - Math.abs(distY)) > mTouchSlop) {
                    float dst = getScrollX() + (-distX);
                    // Moves past either edge are ignored and the start point is not reset, so the
                    // next move measures from the same origin.
                    if (dst > rightView.getWidth()) {
                    } else if (dst < 0) {
                    } else {
                        scrollBy((int) -distX, 0);
                        // Resetting the start point makes the next delta incremental rather than
                        // cumulative.
                        startX = event.getX();
                        startY = event.getY();
                    }
                    // The children get a cancel instead of the move, so a slide never ends in a
                    // child click.
                    event.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(event);
                    event.setAction(MotionEvent.ACTION_MOVE);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // With a 200 px right view, scrollX 120 gives 0.6, so dst is 80 and the row opens
                // to 200; scrollX 80 gives 0.4, so dst is -80 and the row closes to 0.
                float unit = (float) getScrollX() / (float) rightView.getWidth();
                int dst;
                if (unit > 0.5) {
                    dst = rightView.getWidth() - getScrollX();
                } else {
                    dst = -getScrollX();
                }
                mScroller.startScroll(getScrollX(), getScrollY(), dst, 0);
                invalidate();
                // Clearing the gesture state means the next DOWN starts a new measurement.
                startX = 0;
                startY = 0;
                distX = 0;
                distY = 0;
            default:
                break;
        }
        // UP falls through to this call, so children still receive the release after the snap
        // animation starts.
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are taken by index: the first is the row content and the second is the panel
        // whose width limits the slide.
        leftView = getChildAt(0);
        rightView = getChildAt(1);
    }


}
