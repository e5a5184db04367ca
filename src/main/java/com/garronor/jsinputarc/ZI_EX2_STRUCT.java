/*
 * Field-only holder of a ZI_STRUCT array and an int.
 */
package com.garronor.jsinputarc;

class ZI_EX2_STRUCT {
	ZI_STRUCT[] ziList;
	int iLen;
}
