/*
 * Shows the modern-world wonders as a tappable list in the stored app language, and opens a detail
 * screen for the tapped item. onCreateView reads the fragment arguments and sets a localized
 * heading. loadListData then fetches rows from DBManager for that language and binds them, with
 * GlobalImages.modernWorldImages, through the inner CustomListAdapter. The click listener and the
 * adapter both read the listData field that loadListData fills, so loadListData must run before
 * any tap. onResume sets the localized activity title and shows the banner ad view of the host
 * MainActivity.
 */
package com.example.ninesol1.sevenwonders.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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

public class ModernListFragment extends Fragment {
    Context context;
    ArrayList<String> listDaa = new ArrayList<>();
    ArrayList<WondersModelClass> listData;
    ListView listView;
    TextView title, textView_title;
    String clickCheck = null;
    int clickCount;
    int pos;
    String KEY_CLICK_COUNT;
    SharedPreferences prefs;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();

        //api21 - transitions are disabled for api< 21
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {


            // The platform move transition animates a shared element's position and size as this
            // fragment enters.
            setSharedElementEnterTransition(TransitionInflater.from(getContext()).inflateTransition(android.R.transition.move));


        }

    }


    @Override
    public View
    onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View v = inflater.inflate(R.layout.fragment_modern_list, container, false);
        // getArguments() must return a bundle here, so the caller has to set arguments before
        // showing the fragment. A missing CLICKED_BUTTON key just leaves clickCheck null.
        Bundle bundle = getArguments();
        clickCheck = bundle.getString(IndexFragment.CLICKED_BUTTON);
        listView = v.findViewById(R.id.listView);
        textView_title = v.findViewById(R.id.txt_view);
        // Each branch reads the language again from WeeklyNotificationPrefs: 0 is English, 1
        // Hindi, 2 Chinese and 3 Spanish. Any other value leaves the heading text from the layout
        // as it is.
        if(new WeeklyNotificationPrefs(context).getLanguage()==0) {
            textView_title.setText("7 Wonders Of The Modern World");
        }
        else if(new WeeklyNotificationPrefs(context).getLanguage()==1) {
            textView_title.setText("पआधुनिक दुनिया के 7 आश्चर्य");
        }
        else if(new WeeklyNotificationPrefs(context).getLanguage()==2) {
            textView_title.setText("现代世界的七大奇迹");
        }
        else if(new WeeklyNotificationPrefs(context).getLanguage()==3) {
            textView_title.setText("7 maravillas del mundo moderno");
        }



        // This runs before the listener is attached, so listData is filled by the time a row can
        // be tapped.
        loadListData();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), Detail_History_Activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The tapped position indexes listData directly. That holds because the adapter
                // binds this same list, so row order on screen equals list order.
                intent.putExtra("position", position);
                intent.putExtra("wonders", listData.get(position).getwonders().toString());
                intent.putExtra("wondersdetail",listData.get(position).getDescription().toString());
                // Action 2 tags the request as coming from the modern-world list;
                // NatureListFragment sends 1 to the same detail activity.
                intent.putExtra("action", 2);
                startActivity(intent);
            }
        });
        return v;
    }

    /**
     * Picks the DBManager query by language and passes the same English category name in every
     * branch, so only the query method varies. The image array is the same for all four languages,
     * so its order must line up with the row order that each query returns.
     */
    private void loadListData() {

        if(new WeeklyNotificationPrefs(context).getLanguage()==0) {
            listData = new DBManager(context).getWonders("7 Wonders Of The Modern World");
            CustomListAdapter customAdapter = new CustomListAdapter(context, listData, GlobalImages.modernWorldImages);
            listView.setAdapter(customAdapter);
        }
        else if(new WeeklyNotificationPrefs(context).getLanguage()==1) {
            listData = new DBManager(context).getHindiWonders("7 Wonders Of The Modern World");
            CustomListAdapter customAdapter = new CustomListAdapter(context, listData, GlobalImages.modernWorldImages);
            listView.setAdapter(customAdapter);
        }
        else if(new WeeklyNotificationPrefs(context).getLanguage()==2) {
            listData = new DBManager(context).getChineseWonders("7 Wonders Of The Modern World");
            CustomListAdapter customAdapter = new CustomListAdapter(context, listData, GlobalImages.modernWorldImages);
            listView.setAdapter(customAdapter);
        }
        else if(new WeeklyNotificationPrefs(context).getLanguage()==3) {
            listData = new DBManager(context).getSpanishWonders("7 Wonders Of The Modern World");
            CustomListAdapter customAdapter = new CustomListAdapter(context, listData, GlobalImages.modernWorldImages);
            listView.setAdapter(customAdapter);
        }




    }

    /**
     * Binds each wonder to a row that shows its image and trimmed name. The images array is
     * indexed by list position, so it needs at least as many entries as listData; with 7 rows,
     * positions 0 to 6 read images[0] to images[6].
     */
    public class CustomListAdapter extends ArrayAdapter<WondersModelClass> {
        Context context;
        ArrayList<WondersModelClass> listData;
        int[] images;

        public CustomListAdapter(Context context, ArrayList<WondersModelClass> listData, int[] images) {
            // Resource id 0 is passed because getView inflates its own row layout.
            super(context, 0, listData);
            this.context = context;
            this.listData = listData;
            this.images = images;
        }

        @Override
        public int getCount() {
            // Counts from the adapter's own reference, which is the same list handed to the
            // superclass.
            return listData.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_list_row_odd, parent, false);
            ImageView iv = listItem.findViewById(R.id.img_view);
            iv.setImageResource(images[position]);
            TextView txt_view = listItem.findViewById(R.id.txt_view);
            // trim drops surrounding whitespace from the stored name before it is displayed.
            txt_view.setText(listData.get(position).getwonders().trim());
            return listItem;
        }

    }

    /**
     * Runs every time the fragment resumes, so the title follows the language stored at that
     * moment. The cast below it requires the host activity to be MainActivity, whose mAdView is
     * made visible.
     */
    @Override
    public void onResume() {
        super.onResume();
       if(new WeeklyNotificationPrefs(context).getLanguage()==0) {
           getActivity().setTitle("Modern World");
       }
        else if(new WeeklyNotificationPrefs(context).getLanguage()==1) {
           getActivity().setTitle("आधुनिक दुनियाँ");
       }
        else if(new WeeklyNotificationPrefs(context).getLanguage()==2) {
           getActivity().setTitle("现代世界");
       }
        else if(new WeeklyNotificationPrefs(context).getLanguage()==3) {
           getActivity().setTitle("Mundo moderno");
       }

        ((MainActivity)getActivity()).mAdView.setVisibility(View.VISIBLE);

    }


}
