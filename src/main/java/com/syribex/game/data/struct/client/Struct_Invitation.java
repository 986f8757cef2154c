/*
 * One invitation: the invitee's ID, a nickname, and a source ID and type.
 */
package com.syribex.game.data.struct.client;

public class Struct_Invitation {
	public String mInviteeID = "";
	public String mNickName = "";
	public String mSourceID = "";
	public int mSourceType;
}
