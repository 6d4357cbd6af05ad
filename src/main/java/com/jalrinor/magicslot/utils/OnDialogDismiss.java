/*
 * Receives whether the timer dialog closed without either of its buttons.
 */
package com.jalrinor.magicslot.utils;

public interface OnDialogDismiss {
	void onDissmiss(boolean exitActivity);
}
