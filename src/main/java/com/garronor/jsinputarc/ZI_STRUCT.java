/*
 * Copy overwrites all six scalar fields from zi and copies zi's first iLen indexes into this
 * object's existing iIndexList, which must already be allocated.
 */
package com.garronor.jsinputarc;

class ZI_STRUCT {
	short[] iIndexList;
	int nPow;
	byte iLen;
	byte iFrom;
	short iProperty;
	short nPinyinNum;
	short nWareNum;
	public void Copy(ZI_STRUCT zi) {
		iLen = zi.iLen;
		iFrom = zi.iFrom;

		iProperty = zi.iProperty;
		nPinyinNum = zi.nPinyinNum;
		nPow = zi.nPow;
		nWareNum = zi.nWareNum;

		for (int i = 0; i < iLen; i++) {
			iIndexList[i] = zi.iIndexList[i];
		}
	}
}
