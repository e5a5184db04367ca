package com.garronor.jsinputarc;

//输入数据
class INPUT_STRUCT
{
	byte[] iInput;   //数据
	int iLen;         //数据的长度
}
