/*
 * Provides two view animations: a slow alpha blink for a money TextView and a dice effect.
 * animMoney fades the text from full alpha to 0.3 and back over 2 s each way, and
 * MoneyBlinkListener decides what follows. animDice pulses the dice and passes a prepared slide to
 * its listeners.
 */
package com.calnotra.tienlen.animation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.DiceRollListener;
import unnamed.DiceSetListener;
import unnamed.MoneyBlinkListener;

public class AnimationManager {
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public static void animMoney(final TextView target){
		
		ObjectAnimator obj = ObjectAnimator.ofFloat(target, "alpha", 1f,0.3f);
		obj.setDuration(2000);
	
		ObjectAnimator obj2 = ObjectAnimator.ofFloat(target, "alpha", 0.3f,1f);
		obj2.setDuration(2000);

		AnimatorSet animSet = new AnimatorSet();
		animSet.play(obj2).after(obj);
		
		MoneyBlinkListener listener = new MoneyBlinkListener(animSet);
		animSet.addListener(listener);
		animSet.start();
	}
	
	public void animDice(final RelativeLayout parent,final RelativeLayout diceParent,final ImageView dice){
		parent.setVisibility(View.VISIBLE);
		
		AnimationSet animation = new AnimationSet(false);
		
		
		// Scales from 1 to 1.2 about the centre for 500 ms. A repeat count of 5 in REVERSE mode
		// gives six passes, or three grow-and-shrink cycles in about 3 s. The same set is started
		// on both views.
		ScaleAnimation scale = new ScaleAnimation(1f, 1.2f , 1f, 1.2f,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
		scale.setDuration(500);
		scale.setRepeatCount(5);
		scale.setRepeatMode(Animation.REVERSE);
		animation.addAnimation(scale);
		
		animation.setInterpolator(new OvershootInterpolator(1.5f));
		diceParent.startAnimation(animation);
		dice.startAnimation(animation);
		
		
		
		// This slide is not started here: a 200 px move right and down over 3 s goes to
		// DiceSetListener with the dice, while DiceRollListener receives the parent for the
		// slide's callbacks.
		TranslateAnimation trans = new TranslateAnimation(0f,200f,0f,200f);
		trans.setDuration(3000);
		DiceRollListener listener = new DiceRollListener(this,parent);
		trans.setAnimationListener(listener);
		
		DiceSetListener listener2 = new DiceSetListener(this,dice,trans);
		animation.setAnimationListener(listener2);
		
	}
}
