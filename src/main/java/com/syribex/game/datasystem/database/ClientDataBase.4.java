package com.syribex.game.datasystem.database;

import com.syribex.game.data.struct.client.Struct_Fate;
import com.syribex.game.data.struct.client.Struct_Job;

import java.util.ArrayList;

// Reads and writes the fate list and the job list, and builds the predefined job table.
public class ClientDataBase {
    public ArrayList<Struct_Fate> readFateList() {
        ArrayList<Struct_Fate> fateList = new ArrayList();
        return fateList ;
    }

    /**
     * Writes entries in list order; an empty list writes nothing, and a null list throws
     * NullPointerException.
     */
    public void writeFateList(ArrayList<Struct_Fate> mFateList) {
        for(int i = 0; i < mFateList.size(); i++) {
            Struct_Fate f = mFateList.get(i);
            writeFate(f);
        }
    }

    private void writeFate(Struct_Fate f) {
    }
    
    /**
     * Builds a new list on each call, so a caller may change it freely. Jobs are added with mJobID
     * 1 to 12 in order, so each job's list index is its mJobID minus 1; keep this in step if a job
     * is inserted.
     */
    public ArrayList<Struct_Job> initJobList() {
        ArrayList<Struct_Job> tmp = new ArrayList();

        // The first job has mJobPointsLimit 0. Down the table, money, period, mNeedBHRI and points
        // limit never decrease. Pay per period unit rises, e.g. 240/30 = 8 here and 60000/240 =
        // 250 for job 12.
        Struct_Job j = new Struct_Job();
        j.mJobID = 1;
        j.mJobName = "遛狗" ;
        j.mJobPeriod = 30;
        j.mMoney = 240 ;
        j.mNeedBHRI = 10;
        j.mJobPointsLimit = 0;
        tmp.add(j);

        // Each entry needs its own Struct_Job; reusing the previous object would leave the list
        // holding one job many times over.
        j = new Struct_Job();
        j.mJobID = 2;
        j.mJobName = "要饭";
        j.mJobPeriod = 60;
        j.mMoney = 680;
        j.mNeedBHRI = 20;
        j.mJobPointsLimit = 8;
        tmp.add(j);

        j = new Struct_Job();
        j.mJobID = 3;
        j.mJobName = "欺负同学";
        j.mJobPeriod = 60;
        j.mMoney = 1350;
        j.mNeedBHRI = 20;
        j.mJobPointsLimit = 15;
        tmp.add(j);

        j = new Struct_Job();
        j.mJobID = 4;
        j.mJobName = "代写作业";
        j.mJobPeriod = 60;
        j.mMoney = 1785;
        j.mNeedBHRI = 20;
        j.mJobPointsLimit = 22;
        tmp.add(j);

        j = new Struct_Job();
        j.mJobID = 5;
        j.mJobName = "收破烂";
        j.mJobPeriod = 60;
        j.mMoney = 2640;
        j.mNeedBHRI = 20;
        j.mJobPointsLimit = 30;
        tmp.add(j);

        j = new Struct_Job();
        j.mJobID = 6;
        j.mJobName = "发传单";
        j.mJobPeriod = 75;
        j.mMoney = 3980;
        j.mNeedBHRI = 25;
        j.mJobPointsLimit = 40;
        tmp.add(j);

        j = new Struct_Job();
        j.mJobID = 7;
        j.mJobName = "临时演员";
        j.mJobPeriod = 90;
        j.mMoney = 4830;
        j.mNeedBHRI = 25;
        j.mJobPointsLimit = 50;
        tmp.add(j);

        j = new Struct_Job();
        j.mJobID = 8;
        j.mJobName = "保镖";
        j.mJobPeriod = 90;
        j.mMoney = 8190;
        j.mNeedBHRI = 30;
        j.mJobPointsLimit = 60;
        tmp.add(j);

        j = new Struct_Job();
        j.mJobID = 9;
        j.mJobName = "卖菜";
        j.mJobPeriod = 90;
        j.mMoney = 11550;
        j.mNeedBHRI = 30;
        j.mJobPointsLimit = 70;
        tmp.add(j);

        j = new Struct_Job();
        j.mJobID = 10;
        j.mJobName = "收地沟油";
        j.mJobPeriod = 120;
        j.mMoney = 15000;
        j.mNeedBHRI = 40;
        j.mJobPointsLimit = 80;
        tmp.add(j);

        j = new Struct_Job();
        j.mJobID = 11;
        j.mJobName = "拆迁";
        j.mJobPeriod = 120;
        j.mMoney = 20000;
        j.mNeedBHRI = 40;
        j.mJobPointsLimit = 100;
        tmp.add(j);



        j = new Struct_Job();
        j.mJobID = 12;
        j.mJobName = "看场子";
        j.mJobPeriod = 240;
        j.mMoney = 60000;
        j.mNeedBHRI = 80;
        j.mJobPointsLimit = 150;
        tmp.add(j);

        return tmp;
    }

    public ArrayList<Struct_Job> readJobList() {
        ArrayList<Struct_Job> jobList = new ArrayList();
        return jobList ;
    }

    /**
     * Writes entries in list order; an empty list writes nothing, and a null list throws
     * NullPointerException.
     */
    public void writeJobList(ArrayList<Struct_Job> mJobList) {
        for(int i = 0; i < mJobList.size(); i++) {
            Struct_Job j = mJobList.get(i);
            writeJob(j);
        }
    }

    private void writeJob(Struct_Job j) {
    }

}
