// Stand-in for cn.qqtheme.framework.picker.TimePickerView of the qqtheme WheelPicker library
// (not served on Maven Central): an hour and a minute wheel, here two NumberPickers side by side.
// The selection is handed over as the wheels show it, two digits each ("09", "05").
package cn.qqtheme.framework.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

public class TimePickerView extends LinearLayout {

    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;

    public TimePickerView(Context context) {
        this(context, null);
    }

    public TimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        hourPicker = createPicker(context, 23);
        minutePicker = createPicker(context, 59);
        addView(hourPicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(minutePicker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    private static NumberPicker createPicker(Context context, int max) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(0);
        picker.setMaxValue(max);
        picker.setFormatter(TimePickerView::twoDigits);
        return picker;
    }

    public void setSelectedItem(int hour, int minute) {
        hourPicker.setValue(hour);
        minutePicker.setValue(minute);
    }

    public String getSelectedHour() {
        return twoDigits(hourPicker.getValue());
    }

    public String getSelectedMinute() {
        return twoDigits(minutePicker.getValue());
    }

    private static String twoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
