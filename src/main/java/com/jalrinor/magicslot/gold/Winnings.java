/*
 * Declares an empty public class, with no fields or methods.
 */
package com.jalrinor.magicslot.gold;

public class Winnings {
}
