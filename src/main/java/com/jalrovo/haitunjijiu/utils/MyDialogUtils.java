/*
 * Builds and shows the app's dialogs and keeps at most one of its Material-style dialogs in the
 * shared static field dialog. Each static show method first calls hideProgress to close whatever
 * that field holds, then builds a new dialog, stores it there and shows it. Button handlers start
 * activities, clear the activity stack through ActivityStack, or send a request through
 * DataManager wrapped in a ProgressSubscriber. Results go back to callers through callback
 * interfaces that must be registered beforehand: static ones for the static methods, and instance
 * fields for the instance methods, which use plain AlertDialog builders.
 */
package com.jalrovo.haitunjijiu.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.InputType;
import android.text.Spanned;
import android.text.util.Linkify;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListenerAdapter;
import com.azhon.appupdate.manager.DownloadManager;
import com.hjq.permissions.XXPermissions;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.application.AppLication;
import com.jalrovo.haitunjijiu.base.BaseActivity;
import com.jalrovo.haitunjijiu.base.BaseFragment;
import com.jalrovo.haitunjijiu.bean.ContactsBean;
import com.jalrovo.haitunjijiu.bean.GetcertifyIdBean;
import com.jalrovo.haitunjijiu.bean.GetchatroominfoBean;
import com.jalrovo.haitunjijiu.bean.GetequinfoBean;
import com.jalrovo.haitunjijiu.bean.GetvolunteerlogtypeBean;
import com.jalrovo.haitunjijiu.bean.InfoBean;
import com.jalrovo.haitunjijiu.ui.activity.GuideActivity;
import com.jalrovo.haitunjijiu.ui.activity.MainActivity;
import com.jalrovo.haitunjijiu.ui.activity.MyCallHuiYiActivity;
import com.jalrovo.haitunjijiu.ui.activity.ContactsActivity;
import com.jalrovo.haitunjijiu.ui.activity.SignInActivity;
import com.jalrovo.haitunjijiu.ui.activity.UpIdActivity;
import com.jalrovo.haitunjijiu.ui.adapter.ListViewAdapter;

import java.util.List;

import me.shaohui.bottomdialog.BottomDialog;

/**
 * Function:弹窗工具
 */
public class MyDialogUtils {
    /**
     * The one dialog currently owned by this class; every static show method replaces it, and
     * hideProgress dismisses it and sets it back to null.
     */
    public static MaterialDialog dialog;
    private static Dialog dialogs;


    /**
     * Non-cancelable notice with a single button; confirming empties the whole activity stack
     * through ActivityStack and then opens SignInActivity from the same context.
     */
    public static void showYiDi(Context context){
        // Closes any earlier dialog first so the static field never loses track of a dialog that
        // is still on screen.
        MyDialogUtils.hideProgress();
        dialog = new MaterialDialog.Builder(context)
                .title("提示")
                .content("你的账号已在其他地方登录，请确认账号安全。")
                .cancelable(false)
                .positiveText("确认")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which){
                        // The stack is cleared before the sign-in screen starts, so the new
                        // SignInActivity is not removed along with the old screens.
                        ActivityStack.getScreenManager().clearAllActivity();
                        context.startActivity(new Intent(context, SignInActivity.class));
                    }
                })
                .build();
        dialog.show();
    }


    /**
     * Agreement prompt shown before the app continues; accepting records that the app has been
     * started, opens GuideActivity and finishes the calling activity, and refusing clears every
     * activity.
     */
    public static void showxy(BaseActivity context){
        MyDialogUtils.hideProgress();
        // Html.fromHtml turns the anchor, break and bold tags into spans, so the content shows two
        // tappable links followed by a bold line.
        Spanned spanned = Html.fromHtml("为了你保障你的使用权益请先阅读我们的<a href='http://app.rescue-portal.example/prot/appxy.html'>用户协议</a>和<a href='http://app.rescue-portal.example/prot/privacy-policy.html'>隐私政策</a> <br /><br /><b>同意以上用户协议和隐私政策即可进入下一步<b>");
        dialog = new MaterialDialog.Builder(context)
                .title("重要提示")
                .content(spanned)
                .cancelable(false)
                .positiveText("同意")
                .negativeText("拒绝")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which){
                        // Reads the first-start flag with a default of true and then always writes
                        // false, so later checks of IS_FIRST_START see that the agreement was
                        // accepted.
                        MySharedPreferences.SharedPreferencesUtil sp = MySharedPreferences.SharedPreferencesUtil.getInstance(context);
                        // 默认值是true
                        boolean isFirstIn = (boolean) sp.getData(AppLication.IS_FIRST_START, true);
                        // 记录已不是第一次启动应用
                        sp.saveData(AppLication.IS_FIRST_START, false);
                        context.startActivity(new Intent(context, GuideActivity.class));
                        // Finishing the BaseActivity that was passed in removes the agreement
                        // screen, so pressing back from the guide does not return to it.
                        context.finish();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Refusing leaves no activities, so the user cannot get past this prompt
                        // without accepting it.
                        ActivityStack.getScreenManager().clearAllActivity();
                    }
                })
                .build();
        // Set after build and before show, so the built content TextView also links plain URLs,
        // addresses and numbers in addition to the HTML anchors.
        dialog.getContentView().setAutoLinkMask(Linkify.ALL);
        dialog.show();
    }


    /**
     * 是否查看响应信息
     */
    public static void showXiangying(Context context){
        // Context must be an Activity, because both buttons cast it in order to finish it.
        MyDialogUtils.hideProgress();
        dialog = new MaterialDialog.Builder(context)
                .title("提示")
                .content("你有一条响应信息，是否前去查看")
                .cancelable(false)
                .positiveText("查看")
                .negativeText("稍后查看")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which){
                        ((Activity) context).finish();
                        // The "type" extra with the value 响应 is what MainActivity gets for this
                        // path; NEW_TASK lets the start go ahead after the calling activity has
                        // been finished.
                        Intent intent = new Intent(context,MainActivity.class);
                        intent.putExtra("type","响应");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which){
                        ((Activity) context).finish();
                    }
                })
                .build();
        dialog.show();
    }

    /**
     * 求救中止对话框
     */
    public static void disXiangying(Context context){
        // Both buttons finish the calling activity, so whichever one is chosen the screen behind
        // this notice closes; the dialog cannot be dismissed without a button.
        MyDialogUtils.hideProgress();
        dialog = new MaterialDialog.Builder(context)
                .title("提示")
                .content("当前呼救已取消")
                .cancelable(false)
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which){
                        ((Activity) context).finish();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which){
                        ((Activity) context).finish();
                    }
                })
                .build();
        dialog.show();
    }

    /**
     * 视频求援对话框
     */
    public static void showShiPing(Context context){
        // Unlike the other dialogs, nothing appears until the getInfo request returns, which uses
        // AppLication.helpID and the signed-in token; the ProgressSubscriber is given an empty
        // progress message.
        MyDialogUtils.hideProgress();
        DataManager.getInstance().getInfo(new ProgressSubscriber(new SubscriberOnNextListenerInstance() {
            @Override
            public void onNext(Object obj){
                InfoBean infoBean = (InfoBean) obj;
                // A null bean or any code other than Y shows nothing at all, so the caller gets no
                // sign that the request failed.
                if (infoBean != null && infoBean.getCode().equals("Y")) {
                    // The title is built from the realname in the response data, so it names the
                    // person who raised the request.
                    dialog = new MaterialDialog.Builder(context)
                            .title("来自 " + infoBean.data.getRealname()+" 的求援")
                            .content("有人开启了视频协助，是否前去查看")
                            .cancelable(false)
                            .positiveText("查看")
                            .negativeText("稍后查看")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which){
                                    ((Activity) context).finish();
                                    // Opens the call screen with the room argument "-1" after the
                                    // current activity has been finished.
                                    MyCallHuiYiActivity.startActivity(context, "-1");
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which){
                                    ((Activity) context).finish();
                                }
                            })
                            .build();
                    dialog.show();
                }
            }
        }, context, ""), AppLication.helpID, AppLication.getSignlnBean().getToken());
    }



    /**
     * 申请/更改志愿者
     */
    public static void showVolunteer(Context context, String iscloud, String yy){
        // Chooses the text from the status string: "2" asks whether to cancel the pending
        // application, "3" shows the rejection reason taken from yy, "4" says the user already
        // holds the role, and any other value leaves the content empty. For example, iscloud "3"
        // with yy "x" gives a three-line message with x in the middle.
        String message = iscloud.equals("2") ? "你的银海豚申请正在审核中，是否取消申请？" :
                    iscloud.equals("3") ? "你的银海豚申请未通过，原因如下：\n" + yy + "\n点击确定重新申请" :
                iscloud.equals("4") ? "你已经是银海豚拉~" : "";
        MyDialogUtils.hideProgress();
        dialog = new MaterialDialog.Builder(context)
                .title("申请志愿者提示")
                .content(message)
                .cancelable(true)
                .negativeText("取消")
                .positiveText("确认")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which){
                        // The confirm action depends on the same status: "3" reopens the ID upload
                        // screen in mode 1, "2" sends the cancel request with the user's phone,
                        // and "4" or any other value only closes the dialog.
                        if (iscloud.equals("3")) {//重新申请
                            UpIdActivity.statrActivity(context, 1);
                        } else if (iscloud.equals("2")) {//取消申请
                            DataManager.getInstance().cancelvolunteer(
                                    new ProgressSubscriber(new SubscriberOnNextListenerInstance() {
                                        @Override
                                        public void onNext(Object obj){
                                            GetcertifyIdBean getcertifyIdBean = (GetcertifyIdBean) obj;
                                            // A null bean and a code other than Y both end in the
                                            // same failure toast, as a thrown error also does in
                                            // onError.
                                            if (getcertifyIdBean != null && getcertifyIdBean.getCode().equals("Y")) {
                                                UiUtils.Toast(context, "取消成功");
                                            } else {
                                                UiUtils.Toast(context, "取消失败，请重试！");
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e){
                                            // The parent onError runs first so the
                                            // ProgressSubscriber can finish its own error handling
                                            // before the toast is shown.
                                            super.onError(e);
                                            UiUtils.Toast(context, "取消失败，请重试！");
                                        }
                                    }, context, "取消中..."), AppLication.getSignlnBean().data.getTel()
                            );
                        }

                        // Runs for every status, so after a cancel request is sent the dialog
                        // closes without waiting for the response.
                        dialog.dismiss();
                    }
                })
                .build();
        dialog.show();
    }


    /**
     * 退出登录对话框
     */
    public static void showDiglog(Context context){
        // Sign-out confirmation; the user can cancel it by tapping outside or pressing back.
        MyDialogUtils.hideProgress();
        dialog = new MaterialDialog.Builder(context)
                .title("退出登录提示")
                .content("确定退出登录么？")
                .cancelable(true)
                .negativeText("取消")
                .positiveText("确认")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which){
                        ActivityStack.getScreenManager().clearAllActivity();
                        context.startActivity(new Intent(context, SignInActivity.class));
                        // The token is deleted only after the stack is cleared and the sign-in
                        // screen has been started.
                        Tool.delToken(context);
                    }
                })
                .build();
        dialog.show();
    }


    /**
     * Same flow as sign-out with a single button, used when the session is no longer valid; it too
     * stays cancelable.
     */
    public static void showDLSXDiglog(Context context){
        MyDialogUtils.hideProgress();
        dialog = new MaterialDialog.Builder(context)
                .title("当前登录已失效")
                .content("请重新登录！")
                .cancelable(true)
                .positiveText("确认")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which){
                        ActivityStack.getScreenManager().clearAllActivity();
                        context.startActivity(new Intent(context, SignInActivity.class));
                        Tool.delToken(context);
                    }
                })
                .build();
        dialog.show();
    }

    /**
     * Shared, static listener for the generic confirm dialog; it lasts until replaced and must be
     * set before confirm is pressed.
     */
    public static TyDiglog tyDiglogs;

    /**
     * Callback that showTyDiglog calls when its confirm button is pressed.
     */
    public interface TyDiglog {
        public void isQr();
    }

    public static void setTyDiglogs(TyDiglog tyDiglogs){
        MyDialogUtils.tyDiglogs = tyDiglogs;
    }

    /**
     * Generic yes/no prompt that shows the caller's text; only confirm triggers tyDiglogs.isQr,
     * and cancel just closes it.
     */
    public static void showTyDiglog(Context context, String content){
        MyDialogUtils.hideProgress();
        dialog = new MaterialDialog.Builder(context)
                .title("提示")
                .content(content)
                .cancelable(true)
                .negativeText("取消")
                .positiveText("确认")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which){
                        tyDiglogs.isQr();
                    }
                })
                .build();
        dialog.show();
    }

    /**
     * Real-name prompt; confirming starts the identity check through AliyunIDUtils and then
     * listens for its result.
     */
    public static void showIDDiglog(Context context){
        hideProgress();
        dialog = new MaterialDialog.Builder(context)
                .title("提示：实用此功能需要实名认证")
                .content("是否立即开始实名？")
                .cancelable(true)
                .negativeText("取消")
                .positiveText("确认")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which){
                        // The dialog is closed before the check starts, so the check's own screens
                        // are not shown behind it.
                        dialog.dismiss();
                        AliyunIDUtils.upID(context);

                        // On a successful check the handler calls the same getDeluserinfos
                        // listener that the delete flow uses, so whoever registered it refreshes
                        // in both cases; a failed check does nothing.
                        AliyunIDUtils.setGetIDCallback(new AliyunIDUtils.GetIDCallback() {
                                @Override
                                public void GetIDCallback(boolean isOk) {
                                    if (isOk){
                                        getDeluserinfos.getDeluserinfo();
                                    }
                                }
                            });
                    }
                })
                .build();
        dialog.show();
    }

    /**
     * Both buttons finish the calling activity; confirm also opens the contacts screen first.
     */
    public static void showLianXiRenDiglog(Context context){
        hideProgress();
        dialog = new MaterialDialog.Builder(context)
                .title("提示：是否添加紧急联系人？")
                .content("方便本程序在求救时进行通知")
                .cancelable(true)
                .negativeText("取消")
                .positiveText("确认")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which){
                        context.startActivity(new Intent(context, ContactsActivity.class));
                        ((Activity) context).finish();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which){
                        ((Activity) context).finish();
                    }
                })
                .build();
        dialog.show();
    }

    /**
     * Leaving the meeting uses the shared AppLication.aliyunUtils; the negative handler is empty,
     * so cancel only closes the dialog.
     */
    public static void showHuiYiDisDiglog(Context context, AliyunUtils aliyunUtils){
        hideProgress();
        dialog = new MaterialDialog.Builder(context)
                .title("提示：")
                .content("是否退出视频会议？")
                .cancelable(true)
                .negativeText("取消")
                .positiveText("确认")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which){
                        // The call is ended before the shared reference is set to null, and the
                        // screen is finished only after both steps.
                        AppLication.aliyunUtils.noCallHuiYi();
                        AppLication.aliyunUtils = null;
                        ((Activity) context).finish();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which){

                    }
                })
                .build();
        dialog.show();
    }

    /**
     * The text always speaks of location, whatever permissions are in the list; confirm hands the
     * list to XXPermissions to open the settings page for them.
     */
    public static void showPermissionsDiglog(Context context, List<String> permission) {
        hideProgress();
        dialog = new MaterialDialog.Builder(context)
                .title("未获取到权限提示")
                .content("定位权限被永久禁用，请手动打开")
                .cancelable(true)
                .negativeText("取消")
                .positiveText("确认")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which){
                        XXPermissions.startPermissionActivity(context, permission);
                    }
                })
                .build();
        dialog.show();
    }

    /**
     * The caller supplies the settings intent; it is started for a result with request code 1, so
     * the calling Activity must handle that code in onActivityResult.
     */
    public static void openDingWeiDiglog(Context context, Intent intent){
        hideProgress();
        dialog = new MaterialDialog.Builder(context)
                .title("提示")
                .content("定位已被关闭，请手动打开")
                .cancelable(true)
                .negativeText("取消")
                .positiveText("确认")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which){
                        ((Activity) context).startActivityForResult(intent, 1);
                    }
                })
                .build();
        dialog.show();
    }

    /**
     * Saves the whole contact list with the signed-in user's id and token only after the user
     * confirms the numbers are reachable.
     */
    public static void showContactsDiglog(Context context, List<ContactsBean.DataDTO> contactsBeans) {
        hideProgress();
        dialog = new MaterialDialog.Builder(context)
                .title("确认提示")
                .content("确定联系人电话通畅可用？")
                .cancelable(true)
                .negativeText("取消")
                .positiveText("确认")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which){
                        DataManager.getInstance().setMyContacts(
                                new ProgressSubscriber(new SubscriberOnNextListenerInstance() {
                                    @Override
                                    public void onNext(Object obj){
                                        ContactsBean contactsBean = (ContactsBean) obj;
                                        // Only code Y is handled; on any other code the dialog is
                                        // already gone and the activity stays open with the list
                                        // unchanged.
                                        if (contactsBean.getCode().equals("Y")) {
                                            UiUtils.Toast(context, "保存成功");
                                            // Removing every element empties the caller's list in
                                            // place, so the list the caller still holds is empty
                                            // after a save, and then the screen closes.
                                            contactsBeans.removeAll(contactsBeans);
                                            ((Activity) context).finish();
                                        }
                                    }
                                }, context, "保存中..."), AppLication.getSignlnBean().data.getId(), contactsBeans,AppLication.getSignlnBean().getToken()
                        );

                    }
                })
                .build();
        dialog.show();
    }


    /**
     * 设备状态改变回调
     */
    public interface GetSheBei {
        public void getSheBei();
    }

    /**
     * Static listener for showSheBeiCeShiDiglog; it must be registered before a switch succeeds.
     */
    private static  GetSheBei getSheBeis;

    public static void setGetSheBei(GetSheBei getSheBeis){
        MyDialogUtils.getSheBeis = getSheBeis;
    }

    /**
     * The old flag chooses the direction: true warns about entering test mode and sends state "3",
     * false asks about leaving it and sends state "1"; both go to updatemyequstateinfo together
     * with pid.
     */
    public static void showSheBeiCeShiDiglog(Context context,String pid,boolean old){
        MyDialogUtils.hideProgress();
        String content = "";
        String types = "";
        if (old) {//弹出切换到测试模式的警告
            content = "您将切换到设备测试模式,\n" +
                    "测试模式一下进行一键呼救将不会通知任何人，\n" +
                    "测试完成之后请点击测试按钮切换回来 \n" +
                    "确定要操作么？";
            types = "3";
        } else {//询问是否关闭测试模式
            content = "是否关闭设备测试模式";
            types = "1";
        }
        // Copied into an effectively final local so the anonymous button handler can read it.
        String finalTypes = types;

        dialog = new MaterialDialog.Builder(context)
                .title("测试提示")
                .content(content)
                .cancelable(true)
                .negativeText("取消")
                .positiveText("确认")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which){
                        DataManager.getInstance().updatemyequstateinfo(
                                new ProgressSubscriber(new SubscriberOnNextListenerInstance() {
                                    @Override
                                    public void onNext(Object obj){
                                        GetequinfoBean getequinfoBean = (GetequinfoBean) obj;
                                        // Only a non-null bean with code Y shows a toast and
                                        // notifies the listener; any other reply does nothing.
                                        if (getequinfoBean != null && getequinfoBean.getCode().equals("Y")) {
                                            //update
                                            UiUtils.Toast(context, "切换成功");
                                            getSheBeis.getSheBei();
                                        }

                                    }
                                }, context, "切换中..."), pid, finalTypes
                        );
                    }
                })
                .build();
        dialog.show();
    }


    /**
     * 删除条目
     */
    public static void showDeluserinfo(Context context,String pid,String id){
        // Deletes one entry given by pid and id, sending the signed-in user's phone as well, after
        // confirmation.
        MyDialogUtils.hideProgress();
        dialog = new MaterialDialog.Builder(context)
                .title("删除提示")
                .content("确认删除此条目？")
                .cancelable(true)
                .negativeText("取消")
                .positiveText("确认")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which){
                        DataManager.getInstance().savedeluserinfo(
                                new ProgressSubscriber(new SubscriberOnNextListenerInstance() {
                                    @Override
                                    public void onNext(Object obj){
                                        GetvolunteerlogtypeBean getvolunteerlogtypeBean = (GetvolunteerlogtypeBean) obj;
                                        // Three outcomes: code Y shows a toast and calls the
                                        // registered listener, another code shows the server
                                        // message, and a null bean shows a generic failure toast.
                                        if (getvolunteerlogtypeBean != null && getvolunteerlogtypeBean.getCode().equals("Y")) {
                                            //update
                                            UiUtils.Toast(context, "删除成功");
                                            getDeluserinfos.getDeluserinfo();
                                        }else if (getvolunteerlogtypeBean != null){
                                            UiUtils.Toast(context, getvolunteerlogtypeBean.getMsg());
                                        }else {
                                            UiUtils.Toast(context, "删除失败请重试");
                                        }
                                    }
                                    @Override
                                    public void onError(Throwable throwable){
                                        // The parent handler runs before the server-error toast,
                                        // as in the other requests.
                                        super.onError(throwable);
                                        UiUtils.Toast(context, "服务器异常");
                                    }
                                }, context, "删除中"), AppLication.getSignlnBean().data.getTel(),pid, id
                        );
                    }
                })
                .build();
        dialog.show();
    }


    /**
     * 删除条目回调
     */
    public interface GetDeluserinfo {
        public void getDeluserinfo();
    }

    /**
     * Static and public, so one listener is shared by every screen that uses these two flows, and
     * the most recent registration wins.
     */
    public static  GetDeluserinfo getDeluserinfos;

    public static void setGetDeluserinfo(GetDeluserinfo getDeluserinfos){
        MyDialogUtils.getDeluserinfos = getDeluserinfos;
    }

    /**
     * Starts an APK download through the update library's DownloadManager using the given URL,
     * description, size and version name; isCf turns on forced upgrade, in which the library shows
     * progress inside its dialog.
     */
    public static void showUpApp(Context context,String size,String info,String url,String name,boolean isCf){
        DownloadManager manager = DownloadManager.getInstance(context);
        // Besides the forced-upgrade flag, the configuration turns on the notification progress
        // bar, turns off the background-download toast and opens the installer once the download
        // finishes.
        final UpdateConfiguration configuration = new UpdateConfiguration()
                //输出错误日志
                .setEnableLog(true)
                //下载完成自动跳动安装页面
                .setJumpInstallPage(true)
                //设置对话框背景图片
                .setDialogImage(R.mipmap.upapp_2)
                //设置按钮的颜色
                .setDialogButtonColor(Color.parseColor("#294B87"))
                //设置对话框强制更新时进度条和文字的颜色
                .setDialogProgressBarColor(Color.parseColor("#294B87"))
                //设置按钮的文字颜色
                .setDialogButtonTextColor(Color.WHITE)
                //设置是否显示通知栏进度
                .setShowNotification(true)
                //设置是否提示后台下载toast
                .setShowBgdToast(false)
                .setUsePlatform(true)
                //设置强制更新
                .setForcedUpgrade(isCf)
                //设置对话框按钮的点击监听
                .setButtonClickListener(new OnButtonClickListener() {
                    // Empty handler, so button presses are left entirely to the library's default
                    // behaviour.
                    @Override
                    public void onButtonClick(int id) {
                    }
                })
                //设置下载过程的监听
                .setOnDownloadListener(new OnDownloadListenerAdapter() {
                    @Override
                    public void start() {
                        super.start();
                    }
                });

        // A fixed version code is passed rather than one derived from name, and the file is always
        // saved under the same APK name.
        manager.setApkName("appupdate.apk")
                .setApkUrl(url)
                .setSmallIcon(R.mipmap.logo)
                .setApkDescription(info)
                .setApkSize(size)
                .setApkVersionName(name)
                .setConfiguration(configuration)
                .setApkVersionCode(100000)
                .download();
    }


    /**
     * Instance listener shared by showFamilyfiles, showSfID and showJC; it must be set through
     * getAmapLocaton on the same instance before any of them confirms.
     */
    private GetFamilyfiles getFamilyfiles;


    public interface GetFamilyfiles {
        public void getFamilyfiles(String name,String tel);
    }

    /**
     * Despite its name, this only stores the listener that the three instance dialogs call on
     * success.
     */
    public void getAmapLocaton(GetFamilyfiles getFamilyfiles){
        this.getFamilyfiles = getFamilyfiles;
    }


    /**
     * Two-field AlertDialog for a family member; it is not stored in the static field, so
     * hideProgress does not close it.
     */
    public void showFamilyfiles(BaseActivity context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final EditText edName = new EditText(context);
        final EditText edTel = new EditText(context);
        edName.setHint("输入姓名");
        edTel.setHint("输入电话");
        edName.setInputType(InputType.TYPE_CLASS_TEXT);
        edTel.setInputType(InputType.TYPE_CLASS_PHONE);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(edName);
        linearLayout.addView(edTel);
        builder.setView(linearLayout);
        builder.setTitle("添加家庭成员：");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String name = edName.getText().toString();
                String tel = edTel.getText().toString();
                // An empty name or phone shows a toast through BaseActivity; otherwise both
                // strings go to the listener unchanged, with no format check on the phone.
                if (name.isEmpty() || tel.isEmpty()) {
                    context.toast("姓名和电话不能为空！");
                } else {
                    getFamilyfiles.getFamilyfiles(name,tel);
                }
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * 实用此功能需要实名对话框
     */
    public void showSfID(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final EditText edName = new EditText(context);
        final EditText edTel = new EditText(context);
        edName.setHint("输入真实姓名");
        edTel.setHint("输入身份证号");
        edName.setInputType(InputType.TYPE_CLASS_TEXT);
        edTel.setInputType(InputType.TYPE_CLASS_TEXT);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(edName);
        linearLayout.addView(edTel);
        builder.setView(linearLayout);
        builder.setTitle("访问救护员培训需要实名认证：");
        builder.setPositiveButton("提交", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String name = edName.getText().toString();
                String tel = edTel.getText().toString();
                if (name.isEmpty() || tel.isEmpty()) {
                    UiUtils.Toast(context,"姓名和电话不能为空！");
                } else {
                    // The only format rule is a length of exactly 18 characters; for example a
                    // 17-character entry gives the format toast and sends nothing, while any 18
                    // characters are sent.
                    if (tel.length() == 18){
                        DataManager.getInstance().savereuseridcardinfo(
                                new ProgressSubscriber(new SubscriberOnNextListenerInstance() {
                                    @Override
                                    public void onNext(Object obj){
                                        GetvolunteerlogtypeBean getvolunteerlogtypeBean = (GetvolunteerlogtypeBean) obj;
                                        if (getvolunteerlogtypeBean != null && getvolunteerlogtypeBean.getCode().equals("Y")) {
                                            // Code Y hands the name and ID number to the listener;
                                            // another code shows the server message, and a null
                                            // bean does nothing.
                                            getFamilyfiles.getFamilyfiles(name,tel);
                                        }else if (getvolunteerlogtypeBean != null){
                                            UiUtils.Toast(context, getvolunteerlogtypeBean.getMsg());
                                        }
                            }
                        }, context, "提交中..."), name, tel);
                    }else {
                        UiUtils.Toast(context, "身份证格式不正确");
                    }
                }
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * 派出所警车车牌号
     */
    public void showJC(Context context,String pid) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final EditText edName = new EditText(context);
        edName.setInputType(InputType.TYPE_CLASS_TEXT);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(edName);
        builder.setView(linearLayout);
        builder.setTitle("请选择指派车辆车牌号：");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String name = edName.getText().toString();
                if (!name.isEmpty()) {
                    DataManager.getInstance().savecallsoscarinfo(
                            new ProgressSubscriber(new SubscriberOnNextListenerInstance() {
                                @Override
                                public void onNext(Object obj){
                                    GetchatroominfoBean getchatroominfoBean = (GetchatroominfoBean) obj;
                                    // A null reply is reported as a server error before the code
                                    // is read.
                                    if (getchatroominfoBean == null) {
                                        UiUtils.Toast(context, "服务器异常！");
                                        return;
                                    }
                                    if (getchatroominfoBean.getCode().equals("Y")) {
                                        // Success is signalled by reusing the family-member
                                        // listener with "Y" as the first argument and null as the
                                        // second, so that listener must accept a null second
                                        // value.
                                        getFamilyfiles.getFamilyfiles("Y",null);
                                    } else {
                                        UiUtils.Toast(context, getchatroominfoBean.getMsg());
                                    }
                                }
                                @Override
                                public void onError(Throwable throwable){
                                    super.onError(throwable);
                                    UiUtils.Toast(context, "服务器异常,解析失败！");
                                }
                            }, context, "提交中..."), pid, name);
                } else {
                    UiUtils.Toast(context,"派出所警察车牌号不能为空！");
                }
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }


    public interface GetJibing {
        public void getJibing(String s);
    }

    /**
     * Instance listener for showJibing, set through the getJibing setter before confirm is
     * pressed.
     */
    private GetJibing getJibing;



    public void getJibing(GetJibing getJibing){
        this.getJibing = getJibing;
    }

    /**
     * Edits a comma-separated list of conditions, prefilled with content; it takes a BaseFragment
     * so it can use that fragment's context and toast.
     */
    public void showJibing(BaseFragment context,String content) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context.getContext());
        final EditText edName = new EditText(context.getContext());
        edName.setText(content);
        edName.setInputType(InputType.TYPE_CLASS_TEXT);
        LinearLayout linearLayout = new LinearLayout(context.getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(edName);
        builder.setView(linearLayout);
        builder.setTitle("修改关注疾病|疾病请用逗号隔开");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String name = edName.getText().toString();
                if (name.isEmpty()) {
                    context.toast("疾病不能为空！");
                } else {
                    // Full-width commas are turned into ASCII commas before the text is passed on,
                    // so "a，b" arrives as "a,b"; the text is otherwise passed as entered.
                    getJibing.getJibing(name.replace("，",","));
                }
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }


    public interface GetString {
        public void getString(String s);
    }

    /**
     * Static listener that receives the chosen string from showString; it must be set through
     * getstring before an item is tapped.
     */
    private  static  GetString getStrings;

    public static void getstring(GetString getString){
        MyDialogUtils.getStrings = getString;
    }

    /**
     * Bottom-sheet list of arr under the given title; tapping row i passes arr[i] to the listener
     * and closes the sheet, and the bottom button closes it without a choice.
     */
    public static void showString(FragmentManager fm,Context context, String[] arr,String title) {
        // The adapter is created once, before the sheet exists, and bindView attaches it when the
        // layout is inflated.
        ListViewAdapter listViewAdapter = new ListViewAdapter(context, arr);
        BottomDialog bottomDialog = BottomDialog.create(fm);
        bottomDialog.setLayoutRes(R.layout.item_listview)
                .setViewListener(new BottomDialog.ViewListener() {
                    @Override
                    public void bindView(View v) {
                        ListView item_listview = v.findViewById(R.id.item_listview);
                        TextView mtitle = v.findViewById(R.id.item_listview_title);
                        Button button = v.findViewById(R.id.item_listview_bottom);
                        mtitle.setText(title);
                        item_listview.setAdapter(listViewAdapter);
                        item_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                // The row position indexes arr directly, which depends on the
                                // adapter showing arr in the same order.
                                getStrings.getString(arr[i]);
                                bottomDialog.dismiss();
                            }
                        });
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                bottomDialog.dismiss();
                            }
                        });
                    }
                })
                .show();
    }

    public interface yhSex {
        public void yhSex(String s);
    }

    private static yhSex yhSex;


    /**
     * Shows the page at AppLication.XIEYIURI in a WebView with JavaScript on, inside an
     * AlertDialog with no buttons; it is not stored in the static field, so hideProgress does not
     * close it.
     */
    public static void showXieYi(Context context){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        WebView webView = new WebView(context);
        webView.loadUrl(AppLication.XIEYIURI);
        //设置Web视图
        webView.getSettings().setJavaScriptEnabled(true);
        builder.setView(webView);
        builder.show();
    }

    /**
     * Dismisses the stored dialog, cancels it and clears the field; with no dialog stored it does
     * nothing, so calling it twice in a row is harmless.
     */
    public static void hideProgress() {
        if (dialog != null) {
            dialog.dismiss();
            dialog.cancel();
            dialog = null;
        }
    }
}
