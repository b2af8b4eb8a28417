/*
 * Builds the main menu: on creation it binds six image buttons to click handlers, runs entrance
 * animations on the three button rows and two views, builds a banner ad and starts the shared
 * background music. The banner is kept in static fields, so the static attachAdmob can move that
 * one framed banner into any LinearLayout, but only after createAdmob has run at least once. Play
 * opens GameActivity, three buttons open store pages, and share sends the app link as text. Back
 * and exit both open the exit dialog, and destroy stops the music and ends the process.
 */
package com.norvelor.trollquestion;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.mediation.admob.AdMobAdapterExtras;
import com.norvelor.trollquestion.component.DialogExit;
import com.norvelor.trollquestion.manager.MusicManager;
import com.norvelor.trollquestion.unity.Constant;

public class MenuActivity extends MyApp {

	private ImageView im_play, im_more, im_flappy, im_exit, im_rate,
			im_sharefb;
	private LinearLayout ll_top, ll_mid, ll_bot;
	private View view1, view2;
	/**
	 * Static so attachAdmob, which has no instance, can reach the banner; each createAdmob call
	 * replaces all three fields.
	 */
	public static AdView adView;
	public static FrameLayout admobframelayout;
	public static AdRequest request;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_layout);
		
		im_play = (ImageView) findViewById(R.id.img_goplay);
		im_more = (ImageView) findViewById(R.id.img_moreapp);
		im_exit = (ImageView) findViewById(R.id.img_goexit);
		im_rate = (ImageView) findViewById(R.id.img_gorate);
		im_flappy = (ImageView) findViewById(R.id.img_goflappy);
		im_sharefb = (ImageView) findViewById(R.id.img_facebook);
		
		im_play.setOnClickListener(onPlay);
		im_more.setOnClickListener(onMore);
		im_sharefb.setOnClickListener(onShare);
		im_exit.setOnClickListener(onExit);
		im_flappy.setOnClickListener(onFlappyGame);
		im_rate.setOnClickListener(onRate);
		
		view1 = findViewById(R.id.view1);
		view2 = findViewById(R.id.view2);
		
		ll_bot = (LinearLayout) findViewById(R.id.ll_menu_bot);
		ll_mid = (LinearLayout) findViewById(R.id.ll_menu_mid);
		ll_top = (LinearLayout) findViewById(R.id.ll_menu_top);
		
		Animation anim_bot = AnimationUtils.loadAnimation(this,
				R.anim.slide_in_bottom_dialog);
		Animation anim_mid = AnimationUtils.loadAnimation(this,
				R.anim.slide_in_left);
		Animation anim_top = AnimationUtils.loadAnimation(this,
				R.anim.slide_in_top_dialog);
		Animation anim_scale = AnimationUtils.loadAnimation(this,
				R.anim.scale);
		
		ll_bot.setAnimation(anim_bot);
		ll_mid.setAnimation(anim_mid);
		ll_top.setAnimation(anim_top);
		// view1 and view2 share one Animation object, so they scale in step with each other.
		view1.setAnimation(anim_scale);
		view2.setAnimation(anim_scale);
		
		// Must run before any attachAdmob call, since that method reads admobframelayout without a
		// null check.
		createAdmob();
		
		MusicManager.getInstance(this).play();
	}

	public void createAdmob() {

		// Create the adView
		adView = new AdView(this, AdSize.BANNER,
				"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

		// AdMob Request
		request = new AdRequest();
		// Set Color Pub
		AdMobAdapterExtras extra = new AdMobAdapterExtras()
				.addExtra("color_bg", "AAAAFF")
				.addExtra("color_bg_top", "FFFFFF")
				.addExtra("color_border", "FFFFFF")
				.addExtra("color_link", "000080")
				.addExtra("color_text", "808080")
				.addExtra("color_url", "008000");
		// The colour extras travel with the request as AdMob network extras; they do not change
		// the banner's layout here.
		request.setNetworkExtras(extra);
		// Load Quang cao
		adView.loadAd(request);

		// set AdListener
		adView.setAdListener(loadAD);
		// Create FrameLayout
		admobframelayout = new FrameLayout(this);
		// The frame is the single view that attachAdmob moves between parents, so the banner
		// itself never changes parent.
		admobframelayout.addView(adView);
	}

	/**
	 * Moves the shared banner frame into the given layout; a null layout is ignored and nothing is
	 * detached.
	 */
	public static void attachAdmob(LinearLayout view) {
		if (view != null) {
			// A view can have only one parent, and addView throws IllegalStateException for a
			// child that still has one, so the frame is first removed from its current parent.
			ViewGroup parent = (ViewGroup) admobframelayout.getParent();
			if (parent != null)
				parent.removeView(admobframelayout);
			view.addView(admobframelayout, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		}
	}
	
	/**
	 * Opens the store page of another game through an ACTION_VIEW intent.
	 */
	View.OnClickListener onFlappyGame = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent marketIntent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id=com.norvelor.finddifferences"));
			startActivity(marketIntent);
		}

	};

	View.OnClickListener onPlay = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(MenuActivity.this, GameActivity.class);
			// The game starts at question 1.
			intent.putExtra(Constant.currentQues, 1);
			startActivity(intent);
		}
	};

	View.OnClickListener onMore = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent marketIntent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
			startActivity(marketIntent);
		}
	};

	View.OnClickListener onRate = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent marketIntent = new Intent(Intent.ACTION_VIEW,
					Uri.parse("https://play.google.com/store/apps/details?id=com.norvelor.trollquestion"));
			startActivity(marketIntent);
		}

	};

	View.OnClickListener onShare = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// ACTION_SEND with type text/plain and the store link as EXTRA_TEXT; the chooser asks
			// the user to pick the receiving app.
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			String shareBody = "https://play.google.com/store/apps/details?id=com.norvelor.trollquestion";
			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
			startActivity(Intent.createChooser(sharingIntent, "Share..."));
		}
	};

	View.OnClickListener onExit = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Goes through onBackPressed, so the exit button and the back key open the same
			// dialog.
			onBackPressed();
		}
	};

	/**
	 * Every callback is empty, so a loaded or failed ad changes nothing in the menu.
	 */
	AdListener loadAD = new AdListener() {

		@Override
		public void onReceiveAd(Ad arg0) {
		}

		@Override
		public void onPresentScreen(Ad arg0) {
		}

		@Override
		public void onLeaveApplication(Ad arg0) {
		}

		@Override
		public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) {
		}

		@Override
		public void onDismissScreen(Ad arg0) {
		}
	};
	
	public void showExit() {
		// Posting to the UI thread lets showExit be called from any thread, since the dialog must
		// be built and shown on the UI thread.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				new DialogExit(MenuActivity.this).show();
			}
		});
	}
	
	@Override
	public void destroy() {
		// Music is paused and its player released before System.exit, which ends the whole
		// process.
		MusicManager.getInstance(this).pause();
		MusicManager.getInstance(this).release();
		System.exit(1);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onBackPressed() {
		showExit();
	}

}
