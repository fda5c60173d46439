/*
 * Sets up the app's main screen. On creation it copies the bundled database into place through
 * DBManager, wires the toolbar to the drawer and registers itself for drawer menu taps. It then
 * starts a banner load and, on a fresh start only, puts IndexFragment into main_frame. Drawer taps
 * swap fragments in that same frame. The back key first closes an open drawer and otherwise falls
 * through to popping fragments or finishing.
 */
package com.example.ninesol1.sevenwonders;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.example.ninesol1.sevenwonders.dbhelper.DBManager;
import com.example.ninesol1.sevenwonders.fragment.AboutUsFragment;
import com.example.ninesol1.sevenwonders.fragment.IndexFragment;
import com.example.ninesol1.sevenwonders.fragment.SettingsFragment;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;

/**
 * Hosts the home screen and the drawer's screens in main_frame, under the toolbar and above the
 * banner.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Public so callers outside the class, such as MainActivityTest, can read the banner's
     * visibility.
     */
    public AdView mAdView;
    /**
     * Public for the same reason; tests fire menu items on it through performIdentifierAction.
     */
    public NavigationView navigationView;
    DrawerLayout drawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // A failed copy is only printed, and setup goes on to build the drawer, banner and home
        // screen anyway.
        try {
            new DBManager(this).createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState sets the toolbar's drawer icon to match whether the drawer is open right now,
        // which matters after a restore.
        toggle.syncState();

        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());

        // On recreation the fragment manager restores the previous fragment and back stack itself,
        // so replacing here would throw that screen away and show home instead.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.main_frame, new IndexFragment()).commit();
        }
    }

    @Override
    public void onBackPressed() {
        // With the drawer open, back only closes it; nothing is popped and the activity stays.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    // Home clears the back stack back to IndexFragment; Settings and About Us go on top of it.
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        FragmentManager manager = getSupportFragmentManager();
        // Emptying the stack first means a drawer choice never piles on an earlier one: after
        // Settings or About Us the stack holds exactly one entry, so back returns to home. Any
        // other item id leaves fragment null and stops after this pop.
        manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        Fragment fragment = null;
        if (item.getItemId() == R.id.nav_settings) {
            fragment = new SettingsFragment();
        } else if (item.getItemId() == R.id.nav_about) {
            fragment = new AboutUsFragment();
        }
        if (fragment != null) {
            manager.beginTransaction().replace(R.id.main_frame, fragment).addToBackStack(null).commit();
        }
        drawer.closeDrawer(GravityCompat.START);
        // Returning true lets the navigation view mark the tapped item as the selected one.
        return true;
    }
}
