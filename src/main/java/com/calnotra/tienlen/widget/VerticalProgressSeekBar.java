/*
 * A vertical bet slider drawn from bitmaps: a hint column on the left, and to its right a
 * background image below an all-in row. Inside the background is a track whose fill rises with
 * progress from 0 to 100, with a thumb at the fill's top. onDraw's order matters:
 * drawTrackBackground sets trackBounds and drawProgressFill sets thumbBounds, and the thumb, hint
 * and text steps read both. Touch down and move map the finger's y back to a progress value
 * through setProgress, which clamps it, notifies the listener and redraws.
 */
package com.calnotra.tienlen.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.calnotra.tienlen.R;

public class VerticalProgressSeekBar extends View {
    public static final int MAX_PROGRESS = 100;

    // DRAWING VARIABLES
    private Bitmap allinBitmap, bgBitmap, hintBitmap, thumbBitmap;
    private Paint hintPaint, maxHintPaint;
    private String hintText, maxHintText;
    private Rect hintTextBounds, maxHintTextBounds;
    private Drawable trackDrawable;
    private Rect trackBounds, thumbBounds;
    private Drawable thumbDrawable;

    // drawing and movement
    private int progress; // effectively the position of the thumb

    private VerticalProgressSeekBarListener listener;

    // track drawing
    private int trackWidth;
    private int trackTopOffset, trackBottomInset; // the difference between the edges of the track rectangle and the actual track

    public VerticalProgressSeekBar(Context context) {
        super(context);

        progress = 0;

        initResources();
    }

    public VerticalProgressSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        progress = 0;

        initResources();
    }

    public VerticalProgressSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        progress = 0;

        initResources();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        drawBackground(canvas);
        drawTrack(canvas);
        drawThumb(canvas);
        drawHint(canvas);
        drawTexts(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = 0, measuredHeight = 0;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        measuredWidth = measureWidth(widthMode, widthSize);
        measuredHeight = measureHeight(heightMode, heightSize);

        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    private int measureWidth(int widthMode, int widthSize) {
        int result = 0;

        if (widthMode == MeasureSpec.EXACTLY) {
            result = widthSize;
        } else {
            // Any mode but EXACTLY, AT_MOST included, takes the natural size: hint width plus
            // background width, e.g. 80 + 100 = 180.
            result = bgBitmap.getWidth() + hintBitmap.getWidth();
        }

        return result;
    }

    private int measureHeight(int heightMode, int heightSize) {
        int result = 0;

        if (heightMode == MeasureSpec.EXACTLY) {
            result = heightSize;
        } else {
            // Background height plus the all-in row above it, e.g. 400 + 60 = 460.
            result = bgBitmap.getHeight() + allinBitmap.getHeight();
        }

        return result;
    }

    private void drawHint(Canvas canvas) {
        // Uses the same top as drawThumb, so the hint bitmap lines up with the thumb's top edge.
        int top = thumbBounds.top - thumbBitmap.getHeight() / 2;
        canvas.drawBitmap(hintBitmap, 0, top, null);

        if (progress == MAX_PROGRESS) {
            // Drawn in the row above the background, to the right of the hint column, only at full
            // progress.
            canvas.drawBitmap(allinBitmap, hintBitmap.getWidth(), 0, null);
        }
    }

    private void drawHintText(Canvas canvas) {
        if (hintText != null) {
            // Centred in the hint bitmap, then moved left by 10% of its width.
            float x = (hintBitmap.getWidth() - hintTextBounds.width()) / 2;
            float off = 0.1f * hintBitmap.getWidth();

            x -= off;

            float y = thumbBounds.top - thumbBitmap.getHeight() / 2;
            // Baseline that centres the text vertically in the hint bitmap, then raised by 5% of
            // its height.
            float height = (hintBitmap.getHeight() + hintTextBounds.height()) / 2;

            float yOff = 0.05f * hintBitmap.getHeight();

            y += height;
            y -= yOff;

            canvas.drawText(hintText, x, y, hintPaint);
        }
    }

    private void drawMaxHintText(Canvas canvas) {
        if (maxHintText != null && progress >= MAX_PROGRESS) {
            // Centred in the all-in bitmap; because setProgress clamps, the >= test holds only at
            // exactly 100.
            float x = hintBitmap.getWidth() + (allinBitmap.getWidth() - maxHintTextBounds.width()) / 2;
            float y = (allinBitmap.getHeight() + maxHintTextBounds.height()) / 2;

            canvas.drawText(maxHintText, x, y, maxHintPaint);
        }
    }

    private void drawBackground(Canvas canvas) {
        int x = hintBitmap.getWidth();
        int y = allinBitmap.getHeight();

        canvas.drawBitmap(bgBitmap, x, y, null);
    }

    private void drawTrack(Canvas canvas) {
        drawTrackBackground(canvas);
        drawProgressFill(canvas);
    }

    private void drawTrackBackground(Canvas canvas) {
        // Centres the track in the background: a background 100 px wide gives a trackWidth of 25,
        // starting 37 px into it.
        int leftX = hintBitmap.getWidth() + (bgBitmap.getWidth() - trackWidth) / 2;
        // The bottom follows the view's height, not the background's, so a taller EXACTLY height
        // lengthens the track.
        trackBounds.set(leftX, allinBitmap.getHeight() + trackTopOffset, leftX + trackWidth, getHeight() - trackBottomInset);

        trackDrawable.setBounds(trackBounds);
        trackDrawable.draw(canvas);
    }

    private void drawProgressFill(Canvas canvas) {
        int thumbHeightCenter = thumbBitmap.getHeight() / 2; // remove the padding from total height
        // The fill is half a thumb tall at 0 and the track height less half a thumb at 100, so a
        // thumb centred on its top stays inside the track. Track 300, thumb 40 and progress 50
        // give 20 + 130 = 150.
        int progHeight = (int) (thumbHeightCenter + (float) (trackBounds.height() - thumbBitmap.getHeight()) * progress / MAX_PROGRESS);

        thumbBounds.set(trackBounds.left, trackBounds.bottom - progHeight, trackBounds.right, trackBounds.bottom);
        thumbDrawable.setBounds(thumbBounds);
        thumbDrawable.draw(canvas);
    }

    private void drawTexts(Canvas canvas) {
        drawHintText(canvas);
        drawMaxHintText(canvas);
    }

    private void drawThumb(Canvas canvas) {
        // Centres the thumb bitmap horizontally on the fill and vertically on the fill's top edge.
        int leftX = thumbBounds.right - (thumbBounds.width() + thumbBitmap.getWidth()) / 2;
        int topY = thumbBounds.top - thumbBitmap.getHeight() / 2;
        canvas.drawBitmap(thumbBitmap, leftX, topY, null);
    }

    private void initResources() {
        trackDrawable = getResources().getDrawable(R.drawable.raise_progress_bg);
        thumbDrawable = getResources().getDrawable(R.drawable.room_raise_progress);
        trackBounds = new Rect();
        thumbBounds = new Rect();

        allinBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.raise_allin);
        bgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.raise_bg);
        hintBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.raise_hint);
        thumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.raise_thumb);

        // Track geometry is a fixed share of the background image: 25% of its width, with insets
        // of 7% and 4.3% of its height.
        trackWidth = (int) (0.25f * bgBitmap.getWidth());
        trackTopOffset = (int) (0.07f * bgBitmap.getHeight());
        trackBottomInset = (int) (0.043f * bgBitmap.getHeight());

        float fontSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17,
                getContext().getResources().getDisplayMetrics());

        hintPaint = new Paint();
        hintTextBounds = new Rect();
        hintPaint.setColor(0xffffffff);
        hintPaint.setTextSize(fontSize);
        hintPaint.setAntiAlias(true);
        hintPaint.setShadowLayer(1, 0, 1, 0xffffffff);
        maxHintPaint = new Paint();
        maxHintTextBounds = new Rect();
        maxHintPaint.setColor(0xffffffff);
        maxHintPaint.setTextSize(fontSize);
        maxHintPaint.setAntiAlias(true);
        maxHintPaint.setShadowLayer(2, 0, 1, 0xffffffff);
    }

    public int getProgress() {
        return progress;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // trackBounds comes from the last draw, so touches map to the layout actually on screen.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float relativeY = event.getY();
                // Inverse of drawProgressFill: bottom 400, track 300, thumb 40 and y 250 give (400
                // - 20 - 250) / 260 * 100 = 50. Touches past either end go out of range, and
                // setProgress clamps them.
                setProgress((int) ((trackBounds.bottom - thumbBitmap.getHeight() / 2 - relativeY) / (trackBounds.height() - thumbBitmap.getHeight()) * MAX_PROGRESS));
                break;
            case MotionEvent.ACTION_MOVE:
                relativeY = event.getY();
                setProgress((int) ((trackBounds.bottom - thumbBitmap.getHeight() / 2 - relativeY) / (trackBounds.height() - thumbBitmap.getHeight()) * MAX_PROGRESS));
                break;
            case MotionEvent.ACTION_UP:
                relativeY = event.getY();

                relativeY = relativeY < trackBounds.top + thumbBitmap.getHeight() / 2 ? trackBounds.top + thumbBitmap.getHeight() / 2 : relativeY;
                relativeY = relativeY > trackBounds.bottom - thumbBitmap.getHeight() / 2 ? trackBounds.bottom - thumbBitmap.getHeight() / 2 : relativeY;
                break;

        }

        // Returning true keeps the gesture's later move events coming to this view.
        return true;
    }

    public void setHintText(String hint) {
        // Bounds are measured once here so drawing can centre the text; a null hint fails at
        // length().
        hintPaint.getTextBounds(hint, 0, hint.length(), hintTextBounds);
        this.hintText = hint;

        invalidate();
    }

    public void setListener(VerticalProgressSeekBarListener listener) {
        this.listener = listener;
    }

    public void setMaxHintText(String text) {
        // Same as setHintText, for the text drawn over the all-in bitmap.
        maxHintPaint.getTextBounds(text, 0, text.length(), maxHintTextBounds);
        this.maxHintText = text;

        invalidate();
    }

    public void setProgress(int progress) {
        // Clamps to 0..100: 150 becomes 100 and -5 becomes 0.
        if (progress > MAX_PROGRESS) {
            progress = MAX_PROGRESS;
        }

        if (progress < 0) {
            this.progress = 0;
        } else {
            this.progress = progress;
        }

        if (listener != null) {
            // Runs on every call, even when the value is unchanged, so every touch move notifies
            // the listener.
            listener.onProgressChanged(this.progress);
        }
        invalidate();
    }

    public static interface VerticalProgressSeekBarListener {
        public void onProgressChanged(int newPos);
    }
}
