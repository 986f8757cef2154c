/*
 * Face appearance: for ear, eye, face, hair, lip and nose, a byte array that is null until set and
 * an image ID, plus mVirImgID.
 */
package com.syribex.game.data.struct.client;

public class Struct_UserAppearance {
	public byte[] mEarData;
	public int mEarImgID;
	public byte[] mEyeData;
	public int mEyeImgID;
	public byte[] mFaceData;
	public int mFaceImgID;
	public byte[] mHairData;
	public int mHairImgID;
	public byte[] mLipData;
	public int mLipImgID;
	public byte[] mNoseData;
	public int mNoseImgID;
	public int mVirImgID;
}
