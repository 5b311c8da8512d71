/*
 * A custom view that holds an int from 0 to 100 and draws it as a yellow arc and pointer over a
 * grey disc. It sets the value from the finger's angle around the view's centre on every touch
 * event. setValue clamps the value, redraws, can give a haptic tick and reports the change to the
 * listener.
 */
package com.calnotra.tienlen.widget.vibration.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bet dial that the user turns by dragging around its centre; one turn spans the values 0..100.
 */
public class AviaryWheel extends View {

    /** Callbacks while the dial is turned. */
    public interface OnWheelChangeListener {
        void onStartTrackingTouch(AviaryWheel wheel);

        void OnValueChanged(AviaryWheel wheel, int value);

        void onStopTrackingTouch(AviaryWheel wheel);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnWheelChangeListener listener;
    private boolean vibration;
    private int value;

    public AviaryWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(4f);
    }

    public int getValue() {
        return value;
    }

    /** Sets the value, kept within 0..100, and reports a change to the listener. */
    public void setValue(int newValue) {
        newValue = Math.max(0, Math.min(100, newValue));
        // An unchanged value returns here, so dragging within one step gives no redraw, tick or
        // callback.
        if (newValue == value) return;
        value = newValue;
        invalidate();
        if (vibration) performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK);
        if (listener != null) listener.OnValueChanged(this, value);
    }

    public void setVibrationEnabled(boolean enabled) {
        vibration = enabled;
    }

    public void setOnWheelChangeListener(OnWheelChangeListener wheelListener) {
        listener = wheelListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // On a press the start callback fires before the value is updated from the touch point.
        if (action == MotionEvent.ACTION_DOWN && listener != null) listener.onStartTrackingTouch(this);
        // The angle clockwise from the top, as a share of one turn.
        double angle = Math.toDegrees(Math.atan2(event.getX() - getWidth() / 2f, getHeight() / 2f - event.getY()));
        // Adding 360 before the modulo turns atan2's -180..180 into 0..360, and dividing by 3.6
        // maps that to 0..100. Touching right of centre gives 90, so 25; touching left gives -90,
        // so 270 and then 75.
        setValue((int) Math.round((angle + 360) % 360 / 3.6));
        if (action == MotionEvent.ACTION_UP && listener != null) listener.onStopTrackingTouch(this);
        // Returning true keeps the following move and up events coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) - 4f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(cx, cy, r, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.YELLOW);
        canvas.drawArc(cx - r, cy - r, cx + r, cy + r, -90f, value * 3.6f, false, paint);
        double a = Math.toRadians(value * 3.6);
        // The pointer uses the same clockwise-from-top angle as the touch: sin for x and minus cos
        // for y, since screen y grows downward; a value of 25 points right.
        canvas.drawLine(cx, cy, cx + (float) (r * Math.sin(a)), cy - (float) (r * Math.cos(a)), paint);
    }
}
