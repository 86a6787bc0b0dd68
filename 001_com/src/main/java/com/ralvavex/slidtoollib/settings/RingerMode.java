package com.ralvavex.slidtoollib.settings;

/**
 * The ringer modes that the quick settings bar shows and cycles through, in this order.
 */
public enum RingerMode {
	MODEL_SLIENT, MODEL_VIB, MODEL_RING, MODEL_VIB_RING
}
