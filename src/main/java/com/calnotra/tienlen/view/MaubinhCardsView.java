/*
 * Lays out a player's 13 cards as three stacked rows of 3, 5 and 5, with a result label beside
 * each row and a hidden overlay image; where the rows sit depends on the seat position `pos`.
 * `init` creates the labels and overlay, so it must run before `setBinhLung`, `showHandNames` or
 * any handler message that touches them. `startCompare` dims every card and starts
 * `MaubinhCompareThread` with the match results. `ResultHandler` runs on the UI thread and applies
 * `COMPARE` messages (one card's alpha) and `SHOW_CHI` messages (one row's label text), each with
 * a fade-in. The static accessors expose private fields to the helper classes in the `unnamed`
 * package.
 */
package com.calnotra.tienlen.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnotra.tienlen.HandlerConst;
import com.calnotra.tienlen.R;
import com.calnotra.tienlen.interfaces.DefinePlayer;
import com.calnotra.tienlen.interfaces.OnCompareDoneListener;
import com.calnotra.tienlen.utils.CardsCompare;
import com.calnotra.tienlen.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Vector;

import unnamed.MaubinhAlphaAnimationClearListener;
import unnamed.MaubinhCompareThread;
import unnamed.MaubinhNestedAlphaAnimationClearListener;

public class MaubinhCardsView extends CardsView implements DefinePlayer{
	/**
	 * Seat position constant from `DefinePlayer`; defaults to `POS_6H` in every constructor and
	 * selects the branch of `init`'s layout switch.
	 */
	private int pos;
	private View binhLungView;
	
	private TextView frontLabel;
	private TextView middleLabel;
	private TextView backLabel;
	
	private OnCompareDoneListener listener;
    /**
     * Shared by `startCompare` and `ResultHandler`; each handler message replaces it with a fresh
     * 500 ms fade.
     */
    private AlphaAnimation animation = null;
	/**
	 * Created with this view, so handler messages are processed on the thread that constructed the
	 * view.
	 */
	private final ResultHandler handler = new ResultHandler(this);
	
	public MaubinhCardsView(Context context) {
		super(context);
		pos = POS_6H;
	}

	public MaubinhCardsView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		pos = POS_6H;
	}

	public MaubinhCardsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		pos = POS_6H;
	}
	
	@Override
	public void setCardVector(Vector<Integer> cardsList) {
		super.setCardVector(cardsList);
	}

	/**
	 * Only valid after a non-empty `init`, which creates `binhLungView` and leaves it `GONE`.
	 */
	public void setBinhLung() {
		binhLungView.setVisibility(VISIBLE);
		invalidate();
	}
	
	@Override
	public void setFocus(int id) {
		// Every card whose id matches is toggled, so duplicate ids all flip together.
		for(int i = 0; i < cards.size(); i++){
			if(cards.get(i).getCardId() == id){
				boolean focus = cards.get(i).isFocus();
				cards.get(i).setFocus(!focus);
			}
		}
	}

	public OnCompareDoneListener getListener() {
		return listener;
	}

	public void setListener(OnCompareDoneListener listener) {
		this.listener = listener;
	}

	@Override
	public void init() {
		// Rebuilds from scratch, so calling it again drops the old labels and overlay and creates
		// new ones.
		removeAllViews();
		
		// A non-empty list must hold at least 13 cards, because the row loops read indexes 0 to
		// 12.
		int n = cards.size();
		if(n > 0){
			RelativeLayout.LayoutParams params;
			int leftMargin = 0, topMargin = 0;
			float startXHang1 = 0, startXHang2 = 0;
			float xFront = 0, x = 0;
			float yHang1 = 0, yHang2 = 0, yHang3 = 0;
			// Per-row overlap that makes 3 cards exactly span the width; a negative value means
			// they fit without overlap. Example: cardWidth 80, width 400 gives (240-400)/2 = -80,
			// so the overlap becomes 40 and startXHang1 = (400-80-40*2)/2 = 120, centering cards
			// at 120, 160 and 200.
			float decHang1 = (cardWidth * 3 - width) / (3 - 1), decHang2, decHang3;
			startX = 0;
			if (decHang1 < 0) {
				decHang1 = cardWidth / 2;// default
				startXHang1 = (width - cardWidth - (cardWidth - decHang1)
						* (3 - 1)) / 2;// default
			}
			decHang2 = (cardWidth * 5 - width) / (5 - 1);
			startX = 0;
			if (decHang2 < 0) {
				decHang2 = cardWidth / 2;// default
				startXHang2 = (width - cardWidth - (cardWidth - decHang2)
						* (5 - 1)) / 2;// default
			}
			// Row 3 gets no start offset of its own; its loop reuses `startXHang2`, so rows 2 and
			// 3 share a left edge.
			decHang3 = (cardWidth * 5 - width) / (5 - 1);
			startX = 0;
			if (decHang3 < 0) {
				decHang3 = cardWidth / 2;// default
			}
			// 1.Set front keo ket qua
			
			// layout depends on the seat position
			switch (pos) {
			case POS_3H:
				yHang1 = height;
				yHang2 = yHang1;
				yHang3 = yHang1;
				startXHang1 = width - 2.5f * cardWidth;
				xFront = startXHang1 - cardWidth * 2;
				
				startXHang2 = width - 3 * cardWidth;
				x = startXHang2 - cardWidth * 2;
				break;
			// Fixed quarter-card overlap (step 3/4 card). With cardWidth 80 and width 400:
			// startXHang1 = (400-80-60*2)/2 = 100 and startXHang2 = (400-80-60*4)/2 = 40. The
			// labels then sit at xFront 260 and x 280, just right of rows 1 and 2/3.
			case POS_6H:
				yHang1 = height;
				yHang2 = yHang1;
				yHang3 = yHang1;
				decHang1 = cardWidth / 4;
				startXHang1 = (width - cardWidth - (cardWidth - decHang1)
						* (3 - 1)) / 2;// default
				decHang2 = cardWidth / 4;
				startXHang2 = (width - cardWidth - (cardWidth - decHang2)
						* (5 - 1)) / 2;// default
				decHang3 = cardWidth / 4;
				xFront = startXHang1 + cardWidth * 2;
				x = startXHang2 + cardWidth * 3;
				break;
			case POS_9H:
				yHang1 = height;
				yHang2 = yHang1;
				yHang3 = yHang1;
				startXHang1 = cardWidth / 2f;
				xFront = startXHang1 + cardWidth * 2;
				
				startXHang2 = 0;
				x = startXHang2 + cardWidth * 3;
				break;
			// Keeps the start offsets computed before the switch. They are 0 when the rows had to
			// overlap to fit.
			case POS_12H:
				yHang1 = 2 * cardHeight;
				yHang2 = yHang1;
				yHang3 = yHang1;
				xFront = startXHang1 + cardWidth * 2;
				
				x = startXHang2 + cardWidth * 3;
				break;

			default:
				break;
			}
			//Hang1
			for (int i = 0; i < 3; i++) {
				params = new RelativeLayout.LayoutParams(cardWidth, cardHeight);
				leftMargin = (int) startXHang1 + (int) (i * (cardWidth - decHang1));
				// Rows are anchored at a bottom line y: tops at y-2h, y-1.5h and y-h, so each row
				// covers the lower half of the row above. When y = height, the last row ends flush
				// with the bottom of the view.
				topMargin = (int) (yHang1 - cardHeight * 2);

				params.leftMargin = leftMargin;
				params.topMargin = topMargin;
				params.bottomMargin = cardHeight;

				cards.get(i).setLayoutParams(params);
				cards.get(i).setStt(i);
				addView(cards.get(i));
			}
			frontLabel = new TextView(getContext());
			frontLabel.setWidth(cardWidth);
			frontLabel.setHeight(cardHeight * 2);
			frontLabel.setTextColor(Color.RED);
			frontLabel.setGravity(android.view.Gravity.CENTER);
			
			
			
			// Labels are 1.5 cards wide and half a card tall, aligned with the top of their row.
			params = new RelativeLayout.LayoutParams(cardWidth * 3 / 2,
					cardHeight / 2);
			leftMargin = (int) xFront;
			topMargin = (int) (yHang1 - cardHeight * 2);
			
			
			params.leftMargin = leftMargin;
			params.topMargin = topMargin;
			params.bottomMargin = cardHeight;
			frontLabel.setLayoutParams(params);
			addView(frontLabel);
			//Hang2
			for (int i = 0; i < 5; i++) {
				params = new RelativeLayout.LayoutParams(cardWidth, cardHeight);
				leftMargin = (int) startXHang2 + (int) (i * (cardWidth - decHang2));
				topMargin = (int) (yHang2 - 1.5 * cardHeight);

				params.leftMargin = leftMargin;
				params.topMargin = topMargin;
				params.bottomMargin = cardHeight/2;

				cards.get(i+3).setLayoutParams(params);
				cards.get(i+3).setStt(i+3);
				addView(cards.get(i+3));
			}
			middleLabel = new TextView(getContext());
			middleLabel.setWidth(cardWidth);
			middleLabel.setHeight(cardHeight * 2);
			middleLabel.setTextColor(Color.RED);
			middleLabel.setGravity(android.view.Gravity.CENTER);
			
			
			
			params = new RelativeLayout.LayoutParams(cardWidth * 3 / 2,
					cardHeight / 2);
			leftMargin = (int) x;
			topMargin = (int) (yHang2 - 1.5 * cardHeight);
			
			
			params.leftMargin = leftMargin;
			params.topMargin = topMargin;
			params.bottomMargin = cardHeight;
			middleLabel.setLayoutParams(params);
			addView(middleLabel);
			
			//Hang3
			for (int i = 0; i < 5; i++) {
				params = new RelativeLayout.LayoutParams(cardWidth, cardHeight);
				leftMargin = (int) startXHang2 + (int) (i * (cardWidth - decHang3));
				topMargin = (int) (yHang3 - cardHeight);

				params.leftMargin = leftMargin;
				params.topMargin = topMargin;
				params.bottomMargin = 0;

				cards.get(i + 3 + 5).setLayoutParams(params);
				cards.get(i + 3 + 5).setStt(i + 3 + 5);
				addView(cards.get(i + 3 + 5));
			}
			backLabel = new TextView(getContext());
			backLabel.setWidth(cardWidth);
			backLabel.setHeight(cardHeight * 2);
			backLabel.setTextColor(Color.RED);
			backLabel.setGravity(android.view.Gravity.CENTER);
			
			
			
			params = new RelativeLayout.LayoutParams(cardWidth * 3 / 2,
					cardHeight / 2);
			leftMargin = (int) x;
			topMargin = (int) (yHang3 - cardHeight);
			
			
			params.leftMargin = leftMargin;
			params.topMargin = topMargin;
			params.bottomMargin = 0;
			backLabel.setLayoutParams(params);
			addView(backLabel);
			
			frontLabel.setVisibility(INVISIBLE);
			middleLabel.setVisibility(INVISIBLE);
			backLabel.setVisibility(INVISIBLE);
			
			// The overlay covers about 5.5 card steps and two card heights from the row-2 start.
			// For `POS_12H` the top margin stays 0, which matches the top of row 1 there because y
			// = 2*cardHeight.
			params = new RelativeLayout.LayoutParams((int)(5.5 * (cardWidth - decHang3)), 2* (cardHeight));
			if(pos != POS_12H){
				params.topMargin = (int) (this.height - cardHeight * 2);
			}
			params.bottomMargin = 0;
			params.leftMargin = (int) startXHang2;// moi hang bat dau tu vi tri
									// nay
			binhLungView = new View(getContext());
			binhLungView.setBackgroundResource(R.drawable.image_binhlung);
			binhLungView.setLayoutParams(params);
			addView(binhLungView);
			binhLungView.setVisibility(GONE);

		}
		
	}

	/**
	 * Sets every card's alpha to 100 before the thread starts, so `COMPARE` results can then raise
	 * individual cards.
	 */
	public void startCompare(List<String> matchResults) {
		int n = cards.size();
		for(int i = 0; i < n; i++){
			cards.get(i).setAlphaMB(100);
		}
		// Stored in the shared field but not started here.
		animation = new AlphaAnimation(255, 100);
		animation.setDuration(100);
		animation.setAnimationListener(new MaubinhAlphaAnimationClearListener(this));
		new MaubinhCompareThread(this, matchResults).start();
		
	}
	/**
	 * Shows each row's hand name (front 0-2, middle 3-7, back 8-12) on its label.
	 */
	public void showHandNames() {
		// The boundaries {0,3,8,13} split the ids into sublists of 3, 5 and 5. Labels are shown
		// directly, without the fade used by the handler.
		TextView[] labels = {frontLabel, middleLabel, backLabel};
		int[] rows = {0, 3, 8, 13};
		for (int r = 0; r < 3; r++) {
			labels[r].setText(Utils.getNameWin(getContext(),
					CardsCompare.getLevelChi(new Vector<Integer>(getCardID().subList(rows[r], rows[r + 1])))));
			labels[r].setVisibility(VISIBLE);
		}
	}

	public int getPos() {
		return pos;
	}
	public void setPos(int pos) {
		this.pos = pos;
	}

	/**
	 * The static accessors let helper classes outside this class reach its private handler,
	 * listener, labels and animation.
	 */
	public static Handler getUiHandler(MaubinhCardsView view) {
		return view.handler;
	}

	public static OnCompareDoneListener peekListener(MaubinhCardsView view) {
		return view.listener;
	}

	/**
	 * Returns its argument so a caller can store and use the animation in one expression.
	 */
	public static AlphaAnimation storeAnimation(MaubinhCardsView view, AlphaAnimation animation) {
		view.animation = animation;
		return animation;
	}

	public static TextView getFrontLabel(MaubinhCardsView view) {
		return view.frontLabel;
	}

	public static TextView getMiddleLabel(MaubinhCardsView view) {
		return view.middleLabel;
	}

	public static TextView getBackLabel(MaubinhCardsView view) {
		return view.backLabel;
	}
	
	public static class ResultHandler extends Handler {
		/**
		 * Weak, so queued messages do not keep a detached view alive; messages arriving after it
		 * is collected are ignored.
		 */
		private final WeakReference<MaubinhCardsView> mView;

		public ResultHandler(MaubinhCardsView maubinhMb) {
			mView = new WeakReference<MaubinhCardsView>(maubinhMb);
		}

		@Override
		public void handleMessage(Message msg) {
			MaubinhCardsView maubinhMb = mView.get();
			if (maubinhMb != null) {
				// Built before the switch, so any other message type still replaces the shared
				// animation.
				maubinhMb.animation = new AlphaAnimation(0.0f, 1.0f);
				maubinhMb.animation.setDuration(500);
				maubinhMb.animation.setAnimationListener(new MaubinhNestedAlphaAnimationClearListener(this, maubinhMb));
				switch (msg.what) {
				case HandlerConst.COMPARE: // card state
					// `arg2` is a card index (0-12) and `obj` a `Boolean`. `true` drops the card
					// to alpha 0 and fades it in over 500 ms; `false` sets alpha 100.
					int pos = msg.arg2;
					boolean result = (Boolean) msg.obj;
					if (result) {// thuc hien xoay bai
						maubinhMb.cards.get(pos).setAlphaMB(0);
						maubinhMb.cards.get(pos).startAnimation(maubinhMb.animation);
					} else {
						maubinhMb.cards.get(pos).setAlphaMB(100);
					}
					break;
				case HandlerConst.SHOW_CHI: // row result text
					String strResult = (String) msg.obj;
					// `arg2` selects the row (0 front, 1 middle, 2 back); other values are
					// ignored.
					switch (msg.arg2) {
					case 0:
						maubinhMb.frontLabel.setText(strResult);
						maubinhMb.frontLabel.setVisibility(VISIBLE);
						maubinhMb.frontLabel.startAnimation(maubinhMb.animation);
						break;
					case 1:
						maubinhMb.middleLabel.setText(strResult);
						maubinhMb.middleLabel.setVisibility(VISIBLE);
						maubinhMb.middleLabel.startAnimation(maubinhMb.animation);
						break;
					case 2:
						maubinhMb.backLabel.setText(strResult);
						maubinhMb.backLabel.setVisibility(VISIBLE);
						maubinhMb.backLabel.startAnimation(maubinhMb.animation);
						break;
					default:
						break;
					}
					break;

				}
			}
		}
	}
}
