/*
 * Lists the medieval-world wonders in the language code stored in WeeklyNotificationPrefs.
 * onCreateView reads the arguments, sets a localized heading and calls loadListData, which fills
 * listData from DBManager and binds it with the medieval image array. A row tap then passes that
 * row's name and description to Detail_History_Activity. listData is shared between loading and
 * the click handler, so loading must happen first. onResume sets a localized title and shows the
 * host's banner ad.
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

public class MedievalListFragment extends Fragment {

    ListView listView ;
    TextView title,textView_title;
    SharedPreferences prefs;
    ArrayList<String> listDaa = new ArrayList<String>();
    String KEY_CLICK_COUNT;
    Context context;
    int clickCount;
    int pos;
    String clickCheck = null;
    /**
     * Filled by loadListData. It remains null if the language code matches none of 0 to 3, and no
     * adapter is set in that case.
     */
    ArrayList<WondersModelClass> listData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for the preference, database and adapter calls made later in the lifecycle.
        context = getContext();


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets the card image from IndexFragment move into place. The framework transition API
            // exists only from Lollipop onward.
            setSharedElementEnterTransition(TransitionInflater.from(getContext()).inflateTransition(android.R.transition.move));
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_medieval_list, container, false);


        // The value comes from the bundle IndexFragment attaches before committing. Without
        // arguments, getArguments returns null and this call throws.
        clickCheck = getArguments().getString(IndexFragment.CLICKED_BUTTON);

        listView = view.findViewById(R.id.listView);
        textView_title = view.findViewById(R.id.txt_view);

        // Codes 0 to 3 give English, Hindi, Chinese and Spanish headings. Other codes keep the
        // heading from the layout.
        if (new WeeklyNotificationPrefs(context).getLanguage() == 0) {
            textView_title.setText("7 Wonders Of The Medieval World");
        }
        else if (new WeeklyNotificationPrefs(context).getLanguage() == 1) {
            textView_title.setText("मध्ययुगीन दुनिया के 7 आश्चर्य");
        }
        else if (new WeeklyNotificationPrefs(context).getLanguage() == 2) {
            textView_title.setText("中世纪七大奇迹");
        }
        else if (new WeeklyNotificationPrefs(context).getLanguage() == 3) {
            textView_title.setText("7 maravillas del mundo medieval");
        }

        // calling load list data method
        loadListData();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // sending intent
                Intent intent = new Intent(getContext(),Detail_History_Activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The list position doubles as the index into listData, which the adapter displays
                // in order.
                intent.putExtra("position",position);
                intent.putExtra("wonders",listData.get(position).getwonders().toString());
                intent.putExtra("wondersdetail",listData.get(position).getDescription().toString());
                // The medieval list sends 4 and the ancient list sends 3, so the detail screen
                // receives a different value per category.
                intent.putExtra("action",4);
                startActivity(intent);

            }
        });
        return view;

    }

    private void loadListData() {

        if (new WeeklyNotificationPrefs(context).getLanguage() == 0) {
            // All four queries use the same English category title as the key; the language picks
            // only which DBManager method runs.
            listData = new DBManager(context).getWonders("7 Wonders Of The Medieval World");
            // medievalWorldImages is indexed by row position, so it must hold at least as many
            // entries as the query returns.
            listView.setAdapter(new CustomListAdapter(context,listData, GlobalImages.medievalWorldImages));
        }
        else if (new WeeklyNotificationPrefs(context).getLanguage() == 1) {
            listData = new DBManager(context).getHindiWonders("7 Wonders Of The Medieval World");
            listView.setAdapter(new CustomListAdapter(context,listData, GlobalImages.medievalWorldImages));

        } else if (new WeeklyNotificationPrefs(context).getLanguage() == 2) {

            listData = new DBManager(context).getChineseWonders("7 Wonders Of The Medieval World");
            listView.setAdapter(new CustomListAdapter(context,listData, GlobalImages.medievalWorldImages));

        } else if (new WeeklyNotificationPrefs(context).getLanguage() == 3) {

            listData = new DBManager(context).getSpanishWonders("7 Wonders Of The Medieval World");
            listView.setAdapter(new CustomListAdapter(context,listData, GlobalImages.medievalWorldImages));

        }

    }

    /**
     * Each row shows the image at the same index in images next to the trimmed wonder name.
     */
    public class CustomListAdapter extends ArrayAdapter<WondersModelClass>

    {

        ArrayList<WondersModelClass> listData;
        Context context;
        int[] images;

        public CustomListAdapter(Context context, ArrayList<WondersModelClass> listData, int[] images ) {
            super(context,0,listData);
            this.context = context;
            this.listData = listData;
            this.images = images;
        }

        @Override
        public View getView(int pos, View convertView, ViewGroup parent) {


            // Inflates a new row for every position instead of reusing convertView.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_list_row_odd, parent, false);

            ImageView imageView = convertView.findViewById(R.id.img_view);

            // Throws ArrayIndexOutOfBoundsException when the image array is shorter than the row
            // count.
            imageView.setImageResource(images[pos]);



            TextView textView = convertView.findViewById(R.id.txt_view);

            textView.setText(listData.get(pos).getwonders().trim());

            return convertView;
        }

        @Override
        public int getCount() {
            // The row count follows listData, so the image array must match it.
            return listData.size();
        }

    }
    @Override
    public void onResume() {
        super.onResume();


        // Applied on every resume, so the title is restored after returning from the detail
        // screen.
        if (new WeeklyNotificationPrefs(context).getLanguage() == 0) {
            getActivity().setTitle("Medieval World");

        }
        else if (new WeeklyNotificationPrefs(context).getLanguage() == 1) {
            getActivity().setTitle("पमध्ययुगीन दुनिया");

        }
        else if (new WeeklyNotificationPrefs(context).getLanguage() == 2) {
            getActivity().setTitle("中世纪的世界");

        }
        else if (new WeeklyNotificationPrefs(context).getLanguage() == 3) {
            getActivity().setTitle("Mundo Medieval");

        }
        ((MainActivity) getActivity()).mAdView.setVisibility(View.VISIBLE);

    }

}
