/*
 * Shows a consent screen with user-agreement, privacy and optional certification links, reward
 * lines and an age-rating badge, and reports the user's accept or reject choice through
 * AgreementHolder and its optional callback. onCreate fills the views from OverlayHelper and tags
 * the three buttons 1, 2 and 3, so the shared onClick can dispatch on the tag. The agreement flag
 * from SdkConfig decides whether a rejection ends the screen at once or first opens a cancel
 * dialog, which reuses createSpannableString with its shorter text layout. Accepting may post a
 * delayed age-limit dialog on MainHandler before the activity finishes.
 */
package com.ralmevio;

import com.libExtention.AgreementHolder;
import com.libExtention.DrawableIds;
import com.libExtention.LayoutIds;
import com.libExtention.StringIds;
import com.libExtention.StyleIds;
import com.libExtention.ViewIds;

import app.secure.DeviceUtils;
import app.secure.MainHandler;
import app.secure.NativeLog;

import app.net.SdkConfig;

import app.crypto.ByteStringDecrypter;
import app.crypto.StringDecoderA;

import app.ui.CenteredDialog;

import app.ui.overlay.OverlayHelper;

import screen.ScreenUtils;

import app.sdk.AdManager;
import app.sdk.EventTracker;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;

/**
 * 合规页面
 *
 */
public class AgreementActivity extends FragmentActivity implements
		OnClickListener {

	/**
	 * Made INVISIBLE while the cancel dialog is up and VISIBLE again when that dialog closes
	 * without a final choice.
	 */
	private View rootView = null;

	// 拒绝弹窗
	private Dialog cancelDialog;

	/**
	 * The badge has no tag, so its clicks reach the else branch of onClick, which opens the
	 * age-rating URL.
	 */
	private ImageView ageAppropriateTips;
	// 关闭 稍后再说按钮
	private Button closeBtn, nagativeBtn, positiveBtn;

	/**
	 * Age-appropriate type from OverlayHelper, set in onCreate. onClick later passes it to
	 * getAgeAppropriateUrl. The local variable flag in onClick case 1 shadows this field.
	 */
	int flag = 0;
	/**
	 * Read from the launch intent, defaulting to 0, and passed to every SdkConfig show call made
	 * from the link spans.
	 */
	int companyIndex = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// When the app targets API 28 or higher and the device runs API 26 or 27, no orientation
		// is requested and only a log line is written. In every other case the orientation comes
		// from OverlayHelper.
		if ((getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.P)
				&& (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.P)) {
			NativeLog.log(
							ByteStringDecrypter.decryptToString(new byte[]{}, 36),
							StringDecoderA.decode(new byte[]{}, 148));
		} else {
			setRequestedOrientation(OverlayHelper.getInstance().getScreenOrientation());
		}
		OverlayHelper.getInstance().prepare(this);
		super.onCreate(savedInstanceState);
		setContentView(LayoutIds.layoutAgreement);
		rootView = findViewById(ViewIds.rootView);
		// 设置窗口宽度铺满，高度自适应
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// The window is as wide as the screen, as tall as its content and centred, so the activity
		// looks like a dialog.
		getWindow().setGravity(Gravity.CENTER);

		// Study
		TextView StudyHours = (TextView) findViewById(ViewIds.tvStudy);
		// 留存
		TextView RetentionHours = (TextView) findViewById(ViewIds.tvRetention);
		// 货币
		TextView coinHours = (TextView) findViewById(ViewIds.tvCoin);

		// All three reward lines start hidden, and only those matched below are shown again. A
		// null or empty rewards array shows the retention line as the default text.
		StudyHours.setVisibility(View.GONE);
		RetentionHours.setVisibility(View.GONE);
		coinHours.setVisibility(View.GONE);
		String[] rewards = OverlayHelper.getInstance().getRewards();
		if (rewards == null || rewards.length <= 0) {// 默认展示通用文案
			RetentionHours.setVisibility(View.VISIBLE);
			RetentionHours.setText(getResources().getString(
					StringIds.descAttrRetention)
					+ getResources().getString(StringIds.textInventory));
		} else {
			// getRewards is fetched again on each pass instead of reusing the local array. One
			// reward string can match several keywords and reveal several lines. A repeated match
			// just sets the same text again.
			for (int i = 0; i < OverlayHelper.getInstance()
					.getRewards().length; i++) {
				String rewardStr = OverlayHelper.getInstance().getRewards()[i];
				if (rewardStr.contains(StringDecoderA.decode(new byte[]{}, 85))) {
					RetentionHours.setVisibility(View.VISIBLE);
					RetentionHours.setText((getResources().getString(
							StringIds.descAttrRetention))
							+ getResources().getString(
									StringIds.textInventory));
				}
				if (rewardStr.contains(StringDecoderA.decode(new byte[]{}, 79))) {
					StudyHours.setVisibility(View.VISIBLE);
					StudyHours.setText((getResources().getString(StringIds.descAttrStudy))
							+ getResources().getString(
									StringIds.textHours));
				}
				if (rewardStr.contains(StringDecoderA.decode(new byte[]{}, 59))) {
					coinHours.setVisibility(View.VISIBLE);
					coinHours.setText((getResources().getString(StringIds.descAttrCoin))
							+ getResources().getString(StringIds.textCoinSuffix));
				}
			}
		}

		Intent intent = getIntent();
		// The extra's key is decoded at runtime. A missing extra leaves companyIndex at 0.
		companyIndex = intent.getIntExtra(
				ByteStringDecrypter.decryptToString(new byte[]{}, 241), 0);
		TextView agreement = (TextView) findViewById(ViewIds.tvAgreement);

		// Without LinkMovementMethod the ClickableSpans set by createSpannableString would not
		// receive taps.
		agreement.setMovementMethod(LinkMovementMethod.getInstance());
		SpannableStringBuilder span = createSpannableString(0);
		agreement.setText(span, TextView.BufferType.SPANNABLE);

		// Tag 1 is close, tag 2 is positive (accept) and tag 3 is negative. onClick switches on
		// these integers, so changing a tag changes which branch runs.
		closeBtn = (Button) findViewById(ViewIds.btnAgreement);
		closeBtn.setTag(1);
		nagativeBtn = (Button) findViewById(ViewIds.btnNegativeAgreement);
		nagativeBtn.setTag(3);
		positiveBtn = (Button) findViewById(ViewIds.btnPositiveAgreement);
		positiveBtn.setTag(2);
		ageAppropriateTips = (ImageView) findViewById(ViewIds.tipsAgeAppropriate);
		NativeLog.log(ByteStringDecrypter.decryptToString(new byte[]{}, 83), StringDecoderA.decode(new byte[]{}, 167)
				+ OverlayHelper.getInstance()
						.getAgeAppropriateType());

		// Type 1 shows resIdSecond, type 2 shows resIdFirst and type 3 shows resIdThird. Any other
		// value hides the badge.
		flag = OverlayHelper.getInstance().getAgeAppropriateType();
		switch (flag) {
		case 1:
			ageAppropriateTips.setVisibility(View.VISIBLE);
			ageAppropriateTips.setImageDrawable(getResources().getDrawable(DrawableIds.resIdSecond));
			break;
		case 2:
			ageAppropriateTips.setVisibility(View.VISIBLE);
			ageAppropriateTips.setImageDrawable(getResources().getDrawable(DrawableIds.resIdFirst));
			break;
		case 3:
			ageAppropriateTips.setVisibility(View.VISIBLE);
			ageAppropriateTips.setImageDrawable(getResources().getDrawable(DrawableIds.resIdThird));
			break;
		default:
			ageAppropriateTips.setVisibility(View.GONE);
			break;
		}

		closeBtn.setOnClickListener(this);
		nagativeBtn.setOnClickListener(this);
		positiveBtn.setOnClickListener(this);
		ageAppropriateTips.setOnClickListener(this);

		// The negative button is visible only for flags 4, 5 and 6. A flag of -1 becomes 6 in
		// getAgreementFlag, so it shows the button too.
		switch (getAgreementFlag()) {
		case 4:
		case 5:
		case 6:
			nagativeBtn.setVisibility(View.VISIBLE);
			break;
		default:
			nagativeBtn.setVisibility(View.GONE);
			break;
		}

		DeviceUtils.setup(this);
		EventTracker
				.onEvent(
						StringDecoderA.decode(new byte[]{}, 211));
	}

	/**
	 * 获取状态
	 */
	private int getAgreementFlag() {

		int flag = SdkConfig.getInstance().getAgreementFlag();

		// -1 is treated as 6, a value that sends both the close and the negative buttons to the
		// cancel dialog.
		if (flag == -1) {
			flag = 6;
		}

		return flag;
	}

	/**
	 * @param type
	 *            0 主页面，1 拒绝弹窗
	 */
	private SpannableStringBuilder createSpannableString(int type) {

		// A non-empty certLink selects text resources that carry a third, certification link.
		String certLink = OverlayHelper.getInstance()
				.getCertLink();

		int tatalPos = 0;
		int agreementPos = 0;
		int privacyPos = 0;
		int certPos = 0;
		int name_len = 0;

		String text = "";
		if (!TextUtils.isEmpty(certLink))
			text = getResources().getString(
					StringIds.descAttrAuthStatement);
		else
			text = getResources().getString(StringIds.descAttrAgreements);

		// The offsets are fixed character positions in the string resources. Type 1 (the dialog)
		// uses 2, 7 and 12 with link length 4 and certification length 6. Type 0 uses 7, 14 and 21
		// with lengths 6 and 8. For example, on the main page the agreement link covers characters
		// 7 to 12 (end 7+6=13, exclusive). Each text must be at least certPos+tatalPos characters
		// long, or setSpan throws IndexOutOfBoundsException.
		if (type == 1) {
			agreementPos = 2;
			privacyPos = 7;
			certPos = 12;
			name_len = 4;
			tatalPos = 6;
			if (!TextUtils.isEmpty(certLink)) {
				text = getResources().getString(
						StringIds.descAttrOldAuthStatement);
			} else {
				text = getResources().getString(
						StringIds.descOldAgreement);
			}
		} else {
			agreementPos = 7;
			privacyPos = 14;
			certPos = 21;
			name_len = 6;
			tatalPos = 8;
		}

		SpannableStringBuilder span = new SpannableStringBuilder();
		span.append(text);

		// With no certLink only two ranges are coloured. With a certLink, a third range starting
		// at certPos is coloured as well.
		if (TextUtils.isEmpty(certLink)) {
			span.setSpan(
					new ForegroundColorSpan(Color.parseColor(StringDecoderA.decode(
							new byte[]{}, 199))),
					agreementPos, agreementPos + name_len,
					Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			span.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoderA.decode(new byte[]{}, 68))), privacyPos,
					privacyPos + name_len, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

		} else {
			span.setSpan(
					new ForegroundColorSpan(Color.parseColor(ByteStringDecrypter.decryptToString(new byte[]{}, 68))),
					agreementPos, agreementPos + name_len,
					Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

			span.setSpan(
					new ForegroundColorSpan(Color.parseColor(ByteStringDecrypter.decryptToString(new byte[]{}, 171))),
					privacyPos, privacyPos + name_len,
					Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

			span.setSpan(new ForegroundColorSpan(Color.parseColor(ByteStringDecrypter.decryptToString(new byte[]{}, 140))),
					certPos, certPos + tatalPos, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		}

		// Each clickable range overlaps the ForegroundColorSpan at the same offsets.
		// updateDrawState also sets the colour and removes the default link underline.
		span.setSpan(
				new ClickableSpan() {
					@Override
					public void onClick(View widget) {

						EventTracker
								.onEvent(
										ByteStringDecrypter.decryptToString(new byte[]{}, 229));
						// Opens the user agreement for the companyIndex taken from the intent.
						SdkConfig.getInstance()
								.showUserAgreement(AgreementActivity.this, companyIndex);
					}

					@Override
					public void updateDrawState(TextPaint ds) {
						super.updateDrawState(ds);
						ds.setColor(Color.parseColor(StringDecoderA.decode(new byte[]{}, 94)));
						ds.setUnderlineText(false);
					}
				}, agreementPos, agreementPos + name_len,
				0);

		span.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				SdkConfig.getInstance().showPrivacyPolicy(AgreementActivity.this, companyIndex);
				EventTracker.onEvent(StringDecoderA.decode(new byte[]{}, 230));
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				super.updateDrawState(ds);
				ds.setColor(Color.parseColor(StringDecoderA.decode(
						new byte[]{}, 9)));
				ds.setUnderlineText(false);
			}
		}, privacyPos, privacyPos + name_len,
				0);

		// Added only when certLink is non-empty, matching the three-colour branch above, so the
		// certification range is clickable only when it is coloured.
		if (!TextUtils.isEmpty(certLink)) {
			span.setSpan(new ClickableSpan() {
				@Override
				public void onClick(View widget) {
					SdkConfig.getInstance().showCertStatement(AgreementActivity.this, companyIndex);
					EventTracker.onEvent(ByteStringDecrypter.decryptToString(new byte[]{}, 61));
				}

				@Override
				public void updateDrawState(TextPaint ds) {
					super.updateDrawState(ds);
					ds.setColor(Color.parseColor(StringDecoderA.decode(
							new byte[]{}, 1)));
					ds.setUnderlineText(false);
				}
			}, certPos, certPos + tatalPos,
					0);
		}

		return span;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The back key is consumed, so the screen can be left only through its buttons.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			return true;

		} else {

			return super.onKeyDown(keyCode, event);
		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Returning false leaves touches that no child view handles unconsumed.
		return false;
	}

	/**
	 * 创建提示对话框
	 */
	private Dialog createMyDialog(Context context, String msg,
			String certDialogContentTxTOne, String certDialogContentTxTTwo,
			android.view.View.OnClickListener positiveListener,
			android.view.View.OnClickListener neutralListener,
			android.view.View.OnClickListener negativeListener) {
		Dialog dialog = new CenteredDialog(context, 330.0f, -2.0f,
				LayoutIds.certNoticeDialog,
				StyleIds.certNoticeBackground);

		// The layout ID passed to the constructor is set again as the content view before the
		// views are looked up.
		dialog.setContentView(LayoutIds.certNoticeDialog);

		TextView message = (TextView) dialog
				.findViewById(ViewIds.certNoticeText);
		Button positiveBtn = (Button) dialog
				.findViewById(ViewIds.certNoticeBtnTwo);
		Button neutralBtn = (Button) dialog
				.findViewById(ViewIds.certNoticeBtnOne);
		AppCompatImageView negativeBtn = (AppCompatImageView) dialog
				.findViewById(ViewIds.certDialogCloseButton);
		// The message always shows the type-1 (dialog) span, so its links work the same way as on
		// the main page.
		SpannableStringBuilder span = createSpannableString(1);
		message.setMovementMethod(LinkMovementMethod.getInstance());
		message.setText(span, TextView.BufferType.SPANNABLE);

		// The first text goes on certNoticeBtnTwo, the positive button, and the second goes on
		// certNoticeBtnOne, the neutral button.
		positiveBtn.setText(certDialogContentTxTOne);
		neutralBtn.setText(certDialogContentTxTTwo);

		// A null listener leaves that button without a click handler.
		if (positiveListener != null) {
			positiveBtn.setOnClickListener(positiveListener);
		}

		if (neutralListener != null) {
			neutralBtn.setOnClickListener(neutralListener);
		}

		if (negativeListener != null) {
			negativeBtn.setOnClickListener(negativeListener);
		}

		return dialog;
	}

	private void showCancelDialog(final int flag) {

		EventTracker
				.onEvent(StringDecoderA.decode(
						new byte[]{}, 230));
		// The first button accepts and the close icon returns to the main page. The second button
		// either rejects or returns to the main page, depending on flag.
		cancelDialog = createMyDialog(this, "",
				this.getString(StringIds.authenticateAgain),
				this.getString(StringIds.refuseButton), new OnClickListener() {

					@Override
					public void onClick(android.view.View v) {
						EventTracker
								.onEvent(
										StringDecoderA.decode(new byte[]{}, 99));
						// The dialog is cancelled before finish() so it does not stay attached to
						// a finishing activity.
						cancelDialog.cancel();

						// Accepts first, then calls the callback only if one is set. This is the
						// same order as the accept branch in onClick.
						AgreementHolder.getInstance(
								AgreementActivity.this).accept();

						if (AgreementHolder
								.getInstance(
										AgreementActivity.this).callback != null) {
							AgreementHolder
									.getInstance(AgreementActivity.this)
									.callback.onAccepted();
						}
						// 判断是否展示未成年时段限玩提示，如果是，延迟弹出提示
						if (enableEighteenAgeLimit()) {

							// The dialog runs 1500 ms later, after this activity has finished, so
							// it uses AdManager's current context. showAgeDialog returns without
							// showing anything if that context is null.
							MainHandler.get().postDelayed(new Runnable() {
								@Override
								public void run() {
									showAgeDialog(AdManager.getInstance().getCurrentContext());

								}
							}, DELAYED_SHOW_AGE_TIP);
						}
						finish();
					}

				}, new OnClickListener() {

					@Override
					public void onClick(android.view.View v) {

						EventTracker
								.onEvent(ByteStringDecrypter.decryptToString(new byte[]{}, 217));
						// The dialog is opened with flags 6, 2, 3 or 5. With 3 or 6, refusing
						// rejects and finishes. With 2 or 5, the dialog closes and the main page
						// reappears for another choice.
						if (flag == 3
								|| flag == 6) {
							closeDialog();
						} else {
							cancelDialog.cancel();
							rootView.setVisibility(View.VISIBLE);
						}

					}

				}, new OnClickListener() {

					@Override
					public void onClick(android.view.View v) {
						EventTracker
								.onEvent(StringDecoderA.decode(
										new byte[]{}, 134));
						cancelDialog.cancel();
						rootView.setVisibility(View.VISIBLE);

					}

				});
		// Because the dialog cannot be cancelled by back or an outside tap, only its three buttons
		// close it. rootView is hidden while it shows.
		cancelDialog.setCancelable(false);
		cancelDialog.setCanceledOnTouchOutside(false);
		cancelDialog.show();
		rootView.setVisibility(View.INVISIBLE);
	}

	/**
	 * Kept in a field so the click listener inside showAgeDialog can cancel it.
	 */
	private Dialog mLimitDialog;

	private final String TAG = StringDecoderA.decode(new byte[]{}, 131);
	/**
	 * The delay in milliseconds between accepting and showing the age-limit dialog.
	 */
	private static final long DELAYED_SHOW_AGE_TIP = 1500;

	/**
	 * Rejects, notifies the callback if one is set, and finishes. This is the shared end of every
	 * rejection path.
	 */
	private void closeDialog() {
		AgreementHolder.getInstance(this).reject();

		if (AgreementHolder.getInstance(this).callback != null) {
			AgreementHolder.getInstance(this).callback.onRejected();
		}

		this.finish();
	}

	@Override
	public void onClick(View v) {

		// Tagged buttons dispatch on the tag. The untagged badge image falls through to the URL
		// branch.
		if (v.getTag() != null) {

			switch ((Integer) v.getTag()) {
			case 1:
				EventTracker.onEvent(
						ByteStringDecrypter.decryptToString(new byte[]{},
								100));
				// For the close button, flags 6, 2, 3 and 5 open the cancel dialog and any other
				// flag rejects at once. For example, a stored -1 becomes 6 and opens the dialog.
				int flag = getAgreementFlag();
				if (flag == 6
						|| flag == 2
						|| flag == 3
						|| flag == 5) {
					showCancelDialog(flag);
				} else {
					closeDialog();
				}
				break;

			case 2:
				EventTracker
						.onEvent(
								ByteStringDecrypter.decryptToString(
										new byte[]{}, 189));

				AgreementHolder.getInstance(this).accept();
				if (AgreementHolder.getInstance(this).callback != null) {
					AgreementHolder.getInstance(this).callback.onAccepted();
				}
				// 判断是否展示未成年时段限玩提示，如果是，延迟弹出提示
				if (enableEighteenAgeLimit()) {
					MainHandler.get().postDelayed(new Runnable() {
						@Override
						public void run() {
							showAgeDialog(AdManager.getInstance().getCurrentContext());
						}
					}, DELAYED_SHOW_AGE_TIP);
				}
				finish();
				break;

			case 3:
				EventTracker.onEvent(
						ByteStringDecrypter.decryptToString(new byte[]{},
								71));
				// For the negative button, only flags 5 and 6 open the dialog. Flag 4, where the
				// button is also visible, rejects directly.
				int flag1 = getAgreementFlag();
				if (flag1 == 6
						|| flag1 == 5) {
					showCancelDialog(flag1);
				} else {
					closeDialog();
				}
				break;
			}

		} else {
			if (v.getId() == ViewIds.tipsAgeAppropriate) {
				// Uses the field flag (the age type), not the agreement flags read in the cases
				// above.
				String ageAppropriateUrl = OverlayHelper
						.getInstance().getAgeAppropriateUrl(this, flag);

				// An empty or null URL makes the badge tap do nothing.
				if (TextUtils.isEmpty(ageAppropriateUrl)) {
					return;
				}
				OverlayHelper.getInstance().openUrl(
						this, ageAppropriateUrl);
			}
		}

	}

	private boolean enableEighteenAgeLimit() {
		String age_limit = OverlayHelper
				.getInstance().getConfigValue(
						ByteStringDecrypter.decryptToString(new byte[]{},
								108));

		// A missing or empty config value disables the limit.
		if (TextUtils.isEmpty(age_limit)) {// false表示一直可玩
			return false;
		}
		// The comparison ignores case only through toLowerCase on the config value, which uses the
		// default locale.
		return age_limit.toLowerCase().equals(ByteStringDecrypter.decryptToString(new byte[]{}, 227));
	}

	private void showAgeDialog(Context context) {
		// A null context means no dialog is shown.
		if (context == null) {
			return;
		}
		mLimitDialog = new Dialog(context, StyleIds.commonDialog);
		View contentView = LayoutInflater.from(context).inflate(
				LayoutIds.ageTipsDialog, null);
		TextView mTitle = (TextView) contentView.findViewById(ViewIds.layoutTemplate);
		// The dialog cannot be cancelled by back or an outside tap, so tapping this view is the
		// only way to close it.
		mTitle.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mLimitDialog.cancel();
			}
		});

		mLimitDialog.setContentView(contentView);
		mLimitDialog.setCancelable(false);
		mLimitDialog.setCanceledOnTouchOutside(false);
		Window dialogWindow = mLimitDialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// The width is 300 dp converted to pixels for this context, and the height follows the
		// content.
		lp.width = ScreenUtils.dp2px(context, 300f); // 宽度
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
		dialogWindow.setAttributes(lp);
		mLimitDialog.show();
	}
}
