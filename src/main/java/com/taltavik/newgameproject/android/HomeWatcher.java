/*
 * Watches system-dialog-closing broadcasts and, going by the broadcast's reason extra, tells a
 * listener whether the home or recent-apps button caused one. setOnHomePressedListener must come
 * first, because it creates the receiver that startWatching registers and stopWatching
 * unregisters.
 */
package com.taltavik.newgameproject.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

public class HomeWatcher {

	private Context mContext;
	private IntentFilter mFilter;
	private OnHomePressedListener mListener;
	private InnerRecevier mRecevier;

	public HomeWatcher(Context context) {
		mContext = context;
		mFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
	}

	public void setOnHomePressedListener(OnHomePressedListener listener) {
		mListener = listener;
		// A new receiver is made on each call, and stopWatching unregisters only the current one,
		// so change listeners only while not watching.
		mRecevier = new InnerRecevier();
	}

	/**
	 * Does nothing until setOnHomePressedListener sets a receiver. Calls must pair with
	 * stopWatching, because unregistering a receiver that is not registered throws
	 * IllegalArgumentException.
	 */
	public void startWatching() {
		if (mRecevier != null) {
			mContext.registerReceiver(mRecevier, mFilter);
		}
	}

	public void stopWatching() {
		if (mRecevier != null) {
			mContext.unregisterReceiver(mRecevier);
		}
	}

	public interface OnHomePressedListener {
		void onHomePressed();

		void onRecentAppsPressed();
	}

	class InnerRecevier extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
				String reason = intent.getStringExtra("reason");
				// Broadcasts with no reason are dropped; other reasons are logged but call no
				// listener method.
				if (reason != null) {
					Log.e("hg", "action:" + action + ",reason:" + reason);
					if (mListener != null) {
						if (reason.equals("homekey")) {
							// home key pressed
							mListener.onHomePressed();
						} else if (reason.equals("recentapps")) {
							// recent apps button pressed
							mListener.onRecentAppsPressed();
						}
					}
				}
			}
		}
	}
}
