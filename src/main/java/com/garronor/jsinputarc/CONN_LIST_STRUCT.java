package com.garronor.jsinputarc;

//relavariable　的详细内容
class CONN_LIST_STRUCT
{
	/**
	 * Only the first iLen entries are meaningful; the array may be longer.
	 */
	CONN_STRUCT[] connList;
	int iLen;         //数据的长度
}
