/*
 * Robolectric tests that drive the game mostly through its views: the launcher's menu, questions,
 * game over and win screens, links and exit. Robolectric only records the intents a screen starts,
 * so the helpers tap a view, check the recorded intent and build the next activity themselves from
 * it. Music and sounds are checked through MusicManager's static fields and the game-over ad frame
 * through MenuActivity's static one, so MusicManager.instance is cleared before each test. Answers
 * are typed as letters A to H, which map to the four answer buttons, the number button, the
 * picture and the two life views.
 */
package com.norvelor.trollquestion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvelor.trollquestion.manager.MusicManager;

import java.security.Permission;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TrollQuestionTest {

	/**
	 * Store page of this package; the rate link and both share texts are expected to equal it.
	 */
	private static final String STORE = "https://play.google.com/store/apps/details?id=com.norvelor.trollquestion";
	/** The views that answer A to H. */
	private static final int[] LETTERS = { R.id.btn_ans1, R.id.btn_ans2, R.id.btn_ans3, R.id.btn_ans4,
			R.id.btn_sohieucauhoi, R.id.im_cauhoi, R.id.tv_life, R.id.im_life };

	/**
	 * Kept beside the activity so tests can pause and resume the menu and watch the music follow.
	 */
	private ActivityController<MenuActivity> menuController;
	private MenuActivity menu;

	@Before
	public void startMenu() {
		// Host setup: Robolectric's media player plays any media it is told about, 2 s long.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
		// The instance is static and outlives a test, so it is cleared here to keep one test's
		// player, paused or released, from reaching the next.
		MusicManager.instance = null;
		// setup() takes the menu through create, start and resume, so MyApp.onResume has started
		// the music before any test runs.
		menuController = Robolectric.buildActivity(MenuActivity.class).setup();
		menu = menuController.get();
	}

	/** Taps the view, then starts the screen that the tap asked for. */
	private static <T extends Activity> T tap(Activity from, int id, Class<T> next) {
		// The helper asserts the recorded intent's target class and then builds that screen with
		// the same intent, so extras such as the question number carry over.
		from.findViewById(id).performClick();
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(next.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(next, intent).setup().get();
	}

	private static GameActivity game(int question) {
		// Opens the game directly at a question, skipping the menu; questions are numbered from 1,
		// as on the number button.
		Intent intent = new Intent().putExtra("curentQues", question);
		return Robolectric.buildActivity(GameActivity.class, intent).setup().get();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static void answer(Activity game, String letters) {
		// Each letter indexes LETTERS: A is btn_ans1, E the number button, G tv_life, H im_life; a
		// letter past H throws ArrayIndexOutOfBoundsException.
		for (char letter : letters.toCharArray())
			game.findViewById(LETTERS[letter - 'A']).performClick();
	}

	private static GameOverActivity lose(GameActivity game) {
		// Three taps on A: two wrong answers take the lives from 3 to 1 and the third must open
		// game over, so callers use it only where A is wrong.
		answer(game, "AA");
		return tap(game, R.id.btn_ans1, GameOverActivity.class);
	}

	private static int resId(android.graphics.drawable.Drawable drawable) {
		// Robolectric keeps the resource id a drawable was loaded from, so backgrounds and
		// pictures can be compared by id.
		return shadowOf(drawable).getCreatedFromResId();
	}

	private static String viewed(Activity activity, int id) {
		activity.findViewById(id).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		// Link buttons must send ACTION_VIEW; the returned data string is the opened URL.
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}

	private static String shared(Activity activity, int id) {
		activity.findViewById(id).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		// Share buttons start a chooser whose wrapped intent carries the shared text.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		return send.getStringExtra(Intent.EXTRA_TEXT);
	}

	@Test
	public void launcherShowsTheMenuWithItsLoopingMusic() {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(MenuActivity.class.getName(), launch.getComponent().getClassName());
		for (int id : new int[] { R.id.img_goplay, R.id.img_moreapp, R.id.img_goflappy, R.id.img_gorate,
				R.id.img_facebook, R.id.img_goexit })
			assertTrue(menu.findViewById(id).isShown());
		// Read once so pause and resume are checked on the very player that was playing.
		MediaPlayer music = MusicManager.mediaPlayer;
		assertTrue(music.isPlaying());
		// Past its 2 s the music starts over.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(2500));
		assertTrue(music.isPlaying());
		// Pausing the controller runs MyApp.onPause, which must stop the player; resuming must
		// start it again.
		menuController.pause();
		assertFalse(music.isPlaying());
		menuController.resume();
		assertTrue(music.isPlaying());
	}

	@Test
	public void playShowsQuestionOneFromItsFile() {
		GameActivity game = tap(menu, R.id.img_goplay, GameActivity.class);
		assertEquals("1", text(game, R.id.btn_sohieucauhoi));
		assertEquals("3", text(game, R.id.tv_life));
		assertEquals("How many letters are in \"the alphabet\"?", text(game, R.id.tv_cauhoi));
		// Answers read in button order, so A is 26 and B is 11, the answer that later tests treat
		// as right.
		assertEquals("26 11 8 24", text(game, R.id.btn_ans1) + " " + text(game, R.id.btn_ans2) + " "
				+ text(game, R.id.btn_ans3) + " " + text(game, R.id.btn_ans4));
		assertEquals(View.INVISIBLE, game.findViewById(R.id.im_cauhoi).getVisibility());
	}

	@Test
	public void questionsShowImagesStylesAndTheirNumber() {
		GameActivity game = game(2);
		// Backgrounds differ per answer: on question 2, A uses ans1 and B uses ans0.
		assertEquals(R.drawable.ans1, resId(game.findViewById(R.id.btn_ans1).getBackground()));
		assertEquals(R.drawable.ans0, resId(game.findViewById(R.id.btn_ans2).getBackground()));
		// Question 21's picture is brown and stays turned.
		game = game(21);
		ImageView picture = game.findViewById(R.id.im_cauhoi);
		assertEquals(View.VISIBLE, picture.getVisibility());
		assertEquals(R.drawable.ans7, resId(picture.getDrawable()));
		assertTrue(picture.getAnimation().getFillAfter());
		game = game(12);
		// Sizes are compared as ratios so display density cancels: question 12 expects A at 32
		// against B at 12, a ratio of about 2.67, within 0.01.
		assertEquals(32f / 12f, ((TextView) game.findViewById(R.id.btn_ans1)).getTextSize()
				/ ((TextView) game.findViewById(R.id.btn_ans2)).getTextSize(), 0.01f);
		float normal = ((TextView) game.findViewById(R.id.tv_cauhoi)).getTextSize();
		// Question 12's question text is taken as the normal size 20; question 7's must be 16, a
		// ratio of 0.8.
		assertEquals(16f / 20f, ((TextView) game(7).findViewById(R.id.tv_cauhoi)).getTextSize() / normal, 0.01f);
		// Question 27 shows :D on the number button instead of 27.
		assertEquals(":D", text(game(27), R.id.btn_sohieucauhoi));
	}

	@Test
	public void rightAnswerGoesOnWithItsSoundAndExplanation() {
		GameActivity game = tap(menu, R.id.img_goplay, GameActivity.class);
		answer(game, "B");
		assertEquals("2", text(game, R.id.btn_sohieucauhoi));
		assertEquals("Tap the red square.", text(game, R.id.tv_cauhoi));
		assertTrue(shadowOf(MusicManager.sound).wasResourcePlayed(R.raw.winsound));
		// The explanation for question 1 arrives as a toast after the right answer.
		assertEquals("t-h-e-a-l-p-h-a-b-e-t: 11 letters.", ShadowToast.getTextOfLatestToast());
		// Question 2 has no explanation to show.
		answer(game, "B");
		assertEquals("3", text(game, R.id.btn_sohieucauhoi));
		// Robolectric resets toasts between tests, so a count of 1 means the answer on question 2
		// added none.
		assertEquals(1, ShadowToast.shownToastCount());
	}

	@Test
	public void wrongAnswersCostLivesUntilGameOver() {
		GameActivity game = tap(menu, R.id.img_goplay, GameActivity.class);
		answer(game, "A");
		// A (26) is wrong on question 1 and costs one of the three lives, while the question
		// stays.
		assertEquals("2", text(game, R.id.tv_life));
		assertTrue(shadowOf(MusicManager.sound).wasResourcePlayed(R.raw.falsesound));
		// The number button answers E, which is wrong here too.
		answer(game, "E");
		assertEquals("1", text(game, R.id.tv_life));
		assertEquals("1", text(game, R.id.btn_sohieucauhoi));
		// The third wrong answer, with one life left, opens game over, finishes the game screen
		// and passes question 1 along.
		GameOverActivity over = tap(game, R.id.btn_ans1, GameOverActivity.class);
		assertTrue(game.isFinishing());
		assertEquals(1, over.currentQues);
	}

	@Test
	public void gameOverPlaysAgainSharesAndOpensThePage() {
		GameOverActivity over = lose(tap(menu, R.id.img_goplay, GameActivity.class));
		// The menu's static ad frame is moved into the game over layout instead of a new banner
		// being built.
		assertSame(over.ll_admobover, MenuActivity.admobframelayout.getParent());
		assertEquals(STORE, shared(over, R.id.btn_share_over));
		assertEquals("https://m.facebook.com/examplepage", viewed(over, R.id.tv_fb));
		// Playing again starts a new game at question 1 with 3 lives, not at the lost question.
		GameActivity again = tap(over, R.id.btn_choilai, GameActivity.class);
		assertEquals("1", text(again, R.id.btn_sohieucauhoi));
		assertEquals("3", text(again, R.id.tv_life));
	}

	@Test
	public void shareAfterLosingQuestion15GoesOnAt16() {
		GameOverActivity over = lose(game(15));
		// Sharing from game over goes on at the next question, 15 plus 1, with the lives back at
		// 3.
		GameActivity next = tap(over, R.id.btn_share_over, GameActivity.class);
		assertEquals("16", text(next, R.id.btn_sohieucauhoi));
		assertEquals("3", text(next, R.id.tv_life));
	}

	@Test
	public void rightAnswersLeadFromPlayToTheWinScreenAndBack() throws InterruptedException {
		GameActivity game = tap(menu, R.id.img_goplay, GameActivity.class);
		// Question 10 takes B, so C is right on 11; 18 is waited out; on 28 the lives are tapped
		// once with 3 lives (wrong) and once with 2 (a life back).
		answer(game, "BBCEDFDBHBCBBBCCB");
		// The 17 letters answer questions 1 to 17, leaving 18 on screen; the test then really
		// sleeps past 20 s and idles the main looper, so whatever question 18's wait posts runs
		// before 19 is answered.
		Thread.sleep(20500);
		shadowOf(Looper.getMainLooper()).idle();
		answer(game, "ACBBCDABEGGB");
		// Of the next 12 letters, nine answer 19 to 27 (E, the number button, on 27), two land on
		// 28 and B answers 29, giving 30 with the lives back at 3.
		assertEquals("30", text(game, R.id.btn_sohieucauhoi));
		assertEquals("3", text(game, R.id.tv_life));
		// A on question 30 opens the win screen with its victory sound.
		GameWinActivity win = tap(game, R.id.btn_ans1, GameWinActivity.class);
		assertTrue(shadowOf(MusicManager.sound).wasResourcePlayed(R.raw.chienthang));
		tap(win, R.id.btn_gamewin, MenuActivity.class);
		assertTrue(win.isFinishing());
	}

	@Test
	public void question18DoesNotGoOnAfterADeathOrLeaving() throws InterruptedException {
		GameActivity game = game(17);
		answer(game, "B");
		// The first game reaches 18 and is lost there at once.
		lose(game);
		GameActivity left = game(17);
		answer(left, "B");
		// The second game reaches 18 and is left by Back.
		left.onBackPressed();
		Thread.sleep(20500);
		shadowOf(Looper.getMainLooper()).idle();
		// After the same wait as in the full run, neither screen has moved past 18.
		assertEquals("18", text(game, R.id.btn_sohieucauhoi));
		assertEquals("18", text(left, R.id.btn_sohieucauhoi));
	}

	@Test
	public void menuLinksOpenTheirPages() {
		assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer",
				viewed(menu, R.id.img_moreapp));
		assertEquals(STORE, viewed(menu, R.id.img_gorate));
		assertEquals("https://play.google.com/store/apps/details?id=com.norvelor.finddifferences",
				viewed(menu, R.id.img_goflappy));
		// The menu's share button shares the same store link the rate button opens.
		assertEquals(STORE, shared(menu, R.id.img_facebook));
	}

	@Test
	public void exitAsksThenReleasesTheMusicAndEndsTheProcess() {
		menu.findViewById(R.id.img_goexit).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.btn_no).performClick();
		assertFalse(dialog.isShowing());
		// Back on the menu opens the same exit question instead of closing the menu.
		menu.onBackPressed();
		dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		MediaPlayer music = MusicManager.mediaPlayer;
		// The security manager turns System.exit into a SecurityException so the test JVM
		// survives; checkPermission is emptied so every other check, including removing the
		// manager again, passes.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			dialog.findViewById(R.id.btn_yes).performClick();
			fail("System.exit was not called");
		} catch (SecurityException e) {
			assertEquals("exit 1", e.getMessage());
		} finally {
			// Removed in finally so a failed assertion cannot leave exits blocked for later tests.
			System.setSecurityManager(null);
		}
		assertFalse(dialog.isShowing());
		// Exit also clears the singleton and releases the player, leaving it in END.
		assertNull(MusicManager.instance);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
	}

	@Test
	public void gameMenuHoldsSettings() {
		Menu options = new RoboMenu(RuntimeEnvironment.getApplication());
		// onCreateOptionsMenu must return true for the menu to show; its Settings item is then
		// checked by title.
		assertTrue(game(1).onCreateOptionsMenu(options));
		assertEquals("Settings", options.findItem(R.id.action_settings).getTitle().toString());
	}
}
