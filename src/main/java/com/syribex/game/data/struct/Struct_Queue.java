package com.syribex.game.data.struct;

/**
 * One request to the server or one local job: its interface ID, its argument slots (later slots
 * are filled with the results), its queue ID, its status and its retry count.
 */
public class Struct_Queue {
	public int mInterfaceID;
	public Object[] mInParaObj;
	public int mQueueID;
	public int mStatusRes;
	public int mCnt;
}
