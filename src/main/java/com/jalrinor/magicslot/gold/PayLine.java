/*
 * Holds one spin's grid of fifteen symbol values and reads back the five values lying on any of 25
 * fixed paylines. In each slotXY name, X runs 1 to 5 along a line and Y picks one of three rows.
 * getSlots returns the values for a line and also stores that line's position string. getSlotIds
 * only returns the string from the most recent getSlots call, so it must be called afterwards, and
 * it returns null before any successful call.
 */
package com.jalrinor.magicslot.gold;

/**
 * Class for paylines in the game.
 */
public class PayLine {
	/**
	 * Values are kept as given and never change after construction.
	 */
	private int slot11;
	private int slot21;
	private int slot31;
	private int slot41;
	private int slot51;
	private int slot12;
	private int slot22;
	private int slot32;
	private int slot42;
	private int slot52;
	private int slot13;
	private int slot23;
	private int slot33;
	private int slot43;
	private int slot53;

	private String slotId;

	/**
	 * Arguments arrive row by row: slot11 to slot51 first, then the Y=2 row, then the Y=3 row,
	 * which is a different order from the field list.
	 */
	public PayLine(int slot11, int slot21, int slot31, int slot41, int slot51,
			int slot12, int slot22, int slot32, int slot42, int slot52,
			int slot13, int slot23, int slot33, int slot43, int slot53) {

		this.slot11 = slot11;
		this.slot12 = slot12;
		this.slot13 = slot13;
		this.slot21 = slot21;
		this.slot22 = slot22;
		this.slot23 = slot23;
		this.slot31 = slot31;
		this.slot32 = slot32;
		this.slot33 = slot33;
		this.slot41 = slot41;
		this.slot42 = slot42;
		this.slot43 = slot43;
		this.slot51 = slot51;
		this.slot52 = slot52;
		this.slot53 = slot53;

	}

	/**
	 * Returns the slot values on the given payline and records the ids of its slots.
	 * 
	 * @param line
	 *            line number, 1 to 25.
	 * @return the slot values, or null for an unknown line
	 */
	public int[] getSlots(int line) {
		int[] slots = null;

		switch (line) {
		case 1:
			slots = new int[] { slot12, slot22, slot32, slot42, slot52 };
			// Each position is written as "X,Y", and positions are joined by underscores in line
			// order.
			this.slotId = "1,2_2,2_3,2_4,2_5,2";
			break;
		case 2:
			slots = new int[] { slot11, slot21, slot31, slot41, slot51 };
			this.slotId = "1,1_2,1_3,1_4,1_5,1";
			break;
		case 3:
			slots = new int[] { slot13, slot23, slot33, slot43, slot53 };
			this.slotId = "1,3_2,3_3,3_4,3_5,3";
			break;
		case 4:
			slots = new int[] { slot11, slot22, slot33, slot42, slot51 };
			this.slotId = "1,1_2,2_3,3_4,2_5,1";
			break;
		case 5:
			slots = new int[] { slot13, slot22, slot31, slot42, slot53 };
			this.slotId = "1,3_2,2_3,1_4,2_5,3";
			break;
		case 6:
			slots = new int[] { slot12, slot21, slot31, slot41, slot52 };
			this.slotId = "1,2_2,1_3,1_4,1_5,2";
			break;
		case 7:
			slots = new int[] { slot12, slot23, slot33, slot43, slot52 };
			this.slotId = "1,2_2,3_3,3_4,3_5,2";
			break;
		case 8:
			slots = new int[] { slot11, slot21, slot32, slot43, slot53 };
			this.slotId = "1,1_2,1_3,2_4,3_5,3";
			break;
		case 9:
			slots = new int[] { slot13, slot23, slot32, slot41, slot51 };
			this.slotId = "1,3_2,3_3,2_4,1_5,1";
			break;
		case 10:
			slots = new int[] { slot12, slot21, slot32, slot43, slot52 };
			this.slotId = "1,2_2,1_3,2_4,3_5,2";
			break;
		case 11:
			slots = new int[] { slot12, slot23, slot32, slot41, slot52 };
			this.slotId = "1,2_2,3_3,2_4,1_5,2";
			break;
		case 12:
			slots = new int[] { slot11, slot22, slot32, slot42, slot51 };
			this.slotId = "1,1_2,2_3,2_4,2_5,1";
			break;
		case 13:
			slots = new int[] { slot13, slot22, slot32, slot42, slot53 };
			this.slotId = "1,3_2,2_3,2_4,2_5,3";
			break;
		case 14:
			slots = new int[] { slot11, slot22, slot31, slot42, slot51 };
			this.slotId = "1,1_2,2_3,1_4,2_5,1";
			break;
		case 15:
			slots = new int[] { slot13, slot22, slot33, slot42, slot53 };
			this.slotId = "1,3_2,2_3,3_4,2_5,3";
			break;
		case 16:
			slots = new int[] { slot12, slot22, slot31, slot42, slot52 };
			this.slotId = "1,2_2,2_3,1_4,2_5,2";
			break;
		case 17:
			slots = new int[] { slot12, slot22, slot33, slot42, slot52 };
			this.slotId = "1,2_2,2_3,3_4,2_5,2";
			break;
		case 18:
			slots = new int[] { slot11, slot21, slot33, slot41, slot51 };
			this.slotId = "1,1_2,1_3,3_4,1_5,1";
			break;
		case 19:
			slots = new int[] { slot13, slot23, slot31, slot43, slot53 };
			this.slotId = "1,3_2,3_3,1_4,3_5,3";
			break;
		case 20:
			slots = new int[] { slot11, slot23, slot33, slot43, slot51 };
			this.slotId = "1,1_2,3_3,3_4,3_5,1";
			break;
		case 21:
			slots = new int[] { slot13, slot21, slot31, slot41, slot53 };
			this.slotId = "1,3_2,1_3,1_4,1_5,3";
			break;
		case 22:
			slots = new int[] { slot12, slot21, slot33, slot41, slot52 };
			this.slotId = "1,2_2,1_3,3_4,1_5,2";
			break;
		case 23:
			slots = new int[] { slot12, slot23, slot31, slot43, slot52 };
			this.slotId = "1,2_2,3_3,1_4,3_5,2";
			break;
		case 24:
			slots = new int[] { slot11, slot23, slot31, slot43, slot51 };
			this.slotId = "1,1_2,3_3,1_4,3_5,1";
			break;
		case 25:
			slots = new int[] { slot13, slot21, slot33, slot41, slot53 };
			this.slotId = "1,3_2,1_3,3_4,1_5,3";
			break;
		}
		// A line outside 1 to 25 returns null and leaves slotId as the previous call set it.
		return slots;
	}

	/**
	 * Reflects only the last line passed to getSlots, not every line checked.
	 */
	public String getSlotIds() {
		return slotId;
	}
}
