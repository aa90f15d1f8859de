/*
 * Builds a two-row strip of small grey single-line labels. The top row shows title, subtitle and a
 * prefixed version from the ad's display info, and the bottom row holds three underlined labels
 * with fixed decoded texts. A tap on a bottom label records which one was hit, reports the click
 * with the stored model and source text, then opens an AdDialog for that model. Without a prior
 * bindData the dialog is skipped, because adModel is still null. The separate onClick(View)
 * override turns a click into an AdRequest for the ending-card area and hands it to the inherited
 * widget click listener.
 */
package com.vivo.ad.card;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.ad.model.AdDisplayInfo;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.view.ClickableLayout;
import com.vivo.ad.view.AdDialog;
import com.vivo.mobilead.model.AdRequest;
import com.vivo.mobilead.model.click.ClickArea;
import com.vivo.mobilead.nnative.NativeManager;
import com.vivo.mobilead.nnative.viewcallback.S15View;
import com.vivo.mobilead.util.AdTypeUtils;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.ViewIdUtils;
import com.vivo.mobilead.util.WebReporter;

import app.crypto.ByteStringDecrypter;
import codec.StringDecoder;

public class EndingCardFiveElementView extends ClickableLayout implements S15View {
    private LinearLayout topRow;
    private TextView titleView;
    private TextView subtitleView;
    private TextView versionView;
    private LinearLayout bottomRow;
    private TextView firstItemView;
    private TextView secondItemView;
    private TextView thirdItemView;
    /**
     * Index of the last tapped bottom label, 0 to 2, passed to AdDialog.show; it starts at 0 and
     * keeps its value if a view with another id reaches the listener.
     */
    private int clickType;
    private AdDialog dialog;
    private AdModel adModel;
    /**
     * Passed unchanged to the click report and to each new AdDialog.
     */
    private String sourceText;
    private String stringC = ByteStringDecrypter.decode(new byte[]{}, 169);
    private String stringE = ByteStringDecrypter.decode(new byte[]{}, 44);
    private String stringA = StringDecoder.decode(new byte[]{}, 66);

    public EndingCardFiveElementView(Context context) {
        super(context);
        // Vertical, so the bottom row sits under the top row; both rows are centred through their
        // own layout gravity.
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        topRow = new LinearLayout(context);
        topRow.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams topRowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        topRowParams.gravity = Gravity.CENTER_HORIZONTAL;
        addView(topRow, topRowParams);

        // Title and subtitle are capped at 90 and 180 and each is followed by a divider; the
        // version label comes last, so it gets none.
        titleView = new TextView(context);
        styleItemView(context, titleView, 90, topRow, true, false);
        subtitleView = new TextView(context);
        styleItemView(context, subtitleView, 180, topRow, true, false);
        versionView = new TextView(context);
        styleItemView(context, versionView, 90, topRow, false, false);

        bottomRow = new LinearLayout(context);
        LayoutParams bottomRowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        bottomRowParams.gravity = Gravity.CENTER_HORIZONTAL;
        bottomRow.setOrientation(LinearLayout.HORIZONTAL);
        addView(bottomRow, bottomRowParams);

        // Each bottom label gets a generated id before the shared listener is attached, because
        // the listener tells the three apart by id; maxWidth 0 leaves their width uncapped.
        firstItemView = new TextView(context);
        firstItemView.setId(ViewIdUtils.generateId());
        firstItemView.setOnClickListener(clickListener);
        styleItemView(context, firstItemView, 0, bottomRow, true, true);
        secondItemView = new TextView(context);
        secondItemView.setId(ViewIdUtils.generateId());
        secondItemView.setOnClickListener(clickListener);
        styleItemView(context, secondItemView, 0, bottomRow, true, true);
        thirdItemView = new TextView(context);
        thirdItemView.setId(ViewIdUtils.generateId());
        thirdItemView.setOnClickListener(clickListener);
        styleItemView(context, thirdItemView, 0, bottomRow, false, true);


    }

    /**
     * Field initialisers run before the constructor body, so this listener already exists when the
     * constructor attaches it, though it is declared later.
     */
    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View raw) {
            // Matches by id: a tap on secondItemView sets clickType to 1, and the dialog then
            // opens with 1.
            int viewId = raw.getId();
            if (viewId == firstItemView.getId()) {
                clickType = 0;
            } else if (viewId == secondItemView.getId()) {
                clickType = 1;
            } else if (viewId == thirdItemView.getId()) {
                clickType = 2;
            }

            // Reporting runs even while adModel is null; showDetailDialog does its own null check.
            WebReporter.reportClick(adModel, sourceText);
            showDetailDialog();
        }
    };

    @Override
    public void onClick(View v) {
        // Uses the click coordinates held by the ClickableLayout base, tags the request as an
        // ending-card click, and adds the area and jump handling NativeManager gives for this
        // view.
        AdRequest adRequest = AdRequest.create(clickRawX, clickRawY, clickX, clickY, false,
                ClickArea.ENDING_CARD).setClickArea(NativeManager.getInstance().getArea(v))
                .setHandlerJump(NativeManager.getInstance().handlerJump(v));
        AdTypeUtils.applyViewInfo(v, adRequest);
        // With no listener set, the request is built and then dropped.
        if (widgetClickListener != null) {
            widgetClickListener.onAdWidgetClick(v, adRequest);
        }
    }

    /**
     * Stores the model and source text that later taps use. Display texts are set only when
     * display info exists; the three bottom labels get their texts in every case.
     */
    public void bindData(AdModel adModel, String sourceText) {
        this.adModel = adModel;
        this.sourceText = sourceText;
        AdDisplayInfo adDisplayInfo = adModel.getDisplayInfo();
        if (adDisplayInfo != null) {
            titleView.setText(adDisplayInfo.getTitle());
            subtitleView.setText(adDisplayInfo.getSubtitle());
            // A decoded prefix followed by the version value.
            versionView.setText(StringDecoder.decode(new byte[]{}, 195) + adDisplayInfo.getVersion());
        }
        firstItemView.setText(ByteStringDecrypter.decode(new byte[]{}, 227));
        secondItemView.setText(StringDecoder.decode(new byte[]{}, 167));
        thirdItemView.setText(StringDecoder.decode(new byte[]{}, 1));
    }

    /**
     * Adds one 9 dp grey single-line label to parent, cut with an end ellipsis when too long.
     * maxWidth goes through DensityUtils.dip2px and only applies above 0; underLine adds the
     * underline paint flag. isHasLine appends a 1 wide, 6 tall centred divider with 6 on each
     * side, so neighbouring labels sit apart by that spacing.
     */
    private void styleItemView(Context context, TextView itemView, int maxWidth, LinearLayout parent, boolean isHasLine, boolean underLine) {
        itemView.setSingleLine(true);
        itemView.setEllipsize(TextUtils.TruncateAt.END);
        if (maxWidth > 0) {
            itemView.setMaxWidth(DensityUtils.dip2px(context, maxWidth));
        }
        itemView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
        itemView.setTextColor(Color.GRAY);
        if (underLine) {
            itemView.setPaintFlags(itemView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);//为TextView设置下划线
        }
        parent.addView(itemView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        if (isHasLine) {
            int diversionStandardWidth = DensityUtils.dp2px(context, 6);
            View divider = new View(context);
            divider.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 39)));
            LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(DensityUtils.dip2px(context, 1), diversionStandardWidth);
            dividerParams.gravity = Gravity.CENTER;
            dividerParams.setMargins(diversionStandardWidth, 0, diversionStandardWidth, 0);
            parent.addView(divider, dividerParams);
        }
    }

    /**
     * 展示dialog
     */
    private void showDetailDialog() {
        // No dialog without a bound model.
        if (adModel == null) {
            return;
        }
        // Each tap creates a fresh AdDialog and replaces the previous reference, so the isShowing
        // check tests only the new instance.
        dialog = new AdDialog(getContext(), adModel, sourceText);
        if (!dialog.isShowing()) {
            dialog.show(clickType);
        }
    }
}
