/*
 * Connects AddressBookActivity's two LinearLayout fields to views found under a root view, which
 * by default is the activity window's decor view, and clears them again in unbind. unbind works
 * only once: it nulls its own target first, so a second call throws IllegalStateException.
 */
package com.welvizo.magicsoccer.ui.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvizo.magicsoccer.R;

public class AddressBookActivity_ViewBinding implements Unbinder {
  private AddressBookActivity target;

  @UiThread
  public AddressBookActivity_ViewBinding(AddressBookActivity target) {
    // Delegates with the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressBookActivity_ViewBinding(AddressBookActivity target, View source) {
    this.target = target;

    target.llAddressBookAlreadyJoin = Utils.findRequiredViewAsType(source, R.id.ll_address_book_already_join, "field 'llAddressBookAlreadyJoin'", LinearLayout.class);
    target.llAddressBookNotJoin = Utils.findRequiredViewAsType(source, R.id.ll_address_book_not_join, "field 'llAddressBookNotJoin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressBookActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAddressBookAlreadyJoin = null;
    target.llAddressBookNotJoin = null;
  }
}
