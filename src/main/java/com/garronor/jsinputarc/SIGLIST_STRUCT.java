/*
 * Field-only holder of two ints, a StringBuffer and a SIG_STRUCT.
 */
package com.garronor.jsinputarc;

class SIGLIST_STRUCT {
	int iType;
	int iID;
	StringBuffer sName;

	SIG_STRUCT sig;
}
