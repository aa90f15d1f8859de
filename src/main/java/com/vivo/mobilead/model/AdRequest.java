/*
 * Holds one ad click as a mutable object whose public fields can be assigned directly or through
 * chained setters, each of which returns this. create fills in the raw and local coordinates, the
 * click flag and the area. Every other field keeps its Java default until it is set, except
 * levelLimit. Several setters are aliases that write the same field as another setter, so either
 * name can be used.
 */
package com.vivo.mobilead.model;

import android.view.View;

/**
 * One click on an ad: where it landed, on which area, and the view's state at that moment.
 */
public class AdRequest {
    /**
     * Along with rawY, x, y, clickFlag and area, this is filled in by create; the remaining fields
     * stay at their defaults until set.
     */
    public int rawX;
    public int rawY;
    public int x;
    public int y;
    public boolean clickFlag;
    public AdTypes.ClickArea area;
    public View view;
    /**
     * Written by setHandlerJump and by its aliases setJump and setJumpInfo.
     */
    public boolean handlerJump;
    public int clickMode;
    /**
     * Written by setSourceType; no setter carries this field's own name.
     */
    public int clickSource;
    /**
     * No setter writes extraInfo, so it stays null unless assigned directly.
     */
    public String extraInfo;
    /**
     * Starts at -1, while the other int fields start at 0. No setter here changes it, so only
     * direct assignment does.
     */
    public int levelLimit = -1;

    /**
     * alpha, coordinate, btnAlpha and btnCoordinate have no setters and are set only by direct
     * assignment.
     */
    public int alpha;
    public String coordinate;
    public String btnAlpha;
    public String btnCoordinate;

    public double btnScale;
    public double adScale;
    public double clickScale;
    public double offsetX;
    public double offsetY;
    public double clickX;
    public double clickY;
    public double clickRatioX;
    public double clickRatioY;

    public int clickId;
    public int renderType;
    public int clickScene;
    public int actionType;
    public int buttonType;
    public int slotType;
    public int index;
    public int downloadState;
    public int triggerType;
    public int eventVersion;
    public int downX;
    public int downY;
    public int upX;
    public int upY;

    public boolean autoDownload;
    public boolean canDownload;
    public boolean alternateClick;

    public String sourceAppend;
    public String requestId;
    public String sourceId;
    public String positionId;
    public BackUrlInfo backUrlInfo;

    /**
     * Example: create(500, 900, 20, 30, true, NORMAL) gives rawX 500, rawY 900, x 20, y 30,
     * clickFlag true and area NORMAL. view stays null and levelLimit stays -1.
     */
    public static AdRequest create(int rawX, int rawY, int x, int y, boolean clickFlag, AdTypes.ClickArea area) {
        return new AdRequest().setRawX(rawX).setRawY(rawY).setX(x).setY(y).setClickFlag(clickFlag).setClickArea(area);
    }

    public AdRequest setView(View view) {
        this.view = view;
        return this;
    }

    /**
     * Alias of setView; both names write the view field.
     */
    public AdRequest withView(View view) {
        return setView(view);
    }

    public AdRequest setHandlerJump(boolean handlerJump) {
        this.handlerJump = handlerJump;
        return this;
    }

    /**
     * Alias of setHandlerJump, as setJumpInfo is too.
     */
    public AdRequest setJump(boolean handlerJump) {
        return setHandlerJump(handlerJump);
    }

    public AdRequest setJumpInfo(boolean handlerJump) {
        return setHandlerJump(handlerJump);
    }

    public AdRequest setClickArea(AdTypes.ClickArea area) {
        this.area = area;
        return this;
    }

    /**
     * Alias of setClickArea, the setter create uses.
     */
    public AdRequest setArea(AdTypes.ClickArea area) {
        return setClickArea(area);
    }

    public AdRequest setRawX(int rawX) {
        this.rawX = rawX;
        return this;
    }

    public AdRequest setRawY(int rawY) {
        this.rawY = rawY;
        return this;
    }

    public AdRequest setX(int x) {
        this.x = x;
        return this;
    }

    public AdRequest setY(int y) {
        this.y = y;
        return this;
    }

    /**
     * Alias that writes x; setLocalY writes y in the same way.
     */
    public AdRequest setLocalX(int x) {
        return setX(x);
    }

    public AdRequest setLocalY(int y) {
        return setY(y);
    }

    public AdRequest setClickFlag(boolean clickFlag) {
        this.clickFlag = clickFlag;
        return this;
    }

    public AdRequest setClickMode(int clickMode) {
        this.clickMode = clickMode;
        return this;
    }

    /**
     * Alias of setClickMode.
     */
    public AdRequest setMode(int clickMode) {
        return setClickMode(clickMode);
    }

    public AdRequest setBtnScale(double btnScale) {
        this.btnScale = btnScale;
        return this;
    }

    public AdRequest setAdScale(double adScale) {
        this.adScale = adScale;
        return this;
    }

    public AdRequest setClickScale(double clickScale) {
        this.clickScale = clickScale;
        return this;
    }

    public AdRequest setOffsetX(double offsetX) {
        this.offsetX = offsetX;
        return this;
    }

    public AdRequest setOffsetY(double offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    public AdRequest setClickX(double clickX) {
        this.clickX = clickX;
        return this;
    }

    public AdRequest setClickY(double clickY) {
        this.clickY = clickY;
        return this;
    }

    public AdRequest setClickRatioX(double clickRatioX) {
        this.clickRatioX = clickRatioX;
        return this;
    }

    public AdRequest setClickRatioY(double clickRatioY) {
        this.clickRatioY = clickRatioY;
        return this;
    }

    public AdRequest setClickId(int clickId) {
        this.clickId = clickId;
        return this;
    }

    public AdRequest setRenderType(int renderType) {
        this.renderType = renderType;
        return this;
    }

    public AdRequest setClickScene(int clickScene) {
        this.clickScene = clickScene;
        return this;
    }

    public AdRequest setActionType(int actionType) {
        this.actionType = actionType;
        return this;
    }

    public AdRequest setButtonType(int buttonType) {
        this.buttonType = buttonType;
        return this;
    }

    public AdRequest setSlotType(int slotType) {
        this.slotType = slotType;
        return this;
    }

    public AdRequest setIndex(int index) {
        this.index = index;
        return this;
    }

    /**
     * Writes the clickSource field, despite the setter's name.
     */
    public AdRequest setSourceType(int clickSource) {
        this.clickSource = clickSource;
        return this;
    }

    public AdRequest setDownloadState(int downloadState) {
        this.downloadState = downloadState;
        return this;
    }

    public AdRequest setTriggerType(int triggerType) {
        this.triggerType = triggerType;
        return this;
    }

    public AdRequest setEventVersion(int eventVersion) {
        this.eventVersion = eventVersion;
        return this;
    }

    public AdRequest setDownX(int downX) {
        this.downX = downX;
        return this;
    }

    public AdRequest setDownY(int downY) {
        this.downY = downY;
        return this;
    }

    public AdRequest setUpX(int upX) {
        this.upX = upX;
        return this;
    }

    public AdRequest setUpY(int upY) {
        this.upY = upY;
        return this;
    }

    public AdRequest setAutoDownload(boolean autoDownload) {
        this.autoDownload = autoDownload;
        return this;
    }

    public AdRequest setCanDownload(boolean canDownload) {
        this.canDownload = canDownload;
        return this;
    }

    public AdRequest setAlternateClick(boolean alternateClick) {
        this.alternateClick = alternateClick;
        return this;
    }

    public AdRequest setSourceAppend(String sourceAppend) {
        this.sourceAppend = sourceAppend;
        return this;
    }

    public AdRequest setRequestId(String requestId) {
        this.requestId = requestId;
        return this;
    }

    public AdRequest setSourceId(String sourceId) {
        this.sourceId = sourceId;
        return this;
    }

    public AdRequest setPositionId(String positionId) {
        this.positionId = positionId;
        return this;
    }

    /**
     * Stores the given reference itself, so later changes to that BackUrlInfo show through this
     * request.
     */
    public AdRequest setBackUrlInfo(BackUrlInfo backUrlInfo) {
        this.backUrlInfo = backUrlInfo;
        return this;
    }
}
