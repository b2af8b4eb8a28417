/*
 * Shows the win screen with an ad and one button that returns to MenuActivity, clearing activities
 * above it and closing this screen.
 */
package com.norvelor.trollquestion;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

public class GameWinActivity extends MyApp {

	private Button btn_choilai;
	public LinearLayout ll_admobwin;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gamewin_layout);
		
		btn_choilai= (Button) findViewById(R.id.btn_gamewin);
		ll_admobwin = (LinearLayout) findViewById(R.id.ll_admobwin);
		/** Create an ad. */
		MenuActivity.attachAdmob(ll_admobwin);
		btn_choilai.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// With FLAG_ACTIVITY_CLEAR_TOP, an existing MenuActivity in the task is brought
				// back instead of a new one being stacked.
				Intent intent = new Intent(GameWinActivity.this, MenuActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
			}
		});
	}

}
