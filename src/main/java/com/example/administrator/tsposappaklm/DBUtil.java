/*
 * Fetches one agent's wallet figures from the server, one call per category, and reports the
 * result as a Handler message. Each public method only picks the server call name and a
 * success/failure message code pair, then delegates to GetData. GetData builds the URL from
 * Global.Server, parses the JSON reply through PublicFunction.JsonToMap and posts it to the
 * caller's Handler. The request blocks, so callers must run it off the Android main thread; the
 * result arrives on the Handler's own thread.
 */
package com.example.administrator.tsposappaklm;

import android.os.Handler;
import android.os.Message;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

public class DBUtil {

    public void GetMyWalletInfo(String agent, Handler handler) {
        GetData("GetMyWalletInfo", agent, handler, 4195, 4196);
    }

    public void GetReturnMoney(String agent, Handler handler) {
        GetData("GetReturnMoney", agent, handler, 4433, 4434);
    }

    public void GetDealMoney(String agent, Handler handler) {
        GetData("GetDealMoney", agent, handler, 4435, 4436);
    }

    public void GetRichMoney(String agent, Handler handler) {
        GetData("GetRichMoney", agent, handler, 4437, 4438);
    }

    public void GetOtherMoney(String agent, Handler handler) {
        GetData("GetOtherMoney", agent, handler, 4439, 4440);
    }

    //向服务器请求代理商数据，成功发 nOk，失败发 nError
    private void GetData(String sName, String agent, Handler handler, int nOk, int nError) {
        // Starts as the failure message, so a non-200 reply, any exception, or an empty body
        // (Scanner.next throws) all send nError with no payload.
        Message msg = handler.obtainMessage(nError);
        try {
            // For agent "1001", GetDealMoney requests Server + "GetDealMoney?agent=1001"; Server
            // is concatenated directly, so it must end with "/".
            URL url = new URL(Global.Server + sName + "?agent=" + URLEncoder.encode(agent, "UTF-8"));
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                String sJson = new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A").next();
                // Malformed JSON still gives nOk, because JsonToMap swallows the parse error and
                // returns an empty map.
                msg = handler.obtainMessage(nOk, PublicFunction.JsonToMap(sJson));
            }
            conn.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        handler.sendMessage(msg);
    }
}
