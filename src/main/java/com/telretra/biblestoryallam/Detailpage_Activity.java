/*
 * Shows one story passed in through intent extras: the title, an HTML description in a WebView
 * styled for the stored night mode and font size, a backdrop image loaded from the server, and a
 * bookmark button backed by DatabaseHandler. The options menu shares an app link and streams the
 * story's MP3 through one MediaPlayer, which the Player task prepares off the UI thread. The menu
 * handler, Player, onPause and onDestroy all share the menu, mediaPlayer, playPause and
 * initialStage fields. onCreateOptionsMenu must run before any of them changes the music icon,
 * because that is where menu is stored.
 */
package com.telretra.biblestoryallam;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.favorite.DatabaseHandler;
import com.favorite.Pojo;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.squareup.picasso.Picasso;
import com.util.ApplicationContextHolder;
import com.util.Constant;

import java.util.List;

public class Detailpage_Activity extends AppCompatActivity  {
    public static final String EXTRA_NAME = "cheese_name";
    Menu menu;
    public DatabaseHandler db;
    TextView txttitle;
    WebView webnewsdes;
    int position = 0;
    FloatingActionButton btnfav;
    RelativeLayout deta_lay;
    ApplicationContextHolder AppC;

    CardView cardViewdetail;

    String storyId;
    String storyTitle;
    String storyDes;
    String storyCatId;
    String storyImage;
    String storyMp3;
    ProgressDialog pDialog;

    /**
     * Created in onCreate and nulled in onDestroy after release; a null value is how a late Player
     * result knows the activity is gone.
     */
    private MediaPlayer mediaPlayer;
    /**
     * True while the music item shows the pause icon, meaning the user last asked for playback.
     */
    private boolean playPause;
    /**
     * True until a stream has been prepared and started; completion sets it back to true, so the
     * next press prepares the stream again instead of resuming.
     */
    private boolean initialStage = true;
    boolean isShow = false;
    /**
     * -1 means the app bar's scroll range has not been measured yet.
     */
    int scrollRange = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detail);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // for system bar in lollipop
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        pDialog    = new ProgressDialog(this);
        AppC       = ApplicationContextHolder.getAppInstance();
        // One player serves the whole activity; it has no data source until Player sets one.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        final Intent intent = getIntent();

        // These keys must match the ones the caller puts, as Favorite_Fragment does; a missing
        // string extra reads as null and a missing POSITION reads as 0.
        position = intent.getIntExtra("POSITION", 0);
        storyId = intent.getStringExtra("StoryId");
        storyTitle = intent.getStringExtra("StoryTitle");
        storyDes = intent.getStringExtra("StoryDes");
        storyCatId = intent.getStringExtra("StoryCatId");
        storyImage = intent.getStringExtra("StoryImage");
        storyMp3 = intent.getStringExtra("StoryMP3");
        final CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout)
                findViewById(R.id.collapsing_toolbar);
        deta_lay = (RelativeLayout) findViewById(R.id.detail_lay);

        cardViewdetail= (CardView)findViewById(R.id.carddetal);

        // A single space keeps the expanded header free of text until the offset listener puts in
        // the app name.
        collapsingToolbar.setTitle(" ");
        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        // show the app name only while the toolbar is fully collapsed
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The range is measured on the first callback only and cached afterwards.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // Example: with a range of 300, an offset of -300 sums to 0 (fully collapsed),
                // while -150 sums to 150 and clears the title if it was showing.
                if (scrollRange + verticalOffset == 0) {
                    collapsingToolbar.setTitle(getString(R.string.app_name));
                    isShow = true;
                } else if (isShow) {
                    collapsingToolbar.setTitle(" ");
                    isShow = false;
                }
            }
        });

        db = new DatabaseHandler(this);

        loadBackdrop();
        txttitle = (TextView) findViewById(R.id.title);
        webnewsdes = (WebView) findViewById(R.id.desc);
        btnfav = (FloatingActionButton) findViewById(R.id.favactiob);
        txttitle.setText(Html.fromHtml(storyTitle));

        // A stored size of 0 counts as unset: 24 or 26 is used as it is, while 0 or 20 both give
        // Font_20.
        int font = AppC.getFont();
        if ((font != Setting_Fragment.Font_20) && (font != 0)) {
            webnewsdes.getSettings().setDefaultFontSize(font);
        } else {
            webnewsdes.getSettings().setDefaultFontSize(Setting_Fragment.Font_20);

        }

        // Only the values 0 and 1 are handled; any other value loads no description and leaves the
        // views with their layout colours.
        if (AppC.getNight() == 0) {
            deta_lay.setBackgroundColor(getResources().getColor(R.color.background_white));
            cardViewdetail.setCardBackgroundColor(getResources().getColor(R.color.backgroundlist_white));
            txttitle.setTextColor(getResources().getColor(R.color.black));
            // Transparent so the card colour set just above shows behind the text.
            webnewsdes.setBackgroundColor(Color.TRANSPARENT);
            webnewsdes.setFocusableInTouchMode(false);
            webnewsdes.setFocusable(false);
            webnewsdes.getSettings().setDefaultTextEncodingName("UTF-8");
            webnewsdes.getSettings().setLoadWithOverviewMode(true);
            webnewsdes.getSettings().setUseWideViewPort(true);
            // storyDes goes into the body as raw HTML, so any markup in it renders; only the text
            // colour differs from the night branch.
            String text = "<html><head>"
                    + "<style type=\"text/css\">body{color: #323232;"
                    + "text-align:justify"
                    + "}"
                    + "</style></head>"
                    + "<body>"
                    + storyDes
                    + "</body></html>";
            // Loaded as a page, not a data URL, so the '#' of the colours cuts nothing; the
            // encoding keeps non-ASCII story text decoded as UTF-8.
            webnewsdes.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
        } else if (AppC.getNight() == 1) {
            deta_lay.setBackgroundColor(getResources().getColor(R.color.background_black));
            cardViewdetail.setCardBackgroundColor(getResources().getColor(R.color.backgroundlist_black));
            txttitle.setTextColor(getResources().getColor(R.color.white));
            webnewsdes.setBackgroundColor(Color.TRANSPARENT);
            webnewsdes.setFocusableInTouchMode(false);
            webnewsdes.setFocusable(false);
            webnewsdes.getSettings().setDefaultTextEncodingName("UTF-8");
            webnewsdes.getSettings().setLoadWithOverviewMode(true);
            webnewsdes.getSettings().setUseWideViewPort(true);
            String text = "<html><head>"
                    + "<style type=\"text/css\">body{color: #ffffff;"
                    + "text-align:justify"
                    + "}"
                    + "</style></head>"
                    + "<body>"
                    + storyDes
                    + "</body></html>";
            webnewsdes.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);

        }

        // The icon shows whether a bookmark row exists for this id; a non-empty result whose first
        // id differs leaves the layout's default icon.
        List<Pojo> item = db.getFavRow(storyId);

        if (item.size() == 0){
            btnfav.setImageResource(R.mipmap.fav);
        }else if (item.get(0).getSId().equals(storyId)){
            btnfav.setImageResource(R.mipmap.fav_hover);
        }

        // The database is queried again on every click rather than caching the state, so repeated
        // taps keep switching between add and remove.
        btnfav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Pojo> item = db.getFavRow(storyId);
                if (item.size() == 0) {
                    AddtoFav();
                }else if (item.get(0).getSId().equals(storyId)){
                    RemoveFav();
                }
            }
        });
    }
    private void loadBackdrop() {
        final ImageView imageView = (ImageView) findViewById(R.id.backdrop);
        // The URL is the server folder constant followed by the stored file name; Picasso loads it
        // in the background and fills the view when ready.
        String img = Constant.SERVER_IMAGE_UPFOLDERSTORY+storyImage;
        Picasso.with(this).load(img).into(imageView);
    }


    public void AddtoFav() {
        // All six fields are stored so the bookmarks list can rebuild the same extras without any
        // other source.
        db.AddtoFavorite(new Pojo(storyId,
                storyTitle,
                storyDes,storyCatId,storyImage,storyMp3));
        // Closed after each write; the click handler keeps using the same handler for later
        // queries.
        db.close();
        Toast.makeText(getApplicationContext(), "Added to Bookmark", Toast.LENGTH_SHORT)
                .show();
        btnfav.setImageResource(R.mipmap.fav_hover);
    }

    public void RemoveFav() {
        db.RemoveFav(new Pojo(storyId));
        db.close();
        Toast.makeText(getApplicationContext(), "Removed from Bookmark", Toast.LENGTH_SHORT)
                .show();
        btnfav.setImageResource(R.mipmap.fav);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.share_actions, menu);
        // Kept for later icon changes; index 1 is treated as the music item throughout this class.
        this.menu = menu;
        // hide the music item when the story has no audio
        if (storyMp3 != null && storyMp3.isEmpty()){
            menu.getItem(1).setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.menu_share:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent
                        .putExtra(Intent.EXTRA_TEXT, "Download this Amazing App from this link\n"+"https://play.google.com/store/apps/details?id=" + getPackageName());
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
                return true;
            case R.id.menu_music:
                // Example: the first press with initialStage true starts Player; pressing again
                // pauses; a third press finds initialStage false and simply resumes the prepared
                // stream.
                if (!playPause) {
                    menu.getItem(1).setIcon(R.mipmap.ic_pause_white_24dp);

                    if (initialStage) {
                        Player player = new Player();
                        // Only spaces are percent-encoded before the URL reaches the player.
                        player.execute(storyMp3.replace(" ", "%20"));
                    } else {
                        if (!mediaPlayer.isPlaying())
                            mediaPlayer.start();
                    }

                    playPause = true;

                } else {
                    menu.getItem(1).setIcon(R.mipmap.ic_play_arrow_white_24dp);
                    if (mediaPlayer.isPlaying())
                        mediaPlayer.pause();
                    playPause = false;
                }
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * prepare() blocks while the stream buffers, so it runs in doInBackground while onPreExecute
     * and onPostExecute run on the UI thread around it.
     */
    class Player extends AsyncTask<String, Void, Boolean> {
        @Override
        protected Boolean doInBackground(String... strings) {
            Boolean prepared;
            try {
                mediaPlayer.setDataSource(strings[0]);
                // On completion the player is stopped and reset to idle and the flags go back to
                // their start values, so the next press prepares from scratch.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        initialStage = true;
                        playPause = false;
                        menu.getItem(1).setIcon(R.mipmap.ic_play_arrow_white_24dp);
                        mp.stop();
                        mp.reset();
                    }
                });
                mediaPlayer.prepare();

                prepared = true;
            } catch (Exception e) {
                Log.e("MyAudioStreamingApp", e.toString());
                prepared = false;
            }
            return prepared;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog();
        }
        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            dismissProgressDialog();
            // The activity was destroyed while the stream prepared, and its player released.
            if (mediaPlayer == null) return;
            if (aBoolean) {
                mediaPlayer.start();
                // From here on, music presses resume this prepared stream rather than preparing a
                // new one.
                initialStage = false;
            } else {
                // Reset returns the player to idle so a later press can set a data source again;
                // initialStage stays true for that retry.
                mediaPlayer.reset();
            }
        }
    }
    public void showProgressDialog() {
        pDialog.setMessage("Loading..");
        pDialog.setIndeterminate(false);
        // Not cancelable, so the user cannot dismiss it while the stream prepares.
        pDialog.setCancelable(false);
        pDialog.show();
    }

    public void dismissProgressDialog(){
        pDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here so the dialog is not left open on a destroyed activity.
        dismissProgressDialog();

        if (mediaPlayer != null) {
            // Reset and release free the stream, and the null that follows is what onPostExecute
            // checks for.
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mediaPlayer != null) {
            // Pausing also flips the icon to play and clears playPause; since initialStage stays
            // false, the next press resumes at the same point.
            menu.getItem(1).setIcon(R.mipmap.ic_play_arrow_white_24dp);
            if (mediaPlayer.isPlaying())
                mediaPlayer.pause();
            playPause = false;
        }
    }

}
