/*
 * Holds a 20-int array and two 10-short arrays, plus two counters starting at zero.
 */
package com.garronor.jsinputarc;

class SENTENSE_STRUCT {
	int iSenLen = 0;
	int[] iIndexList = new int[20];

	int arrSplitLen = 0;
	short[] arrSplitPos = new short[10];
	short[] arrSplitType = new short[10];
}
