/*
 * Runs a picture-to-letter guessing round: a word picture is shown above four letter tiles, and
 * exactly one tile carries the letter at the same index as the picture. The next button and each
 * correct tap deal a new round the same way. They shuffle the four-slot order in `random`, pass
 * one slot to generateResult to place the answer tile, and store that slot in `correct`, which the
 * four tile listeners compare against. `count`, `c`, `correct` and `random` are shared by all
 * listeners. Every view is sized from screen percentages measured in onCreate, and banner and
 * interstitial ads load at start.
 */
package welleren.kid.skill.games.kids.learning.abc.puzzles;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

public class ImageAlphabetGuess extends Activity {
	
	ImageView AlphabetImageGuessPic;
	ImageView guessPic1;
	ImageView guessPic2;
	ImageView guessPic3;
	ImageView guessPic4;
	Button nextB;
	Button home;

	/**
	 * Raw sound ids: the first plays after a correct tile tap, the second after a wrong one.
	 */
	int congratSound = R.raw.ohhh_yes;
	int failsound = R.raw.ooh_no;
	int goToMainMenu = 0;
	/**
	 * Raised by one on each next-button tap and each correct tap; the tile listeners reset it to 0
	 * at their own thresholds and compare it against others to open the main menu.
	 */
	int count = 0;
	/**
	 * Index into random used to pick the next round's layout; it starts at 0 and is later set to
	 * random[1], so it always stays within 0..3.
	 */
	int c = 0;
	// -1 until the first round is dealt, so no picture is right before then.
	int correct = -1;
	/**
	 * The four layout codes; Arrays.asList gives a view backed by this array, so shuffling that
	 * list reorders these elements in place.
	 */
	Integer[] random = { 0, 1, 2, 3 };

    private InterstitialAd interstitial;
/**
 * Shuffled each round, and the position where the value 10 lands serves as a random letter index
 * from 0 to 25.
 */
Integer[] tempRand = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15,
			16, 17, 18, 19, 20, 21, 22, 23, 24, 25 };
	/**
	 * Must keep the same order and length as ImagesWords, because generateResult uses one index
	 * into both arrays to pair a letter with its picture.
	 */
	int[] alphabetImages = { R.drawable.ac, R.drawable.bc, R.drawable.cc,
			R.drawable.dc, R.drawable.ec, R.drawable.fc, R.drawable.gc,
			R.drawable.hc, R.drawable.ic, R.drawable.jc, R.drawable.kc,
			R.drawable.lc, R.drawable.mc, R.drawable.nc, R.drawable.oc,
			R.drawable.pc, R.drawable.qc, R.drawable.rc, R.drawable.sc,
			R.drawable.tc, R.drawable.uc, R.drawable.vc, R.drawable.wc,
			R.drawable.xc, R.drawable.yc, R.drawable.zc };
	int[] ImagesWords = { R.drawable.apple, R.drawable.ball, R.drawable.cat,
			R.drawable.dog, R.drawable.elephant, R.drawable.fish,
			R.drawable.goat, R.drawable.horse, R.drawable.igloo,
			R.drawable.jug, R.drawable.king, R.drawable.lion,
			R.drawable.mango, R.drawable.nest, R.drawable.owl,
			R.drawable.parrot, R.drawable.queen, R.drawable.rocket,
			R.drawable.sparrow, R.drawable.train, R.drawable.umbrella,
			R.drawable.van, R.drawable.watch, R.drawable.xray,
			R.drawable.yatch, R.drawable.zebra };

	/**
	 * Static screen size in pixels, filled in onCreate and read by getSize for every layout
	 * calculation.
	 */
	private static int width;

	
	private static int height;
	   MediaPlayer mediaPlayer;
	   @Override
		protected void onCreate(Bundle savedInstanceState) {

		   
			super.onCreate(savedInstanceState);

			// The metrics must be read before any getViewPos call below; otherwise getSize
			// multiplies by 0 and every view gets zero size.
			DisplayMetrics screen = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(screen);
			width = screen.widthPixels;
			height = screen.heightPixels;

			setContentView(R.layout.image_alphabet_guess);
			//ads
			InitAdmobBanner();
	        // Requesting the first interstitial here lets it finish loading before
	        // displayInterstitial checks isLoaded.
	        interstitial = new InterstitialAd(this);
	    interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
	        

	        
	        

	        
	        interstitial.loadAd(new AdRequest.Builder().build());
			//Buttons
			
			nextB = findViewById(R.id.btn_previous_image);
			home = findViewById(R.id.bt_main_home);

			//imageViews
			AlphabetImageGuessPic = findViewById(R.id.alphabet_image_guess_pic);
			guessPic1 = findViewById(R.id.image_alphabet_ans_1);
			guessPic2 = findViewById(R.id.image_alphabet_ans_2);
			guessPic3 = findViewById(R.id.image_alphabet_ans_3);
			guessPic4 = findViewById(R.id.image_alphabet_ans_4);

			
			//Button positioning
			RelativeLayout.LayoutParams buttonPos;
			// With a 1080x1920 screen, getViewPos(15, 28, 1, 1, 0, 0) gives a 162x537 pixel button
			// with left margin 10 and top margin 19, after each value is truncated to an int.
			buttonPos = getViewPos(15, 28, 1, 1, 0, 0);
			home.setLayoutParams(buttonPos);

			buttonPos = getViewPos(22, 25, 83, 35, 0, 0);
			nextB.setLayoutParams(buttonPos);

			RelativeLayout.LayoutParams pos;
			pos = getViewPos(25, 30, 37, 18, 0, 0);
			AlphabetImageGuessPic.setLayoutParams(pos);

			// The four tiles share a size and top offset; their left edges step by 13 percent (25,
			// 38, 51, 64), so each 10 percent wide tile has a 3 percent gap to the next.
			pos = getViewPos(10, 15, 25, 50, 0, 0);
			guessPic1.setLayoutParams(pos);

			pos = getViewPos(10, 15, 38, 50, 0, 0);
			guessPic2.setLayoutParams(pos);

			pos = getViewPos(10, 15, 51, 50, 0, 0);
			guessPic3.setLayoutParams(pos);

			pos = getViewPos(10, 15, 64, 50, 0, 0);
			guessPic4.setLayoutParams(pos);


			

			// home button click event
			home.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
		        	 // Any exception from the ad call is swallowed, so the click sound and
		        	 // finish() still run.
		        	 try {
	                     displayInterstitial();
	                 }
	                 catch (Exception e) {
	                 }
					// Each tap creates a new player, and the completion listener releases it; the
					// field only holds the latest one.
					mediaPlayer = MediaPlayer.create(ImageAlphabetGuess.this, R.raw.click);
	        		mediaPlayer.seekTo(0);
	        		mediaPlayer.start();
	        		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
	        			@Override
	        			public void onCompletion(MediaPlayer mp) {
	        				mp.release();

	        			}
	        		});

					finish();
				}
			});

			nextB.setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {
			
				     // Next taps raise count without any reset, so they can push it past the tile
				     // listeners' reset points.
				     count++;

					// The order of these steps matters: generateResult and correct must receive
					// the same random[c] so the tile listeners judge against the layout that was
					// drawn, and c is updated only afterwards.
					Collections.shuffle(Arrays.asList(random));
					generateResult(random[c]);
					correct = random[c];
					c = random[1];
				
					// After 20 raises, the main menu is opened on top of this activity, which is
					// not finished here, and then an ad is attempted.
					if (count == 20) {
						try {
							
					
							Intent i = new Intent(ImageAlphabetGuess.this,
									MainMenu.class);
							startActivity(i);
					        displayInterstitial();		
					    
					    } 					
						catch (Exception e) {
						
						}
				
					}
			
				}
			});
		
			AlphabetImageGuessPic.setOnClickListener(new View.OnClickListener() {
				
				public void onClick(View v) {
					

				}
			});

			guessPic1.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
		
					// Layout code 0 puts the answer letter on this tile.
					if (correct == 0) {
					    count++;
				

					// Example: count 8 plus a correct tap gives 9, an ad is attempted, and count
					// returns to 0; count == 20 below can only match if count got past 9 through
					// other listeners without reaching this check at 9.
					if (count == 9) {
						
						try {
							
							if(count<20)
							{
							
							displayInterstitial();
							}
							
						} catch (Exception e) {
					
						}
						count = 0;
					}
					
					if (count == 20) {

						Intent i = new Intent(ImageAlphabetGuess.this,
								MainMenu.class);
						startActivity(i);
				
						try {
							
							displayInterstitial();
						
							
						} catch (Exception e) {
						
						}
						
						
					}
				
					
					
					// A correct pick plays the success sound and then deals the next round at
					// once.
					mediaPlayer = MediaPlayer.create(ImageAlphabetGuess.this, congratSound);
	        		mediaPlayer.seekTo(0);
	        		mediaPlayer.start();
	        		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
	        			@Override
	        			public void onCompletion(MediaPlayer mp) {
	        				mp.release();

	        			}
	        		});
	        		
	        		
					
	        		
					Collections.shuffle(Arrays.asList(random));
					generateResult(random[c]);
					correct = random[c];
					c = random[1];
					
				} else {
					

					// A wrong pick only plays the fail sound; the round, correct and count stay as
					// they were.
					mediaPlayer = MediaPlayer.create(ImageAlphabetGuess.this, failsound);
	        		mediaPlayer.seekTo(0);
	        		mediaPlayer.start();
	        		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
	        			@Override
	        			public void onCompletion(MediaPlayer mp) {
	        				mp.release();

	        			}
	        		});
					
					
				}
				}
				}
		);
			
			
			guessPic2.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					
					
					// Layout code 3 puts the answer letter on this tile.
					if (correct == 3) {
					     count++;
					
			
					// This tile resets at 6, so the 12 check below matches only when count reaches
					// 12 through taps elsewhere.
					if (count == 6) {
						
						try {
							
							if(count<20)
							{
							
							displayInterstitial();
							}
							
					
						} catch (Exception e) {
						
						}
						count = 0;
					}
					
					// Here the ad is attempted before the main menu opens, the reverse of the
					// order in the other tiles.
					if (count ==12) {

						try {
							
							displayInterstitial();
							
						} catch (Exception e) {
						
						}
						
						Intent i = new Intent(ImageAlphabetGuess.this,
								MainMenu.class);
						startActivity(i);
					
					}
					
					
					mediaPlayer = MediaPlayer.create(ImageAlphabetGuess.this, congratSound);
	        		mediaPlayer.seekTo(0);
	        		mediaPlayer.start();
	        		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
	        			@Override
	        			public void onCompletion(MediaPlayer mp) {
	        				mp.release();

	        			}
	        		});

					Collections.shuffle(Arrays.asList(random));
					generateResult(random[c]);
					correct = random[c];
					c = random[1];
				} else {
					mediaPlayer = MediaPlayer.create(ImageAlphabetGuess.this, failsound);
	        		mediaPlayer.seekTo(0);
	        		mediaPlayer.start();
	        		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
	        			@Override
	        			public void onCompletion(MediaPlayer mp) {
	        				mp.release();

	        			}
	        		});

				}
				}
			}
					);
		

			guessPic3.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Layout code 2 puts the answer letter on this tile.
					if (correct == 2) {
					     count++;


					if (count ==6) {
						
						try {
							
							if(count<20)
							{
							
							displayInterstitial();
							}
							
					
						} catch (Exception e) {
						
						}
						count = 0;
					}
					
					// This tile also resets at 6, so 18 is reached only through increments from
					// other listeners.
					if (count == 18) {
						
						Intent i = new Intent(ImageAlphabetGuess.this,
								MainMenu.class);
						startActivity(i);
						
						try {
							
							displayInterstitial();
							
						} catch (Exception e) {
						
						}
					
					}

					
					mediaPlayer = MediaPlayer.create(ImageAlphabetGuess.this, congratSound);
	        		mediaPlayer.seekTo(0);
	        		mediaPlayer.start();
	        		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
	        			@Override
	        			public void onCompletion(MediaPlayer mp) {
	        				mp.release();

	        			}
	        		});
					Collections.shuffle(Arrays.asList(random));
					generateResult(random[c]);
					correct = random[c];
					c = random[1];
				} else {
					
					mediaPlayer = MediaPlayer.create(ImageAlphabetGuess.this, failsound);
	        		mediaPlayer.seekTo(0);
	        		mediaPlayer.start();
	        		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
	        			@Override
	        			public void onCompletion(MediaPlayer mp) {
	        				mp.release();

	        			}
	        		});
				}
				}
			}
			);
			
			guessPic4.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					
					// Layout code 1 puts the answer letter on this tile.
					if (correct == 1) {

					    count++;
			

					if (count == 6) {
						
						try {
							
							if(count<20)
							{
							
							displayInterstitial();
							}
							
						} catch (Exception e) {
					
						}
						count = 0;
					}
					
					// As with the other tiles, 15 can match only after count has passed 6 without
					// this listener seeing it.
					if (count == 15) {
						
						Intent i = new Intent(ImageAlphabetGuess.this,
								MainMenu.class);
						startActivity(i);
						
						try {
							
							displayInterstitial();
							
						} catch (Exception e) {
						
						}
						
					}

					
					mediaPlayer = MediaPlayer.create(ImageAlphabetGuess.this, congratSound);
	        		mediaPlayer.seekTo(0);
	        		mediaPlayer.start();
	        		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
	        			@Override
	        			public void onCompletion(MediaPlayer mp) {
	        				mp.release();

	        			}
	        		});
					Collections.shuffle(Arrays.asList(random));
					generateResult(random[c]);
					correct = random[c];
					c = random[1];
				} else {
					
					mediaPlayer = MediaPlayer.create(ImageAlphabetGuess.this, failsound);
	        		mediaPlayer.seekTo(0);
	        		mediaPlayer.start();
	        		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
	        			@Override
	        			public void onCompletion(MediaPlayer mp) {
	        				mp.release();

	        			}
	        		});
				}
				}
					
			}
			);
		
		}

	// this function sets the position of the view
	// in its container according to the device's resolution
	private RelativeLayout.LayoutParams getViewPos(float width, float height,
			float left, float top, float right, float bottom) {

		// Width and left/right margins are percentages of screen width; height and top/bottom
		// margins are percentages of screen height.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				(int) getSize("w", width), (int) getSize("h", height));
		lp.setMargins((int) getSize("w", left), (int) getSize("h", top),
				(int) getSize("w", right), (int) getSize("h", bottom));
		return lp;
	}

	/**
	 * Inclusive on both ends: for (3, 23), Math.random()*21 truncates to 0..20, and adding 3 gives
	 * 3..23.
	 */
	public int GetRandomNumber(int min, int max) {
		return (int) (Math.random() * (max - min + 1)) + min;
	}

	int random1 = 0;
	int random2 = 0;
	int random3 = 0;

	/**
	 * Gets the drawable id from an image view.
	 * 
	 * @param imgView
	 *            the img view
	 * @return the drawable id
	 * @throws SecurityException
	 *             the security exception
	 * @throws NoSuchFieldException
	 *             the no such field exception
	 * @throws IllegalArgumentException
	 *             the illegal argument exception
	 * @throws IllegalAccessException
	 *             the illegal access exception
	 * @throws ClassNotFoundException
	 *             the class not found exception
	 */
	public static Integer getDrawableId(ImageView imgView)
			throws SecurityException, NoSuchFieldException,
			IllegalArgumentException, IllegalAccessException,
			ClassNotFoundException {
		// Reads ImageView's private mResource field by reflection to get the resource id set via
		// setImageResource; it throws if the field is absent on the running platform.
		Field f = ImageView.class.getDeclaredField("mResource");
		f.setAccessible(true);
		return (Integer) f.get(imgView);
	}

	/**
	 * Any dimension string other than "w" is treated as height.
	 */
	private float getSize(String dimension, float size) {
		float x;
		if (dimension.equals("w")) {
			x = ((size / 100) * width);
		} else {
			x = ((size / 100) * height);
		}
		return x;
	}

	public void generateResult(int check) {
		// Shuffling tempRand and then finding the value 10 yields a uniformly random position from
		// 0 to 25, used as the letter index for both the picture and the answer tile.
		Collections.shuffle(Arrays.asList(tempRand));
		int answerIndex = Arrays.asList(tempRand).indexOf(10);

		
		do {
			// The switch below draws the three distractor indices again, so these values are
			// replaced whenever check is 0 to 3.
			random1 = GetRandomNumber(9, tempRand.length);
			random2 = GetRandomNumber(3, tempRand.length - 3);
			random3 = GetRandomNumber(4, tempRand.length - 9);
		} while (answerIndex == random1 || answerIndex == random2
				|| answerIndex == random3);
		

		// The check value picks which tile gets the answer: 0 goes to guessPic1, 1 to guessPic4, 2
		// to guessPic3 and 3 to guessPic2, matching the `correct` tests in the listeners.
		switch (check) {
		case 0:
			// Draws repeat until the three distractors differ from each other and from the answer;
			// here they fall in 5..24, 3..23 and 4..17, all valid indices.
			do {
				random1 = GetRandomNumber(5, tempRand.length - 2);
				random2 = GetRandomNumber(3, tempRand.length - 3);
				random3 = GetRandomNumber(4, tempRand.length - 9);
			} while (answerIndex == random1 || answerIndex == random2
					|| answerIndex == random3 || random1 == random2
					|| random2 == random3 || random3 == random1);

			AlphabetImageGuessPic.setImageResource(ImagesWords[answerIndex]);
				guessPic1.setImageResource(alphabetImages[answerIndex]);
				guessPic2.setImageResource(alphabetImages[random1]);
				guessPic3.setImageResource(alphabetImages[random2]);
				guessPic4.setImageResource(alphabetImages[random3]);

			break;

		case 1:
			do {
				// These ranges are 1..25, 3..23 and 0..25, all within the 26-entry arrays.
				random1 = GetRandomNumber(1, tempRand.length - 1);
				random2 = GetRandomNumber(3, tempRand.length - 3);
				random3 = GetRandomNumber(0, tempRand.length - 1);
			} while (answerIndex == random1 || answerIndex == random2
					|| answerIndex == random3 || random1 == random2
					|| random2 == random3 || random3 == random1);

			AlphabetImageGuessPic.setImageResource(ImagesWords[answerIndex]);
			guessPic4.setImageResource(alphabetImages[answerIndex]);
			guessPic1.setImageResource(alphabetImages[random1]);
		    guessPic2.setImageResource(alphabetImages[random2]);
			guessPic3.setImageResource(alphabetImages[random3]);

			// The distractor fields are cleared after the tiles are set; their values matter only
			// within this call.
			random1 = 0;
			random2 = 0;
			random3 = 0;
			break;
		case 2:
			do {
				random1 = GetRandomNumber(1, tempRand.length - 1);
				random2 = GetRandomNumber(3, tempRand.length - 3);
				random3 = GetRandomNumber(0, tempRand.length - 1);
			} while (answerIndex == random1 || answerIndex == random2
					|| answerIndex == random3 || random1 == random2
					|| random2 == random3 || random3 == random1);

			AlphabetImageGuessPic.setImageResource(ImagesWords[answerIndex]);
			guessPic3.setImageResource(alphabetImages[answerIndex]);
			guessPic1.setImageResource(alphabetImages[random1]);
			guessPic4.setImageResource(alphabetImages[random2]);
	        guessPic2.setImageResource(alphabetImages[random3]);

			random1 = 0;
			random2 = 0;
			random3 = 0;
			break;
		case 3:
			do {
				random1 = GetRandomNumber(1, tempRand.length - 1);
				random2 = GetRandomNumber(3, tempRand.length - 3);
				random3 = GetRandomNumber(0, tempRand.length - 1);
			} while (answerIndex == random1 || answerIndex == random2
					|| answerIndex == random3 || random1 == random2
					|| random2 == random3 || random3 == random1);

			AlphabetImageGuessPic.setImageResource(ImagesWords[answerIndex]);
		     guessPic2.setImageResource(alphabetImages[answerIndex]);
			guessPic3.setImageResource(alphabetImages[random1]);
			guessPic1.setImageResource(alphabetImages[random2]);
		     guessPic4.setImageResource(alphabetImages[random3]);

			random1 = 0;
			random2 = 0;
			random3 = 0;
			break;
		}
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
	 * Back closes this activity directly, with no ad attempt and no sound, unlike the home button.
	 */
	@Override
	public void onBackPressed() {
	
		finish();
	
		return;
	}

	  private void InitAdmobBanner() {
			// The banner comes from the layout, so setContentView must run before this lookup.
			AdView adview = findViewById(R.id.adView);
			adview.loadAd(new AdRequest.Builder().build());

		}
	   private void displayInterstitial() {
              
       // If no ad has finished loading, nothing is shown and the caller carries on.
       if (interstitial.isLoaded()) {
       	
       	interstitial.show();
       	// A shown ad is used up, so the next one is requested for the later attempts.
       	interstitial.loadAd(new AdRequest.Builder().build());

       }
   }
}
