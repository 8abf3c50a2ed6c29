package com.jallavan.rdsfmsolo.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import com.jallavan.rdsfmsolo.R;

/**
 * Same binding pattern, applied to MainActivity.
 */
public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity_ViewBinding(MainActivity target, View source) {
    target.toolbar = c_2.b(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view = c_2.a(source, R.id.playTrigger, "field 'trigger' and method 'onClicked'");
    target.trigger = c_2.a(view, R.id.playTrigger, "field 'trigger'", ImageButton.class);
    view.setOnClickListener(new b_2() {
      public void a(View v) {
        target.onClicked();
      }
    });
    View view2 = c_2.a(source, R.id.listview, "field 'listView' and method 'onItemClick'");
    target.listView = c_2.a(view2, R.id.listview, "field 'listView'", ListView.class);
    ((AdapterView<?>) view2).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemClick(parent, position);
      }
    });
    target.textView = c_2.b(source, R.id.name, "field 'textView'", TextView.class);
    target.subPlayer = c_2.a(source, R.id.sub_player, "field 'subPlayer'");
  }

  public void unbind() {

  }
}
