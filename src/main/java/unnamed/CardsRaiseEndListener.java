/*
 * When the raising animation ends, this sets the CardsView's stored raise animation back to null.
 * Start and repeat events are ignored.
 */
package unnamed;

import android.view.animation.Animation;

import com.calnotra.tienlen.view.CardsView;

public class CardsRaiseEndListener implements Animation.AnimationListener {
    final CardsView cardsView;

    public CardsRaiseEndListener(CardsView cardsView) {
        this.cardsView = cardsView;
    }

    public void onAnimationEnd(Animation animation) {
        CardsView.setRaiseAnimation(this.cardsView, null);
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
