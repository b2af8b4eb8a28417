/*
 * Shows the game-over screen with an ad, a restart button, a share button and a Facebook page
 * link, using the question number passed in by GameActivity. Restart goes back to question 1,
 * while on question 15 the share button instead resumes the game at question 16.
 */
package com.norvelor.trollquestion;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvelor.trollquestion.unity.Constant;

public class GameOverActivity extends MyApp {

	private Button btn_choilai;
	private Button btn_share;
	/**
	 * The question the player lost on; it decides what the share button does.
	 */
	public int currentQues = 1;
	public LinearLayout ll_admobover;
	public TextView tv_fb;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gameover_layout);
		// Without the extra the question counts as 1.
		currentQues = getIntent().getIntExtra(Constant.currentQues, 1);

		btn_choilai = (Button) findViewById(R.id.btn_choilai);
		btn_share = (Button) findViewById(R.id.btn_share_over);
		tv_fb = (TextView) findViewById(R.id.tv_fb);
		ll_admobover = (LinearLayout) findViewById(R.id.ll_admobover);
		/** Create an ad. */
		MenuActivity.attachAdmob(ll_admobover);
		tv_fb.setOnClickListener(onFaceBook);
		btn_share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Losing on question 15 turns share into a way forward: it reopens GameActivity at
				// currentQues + 1, which is question 16, clearing activities above it.
				if (currentQues != 15) {

					// Otherwise it offers a plain-text store link through the system chooser.
					Intent shareIntent = new Intent(Intent.ACTION_SEND);
					shareIntent.setType("text/plain");

					shareIntent
							.putExtra(
									android.content.Intent.EXTRA_TEXT,
									"https://play.google.com/store/apps/details?id=com.norvelor.trollquestion");
					startActivity(Intent.createChooser(shareIntent, "Share..."));
				} else {
					Intent intent = new Intent(GameOverActivity.this,
							GameActivity.class);
					intent.putExtra(Constant.currentQues, currentQues + 1);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					finish();
				}
			}
		});
		btn_choilai.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(GameOverActivity.this,
						GameActivity.class);
				// Restart begins at question 1, whatever question was lost.
				intent.putExtra(Constant.currentQues, 1);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
			}
		});

	}

	View.OnClickListener onFaceBook = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			try {

				Intent marketIntent = new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://m.facebook.com/examplepage"));
				startActivity(marketIntent);

			} catch (Exception e) {
				// no app can open the link
			}
		}

	};
}
