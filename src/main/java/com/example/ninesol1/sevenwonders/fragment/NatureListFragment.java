/*
 * Shows the natural-world wonders as a tappable list in the stored app language, and starts the
 * detail activity for the chosen one. onCreateView takes the fragment arguments, sets a localized
 * heading, calls loadListData and then attaches the click listener. loadListData queries DBManager
 * for the language and binds the rows, together with GlobalImages.naturalWorldImages, through the
 * inner CustomListAdapter. The listData field is shared by the adapter and the listener, which
 * looks up the tapped row's name and description in it. onResume localizes the activity title and
 * shows the host MainActivity's banner ad view.
 */
package com.example.ninesol1.sevenwonders.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.transition.TransitionInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.ninesol1.sevenwonders.Detail_History_Activity;
import com.example.ninesol1.sevenwonders.MainActivity;
import com.example.ninesol1.sevenwonders.R;
import com.example.ninesol1.sevenwonders.data_model.WondersModelClass;
import com.example.ninesol1.sevenwonders.dbhelper.DBManager;
import com.example.ninesol1.sevenwonders.globalclass.GlobalImages;
import com.example.ninesol1.sevenwonders.preference.WeeklyNotificationPrefs;

import java.util.ArrayList;

public class NatureListFragment extends Fragment {
    ArrayList<String> listDaa = new ArrayList<>();
    ListView listView;
    TextView  textView_title;
    Toolbar title;
    String clickCheck = null;
    Context context;
    int pos;
    String KEY_CLICK_COUNT;
    int clickCount;
    SharedPreferences prefs;
    ArrayList<WondersModelClass> listData;


    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();

        //api21 - transitions are disabled for api< 21
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // Shared elements entering with this fragment animate using the platform move
            // transition.
            setSharedElementEnterTransition(TransitionInflater.from(getContext()).inflateTransition(android.R.transition.move));
        }
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View v = inflater.inflate(R.layout.fragment_nature_list, container, false);
        ImageView imgv = v.findViewById(R.id.imageview);
        // Arguments must have been set on the fragment, or reading the bundle fails. An absent
        // CLICKED_BUTTON key only leaves clickCheck null.
        Bundle bundle = getArguments();
        clickCheck = bundle.getString(IndexFragment.CLICKED_BUTTON);
        listView = v.findViewById(R.id.listView);
        textView_title=v.findViewById(R.id.txt_view);
        // The language is read afresh for every comparison: 0 English, 1 Hindi, 2 Chinese, 3
        // Spanish. Other values keep the heading text from the layout.
        if(new WeeklyNotificationPrefs(context).getLanguage()==0) {
            textView_title.setText("7 Wonders of Natural World");
        }
        else if(new WeeklyNotificationPrefs(context).getLanguage()==1) {
            textView_title.setText("प्राकृतिक दुनिया के 7 आश्चर्य");
        }
        else if(new WeeklyNotificationPrefs(context).getLanguage()==2) {
            textView_title.setText("自然世界七大奇迹");
        }
        else if(new WeeklyNotificationPrefs(context).getLanguage()==3) {
            textView_title.setText("7 Maravillas de la Naturaleza Mundo");
        }
        // This is called before the listener is set, so listData already holds the rows when a tap
        // can arrive.
        loadListData();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), Detail_History_Activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("position",position);
                // position maps straight into listData, since the adapter renders that list in the
                // same order.
                intent.putExtra("wonders",listData.get(position).getwonders().toString());
                intent.putExtra("wondersdetail",listData.get(position).getDescription().toString());
                // Action 1 marks the natural-world list as the source; ModernListFragment sends 2
                // to the same activity.
                intent.putExtra("action",1);
                startActivity(intent);
            }
        });

        return v;

    }

    /**
     * Only the DBManager method changes with the language; every branch asks for the same English
     * category name. naturalWorldImages serves all four languages, so its order must match the row
     * order each query returns.
     */
    private void loadListData() {

        if(new WeeklyNotificationPrefs(context).getLanguage()==0) {
            listData = new DBManager(context).getWonders("7 Natural Wonders Of The World");
            CustomListAdapter customAdapter = new CustomListAdapter(context, listData, GlobalImages.naturalWorldImages);
            listView.setAdapter(customAdapter);
        }
        else if(new WeeklyNotificationPrefs(context).getLanguage()==1) {
            listData = new DBManager(context).getHindiWonders("7 Natural Wonders Of The World");
            CustomListAdapter customAdapter = new CustomListAdapter(context, listData, GlobalImages.naturalWorldImages);
            listView.setAdapter(customAdapter);
        }
        else if(new WeeklyNotificationPrefs(context).getLanguage()==2) {
            listData = new DBManager(context).getChineseWonders("7 Natural Wonders Of The World");
            CustomListAdapter customAdapter = new CustomListAdapter(context, listData, GlobalImages.naturalWorldImages);
            listView.setAdapter(customAdapter);
        }
        else if(new WeeklyNotificationPrefs(context).getLanguage()==3) {
            listData = new DBManager(context).getSpanishWonders("7 Natural Wonders Of The World");
            CustomListAdapter customAdapter = new CustomListAdapter(context, listData, GlobalImages.naturalWorldImages);
            listView.setAdapter(customAdapter);
        }

    }
    /**
     * Renders a row per wonder with an image chosen by position and the trimmed name. images must
     * hold at least listData.size() entries; for 7 wonders, row 6 reads images[6].
     */
    public class CustomListAdapter extends ArrayAdapter<WondersModelClass> {
        Context context;
        ArrayList<WondersModelClass> listData;
        int[] images;


        public CustomListAdapter(Context context, ArrayList<WondersModelClass> listData, int[] images) {
            // Id 0 is given as the layout resource because getView inflates custom_list_row_odd
            // itself.
            super(context, 0 , listData);
            this.context = context;
            this.listData = listData;
            this.images = images;
        }

        @Override
        public int getCount() {
            // The adapter's own field points at the same list passed to the superclass, so this
            // count matches it.
            return listData.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_list_row_odd, parent, false);
            ImageView iv = listItem.findViewById(R.id.img_view);
            iv.setImageResource(images[position]);

            TextView txt_view = listItem.findViewById(R.id.txt_view);
            // Leading and trailing whitespace in the stored name is removed before display.
            txt_view.setText(listData.get(position).getwonders().trim());
            return listItem;
        }

    }

    /**
     * The title is recomputed on every resume from the current stored language. Casting the
     * activity to MainActivity is required to reach mAdView, which becomes visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(new WeeklyNotificationPrefs(context).getLanguage()==0) {
            getActivity().setTitle("Natural World");
        }
        else if(new WeeklyNotificationPrefs(context).getLanguage()==1) {
            getActivity().setTitle("प्राकृतिक दुनिया");
        }
        else if(new WeeklyNotificationPrefs(context).getLanguage()==2) {
            getActivity().setTitle("自然世界");
        }
        else if(new WeeklyNotificationPrefs(context).getLanguage()==3) {
            getActivity().setTitle("Mundo de la naturaleza");
        }
        ((MainActivity)getActivity()).mAdView.setVisibility(View.VISIBLE);

    }
}
