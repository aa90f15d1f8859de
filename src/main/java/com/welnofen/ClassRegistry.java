/*
 * Holds class references for hundreds of types from many packages in one array field of
 * ClassRegistry, which has no methods. The array is built from class literals, so every listed
 * type must be on the compile classpath or the file will not compile. Each `new ClassRegistry()`
 * evaluates the literals in order when the implicit constructor runs. Evaluating a class literal
 * loads the class but does not run its static initializers. If a listed class cannot be found at
 * run time, that constructor throws `NoClassDefFoundError` instead of building a partial array.
 */
package com.welnofen;

import com.account.AccountHelper;
import com.addata.AdData;
import com.ralmevio.AgreementActivity;
import com.talmetec.AnalyticsBridge;
import com.analyticssdk.AnalyticsSdk;
import com.text.fit.AutoFitTextView;
import com.app.base.BaseApplication;
import com.telvirix.registry.BridgeRegistry;
import com.bridgeservice.ServiceRegistry;
import com.web.browser.WebActivity;
import com.talletra.pay.impl.PayChannel;
import com.nknesl.CircleImageView;
import com.common.CommonHelper;
import com.config.ui.activity.ConfigActivity;
import com.service.config.ConfigRegistry;
import com.core.module.base.CoreModule;
import com.crypto.NativeCrypto;
import com.tracking.EventTracker;
import com.file.provider.AppFileProvider;
import com.game.GameActivity;
import com.media.gif.GifView;
import com.lfinhk.HomeActivity;
import com.jalnobex.HttpClient;
import com.launch.LaunchHelper;
import com.lifecycle.AppLifecycle;
import com.lifecycle.LifecycleCallbacks;
import com.lifecycle.LifecycleHelper;
import com.lifecycle.LifecycleObserver;
import com.loader.NativeLoader;
import com.loading.LoadingView;
import com.logging.LogBridge;
import com.mainui.MainActivity;
import com.modules.ModuleRegistry;
import com.evtanix.GameMusicController;
import com.nativecore.NativeCore;
import com.nativeglue.NativeBridge;
import com.nativehelper.NativeHelper;
import com.nativelog.NativeLogger;
import com.nativeutil.NativeUtils;
import com.text.outline.OutlineTextView;
import com.paybase.channel.core.PayChannelBase;
import com.garlatix.social.SocialManager;
import com.pluginmap.PluginRegistry;
import com.popup.PopupView;
import com.providers.ProviderRegistry;
import com.receiver.ActionReceiver;
import com.reporting.ReportHelper;
import com.screen.ScreenHelper;
import com.ui.scroll.ResizableScrollView;
import com.sdk.SdkBridge;
import com.syralio.SplashActivity;
import com.starter.AppStarter;
import com.app.stats.StatsBridge;
import com.support.service.core.ServiceHelper;
import com.support.util.common.SupportHelper;
import com.tasks.TaskRegistry;
import com.toast.ToastView;
import com.veltano.TouchFragmentActivity;
import com.tracking.TrackingHelper;
import com.GARVODOR.ads.ActivityLifecycleListener;
import com.app.ads.core.AdActionListener;
import com.app.ads.core.AdAppHelper;
import com.app.ads.core.AdClickListener;
import com.GARVODOR.ads.AdCloseTask;
import com.GARVODOR.ads.AdCloseTask2;
import com.GARVODOR.ads.AdCodeMapper;
import com.GARVODOR.ads.AdCore;
import com.GARVODOR.ads.AdEventListener;
import com.GARVODOR.ads.AdEventRelay;
import com.GARVODOR.ads.AdExtras;
import com.GARVODOR.ads.AdHost;
import com.GARVODOR.ads.AdHostView;
import com.GARVODOR.ads.AdInitTask;
import com.GARVODOR.ads.AdLifecycleListener;
import com.GARVODOR.ads.AdListener;
import com.GARVODOR.ads.AdLoadListener;
import com.GARVODOR.ads.AdLoadTask;
import com.GARVODOR.ads.AdLoadTask2;
import com.app.ads.core.AdManager;
import com.GARVODOR.ads.AdManager2;
import com.GARVODOR.ads.AdOpenResult;
import com.GARVODOR.ads.AdOpenTask;
import com.GARVODOR.ads.AdPlatform;
import com.GARVODOR.ads.AdPlatformTask;
import com.app.ads.core.AdPolicyHelper;
import com.GARVODOR.ads.AdReadyCallback;
import com.app.ads.core.AdRefreshTask;
import com.GARVODOR.ads.AdRefreshTask2;
import com.GARVODOR.ads.AdRequestTask;
import com.GARVODOR.ads.AdResponseTask;
import com.GARVODOR.ads.AdRetryTask;
import com.app.ads.core.AdSdkConfig;
import com.GARVODOR.ads.AdSession;
import com.GARVODOR.ads.AdSessionTask;
import com.app.ads.core.AdShowTask;
import com.GARVODOR.ads.AdShowTask2;
import com.GARVODOR.ads.AdState;
import com.GARVODOR.ads.AdStatsManager;
import com.GARVODOR.ads.AdStatus;
import com.GARVODOR.ads.AdStatusListener;
import com.GARVODOR.ads.AdTickListener;
import com.app.ads.core.AdTouchListener;
import com.GARVODOR.ads.AdTrackTask;
import com.GARVODOR.ads.AdViewHolderProvider;
import com.GARVODOR.ads.AdViewProvider;
import com.GARVODOR.ads.SessionReadyTask;
import com.renbezo.core.nativead.AdBase;
import com.renbezo.core.nativead.AdFrameLayout;
import com.renbezo.core.nativead.AdLayout;
import com.renbezo.core.nativead.AdMarker;
import com.renbezo.core.nativead.AdPlaceholder;
import com.app.ads.view.AdPolicyView;
import com.app.ads.view.AdResource;
import com.renbezo.core.nativead.AdTag;
import com.renbezo.core.nativead.AdViewBinder;
import com.renbezo.core.nativead.IconLoadListener;
import com.renbezo.core.nativead.NativeAd;
import com.renbezo.core.nativead.PolicyAction;
import com.renbezo.core.nativead.RegisterListener;
import com.renbezo.core.nativead.VideoAdListener;
import com.app.ads.view.ViewClickListener;
import com.renbezo.core.nativead.banner.AdContainerView;
import com.renbezo.core.nativead.banner.AppDownloadListener;
import com.renbezo.core.nativead.banner.BaseAdView;
import com.renbezo.core.nativead.banner.CloseListener;
import com.app.ads.view.widget.ImageLoadCallback;
import com.drariNia.UFL.ymEymp.ads.ActionClickListener;
import com.drariNia.UFL.ymEymp.ads.AdButtonView;
import com.app.ads.view.ui.AdImageClickListener;
import com.app.ads.view.ui.AdImageLoadCallback;
import com.app.ads.view.ui.AdImageView;
import com.drariNia.UFL.ymEymp.ads.AdInfoView;
import com.drariNia.UFL.ymEymp.ads.AdLayoutListener;
import com.drariNia.UFL.ymEymp.ads.AdPreDrawListener;
import com.drariNia.UFL.ymEymp.ads.AdView;
import com.app.ads.view.ui.BannerAdView;
import com.drariNia.UFL.ymEymp.ads.BannerLayoutListener;
import com.drariNia.UFL.ymEymp.ads.ClickListenerG;
import com.drariNia.UFL.ymEymp.ads.ClickListenerI;
import com.drariNia.UFL.ymEymp.ads.ClickListenerJ;
import com.drariNia.UFL.ymEymp.ads.CloseClickListener;
import com.drariNia.UFL.ymEymp.ads.ContainerRunnable;
import com.app.ads.view.ui.DownloadClickListener;
import com.app.ads.view.ui.DownloadRunnable;
import com.drariNia.UFL.ymEymp.ads.DownloadStatusListener;
import com.drariNia.UFL.ymEymp.ads.ExpandedAdView;
import com.drariNia.UFL.ymEymp.ads.ExpandedClickListener;
import com.drariNia.UFL.ymEymp.ads.GlobalLayoutListener;
import com.drariNia.UFL.ymEymp.ads.HandlerRunnable;
import com.drariNia.UFL.ymEymp.ads.ImageLoadCallbackB;
import com.drariNia.UFL.ymEymp.ads.ImageLoadCallbackC;
import com.drariNia.UFL.ymEymp.ads.ImageLoadCallbackD;
import com.drariNia.UFL.ymEymp.ads.InfoClickListener;
import com.app.ads.view.ui.LayoutRunnable;
import com.app.ads.view.ui.PageClickListener;
import com.app.ads.view.ui.PageCloseListener;
import com.app.ads.view.ui.PageImageCallback;
import com.app.ads.view.ui.PageLayoutListener;
import com.drariNia.UFL.ymEymp.ads.PageRunnable;
import com.drariNia.UFL.ymEymp.ads.PageRunnable2;
import com.drariNia.UFL.ymEymp.ads.PageTapListener;
import com.app.ads.view.ui.PageTouchListener;
import com.drariNia.UFL.ymEymp.ads.PolicyClickListener;
import com.drariNia.UFL.ymEymp.ads.PolicyContainer;
import com.drariNia.UFL.ymEymp.ads.PolicyDetailPage;
import com.drariNia.UFL.ymEymp.ads.PolicyPage;
import com.app.ads.view.ui.PolicyRunnable;
import com.app.ads.view.ui.PolicyTextView;
import com.app.ads.view.ui.PolicyTouchListener;
import com.drariNia.UFL.ymEymp.ads.PreDrawDispatcher;
import com.drariNia.UFL.ymEymp.ads.PreDrawListener;
import com.app.ads.view.ui.PreDrawRunnable;
import com.drariNia.UFL.ymEymp.ads.RetryClickListener;
import com.drariNia.UFL.ymEymp.ads.RunnableB;
import com.app.ads.view.ui.RunnableTask;
import com.drariNia.UFL.ymEymp.ads.ShareClickListener;
import com.drariNia.UFL.ymEymp.ads.SkipClickListener;
import com.drariNia.UFL.ymEymp.ads.SplashAdView;
import com.app.ads.view.ui.SplashClickListener;
import com.app.ads.view.ui.SplashRunnable;
import com.drariNia.UFL.ymEymp.ads.TapListener;
import com.drariNia.UFL.ymEymp.ads.ViewClickListenerB;
import com.drariNia.UFL.ymEymp.ads.ViewClickListenerD;
import com.drariNia.UFL.ymEymp.ads.ViewClickListenerE;
import com.drariNia.UFL.ymEymp.ads.ViewTouchListener;
import com.app.nativebridge.ActivityCallback;
import com.app.nativebridge.ActivityLaunchTask;
import com.app.nativebridge.ActivityResultListener;
import com.app.nativebridge.ActivityTask;
import com.app.nativebridge.ActivityTask2;
import com.app.nativebridge.AgreementTask;
import com.app.nativebridge.BridgeCallback;
import com.app.nativebridge.BridgeEvent;
import com.app.nativebridge.BridgeListener;
import com.app.nativebridge.BridgeTask;
import com.app.nativebridge.CacheEntry;
import com.app.nativebridge.CacheTask;
import com.app.nativebridge.CallbackTask;
import com.app.nativebridge.CdKeyListener;
import com.app.nativebridge.CdKeyTask;
import com.app.nativebridge.CheckTask;
import com.app.nativebridge.ConfigSyncTask;
import com.app.nativebridge.ConfigTask;
import com.app.nativebridge.ConfigTask2;
import com.app.nativebridge.ConfigTask3;
import com.app.nativebridge.ConnectionTask;
import com.app.nativebridge.CounterTask;
import com.app.nativebridge.DelayedTask;
import com.app.nativebridge.DispatchTask;
import com.app.nativebridge.EventTask;
import com.app.nativebridge.FlagListenerOne;
import com.app.nativebridge.FlagListenerThree;
import com.app.nativebridge.FlagListenerTwo;
import com.app.nativebridge.FlagTask;
import com.app.nativebridge.HttpRequestTask;
import com.app.nativebridge.IdTask;
import com.app.nativebridge.IndexedTask;
import com.app.nativebridge.InfoTask;
import com.app.nativebridge.InitTask;
import com.app.nativebridge.InvokeTask;
import com.app.nativebridge.KeyValueTask;
import com.app.nativebridge.LaunchTask;
import com.app.nativebridge.LogTask;
import com.app.nativebridge.Marker;
import com.app.nativebridge.MessageHandler;
import com.app.nativebridge.NameTask;
import com.app.nativebridge.NameTaskB;
import com.app.nativebridge.NamedPairTask;
import com.app.nativebridge.NamedTask;
import com.app.nativebridge.NativeRunnable;
import com.app.nativebridge.NoteTask;
import com.app.nativebridge.NotifyTask;
import com.app.nativebridge.OnResultListener;
import com.app.nativebridge.OptionTask;
import com.app.nativebridge.PairTask;
import com.app.nativebridge.PairTask2;
import com.app.nativebridge.PairTask3;
import com.app.nativebridge.ParamTask;
import com.app.nativebridge.PendingTask;
import com.app.nativebridge.PermissionTask;
import com.app.nativebridge.PolicyTask;
import com.app.nativebridge.PollTask;
import com.app.nativebridge.PostTask;
import com.app.nativebridge.QueryTask;
import com.app.nativebridge.RecordTask;
import com.app.nativebridge.ReportTask;
import com.app.nativebridge.RequestTask;
import com.app.nativebridge.ResponseListener;
import com.app.nativebridge.ResponseTask;
import com.app.nativebridge.ResultTask;
import com.app.nativebridge.RetryTask;
import com.app.nativebridge.RetryTask2;
import com.app.nativebridge.SessionBridge;
import com.app.nativebridge.SessionHolder;
import com.app.nativebridge.SimpleTask;
import com.app.nativebridge.SimpleTaskB;
import com.app.nativebridge.SimpleTaskC;
import com.app.nativebridge.StateListener;
import com.app.nativebridge.StateTask;
import com.app.nativebridge.StatusTask;
import com.app.nativebridge.StringTask;
import com.app.nativebridge.SyncTask;
import com.app.nativebridge.TimedTask;
import com.app.nativebridge.TimedTask2;
import com.app.nativebridge.TokenTask;
import com.app.nativebridge.TrackerApi;
import com.app.nativebridge.UploadTask;
import com.app.nativebridge.UrlTask;
import com.app.nativebridge.UserAgreementManager;
import com.app.nativebridge.ValueTask;
import com.app.nativebridge.VersionTask;
import com.app.nativebridge.overlay.ActivityHolder;
import com.app.nativebridge.overlay.ConfigEntry;
import com.app.nativebridge.overlay.OverlayHelper;
import com.app.nativebridge.overlay.OverlayPermission;
import com.app.nativebridge.overlay.dialog.DialogManager;
import com.app.nativebridge.overlay.dialog.DialogTask;
import com.app.nativebridge.overlay.dialog.DismissTask;
import com.app.nativebridge.overlay.dialog.ItemData;
import com.app.nativebridge.overlay.dialog.RefreshTask;
import com.app.nativebridge.overlay.dialog.ShowTask;
import com.app.sdk.ui.DialogWindowHelper;
import com.app.sdk.ui.util.StatusBarTint;
import com.app.sdk.ui.util.SystemBarUtils;
import com.app.pay.ui.style.DialogStyle;
import com.ui.dialog.CustomDialog;
import com.drariNia.lcYGfjL.pay.AppLifecycleImpl;
import com.drariNia.lcYGfjL.pay.CertificationListener;
import com.drariNia.lcYGfjL.pay.CountDownStringTask;
import com.drariNia.lcYGfjL.pay.DialogClickHandler;
import com.drariNia.lcYGfjL.pay.DownloadObserver;
import com.drariNia.lcYGfjL.pay.EventForwarder;
import com.drariNia.lcYGfjL.pay.ExecTask;
import com.drariNia.lcYGfjL.pay.InitRunnable;
import com.drariNia.lcYGfjL.pay.MessageDialog;
import com.drariNia.lcYGfjL.pay.NativeClient;
import com.drariNia.lcYGfjL.pay.OrderQueryThread;
import com.drariNia.lcYGfjL.pay.Page;
import com.drariNia.lcYGfjL.pay.PageStore;
import com.drariNia.lcYGfjL.pay.PayCallback;
import com.drariNia.lcYGfjL.pay.PayCheckTask;
import com.drariNia.lcYGfjL.pay.PayDialog;
import com.app.pay.core.PayDialogListener;
import com.drariNia.lcYGfjL.pay.PayInfoBridge;
import com.drariNia.lcYGfjL.pay.PayListenerManager;
import com.drariNia.lcYGfjL.pay.PayLoaderThread;
import com.app.pay.core.PayManager;
import com.drariNia.lcYGfjL.pay.PayNativeBridge;
import com.drariNia.lcYGfjL.pay.PayParams;
import com.drariNia.lcYGfjL.pay.PayPrefs;
import com.drariNia.lcYGfjL.pay.PayQueryCallback;
import com.app.pay.core.PayResultListener;
import com.drariNia.lcYGfjL.pay.PayRunTask;
import com.drariNia.lcYGfjL.pay.PayStateTask;
import com.drariNia.lcYGfjL.pay.PresenterClick;
import com.drariNia.lcYGfjL.pay.ProxyRequestHandler;
import com.drariNia.lcYGfjL.pay.ShowDialogClick;
import com.drariNia.lcYGfjL.pay.TaskHandler;
import com.drariNia.lcYGfjL.pay.TradeIdListenerImpl;
import com.drariNia.lcYGfjL.pay.UnshippedCallback;
import com.drariNia.lcYGfjL.pay.UpdateTask;
import com.drariNia.lcYGfjL.pay.ViewBinder;
import com.renbezo.unified.ui.ActionCallback;
import com.renbezo.unified.ui.ActionCallbackForwarder;
import com.renbezo.unified.ui.AdButtonClickListener;
import com.renbezo.unified.ui.AdContext;
import com.renbezo.unified.ui.AdCountdownTimer;
import com.renbezo.unified.ui.AdHostActivity;
import com.app.adkit.unified.AdManagerCallback;
import com.renbezo.unified.ui.AdRequestOwner;
import com.renbezo.unified.ui.BannerAgent;
import com.renbezo.unified.ui.BannerHostRunnable;
import com.renbezo.unified.ui.BannerIntCallback;
import com.app.adkit.unified.BannerLayoutHelper;
import com.app.adkit.unified.ExpressAdCallback;
import com.app.adkit.unified.ExpressAdHelper;
import com.renbezo.unified.ui.ExpressRegisterCallback;
import com.renbezo.unified.ui.FloatIconAdListener;
import com.renbezo.unified.ui.FloatIconAdManager;
import com.renbezo.unified.ui.HostLayoutListener;
import com.app.adkit.unified.ImageLoadListener;
import com.renbezo.unified.ui.InterstitialAdListener;
import com.renbezo.unified.ui.InterstitialVideoListener;
import com.renbezo.unified.ui.NativeAdCallbackAdapter;
import com.renbezo.unified.ui.NativeAdRegistrar;
import com.renbezo.unified.ui.NativeExpressAdListener;
import com.renbezo.unified.ui.NativeExpressClickListener;
import com.renbezo.unified.ui.NativeExpressRunnable;
import com.renbezo.unified.ui.NativeVideoLayoutListener;
import com.renbezo.unified.ui.NativeVideoListener;
import com.renbezo.unified.ui.NativeVideoMediaListener;
import com.renbezo.unified.ui.OfferWallAdListener;
import com.renbezo.unified.ui.OfferWallAgent;
import com.renbezo.unified.ui.OfferWallLifecycleListener;
import com.renbezo.unified.ui.OfferWallRunnable;
import com.renbezo.unified.ui.OverlayTouchListener;
import com.renbezo.unified.ui.PlaqueClickListener;
import com.renbezo.unified.ui.PlaqueCloseCallback;
import com.renbezo.unified.ui.PlaqueIntCallback;
import com.renbezo.unified.ui.RelativeTouchListener;
import com.renbezo.unified.ui.RewardAdListener;
import com.renbezo.unified.ui.SplashAdListener;
import com.renbezo.unified.ui.SplashAdManager;
import com.renbezo.unified.ui.SplashLoadTask;
import com.renbezo.unified.ui.TouchEventForwarder;
import com.renbezo.unified.ui.TouchEventListener;
import com.renbezo.unified.ui.VideoAgent;
import com.renbezo.unified.ui.VideoPlayListener;
import com.renbezo.unified.ui.ViewTouchHandler;

/**
 * 类注册表。
 */
public class ClassRegistry {

    /**
     * Package-private, non-static and non-final, so each instance gets its own array, and code in
     * the same package can replace the array or its elements. It uses the raw `Class` type, so the
     * entries share no common bound. Several entries share a simple name with an imported type,
     * such as NativeBridge, ServiceRegistry, AnalyticsBridge, PayManager, MainActivity and
     * AdManager. Java allows only one single-type import per simple name, so the imported one is
     * written bare and the rest are fully qualified. For example, the bare `NativeBridge` resolves
     * to `com.nativeglue.NativeBridge`, while `com.nativecall.NativeBridge` is spelled out. A new
     * entry whose simple name clashes with an import must also be fully qualified. The array
     * length is exactly the number of literals listed.
     */
    Class[] clzz = {ConfigActivity.class, com.lib.pay.manager.PayManager.class, BaseApplication.class, CoreModule.class,
            com.lib.analytics.sdk.AnalyticsSdk.class, com.platform.analytics.bridge.AnalyticsBridge.class, SupportHelper.class,
            SocialManager.class, PayChannel.class, PayChannelBase.class, ServiceHelper.class, AppStarter.class, AdData.class,
            CommonHelper.class, AutoFitTextView.class, GifView.class, OutlineTextView.class, CircleImageView.class, ResizableScrollView.class, PopupView.class,
            AgreementActivity.class, LoadingView.class, ToastView.class, MainActivity.class, WebActivity.class, ScreenHelper.class, LaunchHelper.class,
            SplashActivity.class, GameActivity.class, TouchFragmentActivity.class, HomeActivity.class, com.appui.MainActivity.class, AppFileProvider.class, ActionReceiver.class,
            com.services.ServiceRegistry.class, ServiceRegistry.class, com.analyticsbridge.AnalyticsBridge.class, TrackingHelper.class, ReportHelper.class, ModuleRegistry.class, ConfigRegistry.class,
            BridgeRegistry.class, AnalyticsBridge.class, GameMusicController.class, com.sdkbridge.SdkBridge.class, AnalyticsSdk.class, com.service.ServiceRegistry.class, PluginRegistry.class,
            AccountHelper.class, SdkBridge.class, ProviderRegistry.class, StatsBridge.class, EventTracker.class, com.nativecall.NativeBridge.class, com.nativeapi.NativeBridge.class,
            NativeLoader.class, NativeLogger.class, com.nativelink.NativeBridge.class, com.nativeport.NativeBridge.class, HttpClient.class, com.belviren.NativeBridge.class, NativeBridge.class,
            com.telvirix.NativeBridge.class, LogBridge.class, NativeUtils.class, com.nativebridge2.NativeBridge.class, NativeCore.class, NativeCrypto.class, NativeHelper.class,
            TaskRegistry.class, com.coreservice.ServiceRegistry.class, AppLifecycle.class, LifecycleCallbacks.class, LifecycleHelper.class, LifecycleObserver.class, AdHost.class,
            AdOpenResult.class, AdAppHelper.class, AdManager2.class, AdLoadListener.class, AdActionListener.class, AdManager.class, AdStatusListener.class,
            AdListener.class, ActivityLifecycleListener.class, AdShowTask2.class, AdLoadTask.class, AdViewProvider.class, AdStatsManager.class,
            AdSession.class, AdTickListener.class, AdLifecycleListener.class, AdStatus.class, AdCodeMapper.class, AdReadyCallback.class,
            AdEventListener.class, AdOpenTask.class, SessionReadyTask.class, AdState.class, AdExtras.class, AdHostView.class, AdPlatform.class,
            AdSdkConfig.class, AdCore.class, AdLoadTask2.class, AdRefreshTask.class, AdTouchListener.class, AdClickListener.class,
            AdCloseTask2.class, AdViewHolderProvider.class, AdResponseTask.class, AdTrackTask.class, AdEventRelay.class, AdPlatformTask.class,
            AdInitTask.class, AdSessionTask.class, AdShowTask.class, AdCloseTask.class, AdRefreshTask2.class, AdRetryTask.class,
            AdPolicyHelper.class, AdRequestTask.class, AdPlaceholder.class, NativeAd.class, AdLayout.class, AdTag.class, AdBase.class,
            AdResource.class, IconLoadListener.class, VideoAdListener.class, com.app.ads.view.AdClickListener.class, RegisterListener.class, ViewClickListener.class, PolicyAction.class,
            AdPolicyView.class, AdFrameLayout.class, AdMarker.class, AdViewBinder.class, BaseAdView.class, ImageLoadCallback.class, AppDownloadListener.class,
            AdContainerView.class, com.app.ads.view.widget.AdRefreshTask.class, com.app.ads.view.widget.AdActionListener.class, CloseListener.class, AdInfoView.class, ActionClickListener.class,
            com.app.ads.view.ui.AdClickListener.class, com.app.ads.view.ui.ImageLoadCallback.class, AdImageView.class, AdImageClickListener.class, AdImageLoadCallback.class, AdButtonView.class, TapListener.class,
            BannerAdView.class, ImageLoadCallbackB.class, SplashAdView.class, SplashClickListener.class, ViewClickListenerE.class, ClickListenerJ.class,
            SplashRunnable.class, PolicyContainer.class, PolicyTextView.class, ClickListenerI.class, ContainerRunnable.class, PolicyTouchListener.class,
            PolicyRunnable.class, RetryClickListener.class, PreDrawListener.class, PreDrawDispatcher.class, PageRunnable.class, PolicyDetailPage.class, PageClickListener.class,
            PageLayoutListener.class, HandlerRunnable.class, PageTouchListener.class, PageTapListener.class, ImageLoadCallbackC.class, PolicyPage.class,
            PageImageCallback.class, RunnableB.class, PageCloseListener.class, PageRunnable2.class, PolicyClickListener.class, InfoClickListener.class,
            AdPreDrawListener.class, PreDrawRunnable.class, AdView.class, AdLayoutListener.class, BannerLayoutListener.class, CloseClickListener.class,
            ShareClickListener.class, ViewTouchListener.class, SkipClickListener.class, ExpandedAdView.class, ExpandedClickListener.class, ViewClickListenerD.class, DownloadStatusListener.class, DownloadClickListener.class,
            DownloadRunnable.class, RunnableTask.class, ViewClickListenerB.class, LayoutRunnable.class, GlobalLayoutListener.class, ClickListenerG.class, ImageLoadCallbackD.class,
            BridgeListener.class, BridgeCallback.class, BridgeTask.class, DelayedTask.class, TimedTask2.class, InitTask.class,
            FlagListenerOne.class, FlagListenerTwo.class, FlagListenerThree.class, ConfigTask3.class, ConfigSyncTask.class, LogTask.class,
            StringTask.class, UrlTask.class, RetryTask.class, StateListener.class, ConfigTask.class, NameTaskB.class, StateTask.class,
            CallbackTask.class, SyncTask.class, SimpleTaskB.class, IdTask.class, QueryTask.class, ResultTask.class, NamedTask.class,
            CounterTask.class, TimedTask.class, ConnectionTask.class, RecordTask.class, ValueTask.class, ConfigTask2.class, FlagTask.class,
            EventTask.class, IndexedTask.class, StatusTask.class, PendingTask.class, NativeRunnable.class, InvokeTask.class, PairTask2.class,
            KeyValueTask.class, DispatchTask.class, PostTask.class, RetryTask2.class, CheckTask.class, SimpleTaskC.class,
            NamedPairTask.class, PollTask.class, ParamTask.class, SimpleTask.class, NotifyTask.class, OptionTask.class, NoteTask.class,
            PairTask3.class, UploadTask.class, LaunchTask.class, PairTask.class, NameTask.class, InfoTask.class, VersionTask.class, ReportTask.class,
            HttpRequestTask.class, RequestTask.class, ResponseTask.class, TokenTask.class, CdKeyTask.class, CdKeyListener.class, TrackerApi.class,
            BridgeEvent.class, UserAgreementManager.class, MessageHandler.class, AgreementTask.class, PolicyTask.class, OnResultListener.class,
            CacheTask.class, CacheEntry.class, SessionHolder.class, ResponseListener.class, SessionBridge.class, ActivityLaunchTask.class,
            ActivityResultListener.class, ActivityTask.class, PermissionTask.class, ActivityCallback.class, ActivityTask2.class, com.app.nativebridge.NativeBridge.class, Marker.class,
            ConfigEntry.class, OverlayHelper.class, OverlayPermission.class, ActivityHolder.class, DialogManager.class, DialogTask.class, DismissTask.class,
            ShowTask.class, RefreshTask.class, ItemData.class, DialogWindowHelper.class, CustomDialog.class, SystemBarUtils.class,
            StatusBarTint.class, DialogStyle.class, MessageDialog.class, PageStore.class, Page.class, NativeClient.class,
            PayQueryCallback.class, ShowDialogClick.class, PayStateTask.class, PayCheckTask.class, TaskHandler.class, PayPrefs.class,
            PayDialog.class, PresenterClick.class, PayDialogListener.class, DialogClickHandler.class, PayListenerManager.class, PayResultListener.class,
            UnshippedCallback.class, OrderQueryThread.class, UpdateTask.class, ViewBinder.class, EventForwarder.class, ProxyRequestHandler.class, TradeIdListenerImpl.class, PayRunTask.class,
            PayLoaderThread.class, InitRunnable.class, CountDownStringTask.class, ExecTask.class, PayManager.class, CertificationListener.class,
            PayCallback.class, DownloadObserver.class, AppLifecycleImpl.class, PayNativeBridge.class, PayParams.class, PayInfoBridge.class,
            com.app.adkit.unified.AdManager.class, AdManagerCallback.class, ActionCallback.class, BannerAgent.class, AdRequestOwner.class, com.app.adkit.unified.RunnableTask.class, FloatIconAdManager.class,
            FloatIconAdListener.class, OfferWallAgent.class, OfferWallLifecycleListener.class, OfferWallRunnable.class, OfferWallAdListener.class, ImageLoadListener.class,
            NativeAdCallbackAdapter.class, NativeAdRegistrar.class, NativeVideoMediaListener.class, NativeVideoLayoutListener.class, AdContext.class,
            com.app.adkit.unified.AdShowTask.class, NativeExpressAdListener.class, NativeVideoListener.class, ActionCallbackForwarder.class, ExpressAdCallback.class, ExpressRegisterCallback.class, ExpressAdHelper.class,
            NativeExpressRunnable.class, RelativeTouchListener.class, NativeExpressClickListener.class, com.app.adkit.unified.AdClickListener.class, AdCountdownTimer.class, AdHostActivity.class, InterstitialAdListener.class, TouchEventListener.class,
            InterstitialVideoListener.class, PlaqueCloseCallback.class, PlaqueIntCallback.class, com.app.adkit.unified.AdTouchListener.class, OverlayTouchListener.class, PlaqueClickListener.class, SplashAdManager.class,
            SplashLoadTask.class, SplashAdListener.class, VideoAgent.class, RewardAdListener.class, BannerHostRunnable.class, TouchEventForwarder.class, BannerIntCallback.class,
            BannerLayoutHelper.class, HostLayoutListener.class, ViewTouchHandler.class, AdButtonClickListener.class, VideoPlayListener.class};
}
