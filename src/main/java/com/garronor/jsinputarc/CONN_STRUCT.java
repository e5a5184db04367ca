package com.garronor.jsinputarc;

//relavariable　的详细内容
class CONN_STRUCT
{
    /**
     * The three short arrays below are read together, with iLen entries used.
     */
    int iID;             //RelaID
    int iLen;               //AppList的长度
    short[] uIndex;            //cVarID,表示录音文件的索引部分
    short[] uLen;         //APP的长度
    short[] uList;   //APP的信息
}
