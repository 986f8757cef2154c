// Stand-in for the chat-app share SDK command constants.
package com.tencent.mm.sdk.openapi;

public interface ConstantsAPI {
	int COMMAND_SENDMESSAGE_TO_WX = 2;
	int COMMAND_GETMESSAGE_FROM_WX = 3;
	int COMMAND_SHOWMESSAGE_FROM_WX = 4;
}
