/*
 * Shows a modal prompt with a message and a text field capped at 15 characters; Ok stores the text
 * and a done flag on platform, then loads the level named by the text. platform and message must
 * be set before run.
 */
package com.taltavik.newgameproject.android;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.widget.EditText;

import com.taltavik.platform.GameGDX;

class TextInputDialog implements Runnable
{
	PlatformUtilitiesAndroid platform;
	String message;
	public void run()
	{

		AlertDialog.Builder alert = new AlertDialog.Builder(PlatformUtilitiesAndroid.appContext);
	
		  alert.setTitle("");
		  alert.setMessage(message);
	
		  // Set an EditText view to get user input 
		  final EditText input = new EditText(PlatformUtilitiesAndroid.appContext);
		  input.setFilters(new InputFilter[] {new InputFilter.LengthFilter(15)});
		  alert.setView(input);
	
		  // Back presses and outside touches won't close it, leaving Ok as the way out.
		  alert.setCancelable(false);
		  
		  alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			  public void onClick(DialogInterface dialog, int whichButton) {
			  platform.enteredText = input.getText().toString();
			  platform.textEntered = true;
			  // Blank or whitespace-only input, such as two spaces, loads with null instead of a
			  // name.
			  if (platform.enteredText == null || platform.enteredText.trim().equals(""))
			  {
				  GameGDX.instance.loadLevel(null);
			  }
			  else
				  GameGDX.instance.loadLevel(platform.enteredText);
			  }
		  });
	
		  alert.show();
	}
}
