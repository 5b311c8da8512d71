/*
 * When the lowering animation ends, this sets the CardsView's stored lower animation back to null.
 * Start and repeat events are ignored.
 */
package unnamed;

import android.view.animation.Animation;

import com.calnotra.tienlen.view.CardsView;

public class CardsLowerEndListener implements Animation.AnimationListener {
    final CardsView cardsView;

    public CardsLowerEndListener(CardsView cardsView) {
        this.cardsView = cardsView;
    }

    public void onAnimationEnd(Animation animation) {
        CardsView.setLowerAnimation(this.cardsView, null);
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
