/*
 * ButterKnife binding for ContactsActivity that looks up the TabLayout and the ViewPager2 by id
 * and stores them in the activity's fields. unbind clears them again.
 */
package com.jalrovo.haitunjijiu.ui.activity;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jalrovo.haitunjijiu.R;

public class ContactsActivity_ViewBinding implements Unbinder {
  private ContactsActivity target;

  /**
   * Uses the window's decor view as the root of the search, so the content view must already be
   * set when this runs.
   */
  public ContactsActivity_ViewBinding(ContactsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContactsActivity_ViewBinding(ContactsActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.contacts_2_tab, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.contacts_2_viewpager, "field 'viewPager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    ContactsActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of silently nulling the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
