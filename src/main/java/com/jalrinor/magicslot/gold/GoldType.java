/*
 * Names symbols and their two-, three- and four-symbol variants in the order that fixes each
 * constant's ordinal.
 */
package com.jalrinor.magicslot.gold;

/**
 * List of gold elements in the scene.
 */
public enum GoldType {
	K, POTION, J, WILD_MAN, HAT, TEN, DRAGON, Q, A, a_Two, k_Two, j_Two, q_Two, potion_Two, dragon_Two, hat_Two, ten_Two, a_Triple, k_Triple, j_Triple, q_Triple, potion_Triple, dragon_Triple, hat_Triple, ten_Triple, a_Four, k_Four, j_Four, q_Four, potion_Four, dragon_Four, hat_Four, ten_Four
}
