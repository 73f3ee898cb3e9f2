/*
 * Keeps a user name and the shared socket in static fields for the whole process. closeSocket
 * closes the socket and clears the reference; if close throws, including on a null socket, the
 * exception is swallowed and the reference stays.
 */
package com.dornevan.sleepbar.socket;

import io.socket.client.Socket;

public class UserStatus {
	
	private static String mName = null;
	private static Socket mSocket = null;
	
	public static void setUsername(String n){
		mName = n;
	}
	public static String getName(){
		return mName;
	}
	public static void setSocket(Socket s){
		mSocket = s;
	}
	public static Socket getSocket(){
		return mSocket;
	}
	public static void closeSocket(){
		try {
			//关闭 Socket
			mSocket.close();
			mSocket = null;
		}catch (Exception e){}

	}
}
