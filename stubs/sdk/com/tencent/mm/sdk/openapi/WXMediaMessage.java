// Stand-in for the chat-app share SDK message.
package com.tencent.mm.sdk.openapi;

public class WXMediaMessage {
	public IMediaObject mediaObject;
	public String description;
	public byte[] thumbData;

	public interface IMediaObject {
	}
}
