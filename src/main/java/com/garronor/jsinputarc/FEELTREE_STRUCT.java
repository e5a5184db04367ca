package com.garronor.jsinputarc;

//数据模型树的节点

class FEELTREE_STRUCT {
    /**
     * Null until set; callers must check before appending.
     */
    StringBuffer Title = null;					  //该节点的标题，用于生成最后的语义
    public int iDomainID;
    public int iNodeType;
}
