/*
 * A celebrity entry: name, sex, style and attention count.
 */
package com.syribex.game.data.struct.local;

public class Struct_FamousUser {
	public int mFameAttention;
	public String mFameName = "";
	public int mFameSex;
	public int mFameStyle;
}
