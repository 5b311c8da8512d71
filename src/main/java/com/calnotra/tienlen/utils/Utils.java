package com.calnotra.tienlen.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

import com.calnotra.tienlen.Constant;
import com.calnotra.tienlen.R;
import com.calnotra.tienlen.debug.DebugTool;
import com.calnotra.tienlen.object.User;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;

/**
 * The Class Utils.
 */
public class Utils {

	/** The toast show. */
	private static Toast toast;
	
	/**
	 * Rate app.
	 * 
	 * @param context
	 *            the context
	 */
	public static void rateApp(Activity context) {
		String packageName = context.getPackageName();
		try {
			// The market scheme needs a store app to handle it. If none handles it, the web page
			// is opened instead. That fallback throws too if no browser resolves the intent.
			context.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + packageName)));
		} catch (ActivityNotFoundException anfe) {
			context.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id="
							+ packageName)));
		}
	}

	/**
	 * More games → internet
	 * 
	 * @param context
	 *            the context
	 */
	public static void moreApp(Activity context) {
		context.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse(context.getString(R.string.play_more_apps))));
	}

	/**
	 * View app from url
	 * 
	 * @param context
	 *            the context
	 * @param url
	 *            the url app
	 */
	public static void viewApp(Activity context, String url) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}

	/**
	 * Ads banner; does nothing.
	 * 
	 * @param context
	 *            the context
	 */
	public static void adsBanner(Activity context) {

	}

	/**
	 * Get Id of drawable according to name
	 * 
	 * @param context
	 *            the context
	 * @param name
	 *            the drawable name
	 */
	public static int getResourceFromName(Context context, String name) {
		// Avatars 4 to 8 all resolve to the avatar_2 drawable. getIdentifier returns 0 when a name
		// has no matching drawable.
		if(name.equals("avatar_4") || name.equals("avatar_5") || name.equals("avatar_6")
		|| name.equals("avatar_7") || name.equals("avatar_8")) {
			name = "avatar_2";
		}
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	/**
	 * Check internet.
	 * 
	 * @param context
	 *            the context
	 * @return true, if is internet available
	 */
	public static boolean isInternetAvailable(Context context) {
		if (context == null) {
			return false;
		}

		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) {
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null) {
				for (int i = 0; i < info.length; i++) {
					// True as soon as any network reports CONNECTED. If the service or the list is
					// null, the result is false.
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}

				}
			}
		}

		return false;
	}

	/**
	 * Show toast.
	 * 
	 * @param context
	 *            the context
	 * @param message
	 *            the message
	 */
	public static void showToast(Context context, String message) {
		// Cancels the previous toast so that quick repeated calls replace the message instead of
		// queuing.
		if(toast != null) {
			toast.cancel();
		}
		toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
		toast.show();
	}

	/**
	 * Format money.
	 * 
	 * @param money
	 *            the money
	 * @return the string
	 */
	public static String formatMoney(long money) {
		String strMoney = "";
		if(money < 0) {
			// Math.abs(Long.MIN_VALUE) stays negative, so that single value would pass a negative
			// number to log10.
			strMoney = "-" + abbreviateNumber(Math.abs(money));
		} else {
			strMoney = "+" + abbreviateNumber(money);
		}
		return strMoney;
	}

	/**
	 * Format money normal.
	 * 
	 * @param money
	 *            the money
	 * @return the string
	 */
	public static String formatMoneyNormal(long money) {
		String strMoney = "";
		if(money < 0) {
			// Negative amounts are printed in full without abbreviation. abbreviateNumber only
			// handles non-negative values.
			strMoney = money + "";
		} else {
			strMoney = abbreviateNumber(money) + "";
		}

		return strMoney;
	}
	
	/**
	 * Format experience.
	 * 
	 * @param exp
	 *            the number experience
	 * @return the string
	 */
	public static String formatExperience(long exp) {
		String strMoney = "";
		strMoney = abbreviateNumber(exp) + "exp";
		return strMoney;
	}
	
	/**
	 * Abbreviate number.
	 * 
	 * @param number
	 *            the number
	 * @return the string
	 */
	private static String abbreviateNumber(Long number) {
		// The suffixes cover powers of 10^3 through 10^12. Above that, i / 3 - 1 runs past the
		// array and throws.
		String abbrevation[] = { "K", "M", "B", "T" };
		int i = 0;
		// Zero skips log10 and prints as a plain number.
		if (number != 0) {
			i = (int) Math.log10(number);
		}
		if (i >= 3) {
			// Rounds the exponent down to a multiple of 3. For example, 45678 gives log10 = 4,
			// which becomes 3, so the result is 45.678 with suffix K.
			while (i % 3 != 0) {
				i--;
			}
		}
		double pow10 = Math.pow(10, i);
		// Keeps three decimal places. For example, 1234567 becomes 1.235M, and 1000 becomes 1.0K
		// because the quotient is a double.
		return i >= 3 ? Math.round((number / pow10) * 1000.0) / 1000.0
				+ abbrevation[i / 3 - 1]
				: number + "";
	}
	
	/**
	 * Groups the number the same way abbreviateNumber does, then returns a fixed ratio for each
	 * group. Values under 1000 and values of 10^12 or more both fall through to the last return.
	 */
	public static long checkRatio(Long number) {
		int i = 0;
		if (number.intValue() != 0) {
			i = (int) Math.log10(number);
		}
		if (i >= 3) {
			while (i % 3 != 0) {
				i--;
			}
		}
		if(i / 3 == 1) {
			return 1000;
		} else if(i / 3 == 2) {
			return 100000;
		} else if(i / 3 == 3) {
			return 100000000;
		} else {
			return 1000000000;
		}
	}

	/**
	 * Format time.
	 * 
	 * @param time
	 *            the time in milliseconds
	 * @return the formatted string
	 */
	public static String formatTime(long time) {
		// For example, 90061000 ms is 1 d : 1 h : 1 m : 1 s.
		final long day = 1000 * 60 * 60 * 24;
		final long hour = 1000 * 60 * 60;
		final long min = 1000 * 60;

		long d = time / day;
		long h = (time % day) / hour;
		long m = (time % day % hour) / min;
		long s = ((time % day % hour) % min) / 1000;

		return String.format("%d d : %d h : %d m : %d s", d, h, m, s);
	}

	private static boolean ensureFolderExists(String path) {
		// path is absolute (Constant.FOLDER_SAVE already starts at the storage root).
		File folder = new File(path);
		return folder.exists() || folder.mkdirs();
	}
	// ===========================================================
	// SAVE BITMAP
	// ===========================================================
	public static String takePicture(Context context, View v, String fileName) {
		v.setDrawingCacheEnabled(true);
		Bitmap b = v.getDrawingCache();
		try {
			boolean sdCardExist = Environment.getExternalStorageState()
					.equals(android.os.Environment.MEDIA_MOUNTED);
			if (sdCardExist) {

				if (!ensureFolderExists(Constant.FOLDER_SAVE)) {
					return null;
				}
				
				File dir = new File(Constant.FOLDER_SAVE);
				String saveFileName = fileName + "_" + System.currentTimeMillis() + ".jpg";
				File file = new File(dir.getAbsolutePath() + "/" + saveFileName);
				// The stream is closed even if compress throws; the exception is caught below and
				// the method returns null.
				try (FileOutputStream out = new FileOutputStream(file)) {
					b.compress(Bitmap.CompressFormat.JPEG, 90, out);
				}

				return context.getString(R.string.toast_save_successfully)
						+ " " + Constant.FOLDER_SAVE;
			}
			return null;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Turning the cache off frees its bitmap on every path; recycling it while the view
			// still held it broke the view's next draw.
			v.setDrawingCacheEnabled(false);
		}
		return null;
	}
	
	public static int checkBoolean(boolean value) {
		return value ? 1 : 0;
	}

	public static boolean getBoolean(int value) {
		// Only 1 maps to true. Every other value, including 2 and -1, gives false.
		return (value == 1) ? true : false;
	}

	public static User[] removeElement(User[] arr, int index) {
		// index must be between 0 and arr.length - 1, and arr must be non-empty. Otherwise
		// arraycopy or the allocation throws. The elements after index shift down by one.
		User[] anotherArray = new User[arr.length - 1];

		System.arraycopy(arr, 0, anotherArray, 0, index);
		System.arraycopy(arr, index + 1, anotherArray, index, arr.length - index - 1);
		return anotherArray;
	}
	
	/**
	 * Format string in 1 to 10 score -> Format string from score
	 * 
	 * @param context
	 *            the context
	 * @param value
	 *            the score
	 * @return String read human
	 */

	public static String formatScore(Context context, int value) {
		String caseScore;
		switch (value) {
		case 1:
			caseScore = context.getString(R.string.score_1);
			break;
		case 2:
			caseScore = context.getString(R.string.score_2);
			break;
		case 3:
			caseScore = context.getString(R.string.score_3);
			break;
		case 4:
			caseScore = context.getString(R.string.score_4);
			break;
		case 5:
			caseScore = context.getString(R.string.score_5);
			break;
		case 6:
			caseScore = context.getString(R.string.score_6);
			break;
		case 7:
			caseScore = context.getString(R.string.score_7);
			break;
		case 8:
			caseScore = context.getString(R.string.score_8);
			break;
		case 9:
			caseScore = context.getString(R.string.score_9);
			break;
		case 10:
			caseScore = context.getString(R.string.score_10);
			break;
		default:
			// Scores outside 1 to 10 display as score 1.
			caseScore = context.getString(R.string.score_1);
			break;
		}
		return caseScore;
	}
	
	/**
	 * Name of a winning hand
	 * 
	 * @param context
	 * 			the context
	 * @param value
	 * 			value score of full house...
	 * @return Name of case value
	 */
	public static String getNameWin(Context context, int value) {
		String caseName;
		switch (value) {
		case Cards.HIGH_CARD:
			caseName = context.getString(R.string.high_card);
			break;
		case Cards.PAIR:
			caseName = context.getString(R.string.pair);
			break;
		case Cards.TWO_PAIRS:
			caseName = context.getString(R.string.two_pairs);
			break;
		case Cards.THREE_OF_KIND:
			caseName = context.getString(R.string.three_of_kind);
			break;
		case Cards.STRAIGHT:
			caseName = context.getString(R.string.straight);
			break;
		case Cards.FLUSH:
			caseName = context.getString(R.string.flush);
			break;
		case Cards.FULL_HOUSE:
			caseName = context.getString(R.string.full_house);
			break;
		case Cards.FOUR_OF_KIND:
			caseName = context.getString(R.string.four_of_kind);
			break;
		case Cards.STRAIGHT_FLUSH:
			caseName = context.getString(R.string.straight_flush);
			break;
		default:
			// Values outside 6 to 14 display as a high card.
			caseName = context.getString(R.string.high_card);
			break;
		}
		return caseName;
	}
	
	public static void runSystemCommand(String command) {
		 
        try {
            Process proc = Runtime.getRuntime().exec(command);
            BufferedReader in = new BufferedReader(new InputStreamReader(proc.getInputStream()));
            String inline;
            // Reads only the standard output of the process, line by line, until it ends. Error
            // output is not read.
            while ((inline = in.readLine()) != null) {
                DebugTool.loge(inline);
            }
        } catch (Exception ex) {
        	ex.printStackTrace();
        }
    }
	
	public static float convertDpToPixel(Context context, int dp) {
	    // Convert the dps to pixels using the display metrics
	    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
	}
}
