/*
 * Static services for the game: error reporting, blocking HTTP requests, random numbers, string
 * hashing, gesture and loading control, and platform queries. The static initializer starts a
 * thread that every 10 seconds packs the queued ErrorReports into one form-encoded POST sent
 * through requestServer and then removes the entries it sent. requestServer and getFromServer send
 * through Gdx.net and block the caller, polling every 200 ms until a callback sets the shared
 * responseReceived flag and, on status 200, serverResponse. requestServer is synchronized and also
 * waits while connecting or requestPending is set. Most helpers go through GameGDX.instance, so
 * they need the game object to exist.
 */
package com.taltavik.platform;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.BufferUtils;
import com.taltavik.debug.Debug;
import com.taltavik.gamemanager.DialogBoxView;
import com.taltavik.gamemanager.GameManager;

import java.nio.IntBuffer;

public class PlatformService {
	/**
	 * Maps each hash that hashString returns back to its source string; reset creates the map and
	 * hashString writes into it.
	 */
	public static DictionaryKeyValue<Integer, String> hashStrings;
	static boolean responseReceived;
	static Bitmap bitmap = null;
	private static String serverResponse;
	private static boolean requestPending;
	private static boolean connecting;
	/**
	 * Filled by reportError and drained by the reporting thread; both change it inside a
	 * synchronized block on the list.
	 */
	public static ArrayList<ErrorReport> errorReports = new ArrayList<ErrorReport>();
	static {
		try {
			// Uploads the queued error reports every ten seconds
			final Thread reportError = new Thread() {
				@Override
				public void run() {

					while (true) {
						try {

							if (errorReports.size() > 0) {
								// The form begins with app name, version and device, and then each
								// usable report adds title, exception, stacktrace, innerexception
								// and data fields with its index appended.
								String data = "name=" + GameGDX.instance.getAppName() + "&platform=android&version=" + GameGDX.instance.getVersion() + "&device=" + getDeviceName() + "&";
								ErrorReport r = null;
								// Entries with no report or no exception are skipped without using
								// an index, so with entries A, empty and B the fields are title0
								// and title1 and reportCount is 2.
								int reportCount = 0;
								// Reports queued while this batch is sent stay for the next one.
								int count = errorReports.size();
								for (int i = 0; i < count; i++) {
									r = errorReports.get(i);
									if (r != null && r.exception != null) {
										data += "title" + reportCount + "=" + r.title;

										data += "&exception" + reportCount + "=" + r.exception;
										data += "&stacktrace" + reportCount + "=" + formatReport(r);
										data += "&innerexception" + reportCount + "=" + r.exception.getLocalizedMessage();
										data += "&data" + reportCount + "=&";
										reportCount++;
									}
								}
								requestServer("http://reports.example/misc/reporterror.php", data + "reportCount=" + reportCount);
								synchronized (errorReports) {
									// Removes exactly the entries that were read, under the same
									// lock reportError takes to add.
									errorReports.subList(0, count).clear();
								}
							}
						} catch (Exception e) {
							// A failure while reporting is sent as one report of its own, with its
							// fields not numbered.
							Debug.logException("ReportError Thread", e);
							if (e != null) {
								String data = "name=" + GameGDX.instance.getAppName() + "&platform=android&version=" + GameGDX.instance.getVersion() + "&device=" + getDeviceName() + "&";
								data += "title=" + "ErrorReporting";
								data += "&exception=" + e;
								data += "&stacktrace=" + formatStackTrace(e.getStackTrace());
								data += "&innerexception" + "=" + e.getLocalizedMessage();
								data += "&data=";
								requestServer("http://reports.example/misc/reporterror.php", data);
							}
						}
						// The thread sleeps 10 seconds after every pass, whether or not anything
						// was sent.
						sleepThread(10000);
					}

				}
			};
			reportError.start();
		} catch (Exception e) {
			Debug.logException("ReportErrorStart", e);
		}
	}

	/**
	 * One stack frame per line, each ending in a newline.
	 */
	private static String formatStackTrace(StackTraceElement[] elements) {
		String s = "";
		for (int i = 0; i < elements.length; i++) {
			s += elements[i] + "\n";
		}
		return s;
	}

	private static String formatReport(ErrorReport r) {
		return formatStackTrace(r.exception.getStackTrace());
	}

	/**
	 * Creates a fresh hash map and clears every request flag and the last response.
	 */
	public static void reset() {
		hashStrings = new DictionaryKeyValue<Integer, String>();
		responseReceived = false;
		bitmap = null;
		serverResponse = null;
		requestPending = false;
		connecting = false;
	}

	public static void exitGame() {
		GameGDX.instance.exitGame();
	}

	/**
	 * Events are accepted and ignored.
	 */
	public static void logEvent(String event, String isStartType) {
	}

	public static void showDialog(int conditionCode, final String type, String message, String[] btnAction) {
		DialogBoxView dbox = new DialogBoxView(conditionCode, type, message, btnAction, null, null);
		dbox.show();
	}

	public static void openUrl(String url) {
		try {
			// A failure to open the address is logged and queued as an error report.
			Gdx.net.openURI(url);
		} catch (Exception e) {
			Debug.logException("platformService->openURL", e);
			reportError("platformService->openURL", e);
		}
	}

	/**
	 * Issues a GET and blocks until a callback fires, returning the body on status 200 and null on
	 * any other status, failure, cancellation or exception.
	 */
	private static String getFromServer(String url) {
		try {
			// Cleared before sending so that a previous request's answer can't be returned.
			responseReceived = false;
			serverResponse = null;
			Net.HttpRequest httpGet = new Net.HttpRequest(Net.HttpMethods.GET);
			httpGet.setUrl(url);
			Gdx.net.sendHttpRequest(httpGet, new Net.HttpResponseListener() {
				@Override
				public void handleHttpResponse(Net.HttpResponse httpResponse) {
					int status = -1;
					try {
						status = httpResponse.getStatus().getStatusCode();
						if (status == 200) {
							serverResponse = httpResponse.getResultAsString();
							responseReceived = true;
						} else {
							responseReceived = true;
						}
					} catch (Exception e) {
						Debug.logException("PlatformService->GetStringFromServerIN:" + status, e);
						reportError("PlatformService->GetStringFromServerIN:" + status, e);
						serverResponse = null;
						responseReceived = true;
					}
				}

				@Override
				public void failed(Throwable t) {
					responseReceived = true;
				}

				@Override
				public void cancelled() {
					responseReceived = true;
				}
			});

			while (!responseReceived) {
				sleepThread(200);
			}

		} catch (Exception e) {
			Debug.logException("PlatformService->GetStringFromServer", e);
			reportError("PlatformService->GetStringFromServer", e);
			responseReceived = true;
		}
		Debug.logLevel("Server response: " + serverResponse, Debug.DL_ENGINE);
		return serverResponse;
	}

	public static synchronized String requestServer(String actionUrl, String data) {
		// Waits, sleeping 200 ms at a time, while another request is marked active.
		while (connecting || requestPending) {
			sleepThread(200);
		}
		connecting = true;
		Debug.logLevel("Connecting server: " + actionUrl, Debug.DL_ENGINE);
		String str;
		// Null data means a GET; any other value is sent as the body of a POST.
		if (data == null) {
			Debug.logLevel("Doing HTTP_GET............", Debug.DL_ENGINE);
			str = getFromServer(actionUrl);
			connecting = false;
			Debug.logLevel("Server response: " + str, Debug.DL_ENGINE);
			return str;
		} else {
			try {
				responseReceived = false;
				serverResponse = null;
				Net.HttpRequest httpPost = new Net.HttpRequest(Net.HttpMethods.POST);
				httpPost.setUrl(actionUrl);
				httpPost.setContent(data);
				Gdx.net.sendHttpRequest(httpPost, new Net.HttpResponseListener() {
					@Override
					public void handleHttpResponse(Net.HttpResponse httpResponse) {
						int status = -1;
						try {
							status = httpResponse.getStatus().getStatusCode();
							if (status == 200) {
								serverResponse = httpResponse.getResultAsString();
								responseReceived = true;
							} else {
								// A POST with a status other than 200 is logged and queued as an
								// error report, with a new exception carrying the status in its
								// title.
								Debug.logException("PlatformService->Invalid Status code:" + status, new Exception());
								reportError("PlatformService->Invalid Status code:" + status, new Exception());
								serverResponse = null;
								responseReceived = true;
							}
						} catch (Exception e) {
							Debug.logException("PlatformService->GetStringFromServerPostIN:" + status, e);
							reportError("PlatformService->GetStringFromServerPostIN:" + status, e);
							serverResponse = null;
							responseReceived = true;
						}
					}

					@Override
					public void failed(Throwable t) {
						responseReceived = true;
					}
	
				@Override
				public void cancelled() {
					responseReceived = true;
				}
				});
				// Polls until one of the three callbacks, or the catch below, sets the flag.
				while (!responseReceived) {
					sleepThread(200);
				}

			} catch (Exception e) {
				Debug.logException("PlatformService->GetStringFromServerPost", e);
				reportError("PlatformService->GetStringFromServerPost", e);
				responseReceived = true;
			}
			// Cleared only once a response, failure or exception has ended this request.
			connecting = false;
			Debug.logLevel("Server response: " + serverResponse, Debug.DL_ENGINE);
			str = serverResponse;
			return str;
		}

	}

	public static boolean isDesktop() {
		return Gdx.app.getType() == Application.ApplicationType.Desktop;
	}

	public static String getDeviceName() {
		return GameGDX.instance.platform.getDeviceName();
	}

	public static void sleepThread(int duration) {
		// A sleep on the main thread is logged with a stack trace and still performed; an
		// interrupt is logged and ends the sleep early.
		if (Thread.currentThread().getId() == GameGDX.mainThreadId) {
			Debug.trace("SLEEEPING" + duration);
			Debug.logWithStackTrace("SLEEPING ");
		}
		try {
			Thread.sleep(duration);
		} catch (Exception e) {
			Debug.logException("platformservice->sleepthread", e);
		}
	}

	/**
	 * Returns 0 to bound - 1. bound must be positive.
	 */
	public static int randomInt(int bound) {
		return GameGDX.instance.random.nextInt(bound);
	}

	public static int randomRange(int min, int max) {
		// min is inclusive and max exclusive, so 3 and 7 give 3 to 6; max must be greater than
		// min.
		return GameGDX.instance.random.nextInt(max - min) + min;
	}

	public static long currentTimeMillis() {
		return System.currentTimeMillis();
	}

	public static boolean isTouchDown() {
		// Reports touchMode, which a touch sets and most key presses clear.
		return GameManager.touchMode;
	}

	public static void createGesture() {
		GameGDX.instance.gesture = new MyGesture();
	}

	public static void destroyGesture() {
		// The gesture's arrays are cleared before the reference itself is dropped.
		if (GameGDX.instance.gesture != null) {
			GameGDX.instance.gesture.pointerPositions = null;
			GameGDX.instance.gesture.pointerTimes = null;
			GameGDX.instance.gesture = null;
		}
	}

	public static String buildKey(String str) {
		// Appends three random numbers below 100, for example 7, 42 and 5 give "7425", hashes the
		// result and returns the hash as a string.
		return hashString(str + randomString(100)) + "";
	}

	public static String randomString(int bound) {
		String s = "";
		// The digits are joined without separators, so the length varies.
		for (int i = 0; i < 3; i++) {
			s += randomInt(bound);
		}
		return s;
	}

	public static boolean isAvailable() {
		return true;
	}

	public static void startLoading() {
		GameGDX.instance.startLoading();
	}

	public static void resetLoading() {
		GameGDX.instance.loadingThread = null;
		GameGDX.instance.loading = false;
	}

	/**
	 * Seed 17, multiplier 31, adding each one-character string's hash: "ab" gives 17 × 31 + 97 =
	 * 624, then 624 × 31 + 98 = 19442.
	 */
	public static int hashString(String str) {
		int hash = 17;
		for (int i = 0; i < str.length(); i++) {
			hash = hash * 31 + str.substring(i, i + 1).hashCode();
		}
		// A negative result is negated before it is stored and returned.
		if (hash < 0)
			hash = -hash;
		// The same hash from a different string replaces the earlier entry.
		hashStrings.put(hash, str);
		return hash;
	}

	/**
	 * Queues a report unless one equal to it is already queued.
	 */
	public static void reportError(String title, Exception ex) {
		ErrorReport r = new ErrorReport(title, ex);
		try {
			// This scan runs without the lock; if it throws, the error is logged and the report is
			// still added.
			for (int i = 0; i < errorReports.size(); i++) {
				if (r.equals(errorReports.get(i))) {
					return;
				}
			}
		} catch (Exception e) {
			Debug.logException("PlatformService->reportError", e);
		}

		synchronized (errorReports) {
			// Adds only while the list holds 10 or fewer entries, so at 10 it grows to 11 and
			// after that new reports are dropped.
			if (errorReports.size() <= 10)
				errorReports.add(r);
		}

	}

	public static boolean isAndroid() {
		return Gdx.app.getType() == Application.ApplicationType.Android;
	}

	public static int getMaxTextureSize() {
		// Reads GL_MAX_TEXTURE_SIZE into a direct buffer and returns its first value; it needs a
		// current GL context.
		IntBuffer buffer = BufferUtils.newIntBuffer(16);
		Gdx.gl20.glGetIntegerv(GL20.GL_MAX_TEXTURE_SIZE, buffer);
		return buffer.get();
	}

	/**
	 * A Runnable whose run does nothing.
	 */
	static final class EmptyTask
	implements Runnable {
		EmptyTask() {
		}

		public void run() {
		}
	}
}
