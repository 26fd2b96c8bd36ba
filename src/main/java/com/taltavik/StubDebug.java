package com.taltavik;

public class StubDebug {
	public static boolean enableStubDebug = false;
	
	/**
	 * Works like a normal println but for stubs
	 * @param message - message to print
	 */
	public static void debugLog(String message){
		// Stays silent until enableStubDebug is set true, since it defaults to false.
		if(enableStubDebug){
			System.out.println(message);
		}
	}
	
	@Override
	public String toString(){
		return "This class is used to debug Stub calls. By deafult it is off. To turn on this debug set StubDebug.enableStubDebug = true.";
	}
}
