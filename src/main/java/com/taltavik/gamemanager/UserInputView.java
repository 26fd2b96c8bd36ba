/*
 * Shows an on-screen keyboard built from a Spine skeleton drawn over a flat grey fill, and
 * collects what is typed into typedText. A press is hit-tested against the skeleton's bounding
 * boxes, and the box name picks the key. setCurrentKey switches that key's "cube" slot to a
 * pressed image, and releaseKey restores it when the finger lifts; the two share currentKey. The
 * shift key flips shiftOn, swaps every slot in slotAttachmentNames between its up and down
 * attachment, and changes which character a key appends. Done passes the text to
 * GameManager.instance.userInputReceived and closes the view, while Cancel and the back key only
 * close it.
 */
package com.taltavik.gamemanager;

import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.esotericsoftware.spine.Slot;
import com.esotericsoftware.spine.attachments.BoundingBoxAttachment;
import com.taltavik.platform.Bitmap;
import com.taltavik.platform.DictionaryKeyValue;
import com.taltavik.platform.Graphics;
import com.taltavik.platform.Iterator;
import com.taltavik.platform.SkeletonAnimation;

public class UserInputView extends GameView
{
	/**
	 * Text typed so far. Keys stop appending once it reaches 35 characters, and Done cuts it to
	 * 10.
	 */
	String typedText;
	Slot slot;
	private SkeletonAnimation skeleton;
    public DictionaryKeyValue <String,String > keyMappings;
    public DictionaryKeyValue <String,SlotAndAttachmntNames > slotAttachmentNames;
    /**
     * Name of the key currently held down, or null after releaseKey has restored it. lastKey keeps
     * the most recent pressed name.
     */
    String currentKey;
    DictionaryKeyValue <String,String > cubeImages;	//this dict has the normal images for the keys. e.g what "cubeApostrophe" should resume to when the finger is up

    String lastKey;
    private boolean shiftOn;
	
	/**
	 * Sets every slot named in slotAttachmentNames to its downName attachment when shift turns on.
	 * Exceptions from setAttachment are caught by the caller.
	 */
	public void applyShiftAttachments()
	{
		Iterator<String> it=new Iterator<String>(slotAttachmentNames.keys());
		String key;
		while(it.hasNext())
		{
			key=it.next();
			skeleton.skeleton.setAttachment(key, slotAttachmentNames.get(key).downName);
		}
	}
	
	/**
	 * Puts each listed slot back on its upName attachment when shift turns off.
	 */
	public void applyNormalAttachments()
	{
		Iterator<String> it=new Iterator<String>(slotAttachmentNames.keys());
		String key;
		while(it.hasNext())
		{
			key=it.next();
			skeleton.skeleton.setAttachment(key, slotAttachmentNames.get(key).upName);
		}
	}

	@Override
	public void update()
	{
		skeleton.update();
		// After the skeleton advances, the stored slot is cleared every frame, so it draws no
		// attachment.
		slot.setAttachment(null);
	}
	
	@Override
	public void draw(Graphics g, float frameTime)
	{
	    draw(g.batch);
	}
	
	public void draw(PolygonSpriteBatch spriteBatch)
	{
		// Fills the whole screen with opaque grey (186, 186, 186) before the skeleton is drawn on
		// top.
		Bitmap.drawPixel(spriteBatch, 0, 0, GameManager.screenWidth, GameManager.screenHeight, 186, 186, 186, 255);
		SkeletonAnimation.draw(spriteBatch, skeleton.skeleton);
	}
	
	@Override
	public void onBackKey() 
	{
	    GameManager.currentView.removeSubView(this);
	}
	
	@Override
	public void onKeyPressed(int keyCode) 
	{	    
	}
	
	@Override
	public void onKeyReleased(int keyCode) 
	{	    
	}

	@Override
	public void onPointerPressed(int id, float x, float y) 
	{	    
	    String text = "";
        // the touched key is the bounding box under the finger; its name is the key name after a
        // three-character prefix
        BoundingBoxAttachment hit = skeleton.bounds.containsPoint(x, y);
        String boxName = hit != null ? hit.getName() : "";
        // When no box is hit, text stays empty. setCurrentKey then ignores it and none of the key
        // branches below match.
        if(boxName!="")
            text = boxName.substring(3, boxName.length());
        
        // A touch on the box named boxType (any case) is ignored. Every other touch, including a
        // miss, goes through the key handling.
        if(boxName==""||!boxName.equalsIgnoreCase("boxType"))
        {
            setCurrentKey(text);
            if(text.contains("Done"))
            {
                // Done keeps at most the first 10 characters, so "abcdefghijkl" is passed on as
                // "abcdefghij".
                if(typedText.length()>10)
                    typedText=typedText.substring(0,10);
                GameManager.instance.userInputReceived(typedText);
                GameManager.currentView.removeSubView(this);
            }
            else if(text.contains("Cancel"))
            {
                GameManager.currentView.removeSubView(this);
            }
            else if(text.contains("UpArrow"))
            {
                // Shift toggles here. Each attachment swap is wrapped so that a failure only
                // prints a stack trace and the rest of the touch handling still runs.
                shiftOn=!shiftOn;
                if(shiftOn)
				{
            		try
            		{
            			applyShiftAttachments();
            		}
            		catch(Exception e)
            		{
            			e.printStackTrace();
            		}
				}
            	else
				{
	            	try
	        		{
	            		applyNormalAttachments();
	        		}
	        		catch(Exception e)
	        		{
	        			e.printStackTrace();
	        		}
				}
            }
            else if(text.contains("Back"))
            {
            	// Back deletes the last character and does nothing when the text is empty.
            	if(typedText.length()>0)
            		typedText = typedText.substring(0, typedText.length()-1);
            }
            if(typedText.length()<35)
            {
                // A single-letter key A to Z appends the letter as named when shift is off, and
                // its lower-case form when shift is on.
                if(text.length()==1&&isUppercase(text.charAt(0)))
                {
                	if(shiftOn)
                	{
                		// Adds the ASCII distance from 'A' to 'a' (32), so 'Q' becomes 'q'.
                		char lowerCase=(char) (text.charAt(0) + 'a'-'A');
                		typedText += lowerCase;
                	}
                	else
                		typedText += text;
                }
                // A mapped key appends its mapped string normally, and the key name itself while
                // shift is on.
                if(keyMappings.containsKey(text))
                {
                	if(shiftOn)
                		typedText += text;
                	else
                		typedText += keyMappings.get(text);
                }
                else if(text.contains("UnderscoreMinus"))
                {
                	// Paired-symbol keys pick the shifted symbol when shiftOn is set; for example,
                	// UnderscoreMinus gives "_" shifted and "-" otherwise.
                	if(shiftOn)
                    typedText += "_";
                	else
                        typedText += "-";
                }
                else if(text.contains("PlusEqual"))
                {
                	if(shiftOn)
                    typedText += "+";
                	else
                        typedText += "=";
                }
                else if(text.contains("Apostrophe"))
                {
                	if(shiftOn)
                    typedText += "\"";
                	else
                        typedText += "'";
                }
                else if(text.contains("Dot"))
                {
                	// Dot, Comma, QuestionMark and Space append the same character whatever the
                	// shift state.
                	typedText += ".";
                }
                else if(text.contains("Comma"))
                {
                	typedText += ",";
                }
                else if(text.contains("QuestionMark"))
                {
                	typedText += "?";
                }
                else if (text.contains("Space"))
                {
                	typedText += " ";
                }
            }
        }
    }
	
	@Override
	public void onPointerReleased(int id, float x, float y) 
	{
		// Lifting the finger restores the key it pressed.
		releaseKey();
	}

	@Override
	public void onPointerDragged(int id, float x, float y)
	{
	}
	
	@Override
	public void onSwipe(int direction) 
	{
	    
	}
	    
	@Override
	public void onUserSelection(int id, int selection)
	{
	    
	}
	    
	@Override
	public void onPause() 
	{
	    
	}
	    
	@Override
	public void onResume()
	{
	    
	}
	    
	@Override
	public void deallocate() 
	{

	}
	/**
	 * True only for the ASCII capitals A to Z. Lower-case letters, digits and symbols return
	 * false.
	 */
	private boolean isUppercase(char c)
	{
		if(c>='A'&&c<='Z')
			return true;
		return false;
	}
	public void setCurrentKey(String key)
	{
        // An empty key name, from a touch outside every box, is ignored and leaves currentKey and
        // lastKey unchanged.
        if(key!="")
        {
            currentKey=key;
            // The slot is "cube" plus the key name. Its pressed attachment is the key's cubeImages
            // entry with "Pressed" appended, or "AlphabetPressed" when there is no entry; for
            // example, key "Q" with no entry shows slot "cubeQ" as "AlphabetPressed".
            String s="cube"+key;
            if(cubeImages.containsKey(s))
                s=cubeImages.get(s)+"Pressed";
            else
                s="AlphabetPressed";
            try
            {
                skeleton.skeleton.setAttachment("cube"+key, s);
            }
            catch(Exception e)
            {
            	e.printStackTrace();
            }
            lastKey=key;
        }
	}
	public void releaseKey()
	{
		// With no key held this does nothing. Otherwise the slot returns to its cubeImages entry,
		// or "Alphabet", and currentKey is cleared, so a second release does nothing.
		if(currentKey!=null)
		{
	        String s="cube"+currentKey;
	        if(cubeImages.containsKey(s))
	            s=cubeImages.get(s);
            else
                s="Alphabet";
	        skeleton.skeleton.setAttachment("cube"+currentKey, s);
	        currentKey=null;
		}
	}
	/**
	 * Holds the two attachment names for one slot: upName is shown with shift off and downName
	 * with shift on.
	 */
	public class SlotAndAttachmntNames
	{
		String upName;
		String downName;
	}
}
