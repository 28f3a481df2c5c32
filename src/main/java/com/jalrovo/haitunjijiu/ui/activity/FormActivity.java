/*
 * Shows one shared post, chosen by the "shareid" extra, with a paged list of replies beneath it,
 * and lets the user reply, like or unlike, mute the author, and take the post down if the
 * top-right action is visible. getData sends two requests on every call: shareinfo fills the
 * header through setXqData, and sharehflist fills or appends to the reply adapter using the shared
 * pageindex. setXqData also wires the like button and the avatar to the fetched DataDTO, which the
 * like callbacks then change in place and redraw through setDianzan. A successful reply in
 * upContent reloads from page 1, and a confirmed takedown in dieFrom closes the screen. The
 * keyboard listener set in onCreate pads the reply bar so it stays above the soft keyboard.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.application.AppLication;
import com.jalrovo.haitunjijiu.base.BaseActivity;
import com.jalrovo.haitunjijiu.bean.GetequinfoBean;
import com.jalrovo.haitunjijiu.bean.GetmypxyylistBean;
import com.jalrovo.haitunjijiu.bean.GetusersharejyinfoBean;
import com.jalrovo.haitunjijiu.bean.SharehflistBean;
import com.jalrovo.haitunjijiu.bean.Shareinfobean;
import com.jalrovo.haitunjijiu.ui.adapter.HtqFormRecylerViewAdapter;
import com.jalrovo.haitunjijiu.ui.adapter.HtqFromDataRecylerViewAdapter;
import com.jalrovo.haitunjijiu.utils.MyDialogUtils;
import com.jalrovo.haitunjijiu.utils.SoftKeyBoardListener;
import com.jalrovo.haitunjijiu.utils.Tool;
import com.jalrovo.haitunjijiu.utils.UiUtils;
import com.jalrovo.haitunjijiu.view.TopMenuHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Implements OnClickListener so the send button and the top-right header text share one onClick,
 * which dispatches on the view id.
 */
public class FormActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.htq_item_form_image_tx)
    ImageView imageTx;
    @BindView(R.id.htq_item_form_name)
    TextView name;
    @BindView(R.id.htq_item_form_zhiding)
    TextView zhiding;
    @BindView(R.id.item_htq_form_haitunimage)
    ImageView haitunImage;
    @BindView(R.id.item_htq_form_haituntext)
    TextView haitunText;
    @BindView(R.id.item_htq_form_datatext)
    TextView dataText;
    @BindView(R.id.item_htq_from_recy)
    RecyclerView recyclerView;
    @BindView(R.id.item_htq_from_date)
    TextView date;
    @BindView(R.id.item_htq_from_line_dianzan_text)
    TextView dianzan;
    @BindView(R.id.item_htq_from_line_dianzan_image)
    ImageView dianzanImage;
    @BindView(R.id.activity_from_num)
    TextView pinglun;

    /**
     * Pull-to-refresh and load-more on this layout reach getData(false) and getData(true) through
     * the callback set in initEvent.
     */
    @BindView(R.id.fragment_htq_forum_swipe)
    RefreshLayout refreshLayouts;
    /**
     * Empty-state view: shown when the first reply page comes back with null data or a reply
     * request fails, and hidden as soon as any reply page arrives.
     */
    @BindView(R.id.activity_from_data_image_kong)
    RelativeLayout imageKong;
    @BindView(R.id.activity_from_data_recy)
    RecyclerView recyclerViewPinglun;
    /**
     * Reply list adapter; setData replaces its rows on a refresh and addData appends them on load
     * more.
     */
    private HtqFromDataRecylerViewAdapter htqFromDataRecylerViewAdapter;
    /**
     * 1-based reply page number, reset to 1 on refresh, raised before a load-more request and
     * lowered again if that page is empty or fails; after page 3 succeeds and page 4 comes back
     * empty, it rests at 3. pagesize is sent unchanged with every reply request.
     */
    private int pageindex = 1, pagesize = 15;
    @BindView(R.id.item_htq_from_line_btn_dianzan)
    LinearLayout btnDianzan;
    @BindView(R.id.activity_form_rel_pinglun)
    RelativeLayout relPinglun;
    @BindView(R.id.activity_form_btn_fasong)
    TextView fasong;
    @BindView(R.id.activity_form_btn_edit)
    EditText edit;
    /**
     * Post id read from the intent in initView; every request on this screen except the mute ones
     * is keyed by it.
     */
    private String shareid;
    /**
     * Assigned in initToolBar and dereferenced in initView and initEvent, so it must be set before
     * either of them runs.
     */
    private TopMenuHeader topMenuHeader;

    @Override
    public void initToolBar() {
        topMenuHeader = UiUtils.showHeader(this, "动态详情");
        // Only the label is set here; initView makes this text visible, and only for role "6".
        topMenuHeader.getTopIvRight2_text().setText("下架");
    }

    @Override
    public void initView() {
        // starActivity stores this extra under the same key.
        shareid = getIntent().getStringExtra("shareid");
        initRefreshLayout(refreshLayouts, true);

        // The adapter also receives the reply-count view and the fragment manager.
        htqFromDataRecylerViewAdapter = new HtqFromDataRecylerViewAdapter(this, pinglun, getSupportFragmentManager());
        recyclerViewPinglun.setAdapter(htqFromDataRecylerViewAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewPinglun.setLayoutManager(linearLayoutManager);

        // Needs a signed-in bean with a non-null role, because equals is called on the returned
        // role; no other role makes the takedown text visible here.
        if ((AppLication.getSignlnBean().data.getRole()).equals("6")) {
            topMenuHeader.getTopIvRight2_text().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initEvent() {
        // Clicks on the header text go to onClick below, which opens the takedown confirmation.
        topMenuHeader.getTopIvRight2_text().setOnClickListener(this);

        // Refresh reloads from page 1; load more asks for the next page.
        setGetRefreshLayout(new GetRefreshLayout() {
            @Override
            public void setOnRefreshListener() {
                getData(false);
            }

            @Override
            public void setOnLoadMoreListener() {
                getData(true);
            }
        });

        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The send button appears only while the box holds at least one character, so an
                // empty box offers nothing to send.
                if (s.length() > 0)
                    fasong.setVisibility(View.VISIBLE);
                else
                    fasong.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // First load of the post and of reply page 1.
        getData(false);
        fasong.setOnClickListener(this);
        Tool.addSaveuserjfjlinfo(FormActivity.this, "2", shareid);
    }

    /**
     * Each call also refetches the post detail, even on load more. Both callbacks end the refresh
     * and load-more indicators on their own, so whichever response comes first stops them.
     */
    public void getData(boolean isload) {

        if (isload) {
            // The page is advanced before the request. If that page turns out empty or the request
            // fails, it is rolled back below.
            pageindex++;
        } else {
            pageindex = 1;
        }
        // A null response gives a generic toast, and a code other than "Y" shows the server
        // message; only "Y" redraws the header.
        DataManager.getInstance().shareinfo(new ProgressSubscriber<>(new SubscriberOnNextListenerInstance<Shareinfobean>() {
            @Override
            public void onNext(Shareinfobean shareinfobean) {
                finishLoadMore();
                finishRefresh();
                if (shareinfobean == null) {
                    toast("异常");
                } else if (shareinfobean.getCode().equals("Y")) {
                    // setXqData reads data.get(0), so a "Y" response must carry at least one
                    // element.
                    setXqData(shareinfobean);
                } else {
                    toast(shareinfobean.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                finishLoadMore();
                finishRefresh();
            }
        }, FormActivity.this, ""), shareid);

        // pageindex is read when this call is built, so it is the value just set above.
        DataManager.getInstance().sharehflist(new ProgressSubscriber<>(new SubscriberOnNextListenerInstance<SharehflistBean>() {
            @Override
            public void onNext(SharehflistBean sharehflistBean) {
                finishLoadMore();
                finishRefresh();
                if (sharehflistBean != null) {
                    if (sharehflistBean.getCode().equals("Y")) {
                        // Null data means no rows for this page: on load more the page is rolled
                        // back; on refresh the empty view is shown.
                        if (sharehflistBean.data == null) {
                            if (isload) {
                                toast("没有更多拉~");
                                pageindex--;
                            } else {
                                imageKong.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Any returned page hides the empty view, whether it replaces the list
                            // or extends it.
                            imageKong.setVisibility(View.GONE);
                            if (isload) {
                                htqFromDataRecylerViewAdapter.addData(sharehflistBean.data);
                            } else {
                                htqFromDataRecylerViewAdapter.setData(sharehflistBean.data);
                            }
                        }
                    } else {
                        toast(sharehflistBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                finishLoadMore();
                finishRefresh();
                toast("服务器异常");
                // The empty view is shown on any failure, including a failed load more; only load
                // more also undoes the page advance.
                imageKong.setVisibility(View.VISIBLE);
                if (isload) {
                    pageindex--;
                }
            }
        }, FormActivity.this, ""), pageindex, pagesize, shareid);

    }

    /**
     * Any isdz other than "Y" counts as not liked. For example isdz "Y" with dzcns 6 gives the
     * liked label ending in 6 and the dianzan2 icon, while "N" with 6 gives the plain label and
     * dianzan1.
     */
    public void setDianzan(Shareinfobean.DataDTO dataDTO) {
        if (dataDTO.getIsdz().equals("Y")) {
            dianzan.setText("已点赞：" + dataDTO.getDzcns());
        } else {
            dianzan.setText("点赞：" + dataDTO.getDzcns());
        }

        if (dataDTO.getIsdz().equals("Y")) {
            dianzanImage.setImageResource(R.mipmap.dianzan2);
        } else {
            dianzanImage.setImageResource(R.mipmap.dianzan1);
        }
    }

    /**
     * Runs on every successful detail fetch, so the listeners set here are replaced each time and
     * capture the newest DataDTO; later like taps change that object.
     */
    public void setXqData(Shareinfobean shareinfobean) {
        Shareinfobean.DataDTO dataDTO = shareinfobean.data.get(0);
        // The avatar URL string is loaded with a circle crop into imageTx.
        Glide.with(this).load(Uri.parse(dataDTO.getTx()))
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imageTx);

        name.setText(dataDTO.getRealname());
        dataText.setText(dataDTO.getContent());
        date.setText(dataDTO.getCrttime());
        pinglun.setText(dataDTO.getHf());
        setDianzan(dataDTO);

        // Level "1" maps to index 1, "2" to index 2, and any other value, including "0", to index
        // 0 of the two badge arrays.
        if (dataDTO.getLevel().equals("1")) {
            setHaiTun(1, haitunText, haitunImage);
        } else if (dataDTO.getLevel().equals("2")) {
            setHaiTun(2, haitunText, haitunImage);
        } else {
            setHaiTun(0, haitunText, haitunImage);
        }

        // The endpoint is chosen from isdz at tap time: sharedz when not yet liked, shareqxdz when
        // already liked.
        btnDianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!dataDTO.getIsdz().equals("Y")) {
                    // No onError is overridden here, so failures get no toast from this callback
                    // and the local state stays as it was.
                    DataManager.getInstance().sharedz(new ProgressSubscriber<>(new SubscriberOnNextListenerInstance<GetequinfoBean>() {
                        @Override
                        public void onNext(GetequinfoBean getequinfoBean) {
                            if (getequinfoBean != null && getequinfoBean.getCode().equals("Y")) {
                                // On success the flag flips and dzcns moves by one locally, e.g. 5
                                // becomes 6 when liking, and the count and icon are redrawn.
                                if (dataDTO.getIsdz().equals("Y")) {
                                    UiUtils.Toast(FormActivity.this, "已取消点赞");
                                    dataDTO.setIsdz("N");
                                    dataDTO.setDzcns(dataDTO.getDzcns() - 1);
                                } else {
                                    UiUtils.Toast(FormActivity.this, "点赞成功");
                                    dataDTO.setIsdz("Y");
                                    dataDTO.setDzcns(dataDTO.getDzcns() + 1);
                                }
                                setDianzan(dataDTO);
                            } else {
                                UiUtils.Toast(FormActivity.this, "操作失败请重试");
                            }
                        }
                    }, FormActivity.this, ""), dataDTO.getShareid());
                } else {
                    // On success the same local toggle runs as in the sharedz branch, so a liked
                    // count of 6 drops to 5 and the icon returns to dianzan1.
                    DataManager.getInstance().shareqxdz(new ProgressSubscriber<>(new SubscriberOnNextListenerInstance<GetequinfoBean>() {
                        @Override
                        public void onNext(GetequinfoBean getequinfoBean) {
                            if (getequinfoBean != null && getequinfoBean.getCode().equals("Y")) {
                                if (dataDTO.getIsdz().equals("Y")) {
                                    UiUtils.Toast(FormActivity.this, "已取消点赞");
                                    dataDTO.setIsdz("N");
                                    dataDTO.setDzcns(dataDTO.getDzcns() - 1);
                                } else {
                                    UiUtils.Toast(FormActivity.this, "点赞成功");
                                    dataDTO.setIsdz("Y");
                                    dataDTO.setDzcns(dataDTO.getDzcns() + 1);
                                }
                                setDianzan(dataDTO);
                            } else {
                                UiUtils.Toast(FormActivity.this, "操作失败请重试");
                            }
                        }
                    }, FormActivity.this, ""), dataDTO.getShareid());
                }
            }
        });

        // Tapping the author's avatar opens the mute flow for that author.
        imageTx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yhQx(dataDTO);
            }
        });

        // Grid column count depends on the number of pictures
        int zhan;
        // Column count from the picture count: 1 → 1, 2–4 → 2, 5–9 → 3, 10–16 → 4; for example 6
        // pictures give a 3-column grid. With 17 or more, the method returns before any grid is
        // set up. An empty spics string still splits into one element, so it gets 1 column.
        // A post without pictures has null spics and gets no grid.
        if (dataDTO.getSpics() == null) {
            return;
        }
        String[] spics = dataDTO.getSpics().split(",");
        if (spics.length < 2) {
            zhan = 1;
        } else if (spics.length < 5) {
            zhan = 2;
        } else if (spics.length < 10) {
            zhan = 3;
        } else if (spics.length < 17) {
            zhan = 4;
        } else {
            return;
        }
        // Each call builds a new adapter and layout manager, so a reload replaces the picture grid
        // instead of adding to it.
        HtqFormRecylerViewAdapter htqFormRecylerViewAdapter = new HtqFormRecylerViewAdapter(FormActivity.this, true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, zhan);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(htqFormRecylerViewAdapter);

        // The spics list and the getOriginal list are both split on commas and passed together to
        // the picture adapter.
        htqFormRecylerViewAdapter.setImageData(dataDTO.getSpics().split(","), dataDTO.getOriginal().split(","), true);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered once per creation. Showing a keyboard of height 800 sets a bottom padding of
        // 800 on the reply bar, and hiding it sets the padding back to 0.
        SoftKeyBoardListener.setListener(FormActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {

            @Override
            public void keyBoardShow(int height) {
                relPinglun.setPadding(0, 0, 0, height);
            }

            @Override
            public void keyBoardHide(int height) {
                relPinglun.setPadding(0, 0, 0, 0);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_form_btn_fasong:
                // Sends the box text as it is; the button is only visible when that text is not
                // empty.
                upContent(edit.getText().toString());
                break;
            case R.id.top_iv_right_text:
                // The confirm callback is one shared slot that a reply's delete button also sets,
                // so it is set again here; confirming calls dieFrom.
                MyDialogUtils.setTyDiglogs(new MyDialogUtils.TyDiglog() {
                    @Override
                    public void isQr() {
                        dieFrom();
                    }
                });
                // The dialog only asks; the callback set just above runs dieFrom when the user
                // confirms.
                MyDialogUtils.showTyDiglog(FormActivity.this, "是否删除该动态？");
                break;
        }
    }

    /**
     * level indexes both badge arrays in parallel and must be 0, 1 or 2; level 2, for example,
     * picks color_jinhaitun and jinhaitun2.
     */
    public void setHaiTun(int level, TextView haituntext, ImageView haitunImage) {
        haituntext.setTextColor(ContextCompat.getColor(this, haitunColor[level]));
        haitunImage.setImageResource(haitunImag[level]);
    }

    /**
     * The two arrays must keep the same order, because one index picks the color from this array
     * and the image from the next.
     */
    private int[] haitunColor = {R.color.color_lanhaitun, R.color.color_fenhaitun, R.color.color_jinhaitun};
    private int[] haitunImag = {R.mipmap.lanhaitun2, R.mipmap.fenhaitun2, R.mipmap.jinhaitun2};

    /**
     * On success the box is cleared, the keyboard hidden and page 1 reloaded so the new reply
     * shows; on a server refusal the text stays for another try.
     */
    public void upContent(String content) {
        DataManager.getInstance().sharehf(new ProgressSubscriber<>(new SubscriberOnNextListenerInstance<GetequinfoBean>() {
            @Override
            public void onNext(GetequinfoBean getequinfoBean) {
                if (getequinfoBean != null) {
                    if (getequinfoBean.getCode().equals("Y")) {
                        toast("回复成功");
                        Tool.noJianPan(FormActivity.this);
                        edit.setText("");
                        getData(false);
                    } else {
                        toast(getequinfoBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                toast("服务器异常");
            }
        }, FormActivity.this, ""), shareid, content);
    }

    /**
     * Sends the takedown for shareid with a progress message; only a "Y" code closes the activity,
     * and any other code shows the server message.
     */
    public void dieFrom() {
        DataManager.getInstance().saveshareisqyinfo(new ProgressSubscriber<>(new SubscriberOnNextListenerInstance<GetmypxyylistBean>() {
            @Override
            public void onNext(GetmypxyylistBean getmypxyylistBean) {
                if (getmypxyylistBean != null) {
                    if (getmypxyylistBean.getCode().equals("Y")) {
                        toast("删除成功");
                        finish();
                    } else {
                        toast(getmypxyylistBean.getMsg());
                    }
                }
            }
        }, FormActivity.this, "删除中..."), shareid);
    }

    /**
     * Asks the server whether the post author is already muted before choosing which dialog to
     * show.
     */
    public void yhQx(Shareinfobean.DataDTO dataDTO) {
        MyDialogUtils myDialogUtils = new MyDialogUtils();

        DataManager.getInstance().getusersharejyinfo(new ProgressSubscriber<>(new SubscriberOnNextListenerInstance<GetusersharejyinfoBean>() {
            @Override
            public void onNext(GetusersharejyinfoBean getusersharejyinfoBean) {
                if (getusersharejyinfoBean != null) {
                    if (getusersharejyinfoBean.getCode().equals("Y")) {
                        // When muted, the dialog only reports the mute length and sets no choice
                        // callback.
                        if (getusersharejyinfoBean.data.getIsjy().equals("Y")) {
                            String[] items = {
                                    dataDTO.getRealname() + "已被禁言" +
                                            getusersharejyinfoBean.data.getJyday() + "天"
                            };
                            MyDialogUtils.showString(getSupportFragmentManager(), FormActivity.this, items, "用户 " + dataDTO.getRealname() + " 权限操作");
                        } else {
                            String[] items = {
                                    "禁言1天",
                                    "禁言5天",
                                    "禁言15天",
                                    "禁言30天"
                            };
                            MyDialogUtils.showString(getSupportFragmentManager(), FormActivity.this, items, "用户 " + dataDTO.getRealname() + " 权限操作");
                            // Registered after the dialog is shown; the chosen label is matched
                            // exactly to a day count, and any other string is ignored.
                            MyDialogUtils.getstring(new MyDialogUtils.GetString() {
                                @Override
                                public void getString(String name) {
                                    if ("禁言1天".equals(name)) {
                                        // Concatenating with an empty string turns the user id
                                        // into the String that setJYDay takes.
                                        setJYDay(dataDTO.getUserid() + "", "1");
                                    } else if ("禁言5天".equals(name)) {
                                        setJYDay(dataDTO.getUserid() + "", "5");
                                    } else if ("禁言15天".equals(name)) {
                                        setJYDay(dataDTO.getUserid() + "", "15");
                                    } else if ("禁言30天".equals(name)) {
                                        setJYDay(dataDTO.getUserid() + "", "30");
                                    }
                                }
                            });
                        }
                    } else {
                        UiUtils.Toast(FormActivity.this, getusersharejyinfoBean.getMsg());
                    }
                } else {
                    UiUtils.Toast(FormActivity.this, "异常");
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                UiUtils.Toast(FormActivity.this, "异常");
            }

        }, FormActivity.this, ""), dataDTO.getUserid());
    }

    /**
     * Sends the chosen mute length for the user and toasts "Y" success or the server message; a
     * null response shows nothing.
     */
    public void setJYDay(String userid, String jyday) {
        DataManager.getInstance().saveusersharejyinfo(new ProgressSubscriber<>(new SubscriberOnNextListenerInstance<GetusersharejyinfoBean>() {
            @Override
            public void onNext(GetusersharejyinfoBean getusersharejyinfoBean) {
                if (getusersharejyinfoBean != null) {
                    if (getusersharejyinfoBean.getCode().equals("Y")) {
                        UiUtils.Toast(FormActivity.this, "操作成功");
                    } else {
                        UiUtils.Toast(FormActivity.this, getusersharejyinfoBean.getMsg());
                    }
                }

            }
        }, FormActivity.this, ""), userid, jyday);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_form;
    }

    /**
     * Entry point for this screen. The caller should pass an Activity context, since no new-task
     * flag is added to the intent.
     */
    public static void starActivity(Context context, String shareid) {
        Intent intent = new Intent(context, FormActivity.class);
        intent.putExtra("shareid", shareid);
        context.startActivity(intent);
    }
}
