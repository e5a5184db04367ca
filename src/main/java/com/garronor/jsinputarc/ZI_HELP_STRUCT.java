/*
 * Field-only holder of two short arrays, both null until assigned.
 */
package com.garronor.jsinputarc;

class ZI_HELP_STRUCT {
	short[] idxList;
	short[] powList;
}
