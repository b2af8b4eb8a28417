/*
 * Shows the given text as a long Android toast on the given context.
 */
package com.norvelor.trollquestion.unity;

import android.content.Context;
import android.widget.Toast;

public class Util {

	public static void showToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_LONG).show();
	}

}
