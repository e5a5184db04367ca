package com.garronor.jsinputarc;

//eng 字库的一些数据
class ENG_STRUCT
{
	/**
	 * Only the first iLen chars are valid data.
	 */
	char[] szList;   //数据
	int iLen;         //数据的长度
}
