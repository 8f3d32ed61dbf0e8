/*
 * Lets the first child of this frame be dragged upward and sideways, within the padding, through a
 * ViewDragHelper. Touch events go to the helper, and computeScroll keeps invalidating while it
 * settles. On release past a quarter of its height, the child slides off the top and the
 * listener's onDismiss runs 250 ms later; a shorter drag springs back.
 */
package com.evnevex.guide.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

public class MsgDragLayout extends FrameLayout {
    ViewDragHelper dragHelper;
    View dragView;
    ViewReleasedListener releasedListener;
    int capturedHeight = 0;

    public MsgDragLayout(Context context) {
        this(context, null);
    }

    public MsgDragLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MsgDragLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A sensitivity below 1 widens the touch slop, so a drag needs a longer move before it
        // starts.
        dragHelper = ViewDragHelper.create(this, 0.6f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                 capturedHeight = child.getMeasuredHeight();
                // Only the child stored in onFinishInflate can be grabbed; while dragView is null
                // nothing is captured.
                return child == dragView;
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                int leftBound = getPaddingLeft();
                // The left padding is used for the right margin as well. With width 1080, a child
                // of 1000 and padding 20, left may range from 20 to 60.
                int rightBound = getWidth() - child.getWidth() - leftBound;
                return Math.min(Math.max(left, leftBound), rightBound);
            }

            // For example, a top of 30 clamps to 0 and a top of -50 stays -50, so the view never
            // moves below its start.
            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                // only allow dragging upwards
                return Math.min(Math.min(top, getPaddingTop()), 0);
            }

            @Override
            public void onEdgeDragStarted(int edgeFlags, int pointerId) {
                // An edge drag on the same edge flag enabled in the constructor captures dragView,
                // even if the touch began outside it.
                if(edgeFlags == 4){
                    dragHelper.captureChildView(dragView,pointerId);
                }
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return getMeasuredWidth() - child.getMeasuredWidth();
            }

            @Override
            public int getViewVerticalDragRange(View child) {
                // The vertical range is non-zero only for dragView, so the helper starts vertical
                // drags on that child alone.
                return dragView == child ? child.getHeight() : 0;
            }

            @Override
            public void onViewDragStateChanged(int state) {
                super.onViewDragStateChanged(state);
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                if(releasedChild == dragView){
                    // The threshold is the integer quarter of the height. With height 200 and top
                    // -60, 60 > 50, so the view settles at -200, fully above. A top of -40 springs
                    // back to 0. Both cases settle with left at 0.
                    if(Math.abs(releasedChild.getTop()) > releasedChild.getHeight() / 4){
                        dragHelper.settleCapturedViewAt(0,-releasedChild.getHeight());
                        // The 250 ms delay lets the settle animation run before the listener is
                        // told to dismiss.
                        MsgDragLayout.this.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(releasedListener != null){
                                    releasedListener.onDismiss();
                                }
                            }
                        },250);
                    }else {
                        dragHelper.settleCapturedViewAt(0,0);
                    }
                    // Starts the computeScroll loop that drives the settle animation.
                    invalidate();
                }
            }
        });
        dragHelper.setEdgeTrackingEnabled(4);

    }

    public void setViewReleasedListener(ViewReleasedListener listener){
        this.releasedListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Always consuming the event keeps the rest of the gesture coming to the helper.
        return true;
    }

    @Override
    public void computeScroll() {
        // Keeps redrawing frame by frame until the settle ends.
        if (dragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Read after inflation, so the first child in the layout XML is the draggable one.
        dragView = getChildAt(0);
    }

    public interface ViewReleasedListener{
        void onDismiss();
    }
}
