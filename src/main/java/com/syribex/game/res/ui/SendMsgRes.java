/*
 * Loads the send-message window's background and its send, reply, receiver and sender buttons into
 * static Res fields when they are missing, and clears them on release.
 */
package com.syribex.game.res.ui;

import android.content.res.Resources;

import com.syribex.game.Global;
import com.syribex.game.res.Res;

import lib.ndsdk.R;

/**
 * Loads and frees the images of the send-message window.
 */
public class SendMsgRes
{
	/**
	 * Each image is a single Drawable with its own null check. A call after a partial release
	 * therefore reloads only the fields that were cleared.
	 */
	public static void load(Resources res)
	{
		if (Res.sendmsg_bg_png == null)
		{
			Res.sendmsg_bg_png = Global.loadDrawableImage(res, R.drawable.sendmsg_bg);
		}

		if (Res.sendmsg_send_btn_png == null)
		{
			Res.sendmsg_send_btn_png = Global.loadDrawableImage(res, R.drawable.sendmsg_send_btn);
		}

		if (Res.sendmsg_reply_btn_png == null)
		{
			Res.sendmsg_reply_btn_png = Global.loadDrawableImage(res, R.drawable.sendmsg_reply_btn);
		}

		if (Res.sendmsg_receiver_btn_png == null)
		{
			Res.sendmsg_receiver_btn_png = Global.loadDrawableImage(res, R.drawable.sendmsg_receiver_btn);
		}

		if (Res.sendmsg_sender_btn_png == null)
		{
			Res.sendmsg_sender_btn_png = Global.loadDrawableImage(res, R.drawable.sendmsg_sender_btn);
		}
	}

	public static void release()
	{
		Res.sendmsg_bg_png = null;
		Res.sendmsg_send_btn_png = null;
		Res.sendmsg_reply_btn_png = null;
		Res.sendmsg_receiver_btn_png = null;
		Res.sendmsg_sender_btn_png = null;
	}
}
