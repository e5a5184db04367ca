/*
 * Field-only holder of an int and an array of StringBuffers.
 */
package com.garronor.jsinputarc;

class SIG_STRUCT {
	int iLen;
	StringBuffer[] strList;
}
