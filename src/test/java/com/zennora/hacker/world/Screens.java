package com.zennora.hacker.world;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;

/** Finds and clicks the laid-out views that show a given string, as a person would. */
final class Screens {

	static ArrayList<View> find(Activity activity, int textId) {
		ArrayList<View> found = new ArrayList<View>();
		activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(textId),
				View.FIND_VIEWS_WITH_TEXT);
		return found;
	}

	static void click(Activity activity, int textId) {
		find(activity, textId).get(0).performClick();
	}
}
