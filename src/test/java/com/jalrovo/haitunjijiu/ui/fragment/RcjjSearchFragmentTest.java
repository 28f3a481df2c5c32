/*
 * A Robolectric test signs a phone in, hosts RcjjSearchFragment in a plain FragmentActivity, and
 * drives one flow against the Backend from AppHost.setUp. The flow is: the common-question list
 * loads, an empty search is refused, a common question is tapped, and its result is opened in
 * SearchDataActivity. It then checks that opening the result raised its stored read count and that
 * the mark button saved a favourite row. The same RecyclerView first shows the questions and then
 * the results.
 */
package com.jalrovo.haitunjijiu.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrovo.haitunjijiu.AppHost;
import com.jalrovo.haitunjijiu.R;
import com.jalrovo.haitunjijiu.ui.activity.SearchDataActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/**
 * First-aid search. Nothing in the app hosts RcjjSearchFragment, so the test hosts it as its code
 * expects (a fragment in an activity): common questions, search, open a result, mark it.
 */
@RunWith(RobolectricTestRunner.class)
public class RcjjSearchFragmentTest {

    private Backend backend;

    @Before
    public void setUp() {
        backend = AppHost.setUp();
    }

    private static String rowText(RecyclerView list, int row, int id) {
        // getChildAt returns only laid-out rows, so the row index counts visible rows, not adapter
        // positions.
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void searchingOpensAnArticleThatCanBeMarked() {
        AppHost.signIn("13800030041");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new RcjjSearchFragment()).commitNow();
        RecyclerView list = host.findViewById(R.id.fragment_rcjjsearch_recy_changjianwenti);
        // Waits until all five common questions are laid out and the fifth has its expected text.
        AppHost.waitFor(() -> list.getChildCount() == 5 && "心肺复苏（CPR）步骤".equals(rowText(list, 4, R.id.item_text_rcjjsearch_text)));

        EditText box = host.findViewById(R.id.fragment_rcjjsearch_ed_search);
        // Enter with an empty box gives the toast and starts no search.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("搜索内容不能为空！", ShadowToast.getTextOfLatestToast());

        // Tapping a common question searches with its text, swapping the list to a single result
        // under a heading.
        list.getChildAt(2).findViewById(R.id.item_text_rcjjsearch_text).performClick();
        TextView heading = host.findViewById(R.id.item_rcjjsearch_data_name);
        // The findViewById check makes sure row 0 comes from the result layout; otherwise it could
        // still be the old question row while the list is swapping.
        AppHost.waitFor(() -> "问题：海姆立克急救法".equals(heading.getText().toString()) && list.getChildCount() == 1
                && list.getChildAt(0).findViewById(R.id.item_rcjjsearchdata_dataname) != null);
        assertEquals("海姆立克急救法", rowText(list, 0, R.id.item_rcjjsearchdata_dataname));
        assertEquals("310阅读", rowText(list, 0, R.id.item_rcjjsearchdata_data_num));

        list.getChildAt(0).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        SearchDataActivity article = Robolectric.buildActivity(SearchDataActivity.class, next).setup().get();
        // Opening the article raises the read count of daysos row 3 from the 310 shown to 311.
        AppHost.waitFor(() -> "311".equals(backend.find("daysos", "id", "3").get("cns")));
        article.findViewById(R.id.searchdata_but_biaoji).performClick();
        AppHost.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The favourite row's zlid is the opened article's id, 3.
        assertEquals("3", String.valueOf(backend.find("favourites", "tel", "13800030041").get("zlid")));
    }
}
