package com.cylefen.fbscores;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

import com.facebook.Session;
import com.facebook.widget.WebDialog;

public class FbDialog {

	/**
	 * Shows the Facebook web dialog for the action full screen, without the status bar.
	 */
	public void showDialogWithoutNotificationBar(Activity activity, String action, Bundle params) {
		WebDialog dialog = new WebDialog.Builder(activity, Session.getActiveSession(), action, params).build();
		dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		dialog.show();
	}
}
