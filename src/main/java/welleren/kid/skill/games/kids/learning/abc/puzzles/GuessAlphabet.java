/*
 * Runs a letter-sequence quiz screen. Three consecutive alphabet images are shown with one
 * replaced by a question mark, and the player picks the missing letter from three answer images.
 * The Next button and a correct pick both build a new round the same way: pick a start index, draw
 * two distractor indexes, hide one of the three letters, shuffle the correct image with the
 * distractors, and record in isCorrect which answer slot is right. The click handlers share count
 * and goToMainMenu, which set when interstitial ads are tried and, after three blocks of six, open
 * MainMenu. Banner and interstitial ads are requested in onCreate, and the home and back actions
 * try an interstitial before finishing the activity.
 */
package welleren.kid.skill.games.kids.learning.abc.puzzles;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Random;

public class GuessAlphabet extends Activity {

	/**
	 * Index into alphabetImages of the first shown letter; indexA, indexB and indexC are the three
	 * consecutive indexes of the current run.
	 */
	int baseIndex;
	int indexA;
	int indexB;
	int indexC;
	/**
	 * Drawable id, not an index, of the letter hidden behind the question mark in the current
	 * round.
	 */
	int correctImage;
	/**
	 * Indexes of the two wrong answers and the position 0..2 that gets the question mark. They are
	 * redrawn together until the distractors are distinct and outside the current run.
	 */
	int randomAnswer1 = 0;
	int randomAnswer2 = 0;
	int randomPosition = 0;
	int failsound = R.raw.ooh_no;
	int congratSound = R.raw.ohhh_yes;
	MediaPlayer mediaPlayer;
	/**
	 * Counts Next clicks and correct picks. When it reaches 6 it is reset to 0 and goToMainMenu
	 * advances.
	 */
	int count = 0;
	/**
	 * Number of completed blocks of six. On reaching 3 an interstitial is tried, MainMenu is
	 * started and this drops back to 0.
	 */
	int goToMainMenu = 0;
	/**
	 * One flag per answer slot; after a round is built exactly one is true. Before the first Next
	 * click all three are false, so any answer tap plays the fail sound.
	 */
	private Boolean[] isCorrect = { false, false, false };
	private Animation animBlink;
	private InterstitialAd interstitial;

	/**
	 * Letter images in alphabet order, so index 0 is the first letter and 25 the last; consecutive
	 * indexes form the sequences the quiz asks about.
	 */
	int[] alphabetImages = { R.drawable.ac, R.drawable.bc, R.drawable.cc,
			R.drawable.dc, R.drawable.ec, R.drawable.fc, R.drawable.gc,
			R.drawable.hc, R.drawable.ic, R.drawable.jc, R.drawable.kc,
			R.drawable.lc, R.drawable.mc, R.drawable.nc, R.drawable.oc,
			R.drawable.pc, R.drawable.qc, R.drawable.rc, R.drawable.sc,
			R.drawable.tc, R.drawable.uc, R.drawable.vc, R.drawable.wc,
			R.drawable.xc, R.drawable.yc, R.drawable.zc };
	Button home;

	/**
	 * Loads the layout and ads, then wires the five click handlers. Every handler that builds a
	 * round draws on the views found here.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.missing_alphabetguess);

		// Must come after setContentView, since the banner view is looked up in the loaded layout.
		InitAdmobBanner();

		// Create the interstitial.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		// Begin loading your interstitial.
		interstitial.loadAd(new AdRequest.Builder().build());

		final Button next = findViewById(R.id.btn_next);
		home = findViewById(R.id.btn_home);

		// These are final locals so the anonymous listeners below can capture them.
		final ImageView image1 = findViewById(R.id.guess_image_1);
		final ImageView image2 = findViewById(R.id.guess_image_2);
		final ImageView image3 = findViewById(R.id.guess_image_3);

		final ImageView imageAns1 = findViewById(R.id.answere_image_1);
		final ImageView imageAns2 = findViewById(R.id.answere_image_2);
		final ImageView imageAns3 = findViewById(R.id.answere_image_3);

		animBlink = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.blink);

		// The Next button blinks until its first click clears the animation.
		next.startAnimation(animBlink);

		home.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			
				// Ad failures are swallowed so the click sound and finish still happen.
				try {
					displayInterstitial();
				} catch (Exception e) {
				}
				// A new player is made per click and releases itself when playback completes;
				// finish() below does not wait for the sound to end.
				mediaPlayer = MediaPlayer.create(GuessAlphabet.this,
						R.raw.click);
				mediaPlayer.seekTo(0);
				mediaPlayer.start();
				mediaPlayer
						.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

							@Override
							public void onCompletion(MediaPlayer mp) {
								mp.release();
							}
						});

				finish();
			}
		});

		// Advances the counters, may try an ad or open MainMenu, and then always builds a fresh
		// round.
		next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				next.clearAnimation();
				// Here goToMainMenu is raised before the ad check. Example: count 5 and
				// goToMainMenu 2 become count 6 and goToMainMenu 3, so no ad is tried in this
				// block; count goes to 0 and the branch below tries the ad and opens MainMenu.
				count++;				
				if(count == 6){
					goToMainMenu++;
					if(goToMainMenu < 3){
						try {
							displayInterstitial();
						} catch (Exception e) {
						}
					}
					count = 0;
				}				
				// startActivity does not finish this activity, so it stays in the back stack
				// behind MainMenu; the counter is reset for the next cycle.
				if(goToMainMenu == 3){
					try {
						displayInterstitial();
					} catch (Exception e) {
					}
					Intent intent = new Intent(GuessAlphabet.this, MainMenu.class);
					startActivity(intent);
					goToMainMenu = 0;
				}
				
				
				
				// The range 0..23 keeps indexC = baseIndex + 2 within 0..25; for example, 23 gives
				// indexes 23, 24 and 25.
				baseIndex = GetRandomNumber(0, 23);
				indexA = baseIndex;
				indexB = baseIndex + 1;
				indexC = baseIndex + 2;

				correctImage = 0;
				// Rejection sampling: both distractors are redrawn until they differ from each
				// other and from all three shown indexes. Example: baseIndex 5 rejects any draw of
				// 5, 6 or 7, so a pair such as 12 and 20 is accepted. The hidden position is
				// redrawn on each pass but never causes a rejection.
				do {
					randomAnswer1 = GetRandomNumber(0, alphabetImages.length - 1);
					randomAnswer2 = GetRandomNumber(0, alphabetImages.length - 1);
					randomPosition = GetRandomNumber(0, 2);
				} while (randomAnswer1 == randomAnswer2
						|| baseIndex == randomAnswer1
						|| baseIndex == randomAnswer2
						|| randomAnswer1 == indexB
						|| randomAnswer2 == indexB
						|| randomAnswer1 == indexA
						|| randomAnswer2 == indexA
						|| randomAnswer1 == indexC
						|| randomAnswer2 == indexC);

				// The hidden letter's view gets the question mark and its drawable id is kept as
				// correctImage, so position 0, 1 or 2 of the run becomes the question.
				if (randomPosition == 0) {
					image1.setImageResource(R.drawable.questionmark);
					image2.setImageResource(alphabetImages[indexB]);
					image3.setImageResource(alphabetImages[indexC]);
					correctImage = alphabetImages[indexA];
				} else if (randomPosition == 1) {
					image1.setImageResource(alphabetImages[indexA]);
					image2.setImageResource(R.drawable.questionmark);
					image3.setImageResource(alphabetImages[indexC]);
					correctImage = alphabetImages[indexB];
				} else if (randomPosition == 2) {
					image1.setImageResource(alphabetImages[indexA]);
					image2.setImageResource(alphabetImages[indexB]);
					image3.setImageResource(R.drawable.questionmark);
					correctImage = alphabetImages[indexC];
				}

				// The correct id starts in slot 0 and the two distractor ids in slots 1 and 2;
				// ShuffleArray then reorders them in place.
				Integer arr[] = new Integer[3];
				arr[0] = correctImage;
				arr[1] = alphabetImages[randomAnswer1];
				arr[2] = alphabetImages[randomAnswer2];

				do {
					ShuffleArray(arr);
				} while (arr[1] == arr[2]);

				// Arrays.asList(...).indexOf compares with Integer.equals, so the boxed ids match
				// by value. arr held correctImage before the shuffle, so correctSlot is always 0..2.
				int correctSlot = Arrays.asList(arr).indexOf(correctImage);
				// Clearing all flags first drops the previous round's answer, so only the new
				// correctSlot counts.
				isCorrect[0] = isCorrect[1] = isCorrect[2] = false;
				isCorrect[correctSlot] = true;
				imageAns1.setImageResource(arr[0]);
				imageAns2.setImageResource(arr[1]);
				imageAns3.setImageResource(arr[2]);
				if(count == 20){
					
					try {
						displayInterstitial();
					} catch (Exception e) {
					}
					Intent intent = new Intent(GuessAlphabet.this, MainMenu.class);
					startActivity(intent);
				}
			}
		});

		// Handles a pick of the first answer slot. A correct pick counts toward the ad and menu
		// thresholds, plays the success sound and builds the next round; a wrong pick only plays
		// the fail sound.
		imageAns1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (isCorrect[0]) {
					do {
						randomAnswer1 = GetRandomNumber(0, alphabetImages.length - 1);
						randomAnswer2 = GetRandomNumber(0, alphabetImages.length - 1);
						randomPosition = GetRandomNumber(0, 2);
					} while (randomAnswer1 == randomAnswer2
							|| baseIndex == randomAnswer1
							|| baseIndex == randomAnswer2
							|| randomAnswer1 == indexB
							|| randomAnswer2 == indexB
							|| randomAnswer1 == indexA
							|| randomAnswer2 == indexA
							|| randomAnswer1 == indexC
							|| randomAnswer2 == indexC);
					
					// Unlike the Next handler, the ad check runs before goToMainMenu is raised. So
					// on the block that reaches 3, an ad is tried here and again below; the second
					// attempt shows nothing while the replacement ad is still loading.
					count++;
					if(count == 6){						
						try {
							if(goToMainMenu < 3){
							displayInterstitial();
							}
						} catch (Exception e) {
						}
						count=0;
						goToMainMenu++;
					}	
					if(goToMainMenu == 3){
						
						try {
							displayInterstitial();
						} catch (Exception e) {
						}
						
						
						Intent intent = new Intent(GuessAlphabet.this, MainMenu.class);
						startActivity(intent);
						goToMainMenu = 0;	
						
					}



					// The success sound starts before the new round is drawn, and the player
					// releases itself on completion.
					mediaPlayer = MediaPlayer.create(GuessAlphabet.this,
							congratSound);
					mediaPlayer.seekTo(0);
					mediaPlayer.start();
					mediaPlayer
							.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

								@Override
								public void onCompletion(MediaPlayer mp) {
									mp.release();
								}
							});

					// Same round construction as in the Next handler: a new run, distractors
					// outside it, one letter hidden, the answers shuffled and isCorrect rebuilt.
					baseIndex = GetRandomNumber(0, 23);
					indexA = baseIndex;
					indexB = baseIndex + 1;
					indexC = baseIndex + 2;

					correctImage = 0;
					do {
						randomAnswer1 = GetRandomNumber(0,alphabetImages.length - 1);
						randomAnswer2 = GetRandomNumber(0,alphabetImages.length - 1);
						randomPosition = GetRandomNumber(0, 2);
					} while (randomAnswer1 == randomAnswer2
							|| baseIndex == randomAnswer1
							|| baseIndex == randomAnswer2
							|| randomAnswer1 == indexB
							|| randomAnswer2 == indexB
							|| randomAnswer1 == indexA
							|| randomAnswer2 == indexA
							|| randomAnswer1 == indexC
							|| randomAnswer2 == indexC);

					if (randomPosition == 0) {
						image1.setImageResource(R.drawable.questionmark);
						image2.setImageResource(alphabetImages[indexB]);
						image3.setImageResource(alphabetImages[indexC]);
						correctImage = alphabetImages[indexA];
					} else if (randomPosition == 1) {
						image1.setImageResource(alphabetImages[indexA]);
						image2.setImageResource(R.drawable.questionmark);
						image3.setImageResource(alphabetImages[indexC]);
						correctImage = alphabetImages[indexB];
					} else if (randomPosition == 2) {
						image1.setImageResource(alphabetImages[indexA]);
						image2.setImageResource(alphabetImages[indexB]);
						image3.setImageResource(R.drawable.questionmark);
						correctImage = alphabetImages[indexC];
					}

					Integer arr[] = new Integer[3];
					arr[0] = correctImage;
					arr[1] = alphabetImages[randomAnswer1];
					arr[2] = alphabetImages[randomAnswer2];

					do {
						ShuffleArray(arr);
					} while (arr[1] == arr[2]);

					int correctSlot = Arrays.asList(arr).indexOf(correctImage);

					// Exactly one flag is set, matching the slot where the shuffle left
					// correctImage.
					isCorrect[0] = isCorrect[1] = isCorrect[2] = false;
					isCorrect[correctSlot] = true;
					imageAns1.setImageResource(arr[0]);
					imageAns2.setImageResource(arr[1]);
					imageAns3.setImageResource(arr[2]);
	
					if(count == 15){
						try {
							displayInterstitial();
						} catch (Exception e) {
						}
						Intent intent = new Intent(GuessAlphabet.this, MainMenu.class);
						startActivity(intent);
						
					}
					
				} else {
					// A wrong pick leaves the round, the counters and the flags unchanged.
					mediaPlayer = MediaPlayer.create(GuessAlphabet.this,
							failsound);
					mediaPlayer.seekTo(0);
					mediaPlayer.start();
					mediaPlayer
							.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

								@Override
								public void onCompletion(MediaPlayer mp) {
									mp.release();
								}
							});
				}
			}
		});

		// Handles a pick of the second answer slot with the same counters, sounds and round
		// building as the first slot.
		imageAns2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				do {
					randomAnswer1 = GetRandomNumber(0, alphabetImages.length - 1);
					randomAnswer2 = GetRandomNumber(0, alphabetImages.length - 1);
					randomPosition = GetRandomNumber(0, 2);
				} while (randomAnswer1 == randomAnswer2
						|| baseIndex == randomAnswer1
						|| baseIndex == randomAnswer2
						|| randomAnswer1 == indexB
						|| randomAnswer2 == indexB
						|| randomAnswer1 == indexA
						|| randomAnswer2 == indexA
						|| randomAnswer1 == indexC
						|| randomAnswer2 == indexC);

				// Only isCorrect decides the outcome of the tap.
				if (isCorrect[1]) {							
					count++;
					if(count == 6){
						
						try {
							if(goToMainMenu < 3){								
								displayInterstitial();
							}
						} catch (Exception e) {
						}
						count=0;	
						goToMainMenu++;
					}
					if(goToMainMenu == 3){
						
						try {
							displayInterstitial();
						} catch (Exception e) {
						}
						
						Intent intent = new Intent(GuessAlphabet.this, MainMenu.class);
						startActivity(intent);
						goToMainMenu = 0;		
						
					}
					

					mediaPlayer = MediaPlayer.create(GuessAlphabet.this,
							congratSound);
					mediaPlayer.seekTo(0);
					mediaPlayer.start();
					mediaPlayer
							.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

								@Override
								public void onCompletion(MediaPlayer mp) {
									mp.release();
								}
							});

					// indexA..indexC change here, so the distractor loop below is checked against
					// the new run, not the one just answered.
					baseIndex = GetRandomNumber(0, 23);
					indexA = baseIndex;
					indexB = baseIndex + 1;
					indexC = baseIndex + 2;

					correctImage = 0;
					do {
						randomAnswer1 = GetRandomNumber(0, alphabetImages.length - 1);
						randomAnswer2 = GetRandomNumber(0, alphabetImages.length - 1);
						randomPosition = GetRandomNumber(0, 2);
					} while (randomAnswer1 == randomAnswer2
							|| baseIndex == randomAnswer1
							|| baseIndex == randomAnswer2
							|| randomAnswer1 == indexB
							|| randomAnswer2 == indexB
							|| randomAnswer1 == indexA
							|| randomAnswer2 == indexA
							|| randomAnswer1 == indexC
							|| randomAnswer2 == indexC);

					if (randomPosition == 0) {
						image1.setImageResource(R.drawable.questionmark);
						image2.setImageResource(alphabetImages[indexB]);
						image3.setImageResource(alphabetImages[indexC]);
						correctImage = alphabetImages[indexA];
					} else if (randomPosition == 1) {
						image1.setImageResource(alphabetImages[indexA]);
						image2.setImageResource(R.drawable.questionmark);
						image3.setImageResource(alphabetImages[indexC]);
						correctImage = alphabetImages[indexB];
					} else if (randomPosition == 2) {
						image1.setImageResource(alphabetImages[indexA]);
						image2.setImageResource(alphabetImages[indexB]);
						image3.setImageResource(R.drawable.questionmark);
						correctImage = alphabetImages[indexC];
					}

					Integer arr[] = new Integer[3];
					arr[0] = correctImage;
					arr[1] = alphabetImages[randomAnswer1];
					arr[2] = alphabetImages[randomAnswer2];

					do {
						ShuffleArray(arr);
					} while (arr[1] == arr[2]);

					// The indexOf lookup works on boxed ids by value, as in the Next handler.
					int correctSlot = Arrays.asList(arr).indexOf(correctImage);
					isCorrect[0] = isCorrect[1] = isCorrect[2] = false;
					isCorrect[correctSlot] = true;
					imageAns1.setImageResource(arr[0]);
					imageAns2.setImageResource(arr[1]);
					imageAns3.setImageResource(arr[2]);
					if(count == 10){
						
						Intent intent = new Intent(GuessAlphabet.this, MainMenu.class);
						startActivity(intent);
					
					}
					
				} else {
					mediaPlayer = MediaPlayer.create(GuessAlphabet.this,
							failsound);
					mediaPlayer.seekTo(0);
					mediaPlayer.start();
					mediaPlayer
							.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

								@Override
								public void onCompletion(MediaPlayer mp) {
									mp.release();
								}
							});
				}
			}
		});

		// Handles a pick of the third answer slot, with the same counters and round building as
		// the other two slots.
		imageAns3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (isCorrect[2]) {					
					
					count++;
					if(count == 6){
						
						try {
							if(goToMainMenu < 3){
								
								displayInterstitial();
							}
						} catch (Exception e) {
						}
						count=0;	
						goToMainMenu++;
					}
					if(goToMainMenu == 3){
						
						displayInterstitial();
						
						Intent intent = new Intent(GuessAlphabet.this, MainMenu.class);
						startActivity(intent);
						goToMainMenu = 0;		
						
					}				

					// Here the new run is drawn before the sound starts, the reverse of the other
					// two answer handlers. The views change only after both steps, so this order
					// does not affect what is shown.
					baseIndex = GetRandomNumber(0, 23);
					indexA = baseIndex;
					indexB = baseIndex + 1;
					indexC = baseIndex + 2;

					mediaPlayer = MediaPlayer.create(GuessAlphabet.this,
							congratSound);
					mediaPlayer.seekTo(0);
					mediaPlayer.start();
					mediaPlayer
							.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

								@Override
								public void onCompletion(MediaPlayer mp) {
									mp.release();
								}
							});

					correctImage = 0;
					do {
						randomAnswer1 = GetRandomNumber(0, alphabetImages.length - 1);
						randomAnswer2 = GetRandomNumber(0, alphabetImages.length - 1);
						randomPosition = GetRandomNumber(0, 2);
					} while (randomAnswer1 == randomAnswer2
							|| baseIndex == randomAnswer1
							|| baseIndex == randomAnswer2
							|| randomAnswer1 == indexB
							|| randomAnswer2 == indexB
							|| randomAnswer1 == indexA
							|| randomAnswer2 == indexA
							|| randomAnswer1 == indexC
							|| randomAnswer2 == indexC);

					if (randomPosition == 0) {
						image1.setImageResource(R.drawable.questionmark);
						image2.setImageResource(alphabetImages[indexB]);
						image3.setImageResource(alphabetImages[indexC]);
						correctImage = alphabetImages[indexA];
					} else if (randomPosition == 1) {
						image1.setImageResource(alphabetImages[indexA]);
						image2.setImageResource(R.drawable.questionmark);
						image3.setImageResource(alphabetImages[indexC]);
						correctImage = alphabetImages[indexB];
					} else if (randomPosition == 2) {
						image1.setImageResource(alphabetImages[indexA]);
						image2.setImageResource(alphabetImages[indexB]);
						image3.setImageResource(R.drawable.questionmark);
						correctImage = alphabetImages[indexC];
					}

					Integer arr[] = new Integer[3];
					arr[0] = correctImage;
					arr[1] = alphabetImages[randomAnswer1];
					arr[2] = alphabetImages[randomAnswer2];

					do {
						ShuffleArray(arr);
					} while (arr[1] == arr[2]);

					// The isCorrect array is rebuilt from this slot below, so the next tap on any
					// answer is judged against the new round.
					int correctSlot = Arrays.asList(arr).indexOf(correctImage);

					isCorrect[0] = isCorrect[1] = isCorrect[2] = false;
					isCorrect[correctSlot] = true;
					imageAns1.setImageResource(arr[0]);
					imageAns2.setImageResource(arr[1]);
					imageAns3.setImageResource(arr[2]);
					if(count == 10){				
						
						Intent intent = new Intent(GuessAlphabet.this, MainMenu.class);
						startActivity(intent);
					
					}
					
				} else {
					// A wrong pick only plays the fail sound; the player releases itself on
					// completion.
					mediaPlayer = MediaPlayer.create(GuessAlphabet.this,
							failsound);
					mediaPlayer.seekTo(0);
					mediaPlayer.start();
					mediaPlayer
							.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

								@Override
								public void onCompletion(MediaPlayer mp) {
									mp.release();
								}
							});
				}
			}
		});
	}

	/**
	 * Draws alphabetImages.length random indexes and returns only the last, so the result is one
	 * uniform index in 0..25.
	 */
	public int ReturnRandom() {
		int RandomIndex = 0;
		for (int i = 0; i < alphabetImages.length; i++) {
			RandomIndex = GetRandomNumber(0, alphabetImages.length - 1);
		}
		return RandomIndex;
	}

	/**
	 * Returns a uniform integer in min..max inclusive: Math.random() lies in [0,1) and is scaled
	 * by the range size, then truncated. Example: min 0, max 2 and a random value of 0.7 give
	 * (int) 2.1 + 0 = 2.
	 */
	public int GetRandomNumber(int min, int max) {
		return (int) (Math.random() * ((max - min) + 1)) + min;
	}

	/**
	 * Fisher-Yates shuffle in place: from the last slot down, each slot swaps with a random slot
	 * at or before it, so every order of the entries is equally likely. A new Random is created on
	 * each call.
	 */
	private void ShuffleArray(Integer[] ar) {
		Random rnd = new Random();
		for (int i = ar.length - 1; i > 0; i--) {
			int index = rnd.nextInt(i + 1);
			// Simple swap
			int a = ar[index];
			ar[index] = ar[i];
			ar[i] = a;
		}
	}

	/**
	 * Reads ImageView's private mResource field through reflection and returns its boxed value.
	 * getDeclaredField throws NoSuchFieldException when ImageView declares no field of that name.
	 */
	public static Integer getDrawableId(ImageView obj)
			throws SecurityException, NoSuchFieldException,
			IllegalArgumentException, IllegalAccessException,
			ClassNotFoundException {
		Field f = ImageView.class.getDeclaredField("mResource");
		f.setAccessible(true);
		return (Integer) f.get(obj);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		
	}

	/**
	 * Back tries an interstitial, ignoring any failure, then finishes this activity.
	 */
	@Override
	public void onBackPressed() {
		try {
			displayInterstitial();
		} catch (Exception e) {			
		}
		finish();
	}
	/**
	 * Loads a banner into the layout's adView with a plain request; it is separate from the
	 * interstitial field.
	 */
	private void InitAdmobBanner() {
		AdView adview = findViewById(R.id.adView);
		adview.loadAd(new AdRequest.Builder().build());
	}
	
	/**
	 * Shows the interstitial only if one has finished loading; otherwise it does nothing and the
	 * caller carries on.
	 */
	private void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();
			// A shown ad is used up, so the next one is requested for the later attempts.
			interstitial.loadAd(new AdRequest.Builder().build());
		}

	}
}
