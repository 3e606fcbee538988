/*
 * Runs a vowel-picking game in which three image slots show one vowel picture and two consonant
 * pictures, and a tap on a slot reads back that slot's drawable id to judge the answer. A correct
 * tap or the next button adds to count, deals a new round through ShuffleArray and generateResult,
 * and hides the blinking hint, while a wrong tap only plays the fail sound and leaves the round as
 * it is. Every sixth advance sets count back to 0 and raises goToMainMenu, which tries an
 * interstitial on the first two rollovers and on the third starts MainMenu and resets
 * goToMainMenu. The slot that gets the vowel is read from the shuffled random array at position c,
 * and each round sets c for the next round.
 */
package welleren.kid.skill.games.kids.learning.abc.puzzles;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;
import java.util.Random;

/**
 * State lives in plain instance fields that onCreate does not restore from savedInstanceState, so
 * a recreated activity starts again with count and goToMainMenu at 0 and c at 0.
 */
public class VowelSelect extends Activity {

	/**
	 * count is shared by every image handler and by the next button. Each of them checks for 6
	 * right after adding to it and sets it back to 0 there.
	 */
	private int count = 0, congratSound = R.raw.ohhh_yes, failsound=R.raw.ooh_no;
	/**
	 * Each tap replaces this reference with a new player, and every player releases itself in its
	 * own completion listener, so the field may point at an already released player.
	 */
	MediaPlayer mediaPlayer;
	/**
	 * img1 to img3 are the answer slots, each checked by its own listener, and pointer is the
	 * blinking hint that disappears after the first advance.
	 */
	private ImageView img1, img2, img3, pointer;
	private Button nextButton, home;
	private TextView direction;
	private Animation animBlink;
	/**
	 * Counts rollovers of count, so it reaches 3 after 18 advances counted from 0, and it is set
	 * back to 0 once MainMenu has been started.
	 */
	int goToMainMenu = 0;
	/**
	 * Shared by every displayInterstitial call, which only shows it when a load has finished.
	 */
	private InterstitialAd interstitial;

	/**
	 * Always holds some order of 0, 1 and 2, because ShuffleArray only swaps entries, so random[c]
	 * is always a valid case for generateResult.
	 */
	private int[] random = { 0, 1, 2 };
	/**
	 * random1 to random3 are indexes into the shuffled vowel and consonet arrays, not resource
	 * ids, and c is a position in random kept between rounds.
	 */
	private int random1, random2, random3,c=0;

	/**
	 * Deals one round by placing a vowel in the slot numbered q, with 0 for img1 and 2 for img3,
	 * and consonants in the other two slots; for any other q the switch matches nothing and the
	 * images stay as they were.
	 */
	public void generateResult(int q) {
		// Both arrays are shuffled in place, so the order of their entries carries over and
		// changes from round to round, and the index picks below land on arbitrary letters.
		ShuffleArray(vowel);
		ShuffleArray(consonet);
		random1 = GetRandomNumber(0, vowel.length - 1);
		random2 = GetRandomNumber(0, consonet.length - 1);
		// GetRandomNumber is inclusive at both ends, so random2 runs over 0 to 20 of the 21
		// consonants and random3 over 4 to 19.
		random3 = GetRandomNumber(4, consonet.length - 2);
			switch (q) {
			case 0:
				img1.setImageResource(vowel[random1]);
				img2.setImageResource(consonet[random2]);
				img3.setImageResource(consonet[random3]);
				break;
			case 1:
				img1.setImageResource(consonet[random3]);
				img2.setImageResource(vowel[random1]);
				img3.setImageResource(consonet[random2]);
				break;
			case 2:
				img1.setImageResource(consonet[random2]);
				img2.setImageResource(consonet[random3]);
				img3.setImageResource(vowel[random1]);
				break;
			}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vowels);
		// The banner is loaded here once, and the interstitial below is set up separately.
		InitAdmobBanner();
		// The interstitial is requested when the activity is created. Taps before it has
		// loaded show no ad.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		interstitial.loadAd(new AdRequest.Builder().build());
		nextButton = findViewById(R.id.btn_next);
		img1 = findViewById(R.id.guess_image_1);
		img2 = findViewById(R.id.guess_image_2);
		img3 = findViewById(R.id.guess_image_3);
		pointer = findViewById(R.id.pointer_1);
		direction = findViewById(R.id.direction_1);
		home=findViewById(R.id.btn_home_main);
		
		// The blink animation stays attached to the pointer until the first advance clears it and
		// sets the pointer to GONE.
		animBlink = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.blink);
		pointer.setAnimation(animBlink);
		
		// Home tries an interstitial, plays the click sound, and finishes the activity straight
		// away instead of starting MainMenu.
		home.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				displayInterstitial();
				mediaPlayer = MediaPlayer.create(VowelSelect.this, R.raw.click);
				mediaPlayer.seekTo(0);
				mediaPlayer.start();
				// The player frees itself once the click finishes, so the code does not need to
				// keep a handle to it.
				mediaPlayer.setOnCompletionListener(new OnCompletionListener() {
					public void onCompletion(MediaPlayer mp) {
						mp.release();
					}
				});
				finish();
				
			}
		});

		img1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// If the reflective read below throws, the exception is printed and imageid stays
				// 0, which matches no vowel and so takes the fail branch.
				int imageid = 0;
				try {
					imageid = getDrawableId(img1);
				} catch (SecurityException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (NoSuchFieldException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
				// A tap counts as correct when the slot's id equals any of the five vowel
				// drawables, and each of those five branches does the same work except for the
				// last count check.
				if (imageid == R.drawable.ac) {
					mediaPlayer = MediaPlayer.create(VowelSelect.this,
							congratSound);
					mediaPlayer.seekTo(0);
					mediaPlayer.start();
					mediaPlayer
							.setOnCompletionListener(new OnCompletionListener() {
								public void onCompletion(MediaPlayer mp) {
									mp.release();
								}
							});
					// count goes up once per correct answer or skip, and the check right after
					// brings it back to 0 when it reaches 6.
					count = count + 1;
					if(count==6){
						// Worked example from a fresh start: advances 6 and 12 raise goToMainMenu
						// to 1 and 2 and each try an interstitial, and advance 18 raises it to 3
						// and skips that attempt.
						goToMainMenu++;
						if(goToMainMenu<3){
							try {
								displayInterstitial();
							} catch (Exception e) {
							}
						}
						count =0;
					}
					// Only true on the third rollover; MainMenu is started without finishing this
					// activity, and goToMainMenu returns to 0 so the cycle can run again.
					if(goToMainMenu==3){
						try {
							displayInterstitial();
						} catch (Exception e) {
						}
						Intent mainMenu = new Intent(VowelSelect.this,MainMenu.class);
						startActivity(mainMenu);
						goToMainMenu=0;
					}
																	
					// The next vowel slot is random[c] after the shuffle, and then c becomes
					// whatever random[1] holds. For example, with c at 0 and random shuffled to
					// {1, 2, 0}, the vowel goes to img2 and c becomes 2.
					ShuffleArray(random);
					generateResult(random[c]);
					c=random[1];
					
					// Hiding the hint on every advance is harmless after the first, because
					// clearAnimation and GONE can be repeated.
					pointer.clearAnimation();
					pointer.setVisibility(View.GONE);
					direction.setVisibility(View.GONE);

					// This is compared after the reset to 0 above, so count is below 6 here.
					if (count == 18) {
						try {
							displayInterstitial();
						} catch (Exception e) {
						}
						Intent mainMenu = new Intent(VowelSelect.this,
								MainMenu.class);
						startActivity(mainMenu);
					}

				} else if (imageid == R.drawable.ec) {
					mediaPlayer = MediaPlayer.create(VowelSelect.this,
							congratSound);
					mediaPlayer.seekTo(0);
					mediaPlayer.start();
					mediaPlayer
							.setOnCompletionListener(new OnCompletionListener() {
								public void onCompletion(MediaPlayer mp) {
									mp.release();
								}
							});
					count = count + 1;
					if(count==6){
						goToMainMenu++;
						if(goToMainMenu<3){
							try {
								displayInterstitial();
							} catch (Exception e) {
							}
						}
						count=0;
					}
					if(goToMainMenu==3){
						try {
							displayInterstitial();
						} catch (Exception e) {
						}
						Intent mainMenu = new Intent(VowelSelect.this,MainMenu.class);
						startActivity(mainMenu);
						goToMainMenu=0;
					}
					ShuffleArray(random);
					generateResult(random[c]);
					c=random[1];
					
					pointer.clearAnimation();
					pointer.setVisibility(View.GONE);
					direction.setVisibility(View.GONE);

					if (count == 20) {
						Intent mainMenu = new Intent(VowelSelect.this,
								MainMenu.class);
						startActivity(mainMenu);
					}
				} else if (imageid == R.drawable.ic) {
					mediaPlayer = MediaPlayer.create(VowelSelect.this,
							congratSound);
					mediaPlayer.seekTo(0);
					mediaPlayer.start();
					mediaPlayer
							.setOnCompletionListener(new OnCompletionListener() {
								public void onCompletion(MediaPlayer mp) {
									mp.release();
								}
							});
					count = count + 1;
					if(count==6){
						goToMainMenu++;
						if(goToMainMenu<3){
							try {
								displayInterstitial();
							} catch (Exception e) {
							}
						}
						count =0;
					}
					if(goToMainMenu==3){
						try {
							displayInterstitial();
						} catch (Exception e) {
						}
						Intent mainMenu = new Intent(VowelSelect.this,MainMenu.class);
						startActivity(mainMenu);
						goToMainMenu=0;
					}
					ShuffleArray(random);
					generateResult(random[c]);
					c=random[1];
					pointer.clearAnimation();
					pointer.setVisibility(View.GONE);
					direction.setVisibility(View.GONE);

					if (count == 15) {
						try {
							displayInterstitial();
						} catch (Exception e) {
						}
						Intent mainMenu = new Intent(VowelSelect.this,
								MainMenu.class);
						startActivity(mainMenu);

					}

				} else if (imageid == R.drawable.oc) {
					mediaPlayer = MediaPlayer.create(VowelSelect.this,
							congratSound);
					mediaPlayer.seekTo(0);
					mediaPlayer.start();
					mediaPlayer
							.setOnCompletionListener(new OnCompletionListener() {
								public void onCompletion(MediaPlayer mp) {
									mp.release();
								}
							});
					count = count + 1;
					if(count==6){
						goToMainMenu++;
						if(goToMainMenu<3){
							try {
								displayInterstitial();
							} catch (Exception e) {
							}
						}
						count=0;
					}
					// Unlike the ac and ec branches of this listener, this branch and the uc
					// branch start MainMenu without trying an interstitial first.
					if(goToMainMenu==3){
						
						Intent mainMenu = new Intent(VowelSelect.this,MainMenu.class);
						startActivity(mainMenu);
						goToMainMenu=0;
					}
					ShuffleArray(random);
					generateResult(random[c]);
					c=random[1];
					pointer.clearAnimation();
					pointer.setVisibility(View.GONE);
					direction.setVisibility(View.GONE);

					// count is below 6 at this point, as it is in every branch after the rollover
					// reset.
					if (count == 20) {
						Intent mainMenu = new Intent(VowelSelect.this,
								MainMenu.class);
						startActivity(mainMenu);
					}
				} else if (imageid == R.drawable.uc) {
					mediaPlayer = MediaPlayer.create(VowelSelect.this,
							congratSound);
					mediaPlayer.seekTo(0);
					mediaPlayer.start();
					mediaPlayer
							.setOnCompletionListener(new OnCompletionListener() {
								public void onCompletion(MediaPlayer mp) {
									mp.release();
								}
							});
					count = count + 1;
					if(count==6){
						goToMainMenu++;
						if(goToMainMenu<3){
							try {
								displayInterstitial();
							} catch (Exception e) {
							}
						}
						count=0;
					}
					if(goToMainMenu==3){
						
						Intent mainMenu = new Intent(VowelSelect.this,MainMenu.class);
						startActivity(mainMenu);
						goToMainMenu=0;
					}
					ShuffleArray(random);
					generateResult(random[c]);
					c=random[1];
					pointer.clearAnimation();
					pointer.setVisibility(View.GONE);
					direction.setVisibility(View.GONE);

					if (count == 16) {
						try {
							displayInterstitial();
						} catch (Exception e) {
						}
						Intent mainMenu = new Intent(VowelSelect.this,
								MainMenu.class);
						startActivity(mainMenu);
					}
				} else {
					// A wrong tap plays the fail sound only, so count, goToMainMenu, c and the
					// slots stay as they were and the player can try again.
					mediaPlayer = MediaPlayer.create(VowelSelect.this,
							failsound);
					mediaPlayer.seekTo(0);
					mediaPlayer.start();
					mediaPlayer
							.setOnCompletionListener(new OnCompletionListener() {
								public void onCompletion(MediaPlayer mp) {
									mp.release();
								}
							});
				}
			}
		});
		// Mirrors the img1 listener with img2 as the source: five vowel branches with the same
		// count, rollover and new-round steps, then the fail sound for anything else.
		img2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				int imageid = 0;
				try {
					imageid = getDrawableId(img2);
				} catch (SecurityException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (NoSuchFieldException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}

				if (imageid == R.drawable.ac) {
					mediaPlayer = MediaPlayer.create(VowelSelect.this,
							congratSound);
					mediaPlayer.seekTo(0);
					mediaPlayer.start();
					mediaPlayer
							.setOnCompletionListener(new OnCompletionListener() {
								public void onCompletion(MediaPlayer mp) {
									mp.release();
								}
							});
					count = count + 1;
					if(count==6){
						goToMainMenu++;
						if(goToMainMenu<3){
							try {
								displayInterstitial();
							} catch (Exception e) {
							}
						}
						count=0;
					}
					if(goToMainMenu==3){
						try {
							displayInterstitial();
						} catch (Exception e) {
						}
						Intent mainMenu = new Intent(VowelSelect.this,
								MainMenu.class);
						startActivity(mainMenu);
						goToMainMenu=0;
					}
					ShuffleArray(random);
					generateResult(random[c]);
					c=random[1];
					pointer.clearAnimation();
					pointer.setVisibility(View.GONE);
					direction.setVisibility(View.GONE);

					if (count == 18) {
						Intent mainMenu = new Intent(VowelSelect.this,
								MainMenu.class);
						startActivity(mainMenu);
					}

				} else if (imageid == R.drawable.ec) {
					mediaPlayer = MediaPlayer.create(VowelSelect.this,
							congratSound);
					mediaPlayer.seekTo(0);
					mediaPlayer.start();
					mediaPlayer
							.setOnCompletionListener(new OnCompletionListener() {
								public void onCompletion(MediaPlayer mp) {
									mp.release();
								}
							});
					count = count + 1;
					if(count==6){
						goToMainMenu++;
						if(goToMainMenu<3){
							try {
								displayInterstitial();
							} catch (Exception e) {
							}
						}
						count =0;
					}
					if(goToMainMenu==3){
						try {
							displayInterstitial();
						} catch (Exception e) {
						}
						Intent mainMenu = new Intent(VowelSelect.this,
								MainMenu.class);
						startActivity(mainMenu);
						goToMainMenu=0;
					}
					ShuffleArray(random);
					generateResult(random[c]);
					c=random[1];
					pointer.clearAnimation();
					pointer.setVisibility(View.GONE);
					direction.setVisibility(View.GONE);

					if (count == 20) {
						// This call and a few others in these listeners are made without the try
						// and catch that surrounds most displayInterstitial calls.
						displayInterstitial();
						Intent mainMenu = new Intent(VowelSelect.this,
								MainMenu.class);
						startActivity(mainMenu);
					}
				} else if (imageid == R.drawable.ic) {
					mediaPlayer = MediaPlayer.create(VowelSelect.this,
							congratSound);
					mediaPlayer.seekTo(0);
					mediaPlayer.start();
					mediaPlayer
							.setOnCompletionListener(new OnCompletionListener() {
								public void onCompletion(MediaPlayer mp) {
									mp.release();
								}
							});
					count = count + 1;
					if(count==6){
						goToMainMenu++;
						if(goToMainMenu<3){
							try {
								displayInterstitial();
							} catch (Exception e) {
							}
						}
						count=0;
					}
					if(goToMainMenu==3){
						
						Intent mainMenu = new Intent(VowelSelect.this,
								MainMenu.class);
						startActivity(mainMenu);
						goToMainMenu=0;
					}
					ShuffleArray(random);
					generateResult(random[c]);
					c=random[1];
					pointer.clearAnimation();
					pointer.setVisibility(View.GONE);
					direction.setVisibility(View.GONE);

					if (count == 12) {
						try {
							displayInterstitial();
						} catch (Exception e) {
						}
						Intent mainMenu = new Intent(VowelSelect.this,
								MainMenu.class);
						startActivity(mainMenu);
					}
				} else if (imageid == R.drawable.oc) {
					mediaPlayer = MediaPlayer.create(VowelSelect.this,
							congratSound);
					mediaPlayer.seekTo(0);
					mediaPlayer.start();
					mediaPlayer
							.setOnCompletionListener(new OnCompletionListener() {
								public void onCompletion(MediaPlayer mp) {
									mp.release();
								}
							});
					count = count + 1;
					if(count==6){
						goToMainMenu++;
						if(goToMainMenu<3){
							try {
								displayInterstitial();
							} catch (Exception e) {
							}
						}
						count=0;
					}
					if(goToMainMenu==3){
						// The oc branch of img2 tries an interstitial here before starting
						// MainMenu, while its ic and uc branches do not.
						displayInterstitial();
						Intent mainMenu = new Intent(VowelSelect.this,MainMenu.class);
						startActivity(mainMenu);
						goToMainMenu=0;
					}
					ShuffleArray(random);
					generateResult(random[c]);
					c=random[1];
					pointer.clearAnimation();
					pointer.setVisibility(View.GONE);
					direction.setVisibility(View.GONE);

					if (count == 18) {
						displayInterstitial();
						Intent mainMenu = new Intent(VowelSelect.this,
								MainMenu.class);
						startActivity(mainMenu);
					}
				} else if (imageid == R.drawable.uc) {
					mediaPlayer = MediaPlayer.create(VowelSelect.this,
							congratSound);
					mediaPlayer.seekTo(0);
					mediaPlayer.start();
					mediaPlayer
							.setOnCompletionListener(new OnCompletionListener() {
								public void onCompletion(MediaPlayer mp) {
									mp.release();
								}
							});
					count = count + 1;
					if(count==6){
						goToMainMenu++;
						if(goToMainMenu<3){
							try {
								displayInterstitial();
							} catch (Exception e) {
							}
						}
						count =0 ;
					}
					if(goToMainMenu==3){
						
						Intent mainMenu = new Intent(VowelSelect.this,
								MainMenu.class);
						startActivity(mainMenu);
						goToMainMenu=0;
					}
					ShuffleArray(random);
					generateResult(random[c]);
					c=random[1];
					pointer.clearAnimation();
					pointer.setVisibility(View.GONE);
					direction.setVisibility(View.GONE);

					if (count == 20) {
						Intent mainMenu = new Intent(VowelSelect.this,
								MainMenu.class);
						startActivity(mainMenu);
					}
				} else {
					mediaPlayer = MediaPlayer.create(VowelSelect.this,
							failsound);
					mediaPlayer.seekTo(0);
					mediaPlayer.start();
					mediaPlayer
							.setOnCompletionListener(new OnCompletionListener() {
								public void onCompletion(MediaPlayer mp) {
									mp.release();
								}
							});
				}
			}
		});
		// Mirrors the img1 and img2 listeners for the third slot, so any of the three slots can
		// hold the correct vowel in a round.
		img3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				int imageid = 0;
				try {
					imageid = getDrawableId(img3);
				} catch (SecurityException e) {
					e.printStackTrace();
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (NoSuchFieldException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}

				if (imageid == R.drawable.ac) {
					mediaPlayer = MediaPlayer.create(VowelSelect.this,
							congratSound);
					mediaPlayer.seekTo(0);
					mediaPlayer.start();
					mediaPlayer
							.setOnCompletionListener(new OnCompletionListener() {
								public void onCompletion(MediaPlayer mp) {
									mp.release();
								}
							});
					count = count + 1;
					if(count==6){
						goToMainMenu++;
						if(goToMainMenu<3){
							try {
								displayInterstitial();
							} catch (Exception e) {
							}
						}
						count = 0;
					}
					// Same third-rollover path as the other listeners, with the interstitial
					// attempt made here only in the ac branch.
					if(goToMainMenu==3){
						displayInterstitial();
						Intent mainMenu = new Intent(VowelSelect.this,
								MainMenu.class);
						startActivity(mainMenu);
						goToMainMenu=0;
					}
					ShuffleArray(random);
					generateResult(random[c]);
					c=random[1];
					pointer.clearAnimation();
					pointer.setVisibility(View.GONE);
					direction.setVisibility(View.GONE);

					if (count == 10) {
						Intent mainMenu = new Intent(VowelSelect.this,
								MainMenu.class);
						startActivity(mainMenu);
					}

				} else if (imageid == R.drawable.ec) {
					mediaPlayer = MediaPlayer.create(VowelSelect.this,
							congratSound);
					mediaPlayer.seekTo(0);
					mediaPlayer.start();
					mediaPlayer
							.setOnCompletionListener(new OnCompletionListener() {
								public void onCompletion(MediaPlayer mp) {
									mp.release();
								}
							});
					count = count + 1;
					if(count==6){
						goToMainMenu++;
						if(goToMainMenu<3){
							try {
								displayInterstitial();
							} catch (Exception e) {
							}
						}
						count=0;
					}
					// No interstitial attempt in this branch before MainMenu; the ic, oc and uc
					// branches of img3 do the same.
					if(goToMainMenu==3){
						
						Intent mainMenu = new Intent(VowelSelect.this,
								MainMenu.class);
						startActivity(mainMenu);
						goToMainMenu=0;
					}
					ShuffleArray(random);
					generateResult(random[c]);
					c=random[1];
					pointer.clearAnimation();
					pointer.setVisibility(View.GONE);
					direction.setVisibility(View.GONE);

					if (count == 20) {
						displayInterstitial();
						Intent mainMenu = new Intent(VowelSelect.this,
								MainMenu.class);
						startActivity(mainMenu);
					}
				} else if (imageid == R.drawable.ic) {
					mediaPlayer = MediaPlayer.create(VowelSelect.this,
							congratSound);
					mediaPlayer.seekTo(0);
					mediaPlayer.start();
					mediaPlayer
							.setOnCompletionListener(new OnCompletionListener() {
								public void onCompletion(MediaPlayer mp) {
									mp.release();
								}
							});
					count = count + 1;
					if(count==6){
						goToMainMenu++;
						if(goToMainMenu<3){
							try {
								displayInterstitial();
							} catch (Exception e) {
							}
						}
						count=0;
					}
					if(goToMainMenu==3){
					
						Intent mainMenu = new Intent(VowelSelect.this,
								MainMenu.class);
						startActivity(mainMenu);
						goToMainMenu=0;	
					}
					ShuffleArray(random);
					generateResult(random[c]);
					c=random[1];
					pointer.clearAnimation();
					pointer.setVisibility(View.GONE);
					direction.setVisibility(View.GONE);

					// count stays below 6 here, like the trailing checks in the other branches.
					if (count == 16) {
						displayInterstitial();
						Intent mainMenu = new Intent(VowelSelect.this,
								MainMenu.class);
						startActivity(mainMenu);
					}
				} else if (imageid == R.drawable.oc) {
					mediaPlayer = MediaPlayer.create(VowelSelect.this,
							congratSound);
					mediaPlayer.seekTo(0);
					mediaPlayer.start();
					mediaPlayer
							.setOnCompletionListener(new OnCompletionListener() {
								public void onCompletion(MediaPlayer mp) {
									mp.release();
								}
							});
					count = count + 1;
					if(count==6){
						goToMainMenu++;
						if(goToMainMenu<3){
							try {
								displayInterstitial();
							} catch (Exception e) {
							}
						}
						count=0;
					}
					if(goToMainMenu==3){
				
						Intent mainMenu = new Intent(VowelSelect.this,
								MainMenu.class);
						startActivity(mainMenu);
						goToMainMenu=0;
					}
					ShuffleArray(random);
					generateResult(random[c]);
					c=random[1];
					pointer.clearAnimation();
					pointer.setVisibility(View.GONE);
					direction.setVisibility(View.GONE);

					if (count == 16) {
						Intent mainMenu = new Intent(VowelSelect.this,
								MainMenu.class);
						startActivity(mainMenu);
					}
				} else if (imageid == R.drawable.uc) {
					mediaPlayer = MediaPlayer.create(VowelSelect.this,
							congratSound);
					mediaPlayer.seekTo(0);
					mediaPlayer.start();
					mediaPlayer
							.setOnCompletionListener(new OnCompletionListener() {
								public void onCompletion(MediaPlayer mp) {
									mp.release();
								}
							});
					count = count + 1;
					if(count==6){
						goToMainMenu++;
						if(goToMainMenu<3){
							try {
								displayInterstitial();
							} catch (Exception e) {
							}
						}
						count=0;
					}
					if(goToMainMenu==3){
						
						Intent mainMenu = new Intent(VowelSelect.this,
								MainMenu.class);
						startActivity(mainMenu);
						goToMainMenu=0;
					}
					ShuffleArray(random);
					generateResult(random[c]);
					c=random[1];
					pointer.clearAnimation();
					pointer.setVisibility(View.GONE);
					direction.setVisibility(View.GONE);

					if (count == 20) {
						displayInterstitial();
						Intent mainMenu = new Intent(VowelSelect.this,
								MainMenu.class);
						startActivity(mainMenu);
					}
				} else {
					mediaPlayer = MediaPlayer.create(VowelSelect.this,
							failsound);
					mediaPlayer.seekTo(0);
					mediaPlayer.start();
					mediaPlayer
							.setOnCompletionListener(new OnCompletionListener() {
								public void onCompletion(MediaPlayer mp) {
									mp.release();
								}
							});
				}
			}
		});
		// A skip changes the same shared count and goToMainMenu as the image listeners, so skips
		// and correct answers move toward the same rollover.
		nextButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A skip advances count like a correct answer, with the same rollover at 6, and
				// deals a new round.
				count = count + 1;
				if(count==6){
					goToMainMenu++;
					if(goToMainMenu<3){
						try {
							displayInterstitial();
						} catch (Exception e) {
						}
					}
					count=0;
				}
				if(goToMainMenu==3){
					try {
						displayInterstitial();
					} catch (Exception e) {
					}
					Intent mainMenu = new Intent(VowelSelect.this,MainMenu.class);
					startActivity(mainMenu);
					goToMainMenu=0;
				}
				// Same new-round steps as a correct answer, which also hide the hint if the player
				// skips before answering.
				ShuffleArray(random);
				generateResult(random[c]);
				c=random[1];
				pointer.clearAnimation();
				pointer.setVisibility(View.GONE);
				direction.setVisibility(View.GONE);
				if (count == 10) {
					Intent mainMenu = new Intent(VowelSelect.this,
							MainMenu.class);
					startActivity(mainMenu);
				}
			}
		});

	}

	// Reads the resource id ImageView keeps from setImageResource via reflection.
	public static Integer getDrawableId(ImageView imageView)
			throws SecurityException, NoSuchFieldException,
			IllegalArgumentException, IllegalAccessException,
			ClassNotFoundException {

		// getDeclaredField looks only at fields declared in ImageView itself and throws
		// NoSuchFieldException when no field has this name; the callers catch that.
		Field field = ImageView.class.getDeclaredField("mResource");
		// The field is not public, so access has to be allowed before field.get can read it.
		field.setAccessible(true);

		// The value is cast to Integer, and the callers unbox it into an int to compare with the
		// R.drawable constants.
		return (Integer) field.get(imageView);
	}

	/**
	 * The five vowel ids that the image listeners accept as correct; generateResult reorders this
	 * array in place on every round.
	 */
	private int[] vowel = { R.drawable.ac, R.drawable.ec, R.drawable.ic,
			R.drawable.oc, R.drawable.uc };

	/**
	 * Calls GetRandomNumber once per vowel and keeps only the last result, so it returns a single
	 * index from 0 to 4 into vowel, not a drawable id.
	 */
	public int ReturnRandomVowel() {

		int RandomIndex = 0;
		for (int i = 0; i < vowel.length; i++) {
			RandomIndex = GetRandomNumber(0, vowel.length - 1);
		}
		return RandomIndex;

	}

	/**
	 * Twenty-one consonant drawables with indexes 0 to 20; generateResult also shuffles this array
	 * in place on every round.
	 */
	private int[] consonet = { R.drawable.bc, R.drawable.cc, R.drawable.dc,
			R.drawable.fc, R.drawable.gc, R.drawable.hc, R.drawable.jc,
			R.drawable.kc, R.drawable.lc, R.drawable.mc, R.drawable.nc,
			R.drawable.pc, R.drawable.qc, R.drawable.rc, R.drawable.sc,
			R.drawable.tc, R.drawable.vc, R.drawable.wc, R.drawable.xc,
			R.drawable.yc, R.drawable.zc };

	/**
	 * Same pattern as ReturnRandomVowel: 21 draws with only the last one kept, returning an index
	 * from 0 to 20 into consonet.
	 */
	public int ReturnRandomConsonent() {

		int RandomIndex1 = 0;
		for (int i = 0; i < consonet.length; i++) {
			RandomIndex1 = GetRandomNumber(0, consonet.length - 1);
		}
		return RandomIndex1;

	}

	/**
	 * Inclusive at both ends: Math.random is in the range from 0 up to but not including 1, scaled
	 * by max minus min plus 1 and truncated. For min 4 and max 19 the width is 16, so the result
	 * runs from 4 to 19.
	 */
	public int GetRandomNumber(int min, int max) {
		return (int) (Math.random() * ((max - min) + 1)) + min;
	}

	/**
	 * Fisher-Yates shuffle that walks from the last index down to 1 and swaps each slot with a
	 * random index from 0 up to that slot, so every order of the entries is possible.
	 */
	private void ShuffleArray(int[] array) {

		int index;
		Random random = new Random();
		for (int i = array.length - 1; i > 0; i--) {
			index = random.nextInt(i + 1);
			// The guard is needed because an XOR swap of an element with itself sets it to 0,
			// which would put an invalid value into random or a resource id array.
			if (index != i) {
				// Three XORs swap the two entries without a temporary variable; for example,
				// array[0] = 0 and array[2] = 2 end up as 2 and 0.
				array[index] ^= array[i];
				array[i] ^= array[index];
				array[index] ^= array[i];
			}
		}
	}

	/**
	 * Only passes through to the superclass, so returning to this activity keeps the current round
	 * and counters.
	 */
	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Needs setContentView to have run first, because it looks up the adView in the vowels layout.
	 */
	private void InitAdmobBanner() {
		AdView adview = findViewById(R.id.adView);
		adview.loadAd(new AdRequest.Builder().build());
	}

	private void displayInterstitial() {
		// isLoaded stays false until a requested ad has arrived, so early taps and taps right
		// after a show do nothing here.
		if (interstitial.isLoaded()) {
			interstitial.show();
			// A shown ad is used up, so the next one is requested for the later attempts.
			interstitial.loadAd(new AdRequest.Builder().build());
		}
	}

}
