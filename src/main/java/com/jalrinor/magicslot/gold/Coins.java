/*
 * Deducts Session.getTotalBet() from the stored coin balance and returns the balance, read back,
 * as text; the totalBet argument is not read.
 */
package com.jalrinor.magicslot.gold;

import android.app.Activity;

import com.jalrinor.magicslot.utils.Session;

public class Coins {

    public Coins(Activity act) {

        Session.init(act);

    }

    public String reduceCoins(int totalBet) {
        int totalbet = Session.getTotalBet();
        long longcoins = Session.getlongCoins();
        Session.setlongCoins(longcoins - totalbet);
        longcoins = Session.getlongCoins();
        return longcoins + "";
    }

}
