/*
 * A single playing-card ImageView that shows either a card back or a face picked by index from a
 * drawable resource array, and flips with a two-stage animation. setCardId resets the card face
 * down and installs a click listener. flipCard loads fresh to-middle and from-middle animations,
 * starts the first one, and registers listener objects on both. The static accessors let other
 * classes read and write the card's private flip state and animations.
 */
package com.calnotra.tienlen.view.threecard;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.calnotra.tienlen.R;
import com.calnotra.tienlen.utils.Cards;

import unnamed.ThreeCardFlipEndListener;
import unnamed.ThreeCardClickListener;
import unnamed.ThreeCardFlipAnimationListener;

public class ThreeCard extends ImageView {
    private final Context context;

    /**
     * Drawable ids for card faces, indexed by cardId; the constructor replaces this array with its
     * own.
     */
    private Integer[] cardIds = Cards.cards_bc;
    /**
     * -1 means no card is assigned, which applyCardBackground shows as the card back.
     */
    private int cardId = -1;

    /**
     * true while the back image is showing; setCardId sets it true along with the card-back image,
     * and ThreeCardGroup.showCard clears it.
     */
    private boolean flipped = true;

    private Animation toMiddleAnimation;
    private Animation fromMiddleAnimation;

    public static Animation setToMiddleAnimation(ThreeCard card, Animation animation) {
        card.toMiddleAnimation = animation;
        return animation;
    }

    public static boolean isFlipped(ThreeCard card) {
        return card.flipped;
    }

    public static boolean setFlipped(ThreeCard card, boolean flipped) {
        card.flipped = flipped;
        return flipped;
    }

    public static Animation getFromMiddleAnimation(ThreeCard card) {
        return card.fromMiddleAnimation;
    }

    public static Animation setFromMiddleAnimation(ThreeCard card,
                                                   Animation animation) {
        card.fromMiddleAnimation = animation;
        return animation;
    }

    public static Integer[] getCardIds(ThreeCard card) {
        return card.cardIds;
    }

    public static int getCardId(ThreeCard card) {
        return card.cardId;
    }

    public ThreeCard(Context context, Integer[] cardIds) {
        super(context);
        this.context = context;
        this.cardIds = cardIds;
        // Runs while cardId is still -1, so a new card always starts with the back image.
        applyCardBackground();
    }

    public void setCardId(int cardId, boolean canFlip) {
        flipped = true;
        this.cardId = cardId;
        setId(cardId);
        setBackgroundResource(R.drawable.cardback);
        setOnClickListener(new ThreeCardClickListener(this, canFlip));
    }

    public boolean isFlip() {
        return flipped;
    }

    private void applyCardBackground() {
        setId(cardId);
        if (cardId != -1) {
            setBackgroundResource(cardIds[cardId]);
        } else {
            setBackgroundResource(R.drawable.cardback);
        }
    }

    public void flipCard() {
        toMiddleAnimation = AnimationUtils.loadAnimation(context,
                R.anim.to_middle);
        fromMiddleAnimation = AnimationUtils.loadAnimation(context,
                R.anim.from_middle);

        clearAnimation();

        setAnimation(toMiddleAnimation);
        startAnimation(toMiddleAnimation);

        toMiddleAnimation.setAnimationListener(new ThreeCardFlipAnimationListener(this));
        fromMiddleAnimation.setAnimationListener(new ThreeCardFlipEndListener(this));
    }
}
