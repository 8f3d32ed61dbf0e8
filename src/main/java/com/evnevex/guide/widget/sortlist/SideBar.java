/*
 * Vertical letter index strip. It draws each entry of letters in an equal-height slot. As a finger
 * moves, it maps the touch's y to a slot, reports the newly touched letter to the listener and
 * shows it in an optional hint TextView, hiding that view on release. lastIndex holds the slot
 * last reported, so moving within one slot does not fire again. It resets to -1 on release, so the
 * next touch reports even the same letter.
 */
package com.evnevex.guide.widget.sortlist;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.evnevex.guide.R;

public class SideBar extends View {
	private String[] letters = { "A", "B", "C", "D", "E", "F", "G", "H", "I",
			"J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
			"W", "X", "Y", "Z", "#" };
	private TextView hintTextView;
	private OnTouchingLetterChangedListener letterChangedListener;
	private final Paint paint = new Paint();
	private int lastIndex = -1;
	public SideBar(Context context) {
		super(context);
	}
	/**
	 * Paint is configured only in this constructor; the other two leave it at Paint defaults.
	 */
	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setAntiAlias(true);
		paint.setTextSize(dipToPx(getResources(), 12));
		paint.setColor(getResources().getColor(R.color.common_font_color_gray));
	}
	public void setTextView(TextView hintTextView) {
		this.hintTextView = hintTextView;
	}
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int height = getHeight();
		int width = getWidth();
		// Integer division, e.g. a height of 540 over 27 letters gives 20 px per slot. Leftover
		// pixels lie below the last letter.
		int singleHeight = height / letters.length;
		for (int i = 0; i < letters.length; i++) {
			float xPos = width / 2 - paint.measureText(letters[i]) / 2;
			// The text baseline sits at the bottom of slot i, so letter 0 is drawn at y = 20 and
			// letter 26 at y = 540.
			float yPos = singleHeight * i + singleHeight;
			canvas.drawText(letters[i], xPos, yPos, paint);
		}
	}
	public int dipToPx(Resources resources, int dip) {
		float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dip, resources.getDisplayMetrics());
		return (int) px;
	}
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		int action = event.getAction();
		float y = event.getY();
		int oldIndex = lastIndex;
		OnTouchingLetterChangedListener listener = letterChangedListener;
		// The cast truncates toward zero. Example: y = 300 on a height of 540 gives 15.0, which is
		// "P". A touch slightly above the view (y = -5) still gives index 0, while further up goes
		// negative and is ignored below.
		int index = (int) (y / getHeight() * letters.length);
		if (action == MotionEvent.ACTION_UP) {
			lastIndex = -1;
			invalidate();
			if (hintTextView != null) {
				hintTextView.setVisibility(View.INVISIBLE);
			}
		} else {
			// The listener and hint only update when the finger enters a different slot.
			if (oldIndex != index) {
				if (index >= 0 && index < letters.length) {
					if (listener != null) {
						listener.onTouchingLetter(letters[index]);
					}
					if (hintTextView != null) {
						hintTextView.setText(letters[index]);
						hintTextView.setVisibility(View.VISIBLE);
					}
					lastIndex = index;
					invalidate();
				}
			}
		}
		// Returning true consumes every event, so this view keeps receiving the rest of the
		// gesture.
		return true;
	}
	public void setOnTouchingLetterChangedListener(
			OnTouchingLetterChangedListener listener) {
		this.letterChangedListener = listener;
	}
	public interface OnTouchingLetterChangedListener {
		void onTouchingLetter(String letter);
	}
	public SideBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	/**
	 * Replaces the letter array. Both drawing and touch mapping use the new length on their next
	 * pass.
	 */
	public void setLetter(final String[] letters) {
		this.letters = letters;
		invalidate();
	}
}
