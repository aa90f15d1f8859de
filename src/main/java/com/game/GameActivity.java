/*
 * Extends UnityPlayerActivity and implements SdkBridge, declaring every method native, so each
 * body is bound at run time through JNI. The Java code here fixes only signatures, overload sets,
 * annotations and field state. Android calls the lifecycle, key, touch, intent, permission and
 * result overrides, and EventBus calls the three @Subscribe methods on the main thread; the rest
 * are plain entry points for callers. Each new instance builds TAG and three empty lists. Once per
 * class, the static block runs mFSNf.classesInit0, creates one LifecycleOwner and wraps it in a
 * GameLifecycle shared by every instance.
 */
package com.game;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.util.mFSNf;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.sdk.SdkBridge;
import com.app.nativebridge.AdEvent;
import com.app.nativebridge.GameLifecycle;
import com.app.nativebridge.BridgeEvent;
import com.app.nativebridge.UserAgreementManager;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.util.ArrayList;
import java.util.HashMap;

import app.crypto.ByteStringDecrypter;

import box.BoxCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Overriding a lifecycle or input method here replaces the UnityPlayerActivity version entirely;
 * the inherited behaviour runs only if the native body invokes it through super.
 */
public class GameActivity extends UnityPlayerActivity implements SdkBridge {
    /**
     * Computed for each new instance during construction by passing the byte array and the int 36
     * to ByteStringDecrypter.decryptToString. The resulting text exists only at run time, and
     * because the field is not final, this class's methods can reassign it.
     */
    private String TAG = ByteStringDecrypter.decryptToString(new byte[]{99, 82, 57, 50, 73, 85, 77, 67, 89, 82, 86, 56, 67, 109, 77, 88, 98,
            103, 61, 61, 10}, 36);
    /**
     * The three lists are public and created empty for each instance. They are plain ArrayLists
     * with no locking, so code that touches them from a worker thread while the main thread also
     * does must synchronize itself. GetPayList, GetLostTradeIdList and GetLostTradeInfoList return
     * arrays with the same element types as these lists.
     */
    public ArrayList<Integer> payList = new ArrayList<>();
    public ArrayList<String> tradeList = new ArrayList<>();
    public ArrayList<String> tradeInfoList = new ArrayList<>();

    /**
     * Both start at 0 on every new instance, and being private, only methods of this class can
     * change them.
     */
    private long clickStartTime;
    private int clickTime;
    /**
     * Package-private and null until something assigns it, so the com.game helper classes, which
     * each hold a GameActivity, can read or replace it.
     */
    UserAgreementManager gameManager;

    /**
     * Static and final, so one GameLifecycle per loaded class is shared by every GameActivity
     * instance. It is kept when an activity is destroyed and recreated, since only instance fields
     * are rebuilt.
     */
    private static final GameLifecycle GAME_LIFECYCLE;

    /**
     * Private, so only this class can call it; its first three parameters have the same types as
     * onRequestPermissionsResult's, followed by an extra int state.
     */
    private native void requestPermissionsCallUnity(int requestCode, String[] permissions, int[] grantResults, int state);

    /**
     * Must be assigned in the static block before GAME_LIFECYCLE, whose constructor takes it;
     * naming it by simple name there before the assignment would not compile.
     */
    private static final LifecycleOwner LIFECYCLE_OWNER;

    public static native void contentLayoutMoveUp();

    @Override
    public native void onBackPressed();

    /**
     * Returning true marks the key event as handled, so Android stops passing it on; false lets
     * default key handling continue.
     */
    @Override
    public native boolean onKeyUp(int keyCode, KeyEvent event);

    @Override
    public native boolean onKeyDown(int keyCode, KeyEvent event);

    /**
     * Android calls this for every touch before any view sees it. Views inside the window get the
     * event only through the inherited dispatchTouchEvent, and the returned boolean tells the
     * caller whether the event was consumed.
     */
    @Override
    public native boolean dispatchTouchEvent(MotionEvent event);

    public native void exposure(String name, String type);

    public native String getPkgName();

    public native void onPageStart(String pageName);

    public native void onPageEnd(String pageName);

    public native String getAppKey();

    public native String getAppid();

    public native String getPrjid();

    public native String getChannel();

    public native String getLaunchOption();

    public native String nativeGetConfigString();

    public native String getScreenSafeRect();

    public native void openIntegralActivity();

    public native String getIp();

    public native void OpenWebGLGame(String url);

    public native void setLogFlag(boolean enabled);

    public native void d(String tag, String message);

    /**
     * The overloads differ only by the trailing int: a call with five arguments binds to this one,
     * and a call with six binds to the next.
     */
    public native void openYsAd(String adName, int x, int y, int width, int height);

    public native void openYsAd(String adName, int x, int y, int width, int height, int type);

    public native void closeAd(String adName);

    public native void initGameConfig(int mode);

    public native String getBuyUserId();

    public native String getBuyChannel();

    /**
     * requestCode is the value given when the child activity was started, and data may be null,
     * for example when the child closes without setting a result.
     */
    @Override
    public native void onActivityResult(int requestCode, int resultCode, Intent data);

    public native void getBlackConfig(String json);

    public native void checkAndShowDialogIfBlacklist();

    public native boolean isAdBeOpenInLevel(String adName, int level);

    public native void openAd(String adName);

    public native void openAd(String adName, int x, int y, int width, int height);

    public native int getBannerHeight(String adName);

    public native void setHideAdFlag(int flag);

    public native int getHideAdFlag();

    public native void xyxAdClickExposure(boolean clicked, String info);

    public native void reportUserDataCallUnity(String type, int code, String data);

    public native boolean getKeyEnable();

    public native void setKeyEnable(boolean enabled);

    public native void requestGetSceneNameCallUnity();

    public native void setNodeInfo(String nodeInfo);

    public native void getVerForNet();

    public native void getSurveyVerForNet();

    public native String getVerName();

    public native boolean isPatch();

    public native String getConfigVigameValue(String key);

    public native String getConfigValue(String key);

    public native String getNativeData(String key);

    public native void openWxCustomer(String id, String url);

    public native void openWxCustomerResultCallUnity(String result, String data);

    public native int openZfbDp();

    public native void setTjParameter(String params);

    public native void closeAccount();

    public native void getAccountInfo();

    public native void login(int type);

    public native void loginAndGetUserInfo(int type);

    /**
     * Java chooses among the orderPay overloads at compile time from the static argument types, so
     * orderPay("12", 600) and orderPay(12, 600) reach different native bodies. A lone null
     * argument matches both orderPay(String) and orderPay(HashMap) and fails to compile; a cast
     * such as (String) null picks one.
     */
    public native void orderPay(String id, int price, String name, String desc, int type, String orderId, String userData, String extra);

    public native void orderPay(String id, int price, String name, String desc, int type, String orderId, String userData, String extra, String channel);

    public native void orderPay(String id, int price, String userData);

    public native void orderPay(String id, int price, int type, String userData);

    public native void orderPay(String id, int price);

    public native void orderPay(String id);

    public native void orderPay(String id, String userData);

    public native void setPayWxFirst();

    public native void setPayZfbFirst();

    public native int getDefaultPayType();

    public native boolean isPayReady();

    public native void orderPay(int id);

    public native void orderPay(int id, int price);

    public native void orderPay(int id, int price, String userData);

    public native void orderPay(int id, int price, int type, String userData);

    public native void orderPay(int id, int price, String name, String desc, int type, String orderId, String userData, String extra);

    public native void orderPay(int id, int price, String name, String desc, int type, String orderId, String userData, String extra, String channel);

    /**
     * orderPay(5, null) is ambiguous between this overload and orderPay(int, HashMap) and will not
     * compile, while orderPay(5, 100) binds to orderPay(int, int) instead.
     */
    public native void orderPay(int id, String userData);

    /**
     * Takes the same parameter types as orderPay(int, int, int, String); only the name separates
     * the two, so callers choose between them by name, not by arguments.
     */
    public native void orderPayWithType(int id, int price, int payType, String userData);

    public native void orderPayWithType(String id, int price, int payType, String userData);

    public native void orderPay(HashMap<String,String> params);

    public native void orderPay(int id, HashMap<String,String> params);

    public native boolean redeemEnable();

    public native void useCDKey(String code);

    public native void applicationExit();

    public native String getCLsn();

    public native void setSceneName(String sceneName);

    public native void getLoginNoticeConfig();

    public native void openMoreGame();

    /**
     * Runs when an existing instance receives a new Intent instead of a fresh activity being
     * created; getIntent() keeps returning the earlier Intent until setIntent is called.
     */
    @Override
    public native void onNewIntent(Intent intent);

    public native void gameHolidays();

    public native String getDefaultFeeInfo();

    public native String getFeeInfoByType(int type);

    public native String getFeeItemByTypeAndId(int type, int id);

    /**
     * getFeeItemByTypeAndId(1, 5) binds to the int overload above, and getFeeItemByTypeAndId(1,
     * "5") binds to this one.
     */
    public native String getFeeItemByTypeAndId(int type, String id);

    public native void notifyNotification(int id, String content, long delay, int type, HashMap<String,String> extras);

    @Override
    public native void onResume();

    @Override
    public native void onWindowFocusChanged(boolean hasFocus);

    /**
     * Android calls this, instead of destroying and recreating the activity, only for changes
     * declared in the manifest's configChanges. Any other change rebuilds the instance, so TAG,
     * the lists and the click fields start over while the static fields stay.
     */
    @Override
    public native void onConfigurationChanged(Configuration newConfig);

    public native void TJCustomEvent(String eventId);

    public native void TJCustomEvent(String eventId, String label);

    /**
     * TJCustomEvent("id", null) matches both this overload and the String-label one and fails to
     * compile; the same holds for TJEventValue with a null second argument.
     */
    public native void TJCustomEvent(String eventId, HashMap<String,String> params);

    public native void TJEventValue(String eventId, String label, int value);

    public native void TJEventValue(String eventId, HashMap<String,String> params, int value);

    public native void TJProfileSignIn(String userId, String provider);

    public native void TJProfileSignOff();

    /**
     * Numeric arguments widen, so TJPay(6, 60, 1) binds here with 6.0 and 60.0; String amounts go
     * to the next overload.
     */
    public native void TJPay(double money, double coin, int source);

    public native void TJPay(String money, String coin, int source);

    public native void TJPayAndBuy(double money, String item, int number, double price, int source);

    public native void TJPayAndBuy(String money, String item, int number, String price, int source);

    public native void TJBuy(String item, int number, double price);

    public native void TJUse(String item, int number, double price);

    public native void TJBonus(double coin, int source);

    public native void TJBonus(String item, int number, double price, int source);

    public native void TJPayCharge(String payId, int price, int type);

    public native String getAppName();

    public native String getImei();

    public native String getAndroidId();

    public native String getImsi();

    public native String getOaid();

    public native String getAutoNodeInfo();

    public native String getSubChannel();

    public native String getCountry();

    public native String getLsn();

    public native String getLanguage();

    public native String getUuid();

    public native String getSignature();

    public native String getOpenGLVersion();

    public native void openAuth();

    public native int authState();

    public native void setAuthForceClose(boolean forceClose);

    public native void authCertifyCallUnity(String result);

    public native void setTrackArtifact(String artifact);

    public native void getCashConfig();

    public native void netCashLogin();

    public native void netCashGetPigglyInfo();

    public native void netCashGetRecordRequire(String type);

    public native void netCashBindWX(String openId, String nickName, String headUrl, String unionId);

    public native void netCashBindAL(String account);

    public native void netCashEnterWallet();

    public native void netCashGetUserInfo(String userId, String token);

    public native void netCashGetCoins();

    public native void netCashAwardCoins(int coins);

    public native void netCashGetNewWithDraw(String id, String type, float amount);

    public native void netCashGetWithDrawConfig();

    public native void netCashGetPiggly();

    /**
     * An int amount such as 10 binds to the int overload below and 10f binds here. A double such
     * as 10.5 matches neither until it is cast, because double never narrows to float implicitly.
     */
    public native void netCashGetRequireWithDraw(String id, String type, float amount);

    public native void netCashGetRequireWithDraw(String id, String type, int amount);

    public native void netCashWithDrawCoins(String id, int coins, float amount);

    public native void netCashAliWithDraw(String account, String name, String idCard, float amount, String id, String type, String extra);

    public native void netCashCustomWithDraw(String id, float amount);

    public native void netCashLimitWithdraw(String id, int type, float amount);

    public native void netCashLimitWithdraw(int type, float amount);

    public native void netCashWXLogin(String openId, String nickName, String headUrl, String unionId);

    public native void netCashWithdraw(String id, int type, float amount);

    public native void netCashWithdraw(int type, float amount);

    public native void netCashQuickAward(int type, String id, int coins);

    public native void inviteADReport(int count);

    public native void getInviteInfo();

    public native void invitePassReport(int level);

    public native void inviteShare();

    public native void inviteVisit();

    public native void inviteBindWX(String openId, String nickName, String headUrl, String unionId);

    public native void inviteLogin();

    public native void inviteGetRankInfo();

    public native void inviteWithDraw(int type, float amount);

    public native void getInviteDrawList(int page, int size);

    public native void getInviteDevoteList(int page, int size);

    public native void getWeChatInfo(int type);

    public native String consumePayOrder(String orderId);

    public native String getTasksActvitys();

    public native void pvpBindWX(String openId, String nickName, String headUrl);

    public native void pvpLogin(String userId, String nickName, String headUrl);

    public native void pvpWithDrawList(int page, int size);

    public native void pvpWithDraw(String id);

    public native void pvpGameStart(String gameId);

    public native void pvpReceiveAward(String id);

    public native void pvpAdReport(int count);

    public native void pvpTicketReport(int type, int count);

    public native String getHostUrl(String key, String defaultUrl);

    public native String getRemoteUrl(String key, String defaultUrl);

    public native void getOrderData(String orderId);

    public native void pullLaunchAppList(String packages);

    public native String getCustomSwitch(String key);

    public native void kafkaReport(int type, String data);

    public native String getDnid();

    public native void getHbGroupMsg(int type, String data);

    public native void requestHbGroupInfoCallUnity(int type, String result, String data);

    public native void openFeedback();

    public native void init();

    public native void registerBoxCallback(BoxCallback callback);

    public native void boxCallUnity(int type, String data);

    public native void setDomainType(int type);

    public native void getUnshippedOrderListInThread();

    public native void updateOrderState(String orderId);

    public native void getProdouctData();

    public native void getProdouctDataV3();

    public native boolean identityCardVerification(String idCard);

    public native void downloadApp(String url);

    public native void startLevel(String level);

    public native void finishLevel(String level, String score);

    public native boolean getAuditSwitch();

    public native boolean checkHasCutout();

    public native void failLevel(String level, String score);

    /**
     * The two gameSystemReport overloads share their first four parameter types; a null fifth
     * argument matches both the HashMap and the String form and does not compile.
     */
    public native void gameSystemReport(String type, int level, int value, int count, HashMap<String,String> params, String extra, String userId);

    public native int openDeepLink(String url);

    public native String getAssetsFileData(String fileName);

    public native long getElapsedRealtime();

    public native void gameSystemBind(String userId, String account, String password, String phone, String code, int type);

    public native void gameSystemQuery(String userId);

    /**
     * gameSystemQuery's two twelve-argument forms differ only at the ninth parameter, String here
     * and HashMap below, so passing null there needs a cast. gameSystemLogin's two eleven-argument
     * forms split the same way at the eighth parameter.
     */
    public native void gameSystemQuery(String userId, String userName, String token, String channel, int level, int vipLevel, int coins, int diamonds, String extra, String serverId, String roleId, String roleName);

    public native void gameSystemReport(String type, int level, int value, int count, String extra, String userId, String data);

    public native void gameSystemLogin(String userId, String userName, String token, String channel, int level, int vipLevel, int coins, int diamonds, HashMap<String,String> params, String serverId, String roleId, String roleName);

    public native void gameSystemQuery(String userId, String userName, String token, String channel, int level, int vipLevel, int coins, int diamonds, HashMap<String,String> params, String serverId, String roleId, String roleName);

    public native void gameSystemLogin(String userId, String userName, String token, int level, int vipLevel, int coins, int diamonds, String extra, String serverId, String roleId, String roleName);

    public native void setGameSystemUrl(String url, String backupUrl);

    public native void setGameSystemUrl(String url);

    public native void setGameName(String gameName);

    public native void setDebug(boolean debug);

    public native void gameSystemLogin(String userId, String userName, String token, int level, int vipLevel, int coins, int diamonds, HashMap<String,String> params, String serverId, String roleId, String roleName);

    public native void gameSystemRegister(String userId, String userName, String token, int level, int vipLevel, int coins, int diamonds, HashMap<String,String> params, String serverId, String roleId, String roleName);

    public native void showTipDialog(String title, String message);

    public native void showYXDebugDialog();

    public native boolean isExistModule(String moduleName);

    public native void openMarket(String packageName);

    public native void openMarketPlus(String packageName, String marketName);

    /**
     * permissions and grantResults are parallel arrays, with entry i of one belonging to entry i
     * of the other. Both can be empty when the request is interrupted, so check lengths before
     * indexing.
     */
    @Override
    public native void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    public native boolean isSupportExit();

    public native boolean grantedPermission(String permission);

    public native void requestPermissions(String permission);

    /**
     * share(null) matches both this overload and share(String) and fails to compile without a
     * cast.
     */
    public native void share(HashMap<String,String> params);

    public native void share(String json);

    public native void getGameNoticeConfig();

    public native void updateADCfg();

    public native void test();

    public native void ohayooSetInitCallback();

    public native void ohayooInitCallBack(String code, String message, String userId, String token, String extra);

    public native void openUrl(String url);

    public native void replenishmentPayOrder();

    public native void showPayFailDialog();

    public native void openQuestionnaire(String url);

    public native void openDialogWeb(String title, String url);

    public native boolean isSupportSocialAgent(int type);

    public native String getWifiSSID();

    public native void certification(String name, String idCard);

    public native void getUserInfo(int type);

    public native void getAccountLevel();

    public native String getAdPositionParam(String positionName, String key);

    public native void onAdStart(boolean success, String adName);

    public native void AdClickedCall(String adName);

    public native void AdResultCall(boolean success, AdEvent event);

    /**
     * EventBus routes a posted AdEvent here by parameter type, but only while this object is
     * registered. ThreadMode.MAIN runs it on the main thread, directly when the event is posted
     * from there and queued otherwise.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public native void adevent(AdEvent event);

    /**
     * Both handlers are named event; EventBus selects by the posted object's class, so a
     * BridgeEvent lands here and a String lands in the next method, with no clash between them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public native void event(BridgeEvent event);

    @Subscribe(threadMode = ThreadMode.MAIN)
    public native void event(String message);

    public native void TJChargeResult(String result);

    public native int[] GetPayList();

    public native void ClearPayList(int payId);

    public native String[] GetLostTradeIdList();

    public native void ClearTradeIdList(String tradeId);

    public native String[] GetLostTradeInfoList();

    public native void ClearTradeInfoList(String tradeInfo);

    public native void cashMoney(int type, String id, String name, float amount, int count);

    public native void PayResultCallUnity(String result, String payId, String orderId, String userData);

    public native void reportBalance(int type, int balance);

    public native void getReportUserData();

    public native void openClientCenter(String url, String title, boolean fullScreen);

    public native void getDhmInfo(String code);

    public native void openInnerUrl(String url);

    public native String getDefaultFeeItem(String id);

    public native void getLostOrderData();

    public native void updateOrderStateV3(String orderId);

    public native boolean CDKeyIsSupport();

    public native void requestCDKeyCallUnity(String result, String code, String message);

    public native String getCity();

    public native void accountLevelUnity(String level);

    public native void openAutoPos(String positionName);

    public native void closeAutoPos(String positionName);

    public native void getOrderDataV3(String orderId);

    public native String getUpdateInfo();

    public native void requestApkUpdateCallUnity(String info);

    public native void getChatList();

    public native void unshippedCallUnity(String result, String data);

    public native int getNetState();

    public native int getButtonType(int type);

    public native String getDefaultFeeItem(int id);

    public native void hideUpdateWin();

    public native void wordFilterUpdate();

    public native String wordFilter(String text);

    public native int getChargeStatus();

    public native String getXyxConfigString();

    public native String getUnshippedOrderList();

    public native void getSurveyWinConfig();

    public native void getQuestionWinConfig();

    public native int getSurveyResState();

    public native int getQuestionResState();

    public native void ohayooGetAbConfig(String key);

    public native void abConfigCallUnity(String config);

    public native void openActivityNotice();

    public native void shockPhone();

    public native void closeMSGAD(String adName);

    public native void msgAdResultCall(String result);

    public native void showMsgAD(String adName, String params);

    public native void reportIntegral(String data);

    public native int getVideoLimitOpenNum();

    /**
     * Only per-instance state goes with the destroyed object; GAME_LIFECYCLE and LIFECYCLE_OWNER
     * are static and remain for the next instance.
     */
    @Override
    public native void onDestroy();

    public native void sumbitRankData(String rankId, int score, int level, int type, int extra);

    public native void openUserAgreement();

    public native void openPrivacyPolicy();

    public native void openUserAgreementNoCompany();

    public native void openUserAgreementByWeb();

    public native void getLostOrderDataV3();

    public native void openMiniProgram(String appId, String path);

    public native void setCommonParameter(String params);

    public native void openActivityWeb(String title, String url);

    public native void getMailConfig(String config);

    public native void getUserSysInfo(String data);

    public native int getGiftCtrlFlagUse(int type);

    public native void openNewIntegralActivity(String url);

    public native void openNewIntegralActivityV3(String url);

    public native void openSurveyH5(String url);

    public native void openQuestionH5(String url);

    public native void openRank();

    public native void openActivityPage();

    public native void setConsumeOrderSwitch(boolean enabled);

    public native boolean getConsumeOrderSwitch();

    public native void checkOrderId(String orderId);

    public native void reportUserGameInfo(String userId, String roleName, int level, String serverId, String serverName, String extra, int vipLevel, int power, String guild);

    public native boolean isBillingPointExist(String payId);

    public native void getUserInfoResultCallUnity(boolean success, String userInfo);

    public native int getIsHarmonyOs();

    public native void openAppraise();

    public native void showCdKeyDialog(String message);

    public native void setALiYunUpData(String data);

    public native void coolSplashCallUnity(String result, String data);

    public native void upLoadFile(String path, String url);

    public native void requestGetNodeInfoCallUnity();

    public native void requestAliyunOSSCallUnity(String result, boolean success);

    public native boolean openNotificationSettings();

    public native void openFeedback(String userId, String extra);

    public native void openFeedback(String userId);

    public native void showToast(String message);

    public native boolean isMoreGameBtn();

    public native void requestInviteInfoCallUnity(int type, String result, String data);

    public native void requestCashInfoCallUnity(int type, int code, String data);

    public native void requestNetCashInfoCallUnity(int type, String result, String data);

    public native void requestPvpInfoCallUnity(int type, String result, String data);

    public native String getRedPacketSwitch();

    public native void requestIntegralDataCallUnity(String result, String data);

    public native void getIntegralData();

    public native void setAccountId(String accountId);

    public native void loginResultCallUnity(boolean success);

    public native void questionnaireUnity(boolean success);

    public native void requestGameParamCallUnity(String key, int value);

    public native void requestQuestionCallUnity(String result, String data);

    public native void requestSurveyCallUnity(String result, String data);

    public native void reportAbTestAction(String action);

    public native void requestXyxConfig(String config);

    public native void shockPhoneTime(long time);

    public native void reportUserData(String data);

    public native void openDB();

    public native void requestPushInfoCallUnity(boolean enabled);

    public native boolean isAdTypeExist(String adType);

    public native boolean isAdReady(String adName);

    public native int getCurBatteryLev();

    public native int getMusicVolume();

    /**
     * Android's order for a new instance is onCreate, onStart, onResume, and when leaving,
     * onPause, onStop, then onDestroy. onStart and onStop can repeat without a new onCreate.
     */
    @Override
    public native void onStart();

    public native void openExitGame();

    /**
     * Android throws SuperNotCalledException if the inherited onCreate is not invoked from this
     * override. That call, with the UnityPlayerActivity setup it triggers, therefore has to come
     * from the native body; the same applies to onStart, onResume, onPause, onStop and onDestroy.
     */
    @Override
    public native void onCreate(Bundle savedInstanceState);

    @Override
    public native void onPause();

    @Override
    public native void onStop();

    public native int getMarketType();

    static {
        // Runs once, when the class is first initialized and before any instance exists, ahead of
        // both static final assignments below.
        mFSNf.classesInit0(208);
        // One anonymous owner serves all instances; its getLifecycle is native, so the Lifecycle
        // it reports comes from there.
        LIFECYCLE_OWNER = new LifecycleOwner() {
            static {
                // Belongs to the anonymous class and runs when that class initializes, which the
                // new expression above triggers, so it runs after classesInit0(208).
                mFSNf.classesInit0(197);
            }

            // @NonNull promises callers a non-null Lifecycle; lint tools check it, but the runtime
            // does not.
            @Override
            @NonNull
            public native Lifecycle getLifecycle();
        };
        // Assigned last, so LIFECYCLE_OWNER is already set when it is passed in.
        GAME_LIFECYCLE = new GameLifecycle(LIFECYCLE_OWNER);
    }
}
