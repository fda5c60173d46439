/*
 * Home screen with four category cards: natural, modern, ancient and medieval. Tapping a card logs
 * an analytics event and replaces the main frame with that category's list fragment. The handler
 * passes the category title under CLICKED_BUTTON and shares the card image for the transition. The
 * four handlers follow the same steps and differ only in the fragment class, the event text and
 * the title. onResume relabels the cards for the stored language, checks the first navigation menu
 * item and shows the host's banner ad, which AboutUsFragment hides.
 */
package com.example.ninesol1.sevenwonders.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.ninesol1.sevenwonders.MainActivity;
import com.example.ninesol1.sevenwonders.R;
import com.example.ninesol1.sevenwonders.analytics.AnalyticsClass;
import com.example.ninesol1.sevenwonders.preference.WeeklyNotificationPrefs;

public class IndexFragment extends Fragment {

    TextView Natural_Text,Modern_Text,Ancient_Text,Medieval_Text;

    /**
     * The list fragments read their arguments with this bundle key in onCreateView. Because it is
     * public static, both sides use the same string.
     */
    public static String CLICKED_BUTTON = "clicked_button";

    Context context;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Captured here and used later by the click handlers and by onResume for analytics and
        // language lookups.
        context = getContext();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_index, container, false);

        // Final so the anonymous click listener below can pass it as the shared element.
        final ImageView natural_imageView = view.findViewById(R.id.Natural_imageView);
        final RelativeLayout natural = view.findViewById(R.id.CV_NatureWorld);


        Natural_Text = view.findViewById(R.id.natural_text);
        Modern_Text = view.findViewById(R.id.modern_text);
        Ancient_Text = view.findViewById(R.id.ancient_text);
        Medieval_Text = view.findViewById(R.id.medieval_text);

        natural.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The event is logged before the fragment switch, so every tap is counted even if
                // the transaction is deferred.
                new AnalyticsClass(context).sendEventAnalytics("Natural Button Clicked","Wonders of Naural World");

                Bundle bundle = new Bundle();
                Fragment fragment = new NatureListFragment();
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                // replace swaps this fragment out of main_frame, and addToBackStack lets Back
                // return here. addSharedElement pairs the card image with its transition name so
                // the new fragment's move transition can animate it.
                transaction.replace(R.id.main_frame,fragment)
                        .addToBackStack(null)
                        .addSharedElement(natural_imageView, ViewCompat.getTransitionName(natural_imageView));
                bundle.putString(CLICKED_BUTTON,"7 Natural Wonders Of The World");
                // Arguments are attached before commit, which only schedules the transaction, so
                // they are in place when the new fragment builds its view.
                fragment.setArguments(bundle);
                transaction.commit();

            }
        });

        final ImageView Modern_imageView = view.findViewById(R.id.Modern_imageView);
        final RelativeLayout modern = view.findViewById(R.id.CV_ModernWorld);


        modern.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new AnalyticsClass(context).sendEventAnalytics("Modern Button Clicked","Wonders of Modern World");

                Bundle bundle = new Bundle();
                Fragment fragment = new ModernListFragment();
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                // Same steps as the natural card; only the fragment class, the shared image and
                // the title change.
                transaction.replace(R.id.main_frame,fragment)
                        .addToBackStack(null)
                        .addSharedElement(Modern_imageView, ViewCompat.getTransitionName(Modern_imageView));
                bundle.putString(CLICKED_BUTTON,"7 Wonders Of The Modern World");
                fragment.setArguments(bundle);
                transaction.commit();

            }
        });

        final ImageView Ancient_imageView = view.findViewById(R.id.Ancient_imageView);
        final RelativeLayout ancient = view.findViewById(R.id.CV_AncientWorld);

        ancient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new AnalyticsClass(context).sendEventAnalytics("Ancient Button Clicked","Wonders of Ancient World");
                Bundle bundle = new Bundle();
                Fragment fragment = new AncientListFragment();
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.main_frame,fragment)
                        .addToBackStack(null)
                        .addSharedElement(Ancient_imageView, ViewCompat.getTransitionName(Ancient_imageView));
                // AncientListFragment reads this title into clickCheck but queries with its own
                // fixed key.
                bundle.putString(CLICKED_BUTTON,"7 Wonders Of The Ancient World");
                fragment.setArguments(bundle);
                transaction.commit();

            }
        });


        final ImageView Medieval_imageView = view.findViewById(R.id.Medieval_imageView);
        final RelativeLayout medieval = view.findViewById(R.id.CV_MedievalWorld);

        medieval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new AnalyticsClass(context).sendEventAnalytics("Medieval Button Clicked","Wonders of Medieval World");
                Bundle bundle = new Bundle();
                Fragment fragment = new MedievalListFragment();
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.main_frame,fragment)
                        .addToBackStack(null)
                        .addSharedElement(Medieval_imageView, ViewCompat.getTransitionName(Medieval_imageView));
                // MedievalListFragment receives this title under the same key.
                bundle.putString(CLICKED_BUTTON,"7 Wonders Of The Medieval World");
                fragment.setArguments(bundle);
                transaction.commit();

            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set again on every resume because the list and about screens overwrite the activity
        // title.
        getActivity().setTitle(R.string.app_name);



        // Labels are set here rather than in onCreateView so that a language change made elsewhere
        // shows when this screen returns. Codes 0 to 3 give English, Hindi, Chinese and Spanish,
        // and any other code keeps the text from the layout.
        if (new WeeklyNotificationPrefs(context).getLanguage() == 0) {
            Natural_Text.setText("7 Wonders of Natural World");
            Modern_Text.setText("7 Wonders of Modern World");
            Ancient_Text.setText("7 Wonders of Ancient World");
            Medieval_Text.setText("7 Wonders of Medieval World");


        }
        else if (new WeeklyNotificationPrefs(context).getLanguage() == 1) {
            Natural_Text.setText("प्राकृतिक दुनिया के 7 आश्चर्य");
            Modern_Text.setText("पआधुनिक दुनिया के 7 आश्चर्य");
            Ancient_Text.setText("प्राचीन दुनिया के 7 आश्चर्य");
            Medieval_Text.setText("मध्ययुगीन दुनिया के 7 आश्चर्य");

        }
        else if (new WeeklyNotificationPrefs(context).getLanguage() == 2) {
            Natural_Text.setText("自然世界七大奇迹");
            Modern_Text.setText("现代世界的七大奇迹");
            Ancient_Text.setText("古代世界七大奇迹");
            Medieval_Text.setText("中世纪七大奇迹");


        }
        else if (new WeeklyNotificationPrefs(context).getLanguage() == 3) {
            Natural_Text.setText("7 Maravillas de la Naturaleza Mundo");
            Modern_Text.setText("7 maravillas del mundo moderno");
            Ancient_Text.setText("7 maravillas del mundo antiguo");
            Medieval_Text.setText("7 maravillas del mundo medieval");

        }
        ((MainActivity) getActivity()).navigationView.getMenu().getItem(0).setChecked(true);
        ((MainActivity) getActivity()).mAdView.setVisibility(View.VISIBLE);

    }

}
