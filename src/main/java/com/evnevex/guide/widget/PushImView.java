/*
 * A banner view for an instant-message push. bindMessage pulls the message text out of the push
 * action and shows it, and touch input decides whether the user asked to connect. A tap on the
 * connect text calls WindowListener.onConnect, and so does an upward drag longer than a tenth of
 * the screen height, the drag at most once per gesture. Touches flow from onTouchEvent through a
 * GestureDetector to onDown, which records the start point, and to onScroll, which measures the
 * drag from that start. Both paths check the listener for null, so nothing is reported until
 * setWindowListser has been called.
 */
package com.evnevex.guide.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.evnevex.guide.R;
import com.evnevex.guide.data.entity.PushMessage;
import com.evnevex.guide.utils.SchemaTools;
import com.evnevex.tools.ScreenUtils;

public class PushImView extends LinearLayout implements GestureDetector.OnGestureListener {
    private static final String TAG = "PushImView";

    private static Context appContext;

    public static Boolean isPushShowing = false;
    WindowListener windowListener;

    private View rootView;
    /**
     * Assigned by the ButterKnife.bind call in the constructor, before connect_id gets its click
     * listener.
     */
    @BindView(R.id.connect_id)
    TextView connect_id;
    @BindView(R.id.content_id)
    TextView content_id;

    String imContent;
    String imType;
    PushMessage pushMessage;
    Context context;

    /**
     * Start of the current gesture in view coordinates, set by onDown and used by the hit test in
     * onScroll; downY is stored 100 pixels above the touch point.
     */
    float downX;
    float downY;
    TranslateAnimation slideAnimation;

    /**
     * Holds the Direction ordinal of the latest qualifying scroll: TOP 0, BOTTOM 1, LEFT 2, RIGHT
     * 3.
     */
    private int swipeDirection = 0;
    /**
     * Reset on each onDown, so one upward drag reports onConnect once even though onScroll fires
     * many times while the finger moves.
     */
    private boolean connectReported = false;
    private GestureDetector gestureDetector;
    /**
     * Captured once at construction and not refreshed afterwards; onScroll derives its swipe
     * thresholds from it.
     */
    private Size screenSize;

    public PushImView(Context context) {
        this(context, null);
        this.context = context;
    }

    public PushImView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflates push_im_layout into this view and binds the two TextViews from it; this must
        // come before the listener is set on connect_id below, which would otherwise still be
        // null.
        ButterKnife.bind(inflate(context, R.layout.push_im_layout, this), this);
        gestureDetector = new GestureDetector(context, this);
        // The banner is made for the screen in front, whose metrics give the screen size.
        ScreenUtils.initMetrics((Activity) context);
        screenSize = new Size(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        connect_id.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (windowListener != null) {
                    windowListener.onConnect();
                }
            }
        });
    }


    public void bindMessage(String content, PushMessage pushMessage) {
        if (pushMessage == null) {
            return;
        }
        // A null message returns early and leaves the earlier message and text untouched.
        this.pushMessage = pushMessage;
        // The action is placed after "?" so getQuery() returns the raw action text, which is then
        // parsed as JSON. Text that is not valid JSON is treated as a missing payload.
        Uri uri = Uri.parse("hbcg://?" + pushMessage.getAction());
        if (uri != null) {
            String aciton = uri.getQuery();
            SchemaTools.SchemaAction schemaAction;
            try {
                schemaAction = new Gson().fromJson(aciton, SchemaTools.SchemaAction.class);
            } catch (JsonParseException e) {
                schemaAction = null;
            }
            // Only a parsed action that has a payload updates imContent, imType and the shown
            // text; otherwise the values from the previous call remain.
            if (schemaAction != null && schemaAction.payload != null) {
                imContent = schemaAction.payload.imc;
                imType = schemaAction.payload.imt;
                content_id.setText(imContent);
            }
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the GestureDetector, so what onDown returns for ACTION_DOWN decides
        // whether this view keeps receiving the rest of the gesture.
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        downX = e.getX();
        downY = e.getY() - 100;
        connectReported = false;
        // Returning true makes onTouchEvent return true for ACTION_DOWN, so the move events that
        // drive onScroll are delivered to this view.
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        Rect rect = new Rect();
        this.getDrawingRect(rect);
        // A drag whose shifted start point falls outside the view's drawing rectangle is ignored.
        if (!rect.contains((int) downX, (int) downY)) {
            return false;
        }
        // Uses the total displacement since the down event, not the per-call distanceX and
        // distanceY, so the threshold is compared against the whole drag so far.
        final float distanceX1 = e2.getX() - e1.getX();
        final float distanceY1 = e2.getY() - e1.getY();
        final float xSpeed = Math.abs(distanceX1);
        final float ySpeed = Math.abs(distanceY1);
        // Each threshold is a tenth of the screen in its axis: on a 1080 by 1920 screen, a
        // horizontal drag needs more than 108 pixels and a vertical one more than 192.
        float xFlingDistance = screenSize.width / 10;
        float yFlingDistance = screenSize.height / 10;
        // The axis with the larger movement wins; equal movement counts as horizontal.
        if (xSpeed >= ySpeed) {
            // right and left
            if (distanceX1 > xFlingDistance || distanceX1 < -xFlingDistance) {
                if (distanceX1 > 0) {
                    swipeDirection = Direction.RIGHT.ordinal();
                    handleSwipe();
                    Log.e(TAG, "Right");
                } else if (distanceX1 < 0) {
                    swipeDirection = Direction.LEFT.ordinal();
                    handleSwipe();
                    Log.e(TAG, "Left");
                }
            }
        } else {
            // up and down
            if (distanceY1 > yFlingDistance || distanceY1 < -yFlingDistance) {
                if (distanceY1 > 0) {
                    swipeDirection = Direction.BOTTOM.ordinal();
                    handleSwipe();
                    Log.e(TAG, "Down");
                } else if (distanceY1 < 0) {
                    // Screen y grows downward, so a negative vertical displacement is an upward
                    // drag, the only direction that reports onConnect.
                    swipeDirection = Direction.TOP.ordinal();
                    if (windowListener != null && !connectReported) {
                        connectReported = true;
                        windowListener.onConnect();
                    }
                    Log.e(TAG, "Up");
                }
            }
        }
        // Returns false for every scroll, so no scroll is marked as consumed here.
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    private void handleSwipe() {
    }

    private enum Direction {TOP, BOTTOM, LEFT, RIGHT}

    class DismissHandler implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {

        }
    }

    /**
     * A plain width and height holder; toString prints it as "(width,height)", for example
     * "(1080,1920)".
     */
    public static class Size {
        public int width, height;

        public Size() {
        }

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public String toString() {
            return "(" + width + "," + height + ")";
        }
    }

    public void setWindowListser(WindowListener windowListener) {
        this.windowListener = windowListener;
    }

    /**
     * Of these callbacks, this class calls only onConnect, from the connect text's click and from
     * an upward drag.
     */
    public interface WindowListener {

        void onShow();

        void onHide();

        void onConnect();
    }


    public void startSlideAnimation() {
        // Moves the view from its own position up by its full height, because the Y delta runs
        // from 0 to -1 of its own size.
        slideAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, -1);
        slideAnimation.setInterpolator(new LinearInterpolator());//设置模式
        // fillAfter keeps its default, so once the 300 ms slide ends the view is drawn at its own
        // position again; the listener below only logs each stage.
        slideAnimation.setDuration(300L);//设置动画持续时间
        slideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                Log.i(TAG, "onAnimationStart");
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Log.i(TAG, "onAnimationEnd");

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                Log.i(TAG, "onAnimationRepeat");
            }
        });
        startAnimation(slideAnimation);
    }
}
