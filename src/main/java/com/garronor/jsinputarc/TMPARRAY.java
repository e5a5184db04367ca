/*
 * Field-only holder of an int and two short arrays, null until assigned.
 */
package com.garronor.jsinputarc;

class TMPARRAY {
	int iLen;
	short[] iIndex;
	short[] iList;
}
