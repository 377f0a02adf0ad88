/*
 * Implements a screen where the user taps a button to watch a rewarded video ad and gets coins
 * credited by a server. onCreateView preloads one rewarded ad from TTAdSdk and one from the
 * RewardVideoAD SDK, and fetches the share content and the banner list. A tap either offers a
 * share prompt or calls playCurrentVideo, which picks an ad source from Const.curVideo. Ad-close
 * callbacks call requestCoinReward, whose reward dialog lets the user start the same decision
 * again. The fragment flags skipped, shareDone and sharing, together with the Const static
 * counters, carry state between these callbacks.
 */
package com.selveno.kxcc.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selveno.kxcc.R;
import com.selveno.kxcc.base.BaseFragment;
import com.selveno.kxcc.constants.Const;
import com.selveno.kxcc.models.DaySignBean;
import com.selveno.kxcc.models.PMDBean;
import com.selveno.kxcc.models.ShareDocBean;
import com.selveno.kxcc.models.WZBBean;
import com.selveno.kxcc.utils.CheckNetwork;
import com.selveno.kxcc.utils.HMACSHA1;
import com.selveno.kxcc.utils.LogsUtil;
import com.selveno.kxcc.utils.OtherUtil;
import com.selveno.kxcc.utils.PackageUtils;
import com.selveno.kxcc.utils.VerticalScrolledListview;
import com.selveno.kxcc.utils.pop.ShareOrVideoPopWindow;
import com.selveno.kxcc.utils.pop.SharePopupWindow;
import com.selveno.kxcc.view.ToastDialog2;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.utils.SocializeUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The fragment is its own RewardVideoADListener, so the onADLoad…onError methods further down
 * receive the callbacks of gdtRewardVideoAd.
 */
public class CollectFragment extends BaseFragment implements RewardVideoADListener {

    @BindView(R.id.collect_box)
    ImageView collectBox;
    @BindView(R.id.txt1)
    TextView txt1;
    @BindView(R.id.verticalBanner)
    VerticalScrolledListview verticalBanner;
    @BindView(R.id.info_container)
    FrameLayout infoContainer;
    @BindView(R.id.my_wxb)
    TextView myWxb;
    @BindView(R.id.collect_getkey)
    TextView collectGetkey;
    /**
     * Set in onCreateView and released in onDestroyView after pending requests are cancelled.
     */
    Unbinder unbinder;
    View rootView;
    @BindView(R.id.banner_container)
    FrameLayout mExpressContainer;
    private String tag = "CollectFragment";

    /**
     * Becomes true in onADLoad, and showGdtVideo refuses to show anything until it does.
     */
    private boolean gdtAdLoaded;
    private boolean gdtVideoCached;
    /**
     * Set by the TTAdSdk onSkippedVideo callback and read in its onAdClose, so a skipped video
     * earns no coins; onAdClose and the RewardVideoAD onReward callback reset it to false.
     */
    private boolean skipped;
    private TTAdNative adNative;
    /**
     * Holds at most one loaded TTAdSdk rewarded ad. showCsjRewardVideo sets it to null after
     * showing, and onAdClose loads the next one.
     */
    private TTRewardVideoAd rewardVideoAd;
    private TTNativeExpressAd expressAd;

    private ShareOrVideoPopWindow shareOrVideoPopWindow;
    private SharePopupWindow sharePopupWindow;
    /**
     * Filled by loadShareDocument only when the server returns err 0. shareToPlatform shares an
     * image for 1 and a web link for 2, and shares nothing for any other value, including the
     * default 0.
     */
    private int shareType;
    private String shareTitle;
    private String shareDescribe;
    private String shareImg;
    private String shareUrl;
    private int taskId;
    private ProgressDialog progressDialog;
    /**
     * True means no share prompt is due. It becomes false when curPlayCount reaches a nonzero
     * multiple of 10, and true again in onResume after a share.
     */
    private boolean shareDone = true;

    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Set in playCurrentVideo just before the full-screen ad loads; that ad's onAdClose compares
     * elapsed time against it.
     */
    Long startTime;

    boolean ready = false;
    /**
     * Set in shareToPlatform before the share SDK takes over. onResume consumes it when the user
     * comes back, and tapping the popup's content view clears it.
     */
    boolean sharing = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must happen before anything below touches a bound view, and unbinder is what
        // onDestroyView releases.
        rootView = inflateView(inflater, R.layout.fragment_collect, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        shareOrVideoPopWindow = new ShareOrVideoPopWindow(getActivity());
        sharePopupWindow = new SharePopupWindow(getActivity());
        progressDialog = new ProgressDialog(getActivity());
        // adNative must exist before loadRewardVideo, which calls adNative.loadRewardVideoAd.
        adNative = TTAdSdk.getAdManager().createAdNative(getHostContext());
        loadRewardVideo("YOUR_REWARD_CODE_ID", 1);
        // gdtRewardVideoAd must be created before loadGdtAd, which calls loadAD on it. Passing
        // this registers the fragment's listener methods.
        gdtRewardVideoAd = new RewardVideoAD(getHostContext(), "YOUR_GDT_POS_ID", this);
        loadGdtAd();
        // Both requests are tagged with this fragment, so onDestroyView can cancel them.
        loadShareDocument();
        loadBannerList();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels every OkGo request tagged with this fragment. This runs before unbind so that
        // success callbacks that write to myWxb, txt1 or verticalBanner do not reach released
        // views.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
    }

    private void showCoinCount() {
        // Shows Const.coinCount, the server-reported total written by requestCoinReward and
        // requestShareReward.
        myWxb.setText("我的开心币：" + Const.coinCount);
    }

    /**
     * Posts command 201 to credit coins for one ad view. The signature is computed from cmd, sid
     * and ts before "sign" is added, so the signature never covers itself. The response replaces
     * the local coin total and opens the reward dialog.
     */
    private void requestCoinReward() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("cmd",
                201);
        params.put("sid",
                Const.sid);
        // The timestamp is sent as a string, so getSignContent sees a string value here rather
        // than a number.
        params.put("ts", System.currentTimeMillis() + "");
        String signContent = OtherUtil.getSignContent(params);
        // The key suffix is appended to the sign content only for signing; it is never put into
        // params and never sent.
        String sign = HMACSHA1.getSignature(signContent + "key=YOUR_SIGN_KEY");
        params.put("sign", sign);

        final Gson gson = new Gson();
        String json = gson.toJson(params);
        Log.e(tag, "request cmd:" + params.get("cmd"));
        // tag(this) ties the request to this fragment so onDestroyView can cancel it.
        OkGo.<String>post(Const.apiUrl).tag(this).upJson(json).execute(
                new StringCallback() {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        Toast.makeText(getContext(), "网络请求失败，请稍后重试", Toast.LENGTH_LONG)
                                .show();
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        LogsUtil.log(tag,response.code() + "getCard:" + response.body());
                        WZBBean wzbBean = gson.fromJson(response.body(), WZBBean.class);
                        // The server's running total replaces the local count instead of having
                        // add_wzb added to it, so the display cannot drift from the server.
                        Const.coinCount = wzbBean.getCur_wzb();
                        // Builds HTML markup: black text, then add_wzb in a larger yellow font,
                        // then black text. ToastDialog2 receives it as content, and mode 2 gives
                        // the dialog its "continue collecting" confirm label.
                        String awards = "<font color=" + '"' + "#000000" + '"' + ">获得</font>" + "<big><font color=" + '"' + "#FEC303" + '"' + ">" + wzbBean.getAdd_wzb() + "</font>" + "</big>" + "<font color=" + '"' + "#000000" + '"' + ">开心币</font>";
                        showRewardToast(mContext, getActivity(),awards,2);
                        showCoinCount();
                    }
                });

    }

    /**
     * 拉取banner轮播列表
     */
    private void loadBannerList() {
        // Posts command 402. A non-empty list goes to the vertical scrolling banner; an empty list
        // hides txt1 and leaves the banner unfilled.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("cmd",
                402);
        params.put("sid",
                Const.sid);
        params.put("ts", System.currentTimeMillis() + "");
        String signContent = OtherUtil.getSignContent(params);
        String sign = HMACSHA1.getSignature(signContent + "key=YOUR_SIGN_KEY");
        params.put("sign", sign);

        final Gson gson = new Gson();
        String json = gson.toJson(params);
        Log.e(tag, "request cmd:" + params.get("cmd"));
        OkGo.<String>post(Const.apiUrl).tag(this).upJson(json).execute(
                new StringCallback() {
                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        Toast.makeText(getContext(), "网络请求失败，请稍后重试", Toast.LENGTH_LONG)
                                .show();
                    }

                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                        LogsUtil.log(tag,response.code() + "getKey:" + response.body());
                        PMDBean pmdBean = gson.fromJson(response.body(), PMDBean.class);
                        // getList() is dereferenced directly, so a response without a list would
                        // throw here.
                        if (pmdBean.getList().size()!=0) {
                            verticalBanner.setData(pmdBean.getList());
                        } else{
                            txt1.setVisibility(View.GONE);
                        }
                    }
                });

    }




    @Override
    public void onResume() {
        super.onResume();
        Log.e(tag, tag + ":onResume");
        showCoinCount();
        if (sharing) {
            // The counter is incremented before the check, so only the first eight shares are
            // paid. For example, a shareCount of 8 becomes 9 and no reward request is sent.
            Const.shareCount++;
            if (Const.shareCount < 9) {
                requestShareReward();
            }
            sharing = false;
            // Marks the due prompt as answered, so the next tap plays a video even though
            // curPlayCount is still a multiple of 10.
            shareDone = true;
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e(tag, "onStart");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e(tag, "onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e(tag, "onStop");
    }

    @OnClick(R.id.collect_getkey)
    public void onViewClicked() {
        if (isClickAllowed()) {
            if (Const.adEnabled) {
                Log.e(tag, "" + Const.curPlayCount % 10);
                Log.e(tag, "" + Const.curPlayCount);
                Log.e(tag, "" + shareDone);
                Log.e(tag, "" + Const.shareCount);
                // A share prompt is offered only when all four conditions hold. For example,
                // curPlayCount 20, shareDone false and shareCount 3 give the prompt; curPlayCount
                // 21 plays a video.
                if (Const.curPlayCount % 10 == 0 && Const.curPlayCount != 0 && !shareDone && Const.shareCount < 9) {
                    //每10次弹出分享
                    Log.e(tag, "分享");
                    setupShareDialog();
                } else {
                    playCurrentVideo();
                }
            } else {
                //直接给奖励
                Log.e(tag, "直接给奖励");
                requestCoinReward();
                OtherUtil.reportAdEvent(1, "CSJ",1);
            }
        }
    }

    /**
     * 获取最新分享文档
     */
    private void loadShareDocument() {
        // Posts command 105. A failure is only logged, which leaves the share fields at their
        // defaults, and with shareType 0 shareToPlatform shares nothing.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("cmd", 105);
        params.put("sid", Const.sid);
        params.put("ts", System.currentTimeMillis() + "");
        String signContent = OtherUtil.getSignContent(params);
        String sign = HMACSHA1.getSignature(signContent + "key=YOUR_SIGN_KEY");
        params.put("sign", sign);

        final Gson gson = new Gson();
        String json = gson.toJson(params);
        Log.e(tag, "request cmd:" + params.get("cmd"));
        OkGo.<String>post(Const.apiUrl).tag(this).upJson(json).execute(new StringCallback() {
            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                LogsUtil.log(tag,response.code() + "getShareDocument failed:" + response.body());
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                String responseData = response.body();
                LogsUtil.log(tag," getShareDocument:" + responseData);
                ShareDocBean shareDocBean = gson.fromJson(responseData, ShareDocBean.class);
                // Any nonzero err keeps the previous share content, or the defaults if there was
                // none.
                if (shareDocBean.getErr() == 0) {
                    shareType = shareDocBean.getData().getType();
                    shareTitle = shareDocBean.getData().getTitle();
                    shareDescribe = shareDocBean.getData().getDescribe();
                    shareImg = shareDocBean.getData().getImg();
                    shareUrl = shareDocBean.getData().getUrl();
                    taskId = shareDocBean.getData().getId();
                    LogsUtil.log(tag,"TASK_ID:" + taskId);
                }
            }
        });
    }


    /**
     * Listeners are set again on every call, and each setOnClickListener replaces the one set
     * before. "Share" opens the platform picker. "Video" follows the same ads-enabled branch as
     * onViewClicked, without setting shareDone.
     */
    private void setupShareDialog() {
        shareOrVideoPopWindow.showIfNotShowing();
        shareOrVideoPopWindow.shareText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareOrVideoPopWindow.dismiss();
                setupSharePopup();
            }
        });

        shareOrVideoPopWindow.videoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareOrVideoPopWindow.dismiss();
                if (Const.adEnabled) {
                    playCurrentVideo();
                } else {
                    Log.e(tag,"直接给奖励");
                    requestCoinReward();
                    OtherUtil.reportAdEvent(1, "CSJ",1);
                }
            }
        });
    }


    /**
     * Loading is asynchronous, so rewardVideoAd stays null until onRewardVideoAdLoad runs; until
     * then showCsjRewardVideo only shows a "loading" toast. Both callers pass orientation 1. A
     * load error is only logged, so no ad is ready until loadRewardVideo is called again.
     */
    private void loadRewardVideo(String codeId, int orientation) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(1080, 1920)
                .setImageAcceptedSize(1080, 1920)
                .setUserID(Const.userId + "")
                .setMediaExtra("media_extra")//广告参数扩展字段
                .setOrientation(orientation)
                .build();
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogsUtil.log(tag,"load code:" + code);
                LogsUtil.log(tag,"load error:" + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                LogsUtil.log(tag,"rewardVideoAd loaded");
                rewardVideoAd = ttRewardVideoAd;
                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        LogsUtil.log(tag,"rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogsUtil.log(tag,"rewardVideoAd bar click");
                    }

                    // onVideoComplete fires before this, so curPlayCount is already updated when
                    // the reward dialog later checks it. The ad just shown was set to null in
                    // showCsjRewardVideo, so a fresh one is loaded here.
                    @Override
                    public void onAdClose() {
                        LogsUtil.log(tag,"rewardVideoAd close curAction:");
                        // The skipped check is the only condition on the reward; onRewardVerify's
                        // verdict is logged and never consulted.
                        if (!skipped) {
                            requestCoinReward();
                            OtherUtil.reportAdEvent(1,"CSJ",1);
                        }
                        // skipped is reset after it is read, so one skip does not block the reward
                        // for the next video.
                        skipped = false;
                        loadRewardVideo("YOUR_REWARD_CODE_ID", 1);
                    }

                    @Override
                    public void onVideoComplete() {
                        LogsUtil.log(tag,"rewardVideoAd complete");
                        //全程播放视频才增加播放次数
                        Const.playCount++;
                        //看完了才涨到下个单元
                        Const.curPlayCount++;
                        // For example, when curPlayCount goes from 9 to 10, shareDone becomes
                        // false and the next tap or dialog confirm offers sharing.
                        if (Const.curPlayCount % 10 == 0 && Const.curPlayCount != 0) {
                            //每10次弹出分享
                            shareDone = false;
                        }
                        // Const.playCount is written to storage here and never read back in this
                        // fragment.
                        OtherUtil.savePlayCount(getHostContext());
                        LogsUtil.log(tag,"rewardVideoAd complete  Const.playCount:" + Const.playCount);
                    }

                    @Override
                    public void onVideoError() {
                        LogsUtil.log(tag,"rewardVideoAd error");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        // Logs only; errorCode and errorMsg are printed under the labels "name"
                        // and "name2".
                        Log.e(tag,"verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + errorCode + " name2:" + errorMsg);
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogsUtil.log(tag,"rewardVideoAd has onSkippedVideo");
                        skipped = true;
                    }
                });
                // downloadActive makes the "downloading" message log once per active period;
                // onIdle resets it to false.
                rewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        downloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (!downloadActive) {
                            downloadActive = true;
                            LogsUtil.log(tag,"下载中，点击下载区域暂停");
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                        LogsUtil.log(tag,"下载暂停，点击下载区域继续");
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        LogsUtil.log(tag,"下载失败，点击下载区域重新下载");
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        LogsUtil.log(tag,"下载完成，点击下载区域重新下载");
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        LogsUtil.log(tag,"安装完成，点击下载区域打开");
                    }
                });
            }

            @Override
            public void onRewardVideoCached() {
                LogsUtil.log(tag,"rewardVideoAd video cached");
            }
        });
    }

    /**
     * 加载全屏视频广告
     */
    private void loadFullScreenVideo(String codeId, int orientation) {
        LogsUtil.log(tag, "1111111111111");
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setExpressViewAcceptedSize(500, 500)
                .setOrientation(orientation)
                .build();

        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogsUtil.log(tag,"FullVideoAd onError  code:" + code + ":::message:" + message);

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {

                fullScreenVideoAd = ttFullScreenVideoAd;
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        LogsUtil.log(tag,"FullVideoAd close  :");
                        // Elapsed time runs from the tap in playCurrentVideo, so loading time
                        // counts toward the 15000 ms. For example, a close 12000 ms after the tap
                        // shows the tip dialog and credits nothing; a close at 16000 ms credits
                        // coins.
                        if (System.currentTimeMillis() - startTime > 15000) {
                            requestCoinReward();
                            OtherUtil.reportAdEvent(1, "CSJ",2);
                        } else {
                            OtherUtil.showTipDialog(mContext, getActivity(), "未观看完整视频无法获得奖励");
                        }

                    }

                    @Override
                    public void onVideoComplete() {
                        LogsUtil.log(tag,"全屏广告完成");
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogsUtil.log(tag,"跳过全屏广告");
                    }
                });
            }

            @Override
            public void onFullScreenVideoCached() {
                showFullScreenAd();
            }
        });

    }

    /**
     * Used only by the TTAdSdk download listener in loadRewardVideo.
     */
    boolean downloadActive = false;

    /**
     * "YLH" selects the RewardVideoAD ad and "CSJ" the TTAdSdk rewarded ad; any other string shows
     * nothing. platform must be non-null because equals is called on it.
     */
    private void showVideoByPlatform(String platform) {
        if (platform.equals("YLH")) {
            showGdtVideo();
        } else if (platform.equals("CSJ")) {
            showCsjRewardVideo();
        }
    }

    private void showAlternatingAd() {
        // For example, curPlayCount 4 uses Const.evenPlatform and 5 uses Const.oddPlatform.
        if (Const.curPlayCount % 2 == 0) {
            showVideoByPlatform(Const.evenPlatform);
        } else {
            showVideoByPlatform(Const.oddPlatform);
        }
    }

    /**
     * Only shows and hides the progress dialog. Share rewards are granted in onResume from the
     * sharing flag, not in onResult.
     */
    private UMShareListener shareListener = new UMShareListener() {


        @Override
        public void onStart(SHARE_MEDIA platform) {
            SocializeUtils.safeShowDialog(progressDialog);

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            LogsUtil.log(tag,"onResult" + "=========================");
            SocializeUtils.safeCloseDialog(progressDialog);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            SocializeUtils.safeCloseDialog(progressDialog);
            LogsUtil.log(tag,"onError" + "=========================");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            SocializeUtils.safeCloseDialog(progressDialog);
            LogsUtil.log(tag,"onCancel" + "=========================");

        }
    };

    private void shareToPlatform(SHARE_MEDIA platform) {
        Log.e(tag, "share type:" + this.shareType);
        // sharing is set before share() leaves the app, so it is already true when onResume runs
        // on return.
        sharing = true;
        if (shareType == 1) {
            UMImage image = new UMImage(getActivity(), shareImg);
            image.setThumb(new UMImage(getActivity(), R.drawable.logo));
            Log.e(tag, "share type:" + 1);
            new ShareAction(getActivity())
                    .withMedia(image)
                    .setPlatform(platform)
                    .setCallback(shareListener)
                    .share();

        } else if (shareType == 2) {
            Log.e(tag, "share type:" + 2);
            UMWeb web = new UMWeb(shareUrl);
            web.setTitle(shareTitle);//标题
            web.setThumb(new UMImage(getActivity(), R.drawable.logo));  //缩略图
            web.setDescription(shareDescribe);  //描述
            new ShareAction(getActivity())
                    .withMedia(web)
                    .setPlatform(platform)
                    .setCallback(shareListener)
                    .share();
        }
    }

    /**
     * Each button checks that the target app is installed and dismisses the popup only after the
     * share has started. If the app is missing, a toast is shown and the popup stays open. Moments
     * (WEIXIN_CIRCLE) uses the WeChat install check.
     */
    private void setupSharePopup() {

        sharePopupWindow.showIfNotShowing();

        sharePopupWindow.qqButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PackageUtils.isQQInstalled(getContext())) {
                    shareToPlatform(SHARE_MEDIA.QQ);
                    sharePopupWindow.dismissPopup();
                } else {
                    showToast("您还没有安装QQ，不能分享哦");
                }

            }
        });

        sharePopupWindow.wechatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PackageUtils.isWeixinInstalled(getContext())) {
                    shareToPlatform(SHARE_MEDIA.WEIXIN);
                    sharePopupWindow.dismissPopup();
                } else {
                    showToast("您还没有安装微信，不能分享哦");
                }

            }
        });

        sharePopupWindow.friendLinkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PackageUtils.isWeixinInstalled(getContext())) {
                    shareToPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                    sharePopupWindow.dismissPopup();
                } else {
                    showToast("您还没有安装微信，不能分享朋友圈哦");
                }

            }
        });

        sharePopupWindow.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears sharing for a pending share, so onResume counts and pays nothing for it.
                sharing = false;
            }
        });

    }


    /**
     * 提交分享任务得到开心币
     */
    private void requestShareReward() {

        // Posts command 303, signed the same way as requestCoinReward. The response is parsed as
        // DaySignBean, from which only add_wzb and cur_wzb are used.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("cmd", 303);
        params.put("sid", Const.sid);
        params.put("ts", System.currentTimeMillis() + "");
        String signContent = OtherUtil.getSignContent(params);
        String sign = HMACSHA1.getSignature(signContent + "key=YOUR_SIGN_KEY");
        params.put("sign", sign);

        final Gson gson = new Gson();
        String json = gson.toJson(params);
        Log.e(tag, "request cmd:" + params.get("cmd"));
        OkGo.<String>post(Const.apiUrl).tag(this).upJson(json).execute(new StringCallback() {
            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                Toast.makeText(getContext(), "网络请求失败，请稍后重试", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                LogsUtil.log(tag,response.code() + "shareReward:" + response.body());
                String callbackData = response.body();
                DaySignBean rewardBean = gson.fromJson(callbackData, DaySignBean.class);
                // Same markup as the coin reward, except the amount is wrapped in two big tags, so
                // it renders one size step larger.
                String awards = "<font color=" + '"' + "#000000" + '"' + ">获得</font>" + "<big><big><font color=" + '"' + "#FEC303" + '"' + ">" + rewardBean.getAdd_wzb() + "</font>" + "</big></big>" + "<font color=" + '"' + "#000000" + '"' + ">开心币</font>";
                showRewardToast(mContext, getActivity(), awards,2);
                Const.coinCount = rewardBean.getCur_wzb();
                showCoinCount();
            }
        });

    }

    private void showCsjRewardVideo() {
        // The network check comes first, so without a connection a loaded ad stays stored for a
        // later tap.
        if (CheckNetwork.isNetworkAvailable(getContext())) {
            if (rewardVideoAd != null) {
                rewardVideoAd.showRewardVideoAd(getActivity(), TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                // Setting the field to null stops a second show of the same ad object; the
                // replacement is loaded in onAdClose.
                rewardVideoAd = null;
            } else {
                Toast.makeText(getContext(), "正在加载广告...", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getContext(), "当前没有网络", Toast.LENGTH_SHORT).show();
        }
    }

    private void showFullScreenAd() {
        // Called from onFullScreenVideoCached, so the field is normally set here; setting it to
        // null after showing stops a repeated show.
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd.showFullScreenVideoAd(getActivity());
            fullScreenVideoAd = null;
        } else {
            Toast.makeText(mContext, "正在加载广告...", Toast.LENGTH_SHORT).show();
        }
    }

    private void playNextAd() {
        // The counter is incremented before the modulo, so it selects the source for this play.
        // For example, adRotation 4 becomes 5, and 5 % 3 = 2 starts a full-screen load.
        Const.adRotation++;
        if (Const.adRotation % 3 == 0) {
            //加载优量汇
            showGdtVideo();
        } else if (Const.adRotation % 3 == 1) {
            //加载穿山甲
            showCsjRewardVideo();
        } else if (Const.adRotation % 3 == 2) {
            //加载穿山甲全屏
            loadFullScreenVideo("YOUR_FULLSCREEN_CODE_ID", 1);
        }
    }

    private void showGdtVideo() {
        Log.e(tag, "showVideo_gdt adLoaded:" + gdtAdLoaded);
        // If onADLoad has not yet run, a tip dialog asks the user to try later. An ad that is
        // already shown or close to expiry shows nothing and gives no message.
        if (gdtAdLoaded) {
            if (!gdtRewardVideoAd.hasShown()) {
                long delta = 1000;//广告过期时间的缓冲，单位ms
                //广告展示前判断广告是否过期
                boolean notExpired = SystemClock.elapsedRealtime() < (gdtRewardVideoAd.getExpireTimestamp() - delta);
                if (notExpired) {
                    gdtRewardVideoAd.showAD();
                }
            }
        } else {
            OtherUtil.showTipDialog(mContext, getActivity(), "创意视频还没准备好，请稍后再尝试");
        }
    }

    private void playCurrentVideo() {
        // Const.curVideo is read only after this call. 0 means the day's rewards are used up, 1 is
        // the TTAdSdk rewarded ad, 2 the RewardVideoAD ad and 3 the full-screen ad; any other
        // value does nothing.
        OtherUtil.updateVideoPlan(getHostActivity());//用户主动点击领取按钮后，进入下次广告展现播放计划
        LogsUtil.log("Const.CURVIDEO","" + Const.curVideo);
        LogsUtil.log("Const.cur_playCount","" + Const.curPlayCount);
        if (Const.curVideo == 0) {
            //今日播放完毕
            OtherUtil.showTipDialog(mContext, getActivity(), "今日奖励已全部发放完毕，请明日再来");
        } else if (Const.curVideo == 1) {
            //播放穿山甲
            showCsjRewardVideo();
        } else if (Const.curVideo == 2) {
            //播放优量汇
            showGdtVideo();
        } else if (Const.curVideo == 3) {
            //播放穿山甲全屏
            startTime = System.currentTimeMillis();
            // startTime is set before the asynchronous load starts, so the 15000 ms check in
            // onAdClose includes loading time.
            loadFullScreenVideo("YOUR_FULLSCREEN_CODE_ID", 1);
        }
    }


    public void loadGdtAd() {
        // Asynchronous. Success arrives in onADLoad, which sets gdtAdLoaded; failure arrives in
        // onError.
        gdtRewardVideoAd.loadAD();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e(tag, "onHiddenChanged:" + hidden);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so the share SDK can finish its flow and call
        // shareListener.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 优量汇激励视频广告
     */
    RewardVideoAD gdtRewardVideoAd;

    @Override
    public void onADLoad() {
        gdtAdLoaded = true;
        // Logs the expiry only; showGdtVideo rechecks expiry itself before showing.
        final String adLoadInfo = "load ad success ! expireTime = " + new Date(gdtRewardVideoAd.getExpireTimestamp());
        LogsUtil.log(tag,adLoadInfo);
    }

    @Override
    public void onVideoCached() {
        gdtVideoCached = true;
        LogsUtil.log(tag,"onVideoCached");
    }

    @Override
    public void onADShow() {
        LogsUtil.log(tag,"onADShow");
    }

    @Override
    public void onADExpose() {
        LogsUtil.log(tag,"onADExpose");
    }

    @Override
    public void onReward() {
        // Also clears a skip left over from a TTAdSdk ad, though only the TTAdSdk close reads the
        // flag.
        skipped = false;
        LogsUtil.log(tag,"onReward");
    }

    @Override
    public void onADClick() {
        LogsUtil.log(tag,"onADClick");
    }

    @Override
    public void onVideoComplete() {
        LogsUtil.log(tag,"onVideoComplete");

    }

    @Override
    public void onADClose() {
        // Coins are requested on every close, with no skipped or completion check. The counter
        // below is incremented synchronously while the coin request is still in flight, so the
        // reward dialog sees the new count.
        requestCoinReward();
        OtherUtil.reportAdEvent(1, "YLH",1);
        // The next ad starts loading right away so a later tap can show it. gdtAdLoaded keeps its
        // old value until onADLoad or onError arrives.
        loadGdtAd();
        Const.curPlayCount++;
        // Same every-10th rule as in the TTAdSdk onVideoComplete callback, but counted here on
        // close rather than on completion.
        if (Const.curPlayCount % 10 == 0 && Const.curPlayCount != 0) {
            shareDone = false;
        }

    }


    @Override
    public void onError(AdError adError) {
        String error = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s", adError.getErrorCode(), adError.getErrorMsg());
        // Only this exact error message produces a toast; all other errors are only logged.
        if (adError.getErrorMsg().equals("网络不可用")) {
            showToast("无网络可用，请检查网络是否连接");
        }
        LogsUtil.log(tag,error);
    }

    /**
     * The dialog cannot be cancelled by back or outside taps. Mode 2 only changes the confirm
     * label. Confirm repeats the onViewClicked decision without its isClickAllowed guard, letting
     * the user chain ad views. Cancel only closes the dialog.
     */
    public void showRewardToast(final Context context, final Activity activity, String awards,int isCurAction) {
        final ToastDialog2 dialog = new ToastDialog2(context, activity);
        dialog.setCancelable(false);
        dialog.setContent(awards);
        if(isCurAction == 2)
        {
            dialog.setConfirmText("继续领取开心币");
        }
        dialog.setOnListener(new ToastDialog2.OnListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                dialog.dismiss();
                // Same share-prompt rule as onViewClicked. For a TTAdSdk ad, curPlayCount and
                // shareDone were updated in onVideoComplete before this dialog existed; for a
                // RewardVideoAD ad, they were updated in onADClose.
                if (Const.curPlayCount % 10 == 0 && Const.curPlayCount != 0 && !shareDone && Const.shareCount < 9) {
                    //每10次弹出分享
                    Log.e(tag, "分享");
                    setupShareDialog();
                } else {
                    if(Const.adEnabled)
                    {
                        playCurrentVideo();
                    }
                    else {
                        Log.e(tag,"直接给奖励");
                        requestCoinReward();
                        OtherUtil.reportAdEvent(1, "CSJ",1);
                    }

                }
            }
        });

        dialog.show();

    }

}
