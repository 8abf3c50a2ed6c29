/*
 * Shows a list of radio stations read from a raw JSON resource and plays the tapped one through a
 * RadioManager. Gson turns the JSON into Station objects for the list adapter. A tap stores the
 * station's stream URL and passes it to the player, and the play button replays that URL. Playback
 * status arrives as String events over EventBus, received between onStart and onStop, and sets the
 * button icon.
 */
package com.jallavan.rdsfmsolo.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.google.gson.Gson;
import com.jallavan.rdsfmsolo.R;
import com.jallavan.rdsfmsolo.utils.exo.ShoutcastListAdapter;

import app.model.Station;
import app.model.StationListType;
import app.radio.RadioManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.util.List;

public class MainActivity extends AppCompatActivity {

  @BindView(R.id.listView) public ListView listView;
  @BindView(R.id.toolbar) public Toolbar toolbar;
  @BindView(R.id.playBtn) public ImageButton trigger;
  @BindView(R.id.sub_player) public View subPlayer;
  @BindView(R.id.currentStation) public TextView textView;
  public RadioManager playerBinder;
  public String currentUrl;


  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_main);
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);

    playerBinder = new RadioManager(getApplicationContext());

    // The JSON is parsed once per creation; a failure while closing the reader is ignored because
    // parsing has already finished.
    InputStream stations = getResources().openRawResource(R.raw.shoutcasts);
    Reader reader = new InputStreamReader(stations);
    Gson gson = new Gson();
    Type listType = new StationListType().getType();
    List<Station> stationL = gson.fromJson(reader, listType);
    try { reader.close(); } catch (IOException ignored) { }

    listView.setAdapter(new ShoutcastListAdapter(this, stationL));

  }

  @Override public void onDestroy() {
    // Unbinds through the manager's own context and connection, matching the bind() call made on
    // every resume.
    playerBinder.context.unbindService(playerBinder.connection);
    super.onDestroy();
  }

  @OnItemClick(R.id.listView) public void onItemClick(AdapterView<?> parent, int position) {
    Station station = (Station) parent.getItemAtPosition(position);
    // A null item leaves the station name, the player bar and the current URL unchanged.
    if(station == null) return;
    textView.setText(station.name);
    subPlayer.setVisibility(View.VISIBLE);
    currentUrl = station.streamUrl;
    playerBinder.play(currentUrl);
  }

  @Override public void onBackPressed() {
    finish();
  }

  @OnClick(R.id.playBtn) public void onClicked() {
    // Until a station is tapped currentUrl is null, so the button does nothing.
    if(TextUtils.isEmpty(currentUrl)) return;
    playerBinder.play(currentUrl);
  }

  @Subscribe
  public void onEvent(String playbackStatus) {
    switch (playbackStatus) {
      case "PlaybackStatus_LOADING":
        break;
      case "PlaybackStatus_ERROR":
        Toast.makeText(this, R.string.no_stream, Toast.LENGTH_SHORT).show();
        break;
    }
    // Only the exact playing status shows the pause icon; for example "PlaybackStatus_ERROR" shows
    // a toast and then the play arrow.
    trigger.setImageResource("PlaybackStatus_PLAYING".equals(playbackStatus) ? R.drawable.ic_pause_black : R.drawable.ic_play_arrow_black);
  }

  @Override public void onResume() {
    super.onResume();
    playerBinder.bind();
  }

  @Override public void onStart() {
    super.onStart();
    // Status events posted while the activity is stopped are not delivered here.
    EventBus.getDefault().register(this);
  }

  @Override public void onStop() {
    EventBus.getDefault().unregister(this);
    super.onStop();
  }
}
