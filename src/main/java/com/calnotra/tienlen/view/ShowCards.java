/*
 * Shows a single horizontal row of cards that overlap just enough to fit the view width. Card size
 * is scaled from 89x116 at a 950 px game height. `setCardVector` builds a `CardView` per id and
 * lays them out. `onSizeChanged` records the new size and posts a relayout, because `layoutCards`
 * depends on the current width. `gravity` picks left, centered or right placement when the row
 * fits without squeezing.
 */
package com.calnotra.tienlen.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import com.calnotra.tienlen.activity.PlayGame;

import java.util.ArrayList;
import java.util.Vector;

public class ShowCards extends RelativeLayout {

	private ArrayList<CardView> cards;
	
	private int gravity;
	private float width,  height;
	private float overlap;
	private float offsetX;
	private int cardWidth;
	private int cardHeight;
	private final Context context;
	
	public ShowCards(Context context) {
		super(context);
		// 1 centers the row, 2 left-aligns it and 3 right-aligns it; see `layoutCards`.
		gravity = 1;
    	cardWidth = 89;
        cardHeight = 116;
        cards = null;
        offsetX = 0f;
        this.context = context;
        loadDimensions();
	}

	public ShowCards(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		gravity = 1;
    	cardWidth = 89;
        cardHeight = 116;
        cards = null;
        offsetX = 0f;
        this.context = context;
		loadDimensions();
	}

	public ShowCards(Context context, AttributeSet attrs) {
		super(context, attrs);
		gravity = 1;
    	cardWidth = 89;
        cardHeight = 116;
        cards = null;
        offsetX = 0f;
        this.context = context;
        loadDimensions();
	}
	
	@Override
	public int getGravity() {
		return gravity;
	}

	@Override
	public void setGravity(int gravity) {
		this.gravity = gravity;
	}

	private void loadDimensions(){
		// Example: with `PlayGame.height` 1900 the scale is 2, giving 178x232 cards.
		cardWidth = (int)(89 * ((float)PlayGame.height/950));
    	cardHeight = (int)(116 * ((float)PlayGame.height/950));
    	cards = new ArrayList<CardView>();
	}
	
	private ArrayList<CardView> getCards() {
		return cards;
	}

	public void setCards(ArrayList<CardView> cards) {
		this.cards = cards;
	}
	
	public void setCardVector(Vector<Integer> vector) {
		cards.clear();
		int n = vector.size();
		for(int i = 0; i < n; i++){
			CardView cardView = new CardView(context, vector.get(i), null, null);
			cards.add(cardView);
		}
		layoutCards();

	}
	
	 @Override
	 public void onSizeChanged(int w, int h, int oldw, int oldh) {
	   super.onSizeChanged(w, h, oldw, oldh);
	   width = w;
	   height = h;
	   // Re-laid out after this layout pass: cards added during it would keep a size of zero.
	   post(this::layoutCards);
	 }
	
	private void layoutCards(){
		removeAllViews();
		int n = cards.size();
		// Overlap making n cards exactly fill the width. Example: n = 10, cardWidth 89, width 600
		// gives 290/9 ≈ 32.2, a step of 56.8, so the last card ends at 600.
		overlap = (cardWidth * n - width) / (n - 1);
		offsetX = 0;
		// The row fits, so a fixed fifth-card overlap is used and offsetX centers it.
		if (overlap < 0){
			overlap = cardWidth / 5; // default
			offsetX = (width - cardWidth - (cardWidth - overlap) * (n - 1)) / 2; // default
		}
		switch (gravity){
		case 2:
			offsetX = 0;
			break;
		case 3:
			// Doubling the centering gap moves it all to the left side, so the row ends at the
			// right edge.
			offsetX = 2 * offsetX;
			break;
		}
		for(int i = 0; i < n; i++){
			RelativeLayout.LayoutParams param = new LayoutParams(cardWidth, cardHeight);
            param.leftMargin = (int)offsetX + (int)(i * (cardWidth - overlap));
            cards.get(i).setLayoutParams(param);
            cards.get(i).setStt(i);
            if(cards.get(i)!=null){//bỏ bớt card đi để card nằm dưới
            	// `addView` rejects a child that still has a parent, so the card is detached
            	// first.
            	ViewParent vp = cards.get(i).getParent();
            	if(vp != null){
            		((ViewGroup)vp).removeView(cards.get(i));
            	}
            }
            addView(cards.get(i));
		}
	}
	
	public void clearAllCard(){
		getCards().clear();
		cards.clear();
		removeAllViews();
	}
}
