/*
 * Pays out symbol combinations by adding a fixed multiple of the bet to the Session's winnings and
 * coin balance. Every set* method follows the same order. It reads coins and bet from Session into
 * this object's fields, then calls setWinningCredits, which raises winnings in Session but coins
 * only in the field. Finally it writes coins back to Session. Reading coins after
 * setWinningCredits, or skipping the final write, would lose the payout from the balance. For
 * example, setFiveDragon with bet 3 adds 1500 to both totals.
 */
package com.jalrinor.magicslot.gold;

import android.app.Activity;

import com.jalrinor.magicslot.utils.Session;

public class Item {

    /**
     * Working copies of Session values, shared by all set* methods; coins and bet are reloaded on
     * each call.
     */
    int bet;
    long coins;
    /**
     * Some methods skip Session.getLines(), so lines keeps its last value, 0 if never loaded;
     * setWinningCredits ignores it either way.
     */
    int lines;

    /**
     * Session is set up here so that every later set* call can read and write it.
     */
    public Item(Activity ctx) {
        Session.init(ctx);

    }

    /**
     * Dragon methods pay 5, 50, 200 and 500 times the bet; with bet 4 this one adds 20.
     */
    public void setDoubleDragon() {

        coins = Session.getlongCoins();
        bet = Session.getIntBet();
        lines = Session.getLines();
        setWinningCredits(bet, 5, lines);

        Session.setlongCoins(coins);

    }

    public void setTripleDragon() {

        coins = Session.getlongCoins();
        bet = Session.getIntBet();
        lines = Session.getLines();
        setWinningCredits(bet, 50, lines);

        Session.setlongCoins(coins);

    }

    public void setFourDragon() {
        coins = Session.getlongCoins();
        bet = Session.getIntBet();
        lines = Session.getLines();
        setWinningCredits(bet, 200, lines);

        Session.setlongCoins(coins);

    }

    public void setFiveDragon() {
        coins = Session.getlongCoins();
        bet = Session.getIntBet();
        lines = Session.getLines();
        setWinningCredits(bet, 500, lines);

        Session.setlongCoins(coins);

    }

    /**
     * Potion methods pay 20, 75 and 250 times the bet.
     */
    public void setTriplePotion() {
        coins = Session.getlongCoins();
        bet = Session.getIntBet();
        lines = Session.getLines();
        setWinningCredits(bet, 20, lines);

        Session.setlongCoins(coins);

    }

    public void setFourPotion() {
        coins = Session.getlongCoins();
        bet = Session.getIntBet();
        lines = Session.getLines();
        setWinningCredits(bet, 75, lines);

        Session.setlongCoins(coins);

    }

    public void setFivePotion() {
        coins = Session.getlongCoins();
        bet = Session.getIntBet();
        lines = Session.getLines();
        setWinningCredits(bet, 250, lines);


        Session.setlongCoins(coins);

    }

    /**
     * Q methods pay 5, 30 and 100 times the bet.
     */
    public void setTripleQ() {
        coins = Session.getlongCoins();
        bet = Session.getIntBet();
        lines = Session.getLines();
        setWinningCredits(bet, 5, lines);


        Session.setlongCoins(coins);
    }

    public void setFourQ() {
        coins = Session.getlongCoins();
        bet = Session.getIntBet();
        setWinningCredits(bet, 30, lines);

        Session.setlongCoins(coins);

    }

    public void setFiveQ() {
        coins = Session.getlongCoins();
        bet = Session.getIntBet();
        lines = Session.getLines();
        setWinningCredits(bet, 100, lines);

        Session.setlongCoins(coins);
    }

    /**
     * A methods pay 15, 50 and 200 times the bet.
     */
    public void setTripleA() {
        coins = Session.getlongCoins();
        bet = Session.getIntBet();
        setWinningCredits(bet, 15, lines);

        Session.setlongCoins(coins);

    }

    public void setFourA() {
        coins = Session.getlongCoins();
        bet = Session.getIntBet();
        lines = Session.getLines();
        setWinningCredits(bet, 50, lines);

        Session.setlongCoins(coins);

    }

    public void setFiveA() {
        coins = Session.getlongCoins();
        bet = Session.getIntBet();
        lines = Session.getLines();
        setWinningCredits(bet, 200, lines);


        Session.setlongCoins(coins);

    }

    /**
     * J methods pay 5, 25 and 75 times the bet.
     */
    public void setTripleJ() {
        coins = Session.getlongCoins();
        bet = Session.getIntBet();

        setWinningCredits(bet, 5, lines);
        Session.setlongCoins(coins);

    }

    public void setFourJ() {
        coins = Session.getlongCoins();
        bet = Session.getIntBet();
        lines = Session.getLines();
        setWinningCredits(bet, 25, lines);

        Session.setlongCoins(coins);

    }

    public void setFiveJ() {
        coins = Session.getlongCoins();
        bet = Session.getIntBet();
        lines = Session.getLines();
        setWinningCredits(bet, 75, lines);
        Session.setlongCoins(coins);

    }

    /**
     * Hat methods pay 20, 100 and 300 times the bet.
     */
    public void setTripleHat() {
        coins = Session.getlongCoins();
        bet = Session.getIntBet();
        setWinningCredits(bet, 20, lines);

        Session.setlongCoins(coins);

    }

    public void setFourHat() {
        coins = Session.getlongCoins();
        bet = Session.getIntBet();
        lines = Session.getLines();
        setWinningCredits(bet, 100, lines);

        Session.setlongCoins(coins);
    }

    public void setFiveHat() {
        coins = Session.getlongCoins();
        bet = Session.getIntBet();
        lines = Session.getLines();
        setWinningCredits(bet, 300, lines);

        Session.setlongCoins(coins);
    }

    /**
     * K methods pay 10, 40 and 150 times the bet.
     */
    public void setTripleK() {
        coins = Session.getlongCoins();
        bet = Session.getIntBet();
        lines = Session.getLines();
        setWinningCredits(bet, 10, lines);

        Session.setlongCoins(coins);

    }

    public void setFourK() {

        coins = Session.getlongCoins();
        bet = Session.getIntBet();
        setWinningCredits(bet, 40, lines);

        Session.setlongCoins(coins);
    }

    public void setFiveK() {
        coins = Session.getlongCoins();
        bet = Session.getIntBet();
        lines = Session.getLines();
        setWinningCredits(bet, 150, lines);

        Session.setlongCoins(coins);
    }

    /**
     * Ten methods pay 5, 20 and 50 times the bet.
     */
    public void setTripleTen() {

        coins = Session.getlongCoins();
        bet = Session.getIntBet();
        setWinningCredits(bet, 5, lines);

        Session.setlongCoins(coins);

    }

    public void setFourTen() {

        coins = Session.getlongCoins();
        bet = Session.getIntBet();
        lines = Session.getLines();
        setWinningCredits(bet, 20, lines);

        Session.setlongCoins(coins);
    }

    public void setFiveTen() {
        coins = Session.getlongCoins();
        bet = Session.getIntBet();
        lines = Session.getLines();
        setWinningCredits(bet, 50, lines);

        Session.setlongCoins(coins);
    }


    /**
     * Adds bet times the multiplier to the stored winnings and to coins; with bet 2, multiplier 5
     * and prior winnings 10, winnings become 20 and coins rise by 10. lines is not used.
     */
    public void setWinningCredits(int bet, long win, int lines) {
        long winnings = Session.getlongWinnings();
        // Because win is a long, bet is widened and the product is computed in 64 bits, so large
        // bets cannot overflow an int here.
        winnings = winnings + bet * win;
        Session.setlongWinnings(winnings);
        // Only the field changes; the calling method must store coins back into Session.
        coins = coins + bet * win;

    }
}
