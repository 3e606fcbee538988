/*
 * Drives the letter-learning screen that menu entry 0 opens. Previous from a lands on z with its
 * sound, two presses of next reach b, tapping the letter plays b again, and home finishes the
 * activity.
 */
package welleren.kid.skill.games.kids.learning.abc.puzzles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AbcTest extends AppTest {

	@Test
	public void learnAlphabetStepsThroughTheLettersWithTheirSounds() throws Exception {
		ABC abc = openFromMenu(0, ABC.class);
		assertEquals(R.drawable.ac, shown(abc, R.id.alphabet_image));
		abc.findViewById(R.id.btn_previous).performClick();
		// From index 0, previous computes (0 - 1 + 26) % 26 = 25, which gives the zc image and the
		// z1 sound.
		assertEquals(R.drawable.zc, shown(abc, R.id.alphabet_image));
		assertEquals(R.raw.z1, playing(abc.mediaPlayer));
		abc.findViewById(R.id.btn_next).performClick();
		abc.findViewById(R.id.btn_next).performClick();
		// The two presses of next from 25 give (25 + 1) % 26 = 0 and then 1, so b is shown and the
		// newest player, which playing requires to be started, holds b.
		assertEquals(R.drawable.bc, shown(abc, R.id.alphabet_image));
		assertEquals(R.raw.b, playing(abc.mediaPlayer));
		abc.findViewById(R.id.alphabet_image).performClick();
		assertEquals(R.raw.b, playing(abc.mediaPlayer));
		abc.findViewById(R.id.btn_home).performClick();
		assertTrue(abc.isFinishing());
	}

	@Test
	public void abcPictureShowsEachLetterWithItsWord() throws Exception {
		AbcAlphabets abc = openFromMenu(2, AbcAlphabets.class);
		assertEquals(R.drawable.apple, shown(abc, R.id.word_image));
		abc.findViewById(R.id.btn_previous).performClick();
		assertEquals(R.drawable.zc, shown(abc, R.id.alphabet_image));
		assertEquals(R.drawable.zebra, shown(abc, R.id.word_image));
		abc.findViewById(R.id.btn_next).performClick();
		assertEquals(R.drawable.ac, shown(abc, R.id.alphabet_image));
		assertEquals(R.drawable.apple, shown(abc, R.id.word_image));
		assertEquals(R.raw.a, playing(abc.mediaPlayer));
	}
}
