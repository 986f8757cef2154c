package com.syribex.game.datasystem.database;

import com.syribex.game.Game;
import com.syribex.game.data.GameUser;
import com.syribex.game.data.struct.client.Struct_ContestResult;
import com.syribex.game.data.struct.client.Struct_FightEvent;
import com.syribex.game.data.struct.client.Struct_QuestionEvent;
import com.syribex.game.data.struct.client.Struct_Ranking;
import com.syribex.game.data.struct.client.Struct_SelectSideEvent;
import com.syribex.game.data.struct.client.Struct_SelectTendencyEvent;
import com.syribex.game.data.struct.client.Struct_UserAchievement;
import com.syribex.game.data.struct.client.Struct_UserAppearance;
import com.syribex.game.data.struct.client.Struct_UserAttribute;
import com.syribex.game.data.struct.client.Struct_UserBaseInfo;
import com.syribex.game.data.struct.client.Struct_UserCorpPara;
import com.syribex.game.data.struct.client.Struct_UserEmployee;
import com.syribex.game.data.struct.client.Struct_UserEvent;
import com.syribex.game.data.struct.client.Struct_UserGameData;
import com.syribex.game.data.struct.client.Struct_UserGamePara;
import com.syribex.game.data.struct.client.Struct_UserImpress;
import com.syribex.game.data.struct.client.Struct_UserItem;
import com.syribex.game.data.struct.client.Struct_UserMessage;
import com.syribex.game.data.struct.client.Struct_UserMission;
import com.syribex.game.data.struct.client.Struct_UserPropUsed;
import com.syribex.game.data.struct.client.Struct_UserSkill;
import com.syribex.game.data.struct.client.Struct_UserStreetData;
import com.syribex.game.data.struct.client.Struct_VoteEvent;
import com.syribex.game.data.struct.local.Struct_Achievement;

import java.util.ArrayList;

/**
 * Reads and writes game data by record kind. List kinds are written one entry at a time through a
 * single-entry writer, while single-record kinds are read and written whole. Per-user kinds are
 * keyed by the user ID string.
 */
public class ClientDataBase {

	/**
	 * readUserInfo and writeUserInfo both use mGame.mProcessUser to convert between stored items
	 * and the user's pack, so it must be set before either runs.
	 */
	private Game mGame;

//-----------------------------------本地成就数据库----------------------------------------
	public ArrayList<Struct_Achievement> readAchievementList(){
		ArrayList<Struct_Achievement> achievementList = new ArrayList<Struct_Achievement>();
		return achievementList;
	}
	
	/**
	 * Entries are written in list order, and duplicates are passed through unchanged. An empty
	 * list writes nothing, and a null list throws NullPointerException. The other list writers in
	 * this class follow the same rules.
	 */
	public void writeAchievementList(ArrayList<Struct_Achievement> achievementList){
		for(int i=0; i<achievementList.size(); i++){
			Struct_Achievement achievement = achievementList.get(i);
			writeAchievement(achievement);
		}
	}
	
	private void writeAchievement(Struct_Achievement achievement){
	}

	public ArrayList<Struct_FightEvent> readFightEventList(){
		ArrayList<Struct_FightEvent> fightEventList = new ArrayList<Struct_FightEvent>();
		return fightEventList;
	}
	
	/**
	 * Each event list writer passes its own fixed style code to writeEvent. The codes must stay
	 * distinct and match the mapping noted on writeEvent, or one event kind would be stored as
	 * another.
	 */
	public void writeFightEventList(ArrayList<Struct_FightEvent> fightEventList){
		for(int i=0; i<fightEventList.size(); i++){
			Struct_FightEvent fightEvent = fightEventList.get(i);
			writeEvent(0, fightEvent);
		}
	}

	public ArrayList<Struct_VoteEvent> readVoteEventList(){
		ArrayList<Struct_VoteEvent> voteEventList = new ArrayList<Struct_VoteEvent>();
		return voteEventList;
	}
	
	public void writeVoteEventList(ArrayList<Struct_VoteEvent> voteEventList){
		for(int i=0; i<voteEventList.size(); i++){
			Struct_VoteEvent voteEvent = voteEventList.get(i);
			writeEvent(1, voteEvent);
		}
	}

	public ArrayList<Struct_SelectSideEvent> readSelectSideEventList(){
		ArrayList<Struct_SelectSideEvent> selectSideEventList = new ArrayList<Struct_SelectSideEvent>();
		return selectSideEventList;
	}
	
	public void writeSelectSideEventList(ArrayList<Struct_SelectSideEvent> selectSideEventList){
		for(int i=0; i<selectSideEventList.size(); i++){
			Struct_SelectSideEvent selectSideEvent = selectSideEventList.get(i);
			writeEvent(2, selectSideEvent);
		}
	}

	public ArrayList<Struct_SelectTendencyEvent> readSelectTendencyEventList(){
		ArrayList<Struct_SelectTendencyEvent> selectTendencyEventList = new ArrayList<Struct_SelectTendencyEvent>();
		return selectTendencyEventList;
	}
	
	public void writeSelectTendencyEventList(ArrayList<Struct_SelectTendencyEvent> selectTendencyEventList){
		for(int i=0; i<selectTendencyEventList.size(); i++){
			Struct_SelectTendencyEvent selectTendencyEvent = selectTendencyEventList.get(i);
			writeEvent(3, selectTendencyEvent);
		}
	}

	public ArrayList<Struct_QuestionEvent> readQuestionEventList(){
		ArrayList<Struct_QuestionEvent> questionEventList = new ArrayList<Struct_QuestionEvent>();
		return questionEventList;
	}
	
	public void writeQuestionEventList(ArrayList<Struct_QuestionEvent> questionEventList){
		for(int i=0; i<questionEventList.size(); i++){
			Struct_QuestionEvent questionEvent = questionEventList.get(i);
			writeEvent(4, questionEvent);
		}
	}
	
	// eventStyle: 0 fight, 1 vote, 2 select side, 3 select tendency, 4 question
	private void writeEvent(int eventStyle, Object event){

	}

	public ArrayList<Struct_ContestResult> readContestResultList(){
		ArrayList<Struct_ContestResult> contestResultList = new ArrayList<Struct_ContestResult>();
		return contestResultList;
	}
	
	public void writeContestResultList(ArrayList<Struct_ContestResult> contestResultList){
		for(int i=0; i<contestResultList.size(); i++){
			Struct_ContestResult contestResult = contestResultList.get(i);
			writeContestResult(contestResult);
		}
	}
	
	private void writeContestResult(Struct_ContestResult contestResult){
	}

	public void deleteContestResult(int ContestID){
	}

	/**
	 * Returns a new Struct_Ranking object rather than null.
	 */
	public Struct_Ranking readRanking(String userID) {
		Struct_Ranking ranking = new Struct_Ranking();
		return ranking;
	}
	
	public void writeRanking(String userID, Struct_Ranking ranking){
	}

	public ArrayList<Struct_UserMessage> readUserMessageList(String userID){
		ArrayList<Struct_UserMessage> userMessageList = new ArrayList<Struct_UserMessage>();
		return userMessageList;
	}
	
	public void writeUserMessageList(String userID, ArrayList<Struct_UserMessage> userMessageList){
		for(int i=0; i<userMessageList.size(); i++){
			Struct_UserMessage userMessage = userMessageList.get(i);
			writeUserMessage(userID, userMessage);
		}
	}
	
	public void writeUserMessage(String userID, Struct_UserMessage userMessage){
	}
	
	public void clearUserMessage(String userID){
	}
	
	public void deleteUserMessage(String userID, int msgID){
	}

	/**
	 * Returns a new list of friend IDs on each call, never null.
	 */
	public ArrayList<String> readUserFriendIDList(String userID){
		ArrayList<String> userFriendList = new ArrayList<String>();
		return userFriendList;
	}
	
	/**
	 * Friend IDs are written one by one in list order. Nothing is removed first, so call
	 * clearUserFriendID beforehand if the stored set should match this list exactly.
	 */
	public void writeUserFriendIDList(String userID, ArrayList<String> userFriendIDList){
		for(int i=0; i<userFriendIDList.size(); i++){
			String friendID = userFriendIDList.get(i);
			writeUserFriendID(userID, friendID);
		}
	}
	
	public void writeUserFriendID(String userID, String friendID){
	}
	
	public void clearUserFriendID(String userID){
	}
	
	public void deleteUserFriendID(String userID, String friendID){
	}

	/**
	 * Unlike the list readers, this can return null, so callers must check the result before using
	 * it.
	 */
	public Struct_UserGameData readUserGameData(String userID){
		Struct_UserGameData userGameData = null;
		return userGameData;
	}
	
	public void writeUserGameData(String userID, Struct_UserGameData userGameData){
	}

	public ArrayList<Struct_UserMission> readUserMissionDoneList(String userID){
		ArrayList<Struct_UserMission> userMissionList = new ArrayList<Struct_UserMission>();
		return userMissionList;
	}
	
	public void writeUserMissionDoneList(String userID, ArrayList<Struct_UserMission> userMissionList){
		for(int i=0; i<userMissionList.size(); i++){
			Struct_UserMission userMission = userMissionList.get(i);
			writeUserMissionDone(userID, userMission);
		}
	}
	
	public void writeUserMissionDone(String userID, Struct_UserMission userMission){
	}
	
	public void clearUserMissionDone(String userID){
	}
	
	public void deleteUserMissionDone(String userID, int missionID){
	}

	public ArrayList<Struct_UserAchievement> readUserAchievementDoneList(String userID){
		ArrayList<Struct_UserAchievement> userAchievementList = new ArrayList<Struct_UserAchievement>();
		return userAchievementList;
	}
	
	public void writeUserAchievementDoneList(String userID, ArrayList<Struct_UserAchievement> userAchievementList){
		for(int i=0; i<userAchievementList.size(); i++){
			Struct_UserAchievement userAchievement = userAchievementList.get(i);
			writeUserAchievementDone(userID, userAchievement);
		}
	}
	
	public void writeUserAchievementDone(String userID, Struct_UserAchievement userAchievement){
	}
	
	public void clearUserAchievementDone(String userID){
	}
	
	public void deleteUserAchievementDone(String userID, int ID){
	}

	public ArrayList<Struct_UserEvent> readUserEventList(String userID){
		ArrayList<Struct_UserEvent> userEventList = new ArrayList<Struct_UserEvent>();
		return userEventList;
	}
	
	public void writeUserEventList(String userID, ArrayList<Struct_UserEvent> userEventList){
		for(int i=0; i<userEventList.size(); i++){
			Struct_UserEvent userEvent = userEventList.get(i);
			writeUserEvent(userID, userEvent);
		}
	}
	
	public void writeUserEvent(String userID, Struct_UserEvent userEvent){
	}
	
	public void clearUserEvent(String userID){
	}
	
	public void deleteUserEvent(String userID, int eventID, int eventStyle){
	}

	public ArrayList<Struct_UserPropUsed> readUserPropUsedList(String userID){
		ArrayList<Struct_UserPropUsed> userPropUsedList = new ArrayList<Struct_UserPropUsed>();
		return userPropUsedList;
	}
	
	public void writeUserPropUsedList(String userID, ArrayList<Struct_UserPropUsed> userPropUsedList){
		for(int i=0; i<userPropUsedList.size(); i++){
			Struct_UserPropUsed userPropUsed = userPropUsedList.get(i);
			writeUserPropUsed(userID, userPropUsed);
		}
	}
	
	public void writeUserPropUsed(String userID, Struct_UserPropUsed userPropUsed){
	}
	
	public void clearUserPropUsed(String userID){
	}
	
	public void deleteUserPropUsed(String userID, int propsID){
	}

	/**
	 * Fills the given GameUser from storage, overwriting its record fields, and then sets
	 * mHasData. user.mUserID is the key for every read.
	 */
	public void readUserInfo(GameUser user){
		user.mUserStreetData = readUserStreetData(user.mUserID);
		user.mUserBaseInfo = readUserBaseInfo(user.mUserID);
		user.mUserGamePara = readUserGamePara(user.mUserID);
		user.mUserAttribute = readUserAttribute(user.mUserID);
		user.mUserCorpPara = readUserCorpPara(user.mUserID);
		user.mUserAppearance = readUserAppearance(user.mUserID);
		// Items come back as a flat Struct_UserItem list and are turned into the pack form before
		// being stored on the user.
		ArrayList<Struct_UserItem> userItemList = this.readUserItemList(user.mUserID);
		user.mUserPack = mGame.mProcessUser.toUserPackList(userItemList);
		user.mUserSkillList = readUserSkillList(user.mUserID);
		user.mUserImpressList = readUserImpressList(user.mUserID);
		user.mUserEmployeeList = readUserEmployeeList(user.mUserID);
		user.mEmployerID = readUserEmployer(user.mUserID);
	
		// mHasData is true only when every single-record part and the employer ID are non-null.
		// List parts are not checked, because the list readers here return a new list rather than
		// null.
		if( user.mUserStreetData == null ||
				user.mUserBaseInfo == null ||
				user.mUserGamePara == null ||
				user.mUserAttribute == null ||
				user.mUserCorpPara == null ||
				user.mUserAppearance == null ||
				user.mEmployerID == null){
			user.mHasData = false;
		}else{
			user.mHasData = true;
		}
	}
	
	/**
	 * Saves the GameUser part by part. Single-record parts are written directly. List parts are
	 * cleared first and then rewritten, because the list writers only add one entry per element
	 * and remove nothing. Every list field of user must be non-null here, since the list writers
	 * call size() on it.
	 */
	public void writeUserInfo(GameUser user){
		writeUserStreetData(user.mUserID, user.mUserStreetData);
		this.writeUserBaseInfo(user.mUserID, user.mUserBaseInfo);
		this.writeUserGamePara(user.mUserID, user.mUserGamePara);
		this.writeUserAttribute(user.mUserID, user.mUserAttribute);
		this.writeUserCorpPara(user.mUserID, user.mUserCorpPara);
		this.writeUserAppearance(user.mUserID, user.mUserAppearance);
		// Keep each clear ahead of its matching list write for items, skills, impressions and
		// employees. Reversing a pair would clear the entries that were just written.
		this.clearUserItem(user.mUserID);
		// This is the reverse of the pack conversion in readUserInfo. The pack is flattened back
		// to a Struct_UserItem list before it is stored.
		ArrayList<Struct_UserItem> userItemList = mGame.mProcessUser.toUserItemList(user.mUserPack);
		this.writeUserItemList(user.mUserID, userItemList);
		this.clearUserSkill(user.mUserID);
		this.writeUserSkillList(user.mUserID, user.mUserSkillList);
		this.clearUserImpress(user.mUserID);
		this.writeUserImpressList(user.mUserID, user.mUserImpressList);
		this.clearUserEmployee(user.mUserID);
		this.writeUserEmployeeList(user.mUserID, user.mUserEmployeeList);
		// The employer has no clear step, because it is a single value like the single-record
		// parts above.
		this.writeUserEmployer(user.mUserID, user.mEmployerID);
	}
	
	/**
	 * Single-record readers like this one can return null, so callers must check. readUserInfo
	 * treats null as missing data.
	 */
	public Struct_UserStreetData readUserStreetData(String userID){
		Struct_UserStreetData userStreetData = null;
		return userStreetData;
	}
	
	public void writeUserStreetData(String userID, Struct_UserStreetData userStreetData){
	}
	
	public void deleteUserStreetData(String userID){
	}

	public Struct_UserBaseInfo readUserBaseInfo(String userID){
		Struct_UserBaseInfo userBaseInfo = null;
		return userBaseInfo;
	}
	
	public void writeUserBaseInfo(String userID, Struct_UserBaseInfo userBaseInfo){
	}
	
	public void deleteUserBaseInfo(String userID){
	}

	public Struct_UserGamePara readUserGamePara(String userID){
		Struct_UserGamePara userGamePara = null;
		return userGamePara;
	}
	
	public void writeUserGamePara(String userID, Struct_UserGamePara userGamePara){
	}
	
	public void deleteUserGamePara(String userID){
	}

	public Struct_UserAttribute readUserAttribute(String userID){
		Struct_UserAttribute userAttribute = null;
		return userAttribute;
	}
	
	public void writeUserAttribute(String userID, Struct_UserAttribute userAttribute){
	}
	
	public void deleteUserAttribute(String userID){
	}

	public Struct_UserCorpPara readUserCorpPara(String userID){
		Struct_UserCorpPara userCorpPara = null;
		return userCorpPara;
	}
	
	public void writeUserCorpPara(String userID, Struct_UserCorpPara userCorpPara){
	}
	
	public void deleteUserCorpPara(String userID){
	}
	
	public Struct_UserAppearance readUserAppearance(String userID){
		Struct_UserAppearance userAppearance = null;
		return userAppearance;
	}
	
	public void writeUserAppearance(String userID, Struct_UserAppearance userAppearance){
	}
	
	public void deleteUserAppearance(String userID){
	}

	public ArrayList<Struct_UserItem> readUserItemList(String userID){
		ArrayList<Struct_UserItem> userItemList = new ArrayList<Struct_UserItem>();
		return userItemList;
	}
	
	public void writeUserItemList(String userID, ArrayList<Struct_UserItem> userItemList){
		for(int i=0; i<userItemList.size(); i++){
			this.writeUserItem(userID, userItemList.get(i));
		}
	}
	
	public void writeUserItem(String userID, Struct_UserItem userItem){
	}
	
	public void clearUserItem(String userID){
	}
	
	public void deleteUserItem(String userID, int itemID, int itemSubID, int repeateID){
	}

	public ArrayList<Struct_UserSkill> readUserSkillList(String userID){
		ArrayList<Struct_UserSkill> userSkillList = new ArrayList<Struct_UserSkill>();
		return userSkillList;
	}
	
	public void writeUserSkillList(String userID, ArrayList<Struct_UserSkill> userSkillList){
		for(int i=0; i<userSkillList.size(); i++){
			this.writeUserSkill(userID, userSkillList.get(i));
		}
	}
	
	public void writeUserSkill(String userID, Struct_UserSkill userSkill){
	}
	
	public void clearUserSkill(String userID){
	}
	
	public void deleteUserSkill(String userID, int skillID){
	}

	public ArrayList<Struct_UserImpress> readUserImpressList(String userID){
		ArrayList<Struct_UserImpress> userImpressList = new ArrayList<Struct_UserImpress>();
		return userImpressList;
	}
	
	public void writeUserImpressList(String userID, ArrayList<Struct_UserImpress> userImpressList){
		for(int i=0; i<userImpressList.size(); i++){
			this.writeUserImpress(userID, userImpressList.get(i));
		}
	}
	
	public void writeUserImpress(String userID, Struct_UserImpress userImpress){
	}
	
	public void deleteUserImpress(String userID, String impress){
	}
	
	public void clearUserImpress(String userID){
	}

	public ArrayList<Struct_UserEmployee> readUserEmployeeList(String userID){
		ArrayList<Struct_UserEmployee> userEmployeeList = new ArrayList<Struct_UserEmployee>();
		return userEmployeeList;
	}
	
	public void writeUserEmployeeList(String userID, ArrayList<Struct_UserEmployee> userEmployeeList){
		for(int i=0; i<userEmployeeList.size(); i++){
			this.writeUserEmployee(userID, userEmployeeList.get(i));
		}
	}
	
	public void writeUserEmployee(String userID, Struct_UserEmployee userEmployee){
	}
	
	public void clearUserEmployee(String userID){
	}
	
	public void deleteUserEmployee(String userID, String employeeID){
	}
	
	public String readUserEmployer(String userID){
		String employerID = null;
		return employerID;
	}
	
	public void writeUserEmployer(String userID, String employerID){
	}
	
	public void deleteUserEmployer(String userID, String employerID){
	}
}
