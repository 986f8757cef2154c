package com.syribex.game.datasystem.client;

import android.util.Log;

import com.syribex.game.Game;
import com.syribex.game.data.GameUser;
import com.syribex.game.data.struct.Struct_Queue;
import com.syribex.game.data.struct.client.Struct_Bill;
import com.syribex.game.data.struct.client.Struct_Invitation;
import com.syribex.game.data.struct.client.Struct_UserAttribute;
import com.syribex.game.data.struct.client.Struct_UserEmployee;
import com.syribex.game.data.struct.client.Struct_UserItem;

import java.util.ArrayList;

/**
 * A single worker drains a shared list of Struct_Queue tasks. IDs of 1000 and above are local
 * jobs, and lower IDs are server interfaces. Adds and removes on the list are done under this
 * object's monitor.
 */
public class BackgroundQueue implements Runnable {

	public static final int REQUESTUSERANDEMPLOYEEDATA = 1000;// 请求用户和雇员的详细信息
	public static final int DEALWITHBILL = 1001;// 处理我的订单信息
	public static final int GETUNREADSTATUSNUM = 1002;// 请求微博的未读消息数
	public static final int DEALWITHINVITATION = 1003;// 处理 邀请

	private Game mGame;
	private ArrayList<Struct_Queue> mRequestList;
	private int mQueueID;
	public Thread mBackgroundRequestThread;


	public BackgroundQueue(Game game) {
		mGame = game;
		mQueueID = 0;
		mRequestList = new ArrayList<Struct_Queue>();
	}

	/**
	 * After this call mRequestList is null, so the object must not be used again.
	 */
	public void destroy() {
		mGame = null;

		if (mRequestList != null) {
			mRequestList.clear();
			mRequestList = null;
		}
	}

	/**
	 * Only empties the list. A task already taken out still finishes, and a retry can put it back.
	 */
	public void dropThread() {
		synchronized (this) {
			mRequestList.clear();
		}
	}

	/**
	 * Queues a task and returns its queue ID as a string. run() removes this same string from the
	 * corp and wage running-ID lists when the task ends. With isToFirst, the task jumps ahead of
	 * everything already waiting.
	 */
	public String addToRequestQueue(boolean isToFirst, int interfaceID,
			Object[] inParaObj) {
		mQueueID++;

		// 添加到请求队列中
		Struct_Queue queue = new Struct_Queue();
		queue.mInterfaceID = interfaceID;
		queue.mInParaObj = inParaObj;
		queue.mQueueID = mQueueID;

		synchronized (this) {
			if (isToFirst) {
				mRequestList.add(0, queue);
			} else {
				mRequestList.add(queue);
			}

			if (mBackgroundRequestThread == null) {
				mBackgroundRequestThread = new Thread(this);
				mBackgroundRequestThread.setPriority(Thread.MAX_PRIORITY);
				mBackgroundRequestThread.start();
			}
		}

		return Integer.toString(queue.mQueueID);// 返回队列的id
	}

	@Override
	public void run() {
		Struct_Queue queue;

		// The worker stops the first time it finds the list empty. It then clears
		// mBackgroundRequestThread so that the next addToRequestQueue starts a new thread.
		while (true) {
			synchronized (this) {
				if (mRequestList.size() == 0) {
					mBackgroundRequestThread = null;
					break;
				}
				/* 取出保存的任务 */
				queue = mRequestList.get(0);
				mRequestList.remove(0);
			}

			try {
				// A local ID that matches no case below is dequeued and silently ignored.
				if (queue.mInterfaceID >= 1000) {
					// 本地任务
					switch (queue.mInterfaceID) {
					case REQUESTUSERANDEMPLOYEEDATA:
						doRequestUserAndEmployeeData(queue);

						break;
					case DEALWITHBILL:
						dealWithBill();

						break;
					case GETUNREADSTATUSNUM:
						getUnreadStatusNum();

						break;
					case DEALWITHINVITATION:
						dealWithInvitation();

						break;
					}
				} else {
					// 网络接口访问

					if (mGame.mTutorials.mIsOpen) {
						// 新手引导中处理部分指定接口
						boolean isDo = false;

						// While the tutorial is open, only the listed interfaces run, and only
						// when the request concerns the current user. Interface 82 carries a
						// GameUser in slot 0, while the others carry a String user ID, so these
						// casts depend on that layout.
						if (queue.mInterfaceID == AccessServerInterface.IUPDATEUSERATTRIBUTE
								&& mGame.mDataPool.mMine.mUserID
										.equals(((GameUser) queue.mInParaObj[0]).mUserID)) {
							// 自己的用户数据
							isDo = true;
						} else if (queue.mInterfaceID == AccessServerInterface.IUPLOADUSERACHIEVEMENT
								|| queue.mInterfaceID == AccessServerInterface.IUPLOADUSERDATA
								|| queue.mInterfaceID == AccessServerInterface.IUPLOADUSERMISSION
								|| queue.mInterfaceID == AccessServerInterface.IUPLOADUSERPROPUSED
								|| queue.mInterfaceID == AccessServerInterface.IUPDATENEWUSERSTEP
								|| queue.mInterfaceID == AccessServerInterface.IACTIONDONE
								|| queue.mInterfaceID == 107
								|| queue.mInterfaceID == AccessServerInterface.ICOMPLETEACTIVITYTASK) {
							// 请求自己部分个人信息
							if (mGame.mDataPool.mMine.mUserID
									.equals(queue.mInParaObj[0])) {
								isDo = true;
							}
						}

						// A skipped task is dropped for good. It is not retried, and it is not
						// removed from the running-ID lists the way finished tasks are.
						if (!isDo) {
							// 新手引导中跳过其他接口
							continue;
						}
					}
					accessServerInterface(queue);

					// Any status at or above 139000 is a failure. Anything below counts as
					// success, and some interfaces use the value itself as data.
					if (queue.mStatusRes >= 139000) {
						// 进行相关提示
						Log.e("StreetFights",
								"Class:**BackgroundQueue** run() AccessServerInterface "
										+ "interfaceID=" + queue.mInterfaceID
										+ " ErrorCode="
										+ HttpComm.getExceptionStringEn(queue.mStatusRes));

						// 139041 shuts the game down. That task is neither retried nor removed
						// from the running-ID lists.
						if (queue.mStatusRes == 139041) {
							mGame.mBaseUI.shutDoneByException(139041);
						} else if (HttpComm.needRequestAgain(queue.mStatusRes)
								&& (queue.mCnt < 3)) {

							Log.e("StreetFights",
									"Class:**BackgroundQueue** run() recall addToRequestQueue "
											+ "interfaceID = "
											+ queue.mInterfaceID);

							// A retryable failure goes back to the head of the list so it runs
							// next. It is retried only while mCnt is under 3, and each retry
							// increments it.
							synchronized (this) {
								queue.mCnt++;
								mRequestList.add(0, queue);
							}
						} else {
							// After a final failure, the ID leaves both running-ID lists. Success
							// and exceptions do the same below.
							mGame.mClientDataSystem.mCorpRunningQueueIDList
									.remove(Integer.toString(queue.mQueueID));
							mGame.mClientDataSystem.mWageRunningQueueIDList
									.remove(Integer.toString(queue.mQueueID));
						}
					} else {
						mGame.mClientDataSystem.mCorpRunningQueueIDList
								.remove(Integer.toString(queue.mQueueID));
						mGame.mClientDataSystem.mWageRunningQueueIDList
								.remove(Integer.toString(queue.mQueueID));
					}
				}
			} catch (Exception e) {
				// An exception ends only the current task. The loop goes on draining the rest of
				// the list.
				e.printStackTrace();
				mGame.mClientDataSystem.mCorpRunningQueueIDList
						.remove(Integer.toString(queue.mQueueID));
				mGame.mClientDataSystem.mWageRunningQueueIDList
						.remove(Integer.toString(queue.mQueueID));
			}
		}
	}

	/**
	 * Does nothing during the tutorial. Slot 0 is a String[] of user IDs. The users are fetched in
	 * one multi-request with interface 80, then their employees with interface 100. Each fetched
	 * user is queued for database entry 48, and the users are merged into the pool last.
	 */
	private void doRequestUserAndEmployeeData(Struct_Queue queue) {
		if (mGame.mTutorials.mIsOpen) {
			return;
		}

		// 请求用户和雇员的信息
		ArrayList<Struct_Queue> queueList = new ArrayList<Struct_Queue>();

		// 请求用户的信息
		String[] userIDArray = (String[]) queue.mInParaObj[0];
		GameUser[] userArray = new GameUser[userIDArray.length];
		for (int i = 0; i < userArray.length; i++) {
			userArray[i] = new GameUser(userIDArray[i]);

			Struct_Queue queueTemp = new Struct_Queue();
			queueTemp.mInterfaceID = AccessServerInterface.IREQUESTUSERINFO;
			queueTemp.mInParaObj = new Object[] { userArray[i],
					mGame.mDataPool.mMine.mUserID };
			queueList.add(queueTemp);
		}

		// 同时访问多个网络接口
		if (queueList.size() > 0) {
			AccessServerInterface.requestMultiInterface(queueList);

			for (int i = 0; i < queueList.size(); i++) {
				Struct_Queue queueTemp = queueList.get(i);

				mGame.mClientDataSystem.mWriteDataBaseQueue
						.addToDataBaseQueue(
								48,
								new Object[] { queueTemp.mInParaObj[0] });
			}
		}

		// 请求雇员的信息
		queueList.clear();
		for (int i = 0; i < userArray.length; i++) {
			for (int j = 0; j < userArray[i].mUserEmployeeList.size(); j++) {
				Struct_UserEmployee userEmployee = userArray[i].mUserEmployeeList
						.get(j);
				GameUser userTemp = mGame.mDataPool
						.getUser(userEmployee.mEmployeeID);

				Struct_Queue queueTemp = new Struct_Queue();
				queueTemp.mInterfaceID = AccessServerInterface.IREQUESTUSERINFOCACHE;
				queueTemp.mInParaObj = new Object[] { userTemp,
						mGame.mDataPool.mMine.mUserID };
				queueList.add(queueTemp);
			}
		}

		// 同时访问多个网络接口
		if (queueList.size() > 0) {
			AccessServerInterface.requestMultiInterface(queueList);

			for (int i = 0; i < queueList.size(); i++) {
				Struct_Queue queueTemp = queueList.get(i);

				mGame.mClientDataSystem.mWriteDataBaseQueue
						.addToDataBaseQueue(
								48,
								new Object[] { queueTemp.mInParaObj[0] });
			}
		}

		// The merge runs only after both batches have been requested.
		for (int i = 0; i < userArray.length; i++) {
			mGame.mDataPool.updateOrAddToUserList(userArray[i]);
		}
	}

	/**
	 * Does nothing during the tutorial. The list is cleared first, so it holds only the bills
	 * fetched in this call.
	 */
	private void dealWithBill() {
		if (mGame.mTutorials.mIsOpen) {
			return;
		}

		// 请求我的订单，并进行处理
		mGame.mDataPool.mMyBillList.clear();

		// 请求订单时，区分渠道
		if ("uc".equals("yd")) {
			mGame.mClientDataSystem.requestBillList(2, false);
		} else if ("uc".equals("mm")) {
			mGame.mClientDataSystem.requestBillList(1, false);
			mGame.mClientDataSystem.requestBillList(4, false);
		} else if ("uc".equals("tele")) {
			mGame.mClientDataSystem.requestBillList(5, false);
			mGame.mClientDataSystem.requestBillList(6, false);
		} else if ("uc".equals("uc")) {
			mGame.mClientDataSystem.requestBillList(7, false);
		} else if ("uc".equals("downjoy")) {
			mGame.mClientDataSystem.requestBillList(9, false);
		} else if ("uc".equals("91")) {
			mGame.mClientDataSystem.requestBillList(2, false);
			mGame.mClientDataSystem.requestBillList(8, false);
		} else if ("uc".equals("wyx")) {
			if (mGame.mPlatformDataSystem.isWyxLogin()) {
				mGame.mClientDataSystem.requestBillList(0, true);
			} else {
				mGame.mClientDataSystem.requestBillList(2, false);
				mGame.mClientDataSystem.requestBillList(1, false);
				mGame.mClientDataSystem.requestBillList(4, false);
				mGame.mClientDataSystem.requestBillList(5, false);
			}
		} else {
			mGame.mClientDataSystem.requestBillList(2, false);
			mGame.mClientDataSystem.requestBillList(1, false);
			mGame.mClientDataSystem.requestBillList(4, false);
			mGame.mClientDataSystem.requestBillList(5, false);
		}

		// 根据获取到的订单信息进行相关的操作
		for (int i = 0; i < mGame.mDataPool.mMyBillList.size(); i++) {
			Struct_Bill bill = mGame.mDataPool.mMyBillList.get(i);

			// Order matters here. A bill with pay status 1 that is already exchanged, or whose
			// style is not 0, matches no branch and is only logged.
			if ((bill.mPayStatus == 1)
					&& (bill.mExchangeStatus == 0)
					&& (bill.mBillStyle == 0)) {// 该订单还没处理完
				mGame.mWeiYouXiDataSystem.queryOrder(bill);
			} else if (bill.mPayStatus == 0) {// 该订单处理失败
				String contentStr = "对不起，购买失败，请尝试重新购买或联系客服";
				contentStr += "\n电话：" + "13800000000" + "\n";
				contentStr += "帐单编号：\n  " + bill.mBillID + "\n";

				mGame.mFrontUI.open(6,
						new Object[] { "兑换蓝钻", contentStr });
			} else if ((bill.mPayStatus == 2)
					&& (bill.mExchangeStatus == 0)) {// 该订单成功支付，但物品还未领取
				String contentStr = "您已成功购买\n";
				contentStr += "帐单编号：\n  " + bill.mBillID + "\n";
				// The amount shown is exchange money plus gift money, so 100 and 10 show as 110.
				contentStr += "道具名："
						+ (bill.mExchangeMoney + bill.mGiftMoney) + "蓝钻"
						+ "\n";
				contentStr += "道具数量：" + 1;

				mGame.mFrontUI.open(18,
						new Object[] { 2, "兑换蓝钻", contentStr, bill });
			}

			Log.e("StreetFights",
					"Class:**BackgroundQueue** dealWithBill(),bill.mBillID="
							+ bill.mBillID + " bill.mPayStatus = "
							+ bill.mPayStatus + " bill.mExchangeStatus = "
							+ bill.mExchangeStatus);
		}
	}

	/**
	 * Only source types 2 and 1 update the count. Any other type leaves the previous
	 * mUnreadStatusNum as it was.
	 */
	private void getUnreadStatusNum() {
		int sourceType = mGame.mPlatformDataSystem.getMyRelatedWeiboSourceType();

		if (sourceType == 2) {
			mGame.mWeiboDataPool.mUnreadStatusNum = mGame.mWeiboDataSystem
					.getSinaUnreadNum();
		} else if (sourceType == 1) {
			mGame.mWeiboDataPool.mUnreadStatusNum = mGame.mWeiboDataSystem
					.getQQUnreadNum();
		}
	}

	/**
	 * Invitations with an empty invitee ID are skipped. Otherwise the invitee's data is fetched if
	 * it is not loaded yet, and the invitation is deleted once the invitee is level 5 or higher.
	 */
	private void dealWithInvitation() {
		mGame.mClientDataSystem.requestInvitationList();

		for (int i = 0; i < mGame.mWeiboDataPool.mInvitationList.size(); i++) {
			Struct_Invitation invitation = mGame.mWeiboDataPool.mInvitationList
					.get(i);

			if (!invitation.mInviteeID.equals("")) {
				GameUser user = mGame.mDataPool.getUser(invitation.mInviteeID);
				if (!user.mHasData) {
					mGame.mClientDataSystem.getUserInfo(user, false);
				}

				if (Struct_UserAttribute.getLevel(user.mUserAttribute) >= 5) {
					// 删除邀请的角色
					mGame.mClientDataSystem.deleteSuccessInvitation(invitation);
				}
			}
		}
	}

	// 访问网络接口，成功后同步本地数据库
	public void accessServerInterface(Struct_Queue queue) {
		// The request runs first. Each case below then copies a successful result into local
		// storage, either through mWriteDataBaseQueue or directly through mClientDataBase. Failed
		// calls leave local data unchanged.
		AccessServerInterface.doRequestSingleInterface(queue);

		switch (queue.mInterfaceID) {
		case AccessServerInterface.IUPDATEUSERBASEINFO:
			if (queue.mStatusRes < 139000) {
				mGame.mClientDataSystem.mWriteDataBaseQueue
						.addToDataBaseQueue(
								15,
								new Object[] { queue.mInParaObj[0],
										queue.mInParaObj[1] });
			}
			break;
		case AccessServerInterface.IUPDATEUSERGAMEPARA:
			if (queue.mStatusRes < 139000) {
				mGame.mClientDataSystem.mWriteDataBaseQueue
						.addToDataBaseQueue(
								16,
								new Object[] { queue.mInParaObj[0],
										queue.mInParaObj[1] });
			}
			break;
		case AccessServerInterface.IUPDATEUSERCORPPARA:
			if (queue.mStatusRes < 139000) {
				mGame.mClientDataSystem.mWriteDataBaseQueue
						.addToDataBaseQueue(
								18,
								new Object[] { queue.mInParaObj[0],
										queue.mInParaObj[1] });
			}
			break;
		case AccessServerInterface.IUPDATEUSEREMPLOYEENUM:
			if (queue.mStatusRes < 139000) {
				mGame.mClientDataSystem.mWriteDataBaseQueue
						.addToDataBaseQueue(
								18,
								new Object[] { queue.mInParaObj[0],
										queue.mInParaObj[1] });
			}
			break;
		case AccessServerInterface.IUPDATEUSERITEM:
			if (queue.mStatusRes < 139000) {
				mGame.mClientDataSystem.mWriteDataBaseQueue
						.addToDataBaseQueue(
								22,
								new Object[] { queue.mInParaObj[0],
										queue.mInParaObj[1] });
			}
			break;
		case AccessServerInterface.IUPDATEUSERSKILL:
			if (queue.mStatusRes < 139000) {
				mGame.mClientDataSystem.mWriteDataBaseQueue
						.addToDataBaseQueue(
								24,
								new Object[] { queue.mInParaObj[0],
										queue.mInParaObj[1] });
			}
			break;
		case AccessServerInterface.IUPDATEUSERIMPRESS:
			if (queue.mStatusRes < 139000) {
				mGame.mClientDataSystem.mWriteDataBaseQueue
						.addToDataBaseQueue(
								26,
								new Object[] { queue.mInParaObj[0],
										queue.mInParaObj[1] });
			}
			break;
		case AccessServerInterface.IUPDATEUSERMESSAGE:
			if (queue.mStatusRes < 139000) {
				mGame.mClientDataSystem.mWriteDataBaseQueue.addToDataBaseQueue(
						31,
						new Object[] { queue.mInParaObj[0],
								queue.mInParaObj[1] });
			}
			break;
		case AccessServerInterface.IADDUSERITEM:
			ArrayList<Struct_UserItem> addUserItemList = (ArrayList<Struct_UserItem>) queue.mInParaObj[1];

			if (queue.mStatusRes < 139000) {
				for (int i = 0; i < addUserItemList.size(); i++) {
					Struct_UserItem userItem = addUserItemList.get(i);
					// On success, interface 37 returns a repeat ID in mStatusRes, and the items
					// take descending IDs from it. For example, status 500 with three items gives
					// 500, 499 and 498. Each item is then stored through database queue entry 22.
					userItem.mRepeateID = queue.mStatusRes - i;

					Log.e("StreetFights",
							"Class:**BackgroundQueue** accessServerInterface() IADDUSERITEM success:,"
									+ "itemLevel="
									+ Struct_UserItem.getItemLevel(userItem)
									+ " itemID = "
									+ userItem.mItemID
									+ " itemSubID = "
									+ userItem.mItemSubID
									+ " repeateID = " + userItem.mRepeateID);

					mGame.mClientDataSystem.mWriteDataBaseQueue
							.addToDataBaseQueue(
									22,
									new Object[] {
											queue.mInParaObj[0],
											userItem });
				}
			} else {
				// The failure log reads element 0, so the item list must not be empty.
				Log.e("StreetFights",
						"Class:**BackgroundQueue** accessServerInterface() IADDUSERITEM failure:,"
								+ "itemLevel="
								+ Struct_UserItem
										.getItemLevel(addUserItemList.get(0))
								+ " itemID = "
								+ addUserItemList.get(0).mItemID
								+ " itemSubID = "
								+ addUserItemList.get(0).mItemSubID);
			}
			break;
		case AccessServerInterface.IADDUSERSKILL:
			if (queue.mStatusRes < 139000) {
				// 自动穿戴技能
				mGame.mProcessUser.autoEquipSkill(mGame.mDataPool.mMine);

				mGame.mClientDataSystem.mWriteDataBaseQueue.addToDataBaseQueue(
						24,
						new Object[] { queue.mInParaObj[0],
								queue.mInParaObj[1] });
			}
			break;
		case AccessServerInterface.IADDUSERIMPRESS:
			if (queue.mStatusRes < 139000) {
				mGame.mClientDataSystem.mWriteDataBaseQueue.addToDataBaseQueue(
						26,
						new Object[] { queue.mInParaObj[0],
								queue.mInParaObj[1] });
			}
			break;
		case AccessServerInterface.IADDUSERFRIEND:
			if (queue.mStatusRes < 139000) {
				mGame.mClientDataSystem.mWriteDataBaseQueue.addToDataBaseQueue(
						33,
						new Object[] { queue.mInParaObj[0],
								queue.mInParaObj[1] });
			}
			break;
		case AccessServerInterface.IDELETEUSERITEM:
			ArrayList<Struct_UserItem> deleteUserItemList = (ArrayList<Struct_UserItem>) queue.mInParaObj[1];

			if (queue.mStatusRes < 139000) {
				for (int i = 0; i < deleteUserItemList.size(); i++) {
					Struct_UserItem userItem = deleteUserItemList.get(i);

					Log.e("StreetFights",
							"Class:**BackgroundQueue** accessServerInterface() IDELETEUSERITEM success:,"
									+ "itemLevel="
									+ Struct_UserItem.getItemLevel(userItem)
									+ " itemID = "
									+ userItem.mItemID
									+ " itemSubID = "
									+ userItem.mItemSubID
									+ " repeateID = " + userItem.mRepeateID);

					mGame.mClientDataSystem.mClientDataBase.deleteUserItem(
							(String) queue.mInParaObj[0], userItem.mItemID,
							userItem.mItemSubID, userItem.mRepeateID);
				}
			} else {
				Log.e("StreetFights",
						"Class:**BackgroundQueue** accessServerInterface() IDELETEUSERITEM failure:,"
								+ "itemLevel="
								+ Struct_UserItem
										.getItemLevel(deleteUserItemList.get(0))
								+ " itemID = "
								+ deleteUserItemList.get(0).mItemID
								+ " itemSubID = "
								+ deleteUserItemList.get(0).mItemSubID
								+ " num = " + deleteUserItemList.size());
			}
			break;
		case AccessServerInterface.IDELETEUSERSKILL:
			if (queue.mStatusRes < 139000) {
				mGame.mClientDataSystem.mClientDataBase.deleteUserSkill(
						(String) queue.mInParaObj[0],
						(Integer) queue.mInParaObj[1]);
			}
			break;
		case AccessServerInterface.IDELETEUSERIMPRESS:
			if (queue.mStatusRes < 139000) {
				mGame.mClientDataSystem.mClientDataBase.deleteUserImpress(
						(String) queue.mInParaObj[0],
						(String) queue.mInParaObj[1]);
			}
			break;
		case AccessServerInterface.ICLEARUSERIMPRESS:
			if (queue.mStatusRes < 139000) {
				mGame.mClientDataSystem.mClientDataBase
						.clearUserImpress((String) queue.mInParaObj[0]);
			}
			break;
		case AccessServerInterface.IDELETEUSEREMPLOYEE:
			if (queue.mStatusRes < 139000) {
				// 数据库中删除雇员信息
				mGame.mClientDataSystem.mClientDataBase.deleteUserEmployee(
						(String) queue.mInParaObj[0],
						(String) queue.mInParaObj[1]);
				// Employment is stored on both sides, so both the employee row and the employer
				// row are removed, with the IDs swapped.
				mGame.mClientDataSystem.mClientDataBase.deleteUserEmployer(
						(String) queue.mInParaObj[1],
						(String) queue.mInParaObj[0]);
			}
			break;
		case AccessServerInterface.IDELETEUSERMESSAGE:
			if (queue.mStatusRes < 139000) {
				mGame.mClientDataSystem.mClientDataBase.deleteUserMessage(
						(String) queue.mInParaObj[0],
						(Integer) queue.mInParaObj[1]);
			}
			break;
		case AccessServerInterface.IDELETEUSERFRIEND:
			if (queue.mStatusRes < 139000) {
				mGame.mClientDataSystem.mClientDataBase.deleteUserFriendID(
						(String) queue.mInParaObj[0],
						(String) queue.mInParaObj[1]);
			}
			break;
		case 79:
			// Interface 79 counts as done only when the status is exactly 1, not by the 139000
			// threshold. Slot 2 chooses the field: 0 sets mPayStatus to 0 and 1 sets
			// mExchangeStatus to 1.
			if (queue.mStatusRes == 1) {
				if ((Integer) queue.mInParaObj[2] == 0) {
					((Struct_Bill) queue.mInParaObj[1]).mPayStatus = 0;
				} else if ((Integer) queue.mInParaObj[2] == 1) {
					((Struct_Bill) queue.mInParaObj[1]).mExchangeStatus = 1;
				}
			}
			break;
		case AccessServerInterface.IREQUESTUSERINFO:
		case AccessServerInterface.IREQUESTUSERINFOCACHE:
			// Interfaces 80 and 100 share this handling. mHasData marks the user as fetched, and
			// dealWithInvitation checks it before fetching again.
			if (queue.mStatusRes < 139000) {
				// 已经从网络获取到用户的信息，存储到本地数据库中
				((GameUser) queue.mInParaObj[0]).mHasData = true;

				mGame.mClientDataSystem.mWriteDataBaseQueue
						.addToDataBaseQueue(
								48,
								new Object[] { queue.mInParaObj[0] });
			}
			break;
		case AccessServerInterface.IUPDATEUSERATTRIBUTE:
			if (queue.mStatusRes < 139000) {
				// A level-up detected after interface 82 opens the tendency window with argument 0
				// before the attributes are saved.
				if (mGame.mProcessUser.isLevelUp(mGame.mDataPool.mMine)) {
					mGame.mBaseUI.toWndSelectTendency(0);
				}

				mGame.mClientDataSystem.mWriteDataBaseQueue.addToDataBaseQueue(
						17,
						new Object[] { ((GameUser) queue.mInParaObj[0]).mUserID,
								((GameUser) queue.mInParaObj[0]).mUserAttribute });
			}
			break;
		case AccessServerInterface.IOPERATEUSEREMPLOYEE:
			if (queue.mStatusRes < 139000) {
				// 雇佣成功，存储用户的雇员信息
				mGame.mClientDataSystem.mWriteDataBaseQueue.addToDataBaseQueue(
						28,
						new Object[] { queue.mInParaObj[0],
								queue.mInParaObj[1] });
			}
			break;
		case AccessServerInterface.IADDGLOBALINFO:
			if (queue.mStatusRes < 139000) {
				mGame.mClientDataSystem.mBackgroundUpdate.startUpdate(10);
			}
			break;
		}
	}
}
