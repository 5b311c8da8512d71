/*
 * A self-animating horizontal progress bar. Each frame draws a percentage label, the bar
 * background and a fill scaled to progress out of 1000. It then animates suit-shaped particles
 * that appear on a ring around the fill's tip and fly into it over 1200 ms. onDraw ends by calling
 * invalidate, so frames keep coming while spreadDistance is nonzero. setProgress, reset and
 * stopCreatePokers only change fields, and the running frame loop picks up the changes.
 */
package com.calnotra.tienlen.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.calnotra.tienlen.R;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class HorizontalPokerProgressBar extends View {
    public static final int MAX_PROGRESS = 1000;

    // 0 is club, 1 is diamond, 2 is heart, 3 is spade
    private Bitmap clubBitmap, diamondBitmap, heartBitmap, spadeBitmap;
    private Rect barBounds;
    private Drawable barBackground;
    // true means the bar is growing and spawning pokers; false means no more pokers will appear
    private boolean creatingPokers;
    /**
     * Tip of the fill, set in drawProgress; every particle steers toward this point.
     */
    private float progressX, progressY;
    private List<Particle> pokers;
    private Paint paint;
    private int progress;
    private Drawable progressDrawable;
    private Rect progressBounds;
    private Random random;
    /**
     * Radius of the spawn ring: barHeight * 6 after setup, then 20% of the width once the size is
     * known. While it is 0, nothing is drawn.
     */
    private float spreadDistance;

    private Paint textPaint;
    private Rect textBounds;
    private int barHeight; // the actual height of the bar (not counting the pokers / hearts)

    private long lastFrameTime;

    class Particle {
        Bitmap bitmap;
        float x, y, rotation;
        long age;

        public Particle() {
        }

        void draw(Canvas canvas, Paint paint) {
            float sizePercent;
            float alphaPercent;
            // Fraction of the 1200 ms flight, clamped because age can pass 1200 in the frame
            // before the particle is removed.
            float percent = (float) age / 1200;

            if (percent > 1) {
                percent = 1;
            }

            // Shrinks from full size to 45%; at age 600, a percent of 0.5 gives 0.725.
            sizePercent = 0.45f + 0.55f * (1.0f - percent);

            // Opacity rises from 80 to 230 out of 255; at age 600 it is 155.
            alphaPercent = 80 + 150 * percent;

            paint.setAlpha((int) alphaPercent);

            canvas.save();
            // Translating first makes the scale and rotation act about the bitmap's top-left
            // corner, placed at (x, y).
            canvas.translate(x, y);
            try {
                canvas.scale(sizePercent, sizePercent);
            } catch (Exception e) {
            }
            canvas.rotate(rotation);
            try {
                canvas.drawBitmap(bitmap, 0, 0, paint);
            } catch (OutOfMemoryError e) {
            }
            canvas.restore();
        }
    }

    public HorizontalPokerProgressBar(Context context) {
        super(context);

        random = new Random();
        pokers = new LinkedList<>();
        creatingPokers = true;
        lastFrameTime = 0;
        spreadDistance = 0;
        progress = 0;

        initResources(context, null);
    }

    public HorizontalPokerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        random = new Random();
        pokers = new LinkedList<>();
        creatingPokers = true;
        lastFrameTime = 0;
        spreadDistance = 0;
        progress = 0;

        initResources(context, attrs);
    }

    public HorizontalPokerProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        random = new Random();
        pokers = new LinkedList<>();
        creatingPokers = true;
        lastFrameTime = 0;
        spreadDistance = 0;
        progress = 0;

        initResources(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without a spread distance, the view draws nothing and also stops rescheduling itself.
        if (spreadDistance == 0) return;

        drawLayers(canvas);

        long currentTime = System.currentTimeMillis();

        // The first timed frame only records the clock, so no particle moves by a time step
        // measured from 0.
        if (lastFrameTime == 0) {
            lastFrameTime = currentTime;
        } else {
            long timeDiff = currentTime - lastFrameTime;
            lastFrameTime = currentTime;

            spawnPokers(timeDiff);
            movePokers(timeDiff);

            drawPokers(canvas, paint);
            // Removing particles after drawing lets a particle that reached its target still show
            // for that frame.
            removeFinishedPokers();
        }

        invalidate();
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

        if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) {
            result = widthSize;
        } else {
            // Only UNSPECIFIED falls back to a natural size; with barHeight 20, that is 480 wide
            // by 320 tall.
            result = barHeight * 24;
        }

        return result;
    }

    private int measureHeight(int heightMode, int heightSize) {
        int result = 0;

        if (heightMode == MeasureSpec.EXACTLY || heightMode == MeasureSpec.AT_MOST) {
            result = heightSize;
        } else {
            // HORIZONTAL TIENLEN PROGRESS BAR: height is 16 times the height of the actual bar
            result = barHeight * 16;
        }

        return result;
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldw, int oldh) {
        super.onSizeChanged(width, height, oldw, oldh);
        // Overrides the initial radius based on barHeight; a 500 px wide view spreads particles
        // 100 px from the tip.
        spreadDistance = width * 0.2f;
    }

    private void movePokers(long timeDiff) {
        for (int i = 0; i < pokers.size(); i++) {
            Particle poker = pokers.get(i);

            // Dead particles were removed at the end of the previous frame, so age is below 1200
            // here and this value stays positive.
            long remainingTime = 1200L - poker.age;
            // Velocity is the remaining offset over the remaining time, recomputed each frame, so
            // a particle lands on the tip at 1200 ms even if the tip moves. For example, 100 px
            // away with 1000 ms left gives 0.1 px/ms, or 1.6 px in a 16 ms frame.
            float xVel = (progressX - poker.x) / remainingTime;
            float yVel = (progressY - poker.y) / remainingTime;

            poker.x += xVel * timeDiff;
            poker.y += yVel * timeDiff;

            poker.age += timeDiff;
        }
    }

    private void removeFinishedPokers() {
        int i = 0;
        while (i < pokers.size()) {
            Particle poker = pokers.get(i);

            // The index advances only when nothing is removed, so the element that slides into
            // slot i is still checked.
            if (poker.age >= 1200L) {
                pokers.remove(i);
            } else {
                i++;
            }
        }
    }

    private void spawnPokers(long timeDiff) {
        if (!creatingPokers) return;

        // chance of spawning a poker on each check
        float probability;
        // Short frames are stretched tenfold with a tenth of the chance, keeping about a 9% chance
        // per 10 ms; a 5 ms frame gives 5 checks at 0.009.
        if (timeDiff < 10) {
            timeDiff *= 10;
            probability = 0.09f / 10;
        } else {
            probability = 0.09f;
        }

        // One check per started 10 ms: 16 ms gives ceil(1.6) = 2 checks at 0.09, and 0 ms gives
        // none.
        int check = (int) Math.ceil(((float) timeDiff) / 10);
        for (int i = 0; i < check; i++) {
            if (random.nextFloat() <= probability) {
                spawnPoker();
            }
        }
    }

    private void spawnPoker() {
        Particle poker = new Particle();

        // The ranges are in degrees; Math.cos and Math.sin below get them as radians.
        int range = random.nextInt(4);
        float angle;
        // The four bands leave 75 to 105 degrees empty, which is directly below the tip because
        // Canvas y grows downward; 329 to 360 degrees is also empty.
        if (range == 0) {
            angle = random.nextFloat() * 75;
        } else if (range == 1) {
            angle = 105 + random.nextFloat() * 75;
        } else if (range == 2) {
            angle = 180 + random.nextFloat() * 75;
        } else {
            angle = 254 + random.nextFloat() * 75;
        }

        // Between 70% and 100% of spreadDistance from the tip, so particles start on a ring rather
        // than at the tip.
        float distance = 0.7f * spreadDistance + 0.3f * random.nextFloat() * spreadDistance;
        float x = (float) (progressX + distance * Math.cos(Math.toRadians(angle)));
        float y = (float) (progressY + distance * Math.sin(Math.toRadians(angle)));

        poker.x = x;
        poker.y = y;

        range = random.nextInt(4);
        if (range == 0) {
            poker.bitmap = clubBitmap;
        } else if (range == 1) {
            poker.bitmap = diamondBitmap;
        } else if (range == 2) {
            poker.bitmap = heartBitmap;
        } else {
            poker.bitmap = spadeBitmap;
        }

        // random rotating of the image
        poker.rotation = (0.6f + 0.4f * random.nextFloat()) * 360;

        pokers.add(poker);
    }

    private void drawLayers(Canvas canvas) {
        // Drawn back to front; drawProgress comes last because it also refreshes the tip that the
        // particle steps read afterwards.
        drawPercentText(canvas);
        drawBackground(canvas);
        drawProgress(canvas);
    }

    private void drawPokers(Canvas canvas, Paint paint) {
        for (int i = 0; i < pokers.size(); i++) {
            Particle poker = pokers.get(i);
            poker.draw(canvas, paint);
        }
    }

    private void drawBackground(Canvas canvas) {
        // The bar spans 15% to 85% of the width, with its top at 84% of the height and a height of
        // barHeight.
        barBounds.set((int) (getWidth() * 0.15f), (int) (getHeight() * 0.84f), (int) (getWidth() * 0.85f), (int) (getHeight() * 0.84f + barHeight));

        barBackground.setBounds(barBounds);
        barBackground.draw(canvas);
    }

    private void drawProgress(Canvas canvas) {
        // 3% of the bar width is always filled, so even progress 0 shows a sliver. A 700 px bar at
        // progress 500 gives 339.5 + 21, truncated to 360.
        int progressInPixels = (int) (barBounds.width() * ((float) progress / MAX_PROGRESS) * 0.97f + barBounds.width() * 0.03f);
        progressBounds.set(barBounds.left, barBounds.top, barBounds.left + progressInPixels, barBounds.bottom);

        progressDrawable.setBounds(progressBounds);
        progressDrawable.draw(canvas);

        // The target is half a bar height inside the fill's right end, centred vertically.
        progressX = progressBounds.right - (barHeight / 2f);
        progressY = progressBounds.top + progressBounds.height() / 2;
    }

    private void drawPercentText(Canvas canvas) {
        // the number of percent that is completed of 100% total
        int percentComplete = (int) (progress * 100 / (float) MAX_PROGRESS);
        String text = percentComplete + "%";

        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        // Centred horizontally, with the baseline at 81% of the height, just above the bar's top
        // at 84%.
        canvas.drawText(text, (getWidth() - textBounds.width()) / 2, 0.81f * getHeight(), textPaint);
    }

    private void initResources(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Read the bar height from the dimension resource
            barHeight = (int) getResources().getDimension(R.dimen.HorizontalPokerProgressBar_height);

            // A dimension of exactly 20 px is replaced by the height of the background image;
            // without attrs, that image height is always used.
            if (barHeight == 20) {
                final BitmapFactory.Options opts = new BitmapFactory.Options();
                // Bounds-only decoding fills outHeight without allocating the bitmap's pixels.
                opts.inJustDecodeBounds = true;
                BitmapFactory.decodeResource(context.getResources(), R.drawable.progress_bg1, opts);

                barHeight = opts.outHeight;
            }
        } else {
            final BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(context.getResources(), R.drawable.progress_bg1, opts);

            barHeight = opts.outHeight;
        }

        progressDrawable = context.getResources().getDrawable(R.drawable.progress_bar1);
        barBackground = context.getResources().getDrawable(R.drawable.progress_bg1);

        // POKER SHAPED CHIPS :)
        clubBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.poker_club);
        diamondBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.poker_diamond);
        heartBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.poker_heart);
        spadeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.poker_spade);

        paint = new Paint();
        paint.setAntiAlias(true);

        progressX = 0;
        progressY = 0;
        spreadDistance = barHeight * 6;

        barBounds = new Rect();
        progressBounds = new Rect();

        float fontSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                18, context.getResources().getDisplayMetrics());

        textBounds = new Rect();
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(fontSize);
        textPaint.setColor(0xff00ffff);
        textPaint.setShadowLayer(1, 1, 1, 0xff000000);

        Typeface font = Typeface.createFromAsset(context.getAssets(), "velocette.ttf");
        // Falls back to the default bold face when the asset font comes back null.
        if (font != null) {
            textPaint.setTypeface(font);
        } else {
            textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        }
    }

    public void reset() {
        // Particles already in flight keep going; only spawning and the bar value restart.
        creatingPokers = true;
        progress = 0;
    }

    public void setProgress(int progress) {
        // Out-of-range values are ignored, not clamped, so 1200 leaves the old value. A new value
        // shows on the next frame that onDraw schedules.
        if (progress < 0 || progress > MAX_PROGRESS) return;
        this.progress = progress;
    }

    public void stopCreatePokers() {
        // Particles already spawned still finish their flight and are removed at 1200 ms.
        creatingPokers = false;
    }
}
