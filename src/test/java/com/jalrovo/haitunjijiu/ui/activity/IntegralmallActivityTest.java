/*
 * Runs the points mall from start to finish against the Backend that AppHost.setUp returns for
 * each test. A user first earns points on the live page, then exchanges goods in the mall, then
 * the test checks the points record and the exchange record that the mall opens. The steps must
 * run in this order. The exchange record is seen empty before any exchange. The points must be in
 * the points table before the mall is built, so that its first load shows the balance. Every
 * screen the mall starts is built by hand from the Intent the mall recorded.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import static com.jalrovo.haitunjijiu.ui.fragment.Jijiu_HaiTunFragmentTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jalrovo.haitunjijiu.AppHost;
import com.jalrovo.haitunjijiu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/**
 * The points mall (started by its Intent: nothing in the app opens it): points earned by
 * watching a live class, an exchange, one without enough points, the points record and
 * the exchange record.
 */
@RunWith(RobolectricTestRunner.class)
public class IntegralmallActivityTest {

    /**
     * Replaced before each test by setUp; the test reads its points and users tables to see that
     * the live page credited the right user.
     */
    private Backend backend;

    @Before
    public void setUp() {
        backend = AppHost.setUp();
    }

    /**
     * Taps the goods row at position, which is expected to open a MaterialDialog as the latest
     * dialog (the cast fails otherwise), confirms it with the positive button, and waits until the
     * latest toast is exactly the expected text.
     */
    private void exchange(IntegralmallActivity mall, int position, String toast) {
        row(mall.findViewById(R.id.integralmall_rec), position).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        AppHost.waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Walks the view tree depth first, adding each NumberPicker in child order and going down only
     * into ViewGroups; the caller depends on this order to take the year picker at index 0 and the
     * month picker at index 1.
     */
    private static void collect(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void exchangePointsForGoods() {
        AppHost.signIn("13800060061");
        // Seeing the empty-record toast before any exchange shows that the single row checked at
        // the end comes from this test's exchange.
        Robolectric.buildActivity(ExchangeActivity.class).setup();
        AppHost.waitFor(() -> "当前暂无兑换记录".equals(ShadowToast.getTextOfLatestToast()));
        // watching live earns 5 points; the page is laid out as a device's first frame does
        View root = Robolectric.buildActivity(liveOnlineActivity.class, new Intent().putExtra("showtimeid", 2))
                .setup().get().getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // Waits for a points row with lx "3" that belongs to this user; the users id goes through
        // String.valueOf so that a numeric id matches userid when userid is stored as text.
        AppHost.waitFor(() -> backend.table("points").stream().anyMatch(p -> "3".equals(p.get("lx"))
                && String.valueOf(backend.find("users", "tel", "13800060061").get("id")).equals(p.get("userid"))));

        IntegralmallActivity mall = Robolectric.buildActivity(IntegralmallActivity.class).setup().get();
        TextView points = mall.findViewById(R.id.integralmall_text_jifen);
        RecyclerView goods = mall.findViewById(R.id.integralmall_rec);
        // Both the balance of 5 and the two goods must be loaded before the test taps row 0.
        AppHost.waitFor(() -> "5".equals(points.getText().toString()) && goods.getAdapter().getItemCount() == 2);
        exchange(mall, 0, "兑换成功");
        // The balance goes from 5 to 0, so exchanging row 1 with no points left must give the
        // not-enough-points toast.
        AppHost.waitFor(() -> "0".equals(points.getText().toString()));
        exchange(mall, 1, "积分不足，兑换失败");

        // Robolectric does not launch started activities, so the record screen is built from the
        // Intent the mall asked to start.
        mall.findViewById(R.id.integralmall_but).performClick();
        IntegralRecordActivity record = Robolectric.buildActivity(IntegralRecordActivity.class,
                shadowOf(mall).getNextStartedActivity()).setup().get();
        RecyclerView records = record.findViewById(R.id.integrarecord_rec);
        // it opens on this month, when the points were earned; last month, chosen in the time picker, has none
        AppHost.waitFor(() -> records.getAdapter().getItemCount() == 2);
        // Row 0 is the -5 spend from the exchange, one of this month's two records.
        assertEquals("-5", ((TextView) row(records, 0).findViewById(R.id.item_lntegrarecoed_jifen)).getText().toString());
        // One month back from today: in January this gives December of the year before, so the
        // year picker is set as well as the month.
        LocalDate before = LocalDate.now().minusMonths(1);
        record.findViewById(R.id.integrarecord_but).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        List<NumberPicker> pickers = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), pickers);
        pickers.get(0).setValue(before.getYear());
        pickers.get(1).setValue(before.getMonthValue());
        // After confirming the picker, the list reloads for last month, which has no records.
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.waitFor(() -> records.getAdapter().getItemCount() == 0);

        mall.findViewById(R.id.integralmall_but_duihuan).performClick();
        ExchangeActivity exchanges = Robolectric.buildActivity(ExchangeActivity.class,
                shadowOf(mall).getNextStartedActivity()).setup().get();
        RecyclerView list = exchanges.findViewById(R.id.exchange_rec);
        // Only the successful exchange shows here; the exchange that failed for lack of points
        // added no row.
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 1);
    }
}
