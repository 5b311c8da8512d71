package com.calnotra.tienlen.presentation.jackpot.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.calnotra.tienlen.widget.adapters.AbstractWheelAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.JackpotWheelDataObserver;
import unnamed.JackpotWheelScrollListener;

/**
 * A vertical reel of adapter items, three rows high with the current item in the middle row. It
 * turns by touch (drag, fling) or by scroll(items, ms); a cyclic reel wraps around its items.
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 3;

    private AbstractWheelAdapter viewAdapter;
    private int currentItem;
    private boolean isCyclic;
    private boolean isScrollingPerformed;
    /** Pixels the items are moved down from their rest place, within half an item once scrolled. */
    private int scrollingOffset;
    private final WheelScroller scroller;
    /** Item views reused between draws: the rows above, the visible rows and the row below. */
    private final View[] items = new View[VISIBLE_ITEMS + 2];
    private final DataSetObserver dataObserver = new JackpotWheelDataObserver(this);
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new WheelScroller(context, new JackpotWheelScrollListener(this));
    }

    /** Redraws the wheel; clearCaches also drops the item views and the offset. */
    public static void invalidateWheel(WheelView wheel, boolean clearCaches) {
        if (clearCaches) {
            Arrays.fill(wheel.items, null);
            wheel.scrollingOffset = 0;
        }
        wheel.invalidate();
    }

    public static void setScrollingPerformed(WheelView wheel, boolean performed) {
        wheel.isScrollingPerformed = performed;
    }

    public static boolean isScrollingPerformed(WheelView wheel) {
        return wheel.isScrollingPerformed;
    }

    public static void notifyScrollingStarted(WheelView wheel) {
        for (OnWheelScrollListener listener : wheel.scrollingListeners) {
            listener.onScrollingStarted(wheel);
        }
    }

    public static void notifyScrollingFinished(WheelView wheel) {
        for (OnWheelScrollListener listener : wheel.scrollingListeners) {
            listener.onScrollingFinished(wheel);
        }
    }

    /**
     * Moves the items down by delta pixels; each whole item passed (rounded to the nearest) moves
     * the current item back by one.
     */
    public static void doScroll(WheelView wheel, int delta) {
        wheel.scrollingOffset += delta;
        int itemHeight = wheel.getHeight() / VISIBLE_ITEMS;
        // With 100 px items, an offset of 160 rounds to 2 items passed. The remainder left is 160
        // - 200 = -40, within half an item.
        int count = Math.round((float) wheel.scrollingOffset / itemHeight);
        int pos = wheel.currentItem - count;
        int itemsCount = wheel.viewAdapter.getItemsCount();
        if (wheel.isCyclic) {
            // The double modulo keeps a negative index in range: -1 with 10 items becomes 9.
            pos = (pos % itemsCount + itemsCount) % itemsCount;
        } else {
            pos = Math.max(0, Math.min(itemsCount - 1, pos));
            // Recounted after clamping, so at an end only the items actually passed come off the
            // offset; the rest stays.
            count = wheel.currentItem - pos;
        }
        // Saved because setCurrentItem resets scrollingOffset to 0; the remainder is put back
        // below.
        int offset = wheel.scrollingOffset;
        if (pos != wheel.currentItem) {
            wheel.setCurrentItem(pos);
        } else {
            wheel.invalidate();
        }
        wheel.scrollingOffset = offset - count * itemHeight;
    }

    public static int getScrollingOffset(WheelView wheel) {
        return wheel.scrollingOffset;
    }

    public static void setScrollingOffset(WheelView wheel, int offset) {
        wheel.scrollingOffset = offset;
    }

    public static WheelScroller getScroller(WheelView wheel) {
        return wheel.scroller;
    }

    public void setViewAdapter(AbstractWheelAdapter adapter) {
        viewAdapter = adapter;
        // Cached item views are dropped so the new adapter builds its own.
        adapter.registerDataSetObserver(dataObserver);
        invalidateWheel(this, true);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Shows item index at once and tells the changing listeners. */
    public void setCurrentItem(int index) {
        if (index != currentItem) {
            // Reset here; doScroll saves the offset around this call.
            scrollingOffset = 0;
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
            invalidate();
        }
    }

    public void setCyclic(boolean cyclic) {
        isCyclic = cyclic;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    /** Turns the wheel by itemsToScroll items (forward when positive) in time ms. */
    public void scroll(int itemsToScroll, int time) {
        // Adding the current offset makes the turn end on a whole item. With offset 30 and 25
        // items of 100 px, it scrolls 2530 px and leaves 30 - 2530 = -2500, exactly 25 items.
        scroller.scroll(itemsToScroll * (getHeight() / VISIBLE_ITEMS) + scrollingOffset, time);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return scroller.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int itemHeight = getHeight() / VISIBLE_ITEMS;
        // An adapter must be set before the first draw, and a cyclic wheel needs at least one item
        // for the modulo.
        int itemsCount = viewAdapter.getItemsCount();
        for (int i = 0; i < items.length; i++) {
            int index = currentItem + i - items.length / 2;
            if (isCyclic) {
                index = (index % itemsCount + itemsCount) % itemsCount;
            } else if (index < 0 || index >= itemsCount) {
                continue;
            }
            // The adapter gets the slot's previous view to reuse.
            View item = items[i] = viewAdapter.getItem(index, items[i], null);
            item.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
            item.layout(0, 0, getWidth(), itemHeight);
            canvas.save();
            // Row i - 1 from the top, shifted by the scroll offset.
            canvas.translate(0, (i - 1) * itemHeight + scrollingOffset);
            item.draw(canvas);
            canvas.restore();
        }
    }
}
