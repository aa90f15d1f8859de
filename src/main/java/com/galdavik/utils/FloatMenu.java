/*
 * Shows a floating icon over a game activity and a popup menu beside it with agreement, privacy,
 * contact, more-games, music and notice entries. showFloat checks every five seconds, for a
 * limited number of tries, until the running activity matches a stored launcher activity name;
 * showFloatView then builds the icon, wires its click and touch listeners, inflates the popup and
 * shows it once invisibly so it gets measured. All state is static and shared: the popup view, the
 * icon, the computed offsets and the isShowingPopMenu flag. Auto-dismiss uses TimerTasks kept in a
 * queue, so a click or music toggle can cancel the pending ones before scheduling a fresh
 * five-second one.
 */
package com.galdavik.utils;

import app.secure.MainHandler;
import app.secure.NativeLog;
import app.sdk.AdManager;
import app.config2.SettingsStore;
import crypto.Codec;
import crypto.TextCodec;
import app.ui.overlay.OverlayHelper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galdavik.views.TipHelper;
import com.app.nativebridge.UserAgreementManager;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;

public class FloatMenu {

    /**
     * 浮点view大小dp
     */
    public static int mFlotViewSize = 55;

    private final static int MAX_INIT_TIMES = 10;//最多尝试初始化的次数
    /**
     * Incremented by showFloat before each attempt; because the check is >=, the tenth call
     * returns at once, so at most nine delayed checks are posted.
     */
    private static int mInitTimes = 0;//已经尝试初始化的次数

    /**
     * Added directly to pixel widths, so it is a gap in pixels between the icon and the menu, not
     * in dp.
     */
    private static final int mFlotViewSpace = 10;
    /**
     * Starts at two for the agreement and privacy entries, which initPopMenuVisible never toggles;
     * each optional entry it makes visible adds one, and adjustMenuViewSize picks icon and text
     * sizes from the total.
     */
    private static int mVisibleCnt = 2;
    private static View mUnionDialogView;//弹窗View
    private static PopupWindow mUnionPopWindow;// 弹窗
    /**
     * Holds each dismiss task created by schedule so clearPopWindowDismissQeque can cancel all of
     * them; tasks are not removed when they run, only when the queue is cleared.
     */
    private static ConcurrentLinkedQueue<TimerTask> mPopWindowDismissQeque = new ConcurrentLinkedQueue<>();
    /**
     * Set true in popMenu, cleared in dismissPopWindow's posted runnable and resynced from the
     * popup during drags; the icon's click listener uses it to choose between closing and opening
     * the menu.
     */
    private static boolean isShowingPopMenu;//是否正在展示窗口
    public static final long POP_WINDOW_DISMISS_TIME = 5000;//展示弹窗的时间
    /**
     * How long, in milliseconds, the icon is hidden via hiddenFloat2 after an auto-dismiss or a
     * click that closes the menu.
     */
    public static final long FLOAT_VIEW_HIDDEN_TIME = 1000;
    /**
     * Delay after setup before showFloatView calls firstShowFloat on the icon.
     */
    public static final long FIRST_SHOW_TIME = 3000;
    /**
     * One background thread runs every scheduled dismiss task, which is why dismissPopWindow posts
     * its work to the main handler.
     */
    private static Timer mTimer = new Timer();
    /**
     * Offsets passed to showAsDropDown relative to the icon; X is recomputed from the icon's side
     * on each click, Y is set once in initDefaultXy.
     */
    private static int mFloatXOff, mFloatYOff;
    private static View mBtnAgreement, mBtnEmail, mBtnMoreGame, mBtnPrivacy, mBtnMusic, mBtnNotice;
    private static ImageView mMusicImg, mAgreeImg, mPrivacyImg, mEmailImg, mMoreGameImg, mNotiveImg;
    private static TextView mAgreeTxt, mPrivacyTxt, mEmailTxt, mMoreGameTxt, mNotiveTxt, mMusicTxt;

    private static FloatIconView mFloatView;
    private static View mContentView;
    /**
     * Guards showFloatView so the icon and popup are built at most once.
     */
    private static boolean showed;
    /**
     * Cached result of checkChannel; zero until a probe succeeds.
     */
    private static int mCurrentChannel;

    private static final String TAG = Codec.decrypt(new byte[]{}, 106);

    /**
     * Shrinks icons and labels as more entries are visible: fewer than four gives 25dp and size
     * 12, exactly four gives 22dp and 10, five or more gives 18dp and 7. For example, with email
     * and music shown the count is four, so icons become 22dp. Relies on initView having assigned
     * all six images and texts.
     */
    private static void adjustMenuViewSize() {
        int drawSize = dip2px(AdManager.getInstance().getContext(), 25);
        int fontSize = 12;
        if (mVisibleCnt >= 5) {
            drawSize = dip2px(AdManager.getInstance().getContext(), 18);
            fontSize = 7;
        } else if (mVisibleCnt >= 4) {
            drawSize = dip2px(AdManager.getInstance().getContext(), 22);
            fontSize = 10;
        }
        {
            ViewGroup.LayoutParams lpms = mMusicImg.getLayoutParams();
            lpms.width = drawSize;
            lpms.height = drawSize;
            mMusicImg.setLayoutParams(lpms);
        }
        {
            ViewGroup.LayoutParams lpms = mAgreeImg.getLayoutParams();
            lpms.width = drawSize;
            lpms.height = drawSize;
            mAgreeImg.setLayoutParams(lpms);
        }

        {
            ViewGroup.LayoutParams lpms = mPrivacyImg.getLayoutParams();
            lpms.width = drawSize;
            lpms.height = drawSize;
            mPrivacyImg.setLayoutParams(lpms);
        }

        {
            ViewGroup.LayoutParams lpms = mEmailImg.getLayoutParams();
            lpms.width = drawSize;
            lpms.height = drawSize;
            mEmailImg.setLayoutParams(lpms);
        }

        {
            ViewGroup.LayoutParams lpms = mMoreGameImg.getLayoutParams();
            lpms.width = drawSize;
            lpms.height = drawSize;
            mMoreGameImg.setLayoutParams(lpms);
        }

        {
            ViewGroup.LayoutParams lpms = mNotiveImg.getLayoutParams();
            lpms.width = drawSize;
            lpms.height = drawSize;
            mNotiveImg.setLayoutParams(lpms);
        }

        {
            // TextView.setTextSize with a plain number uses scaled-pixel units.
            mAgreeTxt.setTextSize(fontSize);
            mPrivacyTxt.setTextSize(fontSize);
            mEmailTxt.setTextSize(fontSize);
            mMoreGameTxt.setTextSize(fontSize);
            mNotiveTxt.setTextSize(fontSize);
            mMusicTxt.setTextSize(fontSize);
        }
    }

    /**
     * Returns the cached code when positive; otherwise probes classes in a fixed order and the
     * first one that loads wins, giving 1001 to 1005. When none loads it returns -1 without
     * caching, so the next call probes again.
     */
    private static int checkChannel() {
        if (mCurrentChannel > 0) {
            return mCurrentChannel;
        }
        if (checkClass(Codec.decrypt(new byte[]{}, 30))) {
            mCurrentChannel = 1001;
            return mCurrentChannel;
        }
        if (checkClass(Codec.decrypt(new byte[]{}, 72))) {
            mCurrentChannel = 1002;
            return mCurrentChannel;
        }
        if (checkClass(TextCodec.decrypt(new byte[]{}, 6))) {
            mCurrentChannel = 1003;
            return mCurrentChannel;
        }
        if (checkClass(Codec.decrypt(new byte[]{}, 44))) {
            mCurrentChannel = 1004;
            return mCurrentChannel;
        }
        if (checkClass(Codec.decrypt(new byte[]{}, 232))) {
            mCurrentChannel = 1005;
            return mCurrentChannel;
        }
        return -1;
    }

    /**
     * Matches the running activity's class name against two stored names, one read from
     * SettingsStore under the key returned by OverlayHelper and one under a fixed key; either
     * match counts. A missing stored value makes that comparison false.
     */
    private static boolean checkGameActivity(Activity activity) {
        String activityName = activity.getClass().getName();
        String getLauncherActivity = OverlayHelper.getInstance().getLanguage();
        String vigameLauncherActivity = SettingsStore.getInstance().getString(getLauncherActivity);
        String lastLauncherActivity = SettingsStore.getInstance().getString(Codec.decrypt(new byte[]{}, 0));
        NativeLog.log(Codec.decrypt(new byte[]{}, 149), Codec.decrypt(new byte[]{}, 1) + activityName + TextCodec.decrypt(new byte[]{}, 220) + getLauncherActivity
                + TextCodec.decrypt(new byte[]{}, 204) + lastLauncherActivity + TextCodec.decrypt(new byte[]{}, 67) + vigameLauncherActivity);
        return activityName.equals(vigameLauncherActivity) || activityName.equals(lastLauncherActivity);
    }

    /**
     * Cancelling a task that has already run has no effect, so the whole queue can be cancelled
     * and cleared without tracking which tasks fired.
     */
    private static void clearPopWindowDismissQeque() {
        if (mPopWindowDismissQeque.isEmpty()) {
            return;
        }
        for (TimerTask task : mPopWindowDismissQeque) {
            if (task != null) {
                task.cancel();
            }
        }
        mPopWindowDismissQeque.clear();
    }

    /**
     * Prefers the current activity and falls back to the top one; returns false with a null
     * activity when neither exists or the activity is finishing or destroyed, so callers must test
     * first before using second.
     */
    private static Pair<Boolean, Activity> getRunningActivity() {
        Activity activity = AdManager.getInstance().getCurrentActivity();
        if (activity == null) {
            NativeLog.log(Codec.decrypt(new byte[]{}, 144), Codec.decrypt(new byte[]{}, 79));
            activity = AdManager.getInstance().getTopActivity();
            if (activity == null) {
                NativeLog.log(Codec.decrypt(new byte[]{}, 75), Codec.decrypt(new byte[]{}, 105));
                return new Pair<>(false, null);
            }
        }
        if (activity.isFinishing()) {
            NativeLog.log(TextCodec.decrypt(new byte[]{}, 218), Codec.decrypt(new byte[]{}, 173));
            return new Pair<>(false, null);
        }

        if (activity.isDestroyed()) {
            NativeLog.log(Codec.decrypt(new byte[]{}, 132), Codec.decrypt(new byte[]{}, 243));
            return new Pair<>(false, null);
        }

        if (activity.isDestroyed()) {
            NativeLog.log(TextCodec.decrypt(new byte[]{}, 99), TextCodec.decrypt(new byte[]{}, 186));
            return new Pair<>(false, null);
        }

        return new Pair<>(true, activity);
    }

    /**
     * Runs after the popup has been laid out, so getWidth and getHeight are real sizes rather than
     * zero. A right-side icon puts the menu to its left (negative menu width minus the gap);
     * otherwise the menu starts past the icon's width plus the gap.
     */
    private static void initDefaultXy() {
        if (mFloatView.isRightFloat()) {
            NativeLog.log(Codec.decrypt(new byte[]{}, 114), Codec.decrypt(new byte[]{}, 211));
            mFloatXOff = -(mUnionDialogView.getWidth() + mFlotViewSpace);
        } else {
            NativeLog.log(TextCodec.decrypt(new byte[]{}, 117), TextCodec.decrypt(new byte[]{}, 130));
            mFloatXOff = mFloatView.mWidth + mFlotViewSpace;
        }
        // showAsDropDown places the popup below its anchor, so subtracting the icon height moves
        // it up to the icon's top and the second term centres it vertically. With an icon of 150px
        // and a menu of 300px: -150 + (-(300 - 150) / 2) = -150 - 75 = -225.
        mFloatYOff = -mFloatView.mHeight + (- (mUnionDialogView.getHeight() - mFloatView.getHeight()) / 2);
        NativeLog.log(TextCodec.decrypt(new byte[]{}, 68),
                TextCodec.decrypt(new byte[]{}, 73)
                        + mFloatXOff
                        + TextCodec.decrypt(new byte[]{}, 234)
                        + mFloatYOff
                        + Codec.decrypt(new byte[]{}, 87)
                        + mFloatView.mWidth
                        + TextCodec.decrypt(new byte[]{}, 70)
                        + mFloatView.mHeight
                        + TextCodec.decrypt(new byte[]{}, 228)
                        + mUnionDialogView.getWidth()
                        + TextCodec.decrypt(new byte[]{}, 202)
                        + mUnionDialogView.getHeight()
                        + TextCodec.decrypt(new byte[]{}, 221)
                        + mFloatView.isRightFloat());
    }

    /**
     * Email appears for channels 1001 and 1002 or when a config value is set, more-games only for
     * 1001, music when MusicUtils.openBgMusic is true, and notice when isShowNotice is true; each
     * raises mVisibleCnt. Must run before adjustMenuViewSize, which reads the count.
     */
    private static void initPopMenuVisible() {
        int channel = checkChannel();
        String configValue = UserAgreementManager.getInstance().getConfigVigameValue(Codec.decrypt(new byte[]{}, 9));
        if (channel == 1001 || channel == 1002 || !TextUtils.isEmpty(configValue)) {
            mBtnEmail.setVisibility(View.VISIBLE);
            mVisibleCnt++;
        }
        if (channel == 1001) {
            mBtnMoreGame.setVisibility(View.VISIBLE);
            mVisibleCnt++;
        }
        if (MusicUtils.openBgMusic()) {
            mVisibleCnt+=1;
            mBtnMusic.setVisibility(View.VISIBLE);
        }
        if (isShowNotice()) {
            mVisibleCnt+=1;
            mBtnNotice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the popup without focus and outside-touchable, so touches elsewhere reach the
     * interceptor as ACTION_OUTSIDE while the game keeps input focus.
     */
    private static void initPopWindow() {
        Context ctx = AdManager.getInstance().getContext();
        int resId = ResourceIds.getLayoutId(ctx, Codec.decrypt(new byte[]{}, 35));
        mUnionDialogView = LayoutInflater.from(ctx).inflate(resId, null, false);
        initView(mUnionDialogView);
        mUnionPopWindow = new PopupWindow(mUnionDialogView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, false);
        mUnionPopWindow.setOutsideTouchable(true);
        // A fully transparent colour, so only the layout's own background is visible.
        mUnionPopWindow.setBackgroundDrawable(new ColorDrawable(0x0000000));
        mUnionPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // A post on a view not yet attached waits until it is attached and laid out, which happens
        // when initShowForSize shows the popup, so initDefaultXy then reads measured sizes.
        mUnionDialogView.post(new Runnable() {
            @Override
            public void run() {
                initDefaultXy();
            }
        });

        mUnionPopWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_OUTSIDE: {
                        // a touch outside the menu hides it shortly afterwards
                        NativeLog.log(TextCodec.decrypt(new byte[]{}, 202), Codec.decrypt(new byte[]{}, 49));
                        MainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                NativeLog.log(Codec.decrypt(new byte[]{}, 58), TextCodec.decrypt(new byte[]{}, 0));
                                // Rechecked after the delay because the icon may have been hidden
                                // or the menu closed in the meantime.
                                if (!mFloatView.isHidden() && mUnionPopWindow.isShowing()) {
                                    dismissPopWindow();
                                    mFloatView.hiddenFloat2(50);
                                }
                            }
                        }, 200);
                        // Consumes the outside touch so the popup does not handle it itself.
                        return true;
                    }
                }
                return false;
            }
        });
        // firstShow is scheduled here, after the popup exists, because its delayed run calls
        // popMenu.
        firstShow();
    }

    /**
     * Sizes the icon from mFlotViewSize, then shows the popup invisibly at half the screen height
     * below the content view so it is measured; it is dismissed again after 1.5 seconds, before
     * firstShow opens it for real.
     */
    private static void initShowForSize() {
        int flotSize = dip2px(AdManager.getInstance().getContext(), mFlotViewSize);
        mFloatView.initFloat(flotSize, flotSize);
        mFloatView.setClickable(false);
        int by = mFloatView.mScreenHeight / 2;
        mUnionPopWindow.showAsDropDown(mContentView, 0, by);
        mUnionDialogView.setVisibility(View.INVISIBLE);
        MainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissPopWindow();
            }
        }, 1500);
    }

    /**
     * Resolves every view id by resource name through ResourceIds and binds the buttons, images
     * and labels. Visibility is set before sizing because sizing depends on how many entries are
     * visible. Most entries close the menu before acting; the music entry keeps it open.
     */
    private static void initView(View v) {
        Context ctx = AdManager.getInstance().getContext();
        int agreeId = ResourceIds.getId(ctx, TextCodec.decrypt(new byte[]{}, 211));
        int emailId = ResourceIds.getId(ctx, TextCodec.decrypt(new byte[]{}, 8));
        int moreGameId = ResourceIds.getId(ctx, Codec.decrypt(new byte[]{}, 245));
        int priavcyId = ResourceIds.getId(ctx, Codec.decrypt(new byte[]{}, 97));
        int musicId = ResourceIds.getId(ctx, Codec.decrypt(new byte[]{}, 83));
        int noticeId = ResourceIds.getId(ctx, Codec.decrypt(new byte[]{}, 75));
        int musicImgId = ResourceIds.getId(ctx, TextCodec.decrypt(new byte[]{}, 188));
        int agreeImgId = ResourceIds.getId(ctx, TextCodec.decrypt(new byte[]{}, 126));
        int priavcyImgId = ResourceIds.getId(ctx, Codec.decrypt(new byte[]{}, 176));
        int emailImgId = ResourceIds.getId(ctx, TextCodec.decrypt(new byte[]{}, 140));
        int moreGameImgId = ResourceIds.getId(ctx, Codec.decrypt(new byte[]{}, 39));
        int noticeImgId = ResourceIds.getId(ctx, TextCodec.decrypt(new byte[]{}, 107));
        int agreeTxtId = ResourceIds.getId(ctx, Codec.decrypt(new byte[]{}, 2));
        int privacyTxtId = ResourceIds.getId(ctx, TextCodec.decrypt(new byte[]{}, 87));
        int emailTxtId = ResourceIds.getId(ctx, TextCodec.decrypt(new byte[]{}, 57));
        int moreTxtId = ResourceIds.getId(ctx, Codec.decrypt(new byte[]{}, 90));
        int noticeTxtId = ResourceIds.getId(ctx, Codec.decrypt(new byte[]{}, 113));
        int musicTxtId = ResourceIds.getId(ctx, TextCodec.decrypt(new byte[]{}, 92));
        mBtnAgreement = v.findViewById(agreeId);
        mBtnEmail = v.findViewById(emailId);
        mBtnMoreGame = v.findViewById(moreGameId);
        mBtnPrivacy = v.findViewById(priavcyId);
        mBtnMusic = v.findViewById(musicId);
        mBtnNotice = v.findViewById(noticeId);
        mMusicImg = (ImageView) v.findViewById(musicImgId);
        mAgreeImg = (ImageView) v.findViewById(agreeImgId);
        mPrivacyImg = (ImageView) v.findViewById(priavcyImgId);
        mEmailImg = (ImageView) v.findViewById(emailImgId);
        mMoreGameImg = (ImageView) v.findViewById(moreGameImgId);
        mNotiveImg = (ImageView) v.findViewById(noticeImgId);
        mAgreeTxt = (TextView) v.findViewById(agreeTxtId);
        mPrivacyTxt = (TextView) v.findViewById(privacyTxtId);
        mEmailTxt = (TextView) v.findViewById(emailTxtId);
        mMoreGameTxt = (TextView) v.findViewById(moreTxtId);
        mNotiveTxt = (TextView) v.findViewById(noticeTxtId);
        mMusicTxt = (TextView) v.findViewById(musicTxtId);
        initPopMenuVisible();
        adjustMenuViewSize();

        mBtnAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopWindow();
                UserAgreementManager.getInstance().openUserAgreement();
            }
        });
        mBtnMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancels pending dismissals and starts a new five-second one, so the menu stays
                // open after each toggle; the callback updates the label and icon to the new music
                // state.
                clearPopWindowDismissQeque();
                schedule();
                MusicUtils.openMusicSw(new MusicUtils.MusicCallback() {
                    @Override
                    public void onMusic(boolean open) {
                        if (open) {
                            mMusicTxt.setText(TextCodec.decrypt(new byte[]{}, 11));
                            mMusicImg.setImageResource(ResourceIds.getDrawableId(AdManager.getInstance().getContext(), Codec.decrypt(new byte[]{}, 51)));
                        } else {
                            mMusicTxt.setText(TextCodec.decrypt(new byte[]{}, 58));
                            mMusicImg.setImageResource(ResourceIds.getDrawableId(AdManager.getInstance().getContext(), Codec.decrypt(new byte[]{}, 63)));
                        }
                    }
                });
            }
        });
        mBtnEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopWindow();
                // A non-empty second config value overrides the first, and a built-in default is
                // used when both are empty.
                String emailAddr = UserAgreementManager.getInstance().getConfigVigameValue(TextCodec.decrypt(new byte[]{}, 234));
                String customAddr = UserAgreementManager.getInstance().getConfigVigameValue(TextCodec.decrypt(new byte[]{}, 68));
                if (!TextUtils.isEmpty(customAddr)) {
                    emailAddr = customAddr;
                }
                if (TextUtils.isEmpty(emailAddr)) {
                    emailAddr = Codec.decrypt(new byte[]{}, 56);
                }
                // The tip is attached to the current activity, which may differ from the one the
                // icon was created on.
                TipHelper tip = new TipHelper(AdManager.getInstance().getCurrentActivity());
                tip.showTip2(Codec.decrypt(new byte[]{}, 154), emailAddr);
            }
        });
        mBtnMoreGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopWindow();
                UserAgreementManager.getInstance().openMoreGame();
            }
        });
        mBtnPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopWindow();
                UserAgreementManager.getInstance().openPrivacyPolicy();
            }
        });

        mBtnNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopWindow();
                showNoticeDialog(AdManager.getInstance().getCurrentActivity());
            }
        });
    }

    /**
     * Returns false when the extra is absent or empty; otherwise compares it to the expected value
     * ignoring case.
     */
    public static boolean isShowNotice() {
        String showNotice = OverlayHelper.getInstance().getExtra(TextCodec.decrypt(new byte[]{}, 129));
        if (TextUtils.isEmpty(showNotice)) {
            return false;
        }
        return showNotice.equalsIgnoreCase(TextCodec.decrypt(new byte[]{}, 143));
    }

    /**
     * Makes the view visible again after the invisible sizing show and applies its background. On
     * versions DeviceUtils reports as lower than Android 7 nothing is shown and isShowingPopMenu
     * keeps its old value.
     */
    private static void popMenu(final int x, final int y) {
        mUnionDialogView.setVisibility(View.VISIBLE);
        int viewId = ResourceIds.getDrawableId(AdManager.getInstance().getContext(), Codec.decrypt(new byte[]{}, 44));
        mUnionDialogView.setBackgroundResource(viewId);
        if (!DeviceUtils.isLowerThenAndroid7()) {
            mUnionPopWindow.showAsDropDown(mFloatView, x, y);
            isShowingPopMenu = true;
            // update re-applies the offset and the measured size right after the popup is shown.
            mUnionPopWindow.update(mFloatView, x, y, mUnionDialogView.getWidth(), mUnionDialogView.getHeight());
            NativeLog.log(TextCodec.decrypt(new byte[]{}, 203), Codec.decrypt(new byte[]{}, 137) + x + TextCodec.decrypt(new byte[]{}, 150) + y + Codec.decrypt(new byte[]{}, 184) + mUnionDialogView.getWidth() + Codec.decrypt(new byte[]{}, 197) + mUnionDialogView.getHeight());
        }
    }

    /**
     * Each call creates a new task that runs five seconds later on the Timer thread; it is queued
     * so a later click can cancel it.
     */
    private static void schedule() {
        TimerTask task = genDismissTask();
        mPopWindowDismissQeque.add(task);
        mTimer.schedule(task, POP_WINDOW_DISMISS_TIME);
    }

    /**
     * Each call waits five seconds and then inspects the running activity. A non-matching activity
     * triggers another call, counted against MAX_INIT_TIMES; a matching one gets the icon.
     */
    public static void showFloat() {
        mInitTimes ++;
        if(mInitTimes >= MAX_INIT_TIMES){
            return;
        }
        MainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Pair<Boolean, Activity> info = getRunningActivity();
                // No usable activity ends the chain, since only the mismatch branch calls
                // showFloat again.
                if (!info.first)
                    return;
                Activity activity = info.second;
                if (!checkGameActivity(activity)) {
                    NativeLog.log(TextCodec.decrypt(new byte[]{}, 39), Codec.decrypt(new byte[]{}, 239));
                    showFloat();
                } else
                    showFloatView(activity);
            }
        }, 5000);
    }

    /**
     * showed is set only after the content view is found, so a null content view leaves a later
     * call free to try again. The setup is posted to the content view so it runs on the main
     * thread after the view is attached. After setup, the icon's first show runs FIRST_SHOW_TIME
     * later.
     */
    public static void showFloatView(final Activity activity) {
        if (showed)
            return;
        mContentView = activity.findViewById(android.R.id.content);
        if (mContentView == null) {
            return;
        }
        showed = true;
        mContentView.post(new Runnable() {
            @Override
            public void run() {
                NativeLog.log(TextCodec.decrypt(new byte[]{}, 126), TextCodec.decrypt(new byte[]{}, 59) + activity.getClass().getName());
                mFloatView = new FloatIconView(activity);
                mFloatView.loadFloatInitPosition();
                mFloatView.setOnTouchListener(new FloatTouchListener());
                initFloatViewOnClick();
                initPopWindow();
                initShowForSize();
                MainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mFloatView.firstShowFloat();
                    }
                }, FIRST_SHOW_TIME);
            }
        });
    }

    /**
     * Resolves the theme, confirm-button id and layout by name and shows a dialog that neither
     * back nor outside touches can cancel, so only the confirm button closes it.
     */
    private static void showNoticeDialog(final Activity act) {
        int theme = ResourceIds.getStyleId(AdManager.getInstance().getContext(), TextCodec.decrypt(new byte[]{}, 145));
        int id = ResourceIds.getId(AdManager.getInstance().getContext(), TextCodec.decrypt(new byte[]{}, 1));
        int layoutId = ResourceIds.getLayoutId(act, Codec.decrypt(new byte[]{}, 246));
        NativeLog.log(TextCodec.decrypt(new byte[]{}, 170), TextCodec.decrypt(new byte[]{}, 130) + theme + TextCodec.decrypt(new byte[]{}, 109) + layoutId + TextCodec.decrypt(new byte[]{}, 238) + id);
        final Dialog noticeDialog = new Dialog(act, theme);
        View view = LayoutInflater.from(act).inflate(layoutId, null);
        TextView tvConfirm = view.findViewById(id);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noticeDialog.isShowing())
                    noticeDialog.dismiss();
            }
        });
        noticeDialog.setContentView(view);
        noticeDialog.setCancelable(false);
        noticeDialog.setCanceledOnTouchOutside(false);
        noticeDialog.show();
        Window dialogWindow = noticeDialog.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Set after show because the dialog window's attributes are applied once it is showing; on
        // a 1080px-wide screen the width becomes 972px.
        p.width = (int) (act.getResources().getDisplayMetrics().widthPixels * 0.9);
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);
    }

    /**
     * Catching Throwable also covers linkage and initialisation errors raised while loading, not
     * only a missing class.
     */
    private static boolean checkClass(String name) {
        boolean result;
        try {
            Class.forName(name);
            result = true;
        } catch (Throwable e) {
            result = false;
        }
        return result;
    }

    private static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 25dp at density 1.5 gives 37.5 + 0.5 = 38.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Posts to the main thread because it is also called from Timer tasks and popup touch
     * handlers; the flag is cleared only when a showing popup is actually dismissed.
     */
    public static void dismissPopWindow() {
        MainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mUnionPopWindow.isShowing()) {
                    mUnionPopWindow.dismiss();
                    isShowingPopMenu = false;
                }
            }
        });
    }

    /**
     * Opens the menu about four seconds after setup if the icon is not hidden, then always
     * schedules the usual five-second dismissal.
     */
    private static void firstShow() {
        MainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!mFloatView.isHidden()) {
                    NativeLog.log(Codec.decrypt(new byte[]{}, 85), Codec.decrypt(new byte[]{}, 208) + mFloatXOff + Codec.decrypt(new byte[]{}, 233) + mFloatYOff);
                    popMenu(mFloatXOff, mFloatYOff);
                }
                schedule();
            }
        }, FloatMenu.POP_WINDOW_DISMISS_TIME - 1000);
    }

    /**
     * Each task closes the menu and hides the icon for FLOAT_VIEW_HIDDEN_TIME.
     */
    private static TimerTask genDismissTask() {
        return new TimerTask() {
            @Override
            public void run() {
                dismissPopWindow();
                mFloatView.hiddenFloat2(FLOAT_VIEW_HIDDEN_TIME);
            }
        };
    }

    /**
     * Returns zero until the popup view has been laid out.
     */
    public static int getPopMenuHeight() {
        return mUnionDialogView.getHeight();
    }

    public static int getPopMenuWidth() {
        return mUnionDialogView.getWidth();
    }

    /**
     * A click cancels pending dismissals; if the menu is open it closes and hides the icon,
     * otherwise it recomputes X from the icon's current side, since a drag may have moved it,
     * opens the menu when the icon is visible and schedules a new dismissal. Y keeps the value
     * from initDefaultXy.
     */
    private static void initFloatViewOnClick() {
        mFloatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NativeLog.log(TextCodec.decrypt(new byte[]{}, 251), Codec.decrypt(new byte[]{}, 222) + isShowingPopMenu);
                clearPopWindowDismissQeque();
                if (isShowingPopMenu) {
                    dismissPopWindow();
                    // 隐藏起来
                    mFloatView.hiddenFloat2(FLOAT_VIEW_HIDDEN_TIME);
                } else {
                    clearPopWindowDismissQeque();
                    if (mFloatView.isRightFloat()) {
                        mFloatXOff = -(mUnionDialogView.getWidth() + mFlotViewSpace);
                        NativeLog.log(Codec.decrypt(new byte[]{}, 222), TextCodec.decrypt(new byte[]{}, 241) + mFloatXOff + Codec.decrypt(new byte[]{}, 4) + mFloatYOff);
                        if (!mFloatView.isHidden()) {
                            popMenu(mFloatXOff, mFloatYOff);
                        }
                    } else {
                        mFloatXOff = mFloatView.mWidth + mFlotViewSpace;
                        NativeLog.log(Codec.decrypt(new byte[]{}, 181), Codec.decrypt(new byte[]{}, 86) + mFloatXOff + TextCodec.decrypt(new byte[]{}, 218) + mFloatYOff);
                        if (!mFloatView.isHidden()) {
                            popMenu(mFloatXOff, mFloatYOff);
                        }
                    }
                    schedule();
                }
            }
        });
    }

    /**
     * Counts move events after each press; once ten have arrived the gesture counts as a drag and
     * onTouch returns true, consuming the rest including the release, so the icon's click listener
     * does not fire after a drag. A press with fewer moves returns false and reaches the click
     * listener.
     */
    public static class FloatTouchListener implements View.OnTouchListener {

        /**
         * Counted in move events, not in pixels of distance.
         */
        final int MIN_TOUCH_SLOP = 10;
        int touchSlop = 0;
        boolean isMoved;

        private FloatTouchListener() {
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    NativeLog.log(TextCodec.decrypt(new byte[]{}, 100), Codec.decrypt(new byte[]{}, 169) + isShowingPopMenu);
                    isMoved = false;
                    touchSlop = 0;
                    break;
                case MotionEvent.ACTION_MOVE: {
                    if (++touchSlop >= MIN_TOUCH_SLOP) {
                        isMoved = true;
                    }
                    // Resyncs the flag with the popup during a drag, since the popup may have been
                    // closed without going through dismissPopWindow.
                    isShowingPopMenu = mUnionPopWindow.isShowing();
                    NativeLog.log(TextCodec.decrypt(new byte[]{}, 82), Codec.decrypt(new byte[]{}, 9) + isShowingPopMenu);
                }
                break;
                case MotionEvent.ACTION_UP: {
                    NativeLog.log(Codec.decrypt(new byte[]{}, 224), Codec.decrypt(new byte[]{}, 249) + isShowingPopMenu);
                }
                break;
            }
            return isMoved;
        }
    }
}
