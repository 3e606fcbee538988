/*
 * Checks the vowel round that menu entry 4 opens: three letters with exactly one in VOWELS. A
 * wrong tap keeps the round with the fail sound, a right tap deals a new round with the success
 * sound, and eighteen advances or right taps reopen the menu.
 */
package welleren.kid.skill.games.kids.learning.abc.puzzles;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class VowelSelectTest extends AppTest {

	private static final int[] LETTERS = {R.id.guess_image_1, R.id.guess_image_2, R.id.guess_image_3};
	private static final List<Integer> VOWELS = Arrays.asList(R.drawable.ac, R.drawable.ec,
			R.drawable.ic, R.drawable.oc, R.drawable.uc);

	/** The letter that is (or is not) a vowel, after checking that the round has one vowel. */
	private static View letter(VowelSelect game, boolean vowel) throws Exception {
		View found = null;
		int vowels = 0;
		for (int id : LETTERS) {
			boolean isVowel = VOWELS.contains(shown(game, id));
			vowels += isVowel ? 1 : 0;
			// The last matching place wins, so with vowel false and two consonants the later one
			// is returned.
			if (isVowel == vowel) {
				found = game.findViewById(id);
			}
		}
		// Any round without exactly one vowel fails here, whichever kind of letter was asked for.
		assertEquals(1, vowels);
		return found;
	}

	@Test
	public void theVowelIsRightAndDealsANewRound() throws Exception {
		VowelSelect game = openFromMenu(4, VowelSelect.class);
		game.findViewById(R.id.btn_next).performClick();

		int[] round = shownAll(game, LETTERS);
		letter(game, false).performClick();
		assertEquals(R.raw.ooh_no, playing(game.mediaPlayer));
		// A wrong tap leaves the same three letters.
		assertArrayEquals(round, shownAll(game, LETTERS));

		letter(game, true).performClick();
		assertEquals(R.raw.ohhh_yes, playing(game.mediaPlayer));
		// The round dealt after the right tap must again hold exactly one vowel.
		letter(game, true);

		game.findViewById(R.id.btn_home_main).performClick();
		assertTrue(game.isFinishing());
	}

	@Test
	public void theEighteenthNextOrRightAnswerReopensTheMenu() throws Exception {
		VowelSelect game = openFromMenu(4, VowelSelect.class);
		assertNextReopensTheMenuAt(game, R.id.btn_next, 18);
		// Each round here has its vowel, an e, on the first letter.
		ImageView first = (ImageView) game.findViewById(R.id.guess_image_1);
		assertTapsReopenTheMenuAt(game, () -> {
			// The supplier runs before every tap, so the e is set again after each new round is
			// dealt.
			first.setImageResource(R.drawable.ec);
			return first;
		}, 18);
	}
}
