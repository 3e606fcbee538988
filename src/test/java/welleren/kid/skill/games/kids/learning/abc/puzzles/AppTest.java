package welleren.kid.skill.games.kids.learning.abc.puzzles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Runs the app under Robolectric from its launcher activity, as the manifest joins it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	/** Every player that the app creates, in order. */
	static final List<MediaPlayer> players = new ArrayList<>();

	@Before
	public void setUpHost() {
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
		players.clear();
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		// The blink repeats until cleared: without this, setup() would never return.
		ShadowChoreographer.setPaused(true);
	}

	static MainMenu launch() {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		assertEquals(MainMenu.class.getName(), launcher.getComponent().getClassName());
		return Robolectric.buildActivity(MainMenu.class, launcher).setup().get();
	}

	/** Steps the menu to an entry, taps it, and starts the screen that it opens. */
	static <T extends Activity> T openFromMenu(int entry, Class<T> screen) {
		return startFromMenu(entry, screen).get();
	}

	static <T extends Activity> ActivityController<T> startFromMenu(int entry, Class<T> screen) {
		MainMenu menu = launch();
		// A start of an activity that the manifest does not declare then fails.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		for (int k = 0; k < entry; k++) {
			menu.next.performClick();
		}
		menu.option1.performClick();
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup();
	}

	static int shown(Activity activity, int id) throws Exception {
		return MainMenu.getDrawableId((ImageView) activity.findViewById(id));
	}

	static int[] shownAll(Activity activity, int[] ids) throws Exception {
		int[] shown = new int[ids.length];
		for (int k = 0; k < ids.length; k++) {
			shown[k] = shown(activity, ids[k]);
		}
		return shown;
	}

	/** The first of the views that shows the drawable (right) or that does not (wrong). */
	static View choice(Activity activity, int[] ids, boolean right, int drawable) throws Exception {
		for (int id : ids) {
			if ((shown(activity, id) == drawable) == right) {
				return activity.findViewById(id);
			}
		}
		throw new AssertionError("no such choice");
	}

	/** The sound resource that the player is playing. */
	static int playing(MediaPlayer player) {
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
		return shadowOf(player).getSourceResId();
	}

	/** Next opens the menu again on its n-th press, and not before. */
	static void assertNextReopensTheMenuAt(Activity activity, int next, int presses) throws Exception {
		assertTapsReopenTheMenuAt(activity, () -> activity.findViewById(next), presses);
	}

	/** Tapping the view that each round offers opens the menu on the n-th tap, and not before. */
	static void assertTapsReopenTheMenuAt(Activity activity, Callable<View> view, int taps) throws Exception {
		for (int k = 1; k < taps; k++) {
			view.call().performClick();
			assertNull(nextStarted(activity));
		}
		view.call().performClick();
		assertEquals(MainMenu.class.getName(), nextStarted(activity));
	}

	/** The class name of the screen that the activity started last, or null. */
	static String nextStarted(Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent == null ? null : intent.getComponent().getClassName();
	}
}
