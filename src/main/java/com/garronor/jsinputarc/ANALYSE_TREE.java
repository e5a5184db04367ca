package com.garronor.jsinputarc;

/**
 * Node of the analysis layer; the fields below hold title, domain list and per-mode usage
 * counters.
 */
class ANALYSE_TREE{
	/**
	 * The mapping notes below describe how iID is offset per tree; only the stored int is kept
	 * here.
	 */
	int             iID;                             //分析和反馈层的节点共用iID = 2000+feeling树的iID
                                                     //其中分析树的iID = 1000+ANALYSE_TREE.iID                   
                                                     //反馈树的iID = 2000+ANALYSE_TREE.iID
                                                     //context.iID = (iType&8000<<16) + (channel&65535<<16) + iID                                             
                                                     //对应关系如下：
                                                     //9000-9009 模式数据树的用户子树
                                                     //9020-9024 工作模式数据树的用户子树
                                                     //9030-9031 生活模式数据树的用户子树
                                                     //9040-9042 运动模式数据树的用户子树
                                                     //9050-9056 连接方式数据树的用户子树
                                                     //7000-7999 模式数据树的系统子树
                                                     //7010-7011 工作模式数据树的系统子树
                                                     //7020-7021 生活模式数据树的系统子树
                                                     //7030-7032 运动模式数据树的系统子树
                                                     //7040-7049 连接方式数据树的系统子树
                                                     //0     模式数据树的根节点
                                                     //10    工作模式数据树的根节点
                                                     //20    生活模式数据树的根节点
                                                     //30    运动模式数据树的根节点
                                                     //0     连接方式数据树的根节点        
	int             iShrehold;
	StringBuffer Title = null;              //该分析节点的标题，也就是用户对应的模式或调理规范的名字
	/**
	 * Kept ascending, so lookups against it may rely on sorted order.
	 */
	int             arrDomainList[] = null;	             //本节点对应的上一层feeling树的节点ID，数字从小到大排列
	int             iTotalPow = 0;                   //本模式累计持续时间
	int             iRecentTime = 0;                 //最近发生本模式的时间
	/**
	 * Nonzero marks the mode as new; starts at 0.
	 */
	int             iNew = 0                        ; //本模式是否是新模式
}
