/*
 * A betting screen built on PlayPoker that keeps six stake arrays, one per bet type, indexed by
 * seat. onCreate finds the six total labels, wires the six bet buttons to this activity and sizes
 * the arrays, and the computer seats from 1 upward then get one random stake each. Seat 0 is the
 * local user. Each bet button takes betUnit from users[0], adds it to that seat's entry in the
 * matching array and redraws the label with the total over all seats from sumBets.
 */
package com.calnotra.tienlen.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnotra.tienlen.R;
import com.calnotra.tienlen.animation.CountDownAnimation;
import com.calnotra.tienlen.server.GameEvent;
import com.calnotra.tienlen.utils.Utils;

public class ActivityXocDia extends PlayPoker implements View.OnClickListener {

       private RelativeLayout relativeMain;
       private TextView evenAddText, oddAddText , fourRedAddText,
               fourBlackAddText, threeRedAddText, threeBlackAddText;
       /**
        * Entry 0 holds the user's stake and entries 1 onward hold the computer players' stakes for
        * that bet type.
        */
       private long []evenBets, oddBets, fourRedBets, fourBlackBets, threeRedBets, threeBlackBets;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        findBetViews();
        setBetListeners();
        initBets();
    }

    private void initBets() {
        // Every array is sized to numPlayers, so sumBets and placeRobotBets can index any seat from 0
        // to numPlayers-1 without going out of bounds.
        evenBets = new long[numPlayers];
        oddBets = new long[numPlayers];
        fourBlackBets = new long[numPlayers];
        fourRedBets = new long[numPlayers];
        threeBlackBets = new long[numPlayers];
        threeRedBets = new long[numPlayers];
        placeRobotBets();
    }

    // Places a random bet for every computer player on one of the six bet types
    private void placeRobotBets(){
        // Starting at 1 leaves seat 0 empty for the user's own clicks.
        for(int i = 1; i < numPlayers; i++){
            // Stakes are 1 to 5 bet units: with betUnit 100 and nextInt returning 2, the stake is
            // 300.
            long money = betUnit * (random.nextInt(5) + 1);
            // Each computer seat gets exactly one of the six types, so its entries in the other
            // five arrays stay 0.
            switch (random.nextInt(6)){
                case 0: evenBets[i] = money;
                    break;
                case 1: oddBets[i] = money;
                    break;
                case 2 : fourBlackBets[i] = money;
                    break;
                case 3 : fourRedBets[i] = money;
                    break;
                case 4: threeRedBets[i] = money;
                    break;
                case 5 : threeBlackBets[i] = money;
                    break;
            }
        }
    }


    private void findBetViews() {
        evenAddText = (TextView) findViewById(R.id.text_event_add);
        oddAddText = (TextView) findViewById(R.id.text_odd_add);
        fourRedAddText = (TextView) findViewById(R.id.text_four_red_add);
        fourBlackAddText = (TextView) findViewById(R.id.text_four_black_add);
        threeBlackAddText= (TextView) findViewById(R.id.text_three_black_add);
        threeRedAddText = (TextView) findViewById(R.id.text_three_red_add);
        relativeMain = (RelativeLayout) findViewById(R.id.relative_main);

        // The shared layout is switched to this game: the main area is shown, the rlControlBaCay
        // controls are hidden and the play button is removed, because the bet buttons drive play
        // here.
        relativeMain.setVisibility(View.VISIBLE);
        findViewById(R.id.rlControlBaCay).setVisibility(View.INVISIBLE);
        adjustBottomLayouts();
        playButton.setVisibility(View.GONE);
    }

    private void setBetListeners() {
       findViewById(R.id.button_event).setOnClickListener(this);
        findViewById(R.id.button_odd).setOnClickListener(this);
        findViewById(R.id.button_four_black).setOnClickListener(this);
        findViewById(R.id.button_four_red).setOnClickListener(this);
        findViewById(R.id.button_three_black).setOnClickListener(this);
        findViewById(R.id.button_three_red).setOnClickListener(this);
    }

    @Override
    protected void dispatchEvent(GameEvent event) {

    }

    @Override
    public void onClick(View v) {
        // The parent handles its own buttons first, and an id not listed below does nothing
        // further here.
        super.onClick(v);
          switch (v.getId()){
              case R.id.button_event:  betEven();
                  break;
              case R.id.button_odd : betOdd();
                  break;
              case R.id.button_four_black : betFourBlack();
                  break;
              case R.id.button_four_red : betFourRed();
                  break;
              case R.id.button_three_red : betThreeRed();
                  break;
              case R.id.button_three_black : betThreeBlack();
                  break;
          }
    }

    @Override
    public void startNewGame(boolean isNextGame) {

    }

    @Override
    protected void isCountDownEnd(CountDownAnimation countDownAnimation) {

    }

    private void betEven(){
        // The bet is taken only when the balance is strictly above betUnit. With betUnit 100, a
        // balance of 100 gets the toast, while 150 drops to 50 and the user's even stake grows by
        // 100.
        if(users[0].getBalance() > betUnit){
            users[0].setBalance(users[0].getBalance() - betUnit);
            evenBets[0] += betUnit;
            // The label shows the pot of every seat on this type, robot stakes included, not just
            // the user's share.
            evenAddText.setText(Utils.formatMoneyNormal(sumBets(evenBets)));
        } else{
            Utils.showToast(getApplicationContext(), getString(R.string.empty_money));
        }
    }

    private void betOdd(){
        // The five methods that follow repeat betEven's check, debit and redraw on their own array
        // and label.
        if(users[0].getBalance() > betUnit){
            users[0].setBalance(users[0].getBalance() - betUnit);
            oddBets[0] += betUnit;
            oddAddText.setText(Utils.formatMoneyNormal(sumBets(oddBets)));
        } else{
            Utils.showToast(getApplicationContext(), getString(R.string.empty_money));
        }
    }

    private void betFourBlack(){
        if(users[0].getBalance() > betUnit){
            users[0].setBalance(users[0].getBalance() - betUnit);
            fourBlackBets[0] += betUnit;
            fourBlackAddText.setText(Utils.formatMoneyNormal(sumBets(fourBlackBets)));
        } else{
            Utils.showToast(getApplicationContext(), getString(R.string.empty_money));
        }
    }

    private void betFourRed(){
        if(users[0].getBalance() > betUnit){
            users[0].setBalance(users[0].getBalance() - betUnit);
            fourRedBets[0] += betUnit;
            fourRedAddText.setText(Utils.formatMoneyNormal(sumBets(fourRedBets)));
        } else{
            Utils.showToast(getApplicationContext(), getString(R.string.empty_money));
        }
    }


    private void betThreeRed(){
        if(users[0].getBalance() > betUnit){
            users[0].setBalance(users[0].getBalance() - betUnit);
            threeRedBets[0] += betUnit;
            threeRedAddText.setText(Utils.formatMoneyNormal(sumBets(threeRedBets)));
        } else{
            Utils.showToast(getApplicationContext(), getString(R.string.empty_money));
        }
    }

    private void betThreeBlack(){
        if(users[0].getBalance() > betUnit){
            users[0].setBalance(users[0].getBalance() - betUnit);
            threeBlackBets[0] += betUnit;
            threeBlackAddText.setText(Utils.formatMoneyNormal(sumBets(threeBlackBets)));
        } else{
            Utils.showToast(getApplicationContext(), getString(R.string.empty_money));
        }
    }

    /**
     * The loop reads entries 0 to numPlayers-1, which every array created in initBets holds.
     */
    private long sumBets(long []bets){
       long moneySet = 0;
        for(int i = 0; i < numPlayers; i++){
            moneySet+=bets[i];
        }
        return moneySet;
    }
}
