/*
 * Holds process-wide settings: the signed-in agent and the server base.
 */
package com.example.administrator.tsposappaklm;

public class Global {
    //登录的代理商
    public static String Agent = "";
    //服务器地址
    public static String Server = System.getProperty("server", "http://127.0.0.1:18080/");
}
