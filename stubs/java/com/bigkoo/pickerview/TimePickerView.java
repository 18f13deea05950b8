// Stand-in for Android-PickerView (com.bigkoo.pickerview): a bottom dialog with year, month, day,
// hour and minute wheels; "确定" hands the chosen Date to the listener.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public enum Type {
        ALL
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final Context mContext;
    private final Calendar mTime = Calendar.getInstance();
    private boolean mCyclic;
    private boolean mCancelable = true;
    private int mBtnTextColor = Color.parseColor("#057DFF");
    private OnTimeSelectListener mListener;

    private NumberPicker mYear;
    private NumberPicker mMonth;
    private NumberPicker mDay;
    private NumberPicker mHour;
    private NumberPicker mMinute;

    public TimePickerView(Context context, Type type) {
        // The type is ignored, so all five wheels always show, unlike the library, where the type
        // picks which wheels appear.
        mContext = context;
    }

    public void setTime(Date date) {
        mTime.setTime(date == null ? new Date() : date);
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
    }

    public void setCancelable(boolean cancelable) {
        mCancelable = cancelable;
    }

    public void setBtnTextColor(String color) {
        mBtnTextColor = Color.parseColor(color);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        mListener = listener;
    }

    public void show() {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(mCancelable);
        dialog.setCanceledOnTouchOutside(mCancelable);

        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(mContext);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(Color.parseColor("#F5F5F5"));
        TextView cancel = barButton("取消");
        TextView confirm = barButton("确定");
        View gap = new View(mContext);
        bar.addView(cancel);
        bar.addView(gap, new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(confirm);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

        LinearLayout wheels = new LinearLayout(mContext);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        mYear = wheel(wheels, START_YEAR, END_YEAR, mTime.get(Calendar.YEAR), "年");
        mMonth = wheel(wheels, 1, 12, mTime.get(Calendar.MONTH) + 1, "月");
        mDay = wheel(wheels, 1, mTime.getActualMaximum(Calendar.DAY_OF_MONTH), mTime.get(Calendar.DAY_OF_MONTH), "日");
        mHour = wheel(wheels, 0, 23, mTime.get(Calendar.HOUR_OF_DAY), "时");
        mMinute = wheel(wheels, 0, 59, mTime.get(Calendar.MINUTE), "分");
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // The number of days follows the chosen year and month.
        NumberPicker.OnValueChangeListener monthChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(mYear.getValue(), mMonth.getValue() - 1, 1);
                mDay.setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
                mDay.setWrapSelectorWheel(mCyclic);
            }
        };
        mYear.setOnValueChangedListener(monthChange);
        mMonth.setOnValueChangedListener(monthChange);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar chosen = Calendar.getInstance();
                chosen.clear();
                chosen.set(mYear.getValue(), mMonth.getValue() - 1, mDay.getValue(),
                        mHour.getValue(), mMinute.getValue(), 0);
                dialog.dismiss();
                if (mListener != null) {
                    mListener.onTimeSelect(chosen.getTime());
                }
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private NumberPicker wheel(LinearLayout parent, int min, int max, int value, String unit) {
        NumberPicker picker = new NumberPicker(mContext);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setWrapSelectorWheel(mCyclic);
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView label = new TextView(mContext);
        label.setText(unit);
        label.setTextColor(Color.parseColor("#333333"));
        parent.addView(label);
        return picker;
    }

    private TextView barButton(String text) {
        TextView button = new TextView(mContext);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(mBtnTextColor);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setPadding(dp(16), 0, dp(16), 0);
        button.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return button;
    }

    private int dp(int value) {
        return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }
}
