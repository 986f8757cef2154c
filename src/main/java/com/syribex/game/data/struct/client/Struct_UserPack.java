package com.syribex.game.data.struct.client;

import java.util.ArrayList;

/**
 * The player's pack as a list of cells. A cell holds one equipment item, or a stack of equal
 * props (see ProcessUser.canOverlap and Common.paintItemListIcon).
 */
public class Struct_UserPack {
	public ArrayList<ArrayList<Struct_UserItem>> mGridList = new ArrayList<ArrayList<Struct_UserItem>>();
}
