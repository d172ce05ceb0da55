/*
 * Shows the conversation layout and titles it with the display name of a user parsed from the
 * "userConversationKey" JSON extra. The options menu stays empty, and Up closes the screen.
 */
package com.ralnetec.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.google.gson.Gson;
import com.ralnetec.R;
import com.ralnetec.models.User;

public class ConversationActivity extends BaseAnimationActivity {

	private void setConversationTitle() {
		// The extra must be present and must parse to a non-null user, or setTitle throws.
		User conversationUser = new Gson().fromJson((String) getIntent()
				.getExtras()
				.get("userConversationKey"), User.class);
		setTitle(conversationUser.getDisplay_name());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_conversation);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		setConversationTitle();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// No menu is inflated, but returning true still displays the empty menu.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			return true;
		}

    // Up finishes the activity without setting a result.
    if (item.getItemId() == android.R.id.home) finish();
		return super.onOptionsItemSelected(item);
	}

}
