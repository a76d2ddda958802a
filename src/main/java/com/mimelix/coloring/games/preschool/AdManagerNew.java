/*
 * Fetches promotional content over HTTP. readFile pulls a small text file on a background thread
 * and stores its second and third lines in the static fields appName and appLink. downloadImage
 * turns an HTTP response body into a Bitmap through openHttpConnection, which hands back a stream
 * only for a 200 response. The static fields are shared by all callers and stay null until the
 * background read finishes, so readers must cope with null.
 */
package com.mimelix.coloring.games.preschool;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

public class AdManagerNew {
	public static String appName;
	public static String appLink;
	public static String fileNameEN = "f_coloringpreschool.txt";
	public static String serverDialogURL = "http://apps.example/wp-content/uploads/AdManagerBanner/";
	private final MainActivity activity;

	public AdManagerNew(MainActivity activity) {
		this.activity = activity;
		// The constructor probes for the Play Store package; the lookup result is discarded and
		// any exception is ignored, so construction never fails on it.
		checkGooglePlayInstalled();
	}

	private void checkGooglePlayInstalled() {

		try {
			activity.getPackageManager().getPackageInfo("com.android.vending",
					0);
		} catch (Exception e) {
		}
	}

	public static Bitmap downloadImage(String URL) {
		Bitmap bitmap = null;
		InputStream in = null;
		try {
			in = openHttpConnection(URL);
			// A null stream means the status was not 200, and the caller gets null rather than an
			// exception.
			if (in == null) {
				return null;
			}
			// decodeStream also yields null when the body is not a decodable image, so null covers
			// that case too.
			bitmap = BitmapFactory.decodeStream(in);
			in.close();
		} catch (IOException e1) {
			e1.printStackTrace();
			return null;
		}
		return bitmap;
	}

	private static InputStream openHttpConnection(String urlString)
			throws IOException {
		InputStream in = null;
		int response = -1;
		URL url = new URL(urlString);
		URLConnection conn = url.openConnection();

		// Non-HTTP schemes such as file: are rejected before any request is made.
		if (!(conn instanceof HttpURLConnection)) {
			throw new IOException("Not an HTTP connection");
		}
		try {
			HttpURLConnection httpConn = (HttpURLConnection) conn;
			httpConn.setAllowUserInteraction(false);
			httpConn.setInstanceFollowRedirects(true);
			httpConn.setRequestMethod("GET");
			httpConn.connect();
			response = httpConn.getResponseCode();
			if (response == HttpURLConnection.HTTP_OK) {
				in = httpConn.getInputStream();
			}
		} catch (Exception ex) {
			// Any failure during setup or connect is rewrapped as IOException, which downloadImage
			// catches and maps to null.
			throw new IOException("Error connecting");
		}
		return in;
	}

	public static void readFile() {

		new Thread(new Runnable() {
			@Override
			public void run() {
				BufferedReader in = null;
				try {
					// The base folder and file name are joined directly, so serverDialogURL must
					// end with a slash.
					URL url = new URL(serverDialogURL + fileNameEN);

					in = new BufferedReader(new InputStreamReader(url
							.openStream()));
					// The first line is skipped; the next two hold the app name and link
					in.readLine();
					// readLine returns null at end of stream, so a file shorter than three lines
					// leaves appName or appLink null.
					appName = in.readLine();
					appLink = in.readLine();
					in.close();
					System.out.print("....appName...." + appName);
					System.out.print("....appName....link" + appLink);
				} catch (IOException e) {
				} finally {
					if (in != null) {
						try {
							in.close();
						} catch (IOException e) {
						}
					}
				}

			}
		}).start();

	}

}
