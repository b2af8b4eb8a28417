/*
 * Runs one play-through of the quiz: each question is read from an XML asset named by its number,
 * parsed into the shared cauhoi and cautraloi arrays, and drawn by showQues. Every tappable view
 * reports a letter to processButton, which compares it with the parsed answer and applies several
 * per-question exceptions. The outcome is then one of four: nextLevel loads the next file, a life
 * is lost, or control passes to the win or the game-over screen. The question number and life
 * count are fields shared by all these steps.
 */
package com.norvelor.trollquestion;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvelor.trollquestion.manager.MusicManager;
import com.norvelor.trollquestion.unity.Constant;
import com.norvelor.trollquestion.unity.Util;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class GameActivity extends MyApp {

	private Button btn_ans1;
	private Button btn_ans2;
	private Button btn_ans3;
	private Button btn_ans4;
	private Button btn_sohieucauhoi;
	private TextView tv_cauhoi;
	private TextView tv_life;
	private ImageView im_cauhoi;
	private ImageView im_life;

	/**
	 * Number of the question on screen; it names the asset file that load reads and drives every
	 * per-question special case.
	 */
	private int currentQues = 1;
	/**
	 * Lives left: a wrong tap subtracts one, reaching 0 ends the game, and question 28 can add one
	 * back.
	 */
	private int life = 3;

	/**
	 * Set when the player loses on question 18, so a pending 20-second timer does not advance a
	 * finished game; cleared each time question 18 is entered.
	 */
	private boolean isDead = false;

	private LinearLayout bannerAdmob;

	/**
	 * Current question: [0] is the text shown in tv_cauhoi, [2] is the letter of the correct tap,
	 * and [3] is the style, where "rotation" picks the rotating animation. parseXML overwrites
	 * these defaults.
	 */
	private String[] cauhoi = { "Cau hoi", "Loai Cau hoi", "dap an", "Style" };
	/**
	 * One row per answer slot, each as {content, kind, style, size}: rows 0 to 3 feed btn_ans1 to
	 * btn_ans4 and row 4 feeds im_cauhoi. A kind of "text" shows the content as text; any other
	 * kind parses it as an index into image. Row 5 holds the GT element: a flag and the message
	 * toasted after a correct answer.
	 */
	private String[][] cautraloi = { { "Dap an A", "loai", "Style", "size" },
			{ "Dap an B", "loai", "Style", "size" },
			{ "Dap an C", "loai", "Style", "size" },
			{ "Dap an D", "loai", "Style", "size" },
			{ "Dap an E", "loai", "Style", "size" },
			{ "Co", "Giai thic o day", "khong dung", "khong dung" } };
	/**
	 * Drawable ids looked up by the index in an answer's content; init fills 0 to 14 and the other
	 * slots stay 0.
	 */
	private int[] image = new int[40];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_layout);

		// Screens that restart or skip ahead pass the starting question here.
		currentQues = getIntent().getIntExtra(Constant.currentQues, 1);

		btn_ans1 = (Button) findViewById(R.id.btn_ans1);
		btn_ans2 = (Button) findViewById(R.id.btn_ans2);
		btn_ans3 = (Button) findViewById(R.id.btn_ans3);
		btn_ans4 = (Button) findViewById(R.id.btn_ans4);
		btn_sohieucauhoi = (Button) findViewById(R.id.btn_sohieucauhoi);
		tv_cauhoi = (TextView) findViewById(R.id.tv_cauhoi);
		tv_life = (TextView) findViewById(R.id.tv_life);
		im_cauhoi = (ImageView) findViewById(R.id.im_cauhoi);
		im_life = (ImageView) findViewById(R.id.im_life);
		bannerAdmob = (LinearLayout) findViewById(R.id.banner_admob);
		// Create an ad.
		if (isOnline()) {
			MenuActivity.attachAdmob(bannerAdmob);
		}
		Typeface type = Typeface
				.createFromAsset(getAssets(), "fonts/font3.TTF");
		tv_life.setTypeface(type);
		btn_sohieucauhoi.setTypeface(type);

		Animation anim_midleft = AnimationUtils.loadAnimation(this,
				R.anim.slide_in_left);
		Animation anim_midright = AnimationUtils.loadAnimation(this,
				R.anim.slide_in_right);
		btn_ans1.setOnClickListener(onBT1);
		btn_ans2.setOnClickListener(onBT2);
		btn_ans3.setOnClickListener(onBT3);
		btn_ans4.setOnClickListener(onBT4);
		btn_sohieucauhoi.setOnClickListener(onBT5);
		im_cauhoi.setOnClickListener(onBT6);
		tv_life.setOnClickListener(onBT7);
		im_life.setOnClickListener(onBT8);
		// These entry animations are replaced by showQues once load runs.
		btn_ans1.setAnimation(anim_midleft);
		btn_ans3.setAnimation(anim_midleft);
		btn_ans2.setAnimation(anim_midright);
		btn_ans4.setAnimation(anim_midright);
		tv_life.setText("" + life);

		// init has to come first, because load calls showQues, which reads image.
		init();
		load();
	}

	public void init() {
		image[0] = R.drawable.ans0;
		image[1] = R.drawable.ans1;
		image[2] = R.drawable.ans2;
		image[3] = R.drawable.ans3;
		image[4] = R.drawable.ans4;
		image[5] = R.drawable.ans5;
		image[6] = R.drawable.ans6;
		image[7] = R.drawable.ans7;
		image[8] = R.drawable.ans8;
		image[9] = R.drawable.ans9;
		image[10] = R.drawable.ans10;
		image[11] = R.drawable.ans11;
		image[12] = R.drawable.ans12;
		image[13] = R.drawable.ans13;
		image[14] = R.drawable.ans14;
	}

	/**
	 * On question 10 the first four buttons also store a mirrored letter in Constant.DAPAN (A
	 * stores D, B stores C, C stores B, D stores A); nextLevel later uses it as the answer to
	 * question 11.
	 */
	View.OnClickListener onBT1 = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (currentQues == 10) {
				Constant.DAPAN = "D";
			}
			processButton("A");

		}
	};
	View.OnClickListener onBT2 = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (currentQues == 10) {
				Constant.DAPAN = "C";
			}
			processButton("B");

		}
	};
	View.OnClickListener onBT3 = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (currentQues == 10) {
				Constant.DAPAN = "B";
			}
			processButton("C");

		}
	};
	View.OnClickListener onBT4 = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (currentQues == 10) {
				Constant.DAPAN = "A";
			}
			processButton("D");

		}
	};
	/**
	 * The remaining listeners turn the question-number button, the picture, the life text and the
	 * life icon into answers E to H, so a question's answer letter can point at any of them.
	 */
	View.OnClickListener onBT5 = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			processButton("E");

		}
	};
	View.OnClickListener onBT6 = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			processButton("F");

		}
	};
	View.OnClickListener onBT7 = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			processButton("G");

		}
	};
	View.OnClickListener onBT8 = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			processButton("H");

		}
	};

	/**
	 * Checks the tap in this order: question 10 accepts any of A to D; question 28 accepts G only
	 * with exactly 2 lives and then adds a life; otherwise the letter must equal cauhoi[2]. A
	 * match toasts the explanation and advances with the win sound, or opens the win screen on the
	 * last question; anything else costs a life.
	 */
	public void processButton(String ans) {
		// | binds tighter than &&, so this reads as question 10 and any one of A to D.
		if (currentQues == 10
				&& ans.equals("A") | ans.equals("B") | ans.equals("C")
				| ans.equals("D")) {
			// Only the exact lowercase flag value "co" triggers the toast.
			if (cautraloi[5][0].equals("co")) {
				Util.showToast(this, cautraloi[5][1]);
			}
			if (MusicManager.soundon) {
				MusicManager.sound.play(MusicManager.winsoundid, 1, 1, 0, 0, 1);
			}
			nextLevel();
		} else if (currentQues == 28 && ans.endsWith("G") && life == 2) {
			if (cautraloi[5][0].equals("co")) {
				Util.showToast(this, cautraloi[5][1]);
			}
			if (MusicManager.soundon) {
				MusicManager.sound.play(MusicManager.winsoundid, 1, 1, 0, 0, 1);
			}
			life++;
			nextLevel();
		} else if (cauhoi[2].equals(ans)) {
			if (cautraloi[5][0].equals("co")) {
				Util.showToast(this, cautraloi[5][1]);
			}
			// Constant.MAX_QES marks the last question; answering it correctly leads to
			// GameWinActivity instead of another asset.
			if (currentQues < Constant.MAX_QES) {
				nextLevel();
				if (MusicManager.soundon) {
					MusicManager.sound.play(MusicManager.winsoundid, 1, 1, 0, 0,
							1);
				}
			} else {
				nextToWinActivity();
				if (MusicManager.soundon) {
					MusicManager.sound.play(MusicManager.chienthangid, 1, 1, 0,
							0, 1);
				}
			}
		} else {
			if (MusicManager.soundon) {
				MusicManager.sound.play(MusicManager.falsesoundid, 1, 1, 0, 0,
						1);
			}
			// Example: starting from 3 lives, three wrong taps leave 2, then 1, then 0, and the
			// third tap opens the game-over screen.
			life--;
			tv_life.setText("" + life);
			if (life <= 0) {
				nextToGameOverActivity();
			}

		}
	}

	public void nextToWinActivity() {
		Intent intent = new Intent(this, GameWinActivity.class);
		startActivity(intent);
		finish();
	}

	public void nextToGameOverActivity() {
		Intent intent = new Intent(this, GameOverActivity.class);
		// The game-over screen uses the question reached to offer its continue-at-16 option after
		// question 15.
		intent.putExtra(Constant.currentQues, currentQues);
		// Marks the death so the question 18 timer, if still pending, does nothing when it fires.
		if (currentQues == 18) {
			isDead = true;
		}
		startActivity(intent);
		finish();
	}

	public void nextLevel() {
		// Lives are redrawn first so a life gained on question 28 shows.
		tv_life.setText("" + life);
		currentQues++;

		// load parses the new number's asset and redraws the screen; the checks below run after it
		// and so see the new number.
		load();
		// isDead is reset here because an earlier visit to question 18 may have set it.
		if (currentQues == 18) {
			isDead = false;
			// question 18 advances on its own after 20 seconds unless the player died, answered it
			// or left the screen
			new Thread(new Runnable() {

				@Override
				public void run() {
					try {
						Thread.sleep(20000);
						// The sleep runs off the UI thread; nextLevel touches views, so the call
						// is posted back with runOnUiThread.
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								// Answering within the 20 seconds cancels the advance only because
								// currentQues has already moved past 18.
								if (!isDead && currentQues == 18 && !isFinishing())
									nextLevel();

							}
						});
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}).start();
		} else if (currentQues == 11) {
			// This runs after load, so the letter saved on question 10 overrides whatever answer
			// question 11's file declared.
			cauhoi[2] = Constant.DAPAN;
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.game, menu);
		return true;
	}

	/**
	 * Rebuilds the screen from the arrays parseXML just filled. It clears the text and backgrounds
	 * left from the previous question, picks each view's animation from its style, then fills each
	 * slot as text or as an image.
	 */
	public void showQues() {
		btn_ans1.setText("");
		btn_ans2.setText("");
		btn_ans3.setText("");
		btn_ans4.setText("");

		btn_ans1.setBackgroundResource(R.drawable.bg_ans);
		btn_ans2.setBackgroundResource(R.drawable.bg_ans);
		btn_ans3.setBackgroundResource(R.drawable.bg_ans);
		btn_ans4.setBackgroundResource(R.drawable.bg_ans);

		Animation anim_midleft = AnimationUtils.loadAnimation(this,
				R.anim.slide_in_left);
		Animation anim_midright = AnimationUtils.loadAnimation(this,
				R.anim.slide_in_right);
		Animation anim_midleftvsro = AnimationUtils.loadAnimation(this,
				R.anim.slide_in_leftvsro);
		Animation anim_midrightvsro = AnimationUtils.loadAnimation(this,
				R.anim.slide_in_rightvsro);
		Animation anim_rotation = AnimationUtils.loadAnimation(this,
				R.anim.rotation);
		Animation anim_rotation360 = AnimationUtils.loadAnimation(this,
				R.anim.rotation360);
		Animation anim_imrotation = AnimationUtils.loadAnimation(this,
				R.anim.imrotation);
		Animation anim_imrotation360 = AnimationUtils.loadAnimation(this,
				R.anim.imrotation360);

		// A style of "rotation" swaps the slide-in for the slide-and-rotate variant; buttons 1 and
		// 3 enter from the left, buttons 2 and 4 from the right.
		if (cautraloi[0][2].equals("rotation")) {
			btn_ans1.setAnimation(anim_midleftvsro);
		} else {
			btn_ans1.setAnimation(anim_midleft);
		}
		if (cautraloi[2][2].equals("rotation")) {
			btn_ans3.setAnimation(anim_midleftvsro);
		} else {
			btn_ans3.setAnimation(anim_midleft);
		}
		if (cautraloi[1][2].equals("rotation")) {
			btn_ans2.setAnimation(anim_midrightvsro);
		} else {
			btn_ans2.setAnimation(anim_midright);
		}
		if (cautraloi[3][2].equals("rotation")) {
			btn_ans4.setAnimation(anim_midrightvsro);
		} else {
			btn_ans4.setAnimation(anim_midright);
		}
		if (cautraloi[4][2].equals("rotation")) {
			im_cauhoi.setAnimation(anim_imrotation);
		} else {
			im_cauhoi.setAnimation(anim_imrotation360);

		}
		if (cauhoi[3].equals("rotation")) {
			tv_cauhoi.setAnimation(anim_rotation);
		} else {
			tv_cauhoi.setAnimation(anim_rotation360);
		}
		if (cautraloi[0][1].equals("text")) {
			btn_ans1.setText(cautraloi[0][0]);
			// Size keywords map to the Constant sizes; an unrecognised keyword leaves the button's
			// current size.
			if (cautraloi[0][3].equals("tiny")) {
				btn_ans1.setTextSize(Constant.TINY);
			} else if (cautraloi[0][3].equals("normal")) {
				btn_ans1.setTextSize(Constant.NORMAL);
			} else if (cautraloi[0][3].equals("large")) {
				btn_ans1.setTextSize(Constant.LARGE);
			} else if (cautraloi[0][3].equals("huge")) {
				btn_ans1.setTextSize(Constant.HUGE);
			}

		} else {

			// A non-text answer must hold an integer index into image; for example, content "3"
			// sets the background to image[3].
			int img = Integer.parseInt(cautraloi[0][0]);
			btn_ans1.setBackgroundResource(image[img]);
		}
		if (cautraloi[1][1].equals("text")) {
			btn_ans2.setText(cautraloi[1][0]);
			if (cautraloi[1][3].equals("tiny")) {
				btn_ans2.setTextSize(Constant.TINY);
			} else if (cautraloi[1][3].equals("normal")) {
				btn_ans2.setTextSize(Constant.NORMAL);
			} else if (cautraloi[1][3].equals("large")) {
				btn_ans2.setTextSize(Constant.LARGE);
			} else if (cautraloi[1][3].equals("huge")) {
				btn_ans2.setTextSize(Constant.HUGE);
			}
		} else {

			int img = Integer.parseInt(cautraloi[1][0]);
			btn_ans2.setBackgroundResource(image[img]);
		}
		if (cautraloi[2][1].equals("text")) {
			btn_ans3.setText(cautraloi[2][0]);
			if (cautraloi[2][3].equals("tiny")) {
				btn_ans3.setTextSize(Constant.TINY);
			} else if (cautraloi[2][3].equals("normal")) {
				btn_ans3.setTextSize(Constant.NORMAL);
			} else if (cautraloi[2][3].equals("large")) {
				btn_ans3.setTextSize(Constant.LARGE);
			} else if (cautraloi[2][3].equals("huge")) {
				btn_ans3.setTextSize(Constant.HUGE);
			}
		} else {

			int img = Integer.parseInt(cautraloi[2][0]);
			btn_ans3.setBackgroundResource(image[img]);
		}
		if (cautraloi[3][1].equals("text")) {
			btn_ans4.setText(cautraloi[3][0]);
			if (cautraloi[3][3].equals("tiny")) {
				btn_ans4.setTextSize(Constant.TINY);
			} else if (cautraloi[3][3].equals("normal")) {
				btn_ans4.setTextSize(Constant.NORMAL);
			} else if (cautraloi[3][3].equals("large")) {
				btn_ans4.setTextSize(Constant.LARGE);
			} else if (cautraloi[3][3].equals("huge")) {
				btn_ans4.setTextSize(Constant.HUGE);
			}

		} else {

			int img = Integer.parseInt(cautraloi[3][0]);
			btn_ans4.setBackgroundResource(image[img]);
		}
		// Row 4 controls the picture: kind "text" hides it; otherwise it shows image at the parsed
		// index.
		if (cautraloi[4][1].equals("text")) {
			im_cauhoi.setVisibility(View.INVISIBLE);
		} else {
			im_cauhoi.setVisibility(View.VISIBLE);
			int img = Integer.parseInt(cautraloi[4][0]);
			im_cauhoi.setImageResource(image[img]);
		}
		tv_cauhoi.setText(cauhoi[0]);
		// Question 27 shows ":D" instead of its number, and question 7 uses text size 16 instead
		// of Constant.NORMAL.
		if (currentQues == 27) {
			btn_sohieucauhoi.setText(":D");
		} else {
			btn_sohieucauhoi.setText("" + currentQues);
		}
		if (currentQues == 7) {
			tv_cauhoi.setTextSize(16);
		} else {
			tv_cauhoi.setTextSize(Constant.NORMAL);
		}

	}

	/**
	 * Reads cauhoi/<currentQues>.zeg from assets, for example cauhoi/5.zeg for question 5, and
	 * parses it into the arrays. If opening or parsing fails, the exception is only printed and
	 * showQues is skipped, so the views keep the previous question.
	 */
	public void load() {
		Log.e("vao", "khong");
		try {
			XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
			InputStream in_s = getApplicationContext().getAssets().open(
					"cauhoi/" + currentQues + ".zeg");
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
			parser.setInput(in_s, null);

			parseXML(parser);
			in_s.close();
			// runOnUiThread runs the redraw at once when called on the UI thread, which is where
			// every caller of load runs.
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					showQues();

				}
			});

		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Walks the pull events once. Attributes are read by position, not by name, so a Cauhoi or DA
	 * to DE tag with attributes needs at least three, in the order the arrays expect. Element text
	 * is assigned at the end tag from the most recent trimmed TEXT event.
	 */
	private void parseXML(XmlPullParser parser) throws XmlPullParserException,
			IOException {
		int eventType = parser.getEventType();
		String text = "";
		while (eventType != XmlPullParser.END_DOCUMENT) {
			switch (eventType) {
			case XmlPullParser.START_TAG:
				if (parser.getName().equals("Cauhoi")) {
					int count = parser.getAttributeCount();
					if (count > 0) {
						cauhoi[1] = parser.getAttributeValue(0);
						cauhoi[2] = parser.getAttributeValue(1);
						cauhoi[3] = parser.getAttributeValue(2);
					}
				} else if (parser.getName().equals("DA")) {
					int count = parser.getAttributeCount();
					if (count > 0) {
						cautraloi[0][1] = parser.getAttributeValue(0);
						cautraloi[0][2] = parser.getAttributeValue(1);
						cautraloi[0][3] = parser.getAttributeValue(2);
					}

				} else if (parser.getName().equals("DB")) {
					int count = parser.getAttributeCount();
					if (count > 0) {
						cautraloi[1][1] = parser.getAttributeValue(0);
						cautraloi[1][2] = parser.getAttributeValue(1);
						cautraloi[1][3] = parser.getAttributeValue(2);
					}

				} else if (parser.getName().equals("DC")) {
					int count = parser.getAttributeCount();
					if (count > 0) {
						cautraloi[2][1] = parser.getAttributeValue(0);
						cautraloi[2][2] = parser.getAttributeValue(1);
						cautraloi[2][3] = parser.getAttributeValue(2);
					}

				} else if (parser.getName().equals("DD")) {
					int count = parser.getAttributeCount();
					if (count > 0) {
						cautraloi[3][1] = parser.getAttributeValue(0);
						cautraloi[3][2] = parser.getAttributeValue(1);
						cautraloi[3][3] = parser.getAttributeValue(2);
					}

				} else if (parser.getName().equals("DE")) {
					int count = parser.getAttributeCount();
					if (count > 0) {
						cautraloi[4][1] = parser.getAttributeValue(0);
						cautraloi[4][2] = parser.getAttributeValue(1);
						cautraloi[4][3] = parser.getAttributeValue(2);
					}
				} else if (parser.getName().equals("GT")) {
					int count = parser.getAttributeCount();
					if (count > 0) {
						cautraloi[5][0] = parser.getAttributeValue(0);
					}
				}
				break;
			case XmlPullParser.TEXT:
				text = parser.getText().trim();
				break;
			case XmlPullParser.END_TAG:
				if (parser.getName().equals("Cauhoi")) {
					cauhoi[0] = text;
				} else if (parser.getName().equals("DA")) {
					cautraloi[0][0] = text;
				} else if (parser.getName().equals("DB")) {
					cautraloi[1][0] = text;
				} else if (parser.getName().equals("DC")) {
					cautraloi[2][0] = text;
				} else if (parser.getName().equals("DD")) {
					cautraloi[3][0] = text;
				} else if (parser.getName().equals("DE")) {
					cautraloi[4][0] = text;
				} else if (parser.getName().equals("GT")) {
					cautraloi[5][1] = text;
				}
				break;
			}
			eventType = parser.next();
		}

	}

	/**
	 * Used to decide whether to attach the banner ad.
	 */
	private boolean isOnline() {
		try {
			ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

			return cm.getActiveNetworkInfo().isConnectedOrConnecting();
		} catch (Exception e) {
			// no active network: treated as offline
		}
		return false;
	}
}
