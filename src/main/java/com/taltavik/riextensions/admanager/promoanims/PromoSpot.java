/*
 * Describes a promotion spot through a twenty-two-argument constructor, but neither the
 * constructor nor toString keeps or reads any argument. Both only log their signature through
 * StubDebug.
 */
package com.taltavik.riextensions.admanager.promoanims;

import com.taltavik.StubDebug;

public class PromoSpot {

                public PromoSpot(String name, boolean enabled, String url, int screenNumber, int width, int height, float scaleX, float scaleY, String mainImageFilePath, String rayImageFilePath, int rayXOffset, int rayYOffset, String scoreType, int firstImageScore, int scoreIncreasePerImage, int scoreAnimationFrames, String packetFilePath, String packetType, String folderPath, int rotationAnimationFrames, int rotationDuration, String cta) {
                                StubDebug.debugLog("Empty stub constructor : com.taltavik.riextensions.admanager.promoanims.PromoSpot(java.lang.String,boolean,java.lang.String,int,int,int,float,float,java.lang.String,java.lang.String,int,int,java.lang.String,int,int,int,java.lang.String,java.lang.String,java.lang.String,int,int,java.lang.String)"); }
                /**
                 * Returns null, so string concatenation with a spot gives the text null, and
                 * calling a method on the result throws a NullPointerException.
                 */
                @Override
                public String toString() {
                                StubDebug.debugLog("Empty stub method : com.taltavik.riextensions.admanager.promoanims.PromoSpot.toString()");
                                return null; } 
    
}
