package com.garronor.jsinputarc;

//输入数据队列

class INPUT_LIST_STRUCT
{
	INPUT_STRUCT[] iInputList;   //数据
	int iLen;         //数据的长度
}
