/*
 * Shows a menu of 20 buttons, each opening the multiplication table for its number in a
 * full-screen view that slides in over the menu and slides back out on back. onCreate picks the
 * menu layout for the current orientation and stacks the table view over it. It then sets up the
 * ads and the more-apps and share buttons, and wires the button listeners. showTable, hideTable
 * and onBackPressed share currentTable, which is -1 while the menu shows and the table number
 * otherwise. Closing a table shows a loaded interstitial whenever backCounter has dropped to zero
 * or below, then skips the ad for the next four closes.
 */
package com.dravaza.android.sc_EVCKU.app_30716;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.meltavia.ads.mediation.admob.Banner;
import com.meltavia.ads.mediation.admob.Interstitial;
import com.meltavia.ads.mediation.admob.Listener;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class AppActivity extends AppCompatActivity
{
    /**
     * The 20 menu buttons; index i opens the table of i+1.
     */
    RelativeLayout[] buttons = new RelativeLayout[20];
    /**
     * Full-screen table view stacked over the menu; it is hidden by moving it left by the screen
     * width, not by changing its visibility.
     */
    View table;
    Point screenSize;
    /**
     * Number of the table on screen, or -1 while the menu shows; onBackPressed branches on its
     * sign.
     */
    int currentTable = -1;
    Interstitial interstitial;
    ListView listView;
    ArrayList<Operation> operations = new ArrayList<>();
    Toolbar toolbar;
    Activity instance = this;
    /**
     * Closes left before another interstitial may show; set to 4 after one is shown, and it may go
     * below zero while no ad is loaded, which still lets the next loaded ad show.
     */
    int backCounter = 0;

    RelativeLayout bannerArea;
    private int highestMenuBannerBid;
    private int highestTableBannerBid;

    public AdView[] menuBanners;
    public String[] admobMenuBannerCodes = {
            "ca-app-pub-0000000000000000/MENU_BANNER_1",
            "ca-app-pub-0000000000000000/MENU_BANNER_2",
            "ca-app-pub-0000000000000000/MENU_BANNER_3",
            "ca-app-pub-0000000000000000/MENU_BANNER_4",
            "ca-app-pub-0000000000000000/MENU_BANNER_5",
            "ca-app-pub-0000000000000000/MENU_BANNER_6",
    };

    public AdView[] tableBanners;
    public String[] admobTableBannerCodes = {
            "ca-app-pub-0000000000000000/TABLE_BANNER_1",
            "ca-app-pub-0000000000000000/TABLE_BANNER_2",
            "ca-app-pub-0000000000000000/TABLE_BANNER_3",
            "ca-app-pub-0000000000000000/TABLE_BANNER_4",
            "ca-app-pub-0000000000000000/TABLE_BANNER_5",
            "ca-app-pub-0000000000000000/TABLE_BANNER_6",
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        instance = this;
        // The layout is chosen once, from the orientation at creation time.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            setContentView(R.layout.menu_multiplication_landscape);
        else
            setContentView(R.layout.menu_multiplication);
        screenSize = new Point();
        // Measured before any hideTable call, since hideTable uses this width as the off-screen
        // offset.
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        table = getLayoutInflater().inflate(R.layout.table,null);
        // Added on top of the menu content, so when slid in it covers the whole window.
        addContentView(table,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Starts GONE; showTable makes it visible, and by then hideTable has already moved it
        // off-screen to the left so it can slide in.
        table.setVisibility(View.GONE);

        // setAdBanner also creates the interstitial that onBackPressed reads, so it must run here,
        // before any back press can arrive.
        setAdBanner(); moreApps(); share();

        //Set up the toolbar with a back key
        currentTable = -1;
        listView = (ListView) table.findViewById(R.id.listOperations);
        listView.setAdapter(new TableListAdapter(this));
        toolbar = (Toolbar) table.findViewById(R.id.toolbar);
        // The toolbar lives inside the table view, so the action bar title and up arrow belong to
        // the table screen.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //hideTable instantly, returning to default values
        hideTable(0);

        //Define the 20 buttons of the layout
        buttons[0] = (RelativeLayout) findViewById(R.id.but1);
        buttons[1] = (RelativeLayout) findViewById(R.id.but2);
        buttons[2] = (RelativeLayout) findViewById(R.id.but3);
        buttons[3] = (RelativeLayout) findViewById(R.id.but4);
        buttons[4] = (RelativeLayout) findViewById(R.id.but5);
        buttons[5] = (RelativeLayout) findViewById(R.id.but6);
        buttons[6] = (RelativeLayout) findViewById(R.id.but7);
        buttons[7] = (RelativeLayout) findViewById(R.id.but8);
        buttons[8] = (RelativeLayout) findViewById(R.id.but9);
        buttons[9] = (RelativeLayout) findViewById(R.id.but10);
        buttons[10] = (RelativeLayout) findViewById(R.id.but11);
        buttons[11] = (RelativeLayout) findViewById(R.id.but12);
        buttons[12] = (RelativeLayout) findViewById(R.id.but13);
        buttons[13] = (RelativeLayout) findViewById(R.id.but14);
        buttons[14] = (RelativeLayout) findViewById(R.id.but15);
        buttons[15] = (RelativeLayout) findViewById(R.id.but16);
        buttons[16] = (RelativeLayout) findViewById(R.id.but17);
        buttons[17] = (RelativeLayout) findViewById(R.id.but18);
        buttons[18] = (RelativeLayout) findViewById(R.id.but19);
        buttons[19] = (RelativeLayout) findViewById(R.id.but20);

        for (int i = 0; i < 20; i++)
        {
            // Copy captured by the listeners; buttons[0] opens the table of 1 and buttons[19] the
            // table of 20.
            final int number = i+1;
            //Set an Listener to all button to call showTable() when clicked
            buttons[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    showTable(number);
                }
            });
            //Set a Listener to all button to simulate a press motion
            buttons[i].setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event)
                {
                    Log.d("MULTIPLICATION", "" + event.getAction());
                    switch (event.getAction())
                    {
                        case MotionEvent.ACTION_DOWN:
                            v.setAlpha(0.25f);
                            break;
                        case MotionEvent.ACTION_OUTSIDE:
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_BUTTON_RELEASE:
                            v.setAlpha(1.0f);
                            break;
                    }
                    // Returning false leaves the event unconsumed, so the click listener still
                    // fires and calls showTable.
                    return false;
                }
            });
        }
    }

    /**
     * Fills operations with number x 0 through number x 20 (21 rows; for 7 that is 0, 7, ... 140),
     * sets the toolbar title, and slides the table in from the left over 500 ms.
     */
    private void showTable(int number)
    {
        currentTable = number;
        // Every "*" in the tableof string is replaced by the table number, for example 7.
        getSupportActionBar().setTitle(getResources().getString(R.string.tableof).replace("*", "" + number));

        operations.clear();
        for (int i = 0; i <= 20; i++)
            operations.add(new Operation(number, i, 'x'));
        // Forces the list to redraw its rows now that operations has been refilled, then scrolls
        // back to the top.
        listView.invalidateViews();
        listView.setSelectionAfterHeaderView();

        // Only matters the first time, since hideTable moves the view off-screen without changing
        // its visibility.
        table.setVisibility(View.VISIBLE);
        table.animate().setDuration(500);  //Time of animation
        table.animate().translationX(0); //Position at end as 0, changing from -screenSize.x
    }

    /**
     * Slides the table left by the screen width over the given number of milliseconds; 0 moves it
     * at once.
     */
    private void hideTable(int duration)
    {
        //Hide table animated on duration
        table.animate().setDuration(duration);
        table.animate().translationX(-screenSize.x);
    }

    @Override
    public boolean onSupportNavigateUp()
    {
        //If action bar back button is pressed
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed()
    {
        // With no table open, back leaves the activity as usual.
        if (currentTable < 0) //if not showing any table
            super.onBackPressed();
        else
        {
            // Trace: after an ad, backCounter is 4, so the next four closes only slide the table
            // out (4 down to 0), and the fifth shows an ad if one is loaded.
            if (backCounter > 0 || !interstitial.isLoaded())  //if no ad is due or available go back to menu
            {
                backCounter--;
                hideTable(300);
                currentTable = -1;
            }
            else
            {
                // The table is not hidden here; the listener's onAdClosed hides it once the ad is
                // dismissed.
                interstitial.show();
                backCounter = 4;
                currentTable = -1;
            }
        }
    }

    /**
     * Builds the menu banner, the table banner and the interstitial; each tries its ad units in
     * the order added and moves to the next one when a load fails.
     */
    public void setAdBanner()
    {
        bannerArea = (RelativeLayout) findViewById(R.id.adView);
        //call custom code to build and start new banners
        Banner bannerAreaContent = new Banner(this);
        bannerAreaContent.addAdUnit("");
        bannerAreaContent.addAdUnit("");
        bannerAreaContent.addAdUnit("ca-app-pub-0000000000000000/MENU_BANNER_1");
        bannerAreaContent.addAdUnit("ca-app-pub-0000000000000000/MENU_BANNER_2");
        bannerAreaContent.addAdUnit("ca-app-pub-0000000000000000/MENU_BANNER_3");
        bannerAreaContent.addAdUnit("ca-app-pub-0000000000000000/MENU_BANNER_4");
        bannerAreaContent.addAdUnit("ca-app-pub-0000000000000000/MENU_BANNER_5");
        bannerAreaContent.addAdUnit("ca-app-pub-0000000000000000/MENU_BANNER_6");
        bannerAreaContent.load();
        bannerArea.addView(bannerAreaContent);

        // Looked up in the table view, not the menu, because this banner shows under the table.
        RelativeLayout tableBannerArea = (RelativeLayout) table.findViewById(R.id.tableBannerView);
        Banner bannerTableContent = new Banner(this);
        bannerTableContent.addAdUnit("ca-app-pub-0000000000000000/TABLE_BANNER_1");
        bannerTableContent.addAdUnit("ca-app-pub-0000000000000000/TABLE_BANNER_2");
        bannerTableContent.addAdUnit("ca-app-pub-0000000000000000/TABLE_BANNER_3");
        bannerTableContent.addAdUnit("ca-app-pub-0000000000000000/TABLE_BANNER_4");
        bannerTableContent.addAdUnit("ca-app-pub-0000000000000000/TABLE_BANNER_5");
        bannerTableContent.addAdUnit("ca-app-pub-0000000000000000/TABLE_BANNER_6");
        bannerTableContent.load();
        tableBannerArea.addView(bannerTableContent);

        interstitial = new Interstitial(this);
        interstitial.addAdUnit("ca-app-pub-0000000000000000/INTERSTITIAL_1");
        interstitial.addAdUnit("ca-app-pub-0000000000000000/INTERSTITIAL_2");
        interstitial.addAdUnit("ca-app-pub-0000000000000000/INTERSTITIAL_3");
        interstitial.addAdUnit("ca-app-pub-0000000000000000/INTERSTITIAL_4");
        interstitial.addAdUnit("ca-app-pub-0000000000000000/INTERSTITIAL_5");
        interstitial.addAdUnit("ca-app-pub-0000000000000000/INTERSTITIAL_6");
        interstitial.addAdUnit("ca-app-pub-0000000000000000/INTERSTITIAL_7");
        // Starts loading at once so an ad may be ready by the first table close.
        interstitial.preload();

        Listener adListener = new Listener()
        {
            @Override
            public void onAdClosed()
            {
                // Hides the table instantly, since onBackPressed showed the ad instead of hiding
                // it.
                hideTable(0);
                // Starts a fresh load from the first ad unit so a later close can show another ad.
                interstitial.preload();
            }
        };
        interstitial.setAdListener(adListener);
    }

    public void moreApps()
    {
        ImageView button = (ImageView) findViewById(R.id.imageViewMore);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=SampleStudio&c=apps"));
                startActivity(i);
            }
        });
    }

    public void share()
    {
        ImageView button = (ImageView) findViewById(R.id.imageViewShare);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // Sends the share string resource as plain text through an ACTION_SEND intent,
                // leaving the target app to the system.
                sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getText(R.string.share));
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
            }
        });
    }
}
