/*
 * Assigns MainActivity's toolbar, trigger, list, text view and subPlayer fields from the layout.
 * It forwards clicks on the trigger and on list items to that activity's methods.
 */
package com.jallavan.rdsfmsolo.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jallavan.rdsfmsolo.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Every lookup is required, so a missing id throws during binding.
   */
  public MainActivity_ViewBinding(MainActivity target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view = Utils.findRequiredView(source, R.id.playBtn, "field 'trigger' and method 'onClicked'");
    target.trigger = Utils.castView(view, R.id.playBtn, "field 'trigger'", ImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClicked();
      }
    });
    // The same view is cast into listView and then given an item click listener.
    View view2 = Utils.findRequiredView(source, R.id.listView, "field 'listView' and method 'onItemClick'");
    target.listView = Utils.castView(view2, R.id.listView, "field 'listView'", ListView.class);
    ((AdapterView<?>) view2).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        // Only the adapter view and position are forwarded; the item view and row id are dropped.
        target.onItemClick(parent, position);
      }
    });
    target.textView = Utils.findRequiredViewAsType(source, R.id.currentStation, "field 'textView'", TextView.class);
    // Kept as a plain View, so no type check applies to it.
    target.subPlayer = Utils.findRequiredView(source, R.id.sub_player, "field 'subPlayer'");
  }

  public void unbind() {

  }
}
