/*
 * Hosts one PlatformPage at a time through a static field. show() stores the page and starts this
 * activity, and onCreate attaches the activity to the page and builds it. onDestroy drops the page
 * only when the activity is really finishing.
 */
package com.solsaza.pointhelp.onekeyshare.themes.classic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Window for a PlatformPage. The callers share from an application context, so the page needs
 * an activity of its own (started in a new task when the context is not an Activity).
 */
public class PlatformPageActivity extends Activity {

	/** The page to show; kept until this activity really finishes, so a re-creation shows it again. */
	private static PlatformPage page;

	static void show(Context context, PlatformPage platformPage) {
		page = platformPage;
		Intent intent = new Intent(context, PlatformPageActivity.class);
		if (!(context instanceof Activity)) {
			// Starting an activity from a non-Activity context needs a new task.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Started with no page stored, it closes at once without showing anything.
		if (page == null) {
			finish();
			return;
		}
		page.setActivity(this);
		page.onCreate();
	}

	@Override
	protected void onDestroy() {
		// A destroy caused by a configuration change keeps the page, so the re-created instance
		// builds it again.
		if (isFinishing()) {
			page = null;
		}
		super.onDestroy();
	}
}
