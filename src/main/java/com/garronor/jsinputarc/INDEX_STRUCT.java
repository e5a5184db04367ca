package com.garronor.jsinputarc;

//索引的内容
class INDEX_STRUCT
{
	int iList[];      //索引的内容
	int iLen;         //索引的长度
}
