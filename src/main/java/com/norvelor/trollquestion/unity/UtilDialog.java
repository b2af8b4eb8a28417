/*
 * Removes the title bar from a Dialog by requesting its window's no-title feature.
 */
package com.norvelor.trollquestion.unity;

import android.app.Dialog;
import android.view.Window;

public class UtilDialog {

	/**
	 * Must run before setContentView: a dialog without a title bar.
	 */
	public static void iniDialog(Dialog dialog) {
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

}
