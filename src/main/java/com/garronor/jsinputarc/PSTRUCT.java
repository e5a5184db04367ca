/*
 * Field-only holder of four ints: state, action, iX and iY.
 */
package com.garronor.jsinputarc;

class PSTRUCT {
	int state;
	int action;
	int iX;
	int iY;
}
