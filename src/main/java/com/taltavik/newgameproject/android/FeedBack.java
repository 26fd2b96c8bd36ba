/*
 * A borderless feedback dialog with email, name and message fields. Send packs the three fields
 * into an encoded query string, opens the resulting address through PlatformService.openUrl,
 * closes the dialog and logs an event; cancel only closes it. On devices whose isDeviceLarge
 * resource is false, the window is stretched to full width.
 */
package com.taltavik.newgameproject.android;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.taltavik.mycatbella.R;
import com.taltavik.platform.PlatformService;

public class FeedBack extends Dialog implements android.view.View.OnClickListener {
    Context context;
    EditText editEmail,editName,editMessage;
    Button sendButton,cancelButton;
    Typeface typeface;
    public FeedBack(Context context) {
        super(context);
        this.context = context;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.feedback);

        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        android.view.WindowManager.LayoutParams lp = new android.view.WindowManager.LayoutParams();
        Window window = getWindow();
        // lp starts as a copy of the current attributes, so writing it back changes only width and
        // height.
        lp.copyFrom(window.getAttributes());
        //This makes the dialog take up the full width
        boolean isDeviceLarge = context.getResources().getBoolean(R.bool.isDeviceLarge);

        // On large devices the attributes are never written back, so the dialog keeps its default
        // size.
        if (!isDeviceLarge) {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }

        typeface = Typeface.createFromAsset(context.getAssets(), "donotdelete/dialog_font.ttf");
        // findViewById searches the layout set above, so these lookups must stay after
        // setContentView.
        editEmail = findViewById(R.id.editTextEmail);
        editName  = findViewById(R.id.editName);
        editMessage = findViewById(R.id.editMessage);
        sendButton = findViewById(R.id.sendButton);
        cancelButton = findViewById(R.id.cancelButton);

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String message = editMessage.getText().toString();
                String name = editName.getText().toString();
                String email = editEmail.getText().toString();

                // Uri.Builder percent-encodes each value, so a message holding spaces or '&' stays
                // one parameter; the name A B is sent as A%20B.
                Uri.Builder builder = new Uri.Builder();

                builder.appendQueryParameter("name", name);
                builder.appendQueryParameter("email", email);
                builder.appendQueryParameter("message", message);

                PlatformService.openUrl("http://www.feedback.example/misc/sendmail.php?" + (builder.build().getEncodedQuery()));

                FeedBack.this.dismiss();
                PlatformService.logEvent("Alpha Guns 2","Thank you for your feedback :) ");
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FeedBack.this.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }
}
