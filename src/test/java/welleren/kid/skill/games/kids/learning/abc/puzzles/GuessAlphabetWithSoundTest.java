/*
 * Checks the listen-and-pick screen that menu entry 1 opens, where a letter sound plays and the
 * matching one of three pictures is right. The game's player and alphabetImages are read by
 * reflection. heardLetter maps the playing sound back to a picture through the index alignment of
 * alphabetSound and alphabetImages. The first test keeps the controller so it can destroy the
 * activity and check its last player.
 */
package welleren.kid.skill.games.kids.learning.abc.puzzles;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

public class GuessAlphabetWithSoundTest extends AppTest {

	private static final int[] PICTURES = {R.id.guess_image_1_sound, R.id.guess_image_2_sound, R.id.guess_image_3_sound};

	private static MediaPlayer player(GuessAlphabetWithSound game) {
		return ReflectionHelpers.getField(game, "mediaPlayer");
	}

	/** The letter picture that goes with the sound being played. */
	private static int heardLetter(GuessAlphabetWithSound game) {
		// The same index k in alphabetSound and alphabetImages gives the sound's letter picture; a
		// sound that is in neither table fails.
		int sound = playing(player(game));
		int[] letters = ReflectionHelpers.getField(game, "alphabetImages");
		for (int k = 0; k < game.alphabetSound.length; k++) {
			if (game.alphabetSound[k] == sound) {
				return letters[k];
			}
		}
		throw new AssertionError("not a letter sound");
	}

	@Test
	public void theLetterHeardIsRightAndTheNextRoundIsHeard() throws Exception {
		ActivityController<GuessAlphabetWithSound> screen = startFromMenu(1, GuessAlphabetWithSound.class);
		GuessAlphabetWithSound game = screen.get();
		// Before the first Next no picture is right.
		game.findViewById(R.id.guess_image_2_sound).performClick();
		// The fail sound is read from the last player that AppTest's create listener recorded, not
		// from the game's field.
		assertEquals(R.raw.ooh_no, playing(players.get(players.size() - 1)));
		// This compares against three zeros, the value that shown reports for each picture before
		// Next.
		assertArrayEquals(new int[3], shownAll(game, PICTURES));

		game.findViewById(R.id.btn_next_sound).performClick();
		MediaPlayer first = player(game);
		int letter = heardLetter(game);
		// This only checks that the heard letter is among the pictures, because choice throws if
		// it is not.
		choice(game, PICTURES, true, letter);

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		game.findViewById(R.id.btn_sound_play).performClick();
		// After two seconds of main-looper time have run, the replay button must still give the
		// same letter.
		assertEquals(letter, heardLetter(game));

		int[] round = shownAll(game, PICTURES);
		choice(game, PICTURES, false, letter).performClick();
		assertEquals(R.raw.ooh_no, playing(players.get(players.size() - 1)));
		// A wrong tap leaves the same three pictures in place.
		assertArrayEquals(round, shownAll(game, PICTURES));
		game.findViewById(R.id.btn_sound_play).performClick();
		assertEquals(letter, heardLetter(game));

		choice(game, PICTURES, true, letter).performClick();
		// A right answer moves the first round's player to END, the state of a released player.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		choice(game, PICTURES, true, heardLetter(game));

		MediaPlayer last = player(game);
		game.findViewById(R.id.btn_home_sound).performClick();
		assertTrue(game.isFinishing());
		screen.pause().stop().destroy();
		// Destroying the activity through the controller must also release the last player.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(last).getState());
	}

	@Test
	public void theEighteenthNextOrRightAnswerReopensTheMenu() throws Exception {
		GuessAlphabetWithSound game = openFromMenu(1, GuessAlphabetWithSound.class);
		assertNextReopensTheMenuAt(game, R.id.btn_next_sound, 18);
		assertTapsReopenTheMenuAt(game, () -> choice(game, PICTURES, true, heardLetter(game)), 18);
	}
}
