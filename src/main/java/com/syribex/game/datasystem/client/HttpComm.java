/*
 * Wraps blocking HTTP GET and POST calls that return a JSONObject. Any failure becomes a small
 * error object whose "statusRes" field holds a status code. Each request builds its own
 * DefaultHttpClient and shuts down that client's connection manager in finally. A 200 reply resets
 * the shared static timeoutCnt. Every failure goes through clientExceptionJsonObject, which counts
 * failures while the network is up and asks the game UI to shut down once more than five have
 * built up or the network is down. needRequestAgain marks retryable codes, the two
 * getExceptionString methods turn codes into Chinese or English text, and POST adds traffic in
 * kilobytes to Game.mNetWorkFlow.
 */
package com.syribex.game.datasystem.client;

import com.syribex.game.Game;
import com.syribex.game.Global;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class HttpComm {
    
    /**
     * Failures since the last 200 reply, shared by both request methods. Both of them set it to
     * zero on success, and only clientExceptionJsonObject raises it, and only when the network is
     * reported available.
     */
    public static int timeoutCnt = 0;
    
    /**
     * Sends a GET to the URL and parses the body of a 200 reply as a JSON object. Any other
     * status, or any exception such as a connection failure or a body that is not a JSON object,
     * returns the error object from clientExceptionJsonObject. Callers therefore never get null.
     * Unlike httpPost, it neither counts traffic nor decrypts the reply.
     */
    public static JSONObject httpGet(String URL) {
        HttpClient httpclient = null;
        try {
            HttpGet getRequest = new HttpGet(URL);
            httpclient = new DefaultHttpClient();
            HttpResponse httpRes = httpclient.execute(getRequest);  
            // Only status 200 is read. A 404, for example, skips the body and reaches the error
            // object after the finally block.
            if (httpRes.getStatusLine().getStatusCode() == HttpStatus.SC_OK){
                String responseText = EntityUtils.toString(httpRes.getEntity());  
                // The reset comes before parsing. If the body is not valid JSON, the counter goes
                // from 0 to 1 on the error path instead of rising from its earlier value.
                timeoutCnt = 0;
                return new JSONObject(responseText);
            } 
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The null check covers an exception thrown while building the request, before any
            // client exists.
            if (httpclient != null) {
                // Runs on the success, failure and non-200 paths alike, freeing the connections of
                // this one-off client.
                httpclient.getConnectionManager().shutdown();
            }
        }
        return clientExceptionJsonObject();
    }    
    
    /**
     * Posts valuePairs as a UTF-8 form-encoded body and parses a 200 reply as a JSON object. If
     * isDecrypt is true, the reply is first passed through Encrypt.decrypt. A null list or a pair
     * with a null value throws inside the try, so it ends in the error object, as do non-200
     * replies.
     */
    public static JSONObject httpPost(String URL,
        ArrayList<NameValuePair> valuePairs, boolean isDecrypt) {
        HttpClient httpclient = null;
        try {
            // Traffic is added before the request is sent, so a request that then fails is still
            // counted.
            for (int i = 0; i < valuePairs.size(); i++){
                NameValuePair postRequst = valuePairs.get(i);
                // Adds each value's length in kilobytes, as encoded by the platform default
                // charset. Keys and form-encoding overhead are not counted; a 2048-byte value adds
                // 2.0.
                Game.mNetWorkFlow += ((double)postRequst.getValue().getBytes().length / 1024);
            }
            HttpPost httpRequest = new HttpPost(URL);
            httpRequest.setEntity(new UrlEncodedFormEntity(valuePairs, HTTP.UTF_8));  
            httpclient = new DefaultHttpClient();
            HttpResponse httpRes = httpclient.execute(httpRequest);  
            if (httpRes.getStatusLine().getStatusCode() == HttpStatus.SC_OK){
                String responseText = EntityUtils.toString(httpRes.getEntity());   
                // The reply size is counted before decryption, so it measures the text as
                // received.
                Game.mNetWorkFlow += ((double)responseText.getBytes().length / 1024);
                if (isDecrypt){
                    // Decryption happens before parsing. An exception from it is caught below and
                    // yields the error object.
                    responseText = Encrypt.decrypt(responseText);
                }
                timeoutCnt = 0;
                return new JSONObject(responseText);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (httpclient != null) {
                httpclient.getConnectionManager().shutdown();
            }
        }
        return clientExceptionJsonObject();
    }  
    
    /**
     * Copies a string map into a new JSONObject, keeping keys as they are and URL-encoding each
     * value as UTF-8. For example, "a b&c" becomes "a+b%26c". An exception, such as a null value,
     * stops the loop, and the entries put so far are returned.
     */
    public static JSONObject getJSONObject(Map<String, String> mapData){
        JSONObject jsonObject = new JSONObject();
        try {
            Set<Entry<String, String>> set = mapData.entrySet();      
            Iterator<Entry<String, String>> iterator = set.iterator();       
            while(iterator.hasNext()) {
                Entry<String, String> pairs = iterator.next();
                String key = pairs.getKey();            
                String value = URLEncoder.encode(pairs.getValue(), HTTP.UTF_8);
                jsonObject.put(key, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }         
        return jsonObject;
    }
    
    /**
     * Builds the failure result {"statusRes": code}, with the code stored as a String. When
     * Game.mGamePoint is null, nothing is counted or shut down and the code stays 139016.
     */
    private static JSONObject clientExceptionJsonObject(){
        String statuRes = "139016";
        
        if (Game.mGamePoint != null){    
            // With the network available, the failure counts as a server timeout. Without it, the
            // code is 139018 and the counter is left alone.
            if (Global.isNetworkAvailable(Game.mGamePoint.mActivity)){ 
                timeoutCnt++;
                // Worked case: a counter of 5 becomes 6 here, and 6 > 5 gives 139019 plus a
                // shutdown request. The first five failures in a row give only 139016. The counter
                // is not reset here, so each later failure also requests shutdown until a 200
                // reply clears it.
                if (timeoutCnt > 5){
                    statuRes = "139019";
                    // The same code returned to the caller is passed to the UI as an int.
                    Game.mGamePoint.mBaseUI.shutDoneByException(Integer.parseInt(statuRes)); 
                }else{
                statuRes = "139016";
                }
            } else{
                statuRes = "139018";
                // Losing the network requests shutdown on the first failure, with no threshold.
                Game.mGamePoint.mBaseUI.shutDoneByException(Integer.parseInt(statuRes));
            }
            
        }
        JSONObject errJsonObject = new JSONObject();
        try {
            // The code is put as a String, not a number.
            errJsonObject.put("statusRes", statuRes);
        } catch (Exception e) {            
            e.printStackTrace();
        }
        return errJsonObject;
    }
    
    /**
     * Returns true only for codes 139011, 139015, 139016, 139018 and 139019, which the message
     * tables describe as database, JSON parsing, timeout, phone network and server-unavailable
     * failures. Every other code gives false, including the game-rule codes and unknown values.
     */
    public static boolean needRequestAgain(int errValue){
        if (errValue == 139011
            || errValue == 139015
            || errValue == 139016 
            || errValue == 139018
            || errValue == 139019){
            return true;
        }else{
            return false;
        }
    }
    
    /**
     * Maps a code to a Chinese message. Any code without a case, including 139039, 139040 and
     * anything past 139050, returns the default "未知异常". Codes 139004, 139010 and 139017 have
     * messages that embed their own number.
     */
    public static String getExceptionStringZh(int exceptionCode){
        // The default text is used for every code without a case, because the default branch
        // leaves it unchanged.
        String descripStr = "未知异常";
        switch (exceptionCode){
            case 139000:
                descripStr = "用户ID不是正确的手机号";
                break;
            case 139001:
                descripStr = "用户已注册";
                break;
            case 139002:
                descripStr = "用户未注册";
                break;
            case 139003:
                descripStr = "密码错误";
                break;
            case 139004:
                descripStr = "未知异常：139004";
                break;
            case 139005:
                descripStr = "未创建人物";
                break;
            case 139006:
                descripStr = "用户已经存在";
                break;
            case 139007:
                descripStr = "目的地已有人入住";
                break;
            case 139008:
                descripStr = "传入参数有误";
                break;
            case 139009:
                descripStr = "未找到相应的记录";
                break;                
            case 139010:
                descripStr = "未知异常：139010";
                break;
            case 139011:
                descripStr = "服务器数据库异常";
                break;
            case 139012:
                descripStr = "用户已被其他人抢先雇佣";
                break;
            case 139013:
                descripStr = "用户已报名";
                break;               
            case 139014:
                descripStr = "更新在线时间失败";
                break;
            case 139015:
                descripStr = "JSON解析异常";
                break;
            case 139016:
                descripStr = "服务器访问超时";
                break;
            case 139017:
                descripStr = "未知异常：139017";
                break;
            case 139018:
                descripStr = "手机网络不可用";
                break;
            case 139019:
                descripStr = "服务器不可用";
                break;
            case 139020:
                descripStr = "访问微博异常";
                break;
            case 139021:
                descripStr = "无效用户";
                break;
            case 139022:
                descripStr = "您已在其他终端登陆";
                break;
            case 139023:
                descripStr = "帐单已存在";
                break;
            case 139024:
                descripStr = "用户行为不存在";
                break;
            case 139025:
                descripStr = "等级超出经验";
                break;
            case 139026:
                descripStr = "倾向超出等级";
                break;
            case 139027:
                descripStr = "用户已有雇主";
                break;
            case 139028:
                descripStr = "雇员已在工作中";
                break;
            case 139029:
                descripStr = "雇员正在休息中";
                break;
            case 139030:
                descripStr = "雇员还在喂食的CD时间中";
                break;
            case 139031:
                descripStr = "雇员还在抽打的CD时间中";
                break;
            case 139032:
                descripStr = "雇员已被偷过";
                break;
            case 139033:
                descripStr = "您的角色已绑定过微博帐号";
                break;
            case 139034:
                descripStr = "您的微博帐号已绑定过角色";
                break;
            case 139035:
                descripStr = "帐单已兑换过";
                break;
            case 139036:
                descripStr = "您的微博发送成功，但该微博用户已被邀请";
                break;
            case 139037:
                descripStr = "您的微博发送成功，但该微博用户已经是游戏用户";
                break;
            case 139038:
                descripStr = "客户端发送了未知请求";
                break;
            case 139041:
                descripStr = "您的帐号已在其他终端登陆游戏";
                break;
            case 139042:
                descripStr = "小弟在安全期";
                break;
            case 139043:
                descripStr = "不能雇佣自己";
                break;
            case 139044:
                descripStr = "不能搬入鬼街";
                break;
            case 139045:
                descripStr = "礼包不可领";
                break;
            case 139046:
                descripStr = "礼包领取失败";
                break;
            case 139047:
                descripStr = "礼包已使用";
                break;
            case 139048:
                descripStr = "活动任务已完成不需要再完成";
                break;
            case 139049:
                descripStr = "活动任务奖励已领完不可再领";
                break;
            case 139050:
                descripStr = "不在领奖时间内";
                break;
            default:
                break;
            }  
        return descripStr;
    }
    
    /**
     * The English counterpart covers the same set of codes, and any other code gives "unknown
     * exception". A case added to only one of the two switches leaves the other language on its
     * default text for that code.
     */
    public static String getExceptionStringEn(int exceptionCode){
        String descripStr = "unknown exception";
        switch (exceptionCode){
            case 139000:
                descripStr = "UserID is not phone num";
                break;
            case 139001:
                descripStr = "User already register";
                break;
            case 139002:
                descripStr = "User not register";
                break;
            case 139003:
                descripStr = "Password mistake";
                break;
            case 139004:
                descripStr = "Unknown exception: 139004";
                break;
            case 139005:
                descripStr = "Not create user";
                break;
            case 139006:
                descripStr = "User already exist";
                break;
            case 139007:
                descripStr = "Destination house be occupyed";
                break;
            case 139008:
                descripStr = "Request parm mistake";
                break;
            case 139009:
                descripStr = "Can not find wanted record";
                break;                
            case 139010:
                descripStr = "Unknown exception: 139010";
                break;
            case 139011:
                descripStr = "Server database exception";
                break;
            case 139012:
                descripStr = "Other user employed the employee";
                break;
            case 139013:
                descripStr = "User already sign up";
                break;               
            case 139014:
                descripStr = "Update Online Time Fault";
                break;
            case 139015:
                descripStr = "JSON analysis exception";
                break;
            case 139016:
                descripStr = "Web server time out";
                break;
            case 139017:
                descripStr = "Unknown exception: 139017";
                break;
            case 139018:
                descripStr = "Phone net can not available";
                break;
            case 139019:
                descripStr = "Web server can not available";
                break;
            case 139020:
                descripStr = "Weibo server can not avalable";
                break;
            case 139021:
                descripStr = "Invalid user";
                break;
            case 139022:
                descripStr = "Access game in another phone";
                break;
            case 139023:
                descripStr = "Bill is already exist";
                break;
            case 139024:
                descripStr = "User action is not exist";
                break;
            case 139025:
                descripStr = "User level beyond exp";
                break;
            case 139026:
                descripStr = "User tendency beyond level";
                break;
            case 139027:
                descripStr = "User has employer";
                break;
            case 139028:
                descripStr = "Employee already has job";
                break;
            case 139029:
                descripStr = "Employee not has job";
                break;
            case 139030:
                descripStr = "Employee already feed";
                break;
            case 139031:
                descripStr = "Employee already flip";
                break;
            case 139032:
                descripStr = "Employee has been stolen";
                break;
            case 139033:
                descripStr = "User has bind weibo account";
                break;
            case 139034:
                descripStr = "Weibo account has bind user";
                break;
            case 139035:
                descripStr = "bill is already exchanged";
                break;
            case 139036:
                descripStr = "weibo user has been invited";
                break;
            case 139037:
                descripStr = "weibo user is already game user";
                break;
            case 139038:
                descripStr = "unknown request from client";
                break;
            case 139041:
                descripStr = "your account login at another phone";
                break;
            case 139042:
                descripStr = "employee in safe time";
                break;
            case 139043:
                descripStr = "can not employ self";
                break;
            case 139044:
                descripStr = "can not move house to ghost town";
                break;
            case 139045:
                descripStr = "gift can not be received";
                break;
            case 139046:
                descripStr = "receive gift fail";
                break;
            case 139047:
                descripStr = "gift has been received";
                break;
            case 139048:
                descripStr = "activity task has been completed, it can not be completed once more";
                break;
            case 139049:
                descripStr = "activity task reward has been accepted, it can not be accepted once more";
                break;
            case 139050:
                // This text speaks of an overdue reward, while the Chinese case for 139050
                // describes being outside the time window for claiming.
                descripStr = "activity task reward is overdue";
                break;
            default:
                break;
            }          
        return descripStr;
    }
}
