/*
 * Builds each of the three hand views under Robolectric, sets orientation 2 and a 400 by 600 size
 * by calling onSizeChanged directly, then gives it a short hand and a 9-card hand through
 * setCardVector. assertOwnSpots reads every child's MarginLayoutParams after each call, so the
 * second call also checks that the old children are replaced rather than added to.
 */
package com.calnotra.tienlen.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.calnotra.tienlen.activity.PlayGame;
import com.calnotra.tienlen.object.view.GroupCardsPool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

/**
 * The two-column hand (orientation 2): short hands lay out, and every card has its own spot on
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TwoColumnHandTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Values 0 to count-1; only positions are checked, so which cards they are does not matter.
     */
    private static Vector<Integer> cards(int count) {
        Vector<Integer> cards = new Vector<>();
        for (int i = 0; i < count; i++) cards.add(i);
        return cards;
    }

    /** Each child's margins, which must all differ and keep the card inside a width of 400. */
    private static void assertOwnSpots(ViewGroup hand, int count) {
        assertEquals(count, hand.getChildCount());
        Set<String> spots = new HashSet<>();
        for (int i = 0; i < count; i++) {
            View card = hand.getChildAt(i);
            // A child without margin layout params would throw here and fail the test.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) card.getLayoutParams();
            assertTrue(lp.leftMargin >= 0 && lp.leftMargin + lp.width <= 400);
            // Margins are joined as "left,top" text, so two cards at one place make one entry: 9
            // cards with a shared spot leave 8 and fail the size check.
            spots.add(lp.leftMargin + "," + lp.topMargin);
        }
        assertEquals(count, spots.size());
    }

    @Test
    public void twoColumnHandsOfAnySizeGiveEachCardItsOwnSpot() {
        // A static value, set before any view is built so that no earlier test's value carries
        // over.
        PlayGame.height = 600;
        GroupCards group = new GroupCards(context);
        group.setOrientation(2);
        group.onSizeChanged(400, 600, 0, 0);
        group.setCardVector(cards(3));
        assertOwnSpots(group, 3);
        group.setCardVector(cards(9));
        assertOwnSpots(group, 9);

        GroupCardsPool pool = new GroupCardsPool(context);
        pool.setOrientation(2);
        pool.onSizeChanged(400, 600, 0, 0);
        pool.setCardVector(cards(3));
        assertOwnSpots(pool, 3);
        pool.setCardVector(cards(9));
        assertOwnSpots(pool, 9);

        CardsView view = new CardsView(context);
        view.setOrientation(2);
        view.onSizeChanged(400, 600, 0, 0);                   // no cards yet
        view.setCardVector(cards(4));
        assertOwnSpots(view, 4);
        view.setCardVector(cards(9));
        assertOwnSpots(view, 9);
    }
}
