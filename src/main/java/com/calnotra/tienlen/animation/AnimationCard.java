/*
 * Runs the card animations of a table laid out in a RelativeLayout: dealing face-down cards from
 * the centre to four seats, and flying played cards from a seat or from the player's own hand to
 * their place. A single-thread executor runs RunnableShareCard, which paces CARD_MOVE messages 50
 * ms apart. AnimationCardHandler turns each message (what, card index in arg1, seat in arg2) into
 * coordinates and calls one of the animate methods. Each animate method adds a temporary view to
 * movingViews and hands it to a listener; startDealing and showDroppedCards remove those views
 * before a new round.
 */
package com.calnotra.tienlen.animation;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.calnotra.tienlen.HandlerConst;
import com.calnotra.tienlen.R;
import com.calnotra.tienlen.interfaces.DefinePlayer;
import com.calnotra.tienlen.interfaces.EndCardListener;
import com.calnotra.tienlen.object.User;
import com.calnotra.tienlen.utils.Cards;
import com.calnotra.tienlen.view.CardView;
import com.calnotra.tienlen.view.GroupCards;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.CardMoveListener;
import unnamed.DealAnimationListener;
import unnamed.DragTouchListener;
import unnamed.PlayedCardListener;
import unnamed.ViewSlideListener;

public class AnimationCard implements DefinePlayer{

	private final Context context;
	private final RelativeLayout container;
	public final GroupCards myCards;
	public final GroupCards otherCards;
	private final GroupCards droppedCards;
	public boolean active = false;
	public float offsetX = 0;
	public float offsetY = 0;
	public float dragStartX;
	public float dragStartY;
	public boolean dragging = false;
	public int selectedIndex = -1;
	public final View cardBack;
	private final float speedFactor = 1.5f;
	private ArrayList<View> movingViews = new ArrayList<View>();
	private final View anchorView;
	private final int minDuration = 50;
	private TranslateAnimation currentAnimation = null;
	private Vector<Integer> myDroppedCards;
	/**
	 * A single thread means deal tasks queue one after another and never overlap.
	 */
	private final ExecutorService executor = Executors.newSingleThreadExecutor();
	private final Interpolator interpolator;
	public final EndCardListener endCardListener;
	/**
	 * The no-argument Handler constructor binds to the looper of the thread building this object,
	 * so the object has to be built on the UI thread for the handler to animate views.
	 */
	private final AnimationCardHandler handler = new AnimationCardHandler(this);
	public final View.OnTouchListener dragTouchListener = new DragTouchListener(this);
	/**
	 * One runnable is reused for every deal; each startDealing overwrites its users before
	 * resubmitting it.
	 */
	private final RunnableShareCard shareCardTask;
	
	public AnimationCard(Context context,RelativeLayout container,GroupCards myCards,GroupCards othersCard,View cardBack,
			View anchorView,EndCardListener endCardListener,GroupCards droppedCards){
		this.context = context;
		this.container = container;
		this.myCards = myCards;
		this.cardBack = cardBack;
		this.otherCards = othersCard;
		this.anchorView = anchorView;
		this.endCardListener = endCardListener;
		this.droppedCards = droppedCards;
		interpolator = new AnticipateOvershootInterpolator();
		shareCardTask = new RunnableShareCard();
	}
	
	/**
	 * A null or empty vector becomes the indices 0..12, a full 13-card hand; an empty vector
	 * passed in is filled in place, so the caller sees it. The same vector backs both myCards and
	 * otherCards. The loop hides as many otherCards views as myCards holds, so otherCards must
	 * have at least that many.
	 */
	public void setMyCards(Vector<Integer> myCards,User[] users){
		if(myCards == null){
			myCards = new Vector<Integer>();
			for(int index=0;index<13;index++){
				myCards.add(index);
			}
		}else if(myCards.isEmpty()){
			for(int index=0;index<13;index++){
				myCards.add(index);
			}
		}
		this.myCards.setCardVector(myCards);
		otherCards.setCardVector(myCards);
		for(int index=0;index<this.myCards.getCards().size();index++){
			otherCards.getCards().get(index).setVisibility(View.INVISIBLE);
		}
		otherCards.setVisibility(View.INVISIBLE);
		startDealing(myCards,users);
		
	}
	
	private void startDealing(Vector<Integer> cards,User[] users){
	    
		// The real hand stays hidden while dealt copies fly in, and copies left from an earlier
		// round are removed first.
		for(int index=0;index<cards.size();index++){
			myCards.getCards().get(index).setVisibility(View.INVISIBLE);
		}

		for(int index=0;index<movingViews.size();index++){
			container.removeView(movingViews.get(index));
		}
		movingViews = new ArrayList<View>();
		
		LayoutParams lp = new LayoutParams(myCards.getwCard(), myCards.gethCard());
		// Centres the deck back in the container: a 720x1280 container with 60x80 cards gives
		// leftMargin 330 and topMargin 600.
		lp.leftMargin = (container.getWidth() - myCards.getwCard())/2;
		lp.topMargin = (container.getHeight() - myCards.gethCard())/2;
		cardBack.setLayoutParams(lp);
		cardBack.setBackgroundResource(R.drawable.cardback);
		cardBack.setVisibility(View.VISIBLE);
		shareCardTask.setUsers(users);
		// The pacing loop runs off the UI thread and reaches views only through handler messages.
		executor.submit(shareCardTask);

	}
	
 
	private void animateDealtCard(float X,float Y,float X1,float Y1,View cardView,int id,int pos) {
		  // The flying copy is a face-down CardView sized like the target hand card. Its duration
		  // is a fixed 50 ms, whatever the distance. id receives the card index and pos the seat,
		  // both forwarded to DealAnimationListener.
		  CardView view = new CardView(context, 0, null, null);
		  view.setLayoutParams(new LayoutParams(cardView.getWidth(),cardView.getHeight()));
		  view.setBackgroundResource(R.drawable.cardback);
		   
		  movingViews.add(view);
		  this.container.addView(view);
		  // Animation
		  currentAnimation = new TranslateAnimation(X, X1,Y, Y1);
		  currentAnimation.setDuration(50);
		  view.startAnimation(currentAnimation);
		  currentAnimation.setInterpolator(interpolator);
		  
		  DealAnimationListener listener = new DealAnimationListener(this,pos,cardView,view,id);
		  currentAnimation.setAnimationListener(listener);
	}

	/*
	 * Returns the stt of the topmost card containing the point x,y, or -1.
	 */
	public int findCardAt(GroupCards cards,float x,float y){
		// Scans from the last card to the first, so the first hit is the card highest in the list.
		// x and y must be window coordinates to match getLocationInWindow, and the strict
		// comparisons exclude points exactly on an edge.
		for(int index=cards.getCards().size()-1;index>=0;index--){
			int location[] = new int[2];
			cards.getCards().get(index).getLocationInWindow(location);
			int left = location[0];
			int top = location[1];
			int width = cards.getCards().get(index).getWidth();
			int height = cards.getCards().get(index).getHeight();
			if(left < x && x < left + width && top < y && y < height + top){
				return cards.getCards().get(index).getStt();
			}
		}
		return -1;
	}

	public void setMyDroppedCards(Vector<Integer> myDropped) {
		myDroppedCards = myDropped;
		
		/*
		 * Show hiden cards in Left,Right,Top.
		 */
		for(CardView view: myCards.getCards()){
			// Every hand view is hidden and every seat view shown, so the copies queued below fly
			// from the matching seat view to the hand position.
			view.setVisibility(View.INVISIBLE);
		}
		for(CardView view: otherCards.getCards()){
			view.setVisibility(View.VISIBLE);
		}
		otherCards.setVisibility(View.VISIBLE);
		/*
		 * Remove cards in Left,Top,Right and View My Dropped Card
		 */
		myCards.dropcard(myDroppedCards);
		// Hides each otherCards view whose card id appears among the dropped cards, comparing
		// every view against every dropped id.
		for(int index=0;index<otherCards.getCards().size();index++){
			
			for(int i=0;i<myDropped.size();i++){
				if(otherCards.getCards().get(index).getCardId() == myDropped.get(i)){
					otherCards.getCards().get(index).setVisibility(View.INVISIBLE);
				}
			}
			
		}
		// One message per card in my hand; CARD_DROP_6H flags the final index as last.
		for(int index=0;index<myCards.getCards().size();index++){
          
          // These messages are posted after dropcard, so the count is taken from myCards as that
          // call leaves it.
          Message message = handler.obtainMessage(HandlerConst.CARD_DROP_6H,index,0);
          handler.sendMessage(message);
        }
	    		
	}
	
	public void dropCard(Vector<Integer> vector,int vt,User[] users) {
		// Only users whose position equals vt animate their drop. If none matches, nothing
		// happens, and each matching user repeats it.
		for(User user: users){
			if(user.getPos() == vt){
				showDroppedCards(vector, user.getPos());
			}
		}

	}

	public class RunnableShareCard implements Runnable{
        
        private User[] users;
  
        public void setUsers(User[] users){
        	this.users = users;
        }
        
		@Override
		public void run() {
		    // Runs on the executor thread. For each card index it visits every user and sleeps 50
		    // ms before each post, so 13 cards and 4 users give 52 messages over about 2.6 s. An
		    // interrupt is printed and the loop carries on. setUsers must run before the task is
		    // submitted.
		    for(int i=0;i<myCards.getCards().size();i++){
		    	for(User user: users){
		    		try{
		    			Thread.sleep(50);
		    		}catch(InterruptedException e){
		    			e.printStackTrace();
		    		}
		    		// arg1 carries the card index and arg2 the user position (9, 3, 12 or 6) read
		    		// by CARD_MOVE.
		    		Message message = handler.obtainMessage(HandlerConst.CARD_MOVE,i,user.getPos());
			        handler.sendMessage(message);
		    	}
		    }
		    // Called on the executor thread as soon as the last message is posted, before those
		    // animations finish, so any view work inside endCard has to be posted to the UI
		    // thread.
		    endCardListener.endCard(true);
		}

	}

	public void animateCardMove(float X,float Y,float X1,float Y1,int id,int stt,int size,int pos) {
		float dx = X1 - X;
		float dy = Y1 - Y;
		
		// Duration is distance divided by speedFactor, with a 50 ms floor: dx 300 and dy 400 give
		// 500 px and 333 ms, while a 60 px move gets 50 ms.
		int duration = (int) (Math.sqrt(dx*dx + dy*dy)/speedFactor);
		if (duration < minDuration) {
		  duration = minDuration;
		}
		
		View view = new View(context);
		view.setLayoutParams(new LayoutParams(myCards.getwCard(), myCards.gethCard()));
		// The copy shows the face of Cards.cards[id]; stt, size and pos pass through to
		// CardMoveListener.
		view.setBackgroundResource(Cards.cards[id]);
		  
		  
		movingViews.add(view);
		  // Insert the view one position before the anchor view (at the end if not found)
		int anchorIndex = 0;
		int childCount = container.getChildCount();
		 // The last child equal to anchorView sets the index. Inserting just before it keeps the
		 // anchor drawn above the moving card, since later children draw on top.
		 for (int i=0; i < childCount; i++) {
			if (container.getChildAt(i).equals(anchorView)) {
			  anchorIndex = i;
			}
		}
		container.addView(view, anchorIndex - 1);

		currentAnimation = new TranslateAnimation(X, X1,Y, Y1);
		currentAnimation.setDuration(duration);
		view.startAnimation(currentAnimation);
		
		CardMoveListener moveListener = new CardMoveListener(this,view,stt,size,pos);
		currentAnimation.setAnimationListener(moveListener);
	}
	
	/**
	 * Moves an existing view rather than a copy, with the same duration rule as animateCardMove;
	 * ViewSlideListener receives the view.
	 */
	public void animateViewTo(float x1, float y1, float x2, float y2, View view) {
		 float dx = x2 - x1,dy = y2 - y1;
		
		  int duration = (int)(Math.sqrt(dx*dx + dy*dy)/speedFactor);
		  if (duration < minDuration) {
		      duration = minDuration;
		  }

		  currentAnimation = new TranslateAnimation(x1, x2, y1, y2);
		  currentAnimation.setDuration(duration);
		  view.startAnimation(currentAnimation);
		  currentAnimation.setInterpolator(interpolator);
		  
		  ViewSlideListener listener = new ViewSlideListener(this,view);
		  currentAnimation.setAnimationListener(listener);

	}
	
	private void showDroppedCards(Vector<Integer> cards,int vt){
		// The dropped cards are set first because the CARD_DROP handler reads their window
		// locations as flight targets. Then one message is posted per card, with the seat vt in
		// arg2.
		droppedCards.setDroppedCardWithAnimated(cards);
		for(View view: movingViews){
			container.removeView(view);
		}
		movingViews.clear();
		for(int index = 0;index<droppedCards.getCards().size();index++){
	    	Message message = handler.obtainMessage(HandlerConst.CARD_DROP,index,vt);
	        handler.sendMessage(message);
	    }
	}
	/*
	 * Animates a copy of the card from X,Y to X1,Y1
	 */
	private void animatePlayedCard(float X,float Y,float X1,float Y1,View cardView,int id,boolean last){
  
	  CardView view = new CardView(context, id, null, null);
	  view.setLayoutParams(new LayoutParams(myCards.getwCard(), myCards.gethCard()));
	  // id -1 shows the card back instead of a face.
	  if(id != -1)
	     view.setBackgroundResource(Cards.cards[id]);
      else{
    	  view.setBackgroundResource(R.drawable.cardback);
      }
	  
	  movingViews.add(view);
	  this.container.addView(view);  
	  currentAnimation = new TranslateAnimation(X, X1,Y, Y1);
	  int duration = (int)(Math.sqrt((X1 - X)*(X1 - X) + (Y1 - Y)*(Y1 - Y))/speedFactor);
	  // Played cards use a 250 ms floor: a 150 px flight computes 100 ms and is raised to 250 ms.
	  // The decelerate interpolator slows the card into place, and last is forwarded to
	  // PlayedCardListener.
	  if(duration < 250 ) duration = 250;
	  if(duration < minDuration) duration = minDuration;
	  currentAnimation.setDuration(duration);
	  currentAnimation.setInterpolator(new DecelerateInterpolator());
	  view.startAnimation(currentAnimation);
	  
	  PlayedCardListener listener = new PlayedCardListener(this,cardView,view,last);
	  currentAnimation.setAnimationListener(listener);
	   
	}
	
	static class AnimationCardHandler extends Handler{
		
        /**
         * A weak reference keeps pending messages from holding the AnimationCard, and messages for
         * a collected instance are dropped.
         */
        private final WeakReference<AnimationCard> cardRef;
        
        public AnimationCardHandler(AnimationCard card){
        	cardRef = new WeakReference<AnimationCard>(card);
        }
        
        @Override
        public void handleMessage(Message msg){
        	AnimationCard card = cardRef.get();
        	if(card != null){
        		int stt = msg.arg1;
        		int pos = msg.arg2;
        		int X = 0,Y = 0,X1=0,Y1=0;
        		int location[] = new int[2];
        		switch(msg.what){
        		// Starts at the container centre, where cardBack sits. It ends at the left edge
        		// (9), right edge (3) or top centre (12), each centred on the other axis, or at
        		// the window location of hand card stt (6). Any other seat leaves the end at 0,0.
        		// The values are offsets from the copy's laid-out spot at the container's
        		// top-left, because its params carry no margins or rules.
        		case HandlerConst.CARD_MOVE:
        			X = (card.container.getWidth() - card.myCards.getwCard())/2;
        			Y = (card.container.getHeight() - card.myCards.gethCard()) /2;

        			if(pos == POS_9H){
        				X1 = 0;
        				Y1 = (card.container.getHeight() - card.myCards.gethCard()) /2;
        			}else if(pos == POS_3H){
        				X1 = card.container.getWidth() - card.myCards.getwCard();
        				Y1 = (card.container.getHeight() - card.myCards.gethCard()) /2;
        			}else if(pos == POS_12H){
        				X1 = (card.container.getWidth() - card.myCards.getwCard())/2;
        				Y1 = 0;
        			}else if(pos == POS_6H){
        				card.myCards.getCards().get(stt).getLocationInWindow(location);
        				X1 = location[0];
        				Y1 = location[1];
        			}
        			card.animateDealtCard(X, Y, X1, Y1, card.myCards.getCards().get(stt),stt,pos);
        			break;
        		// The reverse flight starts at a seat edge, or for seat 6 at the otherCards view
        		// holding the same card id. It ends at the window location of dropped card stt,
        		// and last is always false here.
        		case HandlerConst.CARD_DROP:
        			X = 0;Y = 0;X1=0;Y1=0;
        			
        			if(pos == POS_9H){
        				X = 0;
        				Y = (card.container.getHeight() - card.droppedCards.gethCard()) /2;
        			}else if(pos == POS_3H){
        				X = card.container.getWidth() - card.droppedCards.getwCard();
        				Y = (card.container.getHeight() - card.droppedCards.gethCard())/2;
        			}else if(pos == POS_12H){
        				X = (card.container.getWidth() - card.droppedCards.getwCard())/2;
        				Y = 0;
        			}else if(pos == POS_6H){
        				
        				for(int j=0;j< card.otherCards.getCards().size();j++){
        					if(card.otherCards.getCards().get(j).getCardId() == card.droppedCards.getCards().get(stt).getCardId()){
        						card.otherCards.getCards().get(j).getLocationInWindow(location);
        						X = location[0];
        						Y = location[1];
        						break;
        					}
        				}
        			}
        			card.droppedCards.getCards().get(stt).getLocationInWindow(location);
        			X1 = location[0];
        			Y1 = location[1];
        			card.animatePlayedCard(X, Y, X1, Y1, card.droppedCards.getCards().get(stt),card.droppedCards.getCards().get(stt).getCardId(),false);
        			break;
				    
        		case HandlerConst.CARD_DROP_6H:
                    X = 0;Y = 0;X1=0;Y1=0;
        			// Starts at the otherCards view with the same card id and hides it, so the
        			// card seems to leave the seat; if none matches, the start stays at 0,0.
        			for(int j=0;j< card.otherCards.getCards().size();j++){
    					if(card.otherCards.getCards().get(j).getCardId() == card.myCards.getCards().get(stt).getCardId()){
    						card.otherCards.getCards().get(j).getLocationInWindow(location);
    						X = location[0];
    						Y = location[1];
    						card.otherCards.getCards().get(j).setVisibility(View.INVISIBLE);
    					}
    				}
        			card.myCards.getCards().get(stt).getLocationInWindow(location);
        			X1 = location[0];
        			Y1 = location[1];
        			boolean last = true;
        			// Only the final index is flagged last, for example index 12 of a 13-card
        			// hand.
        			if((stt + 1) == card.myCards.getCards().size()){
        				last = true;
        			}else{
        				last = false;
        			}
        			
        			card.animatePlayedCard(X, Y, X1, Y1, card.myCards.getCards().get(stt),card.myCards.getCards().get(stt).getCardId(),last);
        			break;
        		}
        		
        	}
        }
	}


}
