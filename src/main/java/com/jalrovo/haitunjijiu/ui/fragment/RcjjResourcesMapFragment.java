/*
 * Shows resource points on an AMap map and a detail card for the point the user taps. The points
 * come from the server and can be filtered by type through a popup menu. initView sets up
 * MapUiUtils and loads every type with setData(""), and each menu choice reloads with type "1",
 * "2" or "3". Tapping a marker fills the card through CardViewSetData and slides it up, and
 * touching the map slides it away. CardViewSetData also stores the point's coordinates in lon and
 * lat for the route button, next to the phone button on the card.
 */
package com.jalrovo.haitunjijiu.ui.fragment;

import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.TextureMapView;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.api.DataManager;
import com.jalrovo.haitunjijiu.api.ProgressSubscriber;
import com.jalrovo.haitunjijiu.api.SubscriberOnNextListenerInstance;
import com.jalrovo.haitunjijiu.application.AppLication;
import com.jalrovo.haitunjijiu.base.BaseFragment;
import com.jalrovo.haitunjijiu.bean.ResourceinfoBean;
import com.jalrovo.haitunjijiu.utils.AinmationUtils;
import com.jalrovo.haitunjijiu.utils.MapUiUtils;
import com.jalrovo.haitunjijiu.utils.Tool;
import com.jalrovo.haitunjijiu.view.RadiusCardView;

public class RcjjResourcesMapFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.fragment_rcjjresources_mapview)
    TextureMapView mMapView;
    @BindView(R.id.fragment_rcjjresource_Card_details)
    RadiusCardView radiusCardView;
    @BindView(R.id.rcjj_resourcesmap_image_ziyuan)
    ImageView imageZiYuan;
    @BindView(R.id.fragment_rcjjresources_text_zhandian)
    TextView textZhanDian;
    @BindView(R.id.fragment_hjxy_rcjjresources_tel)
    TextView textTel;
    @BindView(R.id.rcjj_resourcesmap_kapian_text_dingwei)
    TextView textDingWei;
    @BindView(R.id.rcjj_resourcesmap_kapian_text_xiangqing)
    TextView textMsg;
    @BindView(R.id.rcjj_resourcesmap_kapian_text_juli)
    TextView textJuli;
    @BindView(R.id.fragment_rcjjresources_btn_tel)
    LinearLayout butTel;
    @BindView(R.id.rcjj_resourcesmap_kapian_but_luxian)
    ImageView butLuXian;
    @BindView(R.id.fragment_rcjjresources_but_type)
    LinearLayout butType;
    @BindView(R.id.fragment_rcjjresources_but_type_text)
    TextView butTypeText;
    @BindView(R.id.richangjijiu_but_dingwei)
    CardView butGps;

    /**
     * image holds the map marker icons and images the card icons, both indexed the same way: type
     * "1" maps to 2, type "2" to 1, anything else to 0.
     */
    private int[] image = {R.mipmap.richangjijiu_ditu_fuwuzhan, R.mipmap.richangjijiu_ditu_yaodian, R.mipmap.richangjijiu_ditu_yiyuan};
    private int[] images = {R.mipmap.richangjijiu_fuwuzhan, R.mipmap.richangjijiu_yaodian, R.mipmap.richangjijiu_yiyuan};

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rcjj_resourcesmap;
    }

    @Override
    public void initToolBar() {
    }

    /**
     * Filled from the tapped point's location in CardViewSetData and read by the route button;
     * they stay null until a card has been shown.
     */
    String lon;
    String lat;
    MapUiUtils mapUiUtils;

    @Override
    public void initView() {
        mapUiUtils = new MapUiUtils(getContext(), butGps);
        //资源载入地图
        mapUiUtils.initMapVeiw(mMapView, getSavedInstanceState(), 14);
        // Loads the same unfiltered set as the menu's first item.
        setData("");
        butType.setOnClickListener(this);

    }

    @Override
    public void initEvent() {
        butTel.setOnClickListener(this);
        butLuXian.setOnClickListener(this);
        //防止卡片区域地图Amap获取到此地图事件  造成定位方法的触发
        radiusCardView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Consuming every touch keeps presses on the card from reaching the map behind it.
                return true;
            }
        });

        mapUiUtils.setAmapLocaton(new MapUiUtils.getAmapLocation() {
            @Override
            public void getAmapLocation(AMapLocation location) {

            }

            @Override
            public void getOnTouch() {
                // Only hides a card that is showing, so map touches with no card open do not
                // animate anything.
                if (radiusCardView.getVisibility() == View.VISIBLE) {
                    AinmationUtils.disbottomAinm(radiusCardView);
                }
            }
        });

    }

    public void setData(String stype) {
        // Clears old markers before the request, so a filter that returns nothing leaves an empty
        // map rather than the previous points.
        mapUiUtils.clearMap();

        // The request is sent with the signed-in user's phone and token and the chosen type.
        DataManager.getInstance().resourceinfo(new ProgressSubscriber(new SubscriberOnNextListenerInstance() {
            @Override
            public void onNext(Object o) {
                ResourceinfoBean resourceinfoBean = (ResourceinfoBean) o;
                // A null body, null data or empty list all end in the no-resources toast; the code
                // is only checked once there is data.
                if (resourceinfoBean != null && resourceinfoBean.data != null && resourceinfoBean.data.size() > 0) {
                    //成功返回 type代表资源地点类型3,社区。1，医院。2,药店
                    if (resourceinfoBean.getCode().equals("Y")) {
                        int i;
                        for (i = 0; i < resourceinfoBean.data.size(); i++) {
                            int iconIndex;
                            // For example, type "1" gives iconIndex 2, so the marker uses
                            // image[2].
                            if (resourceinfoBean.data.get(i).getType().equals("1")) {
                                iconIndex = 2;
                            } else if (resourceinfoBean.data.get(i).getType().equals("2")) {
                                iconIndex = 1;
                            } else {
                                iconIndex = 0;
                            }
                            mapUiUtils.setMarker(resourceinfoBean.data.get(i).getTitle(), resourceinfoBean.data.get(i).getLocation(), image[iconIndex]);
                            // The reported index is used to look up data, so markers must be
                            // numbered in the same order they were added from this list.
                            mapUiUtils.getMarker(new MapUiUtils.getMarker() {
                                @Override
                                public void getMarker(int index) {
                                    CardViewSetData(resourceinfoBean.data.get(index));
                                }
                            });
                            mapUiUtils.showmMarkers();
                        }
                    } else {
                        // A non-"Y" code shows the server's own message.
                        toast(resourceinfoBean.getMsg());
                    }
                } else {
                    toast("目前此地段还没有合适的资源点");
                }
            }
        }, getContext(), ""), AppLication.getSignlnBean().data.getTel(), stype, AppLication.getSignlnBean().getToken());

    }


    /*
     * 点击地图的资源点
     * 资源点卡片的数据写入
     * */
    public void CardViewSetData(ResourceinfoBean.DataDTO dto) {
        int num = 0;
        // Same type-to-index mapping as the markers, so the card icon matches the tapped marker's
        // kind.
        if (dto.getType().equals("1")) {
            num = 2;
        } else if (dto.getType().equals("2")) {
            num = 1;
        } else {
            num = 0;
        }

        imageZiYuan.setImageResource(images[num]);
        textZhanDian.setText(dto.getTitle());


        // A null or empty phone is shown as a fixed placeholder, which onClick checks before
        // dialing.
        String tel = dto.getPhone() == null || dto.getPhone().isEmpty() ? "暂无电话" : dto.getPhone();
        textTel.setText(tel);
        textDingWei.setText(dto.getAddress());
        textMsg.setText(dto.getDescription());
        textJuli.setText(dto.getDistance() + "米");
        // The location must be "longitude,latitude" with a comma; the first part goes to lon and
        // the second to lat.
        String[] strlatlon = dto.getLocation().split(",");
        lon = strlatlon[0];
        lat = strlatlon[1];
        AinmationUtils.showbottomAinm(radiusCardView);

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_rcjjresources_btn_tel:
                // The placeholder text means no number, so the tap does nothing.
                if (textTel.getText().toString().equals("暂无电话")) {
                    return;
                }
                Tool.callPhone(getContext(), textTel.getText().toString());
                break;
            case R.id.fragment_rcjjresources_but_type:

                popupMenu(view);
                break;
            case R.id.rcjj_resourcesmap_kapian_but_luxian:
                // Returns false when navigation could not be opened, which triggers the install
                // hint; latitude is passed before longitude.
                boolean hasinstall = MapUiUtils.opNavigation(getContext(), textDingWei.getText().toString(), lat, lon);
                if (!hasinstall) {
                    toast("请先下载高德地图");
                }
                break;
        }
    }


    /**
     * The item listener is set before the menu is inflated and shown. Each item updates the label
     * and reloads the map with its type, and it returns true so the click counts as handled. Any
     * other id returns false.
     */
    public void popupMenu(View view) {
        PopupMenu popupMenu = new PopupMenu(getContext(), view);
        MenuInflater menuInflater = popupMenu.getMenuInflater();
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.popupmenu_souyou:
                        butTypeText.setText("所有");
                        setData("");
                        return true;
                    case R.id.popupmenu_yiyuan:
                        butTypeText.setText("医院");
                        setData("1");
                        return true;
                    case R.id.popupmenu_yaodian:
                        butTypeText.setText("药店");
                        setData("2");
                        return true;
                    case R.id.popupmenu_shequ:
                        butTypeText.setText("社区");
                        setData("3");
                        return true;
                }
                return false;
            }
        });
        menuInflater.inflate(R.menu.popupmenu, popupMenu.getMenu());
        popupMenu.show();
    }
}
