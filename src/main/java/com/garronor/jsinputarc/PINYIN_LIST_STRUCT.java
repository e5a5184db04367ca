/*
 * Field-only holder: a char array, an int and a byte.
 */
package com.garronor.jsinputarc;

class PINYIN_LIST_STRUCT {
	char[] szPinyin;
	int iPin;
	byte icLen;
}
