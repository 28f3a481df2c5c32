/*
 * Runs a multi-party video call on AliRtcEngine and shows its streams in sixteen fixed tiles of a
 * DynamicViewGroup. The constructor and setContext both hide the floating window and then call
 * init and initEvent. init binds the tiles and, when AppLication.aliyunUtils is null or not in a
 * call, sets up the engine, its listeners and a local preview once the grid has been measured.
 * initEvent wires the tile clicks. Engine callbacks post onto handler, which edits
 * rcrtcVideoViews, the ordered stream list whose entry j is drawn in tile j; message 291 rebinds
 * the tiles, picks the column count and updates the floating window. addRoom joins a channel, and
 * its result comes back as message 2.
 */
package com.jalrovo.haitunjijiu.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.alivc.rtc.AliRtcAuthInfo;
import com.alivc.rtc.AliRtcEngine;
import com.alivc.rtc.AliRtcEngineEventListener;
import com.alivc.rtc.AliRtcEngineNotify;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.application.AppLication;
import com.jalrovo.haitunjijiu.bean.GetchatroominfoBean;
import com.jalrovo.haitunjijiu.bean.ImVideoViewBean;
import com.jalrovo.haitunjijiu.ui.activity.MyCallHuiYiActivity;
import com.jalrovo.haitunjijiu.view.AliHuiYIItemView;
import com.jalrovo.haitunjijiu.view.ImCallHuiYiBottomMenu;
import com.stars2011.dynamicviewgroup.DynamicViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.webrtc.sdk.SophonSurfaceView;

public class AliyunUtils {
    /**
     * Assigned only in the set-up branch of init. A fresh instance built while another instance is
     * in a call keeps this null, and addRoom then skips joining.
     */
    AliRtcEngine mEngine;
    Context context;
    /**
     * Its column count is set by setMainCoulumnNum, and its measured height is stored in
     * gridLayoutHeight.
     */
    DynamicViewGroup gridLayout;
    List<RelativeLayout> relativeLayouts;
    View view1, view2, view3, view4, view5, view6, view7, view8, view9, view10, view11, view12, view13, view14, view15, view16, view;
    List<FrameLayout> frameLayouts;
    /**
     * Parallel to aliHuiYIItemViews, so index j in both lists refers to the same tile.
     */
    List<View> views;
    List<AliHuiYIItemView> aliHuiYIItemViews;
    View duorenView;
    public ImCallHuiYiBottomMenu imCallHuiYiBottomMenu;
    String callmsgid;
    public GetImVideoViewBean getImVideoViewBean;
    MyCallHuiYiActivity myCallHuiYiActivity;
    /**
     * Entry j is shown in tile j. The local preview is added here with stream ID "0". Remote
     * entries use the engine uid as both user ID and stream ID. The list is created only in init's
     * set-up branch.
     */
    List<ImVideoViewBean> rcrtcVideoViews;
    /**
     * Stays 0 until the Tool.getViewWidth callback reports the grid's size. It is passed to every
     * tile-sizing call and to the tile-click callback.
     */
    int gridLayoutHeight = 0;

    /**
     * init must run before initEvent, because initEvent iterates views and the stream list that
     * init fills.
     */
    public AliyunUtils(MyCallHuiYiActivity myCallHuiYiActivity, Context context, View view) {
        this.myCallHuiYiActivity = myCallHuiYiActivity;
        this.context = context;
        this.view = view;
        disFloat();
        init(view);
        initEvent();
    }

    /**
     * Rebinds an existing instance to a new activity and layout. While AppLication.aliyunUtils is
     * in a call, init leaves the engine, the listeners and rcrtcVideoViews as they are, so only
     * the tiles and the click handlers are replaced.
     */
    public void setContext(MyCallHuiYiActivity myCallHuiYiActivity, Context context, View view) {
        this.myCallHuiYiActivity = myCallHuiYiActivity;
        this.context = context;
        this.view = view;
        disFloat();
        init(view);
        initEvent();
    }

    /**
     * The menu must be set before a join result is handled for a user other than the helper,
     * because message 2 reads it in that case.
     */
    public void setImCallHuiYiBottomMenu(ImCallHuiYiBottomMenu imCallHuiYiBottomMenu, MyCallHuiYiActivity myCallHuiYiActivity) {
        this.imCallHuiYiBottomMenu = imCallHuiYiBottomMenu;
        this.myCallHuiYiActivity = myCallHuiYiActivity;
    }

    public void init(View view) {
        duorenView = view.findViewById(R.id.item_im_duoren_view);
        gridLayout = duorenView.findViewById(R.id.item_im_grid);
        view1 = duorenView.findViewById(R.id.view_im_shiping_view_1);
        view2 = duorenView.findViewById(R.id.view_im_shiping_view_2);
        view3 = duorenView.findViewById(R.id.view_im_shiping_view_3);
        view4 = duorenView.findViewById(R.id.view_im_shiping_view_4);
        view5 = duorenView.findViewById(R.id.view_im_shiping_view_5);
        view6 = duorenView.findViewById(R.id.view_im_shiping_view_6);
        view7 = duorenView.findViewById(R.id.view_im_shiping_view_7);
        view8 = duorenView.findViewById(R.id.view_im_shiping_view_8);
        view9 = duorenView.findViewById(R.id.view_im_shiping_view_9);
        view10 = duorenView.findViewById(R.id.view_im_shiping_view_10);
        view11 = duorenView.findViewById(R.id.view_im_shiping_view_11);
        view12 = duorenView.findViewById(R.id.view_im_shiping_view_12);
        view13 = duorenView.findViewById(R.id.view_im_shiping_view_13);
        view14 = duorenView.findViewById(R.id.view_im_shiping_view_14);
        view15 = duorenView.findViewById(R.id.view_im_shiping_view_15);
        view16 = duorenView.findViewById(R.id.view_im_shiping_view_16);
        views = new ArrayList<>();
        views.add(view1);
        views.add(view2);
        views.add(view3);
        views.add(view4);
        views.add(view5);
        views.add(view6);
        views.add(view7);
        views.add(view8);
        views.add(view9);
        views.add(view10);
        views.add(view11);
        views.add(view12);
        views.add(view13);
        views.add(view14);
        views.add(view15);
        views.add(view16);

        // Each wrapper owns the tile at the same index in views. All later code addresses tiles
        // through this list.
        aliHuiYIItemViews = new ArrayList<>();
        aliHuiYIItemViews.add(new AliHuiYIItemView(context, view1));
        aliHuiYIItemViews.add(new AliHuiYIItemView(context, view2));
        aliHuiYIItemViews.add(new AliHuiYIItemView(context, view3));
        aliHuiYIItemViews.add(new AliHuiYIItemView(context, view4));
        aliHuiYIItemViews.add(new AliHuiYIItemView(context, view5));
        aliHuiYIItemViews.add(new AliHuiYIItemView(context, view6));
        aliHuiYIItemViews.add(new AliHuiYIItemView(context, view7));
        aliHuiYIItemViews.add(new AliHuiYIItemView(context, view8));
        aliHuiYIItemViews.add(new AliHuiYIItemView(context, view9));
        aliHuiYIItemViews.add(new AliHuiYIItemView(context, view10));
        aliHuiYIItemViews.add(new AliHuiYIItemView(context, view11));
        aliHuiYIItemViews.add(new AliHuiYIItemView(context, view12));
        aliHuiYIItemViews.add(new AliHuiYIItemView(context, view13));
        aliHuiYIItemViews.add(new AliHuiYIItemView(context, view14));
        aliHuiYIItemViews.add(new AliHuiYIItemView(context, view15));
        aliHuiYIItemViews.add(new AliHuiYIItemView(context, view16));
        // Only set up a fresh engine when no call is already running
        if (AppLication.aliyunUtils == null || !AppLication.aliyunUtils.mEngine.isInCall()) {

            rcrtcVideoViews = new ArrayList<>();
            frameLayouts = new ArrayList<>();
            relativeLayouts = new ArrayList<>();
            mEngine = AliRtcEngine.getInstance(context);
            // Listeners are attached before any join, so the first join result and the first track
            // notifications reach handler.
            mEngine.setRtcEngineEventListener(mEventListener);
            mEngine.setRtcEngineNotify(mEngineNotify);
            mEngine.registerAudioVolumeObserver(aliRtcAudioVolumeObserver);

            // The preview is built only after the grid is measured, so gridLayoutHeight holds the
            // measured height when estalishCanvas triggers its first refresh.
            Tool.getViewWidth(gridLayout, new Tool.OnViewListener() {
                @Override
                public void onView(int w, int h) {
                    gridLayoutHeight = h;
                    estalishCanvas();
                }
            });

        }
    }

    public void initEvent() {
        // A tile click forwards its bean only when more than one stream is on. For example,
        // entries with ON true, false, true give numitem 2, so the click goes through. With a
        // single stream on, clicks do nothing.
        for (int i = 0; i < views.size(); i++) {
            // The index is copied so the anonymous listener can capture it.
            int finalI = i;
            views.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int numitem = 0;
                    for (int j = 0; j < rcrtcVideoViews.size(); j++) {
                        if (rcrtcVideoViews.get(j).isON()) {
                            numitem++;
                        }
                    }
                    if (numitem > 1) {
                        // getImVideoViewBean must have been set through setGetImVideoViewBean
                        // before such a click.
                        getImVideoViewBean.getImVideoViewBean(aliHuiYIItemViews.get(finalI).getImVideoViewBean(), gridLayoutHeight, finalI);
                    }
                }
            });
        }
        // The activity hands back a bean together with a target slot. Its view is moved into
        // rcrtcVideoViews at that slot, and a refresh redraws the tiles.
        myCallHuiYiActivity.setGetImVideoViewBean(new MyCallHuiYiActivity.GetImVideoViewBean() {
            @Override
            public void getImVideoViewBean(ImVideoViewBean videoViewBean, int h, int fisterNum) {
                // An Android View can have only one parent, so it is detached before the refresh
                // adds it to another tile. Adding a view that is still attached throws
                // IllegalStateException.
                ViewGroup vp = (ViewGroup) videoViewBean.getAliView().getParent();
                if (vp != null) {
                    vp.removeView(videoViewBean.getAliView());
                }
                rcrtcVideoViews.get(fisterNum).setAliView(videoViewBean.getAliView());
                handler.sendEmptyMessage(291);
            }
        });
    }

    /**
     * callmsgid is kept for the server notification in message 2 and for the floating window. The
     * join itself is asynchronous: its result arrives through onJoinChannelResult.
     */
    public void addRoom(GetchatroominfoBean getchatroominfoBean, String callmsgid) {
        this.callmsgid = callmsgid;
        AliRtcAuthInfo authInfo = new AliRtcAuthInfo();
        authInfo.setConferenceId(getchatroominfoBean.data.getChannelid());
        authInfo.setAppid(getchatroominfoBean.data.getAppid());
        authInfo.setNonce(getchatroominfoBean.data.getNonce());
        authInfo.setTimestamp(getchatroominfoBean.data.getTimestamp());
        authInfo.setUserId(getchatroominfoBean.data.getUserid());
        // The single GSLB address from the server is wrapped in a one-element array, as the auth
        // info expects.
        authInfo.setGslb(new String[]{getchatroominfoBean.data.getGslb()});
        authInfo.setToken(getchatroominfoBean.data.getToken());
        if (mEngine != null) {
            // An ongoing call is left before the new channel is joined.
            if (mEngine.isInCall()) {
                noCallHuiYi();
            }
            // Both flags are true, so local media is published and remote media subscribed without
            // explicit calls.
            mEngine.setAutoPublishSubscribe(true, true);
            // Display name in the channel: role label, or the real name for other roles
            String jueses = "";
            // Role codes "2" to "5" map to fixed labels. Every other role, including a missing
            // match, uses the user's real name.
            if (AppLication.signlnBeans.data.getRole().equals("2")) {
                jueses = "志愿者";
            } else if (AppLication.signlnBeans.data.getRole().equals("3")) {
                jueses = "救护车";
            } else if (AppLication.signlnBeans.data.getRole().equals("4")) {
                jueses = "物业";
            } else if (AppLication.signlnBeans.data.getRole().equals("5")) {
                jueses = "急救中心";
            } else {
                jueses = AppLication.signlnBeans.data.getRealname();
            }
            mEngine.joinChannel(authInfo, jueses);

        }
    }

    /**
     * Creates the local camera surface, hands it to the engine as the local view and starts the
     * preview. It then appends the local entry as switched on and refreshes. The call comes from
     * the grid-measure callback in init.
     */
    public void estalishCanvas() {
        AliRtcEngine.AliVideoCanvas aliVideoCanvas = new AliRtcEngine.AliVideoCanvas();
        SophonSurfaceView view = new SophonSurfaceView(context);
        // Both z-order flags put the SurfaceView's surface above the window, so the video is not
        // covered by the tile's own drawing.
        view.setZOrderOnTop(true);
        view.setZOrderMediaOverlay(true);
        aliVideoCanvas.view = view;
        aliVideoCanvas.renderMode = AliRtcEngine.AliRtcRenderMode.AliRtcRenderModeAuto;
        mEngine.setLocalViewConfig(aliVideoCanvas, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera);
        mEngine.startPreview();
        ImVideoViewBean videoViewBean = new ImVideoViewBean();
        videoViewBean.setAliView(aliVideoCanvas.view);
        videoViewBean.setUserID(AppLication.getSignlnBean().data.getId() + "");
        // Stream ID "0" marks the local entry, and setMeVideo looks it up by this value.
        videoViewBean.setStreamID("0");
        videoViewBean.setON(true);
        rcrtcVideoViews.add(videoViewBean);
        handler.sendEmptyMessage(291);
    }

    /**
     * Counts the entries that are on and picks the layout: 1 gives one column with
     * setVideoViewQuanPing, 2 to 4 give two columns, 5 to 9 give three, and anything else gives
     * four. For example, 6 entries on give 3 columns, with every tile sized by setVideoView9. The
     * size is applied to all sixteen tile wrappers, not only the visible ones.
     */
    public void setMainCoulumnNum() {
        int numitem = 0;
        for (int j = 0; j < rcrtcVideoViews.size(); j++) {
            if (rcrtcVideoViews.get(j).isON()) {
                numitem++;
            }
        }
        if (numitem == 1) {
            gridLayout.setMaxColumnNum(1);
            for (int j = 0; j < aliHuiYIItemViews.size(); j++) {
                aliHuiYIItemViews.get(j).setVideoViewQuanPing(gridLayoutHeight);
            }
        } else if (numitem >= 2 && numitem < 5) {
            gridLayout.setMaxColumnNum(2);
            for (int j = 0; j < aliHuiYIItemViews.size(); j++) {
                aliHuiYIItemViews.get(j).setVideoView14(gridLayoutHeight);
            }

        } else if (numitem > 4 && numitem < 10) {
            gridLayout.setMaxColumnNum(3);
            for (int j = 0; j < aliHuiYIItemViews.size(); j++) {
                aliHuiYIItemViews.get(j).setVideoView9(gridLayoutHeight);
            }
        } else {
            gridLayout.setMaxColumnNum(4);
            for (int j = 0; j < aliHuiYIItemViews.size(); j++) {

                aliHuiYIItemViews.get(j).setVideoView16(gridLayoutHeight);
            }
        }
    }

    /**
     * Callback for a tile click. It carries the tile's bean, the grid height and the tile index.
     */
    public interface GetImVideoViewBean {
        void getImVideoViewBean(ImVideoViewBean videoViewBean, int h, int fisterNum);
    }

    public void setGetImVideoViewBean(GetImVideoViewBean getImVideoViewBean) {
        this.getImVideoViewBean = getImVideoViewBean;
    }

    /**
     * The mute flag drives both muteLocalMic and the recording volume, 0 when muted and 100
     * otherwise. The same value is mirrored into AppLication.recordingVolume.
     */
    public void configLocalAudioPublish(boolean mute) {
        mEngine.muteLocalMic(mute);
        if (mute) {
            AppLication.recordingVolume = 0;

            mEngine.setRecordingVolume(0);
        } else {
            AppLication.recordingVolume = 100;
            mEngine.setRecordingVolume(100);
        }
    }

    public void enableSpeakerphone(boolean enabled) {
        mEngine.enableSpeakerphone(enabled);
    }

    /**
     * Only leaves the channel. rcrtcVideoViews and the tiles are left as they are.
     */
    public void noCallHuiYi() {
        mEngine.leaveChannel();
    }

    // 1: toggle a stream, 2: join result, 291: refresh views, 819: user left, 820: helper moved to first slot
    Handler handler = new Handler() {
        // The no-argument Handler binds to the Looper of the thread that builds this object. Every
        // branch runs there, one message at a time, in queue order.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj is a stream ID. The first matching entry has its ON flag flipped and a
            // refresh is queued. With no match, nothing happens.
            if (msg.what == 1) {
                String streamID = (String) msg.obj;
                for (int j = 0; j < rcrtcVideoViews.size(); j++) {
                    if (rcrtcVideoViews.get(j).getStreamID().equals(streamID)) {
                        if (rcrtcVideoViews.get(j).isON()) {
                            rcrtcVideoViews.get(j).setON(false);
                        } else {
                            rcrtcVideoViews.get(j).setON(true);
                        }
                        handler.sendEmptyMessage(291);
                        break;
                    }
                }
            } else if (msg.what == 819) {
                // The tile after the last remaining stream is hidden, the columns are recomputed,
                // and the remaining streams are bound again to their shifted tiles.
                int num = (int) msg.obj;
                // Example: with four entries, removing one leaves size 3, so tile 3 is hidden.
                // upHuiYi then detaches the remaining views and queues the rebind.
                aliHuiYIItemViews.get(num).getRelativeLayout().setVisibility(View.GONE);
                setMainCoulumnNum();
                upHuiYi();
            } else if (msg.what == 820) {
                // Runs after the helper swap. If tile 0 is marked isShexiang, its SheXiang_Guan
                // view is hidden and the one on the tile of the last entry is shown.
                if (aliHuiYIItemViews.get(0).isShexiang()) {
                    aliHuiYIItemViews.get(0).getSheXiang_Guan().setVisibility(View.GONE);
                    aliHuiYIItemViews.get(rcrtcVideoViews.size() - 1).getSheXiang_Guan().setVisibility(View.VISIBLE);
                }
            } else if (msg.what == 2) {
                // result is the boxed int from onJoinChannelResult. 0 is treated as success, which
                // matches the failure check below.
                int result = (int) msg.obj;
                // The server is notified only for a joined call with a real call message ID, and
                // "-1" or null skips it. The current stream count is sent with the notification.
                if ((result == 0 || mEngine.isInCall()) && callmsgid != null && !callmsgid.equals("-1")) {
                    // Sends the call message ID, the user's phone number and the current entry
                    // count as a string. The empty onNext means the response is ignored.
                    DataManager.getInstance().getsendjpushinfo(new ProgressSubscriber(new SubscriberOnNextListenerInstance() {
                        @Override
                        public void onNext(Object o) {

                        }
                    }, context, ""), callmsgid, AppLication.getSignlnBean().data.getTel(), rcrtcVideoViews.size() + "");
                }
                // For any user other than the helper, setShiping runs when isShiping is set, and
                // setMaikengfeng runs when isMaikengfeng is clear.
                if (AppLication.getSignlnBean().data.getId() != AppLication.helpID) {
                    if (imCallHuiYiBottomMenu.isShiping) {
                        imCallHuiYiBottomMenu.isShiping = true;
                        imCallHuiYiBottomMenu.setShiping();
                    }
                    if (!imCallHuiYiBottomMenu.isMaikengfeng) {
                        imCallHuiYiBottomMenu.setMaikengfeng();
                    }

                }
                // The toast shows the raw result code only when the join did not succeed and the
                // engine is not in a call.
                if (result != 0 &&!mEngine. isInCall()) {
                    UiUtils.Toast(context, "房间加入失败，错误码：" + result);
                }
            } else if (msg.what == 291) {
                // When the activity's getViewHuiyi() returns 0, disView is called before the tiles
                // are redrawn.
                if (myCallHuiYiActivity.getViewHuiyi()==0){
                    myCallHuiYiActivity.disView();

                }
                // Shows again the tiles 0 to min(entries, 16) - 1. Tiles past that are not hidden
                // here; only message 819 hides them.
                for (int j = 0; j < rcrtcVideoViews.size() && j < aliHuiYIItemViews.size(); j++) {
                    if (aliHuiYIItemViews.get(j).getRelativeLayout().getVisibility() == View.GONE) {
                        aliHuiYIItemViews.get(j).getRelativeLayout().setVisibility(View.VISIBLE);
                    }

                }
                setMainCoulumnNum();
                // Binds entry j to tile j. Entries beyond the sixteenth get no tile: with 18
                // entries, 16 are bound.
                for (int j = 0; j < rcrtcVideoViews.size(); j++) {

                    if (j < aliHuiYIItemViews.size()) {
                        aliHuiYIItemViews.get(j).setVideoView(rcrtcVideoViews.get(j));
                        aliHuiYIItemViews.get(j).onLine(rcrtcVideoViews.get(j));
                    }
                }
                // The first entry that is on passes its tile to the floating window, and the
                // method returns there. So the camera switch below runs only when no entry is on,
                // including when the list is empty.
                for (int j = 0; j < rcrtcVideoViews.size(); j++) {
                    if (rcrtcVideoViews.get(j).isON()) {
                        EasyFloatUtils.upHuiYiFloat(aliHuiYIItemViews.get(j), callmsgid);
                        return;
                    }
                }
                // When AppLication.isCamera is false, the camera is switched and the flag is set
                // to true, so the switch happens once until the flag is cleared elsewhere.
                if (!AppLication.isCamera) {
                    AliRtcEngine.getInstance(context).switchCamera();
                    AppLication.isCamera = !AppLication.isCamera;
                }
            }
        }
    };
    /**
     * Boxes the join result into msg.obj as message 2, so the result is handled on the handler's
     * thread.
     */
    private AliRtcEngineEventListener mEventListener = new AliRtcEngineEventListener() {

        @Override
        public void onJoinChannelResult(int result) {
            super.onJoinChannelResult(result);
            Message message = new Message();
            message.obj = result;
            message.what = 2;
            handler.sendMessage(message);
        }
    };
    private AliRtcEngineNotify mEngineNotify = new AliRtcEngineNotify() {
        @Override
        public void onUserAudioMuted(String uid, boolean muted) {
            super.onUserAudioMuted(uid, muted);
            // Engine callbacks run on the engine thread; the tiles and the stream list are touched
            // only on the main thread.
            handler.post(() -> {
                for (int j = 0; j < rcrtcVideoViews.size(); j++) {
                    // Matches the engine uid against stream IDs, and every matching entry's tile
                    // shows the new audio mute state.
                    if (rcrtcVideoViews.get(j).getStreamID().equals(uid)) {
                        aliHuiYIItemViews.get(j).setMuteAudio(muted);
                    }
                }
            });
        }

        @Override
        public void onFirstFramereceived(String uid, String streamLabel, String trackLabel, int timeCost) {
            super.onFirstFramereceived(uid, streamLabel, trackLabel, timeCost);
            Log.d("阿里", "onFirstFramereceived: " + streamLabel + "/" + trackLabel);
        }

        @Override
        public void onUserVideoMuted(String uid, boolean muted) {
            // Each entry whose stream ID equals uid gets its tile's video image state set to the
            // muted flag.
            super.onUserVideoMuted(uid, muted);
            // Engine callbacks run on the engine thread; the tiles and the stream list are touched
            // only on the main thread.
            handler.post(() -> {
                Log.d("阿里", "onUserVideoMuted: " + muted);
                for (int j = 0; j < rcrtcVideoViews.size(); j++) {
                    if (rcrtcVideoViews.get(j).getStreamID().equals(uid)) {
                        aliHuiYIItemViews.get(j).setVideoViewImage(muted);
                    }
                }
            });
        }

        @Override
        public void onRemoteUserOnLineNotify(String uid) {
            // Nothing beyond the base call. Tiles are created when a track becomes available, not
            // when a user comes online.
            super.onRemoteUserOnLineNotify(uid);
        }

        @Override
        public void onRemoteUserOffLineNotify(String uid) {
            super.onRemoteUserOffLineNotify(uid);
            // Engine callbacks run on the engine thread; the tiles and the stream list are touched
            // only on the main thread.
            handler.post(() -> {
                // Only the first matching entry is removed. Later entries shift down by one, so the
                // tile to hide is the one after the last remaining entry.
                for (int j = 0; j < rcrtcVideoViews.size(); j++) {
                    if (rcrtcVideoViews.get(j).getStreamID().equals(uid)) {
                        // Removing inside the loop is safe only because the loop breaks right
                        // after.
                        rcrtcVideoViews.remove(j);
                        Message message = new Message();
                        message.what = 819;
                        // After the removal, the new size is also the index of the tile just past
                        // the last remaining entry.
                        message.obj = rcrtcVideoViews.size();
                        handler.sendMessage(message);
                        break;
                    }
                }
            });
        }

        @Override
        public void onRemoteTrackAvailableNotify(String uid, AliRtcEngine.AliRtcAudioTrack audioTrack, AliRtcEngine.AliRtcVideoTrack videoTrack) {
            super.onRemoteTrackAvailableNotify(uid, audioTrack, videoTrack);
            // Engine callbacks run on the engine thread; the tiles and the stream list are touched
            // only on the main thread.
            handler.post(() -> {
                Log.d("阿里", "onRemoteTrackAvailableNotify: 1");

                // The canvas is created before the lookup, so both the update and the insert path
                // use this surface.
                AliRtcEngine.AliVideoCanvas canvas = new AliRtcEngine.AliVideoCanvas();
                SophonSurfaceView view = new SophonSurfaceView(context);
                view.setZOrderOnTop(true);
                view.setZOrderMediaOverlay(true);
                canvas.view = view;
                canvas.renderMode = AliRtcEngine.AliRtcRenderMode.AliRtcRenderModeAuto;
                mEngine.setRemoteViewConfig(canvas, uid, videoTrack);
                ImVideoViewBean videoViewBean = new ImVideoViewBean();
                videoViewBean.setAliView(canvas.view);
                videoViewBean.setUserID(uid);
                videoViewBean.setStreamID(uid);
                videoViewBean.setON(true);
                boolean found = false;
                // For a known uid, an entry that is on stays on unless the track value is 0, which
                // turns it off. An entry that is off turns on. Either way it gets the new surface
                // and a refresh.
                for (int j = 0; j < rcrtcVideoViews.size(); j++) {
                    if (rcrtcVideoViews.get(j).getStreamID().equals(uid)) {
                        found = true;
                        if (rcrtcVideoViews.get(j).isON()) {
                            if (videoTrack.getValue() == 0) {
                                rcrtcVideoViews.get(j).setON(false);
                            } else {
                                rcrtcVideoViews.get(j).setON(true);
                            }
                        } else {
                            rcrtcVideoViews.get(j).setON(true);
                        }
                        rcrtcVideoViews.get(j).setAliView(canvas.view);
                        Log.d("阿里云", j + "");
                        handler.sendEmptyMessage(291);
                        break;
                    }
                }
                // An unknown uid is appended as a new entry that is on.
                if (!found) {
                    rcrtcVideoViews.add(videoViewBean);
                    // The helper's stream is swapped into the first slot
                    if (videoViewBean.getUserID().equals(AppLication.helpID + "")) {
                        // Swaps the new last entry with slot 0 field by field through a temporary
                        // bean. For example, ["0", A] plus helper H becomes ["0", A, H] and then
                        // [H, A, "0"]. Message 820 is queued before the 291 refresh.
                        ImVideoViewBean helperViewBean = new ImVideoViewBean();
                        helperViewBean.setAliView(rcrtcVideoViews.get(rcrtcVideoViews.size() - 1).getAliView());
                        helperViewBean.setON(rcrtcVideoViews.get(rcrtcVideoViews.size() - 1).isON());
                        helperViewBean.setStreamID(rcrtcVideoViews.get(rcrtcVideoViews.size() - 1).getStreamID());
                        helperViewBean.setUserID(rcrtcVideoViews.get(rcrtcVideoViews.size() - 1).getUserID());
                        rcrtcVideoViews.get(rcrtcVideoViews.size() - 1).setON(rcrtcVideoViews.get(0).isON());
                        rcrtcVideoViews.get(rcrtcVideoViews.size() - 1).setStreamID(rcrtcVideoViews.get(0).getStreamID());
                        rcrtcVideoViews.get(rcrtcVideoViews.size() - 1).setUserID(rcrtcVideoViews.get(0).getUserID());
                        rcrtcVideoViews.get(rcrtcVideoViews.size() - 1).setAliView(rcrtcVideoViews.get(0).getAliView());


                        rcrtcVideoViews.get(0).setAliView(helperViewBean.getAliView());
                        rcrtcVideoViews.get(0).setUserID(helperViewBean.getUserID());
                        rcrtcVideoViews.get(0).setStreamID(helperViewBean.getStreamID());
                        rcrtcVideoViews.get(0).setON(helperViewBean.isON());


                        Message message = new Message();
                        message.what = 820;
                        handler.sendMessage(message);
                    }
                    handler.sendEmptyMessage(291);
                }
            });
        }
    };

    private AliRtcEngine.AliRtcAudioVolumeObserver aliRtcAudioVolumeObserver = new AliRtcEngine.AliRtcAudioVolumeObserver() {
        @Override
        public void onAudioVolume(List<AliRtcEngine.AliRtcAudioVolume> list, int totalVolume) {
            // Engine callbacks run on the engine thread; the tiles and the stream list are touched
            // only on the main thread.
            handler.post(() -> {
                // For each entry, every volume report whose mUserId equals the entry's stream ID
                // is passed to that entry's tile.
                for (int j = 0; j < rcrtcVideoViews.size(); j++) {
                    for (int k = 0; k < list.size(); k++) {
                        if (rcrtcVideoViews.get(j).getStreamID().equals(list.get(k).mUserId)) {
                            aliHuiYIItemViews.get(j).setStatusReport(list.get(k));
                        }
                    }
                }
            });
        }
    };

    /**
     * Returns the root view passed to the constructor or to setContext.
     */
    public View getView() {
        return view;
    }

    /**
     * Detaches every stream view so the queued refresh can attach them to tiles whose index may
     * have shifted. The local image state is restored from the inverse of AppLication.Camera.
     */
    public void upHuiYi() {
        for (int j = 0; j < rcrtcVideoViews.size(); j++) {
            ViewGroup vp = (ViewGroup) rcrtcVideoViews.get(j).getAliView().getParent();
            if (vp != null) {
                vp.removeView(rcrtcVideoViews.get(j).getAliView());
            }
        }
        setMeVideo(!AppLication.Camera);
        handler.sendEmptyMessage(291);
    }

    /**
     * Opens the floating window with the tile of the first entry that is on. If no entry is on,
     * nothing opens.
     */
    public void opFloat() {
        for (int j = 0; j < rcrtcVideoViews.size(); j++) {
            if (rcrtcVideoViews.get(j).isON()) {
                EasyFloatUtils.showHuiYiFloat(aliHuiYIItemViews.get(j), callmsgid, this);
                break;
            }
        }
    }

    public void disFloat() {
        EasyFloatUtils.disHuiYiFloat();
    }

    /**
     * Applies the muted flag to the tile of the local entry, found by stream ID "0".
     */
    public void setMeVideo(boolean muted) {
        for (int j = 0; j < rcrtcVideoViews.size(); j++) {
            if (rcrtcVideoViews.get(j).getStreamID().equals("0")) {
                aliHuiYIItemViews.get(j).setVideoViewImage(muted);
            }
        }
    }

}
