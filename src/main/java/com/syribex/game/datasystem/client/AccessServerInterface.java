/*
 * Maps numbered server calls to endpoint URLs, builds each call's JSON payload from the positional
 * arguments in a Struct_Queue, posts it, and writes the parsed reply back into that queue and into
 * the objects its arguments point to. A call runs alone through requestSingleInterface or
 * doRequestSingleInterface, or in a batch through requestMultiInterface, which packs many payloads
 * into one IMultCall.do post and hands each sub-result to the same parser. The caller must fill
 * mInParaObj with exactly the types and positions each branch casts to, including the
 * StringBuffer, list and struct slots that receive output. getSingleInterfaceResult sets
 * mStatusRes; values of 139000 and above are handled as failures, and some of them are retried up
 * to a limit counted in mCnt. Full user records go through analysisUserInfo, which combines the
 * per-section parsers at the end of the file, while session and user IDs come from the shared
 * Game.mGamePoint.
 */
package com.syribex.game.datasystem.client;

import android.util.Log;

import com.syribex.game.Game;
import com.syribex.game.Global;
import com.syribex.game.activity.Struct_Activity;
import com.syribex.game.activity.Struct_Task;
import com.syribex.game.component.Common;
import com.syribex.game.data.DataPool;
import com.syribex.game.data.GameUser;
import com.syribex.game.data.struct.Struct_Queue;
import com.syribex.game.data.struct.client.Struct_Bill;
import com.syribex.game.data.struct.client.Struct_ContestResult;
import com.syribex.game.data.struct.client.Struct_FightEvent;
import com.syribex.game.data.struct.client.Struct_GlobalInfo;
import com.syribex.game.data.struct.client.Struct_Invitation;
import com.syribex.game.data.struct.client.Struct_Notice;
import com.syribex.game.data.struct.client.Struct_QuestionEvent;
import com.syribex.game.data.struct.client.Struct_Ranking;
import com.syribex.game.data.struct.client.Struct_SelectSideEvent;
import com.syribex.game.data.struct.client.Struct_SelectTendencyEvent;
import com.syribex.game.data.struct.client.Struct_StreetData;
import com.syribex.game.data.struct.client.Struct_UpdateInfo;
import com.syribex.game.data.struct.client.Struct_UserAchievement;
import com.syribex.game.data.struct.client.Struct_UserAppearance;
import com.syribex.game.data.struct.client.Struct_UserAttribute;
import com.syribex.game.data.struct.client.Struct_UserBaseInfo;
import com.syribex.game.data.struct.client.Struct_UserCorpPara;
import com.syribex.game.data.struct.client.Struct_UserEmployee;
import com.syribex.game.data.struct.client.Struct_UserEvent;
import com.syribex.game.data.struct.client.Struct_UserGPSEncounter;
import com.syribex.game.data.struct.client.Struct_UserGameData;
import com.syribex.game.data.struct.client.Struct_UserGamePara;
import com.syribex.game.data.struct.client.Struct_UserImpress;
import com.syribex.game.data.struct.client.Struct_UserItem;
import com.syribex.game.data.struct.client.Struct_UserMessage;
import com.syribex.game.data.struct.client.Struct_UserMission;
import com.syribex.game.data.struct.client.Struct_UserPack;
import com.syribex.game.data.struct.client.Struct_UserPropUsed;
import com.syribex.game.data.struct.client.Struct_UserSkill;
import com.syribex.game.data.struct.client.Struct_UserStreetData;
import com.syribex.game.data.struct.client.Struct_UserWage;
import com.syribex.game.data.struct.client.Struct_VoteEvent;
import com.syribex.game.data.struct.weibo.Struct_WeiboUser;
import com.syribex.game.ui.base.Wnd_Prepaid;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All members are static, and the class holds no state of its own beyond the base URL. Shared
 * state is read and written elsewhere: the session ID, the local user and the update info live on
 * Game.mGamePoint, the payment key and callback on Wnd_Prepaid statics, and failures can reach the
 * base UI and the activity data system through the same global object.
 */
public class AccessServerInterface
{
	/**
	 * Base address for every endpoint, taken from the game.server.url system property with a
	 * built-in fallback. Endpoint names are appended directly, so the value must end with a slash.
	 * Because the field is static final it is read once when the class loads, and later changes to
	 * the property have no effect on running code.
	 */
	private static final String INTERFACEURL = System.getProperty("game.server.url", "http://203.0.113.10:8080/streetstroke/");
	
	/**
	 * Call identifiers. Each value selects an endpoint in getInterfaceUrl, a payload branch in
	 * getSingleInterfaceRequestJson and a parsing branch in getSingleInterfaceResult, so a new
	 * call needs a case in all three. The numbering has gaps; an identifier with no case gets the
	 * IMultCall.do URL, an empty payload object and no parsing at all, which leaves mStatusRes at
	 * whatever value it held before.
	 */
	public static final int IREGISTER = 1;
	public static final int ILOGIN = 2;
	public static final int ILOGOUT = 4;
	public static final int ICREATEUSER = 5;
	public static final int IREQUESTSTREETDATA = 6;
	public static final int IMOVEHOUSE = 7;
	public static final int IREQUESTUSERMESSAGE = 17;
	public static final int IREQUESTUSERFRIEND = 18;
	public static final int IREQUESTUPDATEINFO = 19;
	public static final int IDOWNLOADUSERDATA = 20;
	public static final int IDOWNLOADUSERMISSION = 21;
	public static final int IDOWNLOADUSERACHIEVEMENT = 22;
	public static final int IDOWNLOADUSEREVENT = 23;
	public static final int IDOWNLOADUSERPROPUSED = 24;
	public static final int IUPDATEUSERBASEINFO = 25;
	public static final int IUPDATEUSERGAMEPARA = 26;
	public static final int IUPDATEUSERCORPPARA = 29;
	public static final int IUPDATEUSEREMPLOYEENUM = 30;
	public static final int IUPDATEUSERAPPEARANCE = 31;
	public static final int IUPDATEUSERITEM = 32;
	public static final int IUPDATEUSERSKILL = 33;
	public static final int IUPDATEUSERIMPRESS = 34;
	public static final int IUPDATEUSERMESSAGE = 36;
	public static final int IADDUSERITEM = 37;
	public static final int IADDUSERSKILL = 38;
	public static final int IADDUSERIMPRESS = 39;
	public static final int IADDUSEREMPLOYEE = 40;
	public static final int IADDUSERMESSAGE = 41;
	public static final int IADDUSERFRIEND = 42;
	public static final int IDELETEUSERITEM = 43;
	public static final int IDELETEUSERSKILL = 44;
	public static final int IDELETEUSERIMPRESS = 45;
	public static final int ICLEARUSERIMPRESS = 46;
	public static final int IDELETEUSEREMPLOYEE = 47;
	public static final int IDELETEUSERMESSAGE = 48;
	public static final int IDELETEUSERFRIEND = 49;
	public static final int IENTERCONTEST = 50;
	public static final int IREQUESTFIGHTEVENT = 56;
	public static final int IREQUESTQUESTIONEVENT = 57;
	public static final int IREQUESTSELECTSIDEEVENT = 58;
	public static final int IREQUESTSELECTTENDENCYEVENT = 59;
	public static final int IREQUESTVOTEEVENT = 60;
	public static final int IREQUESTGPSENCOUNTER = 61;
	public static final int IREQUESTCONTESTRESULT = 62;
	public static final int IUPLOADUSERDATA = 63;
	public static final int IUPLOADUSERMISSION = 64;
	public static final int IUPLOADUSERACHIEVEMENT = 65;
	public static final int IUPLOADUSERPROPUSED = 67;
	public static final int IREQUESTUSERIDARRAY = 69;
	public static final int IREQUESTRANKING = 70;
	public static final int IREQUESTCONTESTINFO = 73;
	public static final int ISEARCH = 75;
	public static final int IADDBILL = 76;
	public static final int IREQUESTBILL = 77;
	public static final int IREQUESTBILLLIST = 78;
	public static final int IUPDATEBILL = 79;
	public static final int IREQUESTUSERINFO = 80;
	public static final int IUPDATEUSERATTRIBUTE = 82;
	public static final int IREQUESTFREEUSERARRAY = 83;
	public static final int IOPERATEUSEREMPLOYEE = 84;
	public static final int IREQUESTRANDOMSTREETNUMARRAY = 85;
	public static final int IREQUESTISUSER = 87;
	public static final int IADDGLOBALINFO = 88;
	public static final int IREQUESTGLOBALINFO = 89;
	public static final int IREQUESTNOTICE = 90;
	public static final int IADDINVITATION = 91;
	public static final int IREQUESTINVITATION = 92;
	public static final int IDELETESUCCESSINVITATION = 93;
	public static final int ISTEALWAGE = 94;
	public static final int IFETCHWAGE = 95;
	public static final int IREQUESTGPSFIGHTER = 99;
	public static final int IREQUESTUSERINFOCACHE = 100;
	public static final int IREQUESTUSERNEWGIFT = 101;
	public static final int IREQUESTACTIVITY = 102;
	public static final int ICOMPLETEACTIVITYTASK = 103;
	public static final int IFETCHACTIVITYREWARD = 104;
	public static final int IUPDATENEWUSERSTEP = 105;
	public static final int IACTIONDONE = 106;
	public static final int ICONSUME = 107;
	public static final int IBINDWEIBO = 108;
	public static final int IREQUESTUCINFO = 109;
	
	/**
	 * Resolves an identifier to its .do endpoint under INTERFACEURL with a plain switch; nothing
	 * is checked against the server. Unknown identifiers fall to the default and receive the batch
	 * endpoint, the same one requestMultiInterface builds for itself. IREQUESTBILL and
	 * IREQUESTBILLLIST share one endpoint and are told apart only by the payload
	 * getSingleInterfaceRequestJson builds for each.
	 */
	public static String getInterfaceUrl(int interfaceID)
	{
		String url = null;
		switch(interfaceID)
		{
		case IREGISTER:
			url = INTERFACEURL + "IRegister.do";
			break;
		case ILOGIN:
			url = INTERFACEURL + "ILogin.do";
			break;
		case ILOGOUT:
			url = INTERFACEURL + "ILogout.do";
			break;
		case ICREATEUSER:
			url = INTERFACEURL + "ICreateUser.do";
			break;
		case IREQUESTSTREETDATA:
			url = INTERFACEURL + "IRequestStreetData.do";
			break;
		case IMOVEHOUSE:
			url = INTERFACEURL + "IMoveHouse.do";
			break;
		case IREQUESTUSERMESSAGE:
			url = INTERFACEURL + "IRequestUserMessage.do";
			break;
		case IREQUESTUPDATEINFO:
			url = INTERFACEURL + "IRequestUpdateInfo.do";
			break;
		case IDOWNLOADUSERDATA:
			url = INTERFACEURL + "IDownLoadUserData.do";
			break;
		case IDOWNLOADUSERMISSION:
			url = INTERFACEURL + "IDownLoadUserMission.do";
			break;
		case IDOWNLOADUSERACHIEVEMENT:
			url = INTERFACEURL + "IDownLoadUserAchievement.do";
			break;
		case IDOWNLOADUSEREVENT:
			url = INTERFACEURL + "IDownLoadUserEvent.do";
			break;
		case IDOWNLOADUSERPROPUSED:
			url = INTERFACEURL + "IDownLoadUserPropUsed.do";
			break;
		case IREQUESTUSERFRIEND:
			url = INTERFACEURL + "IRequestUserFriend.do";
			break;
		case IUPDATEUSERBASEINFO:
			url = INTERFACEURL + "IUpdateUserBaseInfo.do";
			break;
		case IUPDATEUSERGAMEPARA:
			url = INTERFACEURL + "IUpdateUserGamePara.do";
			break;
		case IUPDATEUSERCORPPARA:
			url = INTERFACEURL + "IUpdateUserCorpPara.do";
			break;
		case IUPDATEUSEREMPLOYEENUM:
			url = INTERFACEURL + "IUpdateUserEmployeeNum.do";
			break;
		case IUPDATEUSERAPPEARANCE:
			url = INTERFACEURL + "IUpdateUserAppearance.do";
			break;
		case IUPDATEUSERITEM:
			url = INTERFACEURL + "IUpdateUserItem.do";
			break;
		case IUPDATEUSERSKILL:
			url = INTERFACEURL + "IUpdateUserSkill.do";
			break;
		case IUPDATEUSERIMPRESS:
			url = INTERFACEURL + "IUpdateUserImpress.do";
			break;
		case IUPDATEUSERMESSAGE:
			url = INTERFACEURL + "IUpdateUserMessage.do";
			break;
		case IADDUSERITEM:
			url = INTERFACEURL + "IAddUserItem.do";
			break;
		case IADDUSERSKILL:
			url = INTERFACEURL + "IAddUserSkill.do";
			break;
		case IADDUSERIMPRESS:
			url = INTERFACEURL + "IAddUserImpress.do";
			break;
		case IADDUSEREMPLOYEE:
			url = INTERFACEURL + "IAddUserEmployee.do";
			break;
		case IADDUSERMESSAGE:
			url = INTERFACEURL + "IAddUserMessage.do";
			break;
		case IADDUSERFRIEND:
			url = INTERFACEURL + "IAddUserFriend.do";
			break;
		case IDELETEUSERITEM:
			url = INTERFACEURL + "IDeleteUserItem.do";
			break;
		case IDELETEUSERSKILL:
			url = INTERFACEURL + "IDeleteUserSkill.do";
			break;
		case IDELETEUSERIMPRESS:
			url = INTERFACEURL + "IDeleteUserImpress.do";
			break;
		case ICLEARUSERIMPRESS:
			url = INTERFACEURL + "IClearUserImpress.do";
			break;
		case IDELETEUSEREMPLOYEE:
			url = INTERFACEURL + "IDeleteUserEmployee.do";
			break;
		case IDELETEUSERMESSAGE:
			url = INTERFACEURL + "IDeleteUserMessage.do";
			break;
		case IDELETEUSERFRIEND:
			url = INTERFACEURL + "IDeleteUserFriend.do";
			break;
		case IENTERCONTEST:
			url = INTERFACEURL + "IEnterContest.do";
			break;
		case IREQUESTFIGHTEVENT:
			url = INTERFACEURL + "IRequestFightEvent.do";
			break;
		case IREQUESTQUESTIONEVENT:
			url = INTERFACEURL + "IRequestQuestionEvent.do";
			break;
		case IREQUESTSELECTSIDEEVENT:
			url = INTERFACEURL + "IRequestSelectSideEvent.do";
			break;
		case IREQUESTSELECTTENDENCYEVENT:
			url = INTERFACEURL + "IRequestSelectTendencyEvent.do";
			break;
		case IREQUESTVOTEEVENT:
			url = INTERFACEURL + "IRequestVoteEvent.do";
			break;
		case IREQUESTGPSENCOUNTER:
			url = INTERFACEURL + "IRequestGPSEncounter.do";
			break;
		case IREQUESTCONTESTRESULT:
			url = INTERFACEURL + "IRequestContestResult.do";
			break;
		case IUPLOADUSERDATA:
			url = INTERFACEURL + "IUpLoadUserData.do";
			break;
		case IUPLOADUSERMISSION:
			url = INTERFACEURL + "IUpLoadUserMission.do";
			break;
		case IUPLOADUSERACHIEVEMENT:
			url = INTERFACEURL + "IUpLoadUserAchievement.do";
			break;
		case IUPLOADUSERPROPUSED:
			url = INTERFACEURL + "IUpLoadUserPropUsed.do";
			break;
		case IREQUESTUSERIDARRAY:
			url = INTERFACEURL + "IRequestUserIDArray.do";
			break;
		case IREQUESTRANKING:
			url = INTERFACEURL + "IRequestRanking.do";
			break;
		case IREQUESTCONTESTINFO:
			url = INTERFACEURL + "IRequestContestInfo.do";
			break;
		case ISEARCH:
			url = INTERFACEURL + "ISearch.do";
			break;
		case IADDBILL:
			url = INTERFACEURL + "IAddBill.do";
			break;
		case IREQUESTBILL:
			url = INTERFACEURL + "IRequestBill.do";
			break;
		// Same endpoint as the single-bill lookup: the list form differs only in its payload,
		// which sends the style as a bare Integer rather than a Struct_Bill and adds the
		// unexchange key on request.
		case IREQUESTBILLLIST:
			url = INTERFACEURL + "IRequestBill.do";
			break;
		case IUPDATEBILL:
			url = INTERFACEURL + "IUpdateBill.do";
			break;
		case IREQUESTUSERINFO:
			url = INTERFACEURL + "IRequestUserInfo.do";
			break;
		case IREQUESTUSERINFOCACHE:
			url = INTERFACEURL + "IRequestUserInfoCache.do";
			break;
		case IUPDATEUSERATTRIBUTE:
			url = INTERFACEURL + "IUpdateUserAttribute.do";
			break;
		case IREQUESTFREEUSERARRAY:
			url = INTERFACEURL + "IRequestFreeUserArray.do";
			break;
		case IOPERATEUSEREMPLOYEE:
			url = INTERFACEURL + "IOperateUserEmployee.do";
			break;
		case IREQUESTRANDOMSTREETNUMARRAY:
			url = INTERFACEURL + "IRequestRandomStreetNumArray.do";
			break;
		case IREQUESTISUSER:
			url = INTERFACEURL + "IRequestIsUser.do";
			break;
		case IADDGLOBALINFO:
			url = INTERFACEURL + "IAddGlobalInfo.do";
			break;
		case IREQUESTGLOBALINFO:
			url = INTERFACEURL + "IRequestGlobalInfo.do";
			break;
		case IREQUESTNOTICE:
			url = INTERFACEURL + "IRequestNotice.do";
			break;
		case IADDINVITATION:
			url = INTERFACEURL + "IAddInvitation.do";
			break;
		case IREQUESTINVITATION:
			url = INTERFACEURL + "IRequestInvitation.do";
			break;
		case IDELETESUCCESSINVITATION:
			url = INTERFACEURL + "IDeleteSuccessInvitation.do";
			break;
		case ISTEALWAGE:
			url = INTERFACEURL + "IStealWage.do";
			break;
		case IFETCHWAGE:
			url = INTERFACEURL + "IFetchWage.do";
			break;
		case IREQUESTGPSFIGHTER:
			url = INTERFACEURL + "IRequestGPSFighter.do";
			break;
		case IREQUESTUSERNEWGIFT:
			url = INTERFACEURL + "IRequestUserNewGift.do";
			break;
		case IREQUESTACTIVITY:
			url = INTERFACEURL + "IRequestActivity.do";
			break;
		case ICOMPLETEACTIVITYTASK:
			url = INTERFACEURL + "ICompleteActivityTask.do";
			break;
		case IFETCHACTIVITYREWARD:
			url = INTERFACEURL + "IFetchActivityReward.do";
			break;
		case IUPDATENEWUSERSTEP:
			url = INTERFACEURL + "IUpdateNewUserStep.do";
			break;
		case IACTIONDONE:
			url = INTERFACEURL + "IActionDone.do";
			break;
		case ICONSUME:
			url = INTERFACEURL + "IConsume.do";
			break;
		case IBINDWEIBO:
			url = INTERFACEURL + "IBindWeibo.do";
			break;
		case IREQUESTUCINFO:
			url = INTERFACEURL + "IRequestUCInfo.do";
			break;
		// Reached by any identifier without its own case; such a call still gets a URL, so a
		// mistyped identifier fails at the server rather than here.
		default:
			url = INTERFACEURL + "IMultCall.do";
			break;
		}
		return url;
	}
	
	/**
	 * Turns a queue's positional arguments into the request JSON for its interface. Every branch
	 * casts mInParaObj entries to fixed types at fixed indexes, so the caller must supply exactly
	 * that layout; a wrong type, a short array or a null where a value is unboxed throws, the
	 * catch prints the trace and the method returns null. Most branches fill a flat string map and
	 * convert it with HttpComm.getJSONObject, so numbers travel as decimal text; the upload
	 * branches add an inArray of per-entry objects after that conversion.
	 */
	public static JSONObject getSingleInterfaceRequestJson(Struct_Queue queue)
	{
		try
		{
			JSONObject jSingleInterfaceRequestJson = null;
			Map<String,String> postData = new HashMap<String,String>();
			switch(queue.mInterfaceID)
			{
			// Registration reads the account source ID at index 0, its integer source type at 1
			// and the password at 2; the source code is not an argument but comes from the shared
			// Game.mGamePoint, so that object must exist before this call.
			case IREGISTER:
				postData.put("sourceID", (String)queue.mInParaObj[0]);
				postData.put("sourceType", Integer.toString((Integer)queue.mInParaObj[1]));
				postData.put("password", (String)queue.mInParaObj[2]);
				postData.put("sourceCode", Game.mGamePoint.mSourceCode);
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			// Login reads five inputs at indexes 0 to 4: source ID, source type, password, device
			// ID and session ID. The same argument array must also hold StringBuffers at 5 to 12,
			// which getSingleInterfaceResult appends to from the reply, so the array needs
			// thirteen slots in all.
			case ILOGIN:
				postData.put("sourceID", (String)queue.mInParaObj[0]);
				postData.put("sourceType", Integer.toString((Integer)queue.mInParaObj[1]));
				postData.put("password", (String)queue.mInParaObj[2]);
				postData.put("IMEI", (String)queue.mInParaObj[3]);
				postData.put("sessionID", (String)queue.mInParaObj[4]);
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			case ILOGOUT:
				postData.put("userID", (String)queue.mInParaObj[0]);
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			// Account creation reads eight inputs; the coordinates at 5 and 6 must be boxed
			// Doubles and the values at 2 and 4 boxed Integers. getSingleInterfaceResult later
			// expects a StringBuffer at index 8 for the returned maximum street number, so the
			// array needs nine slots.
			case ICREATEUSER:
				postData.put("userID", (String)queue.mInParaObj[0]);
				postData.put("nickName", (String)queue.mInParaObj[1]);
				postData.put("", Integer.toString((Integer)queue.mInParaObj[2]));
				postData.put("birth", (String)queue.mInParaObj[3]);
				postData.put("constellation", Integer.toString((Integer)queue.mInParaObj[4]));
				postData.put("lat", Double.toString((Double)queue.mInParaObj[5]));
				postData.put("lon", Double.toString((Double)queue.mInParaObj[6]));
				postData.put("city", (String)queue.mInParaObj[7]);
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			// Street lookup sends only the street number; the reply parser copies the same Integer
			// from index 0 into the Struct_StreetData held at index 1.
			case IREQUESTSTREETDATA:
				postData.put("streetNum", Integer.toString((Integer)queue.mInParaObj[0]));
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			// Moving house sends the source and destination positions as four integers at indexes
			// 1 to 4, each as decimal text; for example street 12 door 3 to street 40 door 1
			// becomes srcStreetNum=12, srcDoorNum=3, desStreetNum=40 and desDoorNum=1.
			case IMOVEHOUSE:
				postData.put("userID", (String)queue.mInParaObj[0]);
				postData.put("srcStreetNum", Integer.toString((Integer)queue.mInParaObj[1]));
				postData.put("srcDoorNum", Integer.toString((Integer)queue.mInParaObj[2]));
				postData.put("desStreetNum", Integer.toString((Integer)queue.mInParaObj[3]));
				postData.put("desDoorNum", Integer.toString((Integer)queue.mInParaObj[4]));
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			// Message fetch skips indexes 2 and 3 here: those slots hold the message list and user
			// list the reply parser fills, and the hasUserData flag sits at index 4.
			case IREQUESTUSERMESSAGE:
				postData.put("userID", (String)queue.mInParaObj[0]);
				postData.put("startMsgID", Integer.toString((Integer)queue.mInParaObj[1]));
				postData.put("hasUserData", Integer.toString((Integer)queue.mInParaObj[4]));
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			// Friend fetch reads the hasUserData flag from index 3, and the reply parser reads the
			// same slot to choose between filling the ID list at index 1 (flag 0) and the GameUser
			// list at index 2 (any other value).
			case IREQUESTUSERFRIEND:
				postData.put("userID", (String)queue.mInParaObj[0]);
				postData.put("hasUserData", Integer.toString((Integer)queue.mInParaObj[3]));
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			// Update check reads no queue arguments; it sends the device ID and source code held
			// on Game.mGamePoint. It is also the one call the request methods send unencrypted and
			// without user or session fields.
			case IREQUESTUPDATEINFO:
				postData.put("IMEI", Game.mGamePoint.mDeviceID);
				postData.put("sourceCode", Game.mGamePoint.mSourceCode);
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			// The five download calls share one payload, the user ID alone; they differ only by
			// endpoint and by how getSingleInterfaceResult parses each reply.
			case IDOWNLOADUSERDATA:
			case IDOWNLOADUSERMISSION:
			case IDOWNLOADUSERACHIEVEMENT:
			case IDOWNLOADUSEREVENT:
			case IDOWNLOADUSERPROPUSED:
				postData.put("userID", (String)queue.mInParaObj[0]);
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			// Base info is read from the Struct_UserBaseInfo at index 1 and sent field by field;
			// the coordinates pass through Double.toString, so a latitude of 31.5 goes out as the
			// text 31.5.
			case IUPDATEUSERBASEINFO:
				postData.put("userID", (String)queue.mInParaObj[0]);
				postData.put("name", ((Struct_UserBaseInfo)queue.mInParaObj[1]).mName);
				postData.put("city", ((Struct_UserBaseInfo)queue.mInParaObj[1]).mCity);
				postData.put("birth", ((Struct_UserBaseInfo)queue.mInParaObj[1]).mBirth);
				postData.put("", Integer.toString(((Struct_UserBaseInfo)queue.mInParaObj[1]).mSex));
				postData.put("QQ", ((Struct_UserBaseInfo)queue.mInParaObj[1]).mQQ);
				postData.put("email", ((Struct_UserBaseInfo)queue.mInParaObj[1]).mEmail);
				postData.put("intro", ((Struct_UserBaseInfo)queue.mInParaObj[1]).mIntro);
				postData.put("lat", Double.toString(((Struct_UserBaseInfo)queue.mInParaObj[1]).mLat));
				postData.put("lon", Double.toString(((Struct_UserBaseInfo)queue.mInParaObj[1]).mLon));
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			// Game parameters come from the struct at index 1. The headUrl key is present whatever
			// the state of mHeadUrl: it carries the URL's toString form when set and the fixed
			// fallback literal when null, so the server always receives the key.
			case IUPDATEUSERGAMEPARA:
				postData.put("userID", (String)queue.mInParaObj[0]);
				postData.put("nickName", ((Struct_UserGamePara)queue.mInParaObj[1]).mNickName);
				postData.put("title", ((Struct_UserGamePara)queue.mInParaObj[1]).mTitle);
				postData.put("constellation", Integer.toString(((Struct_UserGamePara)queue.mInParaObj[1]).mConstellation));
				postData.put("battleTitle", ((Struct_UserGamePara)queue.mInParaObj[1]).mBattleTitle);
				if(((Struct_UserGamePara)queue.mInParaObj[1]).mHeadUrl != null)
					postData.put("headUrl", ((Struct_UserGamePara)queue.mInParaObj[1]).mHeadUrl.toString());
				else
					postData.put("headUrl", "");
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			case IUPDATEUSERCORPPARA:
				postData.put("userID", (String)queue.mInParaObj[0]);
				postData.put("houseStyle", Integer.toString(((Struct_UserCorpPara)queue.mInParaObj[1]).mHouseStyle));
				postData.put("themeIndex", Integer.toString(((Struct_UserCorpPara)queue.mInParaObj[1]).mThemeIndex));
				postData.put("signature", ((Struct_UserCorpPara)queue.mInParaObj[1]).mSignature);
				postData.put("greetings", ((Struct_UserCorpPara)queue.mInParaObj[1]).mGreetings);
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			// Only the employee count is sent, obtained through the static
			// Struct_UserCorpPara.getEmployeeNum rather than a plain field of the struct at index
			// 1.
			case IUPDATEUSEREMPLOYEENUM:
				postData.put("userID", (String)queue.mInParaObj[0]);
				postData.put("employeeNum", Integer.toString(Struct_UserCorpPara.getEmployeeNum(((Struct_UserCorpPara)queue.mInParaObj[1]))));
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			// Appearance sends image IDs as decimal text and each feature data array as a String
			// made with new String(byte[]), which decodes with the platform default charset;
			// analysisUserAppearance turns the reply back into bytes with getBytes in the same
			// charset.
			case IUPDATEUSERAPPEARANCE:
				postData.put("userID", (String)queue.mInParaObj[0]);
				postData.put("", Integer.toString(((Struct_UserAppearance)queue.mInParaObj[1]).mVirImgID));
				postData.put("faceImgID", Integer.toString(((Struct_UserAppearance)queue.mInParaObj[1]).mFaceImgID));
				postData.put("", Integer.toString(((Struct_UserAppearance)queue.mInParaObj[1]).mEyeImgID));
				postData.put("noseImgID", Integer.toString(((Struct_UserAppearance)queue.mInParaObj[1]).mNoseImgID));
				postData.put("", Integer.toString(((Struct_UserAppearance)queue.mInParaObj[1]).mLipImgID));
				postData.put("hairImgID", Integer.toString(((Struct_UserAppearance)queue.mInParaObj[1]).mHairImgID));
				postData.put("", Integer.toString(((Struct_UserAppearance)queue.mInParaObj[1]).mEarImgID));
				postData.put("faceData", new String(((Struct_UserAppearance)queue.mInParaObj[1]).mFaceData));
				postData.put("", new String(((Struct_UserAppearance)queue.mInParaObj[1]).mEyeData));
				postData.put("noseData", new String(((Struct_UserAppearance)queue.mInParaObj[1]).mNoseData));
				postData.put("", new String(((Struct_UserAppearance)queue.mInParaObj[1]).mLipData));
				postData.put("hairData", new String(((Struct_UserAppearance)queue.mInParaObj[1]).mHairData));
				postData.put("", new String(((Struct_UserAppearance)queue.mInParaObj[1]).mEarData));
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			// An item update names one item by itemID, itemSubID and repeateID; its level and star
			// count are read through static getters on Struct_UserItem instead of fields.
			case IUPDATEUSERITEM:
				postData.put("userID", (String)queue.mInParaObj[0]);
				postData.put("itemID", Integer.toString(((Struct_UserItem)queue.mInParaObj[1]).mItemID));
				postData.put("itemSubID", Integer.toString(((Struct_UserItem)queue.mInParaObj[1]).mItemSubID));
				postData.put("repeateID", Integer.toString(((Struct_UserItem)queue.mInParaObj[1]).mRepeateID));
				postData.put("itemLevel", Integer.toString(Struct_UserItem.getItemLevel(((Struct_UserItem)queue.mInParaObj[1]))));
				postData.put("starNum", Integer.toString(Struct_UserItem.getStarNum(((Struct_UserItem)queue.mInParaObj[1]))));
				postData.put("isEquiped", Integer.toString(((Struct_UserItem)queue.mInParaObj[1]).mIsEquiped));
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			case IUPDATEUSERSKILL:
				postData.put("userID", (String)queue.mInParaObj[0]);
				postData.put("skillID", Integer.toString(((Struct_UserSkill)queue.mInParaObj[1]).mSkillID));
				postData.put("skillLevel", Integer.toString(Struct_UserSkill.getSkillLevel(((Struct_UserSkill)queue.mInParaObj[1]))));
				postData.put("skillExp", Integer.toString(Struct_UserSkill.getSkillExp(((Struct_UserSkill)queue.mInParaObj[1]))));
				postData.put("equipedPos", Integer.toString(((Struct_UserSkill)queue.mInParaObj[1]).mEquipedPos));
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			case IUPDATEUSERIMPRESS:
				postData.put("userID", (String)queue.mInParaObj[0]);
				postData.put("impress", ((Struct_UserImpress)queue.mInParaObj[1]).mImpress);
				postData.put("supportNum", Integer.toString(((Struct_UserImpress)queue.mInParaObj[1]).mSupportNum));
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			case IUPDATEUSERMESSAGE:
				postData.put("userID", (String)queue.mInParaObj[0]);
				postData.put("msgID", Integer.toString(((Struct_UserMessage)queue.mInParaObj[1]).mMsgID));
				postData.put("isSetTop", Integer.toString(((Struct_UserMessage)queue.mInParaObj[1]).mIsSetTop));
				postData.put("isOperated", Integer.toString(((Struct_UserMessage)queue.mInParaObj[1]).mIsOperated));
				postData.put("isRead", Integer.toString(((Struct_UserMessage)queue.mInParaObj[1]).mIsRead));
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			// Adding items sends only element 0's fields plus the list size as num, so every
			// element is taken to be the same item; three copies of item 5 send itemID=5 and
			// num=3. An empty list makes get(0) throw, and the method returns null.
			case IADDUSERITEM:
				postData.put("userID", (String)queue.mInParaObj[0]);
				@SuppressWarnings("unchecked")
				ArrayList<Struct_UserItem> pIUserItemArray = (ArrayList<Struct_UserItem>)queue.mInParaObj[1];
				postData.put("itemID", Integer.toString(pIUserItemArray.get(0).mItemID));
				postData.put("itemSubID", Integer.toString(pIUserItemArray.get(0).mItemSubID));
				postData.put("itemLevel", Integer.toString(Struct_UserItem.getItemLevel(pIUserItemArray.get(0))));
				postData.put("starNum", Integer.toString(Struct_UserItem.getStarNum(pIUserItemArray.get(0))));
				postData.put("num", Integer.toString(pIUserItemArray.size()));
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			// Skill add mirrors the skill update branch above but leaves out equipedPos, and reads
			// level and experience through the same Struct_UserSkill getters.
			case IADDUSERSKILL:
				postData.put("userID", (String)queue.mInParaObj[0]);
				postData.put("skillID", Integer.toString(((Struct_UserSkill)queue.mInParaObj[1]).mSkillID));
				postData.put("skillLevel", Integer.toString(Struct_UserSkill.getSkillLevel(((Struct_UserSkill)queue.mInParaObj[1]))));
				postData.put("skillExp", Integer.toString(Struct_UserSkill.getSkillExp(((Struct_UserSkill)queue.mInParaObj[1]))));
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			case IADDUSERIMPRESS:
				postData.put("userID", (String)queue.mInParaObj[0]);
				postData.put("impress", ((Struct_UserImpress)queue.mInParaObj[1]).mImpress);
				postData.put("sourceID", ((Struct_UserImpress)queue.mInParaObj[1]).mSourceID);
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			// The new employee is read from the struct at index 1; the reply parser expects the
			// employer's GameUser at index 2 and refreshes its attribute counts there, so that
			// slot must be filled too.
			case IADDUSEREMPLOYEE:
				postData.put("userID", (String)queue.mInParaObj[0]);
				postData.put("employeeID", ((Struct_UserEmployee)queue.mInParaObj[1]).mEmployeeID);
				postData.put("employeeMood", Integer.toString(((Struct_UserEmployee)queue.mInParaObj[1]).mEmployeeMood));
				postData.put("autoWageFlag", Integer.toString(((Struct_UserEmployee)queue.mInParaObj[1]).mAutoWageFlag));
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			// The whole Struct_UserMessage at index 1 is sent, including its client-side time and
			// its top, operated and read flags, each flag as decimal text.
			case IADDUSERMESSAGE:
				postData.put("userID", (String)queue.mInParaObj[0]);
				postData.put("type", Integer.toString(((Struct_UserMessage)queue.mInParaObj[1]).mType));
				postData.put("subType", Integer.toString(((Struct_UserMessage)queue.mInParaObj[1]).mSubType));
				postData.put("title", ((Struct_UserMessage)queue.mInParaObj[1]).mTitle);
				postData.put("message", ((Struct_UserMessage)queue.mInParaObj[1]).mMessage);
				postData.put("fightData", ((Struct_UserMessage)queue.mInParaObj[1]).mFightData);
				postData.put("includingUserID", ((Struct_UserMessage)queue.mInParaObj[1]).mIncludingUserID);
				postData.put("itemID", Integer.toString(((Struct_UserMessage)queue.mInParaObj[1]).mItemID));
				postData.put("money", Integer.toString(((Struct_UserMessage)queue.mInParaObj[1]).mMoney));
				postData.put("exp", Integer.toString(((Struct_UserMessage)queue.mInParaObj[1]).mExp));
				postData.put("isSetTop", Integer.toString(((Struct_UserMessage)queue.mInParaObj[1]).mIsSetTop));
				postData.put("isOperated", Integer.toString(((Struct_UserMessage)queue.mInParaObj[1]).mIsOperated));
				postData.put("time", ((Struct_UserMessage)queue.mInParaObj[1]).mTime);
				postData.put("isRead", Integer.toString(((Struct_UserMessage)queue.mInParaObj[1]).mIsRead));
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			case IADDUSERFRIEND:
				postData.put("userID", (String)queue.mInParaObj[0]);
				postData.put("friendID", (String)queue.mInParaObj[1]);
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			// Deleting items names one item kind from element 0 and lists the repeateID of every
			// element, so all elements must share itemID and itemSubID. An empty list throws at
			// get(0) and the method returns null.
			case IDELETEUSERITEM:
				postData.put("userID", (String)queue.mInParaObj[0]);
				@SuppressWarnings("unchecked")
				ArrayList<Struct_UserItem> pDUserItemArray = (ArrayList<Struct_UserItem>)queue.mInParaObj[1];
				postData.put("itemID", Integer.toString(pDUserItemArray.get(0).mItemID));
				postData.put("itemSubID", Integer.toString(pDUserItemArray.get(0).mItemSubID));
				// The first repeat ID is written as plain text, and each later one is combined
				// with the running string and a '#' through Global.sumStr, giving one field that
				// covers the whole list.
				String repeateID = "";
				for(int i = 0; i < pDUserItemArray.size(); i++)
				{
					if(i == 0)
						repeateID = Integer.toString(pDUserItemArray.get(i).mRepeateID);
					else
						repeateID = Global.sumStr(repeateID, "#", pDUserItemArray.get(i).mRepeateID);
				}
				postData.put("repeateID", repeateID);
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			// The delete calls from here on send one plain key from index 1: the skill ID as a
			// boxed Integer, the impression text, the employee ID string, the message ID as an
			// Integer or the friend ID string.
			case IDELETEUSERSKILL:
				postData.put("userID", (String)queue.mInParaObj[0]);
				postData.put("skillID", Integer.toString((Integer)queue.mInParaObj[1]));
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			case IDELETEUSERIMPRESS:
				postData.put("userID", (String)queue.mInParaObj[0]);
				postData.put("impress", (String)queue.mInParaObj[1]);
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			case ICLEARUSERIMPRESS:
				postData.put("userID", (String)queue.mInParaObj[0]);
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			case IDELETEUSEREMPLOYEE:
				postData.put("userID", (String)queue.mInParaObj[0]);
				postData.put("employeeID", (String)queue.mInParaObj[1]);
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			case IDELETEUSERMESSAGE:
				postData.put("userID", (String)queue.mInParaObj[0]);
				postData.put("msgID", Integer.toString((Integer)queue.mInParaObj[1]));
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			case IDELETEUSERFRIEND:
				postData.put("userID", (String)queue.mInParaObj[0]);
				postData.put("friendID", (String)queue.mInParaObj[1]);
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			// Entering a contest sends the user ID alone; no other argument is read.
			case IENTERCONTEST:
				postData.put("userID", (String)queue.mInParaObj[0]);
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			// All five event fetches send the first event ID to fetch from, taken from index 0;
			// each reply parser then appends the returned events to the list at index 1.
			case IREQUESTFIGHTEVENT:
			case IREQUESTQUESTIONEVENT:
			case IREQUESTSELECTSIDEEVENT:
			case IREQUESTSELECTTENDENCYEVENT:
			case IREQUESTVOTEEVENT:
				postData.put("startEventID", Integer.toString((Integer)queue.mInParaObj[0]));
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			case IREQUESTGPSENCOUNTER:
				postData.put("userID", (String)queue.mInParaObj[0]);
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			// The contest range is sent only when both bounds at indexes 0 and 1 are positive; for
			// example 0 and 20 send no range at all. hasUserData sits at index 4, and the reply
			// fills results at index 2 and users at index 3.
			case IREQUESTCONTESTRESULT:
				if((Integer)queue.mInParaObj[0] > 0 && (Integer)queue.mInParaObj[1] > 0)
				{
					postData.put("startContestID", Integer.toString((Integer)queue.mInParaObj[0]));
					postData.put("endContestID", Integer.toString((Integer)queue.mInParaObj[1]));
				}
				postData.put("hasUserData", Integer.toString((Integer)queue.mInParaObj[4]));
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			// The data upload copies every counter from the Struct_UserGameData at index 1; the
			// fate, combat and diamond values go through static getters while the rest are read
			// directly. IDOWNLOADUSERDATA reads back exactly the same key names.
			case IUPLOADUSERDATA:
				postData.put("userID", (String)queue.mInParaObj[0]);
				postData.put("fateRemainCntToday", Integer.toString(Struct_UserGameData.getFateRemainCntToday(((Struct_UserGameData)queue.mInParaObj[1]))));
				postData.put("fateRefreshCntToday", Integer.toString(Struct_UserGameData.getFateRefreshCntToday(((Struct_UserGameData)queue.mInParaObj[1]))));
				postData.put("combatCntToday", Integer.toString(Struct_UserGameData.getCombatCntToday(((Struct_UserGameData)queue.mInParaObj[1]))));
				postData.put("combatDoneCntToday", Integer.toString(((Struct_UserGameData)queue.mInParaObj[1]).mCombatDoneCntToday));
				postData.put("employeeWorkCntToday", Integer.toString(((Struct_UserGameData)queue.mInParaObj[1]).mEmployeeWorkCntToday));
				postData.put("teachMyEmployeeCntToday", Integer.toString(((Struct_UserGameData)queue.mInParaObj[1]).mTeachMyEmployeeCntToday));
				postData.put("getDiamond", Integer.toString(Struct_UserGameData.getGetDiamond(((Struct_UserGameData)queue.mInParaObj[1]))));
				postData.put("dataSavedTime", ((Struct_UserGameData)queue.mInParaObj[1]).mDataSavedTime);
				postData.put("lastShakeTime", ((Struct_UserGameData)queue.mInParaObj[1]).mLastShakeTime);
				postData.put("combatDoneCntWhole", Integer.toString(((Struct_UserGameData)queue.mInParaObj[1]).mCombatDoneCntWhole));
				postData.put("winEvilCntWhole", Integer.toString(((Struct_UserGameData)queue.mInParaObj[1]).mWinEvilCntWhole));
				postData.put("winFameCntWhole", Integer.toString(((Struct_UserGameData)queue.mInParaObj[1]).mWinFameCntWhole));
				postData.put("GPSEncounterWinCntWhole", Integer.toString(((Struct_UserGameData)queue.mInParaObj[1]).mGPSEncounterWinCntWhole));
				postData.put("GPSEncounterCntWhole", Integer.toString(((Struct_UserGameData)queue.mInParaObj[1]).mGPSEncounterCntWhole));
				postData.put("fightWinCntWhole", Integer.toString(((Struct_UserGameData)queue.mInParaObj[1]).mFightWinCntWhole));
				postData.put("fightWinStreakCntWhole", Integer.toString(((Struct_UserGameData)queue.mInParaObj[1]).mFightWinStreakCntWhole));
				postData.put("fightLoseCntWhole", Integer.toString(((Struct_UserGameData)queue.mInParaObj[1]).mFightLoseCntWhole));
				postData.put("fightLoseStreakCntWhole", Integer.toString(((Struct_UserGameData)queue.mInParaObj[1]).mFightLoseStreakCntWhole));
				postData.put("fightCntWhole", Integer.toString(((Struct_UserGameData)queue.mInParaObj[1]).mFightCntWhole));
				postData.put("teachMyEmployeeCntWhole", Integer.toString(((Struct_UserGameData)queue.mInParaObj[1]).mTeachMyEmployeeCntWhole));
				postData.put("teachOtherEmployeeCntWhole", Integer.toString(((Struct_UserGameData)queue.mInParaObj[1]).mTeachOtherEmployeeCntWhole));
				postData.put("stealCntWhole", Integer.toString(((Struct_UserGameData)queue.mInParaObj[1]).mStealCntWhole));
				postData.put("robCntWhole", Integer.toString(((Struct_UserGameData)queue.mInParaObj[1]).mRobCntWhole));
				postData.put("employCntWhole", Integer.toString(((Struct_UserGameData)queue.mInParaObj[1]).mEmployCntWhole));
				postData.put("inviteCntWhole", Integer.toString(((Struct_UserGameData)queue.mInParaObj[1]).mInviteCntWhole));
				postData.put("buyCntWhole", Integer.toString(((Struct_UserGameData)queue.mInParaObj[1]).mBuyCntWhole));
				postData.put("missionCompleteCntWhole", Integer.toString(((Struct_UserGameData)queue.mInParaObj[1]).mMissionCompleteCntWhole));
				postData.put("loginCntWhole", Integer.toString(((Struct_UserGameData)queue.mInParaObj[1]).mLoginCntWhole));
				postData.put("maxFightEventID", Integer.toString(((Struct_UserGameData)queue.mInParaObj[1]).mMaxFightEventID));
				postData.put("maxQuestionEventID", Integer.toString(((Struct_UserGameData)queue.mInParaObj[1]).mMaxQuestionEventID));
				postData.put("maxSelectSideEventID", Integer.toString(((Struct_UserGameData)queue.mInParaObj[1]).mMaxSelectSideEventID));
				postData.put("maxSelectTendencyEventID", Integer.toString(((Struct_UserGameData)queue.mInParaObj[1]).mMaxSelectTendencyEventID));
				postData.put("maxVoteEventID", Integer.toString(((Struct_UserGameData)queue.mInParaObj[1]).mMaxVoteEventID));
				postData.put("acceptAwardTime", ((Struct_UserGameData)queue.mInParaObj[1]).mAcceptAwardTime);
				postData.put("acceptAwardCnt", Integer.toString(((Struct_UserGameData)queue.mInParaObj[1]).mAcceptAwardCnt));
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			// Mission upload converts the user-ID map first, then attaches an inArray with one
			// object per mission; an empty list still sends an empty array. The achievement and
			// used-prop uploads below follow the same pattern with their own fields.
			case IUPLOADUSERMISSION:
				postData.put("userID", (String)queue.mInParaObj[0]);
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				JSONArray missionArray = new JSONArray();
				@SuppressWarnings("unchecked")
				ArrayList<Struct_UserMission> pIMissionArray = (ArrayList<Struct_UserMission>)queue.mInParaObj[1];
				for(int i = 0; i < pIMissionArray.size(); i++)
				{
					Struct_UserMission pMission = pIMissionArray.get(i);
					Map<String,String> postDataMission = new HashMap<String,String>();
					postDataMission.put("missionID", Integer.toString(pMission.mMissionID));
					postDataMission.put("missionState", Integer.toString(pMission.mMissionState));
					postDataMission.put("missionStartingTime", pMission.mMissionStartingTime);
					postDataMission.put("missionCompleteTime", pMission.mMissionCompleteTime);
					missionArray.put(HttpComm.getJSONObject(postDataMission));
				}
				jSingleInterfaceRequestJson.put("inArray", missionArray);
				break;
			case IUPLOADUSERACHIEVEMENT:
				postData.put("userID", (String)queue.mInParaObj[0]);
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				JSONArray achievementArray = new JSONArray();
				@SuppressWarnings("unchecked")
				ArrayList<Struct_UserAchievement> pIAchievementArray = (ArrayList<Struct_UserAchievement>)queue.mInParaObj[1];
				for(int i = 0; i < pIAchievementArray.size(); i++)
				{
					Struct_UserAchievement pAchievement = pIAchievementArray.get(i);
					Map<String,String> postDataAchievement = new HashMap<String,String>();
					postDataAchievement.put("achievementID", Integer.toString(pAchievement.mID));
					postDataAchievement.put("completeStepNum", Integer.toString(pAchievement.mCompleteStepNum));
					achievementArray.put(HttpComm.getJSONObject(postDataAchievement));
				}
				jSingleInterfaceRequestJson.put("inArray", achievementArray);
				break;
			case IUPLOADUSERPROPUSED:
				postData.put("userID", (String)queue.mInParaObj[0]);
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				JSONArray propUsedArray = new JSONArray();
				@SuppressWarnings("unchecked")
				ArrayList<Struct_UserPropUsed> pIPropUsedArray = (ArrayList<Struct_UserPropUsed>)queue.mInParaObj[1];
				for(int i = 0; i < pIPropUsedArray.size(); i++)
				{
					Struct_UserPropUsed pPropUsed = pIPropUsedArray.get(i);
					Map<String,String> postDataPropUsed = new HashMap<String,String>();
					postDataPropUsed.put("propsID", Integer.toString(pPropUsed.mPropsID));
					postDataPropUsed.put("startingTime", pPropUsed.mStartingTime);
					postDataPropUsed.put("period", Integer.toString(pPropUsed.mPeriod));
					propUsedArray.put(HttpComm.getJSONObject(postDataPropUsed));
				}
				jSingleInterfaceRequestJson.put("inArray", propUsedArray);
				break;
			// Random user IDs: only the count at index 0 is sent, and the IDs come back into the
			// list at index 1.
			case IREQUESTUSERIDARRAY:
				postData.put("num", Integer.toString((Integer)queue.mInParaObj[0]));
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			// Ranking sends the user ID and the num value at index 1; the reply fills the
			// Struct_Ranking at index 2.
			case IREQUESTRANKING:
				postData.put("userID", (String)queue.mInParaObj[0]);
				postData.put("num", Integer.toString((Integer)queue.mInParaObj[1]));
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			case IREQUESTCONTESTINFO:
				postData.put("userID", (String)queue.mInParaObj[0]);
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			// Search sends the key string and an integer search type; the reply parser appends
			// each hit's value to the list at index 2.
			case ISEARCH:
				postData.put("key", (String)queue.mInParaObj[0]);
				postData.put("type", Integer.toString((Integer)queue.mInParaObj[1]));
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			// A new bill goes out without an ID; the ID comes back in the reply and is written
			// into the same Struct_Bill at index 1.
			case IADDBILL:
				postData.put("userID", (String)queue.mInParaObj[0]);
				postData.put("billStyle", Integer.toString(((Struct_Bill)queue.mInParaObj[1]).mBillStyle));
				postData.put("payMoney", Integer.toString(((Struct_Bill)queue.mInParaObj[1]).mPayMoney));
				postData.put("exchangeMoney", Integer.toString(((Struct_Bill)queue.mInParaObj[1]).mExchangeMoney));
				postData.put("giftMoney", Integer.toString(((Struct_Bill)queue.mInParaObj[1]).mGiftMoney));
				postData.put("payStatus", Integer.toString(((Struct_Bill)queue.mInParaObj[1]).mPayStatus));
				postData.put("exchangeStatus", Integer.toString(((Struct_Bill)queue.mInParaObj[1]).mExchangeStatus));
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			// Single bill lookup uses the style and ID of the Struct_Bill at index 1, and the
			// reply overwrites that same struct.
			case IREQUESTBILL:
				postData.put("userID", (String)queue.mInParaObj[0]);
				postData.put("billStyle", Integer.toString(((Struct_Bill)queue.mInParaObj[1]).mBillStyle));
				postData.put("billID", ((Struct_Bill)queue.mInParaObj[1]).mBillID);
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			// The list lookup takes the style as a bare Integer at index 1 and a Boolean at index
			// 2; the unexchange key is added only when that Boolean is false. Results go to the
			// list at index 3.
			case IREQUESTBILLLIST:
				postData.put("userID", (String)queue.mInParaObj[0]);
				postData.put("billStyle", Integer.toString((Integer)queue.mInParaObj[1]));
				postData.put("billID", "");
				if(!(Boolean)queue.mInParaObj[2])
					postData.put("unexchange", "");
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			// Bill update sends the bill's ID and an integer style read from index 2.
			case IUPDATEBILL:
				postData.put("userID", (String)queue.mInParaObj[0]);
				postData.put("billID", ((Struct_Bill)queue.mInParaObj[1]).mBillID);
				postData.put("style", Integer.toString((Integer)queue.mInParaObj[2]));
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			// Index 0 is a GameUser here, not a string, and it is filled in place by the reply;
			// the optional selfID is sent only when the argument array has a second slot.
			case IREQUESTUSERINFO:
			case IREQUESTUSERINFOCACHE:
				postData.put("userID", ((GameUser)queue.mInParaObj[0]).mUserID);
				if(queue.mInParaObj.length > 1)
					postData.put("selfID", (String)queue.mInParaObj[1]);
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			// Attribute update also takes a GameUser at index 0 and sends the attribute struct at
			// index 1 encoded by Common.getAttributeValue; a good reply replaces that user's
			// attribute object.
			case IUPDATEUSERATTRIBUTE:
				postData.put("userID", ((GameUser)queue.mInParaObj[0]).mUserID);
				postData.put("attribute", Common.getAttributeValue((Struct_UserAttribute)queue.mInParaObj[1]));
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			// Free users follow the friend fetch layout: count at index 0, output lists at 1 and
			// 2, and the hasUserData flag at index 3.
			case IREQUESTFREEUSERARRAY:
				postData.put("num", Integer.toString((Integer)queue.mInParaObj[0]));
				postData.put("hasUserData", Integer.toString((Integer)queue.mInParaObj[3]));
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			// Employee operations take a String array at index 2 whose first entry is the style,
			// sent as is and also parsed to pick extra fields: 0 adds job ID and pay, 2 and 3
			// elapsed time and mood change, 4 the stealing user, 5 a mood change, 6 a time change,
			// 7 the auto-wage flag, 8 the safeTime value, and 1 or any other style nothing. For
			// example {"2", "30", "-5"} sends style=2, elapsedTime=30 and deltaMood=-5. A
			// non-numeric style throws and the method returns null.
			case IOPERATEUSEREMPLOYEE:
				postData.put("userID", (String)queue.mInParaObj[0]);
				postData.put("employeeID", ((Struct_UserEmployee)queue.mInParaObj[1]).mEmployeeID);
				postData.put("style", ((String[])queue.mInParaObj[2])[0]);
				switch(Integer.parseInt(((String[])queue.mInParaObj[2])[0]))
				{
				case 0:
					postData.put("jobID", ((String[])queue.mInParaObj[2])[1]);
					postData.put("jobPay", ((String[])queue.mInParaObj[2])[2]);
					break;
				case 1:
					break;
				case 2:
					postData.put("elapsedTime", ((String[])queue.mInParaObj[2])[1]);
					postData.put("deltaMood", ((String[])queue.mInParaObj[2])[2]);
					break;
				case 3:
					postData.put("elapsedTime", ((String[])queue.mInParaObj[2])[1]);
					postData.put("deltaMood", ((String[])queue.mInParaObj[2])[2]);
					break;
				case 4:
					postData.put("stealUserID", ((String[])queue.mInParaObj[2])[1]);
					break;
				case 5:
					postData.put("deltaMood", ((String[])queue.mInParaObj[2])[1]);
					break;
				case 6:
					postData.put("deltaTime", ((String[])queue.mInParaObj[2])[1]);
					break;
				case 7:
					postData.put("autoWageFlag", ((String[])queue.mInParaObj[2])[1]);
					break;
				case 8:
					postData.put("safeTime", ((String[])queue.mInParaObj[2])[1]);
					break;
				}
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			case IREQUESTRANDOMSTREETNUMARRAY:
				postData.put("num", Integer.toString((Integer)queue.mInParaObj[0]));
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			// This request lists only accounts whose mUserID passes the test below, as objects of
			// source ID and type. The reply parser applies the same test to line the returned IDs
			// up with these entries, so both loops must keep the same condition and the list its
			// order between request and reply.
			case IREQUESTISUSER:
				jSingleInterfaceRequestJson = new JSONObject();
				JSONArray weiboUserArray = new JSONArray();
				@SuppressWarnings("unchecked")
				ArrayList<Struct_WeiboUser> pWeiboUserList = (ArrayList<Struct_WeiboUser>)queue.mInParaObj[0];
				for(int i = 0; i < pWeiboUserList.size(); i++)
				{
					Struct_WeiboUser pWeiboUser = pWeiboUserList.get(i);
					if(pWeiboUser.mUserID.equals(""))
					{
						Map<String,String> postDataWeiboUser = new HashMap<String,String>();
						postDataWeiboUser.put("sourceID", pWeiboUser.mSourceID);
						postDataWeiboUser.put("sourceType", Integer.toString(pWeiboUser.mSourceType));
						weiboUserArray.put(HttpComm.getJSONObject(postDataWeiboUser));
					}
				}
				jSingleInterfaceRequestJson.put("inArray", weiboUserArray);
				break;
			// Global info post reads the user ID, nickname, integer type and text from indexes 0
			// to 3.
			case IADDGLOBALINFO:
				postData.put("userID", (String)queue.mInParaObj[0]);
				postData.put("nickName", (String)queue.mInParaObj[1]);
				postData.put("type", Integer.toString((Integer)queue.mInParaObj[2]));
				postData.put("text", (String)queue.mInParaObj[3]);
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			// The global info and notice fetches take boxed Long values for the starting record or
			// notice ID; an Integer in that slot fails the cast and the method returns null.
			case IREQUESTGLOBALINFO:
				postData.put("type", Integer.toString((Integer)queue.mInParaObj[0]));
				postData.put("recordID", Long.toString((Long)queue.mInParaObj[1]));
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			case IREQUESTNOTICE:
				postData.put("noticeID", Long.toString((Long)queue.mInParaObj[0]));
				postData.put("style", (String)queue.mInParaObj[1]);
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			// The three invitation calls are keyed by inviter ID or invitee ID, with the invitee's
			// source and nickname added when one is created.
			case IADDINVITATION:
				postData.put("inviterID", (String)queue.mInParaObj[0]);
				postData.put("sourceID", (String)queue.mInParaObj[1]);
				postData.put("sourceType", Integer.toString((Integer)queue.mInParaObj[2]));
				postData.put("nickName", (String)queue.mInParaObj[3]);
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			case IREQUESTINVITATION:
				postData.put("inviterID", (String)queue.mInParaObj[0]);
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			case IDELETESUCCESSINVITATION:
				postData.put("inviteeID", (String)queue.mInParaObj[0]);
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			// Wage calls send the wage ID from a Struct_UserWage: at index 1 for stealing, with
			// the stealing user's ID at 0, and at index 0 for fetching. Each reply refreshes the
			// struct that was sent.
			case ISTEALWAGE:
				postData.put("stealID", (String)queue.mInParaObj[0]);
				postData.put("wageID", Long.toString(((Struct_UserWage)queue.mInParaObj[1]).mWageID));
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			case IFETCHWAGE:
				postData.put("wageID", Long.toString(((Struct_UserWage)queue.mInParaObj[0]).mWageID));
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			case IREQUESTGPSFIGHTER:
				postData.put("level", Integer.toString((Integer)queue.mInParaObj[0]));
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			// The new-user gift request sends three strings; the reply writes the gift amount into
			// a StringBuffer at index 3.
			case IREQUESTUSERNEWGIFT:
				postData.put("userID", (String)queue.mInParaObj[0]);
				postData.put("client", (String)queue.mInParaObj[1]);
				postData.put("IMEI", (String)queue.mInParaObj[2]);
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			case IREQUESTACTIVITY:
				postData.put("userID", (String)queue.mInParaObj[0]);
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			// Task completion sends the task ID from the Struct_Task at index 1 and a boxed Long
			// increment at index 2; the same task object is updated from the reply.
			case ICOMPLETEACTIVITYTASK:
				postData.put("userID", (String)queue.mInParaObj[0]);
				postData.put("taskID", Integer.toString(((Struct_Task)queue.mInParaObj[1]).mTaskID));
				postData.put("deltaValue", Long.toString((Long)queue.mInParaObj[2]));
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			case IFETCHACTIVITYREWARD:
				postData.put("userID", (String)queue.mInParaObj[0]);
				postData.put("taskID", Integer.toString(((Struct_Task)queue.mInParaObj[1]).mTaskID));
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			// The step must be a boxed Double and goes out through Double.toString, so a step of 3
			// passed as 3.0 is sent as 3.0, not 3.
			case IUPDATENEWUSERSTEP:
				postData.put("userID", (String)queue.mInParaObj[0]);
				postData.put("step", Double.toString((Double)queue.mInParaObj[1]));
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			case IACTIONDONE:
				postData.put("userID", (String)queue.mInParaObj[0]);
				postData.put("actionID", Integer.toString((Integer)queue.mInParaObj[1]));
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			// Consumption logs its four inputs before sending; it is the only request branch here
			// that logs.
			case ICONSUME:
				Log.e("StreetFights", "Class:**AccessServerInterface** "
						+ "getSingleInterfaceRequestJson() ICONSUME "
						+ "userID=" + (String)queue.mInParaObj[0]
								+ ",type=" + (Integer)queue.mInParaObj[1]
										+ ",value=" + (Integer)queue.mInParaObj[2]
												+ ",content=" + (String)queue.mInParaObj[3]);
				postData.put("userID", (String)queue.mInParaObj[0]);
				postData.put("type", Integer.toString((Integer)queue.mInParaObj[1]));
				postData.put("value", Integer.toString((Integer)queue.mInParaObj[2]));
				postData.put("content", (String)queue.mInParaObj[3]);
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			// Weibo binding sends the bound account's source ID, type and both token strings from
			// indexes 1 to 4.
			case IBINDWEIBO:
				postData.put("userID", (String)queue.mInParaObj[0]);
				postData.put("bindWeiboSourceID", (String)queue.mInParaObj[1]);
				postData.put("bindWeiboSourceType", Integer.toString((Integer)queue.mInParaObj[2]));
				postData.put("bindWeiboSourceToken", (String)queue.mInParaObj[3]);
				postData.put("bindWeiboSourceTokenScreet", (String)queue.mInParaObj[4]);
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			case IREQUESTUCINFO:
				postData.put("", (String)queue.mInParaObj[0]);
				postData.put("debug", Integer.toString((Integer)queue.mInParaObj[1]));
				jSingleInterfaceRequestJson = HttpComm.getJSONObject(postData);
				break;
			// An unknown identifier still produces a request, but the payload object carries no
			// fields.
			default:
				jSingleInterfaceRequestJson = new JSONObject();
				break;
			}
			return jSingleInterfaceRequestJson;
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Parses a reply for the queue's interface. Every branch first stores statusRes in
	 * queue.mStatusRes, and most parse the rest only when it lies between 1 and 138999, writing
	 * into the lists, structs or StringBuffers the caller placed in mInParaObj; some branches use
	 * the looser test of below 139000 or demand exactly 1. Any exception, such as a missing key, a
	 * wrong type or a null reply for a listed interface, is caught and the status forced to
	 * 139015, but entries appended before the throw stay in the caller's lists.
	 */
	public static void getSingleInterfaceResult(JSONObject jSingleInterfaceResultJson, Struct_Queue queue)
	{
		try
		{
			switch(queue.mInterfaceID)
			{
			// Registration keeps only the status; the full reply text is logged first.
			case IREGISTER:
				Log.e("StreetFights", "Class:**AccessServerInterface** "
						+ "getSingleInterfaceResult() IREGISTER: singleResJson=" + jSingleInterfaceResultJson.toString());
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				break;
			case ILOGIN:
				// the response carries the bound weibo token and secret, so only the status is logged
				Log.e("StreetFights", "Class:**AccessServerInterface** "
						+ "getSingleInterfaceResult() ILOGIN: statusRes=" + jSingleInterfaceResultJson.optString("statusRes"));
				// Login outputs are appended when the status is below 139000 or exactly 139005, so
				// that one value above the threshold still yields the user and bind fields. The
				// StringBuffers at indexes 5 to 12 are appended to, not replaced, so they must
				// start empty for the caller to read clean values.
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				if(queue.mStatusRes < 139000 || queue.mStatusRes == 139005)
				{
					((StringBuffer)queue.mInParaObj[5]).append(jSingleInterfaceResultJson.getString("userID"));
					((StringBuffer)queue.mInParaObj[6]).append(jSingleInterfaceResultJson.getString("nowTime"));
					((StringBuffer)queue.mInParaObj[7]).append(jSingleInterfaceResultJson.getString("userOnlineTime"));
					((StringBuffer)queue.mInParaObj[8]).append(jSingleInterfaceResultJson.getString("maxStreetNum"));
					((StringBuffer)queue.mInParaObj[9]).append(jSingleInterfaceResultJson.getString("bindWeiboSourceID"));
					((StringBuffer)queue.mInParaObj[10]).append(jSingleInterfaceResultJson.getString("bindWeiboSourceType"));
					((StringBuffer)queue.mInParaObj[11]).append(jSingleInterfaceResultJson.getString("bindWeiboSourceToken"));
					((StringBuffer)queue.mInParaObj[12]).append(jSingleInterfaceResultJson.getString("bindWeiboSourceTokenScreet"));
				}
				break;
			case ILOGOUT:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				break;
			// The maximum street number is appended to the StringBuffer at index 8 for any status
			// below 139000, including zero and negative values.
			case ICREATEUSER:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				if(queue.mStatusRes < 139000)
					((StringBuffer)queue.mInParaObj[8]).append(jSingleInterfaceResultJson.getString("maxStreetNum"));
				break;
			// Street data fills the fixed per-door arrays of the Struct_StreetData at index 1 by
			// position; those arrays must be at least as long as resArray, or the index throws and
			// the catch reports 139015. The street number is copied from the request argument, not
			// from the reply.
			case IREQUESTSTREETDATA:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				if(queue.mStatusRes > 0 && queue.mStatusRes < 139000)
				{
					((Struct_StreetData)queue.mInParaObj[1]).mNum = (Integer)queue.mInParaObj[0];
					((Struct_StreetData)queue.mInParaObj[1]).mName = jSingleInterfaceResultJson.getString("streetName");
					JSONArray jResArray = jSingleInterfaceResultJson.getJSONArray("resArray");
					for(int i = 0; i < jResArray.length(); i++)
					{
						JSONObject jResUser = jResArray.getJSONObject(i);
						((Struct_StreetData)queue.mInParaObj[1]).mUserID[i] = jResUser.getString("userID");
						((Struct_StreetData)queue.mInParaObj[1]).mUserNickName[i] = jResUser.getString("nickName");
						((Struct_StreetData)queue.mInParaObj[1]).mHouseStyle[i] = jResUser.getInt("houseStyle");
						((Struct_StreetData)queue.mInParaObj[1]).mUserLevel[i] = jResUser.getInt("userLevel");
					}
				}
				break;
			case IMOVEHOUSE:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				break;
			// Each returned message becomes a new Struct_UserMessage appended to the list at index
			// 2; the list is not cleared first, so earlier contents stay.
			case IREQUESTUSERMESSAGE:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				if(queue.mStatusRes > 0 && queue.mStatusRes < 139000)
				{
					JSONArray messageArray = jSingleInterfaceResultJson.getJSONArray("resArray");
					for(int i = 0; i < messageArray.length(); i++)
					{
						Struct_UserMessage message = new Struct_UserMessage();
						JSONObject messageObject = messageArray.getJSONObject(i);
						message.mMsgID = messageObject.getInt("msgID");
						message.mType = messageObject.getInt("type");
						message.mSubType = messageObject.getInt("subType");
						message.mTitle = messageObject.getString("title");
						message.mMessage = messageObject.getString("message");
						message.mFightData = messageObject.getString("fightData");
						message.mIncludingUserID = messageObject.getString("includingUserID");
						message.mItemID = messageObject.getInt("itemID");
						message.mMoney = messageObject.getInt("money");
						message.mExp = messageObject.getInt("exp");
						message.mIsSetTop = messageObject.getInt("isSetTop");
						message.mIsOperated = messageObject.getInt("isOperated");
						message.mTime = messageObject.getString("time");
						message.mIsRead = messageObject.getInt("isRead");
						@SuppressWarnings("unchecked")
						ArrayList<Struct_UserMessage> messageList = (ArrayList<Struct_UserMessage>)queue.mInParaObj[2];
						messageList.add(message);
					}
					// When the reply has a member array, each entry is parsed by analysisUserInfo
					// and kept only on result 1. mStatusRes is reassigned for every member, so
					// after the loop it holds the last member's result rather than the call's
					// status; with no members it keeps the call's status.
					if(jSingleInterfaceResultJson.has("member"))
					{
						JSONArray userArray = jSingleInterfaceResultJson.getJSONArray("member");
						for(int i = 0; i < userArray.length(); i++)
						{
							JSONObject userJson = userArray.getJSONObject(i);
							GameUser user = new GameUser(userJson.getString("userID"));
							queue.mStatusRes = analysisUserInfo(userJson, user);
							if(queue.mStatusRes == 1)
							{
								user.mHasData = true;
								@SuppressWarnings("unchecked")
								ArrayList<GameUser> gameUserList = (ArrayList<GameUser>)queue.mInParaObj[3];
								gameUserList.add(user);
							}
						}
					}
				}
				break;
			// With flag 0 at index 3 the member array is read as plain ID strings into the list at
			// index 1; otherwise as full user objects parsed into GameUsers for the list at index
			// 2. As with messages, each parsed member reassigns mStatusRes.
			case IREQUESTUSERFRIEND:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				if(queue.mStatusRes > 0 && queue.mStatusRes < 139000)
				{
					JSONArray userFriendArray = jSingleInterfaceResultJson.getJSONArray("member");
					for(int i = 0; i < userFriendArray.length(); i++)
					{
						if((Integer)queue.mInParaObj[3] == 0)
						{
							@SuppressWarnings("unchecked")
							ArrayList<String> userFriend = (ArrayList<String>)queue.mInParaObj[1];
							userFriend.add(userFriendArray.getString(i));
						}
						else
						{
							JSONObject userJson = userFriendArray.getJSONObject(i);
							GameUser user = new GameUser(userJson.getString("userID"));
							queue.mStatusRes = analysisUserInfo(userJson, user);
							if(queue.mStatusRes == 1)
							{
								user.mHasData = true;
								@SuppressWarnings("unchecked")
								ArrayList<GameUser> gameUserList = (ArrayList<GameUser>)queue.mInParaObj[2];
								gameUserList.add(user);
							}
						}
					}
				}
				break;
			// A status from 1 to 138999 replaces the shared Game.mGamePoint.mDataPool.mUpdateInfo
			// with a new object holding the game and database versions, download URL and memo; any
			// other status leaves the previous object in place.
			case IREQUESTUPDATEINFO:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				if(queue.mStatusRes > 0 && queue.mStatusRes < 139000)
				{
					Game.mGamePoint.mDataPool.mUpdateInfo = new Struct_UpdateInfo();
					Game.mGamePoint.mDataPool.mUpdateInfo.mGameVersion = jSingleInterfaceResultJson.getString("gameVersion");
					Game.mGamePoint.mDataPool.mUpdateInfo.mDatabaseVersion = jSingleInterfaceResultJson.getString("databaseVersion");
					Game.mGamePoint.mDataPool.mUpdateInfo.mDownloadURL = jSingleInterfaceResultJson.getString("downloadURL");
					Game.mGamePoint.mDataPool.mUpdateInfo.mUpdateIntro = jSingleInterfaceResultJson.getString("memo");
				}
				break;
			// On a status from 1 to 138999 every counter of the Struct_UserGameData at index 1 is
			// copied from the reply, using the same keys IUPLOADUSERDATA sends. Any other status,
			// including 0 and failures, runs the else branch instead, which resets the struct to
			// fresh defaults rather than keeping its old values.
			case IDOWNLOADUSERDATA:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				if(queue.mStatusRes > 0 && queue.mStatusRes < 139000)
				{
					Struct_UserGameData.setFateRemainCntToday((Struct_UserGameData)queue.mInParaObj[1], 
							jSingleInterfaceResultJson.getInt("fateRemainCntToday"));
					Struct_UserGameData.setFateRefreshCntToday((Struct_UserGameData)queue.mInParaObj[1], 
							jSingleInterfaceResultJson.getInt("fateRefreshCntToday"));
					Struct_UserGameData.setCombatCntToday((Struct_UserGameData)queue.mInParaObj[1], 
							jSingleInterfaceResultJson.getInt("combatCntToday"));
					((Struct_UserGameData)queue.mInParaObj[1]).mCombatDoneCntToday = 
							jSingleInterfaceResultJson.getInt("combatDoneCntToday");
					((Struct_UserGameData)queue.mInParaObj[1]).mEmployeeWorkCntToday = 
							jSingleInterfaceResultJson.getInt("employeeWorkCntToday");
					((Struct_UserGameData)queue.mInParaObj[1]).mTeachMyEmployeeCntToday = 
							jSingleInterfaceResultJson.getInt("teachMyEmployeeCntToday");
					Struct_UserGameData.setGetDiamond((Struct_UserGameData)queue.mInParaObj[1], 
							jSingleInterfaceResultJson.getInt("getDiamond"));
					((Struct_UserGameData)queue.mInParaObj[1]).mDataSavedTime = 
							jSingleInterfaceResultJson.getString("dataSavedTime");
					((Struct_UserGameData)queue.mInParaObj[1]).mLastShakeTime = 
							jSingleInterfaceResultJson.getString("lastShakeTime");
					((Struct_UserGameData)queue.mInParaObj[1]).mCombatDoneCntWhole = 
							jSingleInterfaceResultJson.getInt("combatDoneCntWhole");
					((Struct_UserGameData)queue.mInParaObj[1]).mWinEvilCntWhole = 
							jSingleInterfaceResultJson.getInt("winEvilCntWhole");
					((Struct_UserGameData)queue.mInParaObj[1]).mWinFameCntWhole = 
							jSingleInterfaceResultJson.getInt("winFameCntWhole");
					((Struct_UserGameData)queue.mInParaObj[1]).mGPSEncounterWinCntWhole = 
							jSingleInterfaceResultJson.getInt("GPSEncounterWinCntWhole");
					((Struct_UserGameData)queue.mInParaObj[1]).mGPSEncounterCntWhole = 
							jSingleInterfaceResultJson.getInt("GPSEncounterCntWhole");
					((Struct_UserGameData)queue.mInParaObj[1]).mFightWinCntWhole = 
							jSingleInterfaceResultJson.getInt("fightWinCntWhole");
					((Struct_UserGameData)queue.mInParaObj[1]).mFightWinStreakCntWhole = 
							jSingleInterfaceResultJson.getInt("fightWinStreakCntWhole");
					((Struct_UserGameData)queue.mInParaObj[1]).mFightLoseCntWhole = 
							jSingleInterfaceResultJson.getInt("fightLoseCntWhole");
					((Struct_UserGameData)queue.mInParaObj[1]).mFightLoseStreakCntWhole = 
							jSingleInterfaceResultJson.getInt("fightLoseStreakCntWhole");
					((Struct_UserGameData)queue.mInParaObj[1]).mFightCntWhole = 
							jSingleInterfaceResultJson.getInt("fightCntWhole");
					((Struct_UserGameData)queue.mInParaObj[1]).mTeachMyEmployeeCntWhole = 
							jSingleInterfaceResultJson.getInt("teachMyEmployeeCntWhole");
					((Struct_UserGameData)queue.mInParaObj[1]).mTeachOtherEmployeeCntWhole = 
							jSingleInterfaceResultJson.getInt("teachOtherEmployeeCntWhole");
					((Struct_UserGameData)queue.mInParaObj[1]).mStealCntWhole = 
							jSingleInterfaceResultJson.getInt("stealCntWhole");
					((Struct_UserGameData)queue.mInParaObj[1]).mRobCntWhole = 
							jSingleInterfaceResultJson.getInt("robCntWhole");
					((Struct_UserGameData)queue.mInParaObj[1]).mEmployCntWhole = 
							jSingleInterfaceResultJson.getInt("employCntWhole");
					((Struct_UserGameData)queue.mInParaObj[1]).mInviteCntWhole = 
							jSingleInterfaceResultJson.getInt("inviteCntWhole");
					((Struct_UserGameData)queue.mInParaObj[1]).mBuyCntWhole = 
							jSingleInterfaceResultJson.getInt("buyCntWhole");
					((Struct_UserGameData)queue.mInParaObj[1]).mMissionCompleteCntWhole = 
							jSingleInterfaceResultJson.getInt("missionCompleteCntWhole");
					((Struct_UserGameData)queue.mInParaObj[1]).mLoginCntWhole = 
							jSingleInterfaceResultJson.getInt("loginCntWhole");
					((Struct_UserGameData)queue.mInParaObj[1]).mMaxFightEventID = 
							jSingleInterfaceResultJson.getInt("maxFightEventID");
					((Struct_UserGameData)queue.mInParaObj[1]).mMaxQuestionEventID = 
							jSingleInterfaceResultJson.getInt("maxQuestionEventID");
					((Struct_UserGameData)queue.mInParaObj[1]).mMaxSelectSideEventID = 
							jSingleInterfaceResultJson.getInt("maxSelectSideEventID");
					((Struct_UserGameData)queue.mInParaObj[1]).mMaxSelectTendencyEventID = 
							jSingleInterfaceResultJson.getInt("maxSelectTendencyEventID");
					((Struct_UserGameData)queue.mInParaObj[1]).mMaxVoteEventID = 
							jSingleInterfaceResultJson.getInt("maxVoteEventID");
					((Struct_UserGameData)queue.mInParaObj[1]).mAcceptAwardTime = 
							jSingleInterfaceResultJson.getString("acceptAwardTime");
					if(((Struct_UserGameData)queue.mInParaObj[1]).mAcceptAwardTime.equals(""))
						((Struct_UserGameData)queue.mInParaObj[1]).mAcceptAwardTime = "";
					((Struct_UserGameData)queue.mInParaObj[1]).mAcceptAwardCnt = 
							jSingleInterfaceResultJson.getInt("acceptAwardCnt");
				}
				else
				{
					// Reset path: the three daily allowances start from the DataPool constants,
					// every other counter and event ID becomes zero, the shake and award times are
					// cleared, and the saved time becomes the current Common.getServerFormatDate
					// value.
					Struct_UserGameData.setFateRemainCntToday((Struct_UserGameData)queue.mInParaObj[1], DataPool.DAILYFATEREMAINCNT);
					Struct_UserGameData.setFateRefreshCntToday((Struct_UserGameData)queue.mInParaObj[1], DataPool.DAILYFATEREFRESHCNT);
					Struct_UserGameData.setCombatCntToday((Struct_UserGameData)queue.mInParaObj[1], DataPool.DAILYCOMBATCNT);
					((Struct_UserGameData)queue.mInParaObj[1]).mCombatDoneCntToday = 0;
					((Struct_UserGameData)queue.mInParaObj[1]).mEmployeeWorkCntToday = 0;
					((Struct_UserGameData)queue.mInParaObj[1]).mTeachMyEmployeeCntToday = 0;
					Struct_UserGameData.setGetDiamond((Struct_UserGameData)queue.mInParaObj[1], 0);
					((Struct_UserGameData)queue.mInParaObj[1]).mDataSavedTime = Common.getServerFormatDate();
					((Struct_UserGameData)queue.mInParaObj[1]).mLastShakeTime = "";
					((Struct_UserGameData)queue.mInParaObj[1]).mCombatDoneCntWhole = 0;
					((Struct_UserGameData)queue.mInParaObj[1]).mWinEvilCntWhole = 0;
					((Struct_UserGameData)queue.mInParaObj[1]).mWinFameCntWhole = 0;
					((Struct_UserGameData)queue.mInParaObj[1]).mGPSEncounterWinCntWhole = 0;
					((Struct_UserGameData)queue.mInParaObj[1]).mGPSEncounterCntWhole = 0;
					((Struct_UserGameData)queue.mInParaObj[1]).mFightWinCntWhole = 0;
					((Struct_UserGameData)queue.mInParaObj[1]).mFightWinStreakCntWhole = 0;
					((Struct_UserGameData)queue.mInParaObj[1]).mFightLoseCntWhole = 0;
					((Struct_UserGameData)queue.mInParaObj[1]).mFightLoseStreakCntWhole = 0;
					((Struct_UserGameData)queue.mInParaObj[1]).mFightCntWhole = 0;
					((Struct_UserGameData)queue.mInParaObj[1]).mTeachMyEmployeeCntWhole = 0;
					((Struct_UserGameData)queue.mInParaObj[1]).mTeachOtherEmployeeCntWhole = 0;
					((Struct_UserGameData)queue.mInParaObj[1]).mStealCntWhole = 0;
					((Struct_UserGameData)queue.mInParaObj[1]).mRobCntWhole = 0;
					((Struct_UserGameData)queue.mInParaObj[1]).mEmployCntWhole = 0;
					((Struct_UserGameData)queue.mInParaObj[1]).mInviteCntWhole = 0;
					((Struct_UserGameData)queue.mInParaObj[1]).mBuyCntWhole = 0;
					((Struct_UserGameData)queue.mInParaObj[1]).mMissionCompleteCntWhole = 0;
					((Struct_UserGameData)queue.mInParaObj[1]).mLoginCntWhole = 0;
					((Struct_UserGameData)queue.mInParaObj[1]).mMaxFightEventID = 0;
					((Struct_UserGameData)queue.mInParaObj[1]).mMaxQuestionEventID = 0;
					((Struct_UserGameData)queue.mInParaObj[1]).mMaxSelectSideEventID = 0;
					((Struct_UserGameData)queue.mInParaObj[1]).mMaxSelectTendencyEventID = 0;
					((Struct_UserGameData)queue.mInParaObj[1]).mMaxVoteEventID = 0;
					((Struct_UserGameData)queue.mInParaObj[1]).mAcceptAwardTime = "";
					((Struct_UserGameData)queue.mInParaObj[1]).mAcceptAwardCnt = 0;
				}
				break;
			// Returned missions are appended to the list at index 1; the list is not cleared here,
			// so a caller wanting only this reply must pass an empty list.
			case IDOWNLOADUSERMISSION:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				if(queue.mStatusRes > 0 && queue.mStatusRes < 139000)
				{
					JSONArray jMissionArray = jSingleInterfaceResultJson.getJSONArray("resArray");
					for(int i = 0; i < jMissionArray.length(); i++)
					{
						Struct_UserMission mission = new Struct_UserMission();
						JSONObject jMission = jMissionArray.getJSONObject(i);
						mission.mMissionID = jMission.getInt("missionID");
						mission.mMissionState = jMission.getInt("missionState");
						mission.mMissionStartingTime = jMission.getString("missionStartingTime");
						mission.mMissionCompleteTime = jMission.getString("missionCompleteTime");
						@SuppressWarnings("unchecked")
						ArrayList<Struct_UserMission> missionList = (ArrayList<Struct_UserMission>)queue.mInParaObj[1];
						missionList.add(mission);
					}
				}
				break;
			// Achievements are appended the same way, with the server's achievementID stored in
			// mID.
			case IDOWNLOADUSERACHIEVEMENT:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				if(queue.mStatusRes > 0 && queue.mStatusRes < 139000)
				{
					JSONArray jAchievementArray = jSingleInterfaceResultJson.getJSONArray("resArray");
					for(int i = 0; i < jAchievementArray.length(); i++)
					{
						Struct_UserAchievement achievement = new Struct_UserAchievement();
						JSONObject jAchievement = jAchievementArray.getJSONObject(i);
						achievement.mID = jAchievement.getInt("achievementID");
						achievement.mCompleteStepNum = jAchievement.getInt("completeStepNum");
						@SuppressWarnings("unchecked")
						ArrayList<Struct_UserAchievement> achievementList = (ArrayList<Struct_UserAchievement>)queue.mInParaObj[1];
						achievementList.add(achievement);
					}
				}
				break;
			// Events carry only ID, style and a completion flag; each is appended to the list at
			// index 1.
			case IDOWNLOADUSEREVENT:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				if(queue.mStatusRes > 0 && queue.mStatusRes < 139000)
				{
					JSONArray jEventArray = jSingleInterfaceResultJson.getJSONArray("resArray");
					for(int i = 0; i < jEventArray.length(); i++)
					{
						Struct_UserEvent event = new Struct_UserEvent();
						JSONObject jEvent = jEventArray.getJSONObject(i);
						event.mEventID = jEvent.getInt("eventID");
						event.mEventStyle = jEvent.getInt("eventStyle");
						event.mIsComplete = jEvent.getInt("isComplete");
						@SuppressWarnings("unchecked")
						ArrayList<Struct_UserEvent> eventList = (ArrayList<Struct_UserEvent>)queue.mInParaObj[1];
						eventList.add(event);
					}
				}
				break;
			// Used props are rebuilt with ID, start time and period and appended to the list at
			// index 1, matching the fields IUPLOADUSERPROPUSED sends.
			case IDOWNLOADUSERPROPUSED:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				if(queue.mStatusRes > 0 && queue.mStatusRes < 139000)
				{
					JSONArray jPropUsedArray = jSingleInterfaceResultJson.getJSONArray("resArray");
					for(int i = 0; i < jPropUsedArray.length(); i++)
					{
						Struct_UserPropUsed propUsed = new Struct_UserPropUsed();
						JSONObject jPropUsed = jPropUsedArray.getJSONObject(i);
						propUsed.mPropsID = jPropUsed.getInt("propsID");
						propUsed.mStartingTime = jPropUsed.getString("startingTime");
						propUsed.mPeriod = jPropUsed.getInt("period");
						@SuppressWarnings("unchecked")
						ArrayList<Struct_UserPropUsed> propUsedList = (ArrayList<Struct_UserPropUsed>)queue.mInParaObj[1];
						propUsedList.add(propUsed);
					}
				}
				break;
			// The update, add, delete and upload calls from here on mostly record the status
			// alone; the branches that also write data are noted at their cases.
			case IUPDATEUSERBASEINFO:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				break;
			case IUPDATEUSERGAMEPARA:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				break;
			case IUPDATEUSERCORPPARA:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				break;
			case IUPDATEUSEREMPLOYEENUM:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				break;
			case IUPDATEUSERAPPEARANCE:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				break;
			case IUPDATEUSERITEM:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				break;
			case IUPDATEUSERSKILL:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				break;
			case IUPDATEUSERIMPRESS:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				break;
			case IUPDATEUSERMESSAGE:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				break;
			case IADDUSERITEM:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				break;
			case IADDUSERSKILL:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				break;
			case IADDUSERIMPRESS:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				break;
			// A successful employee add refreshes the employer's employ count and dismissal time
			// on the GameUser at index 2 from values returned with the status.
			case IADDUSEREMPLOYEE:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				if(queue.mStatusRes > 0 && queue.mStatusRes < 139000)
				{
					((GameUser)queue.mInParaObj[2]).mUserAttribute.mEmployCnt = jSingleInterfaceResultJson.getInt("employCnt");
					((GameUser)queue.mInParaObj[2]).mUserAttribute.mDimissionTime = jSingleInterfaceResultJson.getString("dimissionTime");
				}
				break;
			case IADDUSERMESSAGE:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				break;
			case IADDUSERFRIEND:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				break;
			case IDELETEUSERITEM:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				break;
			case IDELETEUSERSKILL:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				break;
			case IDELETEUSERIMPRESS:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				break;
			case ICLEARUSERIMPRESS:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				break;
			// Deleting an employee updates the dismissal time on the GameUser at index 2 for any
			// status below 139000, a looser test than the add branch, which also needs a positive
			// status.
			case IDELETEUSEREMPLOYEE:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				if(queue.mStatusRes < 139000)
					((GameUser)queue.mInParaObj[2]).mUserAttribute.mDimissionTime = jSingleInterfaceResultJson.getString("dimissionTime");
				break;
			case IDELETEUSERMESSAGE:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				break;
			case IDELETEUSERFRIEND:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				break;
			case IENTERCONTEST:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				break;
			// Each fight event becomes a new Struct_FightEvent with its win and lose text,
			// experience, money and item, appended to the list at index 1.
			case IREQUESTFIGHTEVENT:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				if(queue.mStatusRes > 0 && queue.mStatusRes < 139000)
				{
					JSONArray jFightEventArray = jSingleInterfaceResultJson.getJSONArray("resArray");
					for(int i = 0; i < jFightEventArray.length(); i++)
					{
						Struct_FightEvent fightEvent = new Struct_FightEvent();
						JSONObject jFightEvent = jFightEventArray.getJSONObject(i);
						fightEvent.mEventID = jFightEvent.getInt("eventID");
						fightEvent.mEventName = jFightEvent.getString("eventName");
						fightEvent.mEventInfo = jFightEvent.getString("eventInfo");
						fightEvent.mIgnoreInfo = jFightEvent.getString("ignoreInfo");
						fightEvent.mWinInfo = jFightEvent.getString("winInfo");
						fightEvent.mWinExp = jFightEvent.getInt("winExp");
						fightEvent.mWinMoney = jFightEvent.getInt("winMoney");
						fightEvent.mWinItemID = jFightEvent.getInt("winItemID");
						fightEvent.mLoseInfo = jFightEvent.getString("loseInfo");
						fightEvent.mLoseExp = jFightEvent.getInt("loseExp");
						fightEvent.mLoseMoney = jFightEvent.getInt("loseMoney");
						fightEvent.mLoseItemID = jFightEvent.getInt("loseItemID");
						@SuppressWarnings("unchecked")
						ArrayList<Struct_FightEvent> fightEventList = (ArrayList<Struct_FightEvent>)queue.mInParaObj[1];
						fightEventList.add(fightEvent);
					}
				}
				break;
			// Question events read four answer slots, answer1 to answer4, plus the right answer
			// index and both reward sets; answerNum is stored separately and does not limit which
			// slots are read, so all four keys must be present.
			case IREQUESTQUESTIONEVENT:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				if(queue.mStatusRes > 0 && queue.mStatusRes < 139000)
				{
					JSONArray jQuestionEventArray = jSingleInterfaceResultJson.getJSONArray("resArray");
					for(int i = 0; i < jQuestionEventArray.length(); i++)
					{
						Struct_QuestionEvent questionEvent = new Struct_QuestionEvent();
						JSONObject jQuestionEvent = jQuestionEventArray.getJSONObject(i);
						questionEvent.mEventID = jQuestionEvent.getInt("eventID");
						questionEvent.mEventName = jQuestionEvent.getString("eventName");
						questionEvent.mEventInfo = jQuestionEvent.getString("eventInfo");
						questionEvent.mQuestion = jQuestionEvent.getString("question");
						questionEvent.mAnswerNum = jQuestionEvent.getInt("answerNum");
						questionEvent.mAnswerOne = jQuestionEvent.getString("answer1");
						questionEvent.mAnswerTwo = jQuestionEvent.getString("answer2");
						questionEvent.mAnswerThree = jQuestionEvent.getString("answer3");
						questionEvent.mAnswerFour = jQuestionEvent.getString("answer4");
						questionEvent.mRightAnswerIndex = jQuestionEvent.getInt("rightAnswerIndex");
						questionEvent.mRightInfo = jQuestionEvent.getString("rightInfo");
						questionEvent.mRightExp = jQuestionEvent.getInt("rightExp");
						questionEvent.mRightMoney = jQuestionEvent.getInt("rightMoney");
						questionEvent.mRightItemID = jQuestionEvent.getInt("rightItemID");
						questionEvent.mWrongInfo = jQuestionEvent.getString("wrongInfo");
						questionEvent.mWrongExp = jQuestionEvent.getInt("wrongExp");
						questionEvent.mWrongMoney = jQuestionEvent.getInt("wrongMoney");
						questionEvent.mWrongItemID = jQuestionEvent.getInt("wrongItemID");
						@SuppressWarnings("unchecked")
						ArrayList<Struct_QuestionEvent> questionEventList = (ArrayList<Struct_QuestionEvent>)queue.mInParaObj[1];
						questionEventList.add(questionEvent);
					}
				}
				break;
			// Select-side events store two sides, each with its info and its win and lose rewards,
			// and are appended to the list at index 1.
			case IREQUESTSELECTSIDEEVENT:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				if(queue.mStatusRes > 0 && queue.mStatusRes < 139000)
				{
					JSONArray jSelectSideEventArray = jSingleInterfaceResultJson.getJSONArray("resArray");
					for(int i = 0; i < jSelectSideEventArray.length(); i++)
					{
						Struct_SelectSideEvent selectSideEvent = new Struct_SelectSideEvent();
						JSONObject jSelectSideEvent = jSelectSideEventArray.getJSONObject(i);
						selectSideEvent.mEventID = jSelectSideEvent.getInt("eventID");
						selectSideEvent.mEventName = jSelectSideEvent.getString("eventName");
						selectSideEvent.mEventInfo = jSelectSideEvent.getString("eventInfo");
						selectSideEvent.mSide1Info = jSelectSideEvent.getString("s1Info");
						selectSideEvent.mSide1WinInfo = jSelectSideEvent.getString("");
						selectSideEvent.mSide1WinExp = jSelectSideEvent.getInt("");
						selectSideEvent.mSide1WinMoney = jSelectSideEvent.getInt("");
						selectSideEvent.mSide1WinItemID = jSelectSideEvent.getInt("");
						selectSideEvent.mSide1LoseInfo = jSelectSideEvent.getString("s1LoseInfo");
						selectSideEvent.mSide1LoseExp = jSelectSideEvent.getInt("");
						selectSideEvent.mSide1LoseMoney = jSelectSideEvent.getInt("s1LoseMoney");
						selectSideEvent.mSide1LoseItemID = jSelectSideEvent.getInt("s1LoseItemID");
						selectSideEvent.mSide2Info = jSelectSideEvent.getString("s2Info");
						selectSideEvent.mSide2WinInfo = jSelectSideEvent.getString("");
						selectSideEvent.mSide2WinExp = jSelectSideEvent.getInt("");
						selectSideEvent.mSide2WinMoney = jSelectSideEvent.getInt("");
						selectSideEvent.mSide2WinItemID = jSelectSideEvent.getInt("");
						selectSideEvent.mSide2LoseInfo = jSelectSideEvent.getString("s2LoseInfo");
						selectSideEvent.mSide2LoseExp = jSelectSideEvent.getInt("");
						selectSideEvent.mSide2LoseMoney = jSelectSideEvent.getInt("s2LoseMoney");
						selectSideEvent.mSide2LoseItemID = jSelectSideEvent.getInt("s2LoseItemID");
						@SuppressWarnings("unchecked")
						ArrayList<Struct_SelectSideEvent> selectSideEventList = (ArrayList<Struct_SelectSideEvent>)queue.mInParaObj[1];
						selectSideEventList.add(selectSideEvent);
					}
				}
				break;
			// Select-tendency events hold a reward set for the first choice and two win sets plus
			// a lose set for the second, appended to the list at index 1.
			case IREQUESTSELECTTENDENCYEVENT:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				if(queue.mStatusRes > 0 && queue.mStatusRes < 139000)
				{
					JSONArray jSelectTendencyEventArray = jSingleInterfaceResultJson.getJSONArray("resArray");
					for(int i = 0; i < jSelectTendencyEventArray.length(); i++)
					{
						Struct_SelectTendencyEvent selectTendencyEvent = new Struct_SelectTendencyEvent();
						JSONObject jSelectTendencyEvent = jSelectTendencyEventArray.getJSONObject(i);
						selectTendencyEvent.mEventID = jSelectTendencyEvent.getInt("eventID");
						selectTendencyEvent.mEventName = jSelectTendencyEvent.getString("eventName");
						selectTendencyEvent.mEventInfo = jSelectTendencyEvent.getString("eventInfo");
						selectTendencyEvent.mSelect1Info = jSelectTendencyEvent.getString("s1Info");
						selectTendencyEvent.mSelect1RewardInfo = jSelectTendencyEvent.getString("s1RewardInfo");
						selectTendencyEvent.mSelect1RewardExp = jSelectTendencyEvent.getInt("s1RewardExp");
						selectTendencyEvent.mSelect1RewardMoney = jSelectTendencyEvent.getInt("s1RewardMoney");
						selectTendencyEvent.mSelect1RewardItemID = jSelectTendencyEvent.getInt("s1RewardItemID");
						selectTendencyEvent.mSelect2Info = jSelectTendencyEvent.getString("s2Info");
						selectTendencyEvent.mSelect2Win1Info = jSelectTendencyEvent.getString("");
						selectTendencyEvent.mSelect2Win1Exp = jSelectTendencyEvent.getInt("");
						selectTendencyEvent.mSelect2Win1Money = jSelectTendencyEvent.getInt("");
						selectTendencyEvent.mSelect2Win1ItemID = jSelectTendencyEvent.getInt("");
						selectTendencyEvent.mSelect2Win2Info = jSelectTendencyEvent.getString("");
						selectTendencyEvent.mSelect2Win2Exp = jSelectTendencyEvent.getInt("");
						selectTendencyEvent.mSelect2Win2Money = jSelectTendencyEvent.getInt("");
						selectTendencyEvent.mSelect2Win2ItemID = jSelectTendencyEvent.getInt("");
						selectTendencyEvent.mSelect2LoseInfo = jSelectTendencyEvent.getString("s2LoseInfo");
						selectTendencyEvent.mSelect2LoseExp = jSelectTendencyEvent.getInt("");
						selectTendencyEvent.mSelect2LoseMoney = jSelectTendencyEvent.getInt("s2LoseMoney");
						selectTendencyEvent.mSelect2LoseItemID = jSelectTendencyEvent.getInt("s2LoseItemID");
						@SuppressWarnings("unchecked")
						ArrayList<Struct_SelectTendencyEvent> selectTendencyEventList = (ArrayList<Struct_SelectTendencyEvent>)queue.mInParaObj[1];
						selectTendencyEventList.add(selectTendencyEvent);
					}
				}
				break;
			// Vote events store four option texts and the rewards for the max and min outcomes;
			// optionNum is stored but all four option texts are read whatever its value.
			case IREQUESTVOTEEVENT:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				if(queue.mStatusRes > 0 && queue.mStatusRes < 139000)
				{
					JSONArray jVoteEventArray = jSingleInterfaceResultJson.getJSONArray("resArray");
					for(int i = 0; i < jVoteEventArray.length(); i++)
					{
						Struct_VoteEvent voteEvent = new Struct_VoteEvent();
						JSONObject jVoteEvent = jVoteEventArray.getJSONObject(i);
						voteEvent.mEventID = jVoteEvent.getInt("eventID");
						voteEvent.mEventName = jVoteEvent.getString("eventName");
						voteEvent.mEventInfo = jVoteEvent.getString("eventInfo");
						voteEvent.mOptionNum = jVoteEvent.getInt("optionNum");
						voteEvent.mOneInfo = jVoteEvent.getString("oneInfo");
						voteEvent.mTwoInfo = jVoteEvent.getString("twoInfo");
						voteEvent.mThreeInfo = jVoteEvent.getString("threeInfo");
						voteEvent.mFourInfo = jVoteEvent.getString("fourInfo");
						voteEvent.mMaxInfo = jVoteEvent.getString("maxInfo");
						voteEvent.mMaxExp = jVoteEvent.getInt("maxExp");
						voteEvent.mMaxMoney = jVoteEvent.getInt("maxMoney");
						voteEvent.mMaxItemID = jVoteEvent.getInt("maxItemID");
						voteEvent.mMinInfo = jVoteEvent.getString("minInfo");
						voteEvent.mMinExp = jVoteEvent.getInt("minExp");
						voteEvent.mMinMoney = jVoteEvent.getInt("minMoney");
						voteEvent.mMinItemID = jVoteEvent.getInt("minItemID");
						@SuppressWarnings("unchecked")
						ArrayList<Struct_VoteEvent> voteEventList = (ArrayList<Struct_VoteEvent>)queue.mInParaObj[1];
						voteEventList.add(voteEvent);
					}
				}
				break;
			// GPS encounter results go into the Struct_UserGPSEncounter at index 1; its time is
			// the local Common.getServerFormatDate value taken when the reply is parsed, not a
			// server value, and mIsDone is reset to 0.
			case IREQUESTGPSENCOUNTER:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				if(queue.mStatusRes > 0 && queue.mStatusRes < 139000)
				{
					String nowTime = Common.getServerFormatDate();
					((Struct_UserGPSEncounter)queue.mInParaObj[1]).mWinID = jSingleInterfaceResultJson.getString("winID");
					((Struct_UserGPSEncounter)queue.mInParaObj[1]).mLoseID = jSingleInterfaceResultJson.getString("loseID");
					((Struct_UserGPSEncounter)queue.mInParaObj[1]).mFightData = jSingleInterfaceResultJson.getString("fightData");
					((Struct_UserGPSEncounter)queue.mInParaObj[1]).mTime = nowTime;
					((Struct_UserGPSEncounter)queue.mInParaObj[1]).mIsDone = 0;
				}
				break;
			// Contest results are appended to the list at index 2 and member users, when present,
			// to the list at index 3, under the same rules as the message fetch, including the
			// reassignment of mStatusRes per member.
			case IREQUESTCONTESTRESULT:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				if(queue.mStatusRes > 0 && queue.mStatusRes < 139000)
				{
					JSONArray jContestArray = jSingleInterfaceResultJson.getJSONArray("resArray");
					for(int i = 0; i < jContestArray.length(); i++)
					{
						Struct_ContestResult contestResult = new Struct_ContestResult();
						JSONObject jContestResult = jContestArray.getJSONObject(i);
						contestResult.mContestID = jContestResult.getInt("ContestID");
						contestResult.mC16[0] = jContestResult.getString("");
						contestResult.mC16[1] = jContestResult.getString("");
						contestResult.mC16[2] = jContestResult.getString("");
						contestResult.mC16[3] = jContestResult.getString("");
						contestResult.mC16[4] = jContestResult.getString("");
						contestResult.mC16[5] = jContestResult.getString("");
						contestResult.mC16[6] = jContestResult.getString("");
						contestResult.mC16[7] = jContestResult.getString("");
						contestResult.mC16[8] = jContestResult.getString("");
						contestResult.mC16[9] = jContestResult.getString("");
						contestResult.mC16[10] = jContestResult.getString("");
						contestResult.mC16[11] = jContestResult.getString("");
						contestResult.mC16[12] = jContestResult.getString("");
						contestResult.mC16[13] = jContestResult.getString("");
						contestResult.mC16[14] = jContestResult.getString("");
						contestResult.mC16[15] = jContestResult.getString("");
						contestResult.mF16[0] = jContestResult.getString("");
						contestResult.mF16[1] = jContestResult.getString("");
						contestResult.mF16[2] = jContestResult.getString("");
						contestResult.mF16[3] = jContestResult.getString("");
						contestResult.mF16[4] = jContestResult.getString("");
						contestResult.mF16[5] = jContestResult.getString("");
						contestResult.mF16[6] = jContestResult.getString("");
						contestResult.mF16[7] = jContestResult.getString("");
						contestResult.mF16[8] = jContestResult.getString("");
						contestResult.mF16[9] = jContestResult.getString("");
						contestResult.mF16[10] = jContestResult.getString("");
						contestResult.mF16[11] = jContestResult.getString("");
						contestResult.mF16[12] = jContestResult.getString("");
						contestResult.mF16[13] = jContestResult.getString("");
						contestResult.mF16[14] = jContestResult.getString("");
						@SuppressWarnings("unchecked")
						ArrayList<Struct_ContestResult> contestResultList = (ArrayList<Struct_ContestResult>)queue.mInParaObj[2];
						contestResultList.add(contestResult);
					}
					if(jSingleInterfaceResultJson.has("member"))
					{
						JSONArray userArray = jSingleInterfaceResultJson.getJSONArray("member");
						for(int i = 0; i < userArray.length(); i++)
						{
							JSONObject userJson = userArray.getJSONObject(i);
							GameUser user = new GameUser(userJson.getString("userID"));
							queue.mStatusRes = analysisUserInfo(userJson, user);
							if(queue.mStatusRes == 1)
							{
								user.mHasData = true;
								@SuppressWarnings("unchecked")
								ArrayList<GameUser> gameUserList = (ArrayList<GameUser>)queue.mInParaObj[3];
								gameUserList.add(user);
							}
						}
					}
				}
				break;
			case IUPLOADUSERDATA:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				break;
			case IUPLOADUSERMISSION:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				break;
			case IUPLOADUSERACHIEVEMENT:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				break;
			case IUPLOADUSERPROPUSED:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				break;
			// Random user IDs arrive as objects in resArray, each contributing its userID to the
			// list at index 1; the whole reply is logged first.
			case IREQUESTUSERIDARRAY:
				Log.e("StreetFights", "Class:**AccessServerInterface** "
						+ "getSingleInterfaceResult() IREQUESTUSERIDARRAY" 
						+ " singleResJson=" + jSingleInterfaceResultJson.toString());
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				if(queue.mStatusRes > 0 && queue.mStatusRes < 139000)
				{
					JSONArray jResArray = jSingleInterfaceResultJson.getJSONArray("resArray");
					for(int i = 0; i < jResArray.length(); i++)
					{
						JSONObject jResUser = jResArray.getJSONObject(i);
						@SuppressWarnings("unchecked")
						ArrayList<String> randomUserIDArray = (ArrayList<String>)queue.mInParaObj[1];
						randomUserIDArray.add(jResUser.getString("userID"));
					}
				}
				break;
			// Ranking fills four lists on the Struct_Ranking at index 2 with four-string rows of
			// user ID, nickname, city and value. The money value is taken with getString, while
			// the other three lists read an int and turn it back into text, so those values must
			// fit in an int.
			case IREQUESTRANKING:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				if(queue.mStatusRes > 0 && queue.mStatusRes < 139000)
				{
					((Struct_Ranking)queue.mInParaObj[2]).mMyLevelRanking = jSingleInterfaceResultJson.getInt("myRanking");
					
					JSONArray moneyArray = jSingleInterfaceResultJson.getJSONArray("moneyArray");
					for(int i = 0; i < moneyArray.length(); i++)
					{
						JSONObject jTemp = moneyArray.getJSONObject(i);
						String info[] = {jTemp.getString("userID"), jTemp.getString("nickName"), 
								jTemp.getString("city"), jTemp.getString("value")};
						((Struct_Ranking)queue.mInParaObj[2]).mMoneyRankingList.add(info);
					}
					
					JSONArray levelArray = jSingleInterfaceResultJson.getJSONArray("levelArray");
					for(int i = 0; i < levelArray.length(); i++)
					{
						JSONObject jTemp = levelArray.getJSONObject(i);
						String info[] = {jTemp.getString("userID"), jTemp.getString("nickName"), 
								jTemp.getString("city"), Integer.toString(jTemp.getInt("value"))};
						((Struct_Ranking)queue.mInParaObj[2]).mLevelRankingList.add(info);
					}
					
					JSONArray bhriArray = jSingleInterfaceResultJson.getJSONArray("");
					for(int i = 0; i < bhriArray.length(); i++)
					{
						JSONObject jTemp = bhriArray.getJSONObject(i);
						String info[] = {jTemp.getString("userID"), jTemp.getString("nickName"), 
								jTemp.getString("city"), Integer.toString(jTemp.getInt("value"))};
						((Struct_Ranking)queue.mInParaObj[2]).mBHRIRankingList.add(info);
					}
					
					JSONArray evilArray = jSingleInterfaceResultJson.getJSONArray("goodAndEvilArray");
					for(int i = 0; i < evilArray.length(); i++)
					{
						JSONObject jTemp = evilArray.getJSONObject(i);
						String info[] = {jTemp.getString("userID"), jTemp.getString("nickName"), 
								jTemp.getString("city"), Integer.toString(jTemp.getInt("value"))};
						((Struct_Ranking)queue.mInParaObj[2]).mEvilRankingList.add(info);
					}
				}
				break;
			// Contest info writes the num and signUp values into slots 0 and 1 of the int array at
			// index 1 without checking the status; a reply lacking those keys throws and becomes
			// 139015.
			case IREQUESTCONTESTINFO:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				((int[])queue.mInParaObj[1])[0] = jSingleInterfaceResultJson.getInt("num");
				((int[])queue.mInParaObj[1])[1] = jSingleInterfaceResultJson.getInt("signUp");
				break;
			// Search hits are objects whose value field is appended to the string list at index 2.
			case ISEARCH:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				if(queue.mStatusRes > 0 && queue.mStatusRes < 139000)
				{
					JSONArray jResArray = jSingleInterfaceResultJson.getJSONArray("resArray");
					for(int i = 0; i < jResArray.length(); i++)
					{
						JSONObject jUserID = jResArray.getJSONObject(i);
						@SuppressWarnings("unchecked")
						ArrayList<String> userIDArray = (ArrayList<String>)queue.mInParaObj[2];
						userIDArray.add(jUserID.getString("value"));
					}
				}
				break;
			case IADDBILL:
				// the response carries a private key, so only the status is logged
				Log.e("StreetFights", "Class:**AccessServerInterface** "
						+ "getSingleInterfaceResult() IADDBILL: statusRes = " 
						+ jSingleInterfaceResultJson.optString("statusRes"));
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				// The bill ID is written back only on status exactly 1. For bill style 4 the reply
				// also sets the static key and callback fields of Wnd_Prepaid, which every later
				// reader of those fields then sees.
				if(queue.mStatusRes == 1)
				{
					((Struct_Bill)queue.mInParaObj[1]).mBillID = jSingleInterfaceResultJson.getString("billID");
					if(((Struct_Bill)queue.mInParaObj[1]).mBillStyle == 4)
					{
						Wnd_Prepaid.mRsaPrivate = jSingleInterfaceResultJson.getString("privateKey");
						Wnd_Prepaid.mNotifyUrl = jSingleInterfaceResultJson.getString("callback");
					}
				}
				break;
			// The lookup loops over resArray but writes every entry into the one Struct_Bill at
			// index 1, so when several entries come back the last one is what remains.
			case IREQUESTBILL:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				if(queue.mStatusRes > 0 && queue.mStatusRes < 139000)
				{
					JSONArray resArray = jSingleInterfaceResultJson.getJSONArray("resArray");
					for(int i = 0; i < resArray.length(); i++)
					{
						JSONObject JBill = resArray.getJSONObject(i);
						((Struct_Bill)queue.mInParaObj[1]).mBillID = JBill.getString("billID");
						((Struct_Bill)queue.mInParaObj[1]).mBillStyle = JBill.getInt("billStyle");
						((Struct_Bill)queue.mInParaObj[1]).mPayMoney = JBill.getInt("payMoney");
						((Struct_Bill)queue.mInParaObj[1]).mExchangeMoney = JBill.getInt("exchangeMoney");
						((Struct_Bill)queue.mInParaObj[1]).mGiftMoney = JBill.getInt("giftMoney");
						((Struct_Bill)queue.mInParaObj[1]).mPayStatus = JBill.getInt("payStatus");
						((Struct_Bill)queue.mInParaObj[1]).mExchangeStatus = JBill.getInt("exchangeStatus");
						((Struct_Bill)queue.mInParaObj[1]).mPayTime = JBill.getString("payTime");
						((Struct_Bill)queue.mInParaObj[1]).mExchangeTime = JBill.getString("exchangeTime");
					}
				}
				break;
			// The list form creates a new Struct_Bill per entry and appends it to the list at
			// index 3.
			case IREQUESTBILLLIST:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				if(queue.mStatusRes > 0 && queue.mStatusRes < 139000)
				{
					JSONArray resArray = jSingleInterfaceResultJson.getJSONArray("resArray");
					for(int i = 0; i < resArray.length(); i++)
					{
						JSONObject JBill = resArray.getJSONObject(i);
						
						Struct_Bill pBill = new Struct_Bill();
						pBill.mBillID = JBill.getString("billID");
						pBill.mBillStyle = JBill.getInt("billStyle");
						pBill.mPayMoney = JBill.getInt("payMoney");
						pBill.mExchangeMoney = JBill.getInt("exchangeMoney");
						pBill.mGiftMoney = JBill.getInt("giftMoney");
						pBill.mPayStatus = JBill.getInt("payStatus");
						pBill.mExchangeStatus = JBill.getInt("exchangeStatus");
						pBill.mPayTime = JBill.getString("payTime");
						pBill.mExchangeTime = JBill.getString("exchangeTime");
						
						@SuppressWarnings("unchecked")
						ArrayList<Struct_Bill> pBillList = (ArrayList<Struct_Bill>)queue.mInParaObj[3];
						pBillList.add(pBill);
					}
				}
				break;
			case IUPDATEBILL:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				break;
			// User info is parsed from the top-level reply for any status below 139000; the
			// GameUser at index 0 is filled in place, and mHasData is set only when
			// analysisUserInfo returns 1. A result of 0 from a section reported as empty becomes
			// the final status.
			case IREQUESTUSERINFO:
			case IREQUESTUSERINFOCACHE:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				if(queue.mStatusRes < 139000)
				{
					queue.mStatusRes = analysisUserInfo(jSingleInterfaceResultJson, ((GameUser)queue.mInParaObj[0]));
					if(queue.mStatusRes == 1)
						((GameUser)queue.mInParaObj[0]).mHasData = true;
				}
				break;
			// A fresh attribute object is parsed and given to the GameUser at index 0 only when
			// parsing succeeds; on failure the old attribute stays and the status becomes 139015.
			case IUPDATEUSERATTRIBUTE:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				if(queue.mStatusRes < 139000)
				{
					Struct_UserAttribute userAttribute = new Struct_UserAttribute();
					if(analysisUserAttribute(jSingleInterfaceResultJson, userAttribute))
						((GameUser)queue.mInParaObj[0]).mUserAttribute = userAttribute;
					else
						queue.mStatusRes = 139015;
				}
				break;
			// Same two-mode layout as the friend fetch: flag at index 3, IDs to the list at 1 or
			// parsed users to the list at 2.
			case IREQUESTFREEUSERARRAY:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				if(queue.mStatusRes > 0 && queue.mStatusRes < 139000)
				{
					JSONArray randomUserArray = jSingleInterfaceResultJson.getJSONArray("member");
					for(int i = 0; i < randomUserArray.length(); i++)
					{
						if((Integer)queue.mInParaObj[3] == 0)
						{
							@SuppressWarnings("unchecked")
							ArrayList<String> randomUserIDArray = (ArrayList<String>)queue.mInParaObj[1];
							randomUserIDArray.add(randomUserArray.getString(i));
						}
						else
						{
							JSONObject userJson = randomUserArray.getJSONObject(i);
							GameUser user = new GameUser(userJson.getString("userID"));
							queue.mStatusRes = analysisUserInfo(userJson, user);
							if(queue.mStatusRes == 1)
							{
								user.mHasData = true;
								@SuppressWarnings("unchecked")
								ArrayList<GameUser> gameUserList = (ArrayList<GameUser>)queue.mInParaObj[2];
								gameUserList.add(user);
							}
						}
					}
				}
				break;
			// The status is stored before logging, and for any status below 139000 the
			// Struct_UserEmployee at index 1 is overwritten with the server's full employee state,
			// whichever operation style was sent.
			case IOPERATEUSEREMPLOYEE:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				Log.e("StreetFights", "Class:**AccessServerInterface** "
						+ "getSingleInterfaceResult() IOPERATEUSEREMPLOYEE "
						+ "singleResJson = " + jSingleInterfaceResultJson.toString());
				
				if(queue.mStatusRes < 139000)
				{
					((Struct_UserEmployee)queue.mInParaObj[1]).mEmployeeMood = jSingleInterfaceResultJson.getInt("employeeMood");//心情
					((Struct_UserEmployee)queue.mInParaObj[1]).mJobID = jSingleInterfaceResultJson.getInt("jobID");//工作编号
					((Struct_UserEmployee)queue.mInParaObj[1]).mJobStartingTime = jSingleInterfaceResultJson.getString("jobStartingTime");//开始做工时间
					((Struct_UserEmployee)queue.mInParaObj[1]).mJobPay = jSingleInterfaceResultJson.getInt("jobPay");//做工酬劳
					((Struct_UserEmployee)queue.mInParaObj[1]).mIsStealed = jSingleInterfaceResultJson.getInt("isStealed");//是否被偷取工资
					((Struct_UserEmployee)queue.mInParaObj[1]).mStealID = jSingleInterfaceResultJson.getString("stealID");//偷取工资的员工ID
					((Struct_UserEmployee)queue.mInParaObj[1]).mFeed = jSingleInterfaceResultJson.getInt("feed");//喂食记录
					((Struct_UserEmployee)queue.mInParaObj[1]).mFeedStartingTime = jSingleInterfaceResultJson.getString("feedStartingTime");//开始喂食时间
					((Struct_UserEmployee)queue.mInParaObj[1]).mFlip = jSingleInterfaceResultJson.getInt("flip");//翻转状态
					((Struct_UserEmployee)queue.mInParaObj[1]).mFlipStartingTime = jSingleInterfaceResultJson.getString("flipStartingTime");//翻转开始时间
					((Struct_UserEmployee)queue.mInParaObj[1]).mCreateTime = jSingleInterfaceResultJson.getString("createTime");//创建时间
					((Struct_UserEmployee)queue.mInParaObj[1]).mDeductCnt = jSingleInterfaceResultJson.getInt("deductCnt");//扣工资次数
					((Struct_UserEmployee)queue.mInParaObj[1]).mAutoWageFlag = jSingleInterfaceResultJson.getInt("autoWageFlag");//自动领取标志
					((Struct_UserEmployee)queue.mInParaObj[1]).mSafeTime = jSingleInterfaceResultJson.getString("safeTime");//置安全期
				}
				break;
			// Random street numbers are appended as Integers to the list at index 1.
			case IREQUESTRANDOMSTREETNUMARRAY:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				if(queue.mStatusRes > 0 && queue.mStatusRes < 139000)
				{
					JSONArray randomStreetNumArray = jSingleInterfaceResultJson.getJSONArray("resArray");
					for(int i = 0; i < randomStreetNumArray.length(); i++)
					{
						JSONObject jStreetNum = randomStreetNumArray.getJSONObject(i);
						@SuppressWarnings("unchecked")
						ArrayList<Integer> randomStreetNumList = (ArrayList<Integer>)queue.mInParaObj[1];
						randomStreetNumList.add(jStreetNum.getInt("streetNum"));
					}
				}
				break;
			// Returned IDs are assigned in order to users that pass the same mUserID test used for
			// the request, k counting consumed results. With users A (already set), B and C (both
			// passing) and results x and y, B gets x and C gets y; if resArray is shorter, later
			// users keep their value, and surplus results are ignored.
			case IREQUESTISUSER:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				if(queue.mStatusRes < 139000)
				{
					JSONArray resArray = jSingleInterfaceResultJson.getJSONArray("resArray");
					@SuppressWarnings("unchecked")
					ArrayList<Struct_WeiboUser> weiboUserList = (ArrayList<Struct_WeiboUser>)queue.mInParaObj[0];
					for(int i = 0, k = 0; i < weiboUserList.size(); i++)
					{
						Struct_WeiboUser pWeiboUser = weiboUserList.get(i);
						if(pWeiboUser.mUserID.equals(""))
						{
							if(k < resArray.length())
							{
								pWeiboUser.mUserID = resArray.getString(k++);
							}
						}
					}
				}
				break;
			case IADDGLOBALINFO:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				break;
			// Global info records are appended to the list at index 2, each with its long record
			// ID.
			case IREQUESTGLOBALINFO:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				if(queue.mStatusRes > 0 && queue.mStatusRes < 139000)
				{
					JSONArray globalInfoList = jSingleInterfaceResultJson.getJSONArray("resArray");
					for(int i = 0; i < globalInfoList.length(); i++)
					{
						JSONObject jInfo = globalInfoList.getJSONObject(i);
						Struct_GlobalInfo info = new Struct_GlobalInfo();
						info.mRecordID = jInfo.getLong("recordID");
						info.mUserID = jInfo.getString("userID");
						info.mNickName = jInfo.getString("nickName");
						info.mType = jInfo.getInt("type");
						info.mText = jInfo.getString("text");
						info.mTime = jInfo.getString("time");
						@SuppressWarnings("unchecked")
						ArrayList<Struct_GlobalInfo> globalInfoArray = (ArrayList<Struct_GlobalInfo>)queue.mInParaObj[2];
						globalInfoArray.add(info);
					}
				}
				break;
			// Notices are appended to the list at index 2 with their long notice ID, type, title
			// and text.
			case IREQUESTNOTICE:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				if(queue.mStatusRes > 0 && queue.mStatusRes < 139000)
				{
					JSONArray noticeList = jSingleInterfaceResultJson.getJSONArray("resArray");
					for(int i = 0; i < noticeList.length(); i++)
					{
						JSONObject jInfo = noticeList.getJSONObject(i);
						Struct_Notice info = new Struct_Notice();
						info.mNoticeID = jInfo.getLong("noticeID");
						info.mType = jInfo.getInt("type");
						info.mTitle = jInfo.getString("title");
						info.mText = jInfo.getString("text");
						@SuppressWarnings("unchecked")
						ArrayList<Struct_Notice> noticeArray = (ArrayList<Struct_Notice>)queue.mInParaObj[2];
						noticeArray.add(info);
					}
				}
				break;
			case IADDINVITATION:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				break;
			// Invitations are parsed for any status below 139000, including 0, into the list at
			// index 1.
			case IREQUESTINVITATION:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				if(queue.mStatusRes < 139000)
				{
					JSONArray invitationList = jSingleInterfaceResultJson.getJSONArray("resArray");
					for(int i = 0; i < invitationList.length(); i++)
					{
						JSONObject jInfo = invitationList.getJSONObject(i);
						Struct_Invitation info = new Struct_Invitation();
						info.mSourceID = jInfo.getString("sourceID");
						info.mSourceType = jInfo.getInt("sourceType");
						info.mNickName = jInfo.getString("nickName");
						info.mInviteeID = jInfo.getString("inviteeID");
						@SuppressWarnings("unchecked")
						ArrayList<Struct_Invitation> invitationArray = (ArrayList<Struct_Invitation>)queue.mInParaObj[1];
						invitationArray.add(info);
					}
				}
				break;
			case IDELETESUCCESSINVITATION:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				break;
			// GPS fighters arrive as a plain array of user ID strings, appended to the list at
			// index 1.
			case IREQUESTGPSFIGHTER:
				Log.e("StreetFights", "Class:**AccessServerInterface** "
						+ "getSingleInterfaceResult() IREQUESTGPSFIGHTER "
						+ "singleResJson=" + jSingleInterfaceResultJson.toString());
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				if(queue.mStatusRes < 139000)
				{
					JSONArray fighterArray = jSingleInterfaceResultJson.getJSONArray("resArray");
					for(int i = 0; i < fighterArray.length(); i++)
					{
						String pUserID = fighterArray.getString(i);
						@SuppressWarnings("unchecked")
						ArrayList<String> gpsFightArray = (ArrayList<String>)queue.mInParaObj[1];
						gpsFightArray.add(pUserID);
					}
				}
				break;
			// Steal and fetch overwrite every field of the wage struct that was sent with the
			// server's record, for any status below 139000.
			case ISTEALWAGE:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				if(queue.mStatusRes < 139000)
				{
					((Struct_UserWage)queue.mInParaObj[1]).mWageID = jSingleInterfaceResultJson.getLong("wageID");
					((Struct_UserWage)queue.mInParaObj[1]).mUserID = jSingleInterfaceResultJson.getString("userID");
					((Struct_UserWage)queue.mInParaObj[1]).mEmployerID = jSingleInterfaceResultJson.getString("employerID");
					((Struct_UserWage)queue.mInParaObj[1]).mWage = jSingleInterfaceResultJson.getInt("wage");
					((Struct_UserWage)queue.mInParaObj[1]).mTime = jSingleInterfaceResultJson.getString("time");
					((Struct_UserWage)queue.mInParaObj[1]).mStealID = jSingleInterfaceResultJson.getString("stealID");
					((Struct_UserWage)queue.mInParaObj[1]).mFetchFlag = jSingleInterfaceResultJson.getInt("fetchFlag");
				}
				break;
			case IFETCHWAGE:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				if(queue.mStatusRes < 139000)
				{
					((Struct_UserWage)queue.mInParaObj[0]).mWageID = jSingleInterfaceResultJson.getLong("wageID");
					((Struct_UserWage)queue.mInParaObj[0]).mUserID = jSingleInterfaceResultJson.getString("userID");
					((Struct_UserWage)queue.mInParaObj[0]).mEmployerID = jSingleInterfaceResultJson.getString("employerID");
					((Struct_UserWage)queue.mInParaObj[0]).mWage = jSingleInterfaceResultJson.getInt("wage");
					((Struct_UserWage)queue.mInParaObj[0]).mTime = jSingleInterfaceResultJson.getString("time");
					((Struct_UserWage)queue.mInParaObj[0]).mStealID = jSingleInterfaceResultJson.getString("stealID");
					((Struct_UserWage)queue.mInParaObj[0]).mFetchFlag = jSingleInterfaceResultJson.getInt("fetchFlag");
				}
				break;
			// The gift amount is appended as text to the StringBuffer at index 3 only on status 1.
			case IREQUESTUSERNEWGIFT:
				Log.e("StreetFights", "Class:**AccessServerInterface** "
						+ "getSingleInterfaceResult() IREQUESTUSERNEWGIFT "
						+ "singleResJson=" + jSingleInterfaceResultJson.toString());
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				if(queue.mStatusRes == 1)
				{
					((StringBuffer)queue.mInParaObj[3]).append(jSingleInterfaceResultJson.getString("gold"));
				}
				break;
			// For each activity its item IDs and its appearItems pairs of appearID and rate are
			// collected, the activity is appended to the list at index 1, and its tasks go to the
			// flat task list at index 2, each tagged with the activity's ID. After all activities,
			// nowDate followed by nine zero characters is appended to the StringBuffer at index 3,
			// which must start empty.
			case IREQUESTACTIVITY:
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				if(queue.mStatusRes > 0 && queue.mStatusRes < 139000)
				{
					JSONArray jActivityArray = jSingleInterfaceResultJson.getJSONArray("resArray");
					for(int i = 0; i < jActivityArray.length(); i++)
					{
						JSONObject jActivity = jActivityArray.getJSONObject(i);
						Struct_Activity activity = new Struct_Activity();
						activity.mActivityID = jActivity.getInt("activityID");
						activity.mTitle = jActivity.getString("title");
						activity.mContent = jActivity.getString("content");
						activity.mStartTime = jActivity.getString("startTime");
						activity.mEndTime = jActivity.getString("endTime");
						activity.mRewardTime = jActivity.getString("rewardTime");
						JSONArray jItemArray = jActivity.getJSONArray("");
						for(int jIndex = 0; jIndex < jItemArray.length(); jIndex++)
						{
							int itemID = jItemArray.getInt(jIndex);
							activity.mItemIDList.add(itemID);
							Log.e("StreetFights", "Class:**AccessServerInterface** "
									+ "getSingleInterfaceResult() "
									+ "IREQUESTACTIVITY"
									+ " activityTitle=" + activity.mTitle
									+ ",itemID=" + itemID);
						}
						JSONArray jItemRateArray = jActivity.getJSONArray("appearItems");
						for(int jIndex = 0; jIndex < jItemRateArray.length(); jIndex++)
						{
							JSONObject jItemRate = jItemRateArray.getJSONObject(jIndex);
							int appearID = jItemRate.getInt("appearID");
							int rate = jItemRate.getInt("rate");
							activity.mItemAppearModeList.add(new int[]{appearID, rate});
							Log.e("StreetFights", "Class:**AccessServerInterface** "
									+ "getSingleInterfaceResult() "
									+ "IREQUESTACTIVITY"
									+ " activityTitle=" + activity.mTitle
									+ ",appearID=" + appearID
									+ ",rate=" + rate);
						}
						@SuppressWarnings("unchecked")
						ArrayList<Struct_Activity> activityList = (ArrayList<Struct_Activity>)queue.mInParaObj[1];
						activityList.add(activity);
						
						JSONArray jTaskArray = jActivity.getJSONArray("items");
						for(int tIndex = 0; tIndex < jTaskArray.length(); tIndex++)
						{
							JSONObject jTask = jTaskArray.getJSONObject(tIndex);
							Struct_Task task = new Struct_Task();
							task.mActivityID = activity.mActivityID;
							task.mTaskID = jTask.getInt("taskID");
							task.mTitle = jTask.getString("title");
							task.mContent = jTask.getString("content");
							task.mConditionType = jTask.getInt("conditionType");
							task.mVarType = jTask.getInt("varType");
							task.mRestrict = jTask.getString("restrict");
							task.mThreshold = jTask.getInt("threshold");
							task.mCnt = jTask.getInt("cnt");
							task.mReward = jTask.getString("reward");
							task.mCompleteCnt = jTask.getInt("completeCnt");
							task.mRewardCnt = jTask.getInt("rewardCnt");
							task.mGrade = jTask.getInt("grade");
							task.mValue = jTask.getInt("value");
							@SuppressWarnings("unchecked")
							ArrayList<Struct_Task> taskList = (ArrayList<Struct_Task>)queue.mInParaObj[2];
							taskList.add(task);
						}
					}
					((StringBuffer)queue.mInParaObj[3]).append(jSingleInterfaceResultJson.getString("nowDate"));
					((StringBuffer)queue.mInParaObj[3]).append("000000000");
					Log.e("StreetFights", "Class:**AccessServerInterface** "
							+ "getSingleInterfaceResult() "
							+ "IREQUESTACTIVITY"
							+ " nowDate=" + ((StringBuffer)queue.mInParaObj[3]).toString());
				}
				break;
			case ICOMPLETEACTIVITYTASK:
				Log.e("StreetFights", "Class:**AccessServerInterface** "
						+ "getSingleInterfaceResult() "
						+ "ICOMPLETEACTIVITYTASK" 
						+ " singleResJson=" + jSingleInterfaceResultJson.toString());
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				if(jSingleInterfaceResultJson.has("completeCnt"))
				{
					// When the reply carries completeCnt, any growth over the local count is
					// pushed to the activity data system before the local value is overwritten;
					// local 2 and server 5 give a delta of 3, while a server value at or below the
					// local one triggers nothing. The order matters, since the delta is computed
					// from the old count.
					int completeCnt = jSingleInterfaceResultJson.getInt("completeCnt");
					int taskID = ((Struct_Task)queue.mInParaObj[1]).mTaskID;
					int delta = completeCnt - ((Struct_Task)queue.mInParaObj[1]).mCompleteCnt;
					if(delta > 0)
						Game.mGamePoint.mActivityDataSystem.triggerTask_TaskInc_DuringActivity(taskID, delta);
					((Struct_Task)queue.mInParaObj[1]).mCompleteCnt = completeCnt;
					((Struct_Task)queue.mInParaObj[1]).mValue = jSingleInterfaceResultJson.getInt("value");
				}
				Log.e("StreetFights", "Class:**AccessServerInterface** "
						+ "getSingleInterfaceResult() "
						+ "ICOMPLETEACTIVITYTASK"
						+ ",task.mActivityID=" + ((Struct_Task)queue.mInParaObj[1]).mActivityID
						+ ",task.mTaskID=" + ((Struct_Task)queue.mInParaObj[1]).mTaskID
						+ ",task.mTitle=" + ((Struct_Task)queue.mInParaObj[1]).mTitle
						+ ",task.mContent=" + ((Struct_Task)queue.mInParaObj[1]).mContent
						+ ",task.mConditionType=" + ((Struct_Task)queue.mInParaObj[1]).mConditionType
						+ ",task.mVarType=" + ((Struct_Task)queue.mInParaObj[1]).mVarType
						+ ",task.mRestrict=" + ((Struct_Task)queue.mInParaObj[1]).mRestrict
						+ ",task.mThreshold=" + ((Struct_Task)queue.mInParaObj[1]).mThreshold
						+ ",task.mCnt=" + ((Struct_Task)queue.mInParaObj[1]).mCnt
						+ ",task.mReward=" + ((Struct_Task)queue.mInParaObj[1]).mReward
						+ ",task.mCompleteCnt=" + ((Struct_Task)queue.mInParaObj[1]).mCompleteCnt
						+ ",task.mRewardCnt=" + ((Struct_Task)queue.mInParaObj[1]).mRewardCnt
						+ ",task.mGrade=" + ((Struct_Task)queue.mInParaObj[1]).mGrade);
				break;
			// On status 1 the whole reply text is appended to the StringBuffer at index 2 for the
			// caller to read. The task is logged before its counts change, so that log shows the
			// values held before this reply.
			case IFETCHACTIVITYREWARD:
				Log.e("StreetFights", "Class:**AccessServerInterface** "
						+ "getSingleInterfaceResult() "
						+ "IFETCHACTIVITYREWARD" 
						+ " singleResJson=" + jSingleInterfaceResultJson.toString());
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				if(queue.mStatusRes == 1)
				{
					((StringBuffer)queue.mInParaObj[2]).append(jSingleInterfaceResultJson.toString());
				}
				Log.e("StreetFights", "Class:**AccessServerInterface** "
						+ "getSingleInterfaceResult() "
						+ "IFETCHACTIVITYREWARD"
						+ ",task.mActivityID=" + ((Struct_Task)queue.mInParaObj[1]).mActivityID
						+ ",task.mTaskID=" + ((Struct_Task)queue.mInParaObj[1]).mTaskID
						+ ",task.mTitle=" + ((Struct_Task)queue.mInParaObj[1]).mTitle
						+ ",task.mContent=" + ((Struct_Task)queue.mInParaObj[1]).mContent
						+ ",task.mConditionType=" + ((Struct_Task)queue.mInParaObj[1]).mConditionType
						+ ",task.mVarType=" + ((Struct_Task)queue.mInParaObj[1]).mVarType
						+ ",task.mRestrict=" + ((Struct_Task)queue.mInParaObj[1]).mRestrict
						+ ",task.mThreshold=" + ((Struct_Task)queue.mInParaObj[1]).mThreshold
						+ ",task.mCnt=" + ((Struct_Task)queue.mInParaObj[1]).mCnt
						+ ",task.mReward=" + ((Struct_Task)queue.mInParaObj[1]).mReward
						+ ",task.mCompleteCnt=" + ((Struct_Task)queue.mInParaObj[1]).mCompleteCnt
						+ ",task.mRewardCnt=" + ((Struct_Task)queue.mInParaObj[1]).mRewardCnt
						+ ",task.mGrade=" + ((Struct_Task)queue.mInParaObj[1]).mGrade);
				// Both counts are refreshed only when rewardCnt is present, and completeCnt must
				// then be present as well or the lookup throws and the status becomes 139015.
				if(jSingleInterfaceResultJson.has("rewardCnt"))
				{
					((Struct_Task)queue.mInParaObj[1]).mCompleteCnt = jSingleInterfaceResultJson.getInt("completeCnt");
					((Struct_Task)queue.mInParaObj[1]).mRewardCnt = jSingleInterfaceResultJson.getInt("rewardCnt");
				}
				break;
			// The last few calls log their reply and keep only the status.
			case IUPDATENEWUSERSTEP:
				Log.e("StreetFights", "Class:**AccessServerInterface** "
						+ "getSingleInterfaceResult() "
						+ "IUPDATENEWUSERSTEP" 
						+ " singleResJson=" + jSingleInterfaceResultJson.toString());
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				break;
			case IACTIONDONE:
				Log.e("StreetFights", "Class:**AccessServerInterface** "
						+ "getSingleInterfaceResult() "
						+ "IACTIONDONE" 
						+ " singleResJson=" + jSingleInterfaceResultJson.toString());
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				break;
			case ICONSUME:
				Log.e("StreetFights", "Class:**AccessServerInterface** "
						+ "getSingleInterfaceResult() "
						+ "ICONSUME" 
						+ " singleResJson=" + jSingleInterfaceResultJson.toString());
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				break;
			case IBINDWEIBO:
				Log.e("StreetFights", "Class:**AccessServerInterface** "
						+ "getSingleInterfaceResult() "
						+ "IBINDWEIBO" 
						+ " singleResJson=" + jSingleInterfaceResultJson.toString());
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				break;
			// On status 1 the numeric ucid and the nickname are appended as text to StringBuffers
			// at indexes 2 and 3.
			case IREQUESTUCINFO:
				Log.e("StreetFights", "Class:**AccessServerInterface** "
						+ "getSingleInterfaceResult() "
						+ "IREQUESTUCINFO" 
						+ " singleResJson=" + jSingleInterfaceResultJson.toString());
				queue.mStatusRes = jSingleInterfaceResultJson.getInt("statusRes");
				if(queue.mStatusRes == 1)
				{
					((StringBuffer)queue.mInParaObj[2]).append(jSingleInterfaceResultJson.getInt("ucid"));
					((StringBuffer)queue.mInParaObj[3]).append(jSingleInterfaceResultJson.getString("ucNickName"));
				}
				break;
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			// Any exception above, including a cast mismatch in mInParaObj, ends as status 139015,
			// the same value analysisUserInfo returns for a parse failure.
			queue.mStatusRes = 139015;
		}
	}
	
	/**
	 * Sends one call and parses its reply with no retry and no handling of failure statuses; the
	 * outcome exists only in queue.mStatusRes and the output objects. The payload is encrypted and
	 * marked with isEncrypt for every call but the update check, and every call except update
	 * check, registration and login also carries the encrypted local user ID and session ID.
	 */
	public static void doRequestSingleInterface(Struct_Queue queue)
	{
		String interfaceURL = getInterfaceUrl(queue.mInterfaceID);
		
		JSONObject jSingleInterfaceRequestJson = getSingleInterfaceRequestJson(queue);
		ArrayList<NameValuePair> singleInterfaceRequestParams = new ArrayList<NameValuePair>();
		if(queue.mInterfaceID != IREQUESTUPDATEINFO)
		{
			singleInterfaceRequestParams.add(new BasicNameValuePair("data", 
					Encrypt.encrypt(jSingleInterfaceRequestJson.toString())));
			singleInterfaceRequestParams.add(new BasicNameValuePair("isEncrypt", "1"));
		}
		else
		{
			singleInterfaceRequestParams.add(new BasicNameValuePair("data", 
					jSingleInterfaceRequestJson.toString()));
		}
		// The user ID and session ID are encrypted with the length of the plain payload text as
		// the second argument to Encrypt.encrypt; when no local user exists yet (mMine is null) an
		// empty ID is encrypted in its place.
		if(queue.mInterfaceID != IREQUESTUPDATEINFO && queue.mInterfaceID != IREGISTER && queue.mInterfaceID != ILOGIN)
		{
			if(Game.mGamePoint.mDataPool.mMine != null)
				singleInterfaceRequestParams.add(new BasicNameValuePair("userID", 
						Encrypt.encrypt(Game.mGamePoint.mDataPool.mMine.mUserID, jSingleInterfaceRequestJson.toString().length())));
			else
				singleInterfaceRequestParams.add(new BasicNameValuePair("userID", 
						Encrypt.encrypt("", jSingleInterfaceRequestJson.toString().length())));
			singleInterfaceRequestParams.add(new BasicNameValuePair("sessionID", 
					Encrypt.encrypt(Game.mGamePoint.mSessionID, jSingleInterfaceRequestJson.toString().length())));
		}
		JSONObject jSingleInterfaceResultJson;
		// Only the update check passes false as the last httpPost argument, in line with its plain
		// payload.
		if(queue.mInterfaceID == IREQUESTUPDATEINFO)
			jSingleInterfaceResultJson = HttpComm.httpPost(interfaceURL, singleInterfaceRequestParams, false);
		else
			jSingleInterfaceResultJson = HttpComm.httpPost(interfaceURL, singleInterfaceRequestParams, true);

		// If httpPost yields no object, the parser's catch turns that into status 139015 for every
		// listed interface.
		getSingleInterfaceResult(jSingleInterfaceResultJson, queue);
	}
	
	/**
	 * Same request path as doRequestSingleInterface, followed by failure handling: status 139041
	 * goes to the base UI's shutDoneByException, and a status that HttpComm.needRequestAgain
	 * accepts is retried by recursion while mCnt is below 3. Starting from mCnt 0 that allows
	 * three retries, four attempts in all, and each retry rebuilds the payload from the same
	 * arguments.
	 */
	public static void requestSingleInterface(Struct_Queue queue)
	{
		String interfaceURL = getInterfaceUrl(queue.mInterfaceID); 		
		JSONObject jSingleInterfaceRequestJson = getSingleInterfaceRequestJson(queue);
		ArrayList<NameValuePair> singleInterfaceRequestParams = new ArrayList<NameValuePair>();
		if(queue.mInterfaceID != IREQUESTUPDATEINFO)
		{
			singleInterfaceRequestParams.add(new BasicNameValuePair("data", 
					Encrypt.encrypt(jSingleInterfaceRequestJson.toString())));
			singleInterfaceRequestParams.add(new BasicNameValuePair("isEncrypt", "1"));
		}
		else
		{
			singleInterfaceRequestParams.add(new BasicNameValuePair("data", 
					jSingleInterfaceRequestJson.toString()));
		}
		if(queue.mInterfaceID != IREQUESTUPDATEINFO && queue.mInterfaceID != IREGISTER && queue.mInterfaceID != ILOGIN)
		{
			if(Game.mGamePoint.mDataPool.mMine != null)
				singleInterfaceRequestParams.add(new BasicNameValuePair("userID", 
						Encrypt.encrypt(Game.mGamePoint.mDataPool.mMine.mUserID, jSingleInterfaceRequestJson.toString().length())));
			else
				singleInterfaceRequestParams.add(new BasicNameValuePair("userID", 
						Encrypt.encrypt("", jSingleInterfaceRequestJson.toString().length())));
			singleInterfaceRequestParams.add(new BasicNameValuePair("sessionID", 
					Encrypt.encrypt(Game.mGamePoint.mSessionID, jSingleInterfaceRequestJson.toString().length())));
		}
		JSONObject jSingleInterfaceResultJson;
		if(queue.mInterfaceID == IREQUESTUPDATEINFO)
			jSingleInterfaceResultJson = HttpComm.httpPost(interfaceURL, singleInterfaceRequestParams, false);
		else
			jSingleInterfaceResultJson = HttpComm.httpPost(interfaceURL, singleInterfaceRequestParams, true);
		getSingleInterfaceResult(jSingleInterfaceResultJson, queue);
		// Statuses of 139000 and above are handled as failures here and logged with the text
		// HttpComm.getExceptionStringEn gives for them.
		if(queue.mStatusRes >= 139000)
		{
			Log.e("StreetFights", "Class:**AccessServerInterface** "
					+ "requestSingleInterface() "
					+ "url = " + interfaceURL 
					+ " queue.mStatusRes = " + HttpComm.getExceptionStringEn(queue.mStatusRes));
			if(queue.mStatusRes == 139041)
				Game.mGamePoint.mBaseUI.shutDoneByException(139041);
			else if(HttpComm.needRequestAgain(queue.mStatusRes) && queue.mCnt < 3)
			{
				Log.e("StreetFights", "Class:**AccessServerInterface** " 
						+ "requestSingleInterface() "
						+ "url = " + interfaceURL
						+ " recall requestSingleInterface");
				// The counter rises before the recursive call, so the check above sees the new
				// value on the next failure and the recursion stops.
				queue.mCnt++;
				requestSingleInterface(queue);
			}
		}
	}
	
	/**
	 * Wraps one queued call's payload under the para key, alongside the call's identifiers, so
	 * requestMultiInterface can batch it; returns null if building fails.
	 */
	private static JSONObject packSingleInterfaceRequestJson(Struct_Queue queue)
	{
		try
		{
			JSONObject singleInterfaceRequestJson = getSingleInterfaceRequestJson(queue);
			JSONObject packages = new JSONObject();
			packages.put("", Integer.toString(queue.mInterfaceID));
			packages.put("", Integer.toString(queue.mQueueID));
			packages.put("para", singleInterfaceRequestJson);
			return packages;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Sends several calls in one encrypted post to IMultCall.do. Each queue gets its list index as
	 * mQueueID, and the reply holds one object per call under that index as text, with the call's
	 * own result under res, which goes to getSingleInterfaceResult. A failing overall status
	 * retries the whole batch up to three times, counted by the first queue's mCnt; a failing
	 * single result retries only that call. An exception, such as a missing sub-result, is printed
	 * and ends the method, leaving the remaining queues unparsed.
	 */
	public static void requestMultiInterface(ArrayList<Struct_Queue> queueList)
	{
		try
		{
			String interfaceURL = INTERFACEURL + "IMultCall.do";
			
			JSONObject packages = new JSONObject();
			JSONArray inArray = new JSONArray();
			for(int i = 0; i < queueList.size(); i++)
			{
				Struct_Queue queue = queueList.get(i);
				// The index is the key the reply uses; the third queue, for example, is read back
				// from the object under 2.
				queue.mQueueID = i;
				JSONObject singleInterfaceJson = packSingleInterfaceRequestJson(queue);
				inArray.put(singleInterfaceJson);
			}
			packages.put("inArray", inArray);
			
			ArrayList<NameValuePair> multiInterfacePostData = new ArrayList<NameValuePair>();
			// The whole batch is encrypted as one string; as in the single path, user and session
			// IDs use the plain batch text's length as the second argument.
			multiInterfacePostData.add(new BasicNameValuePair("data",
					Encrypt.encrypt(packages.toString())));
			multiInterfacePostData.add(new BasicNameValuePair("isEncrypt", "1"));
			if(Game.mGamePoint.mDataPool.mMine != null)
				multiInterfacePostData.add(new BasicNameValuePair("userID", 
						Encrypt.encrypt(Game.mGamePoint.mDataPool.mMine.mUserID, 
								packages.toString().length())));
			else
				multiInterfacePostData.add(new BasicNameValuePair("userID", 
						Encrypt.encrypt("", packages.toString().length())));
			multiInterfacePostData.add(new BasicNameValuePair("sessionID", 
					Encrypt.encrypt(Game.mGamePoint.mSessionID, 
							packages.toString().length())));
			
			// If httpPost yields no object, getInt throws and the catch ends the method with every
			// queue left unparsed.
			JSONObject resJson = HttpComm.httpPost(interfaceURL, multiInterfacePostData, true);
			
			// This status covers the batch as a whole; the single calls' statuses are checked only
			// after each is parsed.
			int statusRes = resJson.getInt("statusRes");
			if(statusRes >= 139000)
			{
				Log.e("StreetFights", "Class:**AccessServerInterface** "
						+ "requestMultiInterface() "
						+ "url = " + interfaceURL 
						+ " statusRes = " + HttpComm.getExceptionStringEn(statusRes));
				// Status 139041 is passed to the base UI's shutDoneByException and never retried;
				// the same rule applies to each single result below.
				if(statusRes == 139041)
					Game.mGamePoint.mBaseUI.shutDoneByException(139041);
				else if(HttpComm.needRequestAgain(statusRes) && queueList.get(0).mCnt < 3)
				{
					Log.e("StreetFights", "Class:**AccessServerInterface** " 
							+ "requestMultiInterface() "
							+ "url = " + interfaceURL
							+ " recall requestMultiInterface");
					// Every queue's counter is raised, so later single retries count the batch
					// attempts too, but only the first queue's value is tested for the batch
					// limit.
					for(int i = 0; i < queueList.size(); i++)
						queueList.get(i).mCnt++;
					requestMultiInterface(queueList);
				}
			}
			else
			{
				for(int i = 0; i < queueList.size(); i++)
				{
					Struct_Queue queue = queueList.get(i);
					JSONObject jSingleInterfaceResultJson = 
							resJson.getJSONObject(Integer.toString(queue.mQueueID)).getJSONObject("res");
					AccessServerInterface.getSingleInterfaceResult(jSingleInterfaceResultJson, queue);
					if(queue.mStatusRes >= 139000)
					{
						Log.e("StreetFights", "Class:**AccessServerInterface** "
								+ "requestMultiInterface() "
								+ "interfaceURL = " + AccessServerInterface.getInterfaceUrl(queue.mInterfaceID) 
								+ " queue.mStatusRes = " + HttpComm.getExceptionStringEn(queue.mStatusRes));
						if(queue.mStatusRes == 139041)
							Game.mGamePoint.mBaseUI.shutDoneByException(139041);
						else if(HttpComm.needRequestAgain(queue.mStatusRes) && queue.mCnt < 3)
						{
							Log.e("StreetFights", "Class:**AccessServerInterface** " 
									+ "requestMultiInterface() "
									+ "interfaceURL = " + AccessServerInterface.getInterfaceUrl(queue.mInterfaceID) 
									+ " recall requestSingleInterface");
							queue.mCnt++;
							requestSingleInterface(queue);
						}
					}
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * The section parsers below each copy one JSON section into a target object, returning false
	 * on the first missing key or wrong type. Fields written before the failure remain in the
	 * target, but analysisUserInfo and the attribute update attach a target to the user only when
	 * parsing succeeded.
	 */
	private static boolean analysisUserStreetData(JSONObject jUserStreetDtaJson, Struct_UserStreetData userStreetData)
	{
		try
		{
			userStreetData.mStreetNum = jUserStreetDtaJson.getInt("streetNum");
			userStreetData.mStreetName = jUserStreetDtaJson.getString("streetName");
			userStreetData.mDoorNum = jUserStreetDtaJson.getInt("doorNum");
			return true;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Base info section: name, city, birth, contact fields, introduction, and coordinates read as
	 * doubles.
	 */
	private static boolean analysisUserBaseInfo(JSONObject jUserBaseInfoJson, Struct_UserBaseInfo userBaseInfo)
	{
		try
		{
			userBaseInfo.mName = jUserBaseInfoJson.getString("name");
			userBaseInfo.mCity = jUserBaseInfoJson.getString("city");
			userBaseInfo.mBirth = jUserBaseInfoJson.getString("birth");
			userBaseInfo.mSex = jUserBaseInfoJson.getInt("");
			userBaseInfo.mQQ = jUserBaseInfoJson.getString("QQ");
			userBaseInfo.mEmail = jUserBaseInfoJson.getString("email");
			userBaseInfo.mIntro = jUserBaseInfoJson.getString("intro");
			userBaseInfo.mLat = jUserBaseInfoJson.getDouble("lat");
			userBaseInfo.mLon = jUserBaseInfoJson.getDouble("lon");
			return true;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * The head URL text goes through Global.getURL before it is stored in mHeadUrl;
	 * IUPDATEUSERGAMEPARA sends it back through toString.
	 */
	private static boolean analysisUserGamePara(JSONObject jUserGameParaJson, Struct_UserGamePara userGamePara)
	{
		try
		{
			userGamePara.mNickName = jUserGameParaJson.getString("nickName");
			userGamePara.mTitle = jUserGameParaJson.getString("title");
			userGamePara.mConstellation = jUserGameParaJson.getInt("constellation");
			userGamePara.mBattleTitle = jUserGameParaJson.getString("battleTitle");
			userGamePara.mHeadUrl = Global.getURL(jUserGameParaJson.getString("headUrl"));
			return true;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Stores attribute values through the static setters of Struct_UserAttribute; money and
	 * experience are read as longs, the rest as ints. Used both for a user's attribute section and
	 * for the top-level reply of IUPDATEUSERATTRIBUTE.
	 */
	private static boolean analysisUserAttribute(JSONObject jUserAttributeJson, Struct_UserAttribute userAttribute)
	{
		try
		{
			Struct_UserAttribute.setMoney(userAttribute, jUserAttributeJson.getLong("money"));
			Struct_UserAttribute.setGold(userAttribute, jUserAttributeJson.getInt("gold"));
			Struct_UserAttribute.setBHRI(userAttribute, jUserAttributeJson.getInt(""));
			Struct_UserAttribute.setEvil(userAttribute, jUserAttributeJson.getInt("goodAndEvil"));
			Struct_UserAttribute.setLevel(userAttribute, jUserAttributeJson.getInt("level"));
			Struct_UserAttribute.setExp(userAttribute, jUserAttributeJson.getLong("exp"));
			Struct_UserAttribute.setCombatTendency(userAttribute, jUserAttributeJson.getInt("combatTendency"));
			Struct_UserAttribute.setCharmTendency(userAttribute, jUserAttributeJson.getInt("charmTendency"));
			Struct_UserAttribute.setOfLifeTendency(userAttribute, jUserAttributeJson.getInt("oflifeTendency"));
			userAttribute.mEmployCnt = jUserAttributeJson.getInt("employCnt");//服务员工个数
			userAttribute.mDimissionTime = jUserAttributeJson.getString("dimissionTime");//解雇时间
			return true;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Corporation section; the employee count is stored through Struct_UserCorpPara.setEmployeeNum
	 * rather than a field.
	 */
	private static boolean analysisUserCorpPara(JSONObject jUserCorpParaJson, Struct_UserCorpPara userCorpPara)
	{
		try
		{
			userCorpPara.mHouseStyle = jUserCorpParaJson.getInt("houseStyle");
			userCorpPara.mThemeIndex = jUserCorpParaJson.getInt("themeIndex");
			userCorpPara.mSignature = jUserCorpParaJson.getString("signature");
			userCorpPara.mGreetings = jUserCorpParaJson.getString("greetings");
			Struct_UserCorpPara.setEmployeeNum(userCorpPara, jUserCorpParaJson.getInt("employeeNum"));
			return true;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Feature data strings are turned back into byte arrays with getBytes in the platform default
	 * charset, mirroring the new String conversion in the appearance update payload.
	 */
	private static boolean analysisUserAppearance(JSONObject jUserAppearanceJson, Struct_UserAppearance userAppearance)
	{
		try
		{
			userAppearance.mVirImgID = jUserAppearanceJson.getInt("");
			userAppearance.mFaceImgID = jUserAppearanceJson.getInt("faceImgID");
			userAppearance.mEyeImgID = jUserAppearanceJson.getInt("");
			userAppearance.mNoseImgID = jUserAppearanceJson.getInt("noseImgID");
			userAppearance.mLipImgID = jUserAppearanceJson.getInt("");
			userAppearance.mHairImgID = jUserAppearanceJson.getInt("hairImgID");
			userAppearance.mEarImgID = jUserAppearanceJson.getInt("");
			userAppearance.mFaceData = jUserAppearanceJson.getString("faceData").getBytes();
			userAppearance.mEyeData = jUserAppearanceJson.getString("").getBytes();
			userAppearance.mNoseData = jUserAppearanceJson.getString("noseData").getBytes();
			userAppearance.mLipData = jUserAppearanceJson.getString("").getBytes();
			userAppearance.mHairData = jUserAppearanceJson.getString("hairData").getBytes();
			userAppearance.mEarData = jUserAppearanceJson.getString("").getBytes();
			return true;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Items come from the section's resArray and are appended to the given list, with level and
	 * star count stored through Struct_UserItem setters; analysisUserInfo then regroups the list
	 * into a Struct_UserPack.
	 */
	private static boolean analysisUserItem(JSONObject jUserItemJson, ArrayList<Struct_UserItem> userItemList)
	{
		try
		{
			JSONArray userItemArray = jUserItemJson.getJSONArray("resArray");
			for(int i = 0; i < userItemArray.length(); i++)
			{
				Struct_UserItem item = new Struct_UserItem();
				JSONObject itemObject = userItemArray.getJSONObject(i);
				item.mItemID = itemObject.getInt("itemID");
				item.mItemSubID = itemObject.getInt("itemSubID");
				item.mRepeateID = itemObject.getInt("repeateID");
				Struct_UserItem.setItemLevel(item, itemObject.getInt("itemLevel"));
				Struct_UserItem.setStarNum(item, itemObject.getInt("starNum"));
				item.mIsEquiped = itemObject.getInt("isEquiped");
				userItemList.add(item);
			}
			return true;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Skills are read the same way, with level and experience stored through the Struct_UserSkill
	 * setters.
	 */
	private static boolean analysisUserSkill(JSONObject jUserSkillJson, ArrayList<Struct_UserSkill> userSkillList)
	{
		try
		{
			JSONArray userSkillArray = jUserSkillJson.getJSONArray("resArray");
			for(int i = 0; i < userSkillArray.length(); i++)
			{
				Struct_UserSkill skill = new Struct_UserSkill();
				JSONObject skillObject = userSkillArray.getJSONObject(i);
				skill.mSkillID = skillObject.getInt("skillID");
				Struct_UserSkill.setSkillLevel(skill, skillObject.getInt("skillLevel"));
				Struct_UserSkill.setSkillExp(skill, skillObject.getInt("skillExp"));
				skill.mEquipedPos = skillObject.getInt("equipedPos");
				userSkillList.add(skill);
			}
			return true;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * After reading, the impressions are put in descending order of their mTime strings, newest
	 * first when times share one fixed-width format, since compareTo compares the text character
	 * by character.
	 */
	private static boolean analysisUserImpress(JSONObject jUserImpressJson, ArrayList<Struct_UserImpress> userImpressList)
	{
		try
		{
			JSONArray userImpressArray = jUserImpressJson.getJSONArray("resArray");
			for(int i = 0; i < userImpressArray.length(); i++)
			{
				Struct_UserImpress impress = new Struct_UserImpress();
				JSONObject impressObject = userImpressArray.getJSONObject(i);
				impress.mImpress = impressObject.getString("impress");
				impress.mSourceID = impressObject.getString("sourceID");
				impress.mTime = impressObject.getString("time");
				impress.mSupportNum = impressObject.getInt("supportNum");
				userImpressList.add(impress);
			}
			// Bubble sort: whenever an entry's time compares below the next one's, the remove and
			// add swap the pair, so each outer pass moves the earliest remaining time to the end.
			// For 09:30, 10:15, 08:00 the first pass gives 10:15, 09:30, 08:00, and the second
			// pass changes nothing.
			for(int i = 0; i < userImpressList.size() - 1; i++)
			{
				for(int j = 0; j < userImpressList.size() - i - 1; j++)
				{
					Struct_UserImpress oldImpress = userImpressList.get(j);
					Struct_UserImpress nowImpress = userImpressList.get(j + 1);
					int flag = oldImpress.mTime.compareTo(nowImpress.mTime);
					if(flag < 0)
					{
						userImpressList.remove(j + 1);
						userImpressList.add(j, nowImpress);
					}
				}
			}
			return true;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Employees carry the same fields the employee-operation reply refreshes; each entry becomes a
	 * new Struct_UserEmployee in the given list.
	 */
	private static boolean analysisUserEmployee(JSONObject jUserEmployeeJson, ArrayList<Struct_UserEmployee> userEmployeeList)
	{
		try
		{
			JSONArray userEmployeeArray = jUserEmployeeJson.getJSONArray("resArray");
			for(int i = 0; i < userEmployeeArray.length(); i++)
			{
				Struct_UserEmployee employee = new Struct_UserEmployee();
				JSONObject employeeObject = userEmployeeArray.getJSONObject(i);
				employee.mEmployeeID = employeeObject.getString("employeeID");
				employee.mEmployeeMood = employeeObject.getInt("employeeMood");
				employee.mJobID = employeeObject.getInt("jobID");
				employee.mJobStartingTime = employeeObject.getString("jobStartingTime");
				employee.mJobPay = employeeObject.getInt("jobPay");
				employee.mIsStealed = employeeObject.getInt("isStealed");
				employee.mStealID = employeeObject.getString("stealID");
				employee.mFeed = employeeObject.getInt("feed");
				employee.mFeedStartingTime = employeeObject.getString("feedStartingTime");
				employee.mFlip = employeeObject.getInt("flip");
				employee.mFlipStartingTime = employeeObject.getString("flipStartingTime");
				employee.mCreateTime = employeeObject.getString("createTime");
				employee.mDeductCnt = employeeObject.getInt("deductCnt");
				employee.mAutoWageFlag = employeeObject.getInt("autoWageFlag");
				employee.mSafeTime = employeeObject.getString("safeTime");
				userEmployeeList.add(employee);
			}
			return true;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Wage entries become Struct_UserWage objects holding the wage ID, user, employer, amount,
	 * time, steal ID and fetch flag.
	 */
	private static boolean analysisUserWage(JSONObject jUserWageJson, ArrayList<Struct_UserWage> userWageList)
	{
		try
		{
			JSONArray userWageArray = jUserWageJson.getJSONArray("resArray");
			for(int i = 0; i < userWageArray.length(); i++)
			{
				Struct_UserWage pWage = new Struct_UserWage();
				JSONObject pTempWage = userWageArray.getJSONObject(i);
				pWage.mWageID = pTempWage.getInt("wageID");
				pWage.mUserID = pTempWage.getString("userID");
				pWage.mEmployerID = pTempWage.getString("employerID");
				pWage.mWage = pTempWage.getInt("wage");
				pWage.mTime = pTempWage.getString("time");
				pWage.mStealID = pTempWage.getString("stealID");
				pWage.mFetchFlag = pTempWage.getInt("fetchFlag");
				userWageList.add(pWage);
			}
			return true;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}
	
	/**
	 * Builds a complete GameUser from one user object and returns 1 on success, 0 when a checked
	 * section reports statusRes 0, or 139015 when a section fails to parse or a required key is
	 * missing. Sections are checked in a fixed chain (optional streetData, then baseInfo,
	 * gamePara, attribute, corpPara, appearance), and a 0 at any link returns at once; items,
	 * skills, impressions, employees and wages follow without status checks. Parsed parts stay in
	 * locals and are copied onto the user only when everything succeeded.
	 */
	private static int analysisUserInfo(JSONObject userJson, GameUser user)
	{
		try
		{
			// Once this is false, the short-circuit in each test below skips the remaining section
			// parsers, though each section object is still looked up and so must exist.
			boolean analysisSuccessful = true;
			
			Struct_UserStreetData userStreetData = new Struct_UserStreetData();
			// streetData is optional: when absent the user's street data is left as it was, and
			// when present with status 0 the whole user is rejected with 0.
			if(userJson.has("streetData"))
			{
				JSONObject streetDataJson = userJson.getJSONObject("streetData");
				int streetDataStatus = streetDataJson.getInt("statusRes");
				if(streetDataStatus != 0)
				{
					if(!analysisSuccessful || !analysisUserStreetData(streetDataJson, userStreetData))
					{
						analysisSuccessful = false;
					}
				}
				else
				{
					return 0;
				}
			}
			
			// The bind source fields are required; a missing bindSource object throws and yields
			// 139015.
			JSONObject bindSourceJson = userJson.getJSONObject("bindSource");
			String sourceID = bindSourceJson.getString("sourceID");
			int sourceType = bindSourceJson.getInt("sourceType");
			String bindWeiboSourceID = bindSourceJson.getString("bindWeiboSourceID");
			int bindWeiboSourceType = bindSourceJson.getInt("bindWeiboSourceType");
			
			JSONObject baseInfoJson = userJson.getJSONObject("baseInfo");
			int baseInfoStatus = baseInfoJson.getInt("statusRes");
			if(baseInfoStatus != 0)
			{
				Struct_UserBaseInfo userBaseInfo = new Struct_UserBaseInfo();
				if(!analysisSuccessful || !analysisUserBaseInfo(baseInfoJson, userBaseInfo))
				{
					analysisSuccessful = false;
				}
				JSONObject gameParaJson = userJson.getJSONObject("gamePara");
				int gameParaStatus = gameParaJson.getInt("statusRes");
				if(gameParaStatus != 0)
				{
					Struct_UserGamePara userGamePara = new Struct_UserGamePara();
					if(!analysisSuccessful || !analysisUserGamePara(gameParaJson, userGamePara))
					{
						analysisSuccessful = false;
					}
					JSONObject attributeJson = userJson.getJSONObject("attribute");
					int attributeStatus = attributeJson.getInt("statusRes");
					if(attributeStatus != 0)
					{
						Struct_UserAttribute userAttribute = new Struct_UserAttribute();
						if(!analysisSuccessful || !analysisUserAttribute(attributeJson, userAttribute))
						{
							analysisSuccessful = false;
						}
						JSONObject corpParaJson = userJson.getJSONObject("corpPara");
						int corpParaStatus = corpParaJson.getInt("statusRes");
						if(corpParaStatus != 0)
						{
							Struct_UserCorpPara userCorpPara = new Struct_UserCorpPara();
							if(!analysisSuccessful || !analysisUserCorpPara(corpParaJson, userCorpPara))
							{
								analysisSuccessful = false;
							}
							JSONObject appearanceJson = userJson.getJSONObject("appearance");
							int appearanceStatus = appearanceJson.getInt("statusRes");
							if(appearanceStatus != 0)
							{
								Struct_UserAppearance userAppearance = new Struct_UserAppearance();
								if(!analysisSuccessful || !analysisUserAppearance(appearanceJson, userAppearance))
								{
									analysisSuccessful = false;
								}
								JSONObject itemJson = userJson.getJSONObject("item");
								ArrayList<Struct_UserItem> userItemList = new ArrayList<Struct_UserItem>();
								if(!analysisSuccessful || !analysisUserItem(itemJson, userItemList))
								{
									analysisSuccessful = false;
								}
								JSONObject skillJson = userJson.getJSONObject("skill");
								ArrayList<Struct_UserSkill> userSkillList = new ArrayList<Struct_UserSkill>();
								if(!analysisSuccessful || !analysisUserSkill(skillJson, userSkillList))
								{
									analysisSuccessful = false;
								}
								JSONObject impressJson = userJson.getJSONObject("impress");
								ArrayList<Struct_UserImpress> userImpressList = new ArrayList<Struct_UserImpress>();
								if(!analysisSuccessful || !analysisUserImpress(impressJson, userImpressList))
								{
									analysisSuccessful = false;
								}
								JSONObject employeeJson = userJson.getJSONObject("employee");
								// mEmployerID is assigned as soon as it is read, before the final
								// check, so it changes on the user even when the method goes on to
								// return 139015.
								user.mEmployerID = employeeJson.getString("employerID");
								ArrayList<Struct_UserEmployee> userEmployeeList = new ArrayList<Struct_UserEmployee>();
								if(!analysisSuccessful || !analysisUserEmployee(employeeJson, userEmployeeList))
								{
									analysisSuccessful = false;
								}
								JSONObject wageJson = userJson.getJSONObject("wage");
								ArrayList<Struct_UserWage> userWageList = new ArrayList<Struct_UserWage>();
								if(!analysisSuccessful || !analysisUserWage(wageJson, userWageList))
								{
									analysisSuccessful = false;
								}
								// Apart from mEmployerID, the user changes only here, with all
								// parsed sections replacing its fields together.
								if(analysisSuccessful)
								{
									if(userJson.has("streetData"))
										user.mUserStreetData = userStreetData;
									user.mSourceID = sourceID;
									user.mSourceType = sourceType;
									user.mBindWeiboSourceID = bindWeiboSourceID;
									user.mBindWeiboSourceType = bindWeiboSourceType;
									user.mUserBaseInfo = userBaseInfo;
									user.mUserGamePara = userGamePara;
									user.mUserAttribute = userAttribute;
									user.mUserCorpPara = userCorpPara;
									user.mUserAppearance = userAppearance;
									// Without the shared game object the item list is not
									// converted, and the user receives an empty Struct_UserPack,
									// so its item data is dropped in that case.
									if(Game.mGamePoint != null)
										user.mUserPack = Game.mGamePoint.mProcessUser.toUserPackList(userItemList);
									else
										user.mUserPack = new Struct_UserPack();
									user.mUserSkillList = userSkillList;
									user.mUserImpressList = userImpressList;
									user.mUserEmployeeList = userEmployeeList;
									user.mUserWageList = userWageList;
								}
								// Result 1 is what callers test before setting mHasData; 139015 is
								// also the status their own catch blocks set.
								return (analysisSuccessful ? 1 : 139015);
							}
							else
							{
								return 0;
							}
						}
						else
						{
							return 0;
						}
					}
					else
					{
						return 0;
					}
				}
				else
				{
					return 0;
				}
			}
			else
			{
				return 0;
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return 139015;
		}
	}
	
}
