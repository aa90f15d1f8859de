/*
 * Coordinates social agents for login, user info, sharing, invites, app and page launches, Wx
 * settings and activity lifecycle forwarding, with nearly all behaviour in native methods.
 * getInstance returns a shared manager held in the static instance field. Each manager keeps an
 * agent list, a Wx app id, a loaded flag, a login state, and lists of mini-program and Wx config
 * callbacks. The Runnable and ResultCallback classes in this package take a SocialManager, or a
 * runnable built with one, and each carries the arguments of a single request.
 */
package com.garlatix.social;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.util.mFSNf;

import com.plugin.social.agent.SocialAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import socialapi.MiniProgramCallbacks;
import socialapi.ResultCallback;
import socialapi.WxConfigCallback;

public class SocialManager {
    /**
     * The empty braces make this an anonymous ArrayList subclass with no added members, so the
     * list starts empty.
     */
    private static final List<String> defaultNames;
    private static SocialManager instance;
    private List<SocialAgent> agents = new ArrayList();
    /**
     * Volatile, so a value written on one thread is seen by reads on other threads without
     * locking.
     */
    private volatile String appId;
    private boolean loaded = false;
    private List<MiniProgramCallbacks> miniProgramCallbacks;
    private int loginState = 0;
    /**
     * Each write copies the backing array and each iterator walks a snapshot, so callbacks can be
     * iterated while others register.
     */
    private CopyOnWriteArrayList<WxConfigCallback> wxConfigCallbacks;

    static {
        mFSNf.classesInit0(294);
        defaultNames = new ArrayList<String>() {};
        // Set to null after classesInit0 has run, so static initialization leaves no shared
        // manager behind.
        instance = null;
    }

    // Gives access to the agent list of the given manager.
    public static List getAgents(SocialManager manager) {
        // Returns the live list, not a copy, so changes made through it change the manager's own
        // agents. A null manager throws NullPointerException here.
        return manager.agents;
    }

    public static native SocialManager getInstance();

    public native boolean isSupportSocialAgent(int agentType);

    public native SocialAgent getAgent(int agentType);

    public native boolean isInited(int agentType);

    public native boolean isLogined(int agentType);

    public native HashMap<String, String> getLoginResult(int agentType);

    public native HashMap<String, String> getUserInfo(int agentType);

    public native void setUserInfo(int agentType, HashMap<String, String> userinfo);

    public native void updateUserInfo(int agentType, ResultCallback listener);

    public native void updateUserInfo(int agentType, int gender);

    public native void login(int agentType, ResultCallback listener);

    public native void login(int agentType);

    public native void logout(int agentType);

    public native void login(int agentType, int countryType);

    /**
     * share and shareWithDialog each come with and without a ResultCallback. The forms without one
     * return nothing to the caller about the outcome.
     */
    public native void share(HashMap<String, String> params, ResultCallback listener);

    public native void share(HashMap<String, String> params);

    public native void shareWithDialog(HashMap<String, String> params, ResultCallback listener);

    public native void shareWithDialog(HashMap<String, String> params);

    public native void invite(HashMap<String, String> params);

    /**
     * Returns a boxed Boolean, so a null result throws NullPointerException if it is unboxed
     * without a check.
     */
    public native Boolean inviteEnable(HashMap<String, String> params);

    public native void openApplication(int agentType);

    public native void askPeopleForSomething(int agentType, String[] keys, String appName, String appDesc, int raty);

    /**
     * Each forwarder takes the Activity from the Android callback of the same name and is called
     * from it, so the agents see the same state changes as the activity.
     */
    public native void activityOnConfigurationChanged(Activity activity, Configuration newConfig);

    public native void activityOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    public native void activityonStart(Activity activity);

    public native void activityOnResume(Activity activity);

    public native void activityOnPause(Activity activity);

    public native void activityOnStop(Activity activity);

    public native void activityOnCreate(Activity activity);

    public native void activityOnRestart(Activity activity);

    public native void activityOnSaveInstanceState(Activity activity, Bundle saveInstanceState);

    public native void activityOnNewIntent(Activity activity, Intent intent);

    public native void activityOnDestroy(Activity activity);

    public native void init();

    public native void setWxAppid(String appid);

    public native void registerWxConfigCallback(WxConfigCallback callback);

    private native void a();

    private native void a(Context context);

    private native void a(String value);

    public native void registerMiniProgramCallbacks(MiniProgramCallbacks callbacks);

    public native void launchPage(int agentType, String page, String params);

    public native void launchMiniProgram(int agentType, String miniProgramId, String params);

    public native void dispatchLaunchMiniProgramResult(int responseType, String errorMessage, String data);

    public native void dispatchLaunchAppResult(String openId, int error, String errorMsg, String scene);

    public native void openWxCustomer(String corpId, String url, ResultCallback callback);

    public native SocialAgent getDefaultAgent();
}
