/*
 * Plays an ad as a timed image instead of a decoded video. The ad's first image is shown in an
 * AdImageView; once it loads, the view reports prepared and start, and a one-second scheduler
 * advances currentPosition and reports progress until it equals durationMs. At that point
 * completion is reported, a video-play report is sent and stop shuts the timer down. playerState
 * holds integer codes (4 started, 5 paused, 6 resumed, 10 completed, 11 after stop) that pause,
 * resume and isActive gate on. Callbacks and view changes run on the main thread through
 * mainHandler, while the scheduler thread only posts work to it.
 */
package com.vivo.mobilead.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.vivo.ad.model.AdMaterial;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AdSettings;
import com.vivo.ad.view.AdImageView;
import com.vivo.google.android.exoplayer3.extend.VideoConstant;
import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.unified.base.callback.ADWidgetClickListener;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.LogUtil;
import com.vivo.mobilead.util.WebReporter;
import com.vivo.mobilead.util.imageload.ImageLoader;
import com.vivo.mobilead.util.image.loader.callback.ImageLoadListener;
import com.vivo.mobilead.util.thread.SafeRunnable;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.crypto.ByteStringDecrypter;
import app.crypto.StringDecoderA;

public class VideoPlayerView extends DirectSession {

	private static final String TAG = VideoPlayerView.class.getSimpleName();
	private AdModel adModel;
	private AdImageView adView;
	private LegacySession statsData;
	private Session mediaCallback;

	/**
	 * Starts at 1, a state that neither pause nor resume acts on.
	 */
	private int playerState = 1;
	private int currentPosition;
	private int durationMs;
	/**
	 * Kept at least as large as durationMs by setAdData.
	 */
	private int maxDurationMs;
	private long lastPosition;
	private ScheduledExecutorService scheduler;
	private Handler mainHandler = new Handler(Looper.getMainLooper());

	private float touchDownY;
	/**
	 * Starts true, so the first focus gain calls resume; that call does nothing unless the state
	 * is 5.
	 */
	private boolean wasPlaying = true;
	/**
	 * Default in seconds; getDuration overwrites it from the ad settings when they are present.
	 */
	private int durationSeconds = 15;
	
	public VideoPlayerView(Context context) {
		super(context);
		VideoConstant.PlayerType playerType = VideoConstant.PlayerType.ANDROID;
	}
	
	@Override
	public int getDuration() {
		// The setting is in seconds: a value of 15 is cached in durationSeconds and returned as
		// 15000 ms.
		if (this.adModel != null && this.adModel.getAdSettings() != null) {
			this.durationSeconds = this.adModel.getAdSettings().getVideoDuration();
			return this.durationSeconds * 1000;
		}
		return this.durationSeconds;
	}
	
	@Override
	public void setNeedLooper(boolean flag) {
	}

	@Override
	public void initView() {
		this.adView = new AdImageView(getContext());
		this.adView.setLayoutParams(
				new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.MATCH_PARENT));
		// Widget clicks on the image are forwarded as this view's own click, so one click listener
		// on the player handles them.
		this.adView.setOnADWidgetClickListener(new ADWidgetClickListener() {
			@Override
			public void onClick(View view, AdRequest adRequest) {
				VideoPlayerView.this.performClick();
			}
		});
		addView(this.adView);
		setBackgroundColor(Color.BLACK);
		// Created here; onPlaybackCompleted reads its fields for the play report.
		this.statsData = new LegacySession();
		onViewInitialized();
	}

	private void hideLoadingView() {
		try {
			// The state changes at once on the caller's thread, while the visibility and
			// keep-screen-on changes are posted to the main thread.
			this.playerState = 11;
			mainHandler.post(new SafeRunnable(){

				@Override
				public void safelyRun() {
					loadingView.setVisibility(GONE);
					setKeepScreenOn(false);
				}
				
			});
		} catch (Exception e) {
			LogUtil.error(TAG, e.getMessage() + "");
		}
	}

	@Override
	public void setAdData(AdModel adModel) {
		this.adModel = adModel;
		AdMaterial material = adModel.getAdMaterial();
		String url = "";
		// Only the first image URL is used. Null material or an empty list leaves url empty, so no
		// image loads and no prepared or start callback fires from here.
		if ((material != null) && (material.getImageUrls() != null) && (material.getImageUrls().size() > 0)) {
			url = material.getImageUrls().get(0);
		}
		if (!TextUtils.isEmpty(url)){
			ImageLoader.getInstance().loadImageAsync(url, new ImageLoadListener() {

				@Override
				public void onLoaded(String imageUrl, Bitmap bitmap) {
					// startPlayback also starts the timer from its posted runnable;
					// startProgressTimer returns early once a scheduler exists, so only one timer
					// runs.
					adView.setImageBitmap(bitmap);
					if (mediaCallback != null) {
						mediaCallback.onVideoPrepared();
					}
					startPlayback();
					startProgressTimer();
				}

				@Override
				public void onFailed(VivoAdError error) {
					String message = StringDecoderA.decode(new byte[]{}, 177) + error.getMsg();
					LogUtil.error(StringDecoderA.decode(new byte[]{}, 40), message);
					if (mediaCallback != null) {
						// A load failure is reported as error 40214 with extra value 0 and the
						// loader's message; playback is never started.
						mediaCallback.onVideoError(40214, 0, error.getMsg());
					}
				}
			});
		}
		AdSettings settings = adModel.getAdSettings();
		if (settings != null) {
			// Seconds become milliseconds, e.g. 15 becomes 15000, always a multiple of 1000, which
			// the timer's exact equality check depends on.
			durationMs = settings.getVideoDuration() * 1000;
			maxDurationMs = settings.getMaxVideoDuration();
			// Raises the maximum to at least the duration, e.g. a maximum of 10000 with a duration
			// of 15000 becomes 15000.
			if (maxDurationMs < durationMs) {
				maxDurationMs = durationMs;
			}
		}
		
	}
	
	@Override
	public int getCurrentPosition() {
		return this.currentPosition;
	}
	
	@Override
	public int getLastCurrentPosition() {
		return (int) this.lastPosition;
	}

	// States 4 (started) and 6 (resumed) count as playing
	public boolean isActive() {
		if ((this.playerState == 4) || (this.playerState == 6)) {
			return true;
		}
		return false;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			if (wasPlaying) {
				resume();
			}
		} else {
			// Records whether playback was running before pausing, so that focus gain resumes only
			// a view that was playing.
			this.wasPlaying = this.isActive();
			pause();
		}
	}

	@Override
	public void stop() {
		// Only lastPosition is reset; currentPosition keeps its value.
		lastPosition = 0;
		stopProgressTimer();
		hideLoadingView();
	}

	@Override
	public void pause() {
		mainHandler.post(new SafeRunnable(){

			@Override
			public void safelyRun() {
				try {
					// Only a started or resumed view pauses, so repeated pause calls fire
					// onVideoPause once.
					if(playerState==4 || playerState==6){
						if (mediaCallback != null) {
							mediaCallback.onVideoPause();
						}
						loadingView.setVisibility(GONE);
						playerState = 5;
						VideoPlayerView.this.setKeepScreenOn(false);
						// Stopping the timer freezes currentPosition, and resume continues from
						// the same position.
						stopProgressTimer();
					}
				} catch (Exception e) {
					String message = "" + e.getMessage();
					LogUtil.error(ByteStringDecrypter.decryptToString(new byte[]{}, 150), message);
				}
			}
			
		});
	}

	@Override
	public void resume() {
		mainHandler.post(new SafeRunnable() {

			@Override
			public void safelyRun() {
				try {
					// Only a paused view (state 5) resumes.
					if (playerState == 5) {
						if (mediaCallback != null) {
							mediaCallback.onVideoResume();
						}
						loadingView.setVisibility(GONE);
						playerState = 6;
						setKeepScreenOn(true);
						startProgressTimer();
					}
				} catch (Exception e) {
					String message = "" + e.getMessage();
					LogUtil.error(StringDecoderA.decode(new byte[]{}, 146), message);
				}
			}
		});
	}
	
	public void startPlayback(){
		mainHandler.post(new SafeRunnable() {

			@Override
			public void safelyRun() {
				try {
					// No state check here: each call fires onVideoStart and sets the state back to
					// started.
					if (mediaCallback != null) {
						mediaCallback.onVideoStart();
					}
					playerState = 4;
					loadingView.setVisibility(GONE);
					setKeepScreenOn(true);
					startProgressTimer();
				} catch (Exception e) {
					String message = "" + e.getMessage();
					LogUtil.error(StringDecoderA.decode(new byte[]{}, 137), message);
				}
			}
		});
	}
	
	public void onPlaybackCompleted() {
		this.playerState = 10;
		if (mediaCallback != null) {
			mediaCallback.onVideoCompletion();
		}
		// playStatus is set before the report, which reads the rest of its fields from statsData.
		statsData.playStatus = 1;
		WebReporter.reportVideoPlay(this.statsData.adItem, this.statsData.sourceAppend, this.statsData.reportScene,
				this.statsData.positionId, 1, this.statsData.requestId, this.statsData.materialId,
				this.statsData.renderType, null, this.statsData.extraParam);
		// stop shuts down the scheduler, which ends the ticks, and moves the state to 11.
		stop();
	}
	
	// Ticks once per second: reports progress until the position reaches the duration
	public void startProgressTimer() {
		// Allows only one scheduler at a time; stopProgressTimer clears the field so the next call
		// creates a new one.
		if (scheduler != null) {
			return;
		}
		scheduler = Executors.newSingleThreadScheduledExecutor();
		scheduler.scheduleAtFixedRate(new SafeRunnable() {

			@Override
			public void safelyRun() {
				if (scheduler == null || scheduler.isShutdown()) {
					stop();
				}
				// With durationMs 15000, progress is reported at 0, 1000 … 14000, and completion
				// is posted on the tick where the position equals 15000. If durationMs is 0
				// because there were no settings, completion is posted on the first tick.
				if (currentPosition == durationMs) {
					mainHandler.post(new SafeRunnable() {

						@Override
						public void safelyRun() {
							onPlaybackCompleted();
							// onPlaybackCompleted calls stop, which shuts this scheduler down, so
							// no further ticks follow.
							mainHandler.removeCallbacks(this);
						}
					});
					return;
				}
				mainHandler.post(new SafeRunnable() {

					@Override
					public void safelyRun() {
						if (mediaCallback != null) {
							mediaCallback.onVideoProgress(currentPosition,
									getDuration());
							// The position only advances when a callback is set; without one it
							// stays where it is and completion is never reached.
							currentPosition = currentPosition + 1000;
						}
					}
				});
			}
		}, 0, 1000, TimeUnit.MILLISECONDS);
	}
	
	public void stopProgressTimer() {
		if (scheduler != null) {
			try {
				// shutdownNow interrupts a running tick, and any exception here is ignored so the
				// field is still cleared in the normal path.
				scheduler.shutdownNow();
				scheduler = null;
			} catch (Exception e) {
			}
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public void setOnTouchListenerIntercept(final boolean intercept) {
		setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				int action = event.getAction();
				// Action 0 is ACTION_DOWN and 1 is ACTION_UP. On down the Y position is recorded.
				// On up, when intercept is false and the finger moved more than 5dp vertically,
				// the up event is consumed so it does not become a click. For example, at density
				// 3 the limit is 15px, so a move from 100 to 130 is consumed.
				if (action != 0) {
					if (action == 1) {
						float y = event.getY();
						if (!intercept && Math.abs(y - touchDownY) > DensityUtils.dip2px(getContext(), 5)) {
							return true;
						}
					}
				}else {
					touchDownY = event.getY();
				}
				return false;
			}
		});
	}

	@Override
	public void setMediaCallback(Session mediaCallback) {
		// May be null; every use in this class checks for null first.
		this.mediaCallback = mediaCallback;
	}

}
